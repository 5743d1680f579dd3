/*
 * Declares the views the half-fare screen host exposes. HalfFareNewActivity implements it and
 * passes itself to HalfFareActivityPresenterImpl, giving access to the tabs, pager, loading layout
 * and tab background layout.
 */
package com.lannozo.shoppingguide.page.mrbj;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lannozo.shoppingguide.ui.activity.base.BaseActivity;
import com.lannozo.shoppingguide.ui.widget.HackyViewPager;
import com.lannozo.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface HalfFareActivityView {
    BaseActivity getActivity();
    CustomTabLayout getTabLayout();
    HackyViewPager getViewPager();
    LinearLayout getLoadingLayout();
    RelativeLayout getTabBackLayout();
}
