/*
 * Shows a two-level category browser: a vertical tab strip of top-level categories beside a
 * vertical pager with one page per category, plus a search bar prefilled from cached hot-search
 * entries. lazyLoad runs once the view is inflated and the fragment is visible. It fills the
 * search hint and, if the pager has no adapter yet, calls loadCategories. That method shows a
 * loading panel, attaches an empty pager adapter and requests the category data. On success the
 * response is flattened into tab entries and page row lists, which go to setupTabs and
 * updateSubAdapter; a null response or an error shows a retry panel instead. Listeners keep the
 * selected tab and the current page in step. The tab layout, pager, pager adapter and activity
 * live in static fields shared by all instances and cleared in onDestroyView.
 */
package com.lannozo.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.lannozo.shoppingguide.net.ApiParamCodec;
import com.lannozo.shoppingguide.net.ApiServiceFactory;
import com.lannozo.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.lannozo.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.lannozo.shoppingguide.page.index.category.util.ScreenUtil;
import com.lannozo.shoppingguide.page.index.category.util.StringUtil;
import com.lannozo.shoppingguide.page.index.category1.adapter.CategoryLevel1Adapter;
import com.lannozo.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.lannozo.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.lannozo.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.lannozo.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.lannozo.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTab;
import com.lannozo.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.lannozo.shoppingguide.page.index.home.data.HotSearchCache;
import com.lannozo.shoppingguide.page.search.GoodsSearchProActivity;
import com.lannozo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.lannozo.shoppingguide.util.common.DensityUtils;
import com.lannozo.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.core.PageStatistics;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 超级分类
 */
public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener,
        com.aspsine.swipetoloadlayout.OnLoadMoreListener {

    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;

    /**
     * Set by updateSearchHint to the last cached hot-search entry whose assign is 1, or to a blank
     * entry if none matches; the search-bar click sends it to the search screen.
     */
    Goods_Search_Hot_New hotSearch;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;
    /**
     * These four are static so the static setupTabs and updateSubAdapter can reach them. Every
     * inflateView overwrites them, so all instances share the views and adapter of the most recently
     * created one; onDestroyView clears them.
     */
    static VerticalTabLayout tabLayout;
    static VerticalViewPager viewPager;
    static CategoryLevel2FgAdapter categoryAdapter;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    /**
     * Static like the views above so the static setupTabs and the search click can use it; it
     * holds the activity of the most recently inflated instance and is null after onDestroyView.
     */
    static FragmentActivity activity;

    /**
     * @desc 创建工厂
     */
    public static IndexCategoryPro1Fg newInstance() {
        // The arguments bundle stays empty; nothing in this class reads it back.
        Bundle args = new Bundle();
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and stores the tab strip and pager in the shared static fields
        // before lazyLoad runs, because lazyLoad reads viewPager.
        rootView = inflater.inflate(R.layout.fragment_index_category_pro1, container, false);
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.tab_layout_category_level1);
        viewPager = (VerticalViewPager) rootView.findViewById(R.id.vertical_viewpager_category_level1);
        activity = getActivity();
        // Setting isPrepared before lazyLoad lets loading start straight after inflation when
        // isVisible is already true; when it is false, this call does nothing.
        isPrepared = true;
        lazyLoad();

    }

    /**
     * @desc 获取当前页面的搜索框内容
     */
    private void updateSearchHint() {
        if (tvSearch != null) {
            // Reads the shared hot-search cache and calls size() on it directly, so the cache list
            // must not be null here.
            List<Goods_Search_Hot_New> hotSearchList = HotSearchCache.hotSearchList;
            LogUtil.logInfo("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            hotSearch = new Goods_Search_Hot_New();
            // Each match overwrites hotSearch, so the last entry with assign 1 wins: for assign
            // values 0, 1, 1 the third entry is used. With no match, hotSearch stays a fresh empty
            // object.
            for (Goods_Search_Hot_New gshn : hotSearchList) {
                if (gshn.getAssign() == 1) {
                    hotSearch = gshn;
                }
            }
            String keyWord = hotSearch.getName();
            // TextUtils.isEmpty treats null and empty alike, so a blank entry falls back to the 搜索
            // label.
            if (!TextUtils.isEmpty(keyWord)) {

                tvSearch.setText(keyWord);
            } else {

                tvSearch.setText("搜索");
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true, so neither inflation alone nor visibility alone starts loading.
        if (isVisible && isPrepared) {
            updateSearchHint();
            try {
                // loadCategories attaches an empty adapter before its request returns, so after
                // the first call this check stays false. Later visibility changes never reload;
                // only onLoadMore and the retry button do.
                if (viewPager.getAdapter() == null) {
                    loadCategories();
                }
            } catch (Exception e) {
                LogUtil.logError("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onLoadMore() {
        // Reloads without the adapter check in lazyLoad, so each call replaces the pager adapter
        // and sends a new request.
        loadCategories();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Opens the page in both statistics services under the same 超级分类 label; the page-end calls
        // in onInvisible close it.
        StatService.onPageStart(getActivity().getApplicationContext(), "超级分类");
        PageStatistics.onPageStart(this.getClass().getSimpleName()+"超级分类");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The end event is sent only if the page had been visible, so it pairs with an earlier
        // start from onVisible; exceptions from these calls are logged rather than thrown.
        if (wasVisible) {
            try {
                StatService.onPageEnd(getActivity().getApplicationContext(), "超级分类");
                PageStatistics.onPageEnd();
            } catch (Exception e) {
                LogUtil.logError("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void initListeners() {
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodsSearchProActivity.class);
                Bundle bundle = new Bundle();
                // An entry is forwarded only when its name is non-empty. Otherwise a default entry
                // with name and description 搜索, type 0 and assign 1 replaces hotSearch and is
                // sent, so later clicks reuse it.
                if (hotSearch != null && hotSearch.getName() != null && !hotSearch.getName().equals("")) {
                    bundle.putSerializable("intent_search_data_from", hotSearch);
                } else {
                    hotSearch = new Goods_Search_Hot_New();
                    hotSearch.setDescribe("搜索");
                    hotSearch.setName("搜索");
                    hotSearch.setType(0);
                    hotSearch.setAssign(1);
                    bundle.putSerializable("intent_search_data_from", hotSearch);
                }
                intent.putExtras(bundle);
                LogUtil.logInfo("IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->" + hotSearch.getDescribe());
                LogUtil.logInfo("IndexTodayFgPresenter_intentSearchPage-intent--getName->" + hotSearch.getName());
                activity.startActivity(intent);
            }
        });

        // setupListeners uses the static tabLayout and viewPager, so inflateView must already have
        // set them when this runs.
        setupListeners();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static fields are cleared by hand because the view binder only nulls the eight bound
        // fields; clearing them here also leaves them null for every other instance.
        ButterKnife.unbind(this);
        tabLayout = null;
        viewPager = null;
        categoryAdapter = null;
        activity = null;
    }

    @Override
    public void onClick(View v) {
    }

    /***
     * 实例化 监听器
     * 一级分类与二级分类交互逻辑
     */
    private void setupListeners() {
        // Tab clicks move the pager and page changes select the tab, keeping tab i and page i in
        // step; this relies on setupTabs and updateSubAdapter getting lists of equal length in the
        // same order.
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.TabSelectListener() {
            @Override
            public void onTabSelected(VerticalTab tab, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(VerticalTab tab, int position) {

            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                          int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    /**
     * 加载一级分类页面
     */
    private void loadCategories() {
        //加载提示信息
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);
        // Each load starts with a new adapter over an empty list, which drops any earlier pages
        // and makes viewPager.getAdapter() non-null, so lazyLoad will not start another load.
        final List<CategoryLevel2Base> categoriesLevel2 = new ArrayList<>();
        categoryAdapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), categoriesLevel2);
        viewPager.setAdapter(categoryAdapter);
        // Leaves an 80 dp gap between pages, converted to pixels for the screen density.
        viewPager.setPageMargin(DensityUtils.dp2px(80.0));
        //将两个viewpager卡片之间的空隙设置为白色
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources()
                .getColor(R.color.color_white)));
        // Hides the error panel from an earlier failed attempt, so a retry shows only the loading
        // panel.
        linearErrorReload.setVisibility(View.GONE);
        // Each parameter value is encoded on its own, and then the whole map is encoded together
        // with the activity to form the request argument.
        Map<String, Object> map = new HashMap<>();
        map.put("r", ApiParamCodec.encode("home/agg-class"));
        map.put("type", ApiParamCodec.encode("0"));
        ApiServiceFactory.create("http://api.example/")
                .getIndexCategoryPro(ApiParamCodec.encodeParams(map, getActivity()))
                .compose(ApiServiceFactory.<ResponseCategoryPro>onMain(rootView))
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro categoryPro) {
                        // A null response counts as a failure and shows the same retry panel as a
                        // request error.
                        if (categoryPro != null) {
                            LogUtil.logInfo("IndexCategoryProFragment--call---->" + categoryPro.getStatus());
                            //成功获取服务器分类数据
                            List<ResponseCategoryPro.DataBean> dataBeanList = categoryPro.getData();
                            //一级页面数据
                            List<CategoryLevel1> categoryLevel1s = new ArrayList<CategoryLevel1>();
                            //二级页面pager数据
                            List<CategoryLevel2Base> categoryLevel2s = new ArrayList<CategoryLevel2Base>();
                            // Each data bean yields exactly one tab entry and one page, so the two
                            // lists stay aligned; i is stored as parentPosition on every row to
                            // name the tab that row belongs to.
                            for (int i = 0; i < dataBeanList.size(); i++) {
                                //获取返回分类数据的信息
                                ResponseCategoryPro.DataBean dataBean = dataBeanList.get(i);
                                //将一级页面分类id和名称设置为一级tab
                                CategoryLevel1 categoryLevel1 = new CategoryLevel1();
                                categoryLevel1.setC_id(dataBean.getCid());
                                categoryLevel1.setTitle(dataBean.getName());
                                categoryLevel1s.add(categoryLevel1);
                                //设置分类名称
                                String title = dataBean.getName();
                                //设置二级分类对象基本数据
                                CategoryLevel2Base categoryLevel2Base = new CategoryLevel2Base();
                                //二级页面listView数据
                                List<CategoryLevel2> categoryLevel2List = new ArrayList<>();

                                // The title row (type 4) and the page's id and name are set only
                                // when the category name is non-empty; a nameless category still
                                // gets a tab and a page, just without them.
                                if (!StringUtil.isEmpty(title)) {
                                    //设置分类对象基本参数
                                    categoryLevel2Base.setC_id(dataBean.getCid());
                                    categoryLevel2Base.setC_name(title);
                                    //分类标题项
                                    CategoryLevel2 categoryLevel2 = new CategoryLevel2();
                                    //一级分类位置
                                    categoryLevel2.setParentPosition(i);
                                    categoryLevel2.setC_id(dataBean.getCid());
                                    //二级分类的item类型:4是分类标题，2是大图，1是小图
                                    categoryLevel2.setItem_type(4);
                                    categoryLevel2.setTitle(dataBean.getName());
                                    categoryLevel2.setJump_type(dataBean.getJump_type());
                                    categoryLevel2.setJump_value(dataBean.getJump_value());
                                    categoryLevel2List.add(categoryLevel2);
                                }
                                // A banner row (type 2) follows the title when a banner image is
                                // given, and it reuses the category's own jump fields.
                                if (!StringUtil.isEmpty(dataBean.getBanner())) {
                                    //设置分类banner中图片的二级分类对象
                                    CategoryLevel2 categoryLevel2Banner = new CategoryLevel2();
                                    categoryLevel2Banner.setParentPosition(i);
                                    categoryLevel2Banner.setC_id(dataBean.getCid());
                                    categoryLevel2Banner.setItem_type(2);
                                    categoryLevel2Banner.setTitle(dataBean.getName());
                                    categoryLevel2Banner.setPic(dataBean.getBanner());
                                    categoryLevel2Banner.setJump_type(dataBean.getJump_type());
                                    categoryLevel2Banner.setJump_value(dataBean.getJump_value());
                                    categoryLevel2List.add(categoryLevel2Banner);
                                }
                                //设置2级listItem数据
                                List<ResponseCategoryPro.DataBean.SubClassBean> subClassList = dataBean.getSub_class();
                                // Adds one small-image row (type 1) per subclass, with the
                                // subclass's name, icon and jump fields but the parent's c_id. For
                                // example, a named category with a banner and three subclasses
                                // gives rows of types 4, 2, 1, 1, 1.
                                for (ResponseCategoryPro.DataBean.SubClassBean subClass : subClassList) {
                                    CategoryLevel2 categoryLevel2Item = new CategoryLevel2();
                                    //一级分类位置
                                    categoryLevel2Item.setParentPosition(i);
                                    categoryLevel2Item.setC_id(dataBean.getCid());
                                    categoryLevel2Item.setItem_type(1);
                                    categoryLevel2Item.setTitle(subClass.getName());
                                    categoryLevel2Item.setPic(subClass.getIcon());
                                    categoryLevel2Item.setJump_type(subClass.getJump_type());
                                    categoryLevel2Item.setJump_value(subClass.getJump_value());
                                    categoryLevel2List.add(categoryLevel2Item);
                                }


                                //设置二级分类对象中具体的数据
                                categoryLevel2Base.setCategoryLevel2(categoryLevel2List);
                                categoryLevel2s.add(categoryLevel2Base);
                            }

                            //关闭加载提示
                            linearLoading.setVisibility(View.GONE);
                            // The content panel is shown first; the tabs and pages are filled next
                            // in this same callback.
                            linearCategoryBase.setVisibility(View.VISIBLE);

                            //设置并更新一级tab栏
                            setupTabs(categoryLevel1s);

                            //更新二级body主页面
                            updateSubAdapter(categoryLevel2s);
                        } else {
                            showErrorReload();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error emitted by the request leads to the same retry panel as a null
                        // response, and is then logged.
                        showErrorReload();

                        LogUtil.logInfo("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        LogUtil.logError("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * @desc 显示加载错误的信息
     */
    private void showErrorReload() {
        // The null check covers a result that arrives after onDestroyView has unbound the views.
        // Each call replaces the retry button's listener, so a tap starts a single reload.
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });
        }
    }

    /*****
     * 更新一级tab标题栏
     */
    public static void setupTabs(List<CategoryLevel1> categoryLevel1s) {
        //设置分类标签的高度
        tabLayout.setTabHeight(ScreenUtil.dp2px(45f));
        //将数据传进刚才创建的适配器
        CategoryLevel1Adapter adapter = new CategoryLevel1Adapter(activity, categoryLevel1s);
        //给标签栏设置适配器
        tabLayout.setTabAdapter(adapter);
    }

    /**
     * 拦截返回键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns false only for the back key and true for every other key code; the event
        // argument is not read.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }


    /*****
     * 更新右侧二级页面
     */
    public static void updateSubAdapter(List<CategoryLevel2Base> categoryLevel2s) {
        // Skips the update when no adapter exists, as after onDestroyView has cleared it;
        // otherwise the pages go to the adapter created by the latest loadCategories call.
        if (categoryAdapter != null) {
            categoryAdapter.setData(categoryLevel2s);
        }
    }
}
