package com.lannozo.shoppingguide.util.common;

import android.content.res.Resources;

/**
 * dp to pixels on the device's screen. util.base.DensityUtils and the category ScreenUtil are the
 * same class under their names.
 */
public class DensityUtils {

    public static int dp2px(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }

    public static int dip2px(double dp) {
        return dp2px(dp);
    }
}
