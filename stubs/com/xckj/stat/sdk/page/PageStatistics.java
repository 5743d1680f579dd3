// Stand-in for the xckj statistics SDK under its page package: the same stand-in as core.
package com.xckj.stat.sdk.page;

public class PageStatistics extends com.xckj.stat.sdk.core.PageStatistics {
}
