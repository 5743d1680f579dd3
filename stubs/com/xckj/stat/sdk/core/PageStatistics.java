// Stand-in for the xckj statistics SDK: takes the page and event calls and sends nothing.
// The api and page packages name the same class.
package com.xckj.stat.sdk.core;

import android.content.Context;

public class PageStatistics {

    public static void onEvent(Context context, String event, String label) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd() {
    }

    public static void pageStart(String page) {
    }

    public static void pageResume() {
    }
}
