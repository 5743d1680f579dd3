/*
 * Declares what a goods-list screen must hand out: its host activity, a swipe-to-load container
 * around a grid RecyclerView with its GridLayoutManager, header and footer layouts with title and
 * subtitle text, error-reload, loading and float-button layouts, an order-by bar, a cut line and a
 * tag name. Every member is an accessor, and the interface holds no state or behavior.
 */
package com.lannozo.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lannozo.shoppingguide.ui.widget.GoodsListOrderByView;
import com.lannozo.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexGoodsListView {


    Activity getHostActivity();

    SwipeToLoadLayout getSwipeLayout();

    BetterRecyclerView getRecyclerView();

    GridLayoutManager getGridLayoutManager();

    LinearLayout getTopLayout();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getBottomLayout();

    LinearLayout getErrorReloadLayout();

    GoodsListOrderByView getOrderByView();

    Button getReloadButton();

    View getCutLineView();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getLoadingLayout();


    String getTagName();

}
