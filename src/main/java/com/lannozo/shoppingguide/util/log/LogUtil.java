package com.lannozo.shoppingguide.util.log;

import android.util.Log;

/**
 * The app's log. util.common.LogUtil and util.base.LogUtil are the same class under their names.
 */
public class LogUtil {
    private static final String TAG = "shoppingguide";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }
}
