/*
 * Robolectric tests of browse history. Opening goods details through GoodsDetailNavigator adds
 * them to it, and the footprint screen lists them newest first or shows its empty state. The
 * footprint preferences are wiped before each test so history starts empty.
 */
package com.lannozo.shoppingguide;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.model.IntentGoodsDetailBean;
import com.lannozo.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.lannozo.shoppingguide.page.index.aindex.IndexActivity;
import com.lannozo.shoppingguide.ui.adapter.GoodsListAdapter;
import com.lannozo.shoppingguide.util.intent.GoodsDetailNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Goods details and the footprint of goods browsed.
 */
@RunWith(RobolectricTestRunner.class)
public class FootprintTest extends ServerTestBase {

    @Before
    public void emptyHistory() {
        // commit writes synchronously, so the cleared history is in place before the test builds
        // any activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("footprint", 0).edit().clear().commit();
    }

    /**
     * Starts the detail for a bean that carries only the id and checks the data of the started
     * intent; for example, id 105 gives the server base plus goods/105. Taking that intent off the
     * queue also leaves the footprint screen's intent as the next one.
     */
    private static void openDetail(IndexActivity activity, String id) {
        IntentGoodsDetailBean goods = new IntentGoodsDetailBean();
        goods.setId(id);
        GoodsDetailNavigator.toGoodsDetail(activity, goods);
        assertEquals(server.getBaseUrl() + "goods/" + id, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void footprintButtonListsOpenedGoodsLastFirst() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> true);
        openDetail(activity, "105");
        // 105 is opened before 112, so the list below expects 112 at position 0.
        openDetail(activity, "112");
        activity.findViewById(R.id.linear_title_foot).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowseGoodsActivity.class.getName(), started.getComponent().getClassName());

        BrowseGoodsActivity browse = Robolectric.buildActivity(BrowseGoodsActivity.class, started).setup().get();
        RecyclerView list = browse.findViewById(R.id.recycler_browse_goods);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        GoodsListAdapter<?> adapter = (GoodsListAdapter<?>) list.getAdapter();
        assertEquals("112", adapter.getItem(0).getId());
        assertEquals("105", adapter.getItem(1).getId());
        assertEquals(View.GONE, browse.findViewById(R.id.tv_browse_empty).getVisibility());
    }

    @Test
    public void emptyHistoryShowsEmptyStateAndBackCloses() {
        // Built with no intent and an empty history, the screen shows its empty-state text at
        // once.
        BrowseGoodsActivity browse = Robolectric.buildActivity(BrowseGoodsActivity.class).setup().get();
        assertEquals(View.VISIBLE, browse.findViewById(R.id.tv_browse_empty).getVisibility());
        browse.findViewById(R.id.linear_left_back).performClick();
        assertTrue(browse.isFinishing());
    }
}
