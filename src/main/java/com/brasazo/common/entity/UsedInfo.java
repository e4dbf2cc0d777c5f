/*
 * Plain holder for nine string fields with getters and setters that keep values exactly as set,
 * plus a toString that prints them all. The times, level, multiplier and status are not parsed
 * here. ConvertInfo has integralBottomNum and outMultiplier as strings too, but it reads some of
 * its counts as Integer; any numeric or date handling of these values happens in the caller.
 */
package com.brasazo.common.entity;

public class UsedInfo {
    private String activeTime;
    private String endTime;
    private String integralBottomNum;
    private String level;
    private String levelName;
    private String outMultiplier;
    private String pic;
    /**
     * Kept as text with no mapping to named states, so any comparison against a status value is
     * made by the caller on the raw string.
     */
    private String taskPackageStatus;
    private String memberPackageRelationId;

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIntegralBottomNum() {
        return integralBottomNum;
    }

    public void setIntegralBottomNum(String integralBottomNum) {
        this.integralBottomNum = integralBottomNum;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getOutMultiplier() {
        return outMultiplier;
    }

    public void setOutMultiplier(String outMultiplier) {
        this.outMultiplier = outMultiplier;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTaskPackageStatus() {
        return taskPackageStatus;
    }

    public void setTaskPackageStatus(String taskPackageStatus) {
        this.taskPackageStatus = taskPackageStatus;
    }

    public String getMemberPackageRelationId() {
        return memberPackageRelationId;
    }

    public void setMemberPackageRelationId(String memberPackageRelationId) {
        this.memberPackageRelationId = memberPackageRelationId;
    }

    @Override
    public String toString() {
        // Prints all nine fields in declaration order, each in single quotes. A null field shows
        // as 'null' instead of causing an exception.
        return "UsedInfo{" +
                "activeTime='" + activeTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", integralBottomNum='" + integralBottomNum + '\'' +
                ", level='" + level + '\'' +
                ", levelName='" + levelName + '\'' +
                ", outMultiplier='" + outMultiplier + '\'' +
                ", pic='" + pic + '\'' +
                ", taskPackageStatus='" + taskPackageStatus + '\'' +
                ", memberPackageRelationId='" + memberPackageRelationId + '\'' +
                '}';
    }
}
