package com.lannozo.shoppingguide.page.index.home.presenter;

/**
 * Loads a home category's goods list.
 */
public interface HomeCategoryPresenter {

    void setCurrentPosition(int position);

    void initListView();

    void initListData();

    void loadGoods(int loadType);
}
