/*
 * Supplies the pager with one CategoryLevel2Fragment per CategoryLevel2Base, built fresh in
 * getItem from the list held at that moment.
 */
package com.lannozo.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lannozo.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.lannozo.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * One category page per category; new data rebuilds every page.
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {
    private List<CategoryLevel2Base> categories;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel2Base> categories) {
        super(fm);
        this.categories = categories;
    }

    public void setData(List<CategoryLevel2Base> categories) {
        this.categories = categories;
        // Works together with getItemPosition, which returns POSITION_NONE for every page. That
        // makes the pager destroy and recreate all pages, so the new list shows even where a page
        // was already built.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fragment.newInstance(categories.get(position));
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
