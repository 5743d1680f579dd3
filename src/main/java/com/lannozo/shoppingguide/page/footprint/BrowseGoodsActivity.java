package com.lannozo.shoppingguide.page.footprint;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.ui.activity.base.BaseActivity;

/**
 * The footprint: the goods whose detail was opened, newest first.
 */
public class BrowseGoodsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_browse_goods;
    }
}
