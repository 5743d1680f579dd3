/*
 * Robolectric tests of the half-fare activity. Its rounds become tabs, and each tab's page lists
 * that round's goods or shows an empty layout. A failed refresh shows an error layout that the
 * reload button clears. Closing the page clears its static float button. start and shown find the
 * round page on screen at each step.
 */
package com.lannozo.shoppingguide;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.page.mrbj.HalfFareNewActivity;
import com.lannozo.shoppingguide.page.mrbj.HalfFareNewGoodsListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The half-fare page and its rounds.
 */
@RunWith(RobolectricTestRunner.class)
public class HalfFareNewActivityTest extends ServerTestBase {

    /**
     * The page shows the title extra in its title bar.
     */
    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), HalfFareNewActivity.class)
                .putExtra("intent_title", "每日半价");
    }

    private static HalfFareNewActivity start() {
        HalfFareNewActivity activity = Robolectric.buildActivity(HalfFareNewActivity.class, intent()).setup().get();
        // Waits until a visible round page exists and its list has an adapter; shown is called
        // again each time because the visible page may change.
        waitFor(() -> shown(activity) != null && shown(activity).getRecyclerView().getAdapter() != null);
        return activity;
    }

    /** The round page the user sees. */
    private static HalfFareNewGoodsListFragment shown(HalfFareNewActivity activity) {
        // Returns the first fragment whose user-visible hint is set and whose view exists, cast to
        // the round page type, or null while there is none.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.getUserVisibleHint() && page.getView() != null) {
                return (HalfFareNewGoodsListFragment) page;
            }
        }
        return null;
    }

    @Test
    public void showsRoundsAsTabsEachRoundsGoodsAndEmptyRound() {
        HalfFareNewActivity activity = start();
        assertEquals("每日半价", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Three rounds give three tabs, and the second tab carries that round's label.
        assertEquals(3, activity.getTabLayout().getTabCount());
        assertEquals("15点场", activity.getTabLayout().getTab(1).getText().toString());

        RecyclerView list = shown(activity).getRecyclerView();
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("女装连衣裙1号", ((TextView) first.findViewById(R.id.tv_goods_title)).getText().toString());
        first.performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("goods/101"));

        // The third round has no goods, so the test waits for its empty layout and expects an
        // empty list.
        activity.getTabLayout().getTab(2).performClick();
        waitFor(() -> shown(activity).getEmptyLayout().getVisibility() == View.VISIBLE);
        assertEquals(0, shown(activity).getRecyclerView().getAdapter().getItemCount());

        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedRefreshShowsErrorAndReloadRecovers() throws Exception {
        HalfFareNewActivity activity = start();
        HalfFareNewGoodsListFragment page = shown(activity);
        // serverDown is called only after the first load, so the pull is what fails and the
        // refresh is stopped.
        serverDown();
        page.getSwipeLayout().setRefreshing(true);
        waitFor(() -> page.getErrorLayout().getVisibility() == View.VISIBLE);
        assertFalse(page.getSwipeLayout().isRefreshing());

        serverUp();
        // With the server back, reload hides both the error and the loading layouts and lists the
        // round's 3 goods again.
        page.getErrorReloadButton().performClick();
        waitFor(() -> page.getErrorLayout().getVisibility() == View.GONE);
        assertEquals(View.GONE, page.getLoadingLayout().getVisibility());
        assertEquals(3, page.getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void closingThePageLetsGoOfItsFloatButton() {
        // The float button is non-null inside the callback and null after closeWhileLoading
        // returns.
        closeWhileLoading(HalfFareNewActivity.class, intent(), page -> assertNotNull(HalfFareNewActivity.getFloatBtnLayout()));
        assertNull(HalfFareNewActivity.getFloatBtnLayout());
    }
}
