package com.lannozo.shoppingguide.page.index.category.util;

/**
 * String checks for the category pages.
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
