/*
 * Builds one equally weighted, centered text choice per entry of a string array resource, with the
 * first selected. On each click it works out the new sort value, moves the selection and reports
 * to the listener.
 */
package com.lannozo.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159838.R;

/**
 * The sort choices over a goods list. The sort is 0 by default order, 1 by sales, 2 by price from
 * low to high; a second click on price turns it to 3, from high to low, and back.
 */
public class GoodsListOrderByView extends LinearLayout {
    private int sort = 0;
    private OnOrderChangeListener onOrderChangeListener;

    public interface OnOrderChangeListener {
        void onOrderChanged(int sort);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] names = getResources().getStringArray(R.array.goods_order_by);
        for (int i = 0; i < names.length; i++) {
            final int index = i;
            TextView choice = new TextView(context);
            choice.setText(names[i]);
            choice.setGravity(Gravity.CENTER);
            choice.setTextColor(getResources().getColorStateList(R.color.selector_order_by_text));
            choice.setSelected(i == 0);
            choice.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(index);
                }
            });
            addView(choice, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    private void choose(int index) {
        // Only a repeat click on index 2 while the sort is 2 gives 3; from 3, a click on index 2
        // gives 2 again, and any other index gives itself. The selection follows the index, so
        // index 2 stays selected in both price orders.
        sort = index == 2 && sort == 2 ? 3 : index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        // The listener, if set, hears every click, including a repeat of the current choice.
        if (onOrderChangeListener != null) {
            onOrderChangeListener.onOrderChanged(sort);
        }
    }

    public int getSort() {
        return sort;
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        onOrderChangeListener = listener;
    }
}
