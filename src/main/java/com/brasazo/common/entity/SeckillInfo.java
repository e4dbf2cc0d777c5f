/*
 * Setters fill the fields, but only the title and the goods list can be read back. Each GoodsInfo
 * in the list gives its own sold share through getProgress and getPercent.
 */
package com.brasazo.common.entity;

import java.util.List;

/**
 * The current flash sale: its promotion and session, the time window and the goods on offer.
 */
public class SeckillInfo {
    private String flashPromotionId;
    private String title;
    private String flashPromotionSessionId;
    private String name;
    /**
     * The window bounds are kept as the text received. Nothing here parses or compares them, so a
     * countdown needs its own parsing.
     */
    private String startTime;
    private String endTime;
    private List<GoodsInfo> goodsInfos;

    public void setFlashPromotionId(String flashPromotionId) {
        this.flashPromotionId = flashPromotionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFlashPromotionSessionId(String flashPromotionSessionId) {
        this.flashPromotionSessionId = flashPromotionSessionId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the stored list itself. It is null until setGoodsInfos is called, so callers must
     * check it before iterating.
     */
    public List<GoodsInfo> getGoodsInfos() {
        return goodsInfos;
    }

    public void setGoodsInfos(List<GoodsInfo> goodsInfos) {
        this.goodsInfos = goodsInfos;
    }

    @Override
    public String toString() {
        return "SeckillInfo{" +
                "flashPromotionId='" + flashPromotionId + '\'' +
                ", title='" + title + '\'' +
                ", flashPromotionSessionId='" + flashPromotionSessionId + '\'' +
                ", name='" + name + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", goodsInfos=" + goodsInfos +
                '}';
    }
}
