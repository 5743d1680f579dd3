/*
 * Reuses GoodsListAdapter for the super-brand module's goods, changing only the row layout to
 * item_super_brand_goods and the element type to the module's own goods bean.
 */
package com.lannozo.shoppingguide.page.index.home.adapter;

import android.app.Activity;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.lannozo.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.List;

/**
 * The super-brand module's horizontal goods row.
 */
public class RecHomePickSuperBrandGoodsAdapter extends GoodsListAdapter<HomePageModulesDataBean.NormGoodsBean> {

    public RecHomePickSuperBrandGoodsAdapter(Activity activity, List<HomePageModulesDataBean.NormGoodsBean> goods) {
        super(activity, goods, R.layout.item_super_brand_goods);
    }
}
