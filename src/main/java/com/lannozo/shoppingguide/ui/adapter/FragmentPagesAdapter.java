/*
 * Serves a fixed list of ready-made fragments to a ViewPager, with each page's title looked up by
 * the same index.
 */
package com.lannozo.shoppingguide.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager pages made beforehand, each with its title.
 */
public class FragmentPagesAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> pages;
    /**
     * Must be at least as long as pages, since getPageTitle indexes it with page positions.
     */
    private final List<String> titles;

    public FragmentPagesAdapter(FragmentManager fm, List<Fragment> pages, List<String> titles) {
        super(fm);
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The held instance is returned each time, not a new one.
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
