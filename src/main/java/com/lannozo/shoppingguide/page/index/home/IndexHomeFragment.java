/*
 * Runs the home page: a title bar with a search entry and a BrowseGoodsActivity entry, a custom
 * tab strip above a view pager of category pages, and a drop-down category grid that jumps to a
 * chosen page. inflateView stores most views in static fields, ButterKnife fills the annotated
 * fields in onCreateView, and initViews wires the click and page handlers and asks the presenter
 * from initPresenter to load categories, the float button and the float ad. The public static
 * helpers read those static fields and the static presenter, so they work only after a fragment
 * has inflated its view, and they act on whichever instance did so last. Whether the drop-down is
 * open is tracked in todayPopState, which only toggleTodayPop and initViews change.
 */
package com.lannozo.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.cache.category.CurrentCategoryStore;
import com.lannozo.shoppingguide.model.db.Today_Classify;
import com.lannozo.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.lannozo.shoppingguide.page.index.aindex.IndexActivity;
import com.lannozo.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.lannozo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.lannozo.shoppingguide.ui.widget.DragFloatView;
import com.lannozo.shoppingguide.ui.widget.HackyViewPager;
import com.lannozo.shoppingguide.ui.widget.MyGridView;
import com.lannozo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.lannozo.shoppingguide.util.CollectTracker;
import com.lannozo.shoppingguide.util.common.DensityUtils;
import com.lannozo.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.core.PageStatistics;

import java.util.List;

public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {

    /**
     * Set to true by restoreTodayPage only when linearTodayPop is inflated and
     * IndexActivity.isFromPush is set, and reset in onDestroyView; being public and static, it can
     * be read without a fragment instance.
     */
    public static boolean todayPopShowing = false;

    /**
     * 0 while the drop-down is closed and 1 while it is open; the deploy button's click handler
     * branches on it.
     */
    private static int todayPopState;
    /**
     * Shared by the deploy click handler and toggleTodayPop; toggleTodayPop calls reset on it
     * before replacing it, so it must already be loaded when the drop-down is toggled.
     */
    private static Animation rotateDeployAnim;
    private static Animation popRdgpAnim;
    private static Animation popLayoutDismissAnim;

    /**
     * Assigned in inflateView and null before it runs, so every static helper below must only be
     * called after the view is inflated.
     */
    private static LinearLayout linearTodayPop;
    private static ImageView imgTodayDeploy;
    private static MyGridView gridTodayDeployPop;
    private static TextView tvTodayChoseType;
    private static LinearLayout linearTitleTodayNew;
    private static View viewPopClose;
    /**
     * Created in initPresenter with this fragment as its IndexHomeView; it is static so the static
     * refresh helpers can reach it, and it is replaced whenever another instance runs
     * initPresenter.
     */
    private static IndexHomePresenter presenter;
    private static View viewCutLine;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum;
    //返回顶部按钮
    private static LinearLayout linearFloatBtnToTop;
    private static RelativeLayout relativeFloatBtn;


    /**
     * The annotated fields below are package-private because IndexHomeFragment$$ViewBinder assigns
     * them directly; they hold views only between ButterKnife.bind in onCreateView and
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvTitleSearchDesc;
    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;

    /**
     * Found inside the tab container after initViews inflates the custom tab layout into it, and
     * null until then.
     */
    private CustomTabLayout customTabLayout;

    /**
     * Public and static, and set in inflateView; restoreTodayPage and selectPage switch pages
     * through it.
     */
    public static HackyViewPager viewPager;

    private VisibilityListener visibilityListener;

    /**
     * 获取viewCutLine
     */
    public static View getCutLineView() {
        return viewCutLine;
    }


    /**
     * These static getters hand the float-button views found in inflateView to other classes; each
     * one returns null until a fragment has inflated its view.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Needs initPresenter to have run, or the static presenter is still null.
     */
    public static void refreshFloatBtn() {
        presenter.refreshFloatBtn();
    }

    /**
     * Reloads categories, the float button and the float ad on the shared presenter; also needs
     * initPresenter to have run.
     */
    public static void refreshPresenter() {
        presenter.loadClassify();
        presenter.refreshFloatBtn();
        presenter.loadFloatAd();
    }

    /**
     * After a launch from a push, closes the drop-down and moves the pager to the page of the
     * stored current category. It does nothing unless the view is inflated and
     * IndexActivity.isFromPush is set.
     */
    public static void restoreTodayPage() {
        // A non-null linearTodayPop shows that inflateView has run, which also means viewPager is
        // set before it is used below.
        todayPopShowing = linearTodayPop != null && IndexActivity.isFromPush;
        if (todayPopShowing) {
            toggleTodayPop(false);
            List<Today_Classify> todayClassifyList = IndexHomePresenter.todayClassifyList;
            int currentPage = 0;
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                LogUtil.debug("push-todayClassifyList-->" + todayClassifyList.size());
                String cId = CurrentCategoryStore.getCurrentCid();
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    // getCid() is turned into a string with + "" so it can be compared with the
                    // stored id. With cids 10, 20 and 30 and a stored "20", the match is at i = 1
                    // and the pager goes to page 2; with no match, or an empty list, it goes to
                    // page 0. The loop does not stop at a match, so with duplicate cids the last
                    // one wins.
                    String id = todayClassifyList.get(i).getCid() + "";
                    if (id.equals(cId)) {
                        // Page 0 is the pick page, so category i is shown on page i + 1.
                        currentPage = i + 1;
                    }
                }
            }
            LogUtil.debug("push-currentPage-->" + currentPage);
            // Cleared before the page switch, so the restore runs once for each push launch.
            IndexActivity.isFromPush = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * The index is used as the pager position unchanged, so the grid item at position 3 opens page
     * 3 and position 0 opens the pick page.
     */
    private void selectPage(int currentPage) {
        //2-关闭索引菜单-跳转固定页面
        toggleTodayPop(false);
        viewPager.setCurrentItem(currentPage, true);
    }

    /**
     * Returns true when the key was consumed: a back press that closes a shown drop-down, or any
     * key other than back. A back press while the drop-down is hidden returns false.
     */
    public static boolean onBackPressed(int keyCode, KeyEvent event) {
        boolean canceled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // isShown is also false while an ancestor is hidden, and linearTodayPop must already
            // have been set by inflateView.
            if (linearTodayPop.isShown()) {
                //1-点击返回键（关闭索引菜单）
                toggleTodayPop(false);
            } else {
                canceled = false;
            }
        }
        return canceled;
    }

    /**
     * Runs each time the drop-down opens: the presenter refills the grid, and a fresh item
     * listener replaces the previous one, selecting the tapped page and hiding the float button.
     */
    private void initTodayPop() {
        presenter.initPopGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                //关闭主页悬浮按钮
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    private void onSearchClick() {
        PageStatistics.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        //3-关闭索引菜单-跳转页面(搜索页面)
        toggleTodayPop(false);
        presenter.toSearch();
    }

    private void onFootClick() {
        PageStatistics.onEvent(activity, "linear_click_index_to_foot", "index_to_foot");
        toggleTodayPop(false);
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Stores param under the "tag" key of the arguments and uses the no-argument constructor,
     * which the framework also needs to recreate the fragment.
     */
    public static IndexHomeFragment newInstance(String param) {
        Bundle args = new Bundle();
        args.putString("tag", param);
        IndexHomeFragment instance = new IndexHomeFragment();
        instance.setArguments(args);
        return instance;
    }

    /**
     * Opens or closes the drop-down, animating the deploy arrow and the grid. It uses the static
     * activity field and the static views, so inflateView must have run first; opening also hides
     * the float button.
     */
    private static void toggleTodayPop(boolean show) {
        if (show) {
            // reset runs on the previous animation, so rotateDeployAnim must already be loaded;
            // the deploy click handler assigns it just before it calls this method with true.
            rotateDeployAnim.reset();
            rotateDeployAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(rotateDeployAnim);
            linearTodayPop.setVisibility(View.VISIBLE);
            popRdgpAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popRdgpAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            todayPopState = 1;
            //1.打开索引菜单-隐藏悬浮按钮
            relativeFloatBtn.setVisibility(View.GONE);
        } else {
            // Closing when the drop-down is not shown does nothing, and todayPopState and the
            // animations stay as they are.
            if (linearTodayPop.isShown()) {
                rotateDeployAnim.reset();
                rotateDeployAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(rotateDeployAnim);
                popRdgpAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeployPop.startAnimation(popRdgpAnim);
                popLayoutDismissAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                // The listener is attached to the grid's dismiss animation, so the drop-down stays
                // visible until the grid has finished its exit and is hidden in onAnimationEnd.
                popRdgpAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewPopClose.setClickable(true);
                        linearTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // Set when the dismiss animation starts rather than when it ends, so a deploy tap
                // during the animation already takes the opening branch.
                todayPopState = 0;

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");
    }

    /**
     * Must run before initViews and before any static helper that uses the presenter; a later
     * instance overwrites the shared presenter.
     */
    @Override
    public void initPresenter() {
        presenter = new IndexHomePresenter(this);
    }

    @Override
    protected void onFirstVisible() {
    }

    /**
     * Each time the page becomes visible, this starts page statistics and tracking and, if a
     * visibility listener is set, reports true to it.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        PageStatistics.onPageStart(getClass().getSimpleName() + "_首页");
        CollectTracker.trackPage(getContext(), "首页");
        LogUtil.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // onPageEnd is reported only after the base class marks the fragment prepared, pairing it
        // with the onPageStart sent in onVisible.
        if (isPrepared) {
            PageStatistics.onPageEnd();
            LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public MyGridView getGridView() {
        return gridTodayDeployPop;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The annotated fields are bound only after super.onCreateView returns, and they are null
        // until then.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");
        return v;
    }

    @Override
    public TextView getSearchKeywordView() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public ImageView getFloatImageView() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    /**
     * Uses both the fields bound by ButterKnife and the static views from inflateView, so both
     * must be set before this runs.
     */
    @Override
    protected void initViews() {
        /**
         * 代码添加hoderview
         */
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        // The tab layout can be found only after the inflated layout has been added to tab,
        // because it is looked up inside that container.
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        customTabLayout.setTextSizes(14.0F, 14.0F);
        //修改title居左对齐
        int scrolloffset = -DensityUtils.dip2px(28.0);
        // The offset is 28 dp converted to pixels and negated, so it scales with screen density.
        customTabLayout.setScrollOffset(scrolloffset);

        // These presenter calls need initPresenter to have run; refreshPresenter repeats the same
        // three loads.
        presenter.loadClassify();
        presenter.refreshFloatBtn();
        presenter.loadFloatAd();
        presenter.initErrorReload();
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);
        // A new view starts with the drop-down treated as closed.
        todayPopState = 0;
        // Both the close area and the drop-down background close it, and toggleTodayPop ignores
        // the tap when the drop-down is not shown.
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击关闭页面
                //4-关闭索引菜单
                toggleTodayPop(false);
            }
        });

        linearTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击关闭页面
                //4-关闭索引菜单
                toggleTodayPop(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loading the rotation here ensures rotateDeployAnim is non-null before
                // toggleTodayPop calls reset on it.
                rotateDeployAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(rotateDeployAnim);
                // Branches on todayPopState: 0 refills the grid and opens it, 1 closes it, and any
                // other value does nothing.
                if (todayPopState == 0) {
                    initTodayPop();
                    toggleTodayPop(true);
                } else if (todayPopState == 1) {
                    toggleTodayPop(false);
                    viewPager.setFocusable(false);
                }
            }
        });
        // The pick entry sits outside the custom tab strip, so its label color is set here: one
        // color when page 0 is selected and another for every other page.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_goods_detail_name_lab));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_big_title));
                }
            }
        });
        // Tapping the pick entry resets the tab strip's scroll and then goes through selectPage,
        // so an open drop-down is also closed.
        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customTabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the base-class field. Every view found below is stored in a static field, so
        // when another instance inflates its view it replaces them for all static helpers.
        rootView = inflater.inflate(R.layout.fragment_index_home, container, false);

        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        linearTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    /**
     * Returns the child fragment manager, so fragments added through it are nested in this
     * fragment.
     */
    @Override
    public FragmentManager getSupportFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    /**
     * unbind nulls only the ButterKnife fields, and the static views stay referenced until another
     * instance inflates. The current category id and todayPopShowing are static as well, so they
     * are reset here for the next view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        CurrentCategoryStore.setCurrentCid("-1");
        todayPopShowing = false;
        LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    /**
     * Only the search background and the BrowseGoodsActivity entry register this listener in
     * initViews; other ids are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_title_search_bac:
                onSearchClick();
                break;
            case R.id.linear_title_foot:
                onFootClick();
                break;
            default:
                break;
        }
    }

    /**
     * Receives true from onVisible and false from onInvisible whenever a listener is set.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visibility);
    }
}
