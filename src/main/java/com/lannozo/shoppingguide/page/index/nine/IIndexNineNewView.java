/*
 * Lists what the 9.9 presenter reads from its page: the host activity, the swipe layout, the
 * navigation row, the tabs and pager with their fragment manager, and the loading and error
 * layouts with a reload button.
 */
package com.lannozo.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lannozo.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * What IndexNineNewPresenter is given of the 9.9 page.
 */
public interface IIndexNineNewView {

    Activity getHostActivity();

    SwipeToLoadLayout getSwipeLayout();

    FrameLayout getIndicatorBase();

    RecyclerView getNavigationRecycler();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

    /**
     * The manager for the pager's NineGoodsListFragment pages.
     */
    FragmentManager getPageFragmentManager();
}
