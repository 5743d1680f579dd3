/*
 * Robolectric tests of the editor tab's web page. The page loads the configured URL and shows load
 * progress. It shows an error layout when a load fails or the config cannot be fetched, and
 * recovers through the reload button or a pull. Its web view is released when the app is closed
 * mid-load. Before each test the cached app config is emptied, so the page has to fetch it from
 * the test server.
 */
package com.lannozo.shoppingguide;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.data.cache.AppConfigCache;
import com.lannozo.shoppingguide.page.index.aindex.IndexActivity;
import com.lannozo.shoppingguide.page.index.editor.IndexEditorSayFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The editor says page.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorSayTest extends ServerTestBase {
    private View page;
    private WebView web;
    private String url;

    @Before
    public void configNotLoaded() throws Exception {
        // The static config field is reached by reflection and replaced with an empty map; url is
        // the address the page is then expected to load.
        Field config = AppConfigCache.class.getDeclaredField("config");
        config.setAccessible(true);
        config.set(null, new HashMap<String, String>());
        url = server.getBaseUrl() + "page/editor";
    }

    private void openEditorTab() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tab_index_editor).performClick();
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexEditorSayFragment) {
                page = ((IndexEditorSayFragment) fragment).getView();
            }
        }
        // The web view is the swipe layout's target view.
        web = page.findViewById(R.id.swipe_target);
    }

    private void reloadLoadsPageAgain() {
        // Loading about:blank first moves the last loaded URL off url, so the wait below passes
        // only if the reload button loaded url again.
        web.loadUrl("about:blank");
        page.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> url.equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(View.GONE, page.findViewById(R.id.linear_error_reload).getVisibility());
    }

    @Test
    public void editorTabLoadsConfiguredPageShowsProgressErrorAndRefreshes() {
        openEditorTab();
        waitFor(() -> url.equals(shadowOf(web).getLastLoadedUrl()));

        ProgressBar bar = page.findViewById(R.id.progress_webview_editor_say);
        // The chrome client is called directly: progress 40 shows the bar at 40, and 100 hides it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());

        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_error_reload).getVisibility());
        reloadLoadsPageAgain();

        // after another failed load, a pull reloads the page without the error layout
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        SwipeToLoadLayout swipe = page.findViewById(R.id.swipeToLoadLayout);
        // Starting a refresh calls reload on the web view once and ends the refresh straight away,
        // with no wait.
        swipe.setRefreshing(true);
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertFalse(swipe.isRefreshing());
        assertEquals(View.GONE, page.findViewById(R.id.linear_error_reload).getVisibility());
    }

    @Test
    public void failedConfigShowsErrorLayoutAndReloadLoadsPage() throws Exception {
        serverDown();
        // The finally brings the server back even if the wait fails, so the reload below and later
        // tests have a server.
        try {
            openEditorTab();
            waitFor(() -> page.findViewById(R.id.linear_error_reload).getVisibility() == View.VISIBLE);
        } finally {
            serverUp();
        }
        reloadLoadsPageAgain();
    }

    @Test
    public void closingTheAppBeforeTheConfigComesDropsItAndLetsGoOfTheWebView() {
        // A one-slot array lets the lambda hand out the fragment it finds at index 3 of the
        // activity's fragments. After closeWhileLoading returns, that fragment's web view is null.
        IndexEditorSayFragment[] editor = new IndexEditorSayFragment[1];
        closeWhileLoading(IndexActivity.class, null,
                app -> editor[0] = (IndexEditorSayFragment) app.getSupportFragmentManager().getFragments().get(3));
        assertNull(editor[0].getWebView());
    }
}
