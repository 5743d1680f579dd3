/*
 * Gives the results page's presenter its host activity and the search box widgets it wires for
 * searching again.
 */
package com.lannozo.shoppingguide.page.search;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannozo.shoppingguide.ui.widget.CleanableEditText;

/**
 * What AllSearchPresenter is given of the search results page.
 */
public interface SearchView {

    Activity getHostActivity();

    CleanableEditText getSearchEditText();

    LinearLayout getSearchTvBackground();

    TextView getSearchKeywordTextView();

    LinearLayout getRightIconContainer();
}
