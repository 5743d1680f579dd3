/*
 * Checks the home tab of IndexActivity against the test server. It covers the category tabs and
 * pick page, the title bar's search and footprint links, the float ad, the retry after a failed
 * load, and the drop-down category menu with its back-key handling. start() returns only after the
 * pager has an adapter and the hot keyword is shown in the title, so later checks see a loaded
 * page. Robolectric's shadow records each started intent instead of launching it, and each
 * getNextStartedActivity call takes the oldest one.
 */
package com.lannozo.shoppingguide;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.lannozo.shoppingguide.page.index.aindex.IndexActivity;
import com.lannozo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.lannozo.shoppingguide.page.index.home.HomePickFragment;
import com.lannozo.shoppingguide.page.index.home.IndexHomeFragment;
import com.lannozo.shoppingguide.page.search.GoodsSearchProActivity;
import com.lannozo.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home page: its categories, title, index menu and float ad.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexHomeTest extends ServerTestBase {

    /**
     * Waiting for the adapter alone could let the keyword checks run before the title text is set.
     */
    private static IndexActivity start() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> IndexHomeFragment.viewPager.getAdapter() != null
                && "连衣裙".contentEquals(((TextView) activity.findViewById(R.id.tv_search_keyword)).getText()));
        return activity;
    }

    /**
     * Sends a full press, down then up; the looper idle lets any hide or finish that follows run
     * before the caller checks.
     */
    private static void pressBack(IndexActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void homeShowsKeywordCategoriesAndFloatAdAndOpensSearchAndFootprint() {
        IndexActivity activity = start();
        CustomTabLayout tabs = (CustomTabLayout) activity.findViewById(R.id.custom_smart_text_tab);
        // The pick page at position 0 followed by four categories.
        assertEquals(5, tabs.getTabCount());
        assertEquals("精选", tabs.getTab(0).getText().toString());
        assertEquals("男装", tabs.getTab(2).getText().toString());
        // instantiateItem hands back the fragment for position 0 without scrolling the pager.
        assertTrue(IndexHomeFragment.viewPager.getAdapter().instantiateItem(IndexHomeFragment.viewPager, 0) instanceof HomePickFragment);

        activity.findViewById(R.id.linear_title_search_bac).performClick();
        // Takes the intent recorded for the search click, leaving the footprint click's intent for
        // the next call.
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), search.getComponent().getClassName());
        // The search page receives the hot keyword as a serialized Goods_Search_Hot_New.
        assertEquals("连衣裙", ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getName());
        activity.findViewById(R.id.linear_title_foot).performClick();
        assertEquals(BrowseGoodsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        View ad = activity.findViewById(R.id.drag_float_view_index_ad);
        assertTrue(ad.isShown());
        activity.findViewById(R.id.linear_float_close).performClick();
        // The close button hides the whole draggable ad view, not only its content.
        assertFalse(ad.isShown());
    }

    @Test
    public void failedLoadShowsErrorLayoutWhoseButtonReloads() throws Exception {
        // serverDown points the app at a port whose server was stopped, so the first load fails.
        serverDown();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View error = activity.findViewById(R.id.linear_error_reload);
        waitFor(error::isShown);
        serverUp();
        error.findViewById(R.id.btn_error_reload).performClick();
        // Both must hold: the error layout is hidden and the pager has all five pages.
        waitFor(() -> !error.isShown() && IndexHomeFragment.viewPager.getAdapter().getCount() == 5);
    }

    @Test
    public void menuGridSelectsPagesAndBackClosesIt() {
        IndexActivity activity = start();
        View menu = activity.findViewById(R.id.layout_today_pop);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(menu.isShown());
        GridView grid = (GridView) activity.findViewById(R.id.grid_today_deploy_pop);
        // Grid positions match pager positions, as the click below shows with 3 going to item 3,
        // so grid item 4 is the last of the five pages.
        assertEquals("居家", grid.getAdapter().getItem(4));
        // performItemClick takes a view, a position and an id; no row view is needed to select
        // position 3.
        grid.performItemClick(null, 3, 3);
        // A second of looper time lets the page change and the menu close before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, IndexHomeFragment.viewPager.getCurrentItem());
        assertFalse(menu.isShown());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        // The first back press only closes the open menu and must not finish the activity; the
        // second press finishes it.
        pressBack(activity);
        assertFalse(menu.isShown());
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }
}
