/*
 * Robolectric tests of the search activity, built on ServerTestBase. Each test seeds the search
 * history, then builds the activity with the hot-search cache's current word as its intent extra.
 * It then drives the keyword box, the tags and the buttons, and checks the tags shown, the related
 * words, the result titles, the stored history and the next started activity. setUp has to fill
 * the hot-search cache before start runs, because the extra is read from that cache. Search-screen
 * views are reached through the activity's first fragment, while the pager and the result list are
 * found on the activity itself.
 */
package com.lannozo.shoppingguide.page.search;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.ServerTestBase;
import com.lannozo.shoppingguide.data.cache.SearchKeywordCache;
import com.lannozo.shoppingguide.page.index.home.data.HotSearchCache;
import com.lannozo.shoppingguide.ui.adapter.GoodsListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search page.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchProActivityTest extends ServerTestBase {
    private GoodsSearchProActivity activity;

    @Before
    public void setUp() {
        // Clears any keyword left behind by an earlier test, so each test starts from the same
        // state.
        SearchKeywordCache.setLastKeyword("");
        // A fresh empty list means the wait below can only pass once this test's load has filled
        // it, not on data left from a previous test.
        HotSearchCache.hotSearchList = new ArrayList<>();
        HotSearchCache.load(RuntimeEnvironment.getApplication()).subscribe();
        waitFor(() -> !HotSearchCache.hotSearchList.isEmpty());
    }

    private void start() {
        // This reads the hot-search cache, so it must run after setUp's wait has seen the list
        // filled.
        Intent intent = new Intent().putExtra("intent_search_data_from", HotSearchCache.getSearchWord());
        activity = Robolectric.buildActivity(GoodsSearchProActivity.class, intent).setup().get();
    }

    /**
     * The search-page views live inside the first fragment's view. This throws if no fragment is
     * attached yet or if its view has not been created.
     */
    private View dtk(int id) {
        return activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(id);
    }

    /**
     * Every child must be a TextView or the cast throws. The list keeps child order, and the
     * assertions compare that order exactly.
     */
    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private List<String> resultTitles() {
        // Titles come from the adapter in adapter order, so they include items that are not yet
        // laid out as child views.
        GoodsListAdapter<?> adapter = (GoodsListAdapter<?>) ((RecyclerView) activity.findViewById(R.id.recycler_search_result)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            titles.add(adapter.getItem(i).getTitle());
        }
        return titles;
    }

    @Test
    public void showsWordsAndRelatedWordsAndSearchesTypedKeyword() {
        // 零食 is added before 衬衫, and the history tags are expected newest first, so 衬衫 leads.
        SearchKeywordCache.addHistory(RuntimeEnvironment.getApplication(), "零食");
        SearchKeywordCache.addHistory(RuntimeEnvironment.getApplication(), "衬衫");
        start();
        ViewGroup hot = (ViewGroup) dtk(R.id.flowlayout_search_hot);
        ViewGroup categories = (ViewGroup) dtk(R.id.flowlayout_search_category);
        waitFor(() -> hot.getChildCount() > 0 && categories.getChildCount() > 0);
        assertEquals(Arrays.asList("连衣裙", "零食", "衬衫", "收纳"), texts(hot));
        assertEquals(Arrays.asList("女装", "男装", "美食", "居家"), texts(categories));
        assertEquals(Arrays.asList("衬衫", "零食"), texts((ViewGroup) dtk(R.id.flowlayout_search_history)));
        EditText box = (EditText) dtk(R.id.edt_search_keyword);
        assertEquals("春季新款连衣裙", box.getHint().toString());

        box.setText("半身裙");
        ListView related = (ListView) dtk(R.id.list_relative_search_word);
        waitFor(() -> related.getAdapter() != null && related.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, dtk(R.id.layout_search_word_relative).getVisibility());
        // the goods no longer on sale (女装半身裙12号) is not offered
        assertEquals(3, related.getAdapter().getCount());
        assertEquals("女装半身裙9号", related.getAdapter().getItem(2));

        // The trailing space is not kept: the history checked below holds 连衣裙 without it, placed
        // ahead of the two older entries.
        box.setText("连衣裙 ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Pager page 1 is the result page; the blank-keyword test expects the pager to stay at 0.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        waitFor(() -> !resultTitles().isEmpty());
        assertEquals(Arrays.asList("女装连衣裙1号", "女装连衣裙4号", "女装连衣裙7号", "女装连衣裙10号"), resultTitles());
        assertEquals(Arrays.asList("连衣裙", "衬衫", "零食"), SearchKeywordCache.getHistory(activity));
        assertEquals(Arrays.asList("连衣裙", "衬衫", "零食"), texts((ViewGroup) dtk(R.id.flowlayout_search_history)));
        RecyclerView results = (RecyclerView) activity.findViewById(R.id.recycler_search_result);
        waitFor(() -> results.getChildCount() > 0);
        // A click on the first result row must start an activity whose data URL ends with
        // goods/101.
        results.getChildAt(0).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("goods/101"));
    }

    @Test
    public void emptyKeywordDoesNotSearchAndClearEmptiesHistory() {
        SearchKeywordCache.addHistory(RuntimeEnvironment.getApplication(), "零食");
        start();
        EditText box = (EditText) dtk(R.id.edt_search_keyword);
        // A keyword of only spaces counts as empty, so neither the IME search action nor the
        // search icon below may switch the pager or add to the history.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        dtk(R.id.linear_right_icon_search).performClick();
        waitFor(() -> true);
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(Arrays.asList("零食"), SearchKeywordCache.getHistory(activity));

        // Clearing must empty both the stored history and the tag view, and must hide the history
        // block.
        dtk(R.id.linear_clear_history).performClick();
        assertTrue(SearchKeywordCache.getHistory(activity).isEmpty());
        assertEquals(0, ((ViewGroup) dtk(R.id.flowlayout_search_history)).getChildCount());
        assertEquals(View.GONE, dtk(R.id.linear_history_list).getVisibility());

        // a hot-word tag searches its word
        waitFor(() -> ((ViewGroup) dtk(R.id.flowlayout_search_hot)).getChildCount() > 0);
        ((ViewGroup) dtk(R.id.flowlayout_search_hot)).getChildAt(1).performClick();
        // Child 1 of the hot tags is 零食, the second hot word in the order checked by the first
        // test. The results are therefore 零食 goods, and the just-cleared history holds only that
        // word.
        waitFor(() -> !resultTitles().isEmpty());
        assertEquals(Arrays.asList("美食零食1号", "美食零食4号"), resultTitles());
        assertEquals(Arrays.asList("零食"), texts((ViewGroup) dtk(R.id.flowlayout_search_history)));
    }
}
