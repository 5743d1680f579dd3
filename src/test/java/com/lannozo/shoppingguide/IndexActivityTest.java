package com.lannozo.shoppingguide;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.cache.category.CurrentCategoryStore;
import com.lannozo.shoppingguide.data.cache.AppConfigCache;
import com.lannozo.shoppingguide.page.index.aindex.IndexActivity;
import com.lannozo.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.lannozo.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.lannozo.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.lannozo.shoppingguide.page.index.home.IndexHomeFragment;
import com.lannozo.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.lannozo.shoppingguide.page.index.personal.IndexPersonalFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest extends ServerTestBase {
    private static final int[] TABS = {R.id.tab_index_home, R.id.tab_index_category, R.id.tab_index_nine,
            R.id.tab_index_editor, R.id.tab_index_collect, R.id.tab_index_personal};
    private static final List<Class<?>> PAGES = Arrays.asList(IndexHomeFragment.class, IndexCategoryPro1Fg.class,
            IndexNineNewFragment.class, IndexEditorSayFragment.class, IndexCollectFragment.class, IndexPersonalFragment.class);

    private static Class<?> shownPage(IndexActivity activity) {
        Class<?> shown = null;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (PAGES.contains(page.getClass()) && page.isVisible()) {
                assertEquals(null, shown);
                shown = page.getClass();
            }
        }
        return shown;
    }

    @Test
    public void startFromPushOpensThePushedCategory() {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class)
                .putExtra("intent_push_category_id", "3");
        Robolectric.buildActivity(IndexActivity.class, push).setup();
        assertEquals("3", CurrentCategoryStore.getCurrentCid());
        waitFor(() -> !IndexActivity.isFromPush && IndexHomeFragment.viewPager.getAdapter() != null);
        // pager: the pick page, then categories 1, 2, 3, 4
        assertEquals(3, IndexHomeFragment.viewPager.getCurrentItem());
    }

    @Test
    public void startsOnHomeAndEachTabShowsOnlyItsPage() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> true);
        assertEquals(IndexHomeFragment.class, shownPage(activity));
        for (int i = 0; i < TABS.length; i++) {
            activity.findViewById(TABS[i]).performClick();
            waitFor(() -> true);
            assertEquals(PAGES.get(i), shownPage(activity));
        }
        assertEquals(server.getBaseUrl() + "page/editor", AppConfigCache.get("editor_url"));
        // the super-category page reported its start when shown and its end when hidden
        assertTrue(StatService.calls.containsAll(Arrays.asList("start:超级分类", "end:超级分类")));
    }
}
