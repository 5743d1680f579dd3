/*
 * Drives the editor web page for an IndexEditorSayView. init wires the web view's error and
 * progress callbacks and the reload button, and it must run before load so those hooks catch the
 * first load. load takes the URL from AppConfigCache and fetches the config first when there is no
 * value, while refresh reloads whatever page the web view already holds.
 */
package com.lannozo.shoppingguide.page.index.editor.presenter;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lannozo.shoppingguide.data.cache.AppConfigCache;
import com.lannozo.shoppingguide.net.ApiServiceFactory;
import com.lannozo.shoppingguide.page.index.editor.IndexEditorSayView;
import com.lannozo.shoppingguide.util.log.LogUtil;

import java.util.Map;

import im.delight.android.webview.AdvancedWebView;
import rx.functions.Action1;

/**
 * Loads the editor page (config key editor_url) into the web view: progress in the progress bar,
 * a failed load shows the error layout, whose button loads again.
 */
public class IndexEditorSayPresenterImpl implements IndexEditorSayPresenter {
    private final IndexEditorSayView view;

    public IndexEditorSayPresenterImpl(IndexEditorSayView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getWebView().setListener(view.getHostActivity(), new AdvancedWebView.Listener() {
            @Override
            public void onPageError(int errorCode, String description, String failingUrl) {
                // Only shows the error layout; loadUrl or refresh hides it again before the next
                // attempt.
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
        view.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                view.getProgressBar().setProgress(newProgress);
                // Visible while progress is below 100; at 100 the page is done and the bar is
                // hidden.
                view.getProgressBar().setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
    }

    /**
     * Loads the page, after the config when it is not loaded yet.
     */
    @Override
    public void load() {
        String url = AppConfigCache.get("editor_url");
        if (url != null) {
            loadUrl(url);
            return;
        }
        // Runs only when the cached value is null. On success it reads editor_url from the freshly
        // loaded config map; on failure it logs and shows the error layout.
        AppConfigCache.load(view.getHostActivity())
                .compose(ApiServiceFactory.<Map<String, String>>onMain(view.getErrorReloadLayout()))
                .subscribe(new Action1<Map<String, String>>() {
            @Override
            public void call(Map<String, String> config) {
                loadUrl(config.get("editor_url"));
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("IndexEditorSayPresenterImpl-load-->" + throwable);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadUrl(String url) {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getWebView().loadUrl(url);
    }

    @Override
    public void refresh() {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getWebView().reload();
        // Stops the pull-to-refresh spinner at once instead of waiting for the reload to finish.
        view.getSwipeToLoadLayout().setRefreshing(false);
    }
}
