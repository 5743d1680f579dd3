package com.lannozo.shoppingguide.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.util.common.DensityUtils;

/**
 * Fades a title bar in and out as the page under it scrolls.
 */
public class TitleScrollHelper {

    /**
     * The title bar's background fades in over the first 100dp scrolled down and out again on the
     * way back up.
     */
    public static void handleScroll(Context context, int t, int oldt, LinearLayout titleBar) {
        int alpha = Math.min(255, Math.max(0, t) * 255 / DensityUtils.dp2px(100.0));
        int color = ContextCompat.getColor(context, R.color.color_title_bac);
        titleBar.setBackgroundColor(ColorUtils.setAlphaComponent(color, alpha));
    }
}
