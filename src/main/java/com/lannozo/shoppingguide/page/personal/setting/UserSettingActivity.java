package com.lannozo.shoppingguide.page.personal.setting;

import android.view.View;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.ui.activity.base.BaseActivity;
import com.lannozo.shoppingguide.util.common.LoginChecker;

/**
 * The settings: back, and log out while logged in.
 */
public class UserSettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    protected void initListener() {
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
        findViewById(R.id.btn_logout).setVisibility(LoginChecker.isLoggedIn(this) ? View.VISIBLE : View.GONE);
    }

    /**
     * Both back and log out close the settings; log out ends the session first.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_logout) {
            LoginChecker.logout(this);
        }
        finish();
    }
}
