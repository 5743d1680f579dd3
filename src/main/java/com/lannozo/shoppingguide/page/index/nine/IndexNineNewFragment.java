/*
 * Shows a page with a top navigation list, a custom tab strip over a pager, a pull-to-refresh
 * wrapper and loading and error layouts, and hands loading to an IndexNineNewPresenter that
 * reaches these views through the IIndexNineNewView getters. inflateView creates the layout and
 * stores the swipe, coordinator and app bar layouts in static fields. initViews then adds the tab
 * strip, caches the floating-button views, ties refresh to the app bar offset and calls lazyLoad.
 * lazyLoad asks the presenter for data once the page is both visible and built and the pager has
 * no adapter, and onDestroyView unbinds and nulls the statics.
 */
package com.lannozo.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.page.index.nine.presenter.IIndexNineNewPresenter;
import com.lannozo.shoppingguide.page.index.nine.presenter.IndexNineNewPresenter;
import com.lannozo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.lannozo.shoppingguide.ui.widget.HackyViewPager;
import com.lannozo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.lannozo.shoppingguide.util.CollectTracker;
import com.xckj.stat.sdk.page.PageStatistics;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IIndexNineNewView {
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    private CustomTabLayout tabLayout;
    /**
     * Assigned only in initPresenter; lazyLoad and onRefresh both call through it.
     */
    IIndexNineNewPresenter presenter;
    /**
     * These float views are static, so the getters return whatever the most recent initViews found,
     * and null before any initViews has run or after onDestroyView.
     */
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatToTopLayout;
    private static TextView floatBtnCurrentText, floatBtnTotalText;

    //  加载前错误提示布局
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    //  自定义下拉布局
    public static com.aspsine.swipetoloadlayout.SwipeToLoadLayout swipeToLoadLayout;
    //  全局使用的协调布局
    public static CoordinatorLayout coordinatorLayout;
    //  全局使用的AppBar布局
    public static AppBarLayout appBarLayout;
    //  AppBar垂直方向偏移量
    public static int verticalOffset = 0;

    /**
     * Returns null until initViews has assigned the static field.
     */
    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    /**
     * Ignores event and returns true for any key except back; for KEYCODE_BACK it returns false.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * The tag goes into the argument Bundle under the key "tag", which the framework keeps across
     * fragment re-creation.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The static swipe, coordinator and app bar layouts are assigned here. initViews
        // dereferences swipeToLoadLayout and appBarLayout, so this must run first.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void initViews() {
        // attachToRoot is false, so the inflated tab layout is added here explicitly; it must be
        // added before the next line, which searches indicatorBase for the custom tab view.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSizes(14, 14);
        tabLayout.setScrollOffset(5);
        // 设置自定义下拉布局监听器
        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh starts off and is switched on only by the offset listener below.
        swipeToLoadLayout.setRefreshEnabled(false);

        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnCurrentText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnTotalText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        // 配置AppBarLayout监听器
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                verticalOffset = i;
                // AppBarLayout reports 0 when fully expanded and negative values as it scrolls up,
                // so pull-to-refresh works only at full expansion: an offset of 0 enables it, and
                // -40 disables it.
                if (verticalOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });

        // isViewCreated must be set before lazyLoad, which checks it. This covers the case
        // where the page became visible before the view existed.
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Runs the load only when the page is visible and its views are built; in any other state
        // the call does nothing.
        if (isVisible && isViewCreated) {
            // Any exception from the load, including one from a null presenter or pager, is caught
            // and dropped, leaving the page as it was.
            try {
                // Once the pager has an adapter, further calls skip loading, so repeated visits do
                // not request again.
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The page name joins the class's simple name and a fixed label, giving for example
        // "IndexNineNewFragment_九块九".
        PageStatistics.pageStart(getClass().getSimpleName() + "_" + "九块九");
        CollectTracker.track(getPageName(), "9块9");
    }

    @Override
    protected void onVisibleChanged() {
        super.onVisibleChanged();
        // Only the change to visible reports a resume; becoming hidden reports nothing here.
        if (isVisible) {
            PageStatistics.pageResume();
        }
    }

    @Override
    public void onRefresh() {
        // Reached only while refresh is enabled, that is while the app bar offset is 0 or more.
        presenter.refreshData();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNineNewPresenter(this);
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        // Returns the static layout, which may belong to the most recently inflated instance or be
        // null after onDestroyView.
        return swipeToLoadLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        // Uses the child manager, so fragments added through it are nested in this fragment and
        // follow its lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the @Bind fields listed in the ViewBinder; the static layouts and float
        // views are cleared with them.
        ButterKnife.unbind(this);
        swipeToLoadLayout = null;
        coordinatorLayout = null;
        appBarLayout = null;
        floatBtnLayout = null;
        floatBtnNumLayout = floatToTopLayout = null;
        floatBtnCurrentText = floatBtnTotalText = null;
    }

    /**
     * onStart, onResume, onPause and onCreateView only call super and add nothing.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
