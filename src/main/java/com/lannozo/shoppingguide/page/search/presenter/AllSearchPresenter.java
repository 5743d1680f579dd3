package com.lannozo.shoppingguide.page.search.presenter;

import com.lannozo.shoppingguide.page.search.SearchView;

public class AllSearchPresenter implements SearchPresenter {
    private final SearchView view;

    public AllSearchPresenter(SearchView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void search(com.lannozo.shoppingguide.model.db.Goods_Search_Hot_New item) {
    }

    @Override
    public void searchClipboardKeyword(com.lannozo.shoppingguide.model.db.Goods_Search_Hot_New item) {
    }
}
