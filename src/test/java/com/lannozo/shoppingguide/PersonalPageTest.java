/*
 * Checks the me tab and the settings page against the test server. It covers the logged-out and
 * logged-in views, logout through the settings, the rows that open web addresses, footprint and
 * share, the version rows, and the favorite shortcut. openMePage waits until the cached config
 * points at this server before switching tabs, since the rows' links come from that config. Login
 * is set up by fetching a token from the server's login call and saving it with LoginChecker. The
 * me page's controller is paused and resumed around the settings page, and the me page is checked
 * after it resumes.
 */
package com.lannozo.shoppingguide;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.data.cache.AppConfigCache;
import com.lannozo.shoppingguide.net.ApiParamCodec;
import com.lannozo.shoppingguide.net.ApiServiceFactory;
import com.lannozo.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.lannozo.shoppingguide.page.index.aindex.IndexActivity;
import com.lannozo.shoppingguide.page.personal.login.UserLoginActivity;
import com.lannozo.shoppingguide.page.personal.setting.UserSettingActivity;
import com.lannozo.shoppingguide.util.common.LoginChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The me page and the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalPageTest extends ServerTestBase {

    /** IndexActivity with the config of this server loaded, on the me tab. */
    private static ActivityController<IndexActivity> openMePage() {
        // The controller is returned, not only the activity, so a caller can pause and resume the
        // me page.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        // String.valueOf turns a missing entry into the text "null", which fails startsWith
        // instead of throwing.
        waitFor(() -> String.valueOf(AppConfigCache.get("help_url")).startsWith(server.getBaseUrl()));
        controller.get().findViewById(R.id.tab_index_personal).performClick();
        // Idles the looper once so the tab switch is carried out.
        waitFor(() -> true);
        return controller;
    }

    /**
     * Returns the text of the TextView with that id; the cast throws if the id names another kind
     * of view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    /**
     * Returns null when the click started no activity, which the pro update row relies on.
     */
    private static Intent clickRow(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loggedOutShowsLoginTextAndOpensLoginOnce() {
        IndexActivity activity = openMePage().get();
        assertTrue(shown(activity, R.id.tv_personal_login_register));
        assertFalse(shown(activity, R.id.tv_personal_user_name));
        assertFalse(shown(activity, R.id.linear_personal_save_money_base));
        // Opening the me tab while logged out starts the login screen at once.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Leaving and coming back must start nothing more, so the login screen opens only the
        // first time.
        activity.findViewById(R.id.tab_index_home).performClick();
        activity.findViewById(R.id.tab_index_personal).performClick();
        waitFor(() -> true);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loggedInShowsUserAndSettingsLogsOut() {
        // A plain activity serves as the Context for building the request and storing the token.
        Activity context = Robolectric.setupActivity(Activity.class);
        // toBlocking().first() waits for the RxJava answer on this thread; the token is read from
        // the data map of the login answer for "alice".
        String token = ApiServiceFactory.create().getMap(ApiParamCodec.params(context, "user/login", "name", "alice"))
                .toBlocking().first().getData().get("token");
        // The token is saved before openMePage, so the me page shows the logged-in state from its
        // first load.
        LoginChecker.saveToken(context, token);
        ActivityController<IndexActivity> controller = openMePage();
        IndexActivity activity = controller.get();
        // The user's name comes from a load, so it is waited for.
        waitFor(() -> text(activity, R.id.tv_personal_user_name).equals("alice"));
        assertEquals("¥128.5", text(activity, R.id.tv_personal_save_money_value));
        assertTrue(shown(activity, R.id.linear_personal_save_money_base));
        assertFalse(shown(activity, R.id.tv_personal_login_register));

        Intent settings = clickRow(activity, R.id.linear_personal_to_setting);
        assertEquals(UserSettingActivity.class.getName(), settings.getComponent().getClassName());
        // The me page is paused while the settings page runs, as it would be behind a started
        // activity.
        controller.pause();
        UserSettingActivity setting = Robolectric.buildActivity(UserSettingActivity.class, settings).setup().get();
        setting.findViewById(R.id.btn_logout).performClick();
        // Logging out finishes the settings page and clears the saved login.
        assertTrue(setting.isFinishing());
        assertFalse(LoginChecker.isLoggedIn(context));
        // Resuming shows the login text again without any new tab click.
        controller.resume();
        assertTrue(shown(activity, R.id.tv_personal_login_register));
        assertFalse(shown(activity, R.id.tv_personal_user_name));
        // logged out, the settings offer no log out
        UserSettingActivity again = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        // A fresh settings page, started with no intent while logged out, has no visible logout
        // button.
        assertFalse(shown(again, R.id.btn_logout));
    }

    @Test
    public void rowsOpenTheirPagesAndVersionRowsTellUpdates() {
        IndexActivity activity = openMePage().get();
        shadowOf(activity).getNextStartedActivity(); // the login screen
        String base = server.getBaseUrl();
        // rows and pages are parallel: the row at index i opens base + "page/" + pages[i].
        int[] rows = {R.id.linear_personal_suggestion, R.id.linear_personal_service, R.id.linear_personal_about_us,
                R.id.linear_personal_help, R.id.linear_to_my_car, R.id.linear_to_my_order};
        String[] pages = {"suggestion", "service", "about", "help", "cart", "orders"};
        for (int i = 0; i < rows.length; i++) {
            Intent link = clickRow(activity, rows[i]);
            // Each row opens its address through a VIEW intent rather than an activity of the app.
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(base + "page/" + pages[i], link.getDataString());
        }
        assertEquals(BrowseGoodsActivity.class.getName(),
                clickRow(activity, R.id.linear_personal_foot).getComponent().getClassName());
        Intent share = clickRow(activity, R.id.linear_personal_share);
        // Share starts a chooser that wraps the intent carrying the text; that inner intent is
        // read from EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("省钱导购：领券购物更省钱 " + base + "page/share", send.getStringExtra(Intent.EXTRA_TEXT));

        // the config names a newer old version (1.1) and the running pro version (1.0)
        assertEquals("1.0", text(activity, R.id.tv_personal_version_name_old));
        // The old row announces the newer 1.1 and its notes, while the pro row's texts stay empty
        // because it is current.
        assertEquals("新版本1.1", text(activity, R.id.tv_personal_version_name_remind_old));
        assertEquals("新增足迹和收藏", text(activity, R.id.tv_personal_version_name_notification_old));
        assertEquals("", text(activity, R.id.tv_personal_version_name_remind_pro));
        assertEquals("", text(activity, R.id.tv_personal_version_name_notification_pro));
        // Clicking the old update row opens the app_old address and shows a download status naming
        // 1.1.
        assertEquals(base + "page/app_old", clickRow(activity, R.id.linear_personal_update_old).getDataString());
        assertEquals("正在下载新版本1.1", text(activity, R.id.tv_personal_app_update_download_status));
        assertTrue(shown(activity, R.id.linear_download_status));
        // When already current, the pro row starts nothing and only changes the status text.
        assertNull(clickRow(activity, R.id.linear_personal_update_pro));
        assertEquals("已是最新版本", text(activity, R.id.tv_personal_app_update_download_status));

        activity.findViewById(R.id.linear_personal_favorite).performClick();
        waitFor(() -> true);
        // The favorite row switches the bottom bar to the collect tab, checked through its
        // selected state.
        assertTrue(activity.findViewById(R.id.tab_index_collect).isSelected());
    }
}
