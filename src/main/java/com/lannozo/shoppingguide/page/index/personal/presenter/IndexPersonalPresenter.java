package com.lannozo.shoppingguide.page.index.personal.presenter;

/**
 * Fills the me page and follows its rows.
 */
public interface IndexPersonalPresenter {

    void initView();

    void loadData();

    void onVisible();

    void openPersonalPage(int page);

    void openShopPage(int page);

    void share();

    void updateOldVersion();

    void updateProVersion();
}
