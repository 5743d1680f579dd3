package com.lannozo.shoppingguide.page.index.home.presenter;

import com.lannozo.shoppingguide.page.index.home.IndexRecyclerView;

public class HomePickPresenterImpl implements HomePickPresenter {
    private final IndexRecyclerView view;

    public HomePickPresenterImpl(IndexRecyclerView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void loadHomeData() {
    }
}
