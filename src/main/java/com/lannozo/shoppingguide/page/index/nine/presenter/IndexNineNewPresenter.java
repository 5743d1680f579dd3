/*
 * Loads the 9.9 page with two separate requests that can finish in either order. The navigation
 * request fills a horizontal row; tapping an item jumps through CategoryLevel2Adapter using the
 * item's jump type and value. Its failure is only logged and does not touch the loading or error
 * layouts. The tabs request builds one NineGoodsListFragment per tab and binds the tab layout, and
 * only it calls showResult, which ends the loading and refresh state. refreshData is
 * loadData(70001).
 */
package com.lannozo.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.model.db.Today_Classify;
import com.lannozo.shoppingguide.net.ApiParamCodec;
import com.lannozo.shoppingguide.net.ApiResponse;
import com.lannozo.shoppingguide.net.ApiServiceFactory;
import com.lannozo.shoppingguide.page.index.category1.adapter.CategoryLevel2Adapter;
import com.lannozo.shoppingguide.page.index.nine.IIndexNineNewView;
import com.lannozo.shoppingguide.page.index.nine.NineGoodsListFragment;
import com.lannozo.shoppingguide.ui.adapter.FragmentPagesAdapter;
import com.lannozo.shoppingguide.util.log.LogUtil;
import com.lannozo.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Loads the 9.9 page: the navigation row, whose items follow their jumps, and the tabs from the
 * API, one goods page per tab.
 */
public class IndexNineNewPresenter implements IIndexNineNewPresenter {
    /**
     * The only source of widgets, the activity and the fragment manager.
     */
    private final IIndexNineNewView view;

    public IndexNineNewPresenter(IIndexNineNewView view) {
        this.view = view;
    }

    /**
     * 70002 is the first load, which shows the loading layout; a failure shows the error layout.
     */
    @Override
    public void loadData(int loadType) {
        if (loadType == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // The listener is set again on every load; a reload always uses 70002, so the loading
        // layout shows.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70002);
            }
        });
        // Navigation and tabs are separate requests, so either can succeed while the other fails.
        ApiServiceFactory.create().getMapList(ApiParamCodec.params(view.getHostActivity(), "nine/navigation"))
                .compose(ApiServiceFactory.<ApiResponse<List<Map<String, String>>>>onMain())
                .subscribe(new Action1<ApiResponse<List<Map<String, String>>>>() {
                    @Override
                    public void call(ApiResponse<List<Map<String, String>>> response) {
                        showNavigation(response.getData());
                    }
                }, ApiServiceFactory.logError("IndexNineNewPresenter-navigation"));
        ApiServiceFactory.create().getClassify(ApiParamCodec.params(view.getHostActivity(), "nine/tabs"))
                .compose(ApiServiceFactory.<ApiResponse<List<Today_Classify>>>onMain(view.getViewPager()))
                .subscribe(new Action1<ApiResponse<List<Today_Classify>>>() {
                    @Override
                    public void call(ApiResponse<List<Today_Classify>> response) {
                        // Pages and titles are built together, so index i in each list is the same
                        // tab.
                        List<Fragment> pages = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        for (Today_Classify tab : response.getData()) {
                            pages.add(NineGoodsListFragment.newInstance(tab.getCid()));
                            titles.add(tab.getName());
                        }
                        // Each success sets a new adapter, which replaces every tab page from the
                        // last load.
                        view.getViewPager().setAdapter(new FragmentPagesAdapter(view.getPageFragmentManager(), pages, titles));
                        view.getTabLayout().setViewPager(view.getViewPager());
                        // The page counts as loaded once the tabs are in; the navigation row is
                        // not waited for.
                        showResult(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexNineNewPresenter-tabs-->" + throwable);
                        showResult(true);
                    }
                });
    }

    @Override
    public void refreshData() {
        loadData(70001);
    }

    /**
     * true shows the error layout; in both cases the loading layout is hidden and the refresh
     * stops.
     */
    private void showResult(boolean failed) {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(failed ? View.VISIBLE : View.GONE);
        view.getSwipeLayout().setRefreshing(false);
    }

    private void showNavigation(final List<Map<String, String>> items) {
        RecyclerView recycler = view.getNavigationRecycler();
        // The layout manager and adapter are both replaced on every call, so a refresh redraws the
        // whole row.
        recycler.setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // inflated item.
                return new RecyclerView.ViewHolder(LayoutInflater.from(view.getHostActivity())
                        .inflate(R.layout.item_nine_navigation, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Views are looked up by id on every bind, since the holder stores nothing.
                View item = holder.itemView;
                final Map<String, String> navigation = items.get(position);
                ((TextView) item.findViewById(R.id.tv_nine_navigation_name)).setText(navigation.get("name"));
                PicLoader.loadImage(view.getHostActivity(), navigation.get("icon"),
                        (ImageView) item.findViewById(R.id.img_nine_navigation_icon));
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // jump_type is parsed only at tap time; Integer.parseInt throws on a
                        // missing or non-numeric value.
                        CategoryLevel2Adapter.jump(view.getHostActivity(), Integer.parseInt(navigation.get("jump_type")),
                                navigation.get("jump_value"));
                    }
                });
            }
        });
    }
}
