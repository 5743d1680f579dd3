/*
 * Connects the view holder's four @Bind fields to their views. bind looks up each id in the source
 * and casts it to the field's type, and unbind sets the same four fields back to null so the
 * holder no longer holds the views.
 */
package com.lannozo.shoppingguide.page.index.home.adapter.vh.pick;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1159838.R;

public class HomeModuleRecommendTitleNewVH$$ViewBinder<T extends HomeModuleRecommendTitleNewVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description when an id is absent, so all
        // four ids must exist in the item view; castView then checks the found view against the
        // field's declared type.
        View view;
        view = finder.findRequiredView(source, R.id.linear_home_modules_recommend_title_base, "field 'linear_home_modules_recommend_title_base'");
        target.linear_home_modules_recommend_title_base = finder.castView(view, R.id.linear_home_modules_recommend_title_base, "field 'linear_home_modules_recommend_title_base'");
        view = finder.findRequiredView(source, R.id.tv_home_modules_recommend_title, "field 'tv_home_modules_recommend_title'");
        target.tv_home_modules_recommend_title = finder.castView(view, R.id.tv_home_modules_recommend_title, "field 'tv_home_modules_recommend_title'");
        view = finder.findRequiredView(source, R.id.tv_modules_home_recommend_title_total_hold, "field 'tv_modules_home_recommend_title_total_hold'");
        target.tv_modules_home_recommend_title_total_hold = finder.castView(view, R.id.tv_modules_home_recommend_title_total_hold, "field 'tv_modules_home_recommend_title_total_hold'");
        view = finder.findRequiredView(source, R.id.tv_modules_home_recommend_title_total, "field 'tv_modules_home_recommend_title_total'");
        target.tv_modules_home_recommend_title_total = finder.castView(view, R.id.tv_modules_home_recommend_title_total, "field 'tv_modules_home_recommend_title_total'");
    }

    @Override
    public void unbind(T target) {
        // This must clear exactly the fields that bind sets, so a field added to one method has to
        // be added to the other.
        target.linear_home_modules_recommend_title_base = null;
        target.tv_home_modules_recommend_title = null;
        target.tv_modules_home_recommend_title_total_hold = null;
        target.tv_modules_home_recommend_title_total = null;
    }
}
