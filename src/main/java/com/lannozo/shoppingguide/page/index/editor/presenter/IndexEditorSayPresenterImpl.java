package com.lannozo.shoppingguide.page.index.editor.presenter;

import com.lannozo.shoppingguide.page.index.editor.IndexEditorSayView;

public class IndexEditorSayPresenterImpl implements IndexEditorSayPresenter {
    private final IndexEditorSayView view;

    public IndexEditorSayPresenterImpl(IndexEditorSayView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void load() {
    }

    @Override
    public void refresh() {
    }
}
