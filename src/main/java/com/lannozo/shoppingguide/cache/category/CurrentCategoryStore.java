package com.lannozo.shoppingguide.cache.category;

/**
 * The category id a push asked the home page to open.
 */
public class CurrentCategoryStore {
    private static String currentCid = "-1";

    public static String getCurrentCid() {
        return currentCid;
    }

    public static void setCurrentCid(String cid) {
        currentCid = cid;
    }
}
