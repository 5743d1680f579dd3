package com.lannozo.shoppingguide.page.mrbj.presenter;

/**
 * Loads the half-fare rounds into the tabs and pages.
 */
public interface HalfFareActivityPresenter {

    void init();
}
