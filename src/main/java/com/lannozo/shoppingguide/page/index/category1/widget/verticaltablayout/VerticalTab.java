/*
 * Centred text view whose text colour list and background are both selectors, so a setSelected
 * call from VerticalTabLayout switches both at once.
 */
package com.lannozo.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;

import com.dataoke.shoppingguide.app1159838.R;

/**
 * One tab of a VerticalTabLayout; selected, it shows the selected colours.
 */
public class VerticalTab extends AppCompatTextView {

    public VerticalTab(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(getResources().getColorStateList(R.color.selector_order_by_text));
        setBackgroundResource(R.drawable.selector_vertical_tab);
    }
}
