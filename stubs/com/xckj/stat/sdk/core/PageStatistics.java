// Stand-in for the xckj statistics SDK: records the page and event calls instead of sending them.
// The api and page packages name the same class.
package com.xckj.stat.sdk.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PageStatistics {
    public static final List<String> calls = new ArrayList<>();

    public static void onEvent(Context context, String event, String label) {
        calls.add("event:" + event + ":" + label);
    }

    public static void onPageStart(String page) {
        calls.add("start:" + page);
    }

    public static void onPageEnd() {
        calls.add("end");
    }

    public static void pageStart(String page) {
        onPageStart(page);
    }

    public static void pageResume() {
        calls.add("resume");
    }
}
