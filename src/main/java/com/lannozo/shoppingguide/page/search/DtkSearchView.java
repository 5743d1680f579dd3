/*
 * Gives the search start page's presenter the activity and the starting intent, plus the widgets
 * of the box, of the hot, category and history tag sections and of the related-word list.
 */
package com.lannozo.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannozo.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * What DtkSearchPresenter is given of the search start page.
 */
public interface DtkSearchView {

    Activity getHostActivity();

    /**
     * Must carry a Goods_Search_Hot_New under "intent_search_data_from"; the presenter reads it
     * for the box's hint and for its opening search.
     */
    Intent getIntent();

    CleanableEditText getSearchEditText();

    LinearLayout getSearchTvBackground();

    TextView getSearchKeywordTextView();

    LinearLayout getRightIconContainer();

    LinearLayout getHotListContainer();

    LinearLayout getCategoryListContainer();

    LinearLayout getHistoryListContainer();

    TagFlowLayout getHotFlowLayout();

    TagFlowLayout getCategoryFlowLayout();

    TagFlowLayout getHistoryFlowLayout();

    LinearLayout getClearHistoryView();

    RelativeLayout getRelativeWordLayout();

    ListView getRelativeWordList();
}
