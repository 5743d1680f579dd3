/*
 * Connects IndexNineNewFragment's eight @Bind fields to their views and clears them again, through
 * ButterKnife's ViewBinder interface. bind and unbind name the same eight fields, so a view added
 * to or removed from the fragment's @Bind list must change both methods to keep them in step.
 */
package com.lannozo.shoppingguide.page.index.nine;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1159838.R;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // For each field, findRequiredView looks the id up in source and throws if it is absent,
        // then castView converts the view to the field's type; the quoted field name appears in
        // the error that either step reports. For example, if the layout lacked R.id.tab, binding
        // would stop at indicatorBase and the later fields would stay unassigned.
        target.recyclerNineNewNavigation = finder.castView(finder.findRequiredView
                (source, R.id
                        .recycler_nine_new_top_navigation, "field 'recyclerNineNewNavigation'"), R.id
                .recycler_nine_new_top_navigation, "field 'recyclerNineNewNavigation'");
        target.indicatorBase = finder.castView(finder.findRequiredView(source,
                R.id.tab, "field 'indicatorBase'"), R.id.tab, "field 'indicatorBase'");
        target.viewpager = finder.castView(finder.findRequiredView(source,
                R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");

        target.linearLoading = finder.castView(finder.findRequiredView(source,
                R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source,
                R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source,
                R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source,
                R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView
                (source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id
                .linear_error_reload, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // The fragment's onDestroyView reaches this through ButterKnife.unbind, so these
        // references do not outlive the view.
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;

        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
