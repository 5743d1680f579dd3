package com.lannozo.shoppingguide.page.mrbj.presenter;

import com.lannozo.shoppingguide.page.mrbj.HalfFareActivityView;

public class HalfFareActivityPresenterImpl implements HalfFareActivityPresenter {
    private final HalfFareActivityView view;

    public HalfFareActivityPresenterImpl(HalfFareActivityView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }
}
