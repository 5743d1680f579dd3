// Stand-in for the xckj statistics SDK's obfuscated page tracker (no known real name): b starts
// a page, d ends it; both go to PageStatistics.
package com.xckj.stat.sdk.b;

import com.xckj.stat.sdk.core.PageStatistics;

public class i {
    public static void b(String page) {
        PageStatistics.onPageStart(page);
    }

    public static void d() {
        PageStatistics.onPageEnd();
    }
}
