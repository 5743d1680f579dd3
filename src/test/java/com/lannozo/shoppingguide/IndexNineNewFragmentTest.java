/*
 * Checks the 9.9 tab against the test server. It covers the category tabs, the navigation row and
 * where each of its items leads, and the first tab's goods at 9.9 or less. It also checks the
 * retry after a failed load, and that pull-to-refresh is refused unless the app bar is fully
 * expanded. openNinePage reaches the page through the bottom tab, and waitForLoaded polls until
 * both the goods list and the navigation row have content. The static appBarLayout and
 * verticalOffset of IndexNineNewFragment are driven and read directly.
 */
package com.lannozo.shoppingguide;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.lannozo.shoppingguide.page.index.aindex.IndexActivity;
import com.lannozo.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.lannozo.shoppingguide.page.mrbj.HalfFareNewActivity;
import com.lannozo.shoppingguide.ui.adapter.FragmentPagesAdapter;
import com.lannozo.shoppingguide.ui.adapter.GoodsListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 9.9 page.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest extends ServerTestBase {

    /**
     * Takes the fragment at index 2 of the activity's fragment manager; the cast throws unless the
     * pages were added in tab order.
     */
    private static IndexNineNewFragment openNinePage() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tab_index_nine).performClick();
        waitFor(() -> true);
        // No wait for content here; callers either wait for the load or for the error layout.
        return (IndexNineNewFragment) activity.getSupportFragmentManager().getFragments().get(2);
    }

    /**
     * Returns null at each missing step, such as no pager adapter yet or no view for the first
     * tab's fragment, so it can be polled before the load ends.
     */
    private static GoodsListAdapter<?> firstTabGoods(IndexNineNewFragment page) {
        PagerAdapter pages = page.getViewPager().getAdapter();
        View list = pages == null ? null : ((FragmentPagesAdapter) pages).getItem(0).getView();
        // The first tab's fragment view is itself the RecyclerView of goods.
        return list == null ? null : (GoodsListAdapter<?>) ((RecyclerView) list).getAdapter();
    }

    private static void waitForLoaded(IndexNineNewFragment page) {
        // getChildCount counts laid-out rows, so this also waits for the navigation row to be laid
        // out, not only filled.
        waitFor(() -> firstTabGoods(page) != null && firstTabGoods(page).getItemCount() > 0
                && page.getNavigationRecycler().getChildCount() > 0);
    }

    @Test
    public void ninePageShowsNavigationTabsAndFirstTabGoods() {
        IndexNineNewFragment page = openNinePage();
        waitForLoaded(page);
        // Once loaded, the loading layout is gone rather than invisible.
        assertEquals(View.GONE, page.getLoadingLayout().getVisibility());
        String[] tabs = {"全部", "女装", "男装", "居家"};
        assertEquals(tabs.length, page.getTabLayout().getTabCount());
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(tabs[i], page.getTabLayout().getTab(i).getText().toString());
        }
        RecyclerView navigation = page.getNavigationRecycler();
        // Three navigation items, whose clicks below lead to the half-fare page, a web address and
        // a keyword search.
        assertEquals(3, navigation.getAdapter().getItemCount());
        assertEquals("每日半价", ((TextView) navigation.getChildAt(0).findViewById(R.id.tv_nine_navigation_name)).getText().toString());
        // the navigation items follow their jumps: the half-fare page, a web page, a keyword
        ShadowActivity activity = shadowOf(page.getActivity());
        navigation.getChildAt(0).performClick();
        // The recorded intent starts the half-fare page for real, so its title and tabs come from
        // exactly what the item sent.
        HalfFareNewActivity halfFare = Robolectric.buildActivity(HalfFareNewActivity.class, activity.getNextStartedActivity()).setup().get();
        assertEquals("每日半价", ((TextView) halfFare.findViewById(R.id.tv_title)).getText().toString());
        // The half-fare tabs come from a separate load, so they are waited for.
        waitFor(() -> halfFare.getTabLayout().getTabCount() == 3);
        navigation.getChildAt(1).performClick();
        // The web item's address sits under the server's base URL, whose port changes each run.
        assertEquals(server.getBaseUrl() + "page/sale", activity.getNextStartedActivity().getDataString());
        navigation.getChildAt(2).performClick();
        assertEquals("零食", ((Goods_Search_Hot_New) activity.getNextStartedActivity()
                .getSerializableExtra("intent_search_data_from")).getName());
        // "all" has 13 goods at 9.9 or less: the first page holds 10 of them
        GoodsListAdapter<?> goods = firstTabGoods(page);
        // Of the 13 cheap goods, the 3 left over would need a next page, which this test never
        // requests.
        assertEquals(10, goods.getItemCount());
        for (int i = 0; i < goods.getItemCount(); i++) {
            // The bound is inclusive: a price of exactly 9.9 passes.
            assertTrue(goods.getItem(i).getPrice() <= 9.9f);
        }
    }

    @Test
    public void failedLoadShowsErrorLayoutAndItsButtonReloads() throws Exception {
        serverDown();
        IndexNineNewFragment page = openNinePage();
        // The loading layout is hidden once the error layout shows, as the next check confirms.
        waitFor(() -> page.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.getLoadingLayout().getVisibility());
        serverUp();
        page.getErrorReloadButton().performClick();
        waitForLoaded(page);
        assertEquals(View.GONE, page.getErrorReloadLayout().getVisibility());
        // After the retry the same four tabs as in a normal load appear.
        assertEquals(4, page.getTabLayout().getTabCount());
    }

    @Test
    public void refreshIsRefusedWhileAppBarIsCollapsed() {
        IndexNineNewFragment page = openNinePage();
        waitForLoaded(page);
        PagerAdapter loaded = page.getViewPager().getAdapter();
        SwipeToLoadLayout swipe = page.getSwipeLayout();
        // Collapses without animation so the offset listener can report a negative offset.
        IndexNineNewFragment.appBarLayout.setExpanded(false, false);
        // Waiting for the offset is needed before the refresh attempt; with the bar still at 0 the
        // refresh would be allowed.
        waitFor(() -> IndexNineNewFragment.verticalOffset < 0);
        swipe.setRefreshing(true);
        // Checked with no looper idle in between, so the refusal happens inside setRefreshing
        // itself.
        assertFalse(swipe.isRefreshing());
        // Expanding back gives an offset of 0, which allows the refresh below.
        IndexNineNewFragment.appBarLayout.setExpanded(true, false);
        waitFor(() -> IndexNineNewFragment.verticalOffset == 0);
        swipe.setRefreshing(true);
        assertTrue(swipe.isRefreshing());
        // The refresh reloads the page, and it ends when the answer arrives.
        waitFor(() -> !swipe.isRefreshing());
        // A reload installs a new pager adapter, so identity, not content, shows that the data was
        // fetched again.
        assertNotSame(loaded, page.getViewPager().getAdapter());
    }
}
