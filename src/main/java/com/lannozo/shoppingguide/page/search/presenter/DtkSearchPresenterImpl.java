package com.lannozo.shoppingguide.page.search.presenter;

import com.lannozo.shoppingguide.page.search.DtkSearchView;

public class DtkSearchPresenterImpl implements DtkSearchPresenter {
    private final DtkSearchView view;

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void refreshHistory() {
    }

    @Override
    public void loadHotWords() {
    }

    @Override
    public void loadCategories() {
    }

    @Override
    public void search(com.lannozo.shoppingguide.model.db.Goods_Search_Hot_New item) {
    }
}
