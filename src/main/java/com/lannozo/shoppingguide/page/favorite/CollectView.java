/*
 * The favourites page implements this so CollectPresenterImpl can reach its views without knowing
 * the page class. The presenter sets listeners, visibility and texts through these getters.
 */
package com.lannozo.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * What CollectPresenter is given of the favourites page.
 */
public interface CollectView {

    /**
     * Serves the presenter as the Context for the adapter, layout manager, login check and API
     * parameters.
     */
    Activity getHostActivity();

    /**
     * The presenter compares a clicked view with this one to check only invalid goods.
     */
    CheckBox getInvalidCheckBox();

    CheckBox getCollectAllCheckBox();

    RecyclerView getGoodsListView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getCollectManageLayout();

    TextView getCollectManageText();

    LinearLayout getInvalidBaseLayout();

    LinearLayout getInvalidCbxLayout();

    TextView getInvalidRemindView();

    TextView getInvalidBracket1View();

    /**
     * Set by the presenter to the invalid count from the last load.
     */
    TextView getInvalidNumView();

    TextView getInvalidBracket2View();

    LinearLayout getAllBaseLayout();

    LinearLayout getAllCbxLayout();

    TextView getCollectAllRemindView();

    TextView getAllBracket1View();

    /**
     * Set to the response total.
     */
    TextView getAllNumView();

    TextView getAllBracket2View();

    LinearLayout getCollectDeleteLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessageView();

    /**
     * Holds the btn_to_login button, which the presenter finds inside it.
     */
    LinearLayout getNotLoginLayout();
}
