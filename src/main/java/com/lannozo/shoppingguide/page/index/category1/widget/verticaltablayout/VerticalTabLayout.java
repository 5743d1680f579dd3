/*
 * Builds its tabs from a TabAdapter into one vertical LinearLayout inside the ScrollView and keeps
 * a single selected index. Every selection, whether from a click or from setTabAdapter, goes
 * through setTabSelected, which marks the tab, scrolls it into view and reports it to every
 * listener. Listeners and the tab height must be set before setTabAdapter: otherwise listeners
 * miss the first selection and the height does not apply.
 */
package com.lannozo.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical, scrolling column of tabs, one per adapter item. A tab click selects it and tells the
 * listeners; the first tab starts selected.
 */
public class VerticalTabLayout extends ScrollView {
    private final LinearLayout tabs;
    private final List<TabSelectListener> listeners = new ArrayList<>();
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means nothing is selected, so the first selection after an adapter is reported as new
     * rather than as a reselection.
     */
    private int selected = -1;

    public interface TabAdapter {
        int getCount();

        String getTitle(int position);
    }

    public interface TabSelectListener {
        void onTabSelected(VerticalTab tab, int position);

        void onTabReselected(VerticalTab tab, int position);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.VERTICAL);
        addView(tabs);
    }

    public void setTabHeight(int height) {
        tabHeight = height;
    }

    public void addOnTabSelectedListener(TabSelectListener listener) {
        listeners.add(listener);
    }

    public int getTabCount() {
        return tabs.getChildCount();
    }

    public VerticalTab getTabAt(int position) {
        return (VerticalTab) tabs.getChildAt(position);
    }

    public void setTabAdapter(TabAdapter adapter) {
        tabs.removeAllViews();
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy of i, because the click listener needs a fixed position.
            final int position = i;
            VerticalTab tab = new VerticalTab(getContext());
            tab.setText(adapter.getTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelected(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        }
        if (adapter.getCount() > 0) {
            setTabSelected(0);
        }
    }

    public void setTabSelected(int position) {
        // Worked out before selected is overwritten; a click on the tab that is already selected
        // only calls onTabReselected.
        boolean reselected = position == selected;
        selected = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == position);
        }
        // position must be between 0 and the tab count minus one, or getTabAt returns null. Right
        // after setTabAdapter the tabs are not laid out yet, so getTop is 0 and the scroll goes to
        // the top.
        VerticalTab tab = getTabAt(position);
        smoothScrollTo(0, tab.getTop());
        for (TabSelectListener listener : listeners) {
            if (reselected) {
                listener.onTabReselected(tab, position);
            } else {
                listener.onTabSelected(tab, position);
            }
        }
    }
}
