/*
 * Runs the results page. loadData builds the results list and a page loader against goods/search,
 * once; search then stores the keyword in the search history and loads page 1 for it. Typing in
 * the box or tapping its icon does not search here directly: it goes back through the host
 * activity, which switches to the results page and passes the keyword on.
 */
package com.lannozo.shoppingguide.page.search.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.data.cache.SearchKeywordCache;
import com.lannozo.shoppingguide.model.NormGoodsBean;
import com.lannozo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.lannozo.shoppingguide.net.ApiServiceFactory;
import com.lannozo.shoppingguide.page.search.GoodsSearchProActivity;
import com.lannozo.shoppingguide.page.search.SearchView;
import com.lannozo.shoppingguide.ui.adapter.GoodsListAdapter;
import com.lannozo.shoppingguide.ui.adapter.GoodsPageLoader;

import java.util.ArrayList;

/**
 * The search results page's presenter: records the keyword and lists the goods whose titles hold
 * it, page by page; its box searches again.
 */
public class AllSearchPresenter implements SearchPresenter {
    /** The from type a goods detail opened from the search results gets. */
    private static final int FROM_SEARCH = 6;
    private final SearchView view;
    private GoodsPageLoader loader;

    public AllSearchPresenter(SearchView view) {
        this.view = view;
    }

    /**
     * Sets up the results list and the box, the first time the page is shown.
     */
    @Override
    public void loadData() {
        // The loader doubles as the set-up flag, so showing the page again leaves the list,
        // adapter and listeners as they were; search must not run before this, since it uses the
        // loader.
        if (loader != null) {
            return;
        }
        Activity activity = view.getHostActivity();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_search_result);
        list.setLayoutManager(new LinearLayoutManager(activity));
        GoodsListAdapter<NormGoodsBean> adapter = new GoodsListAdapter<>(activity, new ArrayList<NormGoodsBean>(), R.layout.item_goods);
        adapter.openDetailOnClick(FROM_SEARCH);
        // The loader fetches pages into the adapter made above; a failed page is only logged.
        loader = new GoodsPageLoader(activity, list, adapter, "goods/search", new GoodsPageLoader.Callback() {
            @Override
            public void onPageLoaded(int page, int total) {
            }

            @Override
            public void onPageFailed(int page, Throwable error) {
                ApiServiceFactory.logError("AllSearchPresenter-search").call(error);
            }
        });
        view.getSearchEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the editor action, whatever key or IME action fired it.
                showResults(v.getText().toString());
                return true;
            }
        });
        view.getRightIconContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResults(view.getSearchEditText().getText().toString());
            }
        });
    }

    @Override
    public void search(Goods_Search_Hot_New item) {
        String keyword = item.getName().trim();
        // A name of only spaces trims to empty and neither changes the history nor starts a load.
        if (keyword.isEmpty()) {
            return;
        }
        SearchKeywordCache.addHistory(view.getHostActivity(), keyword);
        loader.setParams("keyword", keyword);
        // Page 1 is requested after the keyword is set, so the first page comes back for this
        // keyword.
        loader.load(1);
    }

    @Override
    public void searchClipboardKeyword(Goods_Search_Hot_New item) {
        // Goes through the activity as the box does, rather than searching in place.
        showResults(item.getName());
    }

    private void showResults(String keyword) {
        ((GoodsSearchProActivity) view.getHostActivity()).showResults(keyword);
    }
}
