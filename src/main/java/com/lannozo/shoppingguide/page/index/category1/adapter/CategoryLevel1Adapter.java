/*
 * Gives VerticalTabLayout the tab count and titles straight from the category list it holds, so
 * the list must not be null and positions map one to one onto categories.
 */
package com.lannozo.shoppingguide.page.index.category1.adapter;

import android.app.Activity;

import com.lannozo.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.lannozo.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;

import java.util.List;

/**
 * The category tabs: one per category, titled with its name.
 */
public class CategoryLevel1Adapter implements VerticalTabLayout.TabAdapter {
    /**
     * Held by reference; the tab layout reads it only when it is given an adapter, so later
     * changes show only after that happens again.
     */
    private final List<CategoryLevel1> categories;

    public CategoryLevel1Adapter(Activity activity, List<CategoryLevel1> categories) {
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public String getTitle(int position) {
        return categories.get(position).getTitle();
    }
}
