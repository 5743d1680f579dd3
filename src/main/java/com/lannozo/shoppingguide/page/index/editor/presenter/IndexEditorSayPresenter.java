package com.lannozo.shoppingguide.page.index.editor.presenter;

/**
 * Loads the editor-says page into the web view.
 */
public interface IndexEditorSayPresenter {

    void init();

    void load();

    void refresh();
}
