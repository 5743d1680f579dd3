/*
 * Shows the home pick feed in a two-column grid inside a pull-to-refresh layout. A
 * HomePickPresenter loads the data and reaches the views through the IndexRecyclerView getters.
 * initViews reads the page name, sets up the grid, marks the fragment prepared, runs lazyLoad, and
 * only then attaches the refresh listener. lazyLoad calls loadHomeData while the list has no
 * adapter; otherwise it just hands over the first visible position. The float-button, counter and
 * cut-line views and reload go through static IndexHomeFragment methods, and a pull-down also asks
 * the host IndexActivity to refresh its header and config.
 */
package com.lannozo.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.page.index.aindex.IndexActivity;
import com.lannozo.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.lannozo.shoppingguide.page.index.home.presenter.HomePickPresenterImpl;
import com.lannozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.lannozo.shoppingguide.util.CollectTracker;
import com.lannozo.shoppingguide.util.log.LogUtil;
import com.lannozo.shoppingguide.util.recycler.HomeSpaceItemDecoration;
import com.xckj.stat.sdk.page.PageStatistics;

/**
 * 描述：首页精选
 */
public class HomePickFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, IndexRecyclerView {
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    private HomePickPresenter presenter;
    /**
     * Null until initViews runs; lazyLoad reads its first visible position once the list has an
     * adapter.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * buyTimerStarted is set in lazyLoad and never reset in this class.
     */
    private boolean buyTimerStarted = false;
    /**
     * showTop is cleared in onPageHidden and set again in lazyLoad and onPageShow.
     */
    private boolean showTop = false;
    private boolean otherBuyTimerStart = false;

    /**
     * Read from the page_name argument in initViews and passed to CollectTracker in onPageShow;
     * Bundle.getString yields null if the key is missing.
     */
    private String pageName;

    public static HomePickFragment newInstance(String pageName) {

        Bundle args = new Bundle();
        // Stored as given, so a null name stays null, unlike HomeCategoryFragment, which turns its
        // values into text.
        args.putString("page_name", pageName);
        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + showTop+"_"+buyTimerStarted);
    }

    /**
     * 结束页面统计
     */
    @Override
    protected void onPageHidden() {
        LogUtil.debug("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + showTop+"_"+buyTimerStarted);
        super.onPageHidden();
        // showTop is cleared before the statistics check, so it goes false even when no page was
        // started.
        showTop = false;

        // mActivity is checked here. The name "首页" must match the onPageStart call in onPageShow.
        if (isPageStarted && mActivity != null) {
            PageStatistics.onPageEnd();
            StatService.onPageEnd(mActivity.getApplicationContext(), "首页");
        }
    }

    @Override
    protected void lazyLoad() {

        if (isVisibleToUser && isPrepared) {
            // The position is reset to 1 first and kept when data must be loaded.
            presenter.setCurrentPosition(1);
            // These flags are set on every visible pass, before any check of whether data is
            // already present.
            buyTimerStarted = true;
            otherBuyTimerStart = true;
            showTop = true;
            if (recyclerNewsArrival.getAdapter() == null) {
                // Each visible pass with no adapter yet calls loadHomeData again.
                presenter.loadHomeData();
            } else {
                // With two columns, a top row showing positions 6 and 7 gives 6 here.
                int homePickPosition = gridLayoutManager.findFirstVisibleItemPosition();
                presenter.setCurrentPosition(homePickPosition);
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // pageName is read here rather than in inflateView, so it is null until initViews runs.
        pageName = getArguments().getString("page_name");
        recyclerNewsArrival.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(gridLayoutManager);
        recyclerNewsArrival.addItemDecoration(new HomeSpaceItemDecoration(getActivity().getApplicationContext(), 5));
        // isPrepared is set before lazyLoad so its guard passes. The refresh listener is
        // attached only after that first load has started.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);

    }

    @Override
    public void initPresenter() {
        // The presenter is created here. lazyLoad and onRefresh dereference it, so they must
        // not run before this.
        presenter = new HomePickPresenterImpl(this);
    }


    @Override
    public Activity getHostActivity() {
        return mActivity;
    }


    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        // Static calls: this fragment holds no IndexHomeFragment instance, and the getters below
        // do the same.
        return IndexHomeFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getTopLayout() {
        return IndexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTitleView() {
        return IndexHomeFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getSubtitleView() {
        return IndexHomeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getBottomLayout() {
        return IndexHomeFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View getEmptyView() {
        // The empty view handed to the presenter is IndexHomeFragment's cut-line view.
        return IndexHomeFragment.getCutLineView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parent = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, parent);
        return parent;
    }


    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void reload() {
        // reload does not use this fragment's presenter; it goes through
        // IndexHomeFragment.refreshPresenter.
        IndexHomeFragment.refreshPresenter();
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    protected void onPageShow() {
        super.onPageShow();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + showTop+"_"+buyTimerStarted);
        // showTop and the start events happen only when mActivity is set. The Baidu name must
        // match the end call in onPageHidden.
        if (mActivity != null) {
            showTop = true;
            //精选统计
            PageStatistics.onPageStart("首页列表_精选");
            StatService.onPageStart(mActivity.getApplicationContext(), "首页");
            // CollectTracker gets pageName from the arguments, which may be null, while the other
            // two calls use fixed names.
            CollectTracker.trackPage(getContext(), pageName);
        }
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Only inflates the layout; attachToRoot is false, and no arguments are read here.
        this.rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, so getRecyclerView and getSwipeLayout return
        // null.
        ButterKnife.unbind(this);
    }


    @Override
    public void onRefresh() {
        // IndexHomeFragment.refreshFloatBtn runs first, then the feed reloads, then the host
        // activity refreshes its header and config.
        IndexHomeFragment.refreshFloatBtn();
        presenter.loadHomeData();
        // The cast throws ClassCastException unless getActivity() returns an IndexActivity.
        IndexActivity activity = (IndexActivity) getActivity();
        activity.refreshIndexHeader();
        activity.refreshIndexConfig();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + showTop+"_"+buyTimerStarted);

    }
}
