/*
 * initViews adds all six pages into one frame at once and hides every page but the current one, so
 * each keeps its state while tabs switch. Each tab's selected state mirrors the shown page. After
 * that it loads the hot search words and the app config. selectTab switches pages and tracks the
 * current index, which onKeyDown uses to let the current page keep the back key.
 */
package com.lannozo.shoppingguide.page.index.aindex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.cache.category.CurrentCategoryStore;
import com.lannozo.shoppingguide.data.cache.AppConfigCache;
import com.lannozo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.lannozo.shoppingguide.net.ApiServiceFactory;
import com.lannozo.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.lannozo.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.lannozo.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.lannozo.shoppingguide.page.index.home.IndexHomeFragment;
import com.lannozo.shoppingguide.page.index.home.data.HotSearchCache;
import com.lannozo.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.lannozo.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.lannozo.shoppingguide.ui.activity.base.BaseActivity;

import java.util.List;

import rx.functions.Action1;
import rx.functions.Actions;

/**
 * The launcher: a bottom tab bar over the six index pages. A tab click shows its page and hides
 * the others. A start from a push carrying a category id opens the home page on that category.
 */
public class IndexActivity extends BaseActivity {
    /**
     * Set when the app was started from a push; the home page clears it once it has restored the
     * pushed category.
     */
    public static boolean isFromPush = false;
    /**
     * Positions match pages and the cases in pageKeepsKey: 0 is home and 5 is personal.
     */
    private static final int[] TAB_IDS = {R.id.tab_index_home, R.id.tab_index_category, R.id.tab_index_nine,
            R.id.tab_index_editor, R.id.tab_index_collect, R.id.tab_index_personal};
    private final Fragment[] pages = new Fragment[TAB_IDS.length];
    /**
     * Starts at 0, so the home page shows first.
     */
    private int current = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        String pushCid = intent.getStringExtra("intent_push_category_id");
        // A missing or empty extra changes nothing, and the store keeps its earlier id.
        if (!TextUtils.isEmpty(pushCid)) {
            // Set before the pages are created, so the home page can see it.
            isFromPush = true;
            CurrentCategoryStore.setCurrentCid(pushCid);
        }
        pages[0] = IndexHomeFragment.newInstance("home");
        pages[1] = IndexCategoryPro1Fg.newInstance();
        pages[2] = IndexNineNewFragment.newInstance("nine");
        pages[3] = IndexEditorSayFragment.newInstance("editor");
        pages[4] = IndexCollectFragment.newInstance("collect");
        pages[5] = IndexPersonalFragment.newInstance("personal");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            // All pages stay added while hidden, keeping their views and state.
            transaction.add(R.id.frame_index_content, pages[i]);
            if (i != current) {
                transaction.hide(pages[i]);
            }
            findViewById(TAB_IDS[i]).setOnClickListener(this);
            findViewById(TAB_IDS[i]).setSelected(i == current);
        }
        // refreshIndexHeader's callback reaches into the home page's views, so it relies on these
        // pages being added by the time the answer arrives.
        transaction.commit();
        refreshIndexHeader();
        refreshIndexConfig();
    }

    @Override
    public void onClick(View v) {
        // Ids that match no tab do nothing.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                selectTab(i);
            }
        }
    }

    public void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (i == index) {
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        transaction.commit();
        // Updated after the commit, so pageKeepsKey uses the new tab.
        current = index;
    }

    /**
     * The home page keeps a back key that closed its index menu; any other back key leaves as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key consults the page. Every other key goes straight to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && pageKeepsKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean pageKeepsKey(int keyCode, KeyEvent event) {
        // Tabs 3 and 4 never keep the key. For example, with current 3 this returns false and
        // super handles back.
        switch (current) {
            case 0:
                return IndexHomeFragment.onBackPressed(keyCode, event);
            case 1:
                return IndexCategoryPro1Fg.isNotBackKey(keyCode, event);
            case 2:
                return IndexNineNewFragment.isNotBackKey(keyCode, event);
            case 5:
                return IndexPersonalFragment.isNotBackKey(keyCode, event);
            default:
                return false;
        }
    }

    /**
     * Reloads the hot search words, then shows the search keyword in the home title.
     */
    public void refreshIndexHeader() {
        // The loaded list is ignored; the title takes the name of HotSearchCache.getSearchWord.
        HotSearchCache.load(this).subscribe(new Action1<List<Goods_Search_Hot_New>>() {
            @Override
            public void call(List<Goods_Search_Hot_New> words) {
                ((IndexHomeFragment) pages[0]).getSearchKeywordView().setText(HotSearchCache.getSearchWord().getName());
            }
        }, ApiServiceFactory.logError("IndexActivity-refreshIndexHeader"));
    }

    public void refreshIndexConfig() {
        // The config is only cached in AppConfigCache, so success needs no action. A failure is
        // only logged, and the cache keeps its previous values.
        AppConfigCache.load(this).subscribe(Actions.empty(), ApiServiceFactory.logError("IndexActivity-refreshIndexConfig"));
    }
}
