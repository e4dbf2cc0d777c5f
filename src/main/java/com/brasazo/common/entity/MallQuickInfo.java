/*
 * Setters fill all ten fields, but only categoryName and icon can be read back. The others serve
 * only toString, so reading any further value means adding a getter here.
 */
package com.brasazo.common.entity;

/**
 * One mall category in the quick bar. icon and pic are image URLs. Every value is kept as the
 * String received.
 */
public class MallQuickInfo {
    private String categoryId;
    private String parentId;
    private String categoryName;
    private String icon;
    private String pic;
    /**
     * seq is kept as text. Nothing here orders categories by it, so any sorting must parse it
     * elsewhere.
     */
    private String seq;
    private String status;
    private String createTime;
    private String grade;
    private String updateTime;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Returns the URL text as stored, or null if setIcon was never called.
     */
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Lists every field, including the eight that have no getter.
        return "MallQuickInfo{" +
                "categoryId='" + categoryId + '\'' +
                ", parentId='" + parentId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", icon='" + icon + '\'' +
                ", pic='" + pic + '\'' +
                ", seq='" + seq + '\'' +
                ", status='" + status + '\'' +
                ", createTime='" + createTime + '\'' +
                ", grade='" + grade + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
