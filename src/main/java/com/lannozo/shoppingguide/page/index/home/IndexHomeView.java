/*
 * Gives the home presenter everything it uses on the page through accessors: the host activity,
 * the search keyword text, the drop-down category grid, the pager with its tab strip and fragment
 * manager, the error-reload layout, and the draggable float ad with its image and close layout.
 */
package com.lannozo.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannozo.shoppingguide.ui.widget.DragFloatView;
import com.lannozo.shoppingguide.ui.widget.HackyViewPager;
import com.lannozo.shoppingguide.ui.widget.MyGridView;
import com.lannozo.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Implemented by IndexHomeFragment; the fragment passes itself as this view when it creates
 * IndexHomePresenter.
 */
public interface IndexHomeView {

    Activity getHostActivity();

    //标题搜索框
    TextView getSearchKeywordView();

    MyGridView getGridView();

    /**
     * IndexHomeFragment returns its child fragment manager here, so fragments created through it
     * are nested in the home fragment.
     */
    FragmentManager getSupportFragmentManager();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatCloseLayout();

    ImageView getFloatImageView();

    DragFloatView getDragFloatView();

    View getCutLineIndicator();
}
