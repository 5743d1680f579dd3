/*
 * Lists what a recycler-based index screen must expose: its host activity, a swipe-to-load layout,
 * a RecyclerView with its grid layout manager, and header, footer, empty and float-button views.
 * Besides these getters, it is the only one of these view interfaces that also requires a reload()
 * action.
 */
package com.lannozo.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface IndexRecyclerView {


    Activity getHostActivity();

    SwipeToLoadLayout getSwipeLayout();

    RecyclerView getRecyclerView();

    LinearLayout getTopLayout();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getBottomLayout();

    View getEmptyView();

    void reload();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatButtonLayout();
}
