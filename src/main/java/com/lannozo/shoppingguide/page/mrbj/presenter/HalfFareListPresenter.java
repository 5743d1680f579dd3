package com.lannozo.shoppingguide.page.mrbj.presenter;

/**
 * Loads one half-fare round's goods.
 */
public interface HalfFareListPresenter {

    void init();

    void loadData(int loadType);

    void setCurrentPosition(int position);
}
