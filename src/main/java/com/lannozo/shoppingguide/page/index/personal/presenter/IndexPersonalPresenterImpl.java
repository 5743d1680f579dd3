package com.lannozo.shoppingguide.page.index.personal.presenter;

import com.lannozo.shoppingguide.page.index.personal.IndexPersonalView;

public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {
    private final IndexPersonalView view;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void initView() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void openPersonalPage(int page) {
    }

    @Override
    public void openShopPage(int page) {
    }

    @Override
    public void share() {
    }

    @Override
    public void updateOldVersion() {
    }

    @Override
    public void updateProVersion() {
    }
}
