/*
 * Shows one round's half-fare goods in a vertical list. newInstance creates each page with its
 * round in the arguments, and inflateView reads it back. onCreateView binds the views, and
 * initViews sets up the recycler, marks the page prepared and triggers lazyLoad. lazyLoad starts
 * the presenter's first load only when the page is visible, prepared and bound, while
 * pull-to-refresh reloads through onRefresh. The fragment serves as the presenter's view,
 * returning its own widgets and delegating float button lookups to the activity's static getters.
 */
package com.lannozo.shoppingguide.page.mrbj;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.model.RushBuyRoundBean;
import com.lannozo.shoppingguide.page.mrbj.presenter.HalfFareListPresenter;
import com.lannozo.shoppingguide.page.mrbj.presenter.HalfFareListPresenterImpl;
import com.lannozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.lannozo.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.lannozo.shoppingguide.util.CollectTracker;
import com.lannozo.shoppingguide.util.log.LogUtil;
import com.lannozo.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.b.i;

/**
 * Acts as the refresh listener for its swipe layout and as the HalfFareListView handed to
 * HalfFareListPresenterImpl. Its banner item click handler is empty.
 */
public class HalfFareNewGoodsListFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, HalfFareListView {
    /******
     * Bind init
     *****/
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    /******
     * Bind init
     *****/

    private HalfFareListPresenter presenter;
    /**
     * Created in initViews before isPrepared is set, so lazyLoad can call
     * findFirstVisibleItemPosition on it once its guard passes.
     */
    private LinearLayoutManager layoutManager;
    /**
     * The default keeps getRoundBean non-null until inflateView replaces it with the argument.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private int pageNum = 0;
    public static int resumeState = 0;//静态变量，便于始终获取当前页的访问状态

    /**
     * 创建方法
     *
     * @param roundBean 当前接口需要传入的场次信息bean
     */
    public static HalfFareNewGoodsListFragment newInstance(RushBuyRoundBean roundBean) {
        // Create pages through this method, so the round is stored under "rushRound", the key
        // inflateView reads back.
        HalfFareNewGoodsListFragment newFragment = new HalfFareNewGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("rushRound", roundBean);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * 加载布局并读取传入的场次参数
     */
    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hafle_fare_list, container, false);
        // Needs the arguments set by newInstance, and replaces the default bean with whatever is
        // stored under that key.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("rushRound");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields against the view returned by super. onDestroyView() undoes this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 视图销毁时解除ButterKnife绑定
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the page inactive, and onPause() sets it back to 1. The field is shared by all
        // instances, so it holds the value from whichever instance changed it last.
        resumeState = 0;
    }

    @Override
    protected void onPageHidden() {
        super.onPageHidden();
        // isPageStarted comes from BaseFragment, and the call is made only once the page has
        // started.
        if (isPageStarted) {
            i.d();
        }
    }

    @Override
    protected void lazyLoad() {        //需要先判断设置 好标志位，再进行加载
        LogUtil.log("RushBuyGoodsListFragment_lazyLoad--isVisible-->" + isVisible);

        //延迟加载的条件：view已经初始化完毕的，等 fragment的视图控件 都初始化好了才能去加载
        if (isVisible && isPrepared && recyclerGoodsList != null) {
            // Resets the position to 1 on each visible pass. When data is already shown, the else
            // branch replaces it; for example, with row 7 at the top the position goes from 1 to
            // 7.
            presenter.setCurrentPosition(1);
            // With no adapter yet, the presenter is initialized and loads with code 70004, a
            // different code from onRefresh's 70001. If the activity is gone, nothing loads on
            // this call.
            if (recyclerGoodsList.getAdapter() == null) {
                if (getActivity() != null) {
                    presenter.init();
                    presenter.loadData(70004);
                }
            } else {
                //已有数据时传入当前的浏览位置
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void onPageShow() {
        super.onPageShow();
        // Reads roundBean, so the round taken from the arguments becomes part of the page name
        // passed to i.b.
        i.b(getClass().getSimpleName() + "_" + roundBean.getRound());
        CollectTracker.onEvent(getContext(), "\u6bcf\u65e5\u534a\u4ef7");
    }

    @Override
    public void onPause() {
        super.onPause();
        resumeState = 1;
    }

    /**
     * 实现下拉刷新
     */
    @Override
    public void onRefresh() {
        // Reloads with code 70001. The swipe layout calls this because initViews registers this
        // fragment as its refresh listener.
        presenter.loadData(70001);

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Runs after binding. The layout manager must exist before isPrepared is set, because
        // lazyLoad uses it.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10016, 5));
        // Setting the flag and then calling lazyLoad lets a page that became visible before its
        // views were ready load now.
        isPrepared = true;
        lazyLoad();

        // The refresh listener is attached only after the first lazy load has been started.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        // Must run before lazyLoad, which calls presenter methods without a null check.
        presenter = new HalfFareListPresenterImpl(this);
    }

    @Override
    public Activity getCurrentActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // All five float button getters delegate to HalfFareNewActivity's static fields rather
        // than to views in this fragment's layout.
        return HalfFareNewActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return HalfFareNewActivity.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return HalfFareNewActivity.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return HalfFareNewActivity.getFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return HalfFareNewActivity.getFloatToTopLayout();
    }

    @Override
    public LinearLayout getErrorLayout() {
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
    public void onAttach(Context context) {
        super.onAttach(context);
    }


}
