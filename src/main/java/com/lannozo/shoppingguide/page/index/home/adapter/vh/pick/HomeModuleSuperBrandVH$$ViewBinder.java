/*
 * Connects the super brand view holder's eight @Bind fields to the item view: three linear
 * layouts, two image views, two text views and a recycler view. bind finds each id in the source
 * and casts it to the field's type. unbind nulls the same eight fields so the holder drops its
 * view references once unbound.
 */
package com.lannozo.shoppingguide.page.index.home.adapter.vh.pick;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1159838.R;

public class HomeModuleSuperBrandVH$$ViewBinder<T extends HomeModuleSuperBrandVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each findRequiredView call fails with the quoted field description when its id is
        // missing, so the inflated layout must contain all eight ids. castView then checks the
        // found view against the field's declared type before the assignment.
        View view;
        view = finder.findRequiredView(source, R.id.linear_home_modules_super_brand_base, "field 'linear_home_modules_super_brand_base'");
        target.linear_home_modules_super_brand_base = finder.castView(view, R.id.linear_home_modules_super_brand_base, "field 'linear_home_modules_super_brand_base'");
        view = finder.findRequiredView(source, R.id.linear_super_brand_bac, "field 'linear_super_brand_bac'");
        target.linear_super_brand_bac = finder.castView(view, R.id.linear_super_brand_bac, "field 'linear_super_brand_bac'");
        view = finder.findRequiredView(source, R.id.img_super_brand_bac, "field 'img_super_brand_bac'");
        target.img_super_brand_bac = finder.castView(view, R.id.img_super_brand_bac, "field 'img_super_brand_bac'");
        view = finder.findRequiredView(source, R.id.img_super_brand_store_icon, "field 'img_super_brand_store_icon'");
        target.img_super_brand_store_icon = finder.castView(view, R.id.img_super_brand_store_icon, "field 'img_super_brand_store_icon'");
        view = finder.findRequiredView(source, R.id.tv_super_brand_title, "field 'tv_super_brand_title'");
        target.tv_super_brand_title = finder.castView(view, R.id.tv_super_brand_title, "field 'tv_super_brand_title'");
        view = finder.findRequiredView(source, R.id.tv_super_brand_subtitle, "field 'tv_super_brand_subtitle'");
        target.tv_super_brand_subtitle = finder.castView(view, R.id.tv_super_brand_subtitle, "field 'tv_super_brand_subtitle'");
        view = finder.findRequiredView(source, R.id.linear_super_brand_goods_rec_base, "field 'linear_super_brand_goods_rec_base'");
        target.linear_super_brand_goods_rec_base = finder.castView(view, R.id.linear_super_brand_goods_rec_base, "field 'linear_super_brand_goods_rec_base'");
        view = finder.findRequiredView(source, R.id.recycler_super_bran_goods, "field 'recycler_super_bran_goods'");
        target.recycler_super_bran_goods = finder.castView(view, R.id.recycler_super_bran_goods, "field 'recycler_super_bran_goods'");
    }

    @Override
    public void unbind(T target) {
        // This must clear exactly the fields that bind sets, because a field left out here would
        // keep its view reachable from the holder after unbind.
        target.linear_home_modules_super_brand_base = null;
        target.linear_super_brand_bac = null;
        target.img_super_brand_bac = null;
        target.img_super_brand_store_icon = null;
        target.tv_super_brand_title = null;
        target.tv_super_brand_subtitle = null;
        target.linear_super_brand_goods_rec_base = null;
        target.recycler_super_bran_goods = null;
    }
}
