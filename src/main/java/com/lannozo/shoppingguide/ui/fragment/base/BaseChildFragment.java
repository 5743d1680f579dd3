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
    protected static Activity activity;
    protected Activity hostActivity;
    protected View rootView;
    protected boolean isPrepared;
    protected boolean isVisible;
    protected boolean wasVisible;
    protected boolean isVisibleToUser;
    protected boolean visibleToUser;
    protected boolean isFragmentVisible;
    protected boolean isActivePage;
    protected boolean isViewCreated;
    protected boolean viewCreated;
    private boolean resumed;
    private boolean firstVisibleDone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = hostActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter();
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateViews(inflater, container, savedInstanceState);
        initView(inflater, container, savedInstanceState);
        inflateLayout(inflater, container, savedInstanceState);
        inflateView(inflater, container, savedInstanceState);
        createContentView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = viewCreated = true;
        initViews();
        initView();
        bindEvents();
        setListener();
        initData();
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
        isViewCreated = viewCreated = false;
    }

    private void updateVisibility() {
        boolean visible = resumed && !isHidden() && isViewCreated;
        if (visible == isVisible) {
            return;
        }
        wasVisible = isVisible;
        isVisible = isVisibleToUser = visibleToUser = isFragmentVisible = isActivePage = visible;
        if (visible) {
            onVisible();
            if (!firstVisibleDone) {
                firstVisibleDone = true;
                onFirstVisible();
            }
            lazyLoad();
            loadDataIfVisible();
            loadIfVisible();
            markReady();
        } else {
            onInvisible();
        }
        onVisibleChanged();
    }

    protected String getPageName() {
        return getClass().getSimpleName();
    }

    protected void createPresenter() {
    }

    protected void initPresenter() {
    }

    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initViews() {
    }

    protected void initView() {
    }

    protected void bindEvents() {
    }

    protected void setListener() {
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

    protected void loadDataIfVisible() {
    }

    protected void loadIfVisible() {
    }

    protected void markReady() {
    }

    protected void onVisibleChanged() {
    }

    protected void onInvisible() {
    }
}
