/*
 * Signs the user in by name: the login button sends the trimmed name to the user/login API, stores
 * the returned token and closes the screen. A refused login shows the server's message and keeps
 * the screen open for another try.
 */
package com.lannozo.shoppingguide.page.personal.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.net.ApiParamCodec;
import com.lannozo.shoppingguide.net.ApiResponse;
import com.lannozo.shoppingguide.net.ApiServiceFactory;
import com.lannozo.shoppingguide.ui.activity.base.BaseActivity;
import com.lannozo.shoppingguide.util.common.LoginChecker;

import java.util.Map;

import rx.functions.Action1;

/**
 * Signs the user in against the API.
 */
public class UserLoginActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void initListener() {
        // Only this button is registered, so onClick needs no id check.
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String name = ((EditText) findViewById(R.id.edt_login_name)).getText().toString().trim();
        // A blank name, including one of only spaces since the name was trimmed, shows the hint
        // and sends nothing.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, R.string.login_name_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        ApiServiceFactory.create().getMap(ApiParamCodec.params(this, "user/login", "name", name))
                .compose(ApiServiceFactory.<ApiResponse<Map<String, String>>>onMain())
                .subscribe(new Action1<ApiResponse<Map<String, String>>>() {
                    @Override
                    public void call(ApiResponse<Map<String, String>> response) {
                        // Any status other than 1 is a refusal; the server's msg is shown and no
                        // token is saved.
                        if (response.getStatus() != 1) {
                            Toast.makeText(UserLoginActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The token is saved before finish, so it is stored by the time this
                        // screen closes.
                        LoginChecker.saveToken(UserLoginActivity.this, response.getData().get("token"));
                        finish();
                    }
                }, ApiServiceFactory.logError("UserLoginActivity-login"));
    }
}
