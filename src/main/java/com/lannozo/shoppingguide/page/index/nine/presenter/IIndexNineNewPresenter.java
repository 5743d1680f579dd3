/*
 * The 9.9 page's load contract: a load with a load type, and a refresh.
 */
package com.lannozo.shoppingguide.page.index.nine.presenter;

/**
 * Loads the 9.9 page.
 */
public interface IIndexNineNewPresenter {

    void loadData(int loadType);

    void refreshData();
}
