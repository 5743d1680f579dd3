package com.lannozo.shoppingguide.page.favorite.presenter;

/**
 * Loads and manages the user's favourites.
 */
public interface CollectPresenter {

    void init();

    void loadCollect(int loadType);
}
