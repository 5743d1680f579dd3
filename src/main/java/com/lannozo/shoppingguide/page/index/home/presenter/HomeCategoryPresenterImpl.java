package com.lannozo.shoppingguide.page.index.home.presenter;

import com.lannozo.shoppingguide.page.index.home.IndexGoodsListView;

public class HomeCategoryPresenterImpl implements HomeCategoryPresenter {
    private final IndexGoodsListView view;

    public HomeCategoryPresenterImpl(IndexGoodsListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void initListView() {
    }

    @Override
    public void initListData() {
    }

    @Override
    public void loadGoods(int loadType) {
    }
}
