/*
 * Lays the home modules and the picked goods out as one list. Positions below modules.size()
 * belong to modules, and the rest belong to goods, shifted by that size. Each module gets a
 * super-brand or recommend-title holder according to its module_type, while goods keep the holders
 * and binding of GoodsListAdapter.
 */
package com.lannozo.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.model.NormGoodsBean;
import com.lannozo.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleRecommendTitleNewVH;
import com.lannozo.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleSuperBrandVH;
import com.lannozo.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.lannozo.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.List;

/**
 * The home pick list: the home modules first, each in the view holder of its module_type, then
 * the picked goods; a goods click opens its detail.
 */
public class HomePickAdapter extends GoodsListAdapter<NormGoodsBean> {
    /**
     * Goods rows report 0; module rows report 1 or 2.
     */
    public static final int TYPE_GOODS = 0;
    private static final int TYPE_SUPER_BRAND = 1;
    private static final int TYPE_RECOMMEND_TITLE = 2;
    private final List<HomePageModulesListBean> modules;
    private final String totalSaving;

    public HomePickAdapter(Activity activity, List<HomePageModulesListBean> modules, List<NormGoodsBean> goods,
                           String totalSaving) {
        super(activity, goods, R.layout.item_goods);
        this.modules = modules;
        this.totalSaving = totalSaving;
        openDetailOnClick(20010);
    }

    /**
     * The goods at a list position; the modules come before the goods.
     */
    @Override
    public NormGoodsBean getItem(int position) {
        // Example: with 2 modules, list position 5 reads goods index 3 from the base class.
        return super.getItem(position - modules.size());
    }

    @Override
    public int getItemCount() {
        // Example: 2 modules and 10 goods give 12 rows.
        return modules.size() + super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= modules.size()) {
            return TYPE_GOODS;
        }
        // Any module_type other than exactly super_brand, null included, gets the recommend-title
        // holder.
        return "super_brand".equals(modules.get(position).getModule_type()) ? TYPE_SUPER_BRAND : TYPE_RECOMMEND_TITLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_SUPER_BRAND) {
            return new HomeModuleSuperBrandVH(inflater.inflate(R.layout.item_home_modules_super_brand, parent, false), activity);
        } else if (viewType == TYPE_RECOMMEND_TITLE) {
            return new HomeModuleRecommendTitleNewVH(inflater.inflate(R.layout.item_home_modules_recommend_title, parent, false), activity);
        }
        // TYPE_GOODS, and any other type, falls through to the goods holder of the base class.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Module holders are bound with the raw position, which equals the module index because
        // modules come first. Any other holder passes the position minus the module count to the
        // base class; for example, position 5 with 2 modules passes 3.
        if (holder instanceof HomeModuleSuperBrandVH) {
            ((HomeModuleSuperBrandVH) holder).bindData(modules.get(position));
        } else if (holder instanceof HomeModuleRecommendTitleNewVH) {
            ((HomeModuleRecommendTitleNewVH) holder).bind(modules.get(position), totalSaving);
        } else {
            super.onBindViewHolder(holder, position - modules.size());
        }
    }
}
