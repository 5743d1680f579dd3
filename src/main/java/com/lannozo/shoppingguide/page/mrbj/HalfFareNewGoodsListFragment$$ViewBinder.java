/*
 * Binds and unbinds HalfFareNewGoodsListFragment's eight annotated fields. bind finds each
 * required view by id within source, casts it to the field type and assigns it, and unbind sets
 * the same fields back to null.
 */
package com.lannozo.shoppingguide.page.mrbj;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1159838.R;

/**
 * Auto Code-Injecting
 */
public class HalfFareNewGoodsListFragment$$ViewBinder<T extends HalfFareNewGoodsListFragment> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        // The recycler is bound from swipe_target, the id SwipeToLoadLayout uses for its content
        // view. If the id is missing, findRequiredView fails with the quoted field name.
        target.recyclerGoodsList = finder.castView(finder.findRequiredView(source,
                R.id.swipe_target,
                "field 'recyclerGoodsList'"),
                R.id.swipe_target, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source,
                R.id.swipeToLoadLayout,
                "field 'mSwipeToLoadLayout'"),
                R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source,
                R.id.image_error_reminder,
                "field 'imageErrorReminder'"),
                R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source,
                R.id.tv_error_reminder,
                "field 'tvErrorReminder'"),
                R.id.tv_error_reminder, "field 'tvErrorReminder'");
        // The error image, text, reload button and container are all required, so the layout must
        // contain each of them even when no error is shown.
        target.btnErrorReload = finder.castView(finder.findRequiredView(source,
                R.id.btn_error_reload,
                "field 'btnErrorReload'"),
                R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source,
                R.id.linear_error_reload,
                "field 'linearErrorReload'"),
                R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearLoading = finder.castView(finder.findRequiredView(source,
                R.id.linear_loading,
                "field 'linearLoading'"),
                R.id.linear_loading, "field 'linearLoading'");
        target.relativeEmptyBase = finder.castView(finder.findRequiredView(source,
                R.id.relative_empty_base,
                "field 'relativeEmptyBase'"),
                R.id.relative_empty_base, "field 'relativeEmptyBase'");
    }

    /**
     * Reached through ButterKnife.unbind in the fragment's onDestroyView. Afterwards these fields
     * are null, so lazyLoad's null check on the recycler fails and loading is skipped.
     */
    @Override
    public void unbind(T target) {

        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.relativeEmptyBase = null;
    }
}
