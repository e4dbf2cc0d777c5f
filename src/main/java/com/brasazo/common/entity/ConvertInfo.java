/*
 * Serializable value object with twelve string fields, each with a getter and setter, all printed
 * by toString. Four of them (holdNum, memberHoldNum, type and reStatus) are stored as text but
 * read back as Integer, parsed again on every get, so a caller sets strings and gets numbers for
 * those four. The other eight are returned exactly as set.
 */
package com.brasazo.common.entity;

import java.io.Serializable;

public class ConvertInfo implements Serializable {
    private String activationPrice;
    private String level;
    private String pic;
    private String levelName;
    /**
     * Kept as raw text. getHoldNum converts it, so a value set here is not checked until it is
     * read.
     */
    private String holdNum;
    private String taskCount;
    private String integralBottomNum;
    private String outMultiplier;
    private String cycle;
    private String memberHoldNum ;
    private String type;
    private String reStatus;

    public String getActivationPrice() {
        return activationPrice;
    }

    public void setActivationPrice(String activationPrice) {
        this.activationPrice = activationPrice;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * Parses on each call: "12" gives 12 and "-3" gives -3. A null, "", "1.5" or any number beyond
     * the int range throws NumberFormatException.
     */
    public Integer getHoldNum() {
        return Integer.parseInt(holdNum);
    }

    public void setHoldNum(String holdNum) {
        this.holdNum = holdNum;
    }

    public String getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(String taskCount) {
        this.taskCount = taskCount;
    }

    public String  getIntegralBottomNum() {
        return integralBottomNum;
    }

    public void setIntegralBottomNum(String integralBottomNum) {
        this.integralBottomNum = integralBottomNum;
    }

    public String getOutMultiplier() {
        return outMultiplier;
    }

    public void setOutMultiplier(String outMultiplier) {
        this.outMultiplier = outMultiplier;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    /**
     * Follows the same parse-on-read rule as getHoldNum, as do getType and getReStatus.
     */
    public Integer getMemberHoldNum() {
        return Integer.parseInt(memberHoldNum);
    }

    public void setMemberHoldNum(String memberHoldNum) {
        this.memberHoldNum = memberHoldNum;
    }

    public Integer getType() {
        return Integer.parseInt(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getReStatus() {
        return Integer.parseInt(reStatus);
    }

    public void setReStatus(String reStatus) {
        this.reStatus = reStatus;
    }

    @Override
    public String toString() {
        // Prints the stored strings, not parsed numbers, so it does not throw even when the four
        // numeric fields hold null or non-numeric text. A null field shows as 'null' inside the
        // quotes.
        return "ConvertInfo{" +
                "activationPrice='" + activationPrice + '\'' +
                ", level='" + level + '\'' +
                ", pic='" + pic + '\'' +
                ", levelName='" + levelName + '\'' +
                ", holdNum='" + holdNum + '\'' +
                ", taskCount='" + taskCount + '\'' +
                ", integralBottomNum='" + integralBottomNum + '\'' +
                ", outMultiplier='" + outMultiplier + '\'' +
                ", cycle='" + cycle + '\'' +
                ", memberHoldNum='" + memberHoldNum + '\'' +
                ", type='" + type + '\'' +
                ", reStatus='" + reStatus + '\'' +
                '}';
    }
}
