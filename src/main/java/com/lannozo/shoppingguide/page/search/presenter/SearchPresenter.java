/*
 * Sets up the search results page and starts searches there from hot-word items.
 */
package com.lannozo.shoppingguide.page.search.presenter;

import com.lannozo.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * Searches on the results page.
 */
public interface SearchPresenter {

    void loadData();

    void search(Goods_Search_Hot_New item);

    void searchClipboardKeyword(Goods_Search_Hot_New item);
}
