/*
 * Plain holder for three string fields with getters and setters that store and return values
 * unchanged. No field is parsed, summed or compared, so any relation between the today, yesterday
 * and total values is up to the code that fills it.
 */
package com.brasazo.common.entity;

public class TeamGrowthInfo {
    private String growthValueToday;
    private String growthValueTotal;
    private String growthValueYesterday;

    public String getGrowthValueToday() {
        return growthValueToday;
    }

    public void setGrowthValueToday(String growthValueToday) {
        this.growthValueToday = growthValueToday;
    }

    public String getGrowthValueTotal() {
        return growthValueTotal;
    }

    public void setGrowthValueTotal(String growthValueTotal) {
        this.growthValueTotal = growthValueTotal;
    }

    public String getGrowthValueYesterday() {
        return growthValueYesterday;
    }

    public void setGrowthValueYesterday(String growthValueYesterday) {
        this.growthValueYesterday = growthValueYesterday;
    }
}
