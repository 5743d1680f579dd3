package com.lannozo.shoppingguide.page.search.presenter;

import com.lannozo.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * Fills the search start page and starts searches.
 */
public interface DtkSearchPresenter {

    void refreshHistory();

    void loadHotWords();

    void loadCategories();

    void search(Goods_Search_Hot_New item);
}
