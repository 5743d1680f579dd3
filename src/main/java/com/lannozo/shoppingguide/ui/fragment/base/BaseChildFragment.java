/*
 * Runs a fragment's setup hooks in onCreate and onViewCreated and derives one visible flag from
 * three lifecycle facts: resumed, not hidden, and view created. onResume, onPause, onHiddenChanged
 * and onViewCreated each recompute it in updateVisibility, which fires hooks only on a change;
 * wasVisible keeps the value from before the last change.
 */
package com.lannozo.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of IndexActivity's top-level pages. A page is visible while it is resumed and not hidden;
 * each change fires the visible or invisible hooks. Every hook is empty here and is called at its
 * moment; subclasses override the names they use. The views are bound right after inflating.
 */
public abstract class BaseChildFragment extends Fragment {
    /**
     * Static, so all instances share it, and it holds the activity of whichever fragment attached
     * last.
     */
    protected static Activity activity;
    protected View rootView;
    protected boolean isPrepared;
    protected boolean isVisible;
    protected boolean wasVisible;
    protected boolean isViewCreated;
    private boolean resumed;
    private boolean firstVisibleDone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflateView must set rootView, since it is bound and returned right after.
        inflateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        initViews();
        initListeners();
        initData();
        // Setup and loadData run before the first visibility check; onResume comes after
        // onViewCreated in the fragment lifecycle, so on a first show the visible hooks fire from
        // onResume.
        loadData();
        updateVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // No visibility recompute here; onPause has already cleared resumed by this point.
        isViewCreated = false;
    }

    private void updateVisibility() {
        boolean visible = resumed && !isHidden() && isViewCreated;
        if (visible == isVisible) {
            return;
        }
        wasVisible = isVisible;
        isVisible = visible;
        // On becoming visible: onVisible, then onFirstVisible once per instance (firstVisibleDone
        // survives view recreation), then lazyLoad on every show; onVisibleChanged follows either
        // branch.
        if (visible) {
            onVisible();
            if (!firstVisibleDone) {
                firstVisibleDone = true;
                onFirstVisible();
            }
            lazyLoad();
        } else {
            onInvisible();
        }
        onVisibleChanged();
    }

    protected String getPageName() {
        return getClass().getSimpleName();
    }

    protected void initPresenter() {
    }

    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    protected void onVisible() {
    }

    protected void onFirstVisible() {
    }

    protected void lazyLoad() {
    }

    protected void onVisibleChanged() {
    }

    protected void onInvisible() {
    }
}
