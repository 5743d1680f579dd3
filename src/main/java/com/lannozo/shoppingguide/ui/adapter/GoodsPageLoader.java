/*
 * Pages goods from one API route into a RecyclerView adapter. A scroll listener set in the
 * constructor asks for the next page when the last visible row comes within three rows of the end,
 * no request is running, and fewer rows than the reported total are shown. load builds the query,
 * and its success handler stores the page and total, replaces or appends the rows, then tells the
 * callback. The page, total and loading fields are shared by the listener and both handlers.
 */
package com.lannozo.shoppingguide.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lannozo.shoppingguide.model.NormGoodsBean;
import com.lannozo.shoppingguide.net.ApiParamCodec;
import com.lannozo.shoppingguide.net.ApiResponse;
import com.lannozo.shoppingguide.net.ApiServiceFactory;

import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

/**
 * Loads a goods list from an API route page by page into a list: page 1 replaces the goods, a
 * later page is added when the list is scrolled near its end, until all the route has are there.
 */
public class GoodsPageLoader {
    private final Activity activity;
    private final RecyclerView list;
    private final GoodsListAdapter<NormGoodsBean> adapter;
    private final String route;
    private final Callback callback;
    private Object[] params = {};
    /**
     * The last page that loaded; it only moves on success, so after a failure the next scroll asks
     * for the same page again.
     */
    private int page;
    /**
     * Row count reported by the last response; it stays 0 until a first load returns, so scrolling
     * alone never starts paging.
     */
    private int total;
    private boolean loading;

    public interface Callback {
        void onPageLoaded(int page, int total);

        void onPageFailed(int page, Throwable error);
    }

    public GoodsPageLoader(Activity activity, RecyclerView list, GoodsListAdapter<NormGoodsBean> adapter,
                           String route, Callback callback) {
        this.activity = activity;
        this.list = list;
        this.adapter = adapter;
        this.route = route;
        this.callback = callback;
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The layout manager must be a LinearLayoutManager or the cast fails. Example: 20
                // rows, total 50 and last visible position 17 give 17 >= 17, so page + 1 is
                // loaded.
                if (!loading && adapter.getItemCount() < total
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 3) {
                    load(page + 1);
                }
            }
        });
    }

    /**
     * The route's parameters besides the page, as name, value, name, value...
     */
    public void setParams(Object... namesAndValues) {
        params = namesAndValues;
    }

    public int getTotal() {
        return total;
    }

    public void load(final int pageToLoad) {
        loading = true;
        // The page pair goes after the caller's pairs: params {"key", 5} and page 2 give {"key",
        // 5, "page", 2}.
        Object[] query = Arrays.copyOf(params, params.length + 2);
        query[params.length] = "page";
        query[params.length + 1] = pageToLoad;
        ApiServiceFactory.create().getGoods(ApiParamCodec.params(activity, route, query))
                .compose(ApiServiceFactory.<ApiResponse<List<NormGoodsBean>>>onMain(list))
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        loading = false;
                        page = pageToLoad;
                        total = response.getTotal();
                        if (pageToLoad == 1) {
                            adapter.updateData(response.getData());
                        } else {
                            adapter.addData(response.getData());
                        }
                        callback.onPageLoaded(pageToLoad, total);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        loading = false;
                        callback.onPageFailed(pageToLoad, error);
                    }
                });
    }
}
