package com.lannozo.shoppingguide.page.index.home.presenter;

/**
 * Loads the home pick page.
 */
public interface HomePickPresenter {

    void setCurrentPosition(int position);

    void loadHomeData();
}
