// Stand-in for the xckj statistics SDK under its api package: the same stand-in as core.
package com.xckj.stat.sdk.api;

public class PageStatistics extends com.xckj.stat.sdk.core.PageStatistics {
}
