package com.lannozo.shoppingguide.model.db;

/**
 * A home page category: its id and its tab name.
 */
public class Today_Classify {
    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
