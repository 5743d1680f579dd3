/*
 * Writes page views, tracked sources and events as debug lines through LogUtil, each with its own
 * prefix; nothing else is recorded.
 */
package com.lannozo.shoppingguide.util;

import android.content.Context;

import com.lannozo.shoppingguide.util.log.LogUtil;

/**
 * Records the pages shown and the events to the log.
 */
public class CollectTracker {

    public static void trackPage(Context context, String page) {
        LogUtil.log("CollectTracker-page-->" + page);
    }

    public static void track(Object source, String page) {
        LogUtil.log("CollectTracker-track-->" + source + ":" + page);
    }

    public static void onEvent(Context context, String event) {
        LogUtil.log("CollectTracker-event-->" + event);
    }
}
