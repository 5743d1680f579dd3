package com.lannozo.shoppingguide.page.index.nine.presenter;

import com.lannozo.shoppingguide.page.index.nine.IIndexNineNewView;

public class IndexNineNewPresenter implements IIndexNineNewPresenter {
    private final IIndexNineNewView view;

    public IndexNineNewPresenter(IIndexNineNewView view) {
        this.view = view;
    }

    @Override
    public void loadData(int loadType) {
    }

    @Override
    public void refreshData() {
    }
}
