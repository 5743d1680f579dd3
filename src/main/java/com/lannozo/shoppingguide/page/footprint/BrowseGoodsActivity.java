/*
 * The footprint page. initViews creates an empty list adapter, and initData fills it from one
 * goods/by-ids request. The ids are read from FootprintCache, which keeps them newest first. The
 * back button is the only listener set, and it closes the page.
 */
package com.lannozo.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.data.cache.FootprintCache;
import com.lannozo.shoppingguide.model.NormGoodsBean;
import com.lannozo.shoppingguide.net.ApiParamCodec;
import com.lannozo.shoppingguide.net.ApiResponse;
import com.lannozo.shoppingguide.net.ApiServiceFactory;
import com.lannozo.shoppingguide.ui.activity.base.BaseActivity;
import com.lannozo.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The footprint: the goods whose detail was opened, newest first.
 */
public class BrowseGoodsActivity extends BaseActivity {
    /**
     * Created in initViews; initData relies on it already existing.
     */
    private GoodsListAdapter<NormGoodsBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_browse_goods;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_browse_goods);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsListAdapter<>(this, new ArrayList<NormGoodsBean>(), R.layout.item_goods);
        adapter.openDetailOnClick(0);
        list.setAdapter(adapter);
    }

    /**
     * The browsed ids, in their order, from the API; no ids shows the empty state.
     */
    @Override
    protected void initData() {
        List<String> ids = FootprintCache.getIds(this);
        // With no ids, the empty text shows, no request is sent and the list stays empty.
        if (ids.isEmpty()) {
            findViewById(R.id.tv_browse_empty).setVisibility(View.VISIBLE);
            return;
        }
        // For example, ids ["9","4"] are sent as ids "9,4", then encoded by ApiParamCodec.params.
        ApiServiceFactory.create().getGoods(ApiParamCodec.params(this, "goods/by-ids", "ids", TextUtils.join(",", ids)))
                .compose(ApiServiceFactory.<ApiResponse<List<NormGoodsBean>>>onMain())
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        // Replaces the adapter's items with the answer. On failure it is only
                        // logged and the empty text stays hidden.
                        adapter.updateData(response.getData());
                    }
                }, ApiServiceFactory.logError("BrowseGoodsActivity-initData"));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click finishes, since the back button is the only view given this listener.
        finish();
    }
}
