/*
 * Plain holder for six string fields with getters and setters that store and return values
 * unchanged. Nothing here parses the time, day or count fields, so any date or number handling is
 * left to the code that reads them. Unlike ConvertInfo, it is not Serializable.
 */
package com.brasazo.common.entity;

public class PkgInfo {
    private String activeTime;
    private String cycle;
    private String endTime;
    private String jewelNum;
    private String surplusDay;
    private String surplusJewelNum;

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getJewelNum() {
        return jewelNum;
    }

    public void setJewelNum(String jewelNum) {
        this.jewelNum = jewelNum;
    }

    public String getSurplusDay() {
        return surplusDay;
    }

    public void setSurplusDay(String surplusDay) {
        this.surplusDay = surplusDay;
    }

    public String getSurplusJewelNum() {
        return surplusJewelNum;
    }

    public void setSurplusJewelNum(String surplusJewelNum) {
        this.surplusJewelNum = surplusJewelNum;
    }

    /**
     * Prints all six fields in declaration order, each in single quotes. A null field shows as
     * 'null'.
     */
    @Override
    public String toString() {
        return "PkgInfo{" +
                "activeTime='" + activeTime + '\'' +
                ", cycle='" + cycle + '\'' +
                ", endTime='" + endTime + '\'' +
                ", jewelNum='" + jewelNum + '\'' +
                ", surplusDay='" + surplusDay + '\'' +
                ", surplusJewelNum='" + surplusJewelNum + '\'' +
                '}';
    }
}
