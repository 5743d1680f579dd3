/*
 * Declares what a half-fare goods list page exposes to its presenter. HalfFareNewGoodsListFragment
 * implements it and passes itself to HalfFareListPresenterImpl. Most getters return the fragment's
 * own bound views, its round bean and its layout manager.
 */
package com.lannozo.shoppingguide.page.mrbj;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lannozo.shoppingguide.model.RushBuyRoundBean;
import com.lannozo.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface HalfFareListView {
    Activity getCurrentActivity();
    BetterRecyclerView getRecyclerView();
    RushBuyRoundBean getRoundBean();
    SwipeToLoadLayout getSwipeLayout();
    LinearLayoutManager getLayoutManager();
    RelativeLayout getEmptyLayout();
    /**
     * The float button getters return views owned by the hosting activity, not views in the list
     * page's own layout.
     */
    RelativeLayout getFloatBtnLayout();
    LinearLayout getFloatBtnNumLayout();
    TextView getFloatBtnNumCurrent();
    TextView getFloatBtnNumTotal();
    LinearLayout getFloatToTopLayout();
    LinearLayout getErrorLayout();
    LinearLayout getLoadingLayout();
    Button getErrorReloadButton();
}
