/*
 * Pairs a list of NormGoodsBean entries for the home page's picked goods with a long saving value;
 * the list is null until set, and saving starts at 0.
 */
package com.lannozo.shoppingguide.page.index.home.bean;

import com.lannozo.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * 首页精选商品
 */

public class HomePickGoods {

    private List<NormGoodsBean> list;
    private long saving;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public long getSaving() {
        return saving;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
