/*
 * Gson fills the fields from the API's JSON by matching names, hence the underscored names. The
 * class has getters only.
 */
package com.lannozo.shoppingguide.model;

/**
 * One goods item as the goods lists show it.
 */
public class NormGoodsBean {
    private String id;
    private String title;
    private String image;
    private float price;
    private float coupon_value;
    private int sell_num;
    private int overdue;
    /**
     * CollectPresenterImpl sums this value to count invalid favourites, and CollectGoodsAdapter
     * treats 1 as invalid, so 0 or 1 is expected.
     */
    private int invalid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public float getPrice() {
        return price;
    }

    public float getCoupon_value() {
        return coupon_value;
    }

    public int getSell_num() {
        return sell_num;
    }

    public int getOverdue() {
        return overdue;
    }

    public int getInvalid() {
        return invalid;
    }
}
