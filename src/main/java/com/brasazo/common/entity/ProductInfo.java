/*
 * A tag's title and its goods can be read back, while tagId and seq are only set and appear in
 * toString.
 */
package com.brasazo.common.entity;

import java.util.List;

/**
 * One titled group of mall products (a product tag) with its goods.
 */
public class ProductInfo {
    private String tagId;
    private String title;
    private String seq;
    private List<GoodsInfo> goodsInfos;

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    /**
     * Returns the stored list itself, not a copy. It stays null until setGoodsInfos is called,
     * since the field has no initializer.
     */
    public List<GoodsInfo> getGoodsInfos() {
        return goodsInfos;
    }

    public void setGoodsInfos(List<GoodsInfo> goodsInfos) {
        this.goodsInfos = goodsInfos;
    }

    @Override
    public String toString() {
        return "ProductInfo{" +
                "tagId='" + tagId + '\'' +
                ", title='" + title + '\'' +
                ", seq='" + seq + '\'' +
                ", goodsInfos=" + goodsInfos +
                '}';
    }
}
