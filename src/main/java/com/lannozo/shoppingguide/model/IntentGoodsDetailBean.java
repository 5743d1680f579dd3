package com.lannozo.shoppingguide.model;

/**
 * What a goods list hands to the goods detail: the goods id and the list it was opened from.
 */
public class IntentGoodsDetailBean {
    private String id;
    private int fromType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}
