/*
 * Robolectric tests of the category pages inside the home pager. A page lists its goods, sorts
 * them by price and loads a further page at the end of the list. It refreshes back to the first
 * page and opens a goods detail. A failed first load shows an error layout that the reload button
 * clears. Pages are reached through IndexHomeFragment's static view pager.
 */
package com.lannozo.shoppingguide;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lannozo.shoppingguide.model.NormGoodsBean;
import com.lannozo.shoppingguide.page.index.aindex.IndexActivity;
import com.lannozo.shoppingguide.page.index.home.HomeCategoryFragment;
import com.lannozo.shoppingguide.page.index.home.IndexHomeFragment;
import com.lannozo.shoppingguide.ui.adapter.FragmentPagesAdapter;
import com.lannozo.shoppingguide.ui.adapter.GoodsListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * A home category's goods list.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCategoryTest extends ServerTestBase {

    private static IndexActivity start() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> IndexHomeFragment.viewPager.getAdapter() != null);
        return activity;
    }

    private static HomeCategoryFragment page(int i) {
        IndexHomeFragment.viewPager.setCurrentItem(i);
        // Selects the tab, then returns the fragment that the pager's adapter holds at that
        // position.
        return (HomeCategoryFragment) ((FragmentPagesAdapter) IndexHomeFragment.viewPager.getAdapter()).getItem(i);
    }

    @SuppressWarnings("unchecked")
    private static List<String> ids(HomeCategoryFragment page) {
        GoodsListAdapter<NormGoodsBean> adapter = (GoodsListAdapter<NormGoodsBean>) page.getRecyclerView().getAdapter();
        List<String> ids = new ArrayList<>();
        // With no adapter yet, the loop stops at once and returns an empty list, so the waits can
        // poll before the list is set up.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            ids.add(adapter.getItem(i).getId());
        }
        return ids;
    }

    @Test
    public void categoryPageListsSortsPagesAndOpensItsGoods() {
        IndexActivity activity = start();
        HomeCategoryFragment food = page(3);
        waitFor(() -> ids(food).size() == 6);
        assertEquals(Arrays.asList("119", "120", "121", "122", "123", "124"), ids(food));

        HomeCategoryFragment women = page(1);
        waitFor(() -> ids(women).size() == 10);
        assertEquals("101", ids(women).get(0));
        // price, lowest first (sort 2): the 5.9 ones as listed, then 7.9
        ((ViewGroup) women.getOrderByView()).getChildAt(2).performClick();
        waitFor(() -> ids(women).get(0).equals("102"));
        assertEquals(Arrays.asList("102", "104", "105", "108", "111", "103", "107"), ids(women).subList(0, 7));

        RecyclerView list = women.getRecyclerView();
        // Scrolling to the tenth goods and one pixel further reaches the end of the list, which
        // loads one more goods, 110, as the eleventh.
        list.scrollToPosition(9);
        list.scrollBy(0, 1);
        waitFor(() -> ids(women).size() == 11);
        assertEquals("110", ids(women).get(10));

        women.getSwipeLayout().setRefreshing(true);
        // A refresh drops the extra goods and goes back to 10.
        waitFor(() -> !women.getSwipeLayout().isRefreshing() && ids(women).size() == 10);

        list.scrollToPosition(0);
        // The first row is clicked only once its holder is laid out. It is still 102, so the price
        // order survives the refresh.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(server.getBaseUrl() + "goods/102", detail.getDataString());
    }

    @Test
    public void failedLoadShowsErrorLayoutAndReloadLoads() throws Exception {
        start();
        // serverDown comes before page 2 is selected, so its first load fails.
        serverDown();
        HomeCategoryFragment men = page(2);
        waitFor(() -> men.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, men.getLoadingLayout().getVisibility());

        serverUp();
        men.getReloadButton().performClick();
        waitFor(() -> ids(men).size() == 6);
        assertEquals(View.GONE, men.getErrorReloadLayout().getVisibility());
        assertFalse(men.getSwipeLayout().isRefreshing());
    }
}
