/*
 * Keeps the login token in a private preferences file; a stored non-empty token means logged in.
 */
package com.lannozo.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The signed-in user's session, as the login screen stored it.
 */
public class LoginChecker {

    private static SharedPreferences session(Context context) {
        return context.getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    public static String getToken(Context context) {
        // A missing token reads as the empty string, so isLoggedIn is false.
        return session(context).getString("token", "");
    }

    public static void saveToken(Context context, String token) {
        session(context).edit().putString("token", token).apply();
    }

    public static void logout(Context context) {
        // Clears every key in the file, not only the token; apply writes in the background.
        session(context).edit().clear().apply();
    }
}
