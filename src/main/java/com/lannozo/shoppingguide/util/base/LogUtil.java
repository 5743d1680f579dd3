package com.lannozo.shoppingguide.util.base;

/**
 * The app's log under this package's name.
 */
public class LogUtil extends com.lannozo.shoppingguide.util.log.LogUtil {
}
