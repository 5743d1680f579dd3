/*
 * Shows one category's goods in a two-column grid inside a pull-to-refresh layout. A
 * HomeCategoryPresenter drives loading, paging and the loading and error views through the
 * IndexGoodsListView getters. inflateView reads the category id and name from the arguments built
 * by newInstance, onCreateView binds the views, and initViews, which uses those bound views, sets
 * up the grid and calls lazyLoad. The first visible load initializes the list and calls
 * loadGoods(70002); later visible passes only hand over the first visible position, while a
 * pull-down calls loadGoods(70001). onPageShow and onPageHidden pair statistics events named after
 * categoryName.
 */
package com.lannozo.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lannozo.shoppingguide.page.index.home.presenter.HomeCategoryPresenter;
import com.lannozo.shoppingguide.page.index.home.presenter.HomeCategoryPresenterImpl;
import com.lannozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.lannozo.shoppingguide.ui.widget.GoodsListOrderByView;
import com.lannozo.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.lannozo.shoppingguide.util.CollectTracker;
import com.lannozo.shoppingguide.util.log.LogUtil;
import com.lannozo.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.page.PageStatistics;

public class HomeCategoryFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexGoodsListView {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Created together with this fragment. getFloatButtonLayout, getTopLayout, getTitleView,
     * getSubtitleView, getBottomLayout and getCutLineView all read their views from this instance.
     */
    IndexHomeFragment indexHomeFragment = new IndexHomeFragment();
    /**
     * Null until initViews assigns it; lazyLoad and getGridLayoutManager read it.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Both fields stay empty unless inflateView finds a non-empty argument.
     */
    private String categoryId = "";
    private String categoryName = "";
    private HomeCategoryPresenter presenter;

    /**
     * Both values are stored as strings. A null name becomes the text "null", which passes the
     * non-empty check in inflateView.
     */
    public static HomeCategoryFragment newInstance(String categoryName, int categoryId) {
        // The int id becomes its decimal text, so newInstance("Shoes", 12) stores "12" and
        // "Shoes", and getTagName later returns "12".
        Bundle args = new Bundle();
        args.putString("category_id", categoryId+"");
        args.putString("category_name", categoryName+"");
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPageHidden() {
        super.onPageHidden();
        // The end event is sent only when isPageStarted is set. Its name must match the
        // categoryName passed to onPageStart in onPageShow.
        if (isPageStarted) {
            PageStatistics.onPageEnd();
            StatService.onPageEnd(mActivity.getApplicationContext(), categoryName);
        }
    }

    @Override
    protected void lazyLoad() {
        // gridLayoutManager is assigned in initViews before isPrepared is set, so reading it below
        // depends on this guard.
        if (isVisibleToUser && isPrepared) {
            // The position is reset to 1 and stays there on a first load. Once the list has an
            // adapter, it is replaced by the grid's first visible item: for example 8 when the
            // fifth row, positions 8 and 9, is at the top.
            presenter.setCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() != null) {
                presenter.setCurrentPosition(gridLayoutManager.findFirstVisibleItemPosition());
            } else {
                //列表还没有数据时先初始化再加载
                presenter.initListView();
                presenter.initListData();
                // The code passed here differs from the 70001 that onRefresh passes, so the
                // presenter receives a different value for the first load than for a pull-down.
                presenter.loadGoods(70002);
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        recyclerGoodsList.setHasFixedSize(true);
        // Two columns; lazyLoad later asks this manager for the first visible position.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10005, 5));
        // The refresh listener is attached before lazyLoad runs here, so a pull-down can reach
        // onRefresh as soon as the views are set up.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // This must be set before lazyLoad, or its guard skips the load.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // The presenter is created here. lazyLoad and onRefresh dereference it, so they must
        // not run before this.
        presenter = new HomeCategoryPresenterImpl(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getTagName() {
        // Returns the category id text, or "" when the argument was missing or empty.
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        return indexHomeFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getTopLayout() {
        return indexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTitleView() {
        return indexHomeFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getSubtitleView() {
        return indexHomeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are bound on the view the base class returns. Until this runs every @Bind
        // field is null, and onDestroyView clears them again.
        View parent = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, parent);
        return parent;
    }

    @Override
    public void onItemClick(int i) {
    }

    @Override
    public LinearLayout getBottomLayout() {
        return indexHomeFragment.getLinearFloatBtnToTop();//返回顶部的按键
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
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getCutLineView() {//分割线
        return indexHomeFragment.getCutLineView();
    }

    @Override
    protected void onPageShow() {
        super.onPageShow();
        // The two statistics services receive different names: with categoryName "Shoes",
        // PageStatistics gets "首页列表_Shoes" while StatService gets "Shoes".
        // PageStatistics.onPageEnd in onPageHidden takes no name.
        PageStatistics.onPageStart("首页列表_" + categoryName);
        StatService.onPageStart(mActivity.getApplicationContext(), categoryName);
        // CollectTracker gets the fragment's context and the plain category name.
        CollectTracker.trackPage(getContext(), categoryName);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        // attachToRoot is false, so the layout is only stored in rootView and the container adds
        // it later.
        this.rootView = inflater.inflate(R.layout.fragment_toady_category, container,
                false);

        //获取分类id
        String id = getArguments().getString("category_id");
        if (!TextUtils.isEmpty(id)) {
            categoryId = id;
        }
        //获取分类名称
        String name = getArguments().getString("category_name");
        if (!TextUtils.isEmpty(name)) {
            categoryName = name;
        }
        LogUtil.debug("IndexTodayCategoryFragment_initRootView--categoryID-->" + categoryId);
        LogUtil.debug("IndexTodayCategoryFragment_initRootView--categoryName-->" + categoryName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, view getters such as getRecyclerView and getErrorReloadLayout return null.
        ButterKnife.unbind(this);
    }


    @Override
    public void onRefresh() {//下拉刷新
        // A pull-down only reloads the goods; unlike lazyLoad, it does not call initListView or
        // initListData first.
        presenter.loadGoods(70001);
    }

}
