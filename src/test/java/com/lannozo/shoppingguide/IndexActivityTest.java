/*
 * Drives IndexActivity under Robolectric against the server started by ServerTestBase. It covers
 * three cases: a start whose intent carries a pushed category id, a walk across the six bottom
 * tabs, and a close while requests are held back. TABS and PAGES are parallel, so the tab at index
 * i must bring up the page class at index i. shownPage finds which of those classes is visible in
 * the activity's fragment manager. Static fields of the app are read directly, so each check
 * depends on the app having set them before the wait ends.
 */
package com.lannozo.shoppingguide;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.os.Looper;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.cache.category.CurrentCategoryStore;
import com.lannozo.shoppingguide.data.cache.AppConfigCache;
import com.lannozo.shoppingguide.page.index.aindex.IndexActivity;
import com.lannozo.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.lannozo.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.lannozo.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.lannozo.shoppingguide.page.index.home.HomePickFragment;
import com.lannozo.shoppingguide.page.index.home.IndexHomeFragment;
import com.lannozo.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.lannozo.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.lannozo.shoppingguide.ui.adapter.FragmentPagesAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the tab bar over the six pages, and a start from a push.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest extends ServerTestBase {
    /**
     * Tab ids in the same order as PAGES; the loop in startsOnHomeAndEachTabShowsOnlyItsPage pairs
     * the two by index.
     */
    private static final int[] TABS = {R.id.tab_index_home, R.id.tab_index_category, R.id.tab_index_nine,
            R.id.tab_index_editor, R.id.tab_index_collect, R.id.tab_index_personal};
    /**
     * Kept as a List so contains() can test whether any fragment's class is one of the six pages.
     */
    private static final List<Class<?>> PAGES = Arrays.asList(IndexHomeFragment.class, IndexCategoryPro1Fg.class,
            IndexNineNewFragment.class, IndexEditorSayFragment.class, IndexCollectFragment.class, IndexPersonalFragment.class);

    /**
     * Returns the class of the visible page, or null when none of the six is visible; fragments of
     * any other class are skipped.
     */
    private static Class<?> shownPage(IndexActivity activity) {
        Class<?> shown = null;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (PAGES.contains(page.getClass()) && page.isVisible()) {
                // A second visible page fails here, so each tab switch must hide the page it
                // leaves.
                assertEquals(null, shown);
                shown = page.getClass();
            }
        }
        return shown;
    }

    @Test
    public void startFromPushOpensThePushedCategoryAndThePickPageLoadsWhenShownAgain() throws Exception {
        // Category id "2" is passed as a string extra, the same form CurrentCategoryStore is
        // checked against below.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class)
                .putExtra("intent_push_category_id", "2");
        // the first load fails, so the pager is laid out before the categories come
        serverDown();
        // setup() runs create, start and resume, so the pushed id is already stored even though
        // the category load fails.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, push).setup().get();
        assertEquals("2", CurrentCategoryStore.getCurrentCid());
        View error = activity.findViewById(R.id.linear_error_reload);
        // The error layout must be showing before the retry button can be pressed.
        waitFor(error::isShown);
        serverUp();
        error.findViewById(R.id.btn_error_reload).performClick();
        // Waits until the push flag has been cleared and the retried load has given the pager an
        // adapter. With the pick page at item 0 and category 1 at item 1, category id 2 lands on
        // item 2.
        waitFor(() -> !IndexActivity.isFromPush && IndexHomeFragment.viewPager.getAdapter() != null);
        // pager: the pick page, then categories 1, 2, 3, 4
        assertEquals(2, IndexHomeFragment.viewPager.getCurrentItem());
        // the scroll ends and the pick page's view goes while its request is out; its answer is dropped
        HomePickFragment pick = (HomePickFragment) ((FragmentPagesAdapter) IndexHomeFragment.viewPager.getAdapter()).getItem(0);
        // A second of looper time lets the pager settle on item 2, two items from the pick page at
        // 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(pick.getView());
        // A second of wall-clock time passes while the looper keeps idling, so the pick page's
        // pending answer arrives after its view is gone. Any crash from it is reported by noCrash.
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
        // Scrolling back without animation gives the pick page a view again; the wait needs its
        // list filled with 10 items.
        IndexHomeFragment.viewPager.setCurrentItem(0, false);
        waitFor(() -> pick.getView() != null && pick.getRecyclerView().getAdapter().getItemCount() == 10);
    }

    @Test
    public void startsOnHomeAndEachTabShowsOnlyItsPage() {
        // No push extra, so the start is the plain one.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // A condition that is already true makes waitFor idle the main looper once, running
        // pending fragment transactions before the check.
        waitFor(() -> true);
        assertEquals(IndexHomeFragment.class, shownPage(activity));
        for (int i = 0; i < TABS.length; i++) {
            activity.findViewById(TABS[i]).performClick();
            waitFor(() -> true);
            assertEquals(PAGES.get(i), shownPage(activity));
        }
        // The server's port is picked at start, so the expected editor address is built from its
        // base URL rather than written out.
        assertEquals(server.getBaseUrl() + "page/editor", AppConfigCache.get("editor_url"));
        // the super-category page reported its start when shown and its end when hidden
        assertTrue(StatService.calls.containsAll(Arrays.asList("start:超级分类", "end:超级分类")));
    }

    /**
     * closeWhileLoading holds back every request on the IO scheduler until the activity is
     * destroyed.
     */
    @Test
    public void closingTheAppWhileItsPagesLoadDropsTheirAnswers() {
        // the home, super-category and 9.9 answers come after the pages' views are gone: no crash
        closeWhileLoading(IndexActivity.class, null, app -> {
            // Both clicks run on the live activity before pause, stop and destroy, so these pages
            // also have requests pending when it closes.
            app.findViewById(R.id.tab_index_category).performClick();
            app.findViewById(R.id.tab_index_nine).performClick();
        });
    }
}
