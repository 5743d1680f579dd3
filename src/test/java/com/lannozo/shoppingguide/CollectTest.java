/*
 * Robolectric tests that drive the favourites tab of the index activity through login, listing,
 * deleting and logout. They also check that the login screen rejects a blank or unknown name.
 * Login goes through the real login activity and the test server. Each test first calls
 * LoginChecker.logout so that it starts logged out.
 */
package com.lannozo.shoppingguide;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.page.index.aindex.IndexActivity;
import com.lannozo.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.lannozo.shoppingguide.page.personal.login.UserLoginActivity;
import com.lannozo.shoppingguide.page.personal.setting.UserSettingActivity;
import com.lannozo.shoppingguide.util.common.LoginChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The favourites page and the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectTest extends ServerTestBase {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds and resumes a fresh login activity, types the name and presses login. The activity is
     * returned so callers can see whether it finished, which is what a successful login does here.
     */
    private static UserLoginActivity login(String name) {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_login_name)).setText(name);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    private static void assertOpensLogin(IndexActivity activity) {
        // getNextStartedActivity takes the intent off the queue, so each check consumes one
        // started activity. A later call returns null unless another activity was started.
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favouritesTabLogsInThenListsAndDeletes() {
        LoginChecker.logout(app);
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        IndexCollectFragment page = null;
        // Keeps the last IndexCollectFragment among the activity's fragments; the rest of the test
        // uses page directly, so it must be found here.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexCollectFragment) {
                page = (IndexCollectFragment) fragment;
            }
        }
        activity.findViewById(R.id.tab_index_collect).performClick();
        waitFor(() -> true);
        // The first visit while logged out both shows the not-logged-in layout and starts the
        // login screen.
        assertEquals(View.VISIBLE, page.getNotLoginLayout().getVisibility());
        assertOpensLogin(activity);
        // a second visit does not open it again; the layout's button does
        activity.findViewById(R.id.tab_index_home).performClick();
        activity.findViewById(R.id.tab_index_collect).performClick();
        waitFor(() -> true);
        assertNull(shadowOf(activity).getNextStartedActivity());
        page.getNotLoginLayout().findViewById(R.id.btn_to_login).performClick();
        assertOpensLogin(activity);

        UserLoginActivity login = login("alice");
        waitFor(login::isFinishing);
        // The index activity is paused and resumed, as when coming back from the login screen,
        // before the list is expected to fill.
        controller.pause().resume();
        RecyclerView list = page.getGoodsListView();
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals(View.GONE, page.getNotLoginLayout().getVisibility());
        assertEquals("6", page.getAllNumView().getText().toString());
        // There are six goods, two of them invalid; after the invalid ones are deleted the counts
        // become 6 - 2 = 4 and 0.
        assertEquals("2", page.getInvalidNumView().getText().toString());

        // manage mode: check the invalid goods (112, 130) and delete them on the server
        page.getCollectManageLayout().performClick();
        waitFor(() -> true);
        assertEquals(View.VISIBLE, page.getCollectDeleteLayout().getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.checkbox_collect_goods).getVisibility());
        page.getInvalidCheckBox().performClick();
        page.getCollectDeleteLayout().performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("4", page.getAllNumView().getText().toString());
        assertEquals("0", page.getInvalidNumView().getText().toString());

        // logged out in the settings, the page again shows what it shows to a logged-out user
        Robolectric.buildActivity(UserSettingActivity.class).setup().get().findViewById(R.id.btn_logout).performClick();
        // Switching away and back makes the tab show itself again after the logout.
        activity.findViewById(R.id.tab_index_home).performClick();
        activity.findViewById(R.id.tab_index_collect).performClick();
        waitFor(() -> true);
        assertEquals(View.VISIBLE, page.getNotLoginLayout().getVisibility());
        // Once logged out, the counters are blank rather than 0 and the list is emptied.
        assertEquals("", page.getAllNumView().getText().toString());
        assertEquals("", page.getInvalidNumView().getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void loginNeedsAKnownName() {
        LoginChecker.logout(app);
        // A name of a single space is rejected with the name hint toast, which is checked at once
        // with no wait.
        UserLoginActivity empty = login(" ");
        assertEquals(app.getString(R.string.login_name_hint), ShadowToast.getTextOfLatestToast());
        UserLoginActivity unknown = login("carol");
        // The unknown name needs the server's answer, so the test waits for that toast before
        // checking that nobody is logged in and that neither screen closed.
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginChecker.isLoggedIn(app));
        assertFalse(empty.isFinishing());
        assertFalse(unknown.isFinishing());
    }
}
