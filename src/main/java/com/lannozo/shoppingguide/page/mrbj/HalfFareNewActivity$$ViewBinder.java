/*
 * Binds and unbinds HalfFareNewActivity's annotated fields. bind looks up each required view by id
 * within source, casts it to the field's type and stores it. unbind clears the same seven fields.
 */
package com.lannozo.shoppingguide.page.mrbj;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1159838.R;

/**
 * Auto Code-Injecting
 */
public class HalfFareNewActivity$$ViewBinder<T extends HalfFareNewActivity> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        // The tab id resolves to the FrameLayout container; the CustomTabLayout inside it is
        // located later in initViews, not here. If the id is missing, findRequiredView fails and
        // reports the quoted field name.
        target.indicatorBase = finder.castView(finder.findRequiredView(source,
                R.id.tab,
                "field 'indicatorBase'"),
                R.id.tab, "field 'indicatorBase'");
        target.viewpager = finder.castView(finder.findRequiredView(source,
                R.id.viewpager,
                "field 'viewpager'"),
                R.id.viewpager, "field 'viewpager'");
        target.relativeTabBac = finder.castView(finder.findRequiredView(source,
                R.id.relative_tab_bac,
                "field 'relativeTabBac'"),
                R.id.relative_tab_bac, "field 'relativeTabBac'");
        target.tvTitle = finder.castView(finder.findRequiredView(source,
                R.id.tv_title,
                "field 'tvTitle'"),
                R.id.tv_title, "field 'tvTitle'");
        target.imgTitle = finder.castView(finder.findRequiredView(source,
                R.id.img_title,
                "field 'imgTitle'"),
                R.id.img_title, "field 'imgTitle'");
        target.linearLeftBack = finder.castView(finder.findRequiredView(source,
                R.id.linear_left_back,
                "field 'linearLeftBack'"),
                R.id.linear_left_back, "field 'linearLeftBack'");
        target.linearLoading = finder.castView(finder.findRequiredView(source,
                R.id.linear_loading,
                "field 'linearLoading'"),
                R.id.linear_loading, "field 'linearLoading'");
    }

    @Override
    public void unbind(T target) {

        // Drops the references to the views found in bind, so the activity keeps no view after
        // unbinding. Any later use of these fields sees null.
        target.indicatorBase = null;
        target.viewpager = null;
        target.relativeTabBac = null;
        target.tvTitle = null;
        target.imgTitle = null;
        target.linearLeftBack = null;
        target.linearLoading = null;
    }
}
