/*
 * One pager page per 9.9 tab, created with its category id in its arguments. inflateView makes a
 * two-column RecyclerView the fragment's root, attaches a GoodsPageLoader on route nine/goods for
 * that cid and a ListFloatButton over the widgets IndexNineNewFragment holds statically, then
 * loads page 1 straight away. All tabs share those float widgets, so only the tab on screen sets
 * the total: onPageShow passes the loader's stored total, and onPageLoaded does so only while
 * visible. Failures are only logged.
 */
package com.lannozo.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.model.NormGoodsBean;
import com.lannozo.shoppingguide.ui.adapter.GoodsListAdapter;
import com.lannozo.shoppingguide.ui.adapter.GoodsPageLoader;
import com.lannozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.lannozo.shoppingguide.ui.widget.ListFloatButton;
import com.lannozo.shoppingguide.util.log.LogUtil;
import com.lannozo.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.ArrayList;

/**
 * One tab of the 9.9 page: its category's goods priced at most 9.9 in two columns, page by page,
 * with the 9.9 page's float button.
 */
public class NineGoodsListFragment extends BaseFragment implements GoodsPageLoader.Callback {
    private GoodsPageLoader loader;
    private ListFloatButton floatButton;

    /**
     * The cid goes into the arguments so it is still there when the fragment is recreated.
     */
    public static NineGoodsListFragment newInstance(int cid) {
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        NineGoodsListFragment fragment = new NineGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(mActivity);
        list.setLayoutManager(new GridLayoutManager(mActivity, 2));
        list.addItemDecoration(new SpaceItemDecoration(mActivity, 10005, 5));
        // The list itself becomes the fragment's root view.
        rootView = list;
        GoodsListAdapter<NormGoodsBean> adapter = new GoodsListAdapter<>(mActivity, new ArrayList<NormGoodsBean>(), R.layout.item_goods);
        adapter.openDetailOnClick(20071);
        loader = new GoodsPageLoader(mActivity, list, adapter, "nine/goods", this);
        // The cid is read back from the arguments that newInstance set.
        loader.setParams("cid", getArguments().getInt("cid"));
        // This one layout holds both the current and total number views used by the float button.
        LinearLayout numLayout = IndexNineNewFragment.getFloatBtnNumLayout();
        floatButton = new ListFloatButton(list, IndexNineNewFragment.getFloatBtnLayout(), numLayout,
                (TextView) numLayout.findViewById(R.id.tv_float_btn_num_current),
                (TextView) numLayout.findViewById(R.id.tv_float_btn_num_total), IndexNineNewFragment.getFloatToTopLayout());
        // Loading starts as soon as the view exists, even for a tab that is not yet shown.
        loader.load(1);
    }

    @Override
    protected void onPageShow() {
        // When the tab comes into view it brings the shared count up to date from the loader's
        // stored total.
        floatButton.setTotal(loader.getTotal());
    }

    @Override
    public void onPageLoaded(int page, int total) {
        // The guard stops a tab in the background from overwriting the count of the tab on screen.
        if (isVisible) {
            floatButton.setTotal(total);
        }
    }

    @Override
    public void onPageFailed(int page, Throwable error) {
        // A failed page is logged only; nothing in the list changes.
        LogUtil.error("NineGoodsListFragment-page " + page + "-->" + error);
    }
}
