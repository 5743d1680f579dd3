package com.lannozo.shoppingguide.page.favorite.presenter;

import com.lannozo.shoppingguide.page.favorite.CollectView;

public class CollectPresenterImpl implements CollectPresenter {
    private final CollectView view;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadCollect(int loadType) {
    }
}
