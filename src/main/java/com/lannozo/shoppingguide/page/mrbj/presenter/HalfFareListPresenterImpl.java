package com.lannozo.shoppingguide.page.mrbj.presenter;

import com.lannozo.shoppingguide.page.mrbj.HalfFareListView;

public class HalfFareListPresenterImpl implements HalfFareListPresenter {
    private final HalfFareListView view;

    public HalfFareListPresenterImpl(HalfFareListView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int loadType) {
    }

    @Override
    public void setCurrentPosition(int position) {
    }
}
