/*
 * Checks the super category tab against the test server. It covers the five first-level
 * categories, shown as vertical tabs over a vertical pager, and the item types listed on each
 * category's page. It also checks what a sub-class and a banner open, the search page reached from
 * a keyword, the search box, and the retry after a failed load. itemTypes turns a page's list into
 * a string of view-type codes, so a whole page's layout is compared in one assertion. Several
 * views are found by climbing parents from the tab layout, so those lookups depend on how the
 * layout is nested.
 */
package com.lannozo.shoppingguide;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.data.cache.SearchKeywordCache;
import com.lannozo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.lannozo.shoppingguide.page.index.aindex.IndexActivity;
import com.lannozo.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.lannozo.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.lannozo.shoppingguide.page.search.GoodsSearchProActivity;
import com.lannozo.shoppingguide.ui.adapter.GoodsListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The super category page.
 */
@RunWith(RobolectricTestRunner.class)
public class SuperCategoryTest extends ServerTestBase {

    /** The item types of the category page at the position: 4 heading, 2 banner, 1 sub-class. */
    private static String itemTypes(VerticalViewPager pager, int position) {
        // The page fragment's view is itself the RecyclerView of items.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        RecyclerView items = (RecyclerView) page.getView();
        StringBuilder types = new StringBuilder();
        // Each type is appended as its decimal digits, so with the types 4, 2 and 1 each item
        // gives one character.
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            types.append(items.getAdapter().getItemViewType(i));
        }
        return types.toString();
    }

    @Test
    public void categoriesShowAsTabsAndPagesThatFollowTheirJumps() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tab_index_category).performClick();
        VerticalTabLayout tabs = (VerticalTabLayout) activity.findViewById(R.id.tab_layout_category_level1);
        VerticalViewPager pager = (VerticalViewPager) activity.findViewById(R.id.vertical_viewpager_category_level1);
        waitFor(() -> tabs.getTabCount() == 5 && pager.getAdapter().getCount() == 5);
        assertEquals("男装", tabs.getTabAt(1).getText().toString());
        // "42111" traces as a heading, a banner, then three sub-classes.
        assertEquals("42111", itemTypes(pager, 0));
        // 男装 has no banner; the last category has no name, so no heading
        tabs.getTabAt(1).performClick();
        waitFor(() -> pager.getCurrentItem() == 1);
        // "411" is a heading and two sub-classes, with no banner.
        assertEquals("411", itemTypes(pager, 1));
        tabs.getTabAt(4).performClick();
        waitFor(() -> pager.getCurrentItem() == 4);
        // "21" is a banner at position 0 and one sub-class at position 1; both are clicked below.
        assertEquals("21", itemTypes(pager, 4));

        // a sub-class with a keyword opens the search for it; a banner with a link opens the link
        RecyclerView items = (RecyclerView) ((Fragment) pager.getAdapter().instantiateItem(pager, 4)).getView();
        // Position 1 is the sub-class, whose keyword opens the search page.
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), search.getComponent().getClassName());
        // the search page opens on the keyword's goods and records it
        GoodsSearchProActivity results = Robolectric.buildActivity(GoodsSearchProActivity.class, search).setup().get();
        RecyclerView found = (RecyclerView) results.findViewById(R.id.recycler_search_result);
        // The results come from a load, so the wait needs exactly the two goods for that keyword.
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 2);
        assertEquals("居家毛巾2号", ((GoodsListAdapter<?>) found.getAdapter()).getItem(0).getTitle());
        // The newest entry in the search history is the keyword just searched.
        assertEquals("毛巾", SearchKeywordCache.getHistory(results).get(0));
        // Position 0 is the banner, which opens its link under the server's base URL.
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(server.getBaseUrl() + "page/sale", shadowOf(activity).getNextStartedActivity().getDataString());

        // the search box offers the hot keyword
        View searchBox = ((View) tabs.getParent().getParent().getParent()).findViewById(R.id.linear_title_search_bac);
        searchBox.performClick();
        assertEquals("连衣裙", ((Goods_Search_Hot_New) shadowOf(activity).getNextStartedActivity()
                .getSerializableExtra("intent_search_data_from")).getName());
    }

    @Test
    public void failedLoadShowsRetryThatLoads() throws Exception {
        serverDown();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tab_index_category).performClick();
        VerticalTabLayout tabs = (VerticalTabLayout) activity.findViewById(R.id.tab_layout_category_level1);
        // Climbing two parents from the tab layout reaches the view that holds the error layout.
        View retry = ((View) tabs.getParent().getParent()).findViewById(R.id.linear_error_reload);
        waitFor(retry::isShown);
        serverUp();
        retry.findViewById(R.id.btn_error_reload).performClick();
        // Five tabs after the retry show that the categories loaded.
        waitFor(() -> tabs.getTabCount() == 5);
        assertFalse(retry.isShown());
        // After the retry the error layout is hidden and the category content is shown in its
        // place.
        assertTrue(activity.findViewById(R.id.linear_category_base).isShown());
    }
}
