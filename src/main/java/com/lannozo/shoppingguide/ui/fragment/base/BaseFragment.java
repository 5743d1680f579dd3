/*
 * Runs setup hooks at create and view-created time and turns setUserVisibleHint calls into show
 * and hide hooks. The hint is stored even while no view exists and is acted on from onViewCreated;
 * isVisible records what was last shown, so repeated hints with the same value fire nothing.
 */
package com.lannozo.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the pages inside a ViewPager. Visibility comes from setUserVisibleHint; a page that
 * becomes visible before its view exists is shown once the view is there. Every hook is empty here
 * and is called at its moment; subclasses override the names they use.
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    protected Activity mActivity;
    protected boolean isVisible;
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    protected boolean isPageStarted;
    protected boolean isViewInitialized;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateView(inflater, container, savedInstanceState);
        // inflateView is expected to set rootView; if it stays null, no view is created for the
        // fragment.
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(savedInstanceState);
        initListeners();
        if (isVisibleToUser) {
            showPage();
        }
    }

    @Override
    public void setUserVisibleHint(boolean visibleToUser) {
        super.setUserVisibleHint(visibleToUser);
        isVisibleToUser = visibleToUser;
        // Before the view exists nothing fires; onViewCreated picks up the stored hint. Example: a
        // hint of true before creation makes onViewCreated call showPage.
        if (getView() == null || visibleToUser == isVisible) {
            return;
        }
        if (visibleToUser) {
            showPage();
        } else {
            hidePage();
        }
    }

    private void showPage() {
        isVisible = true;
        // isPageStarted is set before onPageShow runs and, in hidePage, cleared only after
        // onPageHidden, so both hooks see it true.
        isPageStarted = true;
        onPageShow();
        lazyLoad();
    }

    private void hidePage() {
        isVisible = false;
        onPageHidden();
        isPageStarted = false;
    }

    protected void initPresenter() {
    }

    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initListeners() {
    }

    protected void onPageShow() {
    }

    protected void lazyLoad() {
    }

    protected void onPageHidden() {
    }
}
