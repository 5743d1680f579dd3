package com.lannozo.shoppingguide.page.personal.setting;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.ui.activity.base.BaseActivity;

/**
 * The settings: back, and log out while logged in.
 */
public class UserSettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }
}
