package com.lannozo.shoppingguide.model.db;

import java.io.Serializable;

/**
 * A hot search word. assign == 1 marks the word shown in the search boxes; act == 1 marks a word
 * that the user typed or pasted rather than one from the server.
 */
public class Goods_Search_Hot_New implements Serializable {
    private String name;
    private String describe;
    private int type;
    private int assign;
    private int act;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAssign() {
        return assign;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }
}
