package com.lannozo.shoppingguide.page.personal.login;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.ui.activity.base.BaseActivity;

/**
 * Signs the user in against the API.
 */
public class UserLoginActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }
}
