/*
 * Holds one icon entry as eight string fields with plain getters and setters. It also gives
 * entries a natural order by their sq field, so lists of them can be sorted with Collections.sort
 * or kept in a sorted collection. Only compareTo reads a field as a number; every other accessor
 * passes the text through untouched.
 */
package com.brasazo.common.entity;

public class IconInfo implements Comparable<IconInfo>{
    private String iconNme;
    private String signNme;
    private String s_id;
    private String use_state;
    private String p_url;
    private String r_url;
    private String type;
    private String sq;

    public String getIconNme() {
        return iconNme;
    }

    public void setIconNme(String iconNme) {
        this.iconNme = iconNme;
    }

    public String getR_url() {
        return r_url;
    }

    public void setR_url(String r_url) {
        this.r_url = r_url;
    }

    public String getSignNme() {
        return signNme;
    }

    public void setSignNme(String signNme) {
        this.signNme = signNme;
    }

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public String getUse_state() {
        return use_state;
    }

    public void setUse_state(String use_state) {
        this.use_state = use_state;
    }

    public String getP_url() {
        return p_url;
    }

    public void setP_url(String p_url) {
        this.p_url = p_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSq() {
        return sq;
    }

    public void setSq(String sq) {
        this.sq = sq;
    }

    /**
     * Lists r_url second, ahead of signNme, unlike the declaration order. Null fields appear as
     * 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "IconInfo{" +
                "iconNme='" + iconNme + '\'' +
                ", r_url='" + r_url + '\'' +
                ", signNme='" + signNme + '\'' +
                ", s_id='" + s_id + '\'' +
                ", use_state='" + use_state + '\'' +
                ", p_url='" + p_url + '\'' +
                ", type='" + type + '\'' +
                ", sq='" + sq + '\'' +
                '}';
    }

    /**
     * Orders only by sq, so two entries with equal sq compare as 0 even if every other field
     * differs. In a TreeSet, the second such entry is treated as a duplicate and not added.
     */
    @Override
    public int compareTo(IconInfo iconInfo) {
        // sq is compared as a number, so "9" sorts before "10" and "02" equals "2". A null or
        // non-numeric sq on either object throws NumberFormatException.
        return Integer.compare(Integer.parseInt(this.sq), Integer.parseInt(iconInfo.getSq()));
    }
}
