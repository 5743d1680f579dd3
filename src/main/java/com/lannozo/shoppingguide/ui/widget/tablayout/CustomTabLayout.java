/*
 * Holds one horizontal LinearLayout of text tabs inside a HorizontalScrollView and listens to a
 * ViewPager. setViewPager rebuilds the tabs from the adapter's titles and syncs them with the
 * current page. Every later page change runs onPageSelected, which sets each tab's selected state
 * and sp text size and scrolls the strip. Sizes and offset are read only there, so set them before
 * setViewPager or before the next page change.
 */
package com.lannozo.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159838.R;

/**
 * A scrolling strip of tabs, one per page title of the pager it is tied to. A tab click shows its
 * page; the selected tab gets the selected text size and is scrolled to the strip's start, moved
 * by the scroll offset.
 */
public class CustomTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabs;
    private ViewPager viewPager;
    private float textSize = 14;
    private float selectedTextSize = 14;
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        // Width wraps the tabs so the strip can be wider than the view and scroll.
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTextSizes(float textSize, float selectedTextSize) {
        this.textSize = textSize;
        this.selectedTextSize = selectedTextSize;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Removing first keeps a repeated call from registering this listener twice.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        tabs.removeAllViews();
        int padding = getResources().getDimensionPixelSize(R.dimen.tab_padding);
        // The pager needs its adapter set before this call.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextColor(getResources().getColorStateList(R.color.selector_order_by_text));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(pager.getCurrentItem());
    }

    public int getTabCount() {
        return tabs.getChildCount();
    }

    public TextView getTab(int position) {
        return (TextView) tabs.getChildAt(position);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            getTab(i).setSelected(i == position);
            getTab(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? selectedTextSize : textSize);
        }
        // The bound check covers a pager position with no tab. Example: tab left 300 and
        // scrollOffset -100 scroll the strip to 200.
        if (position < tabs.getChildCount()) {
            smoothScrollTo(tabs.getChildAt(position).getLeft() + scrollOffset, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
