package com.lannozo.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * The app; it holds the application context for the helpers that take none.
 */
public class ShoppingGuideApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
