/*
 * Plain holder for five string fields with getters and setters that return exactly what was set.
 * None of the values is parsed or checked, so a caller that needs numbers must convert them and
 * handle null or non-numeric text itself.
 */
package com.brasazo.common.entity;

public class TeamActiveInfo {
    private String memberActive;
    private String teamActive;
    /**
     * bigTeamActive and smallTeamActive are separate fields, and nothing here keeps them in any
     * relation to teamActive.
     */
    private String bigTeamActive;
    private String smallTeamActive;
    private String teamEverydayTotalActiveNum;

    public String getMemberActive() {
        return memberActive;
    }

    public void setMemberActive(String memberActive) {
        this.memberActive = memberActive;
    }

    public String getTeamActive() {
        return teamActive;
    }

    public void setTeamActive(String teamActive) {
        this.teamActive = teamActive;
    }

    public String getBigTeamActive() {
        return bigTeamActive;
    }

    public void setBigTeamActive(String bigTeamActive) {
        this.bigTeamActive = bigTeamActive;
    }

    public String getSmallTeamActive() {
        return smallTeamActive;
    }

    public void setSmallTeamActive(String smallTeamActive) {
        this.smallTeamActive = smallTeamActive;
    }

    public String getTeamEverydayTotalActiveNum() {
        return teamEverydayTotalActiveNum;
    }

    public void setTeamEverydayTotalActiveNum(String teamEverydayTotalActiveNum) {
        this.teamEverydayTotalActiveNum = teamEverydayTotalActiveNum;
    }
}
