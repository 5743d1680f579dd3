/*
 * Shows a web page inside a pull-to-refresh layout, with a title, a progress bar and
 * error-and-reload views, and hands the loading work to a presenter. The fragment builds the
 * presenter with itself as the view, and the presenter reaches the widgets through the
 * IndexEditorSayView getters. loadData sets the title, registers the fragment as the refresh
 * listener and calls the presenter's init and then load; each later pull reaches onRefresh.
 * Visibility changes start or end a page statistic and resume or pause the web view.
 */
package com.lannozo.shoppingguide.page.index.editor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.page.index.editor.presenter.IndexEditorSayPresenter;
import com.lannozo.shoppingguide.page.index.editor.presenter.IndexEditorSayPresenterImpl;
import com.lannozo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.lannozo.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.b.i;

import im.delight.android.webview.AdvancedWebView;

public class IndexEditorSayFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, IndexEditorSayView {

    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;
    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
    /**
     * Static, so every instance shares one web view. Each inflateView call replaces it with the view
     * from the latest layout, and onDestroyView clears it.
     */
    static AdvancedWebView webView;
    //加载动画
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    //错误检图片
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    //错误检提醒
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    //错误检重试
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    //错误检页面
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Also static: initPresenter replaces the presenter for all instances.
     */
    private static IndexEditorSayPresenter presenter;

    /**
     * Stores the given tag in the arguments under the key "tag", so it survives when the system
     * recreates the fragment from its arguments.
     */
    public static IndexEditorSayFragment newInstance(String TAG) {
        Bundle args = new Bundle();
        args.putString("tag", TAG);
        IndexEditorSayFragment fragment = new IndexEditorSayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexEditorSayPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && !isViewCreated) {
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The same page name is passed to onPageEnd in onInvisible, so start and end pair up as
        // one page visit.
        StatService.onPageStart(getActivity().getApplicationContext(), "小编说");
        i.b(getClass().getSimpleName() + "_" + "小编说");
        // webView is only set in inflateView, so it can still be null here.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Any exception from the statistics calls or the web view pause is logged and swallowed,
        // so hiding the page never throws.
        try {
            StatService.onPageEnd(getActivity(), "小编说");
            i.d();
            if (webView != null) {
                webView.onPause();
            }
        } catch (Exception e) {
            LogUtil.e("IndexPersonalFragment-->" + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void loadData() {
        //初始化标题
        tvWebTitle.setText("小编说");
        // Because the listener is registered here, refreshes start only after loadData has run;
        // onRefresh then calls presenter.refresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Relies on the static presenter having been set by initPresenter on some instance; if
        // none has run, this throws NullPointerException.
        presenter.init();
        presenter.load();
    }

    /**
     * Returns the activity field kept by the base class, not getActivity().
     */
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);
        // The web view has no @Bind, so it is looked up here by the swipe_target id in the newly
        // inflated layout and stored in the shared static field.
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);
        // 创建完成，重置标签
        isViewCreated = true;
        // isViewCreated is set just before this call, so lazyLoad sees the view as created.
        lazyLoad();
    }

    /**
     * Like the other view getters, this returns a bound field, which is null once onDestroyView
     * has run ButterKnife.unbind.
     */
    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the web view; the static presenter is kept.
        ButterKnife.unbind(this);
        webView = null;
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_error_reload:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
