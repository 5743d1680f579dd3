/*
 * Runs the home page's tab pager. loadClassify fetches the categories, saves them in the static
 * todayClassifyList, and builds a HomePickFragment followed by one HomeCategoryFragment per
 * category. The tab titles come from pageTitles, which also fills the index menu, so tabs and menu
 * always list pages in the same order. The error button is wired to loadClassify again. The
 * presenter also loads an optional float ad, resets the float button widgets that
 * IndexHomeFragment holds statically, and opens search with the cached hot word.
 */
package com.lannozo.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.model.db.Today_Classify;
import com.lannozo.shoppingguide.net.ApiParamCodec;
import com.lannozo.shoppingguide.net.ApiResponse;
import com.lannozo.shoppingguide.net.ApiServiceFactory;
import com.lannozo.shoppingguide.page.index.home.HomeCategoryFragment;
import com.lannozo.shoppingguide.page.index.home.HomePickFragment;
import com.lannozo.shoppingguide.page.index.home.IndexHomeFragment;
import com.lannozo.shoppingguide.page.index.home.IndexHomeView;
import com.lannozo.shoppingguide.page.index.home.data.HotSearchCache;
import com.lannozo.shoppingguide.page.search.GoodsSearchProActivity;
import com.lannozo.shoppingguide.ui.adapter.FragmentPagesAdapter;
import com.lannozo.shoppingguide.util.log.LogUtil;
import com.lannozo.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * The home page's presenter: the category pages and their tabs, the index menu, the search entry
 * and the float ad.
 */
public class IndexHomePresenter {
    /**
     * The home categories as last loaded; page i + 1 of the pager shows category i.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    /**
     * The only source of widgets and of the host activity.
     */
    private final IndexHomeView view;

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    /**
     * Index 0 is always the pick page's title, and index i + 1 is category i. Because it reads the
     * static list, it returns only the pick title until a load has succeeded; for example, two
     * categories give three titles.
     */
    private List<String> pageTitles() {
        List<String> titles = new ArrayList<>();
        titles.add(view.getHostActivity().getString(R.string.home_pick));
        for (Today_Classify classify : todayClassifyList) {
            titles.add(classify.getName());
        }
        return titles;
    }

    /**
     * The pick page, then one page per category, in the pager and its tabs; a failure shows the
     * error layout.
     */
    public void loadClassify() {
        ApiServiceFactory.create().getClassify(ApiParamCodec.params(view.getHostActivity(), "home/classify"))
                .compose(ApiServiceFactory.<ApiResponse<List<Today_Classify>>>onMain(view.getErrorReloadLayout()))
                .subscribe(new Action1<ApiResponse<List<Today_Classify>>>() {
                    @Override
                    public void call(ApiResponse<List<Today_Classify>> response) {
                        // The static list must be replaced before pageTitles is called on the next
                        // line, because that method reads it.
                        todayClassifyList = response.getData();
                        List<Fragment> pages = new ArrayList<>();
                        List<String> titles = pageTitles();
                        // The pick page takes titles.get(0), the pick string, so it lines up with
                        // the first tab.
                        pages.add(HomePickFragment.newInstance(titles.get(0)));
                        for (Today_Classify classify : todayClassifyList) {
                            pages.add(HomeCategoryFragment.newInstance(classify.getName(), classify.getCid()));
                        }
                        view.getErrorReloadLayout().setVisibility(View.GONE);
                        // A new adapter is made on each success, so a reload rebuilds every page.
                        view.getViewPager().setAdapter(new FragmentPagesAdapter(view.getSupportFragmentManager(), pages, titles));
                        // The tab layout is bound only once the pager has its new adapter.
                        view.getTabLayout().setViewPager(view.getViewPager());
                        // Runs last, after the pages exist.
                        IndexHomeFragment.restoreTodayPage();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexHomePresenter-loadClassify-->" + throwable);
                        // On failure the old pager and the static list are left as they were.
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    public void initErrorReload() {
        // Set once; each click runs a full loadClassify.
        view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadClassify();
            }
        });
    }

    /**
     * Hides the float button and its position count, and shows only the back-to-top part.
     */
    public void refreshFloatBtn() {
        IndexHomeFragment.getRelativeFloatBtn().setVisibility(View.GONE);
        IndexHomeFragment.getLinearFloatBtnNum().setVisibility(View.GONE);
        IndexHomeFragment.getLinearFloatBtnToTop().setVisibility(View.VISIBLE);
    }

    /**
     * The API's float ad, when it has one, in the float view; its close layout hides it.
     */
    public void loadFloatAd() {
        // Hidden first, so the view stays hidden when there is no ad or the request fails.
        view.getDragFloatView().setVisibility(View.GONE);
        // Closing only hides the view; nothing is stored, so the next load can show the ad again.
        view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getDragFloatView().setVisibility(View.GONE);
            }
        });
        ApiServiceFactory.create().getMap(ApiParamCodec.params(view.getHostActivity(), "home/float-ad"))
                .compose(ApiServiceFactory.<ApiResponse<Map<String, String>>>onMain())
                .subscribe(new Action1<ApiResponse<Map<String, String>>>() {
                    @Override
                    public void call(ApiResponse<Map<String, String>> response) {
                        // Shown only if the data map exists and has an "image" entry; an empty map
                        // or a missing key keeps it hidden.
                        if (response.getData() != null && response.getData().get("image") != null) {
                            view.getDragFloatView().setVisibility(View.VISIBLE);
                            PicLoader.loadImage(view.getHostActivity(), response.getData().get("image"), view.getFloatImageView());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure is only logged, and the ad stays hidden.
                        LogUtil.error("IndexHomePresenter-loadFloatAd-->" + throwable);
                    }
                });
    }

    /**
     * The index menu: the pick page and the categories, in the pager's order.
     */
    public void initPopGrid() {
        // Uses the titles as they are at call time, so a call made before loadClassify succeeds
        // shows only the pick entry.
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_today_pop_grid, pageTitles()));
    }

    public void toSearch() {
        Intent intent = new Intent(view.getHostActivity(), GoodsSearchProActivity.class);
        // The hot word cached by HotSearchCache goes to the search page under this extra key.
        intent.putExtra("intent_search_data_from", HotSearchCache.getSearchWord());
        view.getHostActivity().startActivity(intent);
    }
}
