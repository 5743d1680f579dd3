package com.lannozo.shoppingguide.model;

import java.io.Serializable;

/**
 * One half-fare round: its key, as the API names it, and its tab title.
 */
public class RushBuyRoundBean implements Serializable {
    private String round;
    private String title;

    public String getRound() {
        return round;
    }

    public String getTitle() {
        return title;
    }
}
