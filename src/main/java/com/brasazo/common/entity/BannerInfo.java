package com.brasazo.common.entity;

/**
 * One banner slide. Values are kept as the Strings received. The natural ordering puts the
 * heaviest weight first, so a list sorted with Collections.sort shows the most important slide at
 * the front.
 */
public class BannerInfo implements Comparable<BannerInfo> {
    private String bannerName;
    private String link;
    private String photoUrl;
    private String remark;
    private String type;
    private String weight;

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * weight read as a number; a missing or malformed weight counts as 0.
     */
    private double weightNum() {
        try {
            return Double.parseDouble(weight.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int compareTo(BannerInfo bannerInfo) {
        // Compared as numbers, so "10" weighs more than "9". Larger weights come first.
        return Double.compare(bannerInfo.weightNum(), weightNum());
    }

    @Override
    public String toString() {
        return "BannerInfo{" +
                "bannerName='" + bannerName + '\'' +
                ", link='" + link + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", remark='" + remark + '\'' +
                ", type='" + type + '\'' +
                ", weight='" + weight + '\'' +
                '}';
    }
}
