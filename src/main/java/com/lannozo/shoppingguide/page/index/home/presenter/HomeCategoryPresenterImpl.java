/*
 * Shows one home category's goods through a GoodsPageLoader, which fetches pages and reports each
 * one to the callback set up here. initListView must run before loadGoods because it creates the
 * loader and its adapter. initListData connects the sort view and the reload button, and both
 * restart the list at page 1. The first setCurrentPosition call builds the float button, and
 * onPageLoaded hands it the total, so a position has to be set before the first page arrives.
 * Whether a load succeeds or fails, the callbacks hide the loading layout and stop the
 * pull-to-refresh; only a failure shows the error layout.
 */
package com.lannozo.shoppingguide.page.index.home.presenter;

import android.view.View;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.model.NormGoodsBean;
import com.lannozo.shoppingguide.page.index.home.IndexGoodsListView;
import com.lannozo.shoppingguide.ui.adapter.GoodsListAdapter;
import com.lannozo.shoppingguide.ui.adapter.GoodsPageLoader;
import com.lannozo.shoppingguide.ui.widget.GoodsListOrderByView;
import com.lannozo.shoppingguide.ui.widget.ListFloatButton;
import com.lannozo.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;

/**
 * A home category's goods (category id = the view's tag name) from route goods/list, in the
 * order the sort view chooses, page by page, with the list's float button.
 */
public class HomeCategoryPresenterImpl implements HomeCategoryPresenter {
    /**
     * All widgets this presenter touches are fetched from the view on each use, not cached.
     */
    private final IndexGoodsListView view;
    /**
     * Stays null until initListView runs.
     */
    private GoodsPageLoader loader;
    /**
     * Stays null until the first setCurrentPosition call, which builds it.
     */
    private ListFloatButton floatButton;

    public HomeCategoryPresenterImpl(IndexGoodsListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        // Built only once from the view's widgets; later calls just pass on the new position.
        if (floatButton == null) {
            floatButton = new ListFloatButton(view.getRecyclerView(), view.getFloatButtonLayout(), view.getTopLayout(),
                    view.getTitleView(), view.getSubtitleView(), view.getBottomLayout());
        }
        floatButton.setCurrentPosition(position);
    }

    @Override
    public void initListView() {
        GoodsListAdapter<NormGoodsBean> adapter = new GoodsListAdapter<>(view.getHostActivity(),
                new ArrayList<NormGoodsBean>(), R.layout.item_goods);
        adapter.openDetailOnClick(20012);
        // The request params are not set here; loadGoods sets them before every load, so the
        // current sort is always used.
        loader = new GoodsPageLoader(view.getHostActivity(), view.getRecyclerView(), adapter, "goods/list",
                new GoodsPageLoader.Callback() {
                    @Override
                    public void onPageLoaded(int page, int total) {
                        // Runs for any page, whatever the load type was, so both overlays are
                        // cleared and a pull-to-refresh always stops.
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorReloadLayout().setVisibility(View.GONE);
                        view.getSwipeLayout().setRefreshing(false);
                        // The float button gets the loader's total so it can show how far through
                        // the list the user is.
                        floatButton.setTotal(total);
                    }

                    @Override
                    public void onPageFailed(int page, Throwable error) {
                        // The list keeps whatever it already showed; the error layout's reload
                        // button, wired in initListData, calls loadGoods(70002).
                        LogUtil.error("HomeCategoryPresenterImpl-loadGoods-->" + error);
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        view.getSwipeLayout().setRefreshing(false);
                    }
                });
    }

    @Override
    public void initListData() {
        // The listener ignores its sort argument because loadGoods reads the sort from the order
        // view itself.
        view.getOrderByView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChanged(int sort) {
                loadGoods(70001);
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After an error there is no list to keep, so the reload uses the load type that
                // shows the loading layout.
                loadGoods(70002);
            }
        });
    }

    /**
     * Page 1 in the chosen order; 70002 (first load, reload) shows the loading layout, 70001
     * (refresh, sort) keeps the list.
     */
    @Override
    public void loadGoods(int loadType) {
        if (loadType == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // The params are set again on every call, so a new sort or category replaces the old
        // values.
        loader.setParams("cid", view.getTagName(), "sort", view.getOrderByView().getSort());
        // Every call starts over at page 1; later pages are left to the loader.
        loader.load(1);
    }
}
