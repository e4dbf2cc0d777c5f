/*
 * Holds twelve string fields and adds three derived views: a masked phone from Tools.hidePhone, a
 * Boolean verification flag and a display grade label. The derived methods read through the
 * getters, so they always reflect the latest value set, and nothing is cached.
 */
package com.brasazo.common.entity;

import com.brasazo.utils.Tools;

public class RealNameInfo {
    private String directMemberNum;
    private String directRealNameNum;
    private String growthValueToday;
    private String growthValueTotal;
    private String headPic;
    private String memberId;
    private String nickname;
    private String phone;
    private String realNameStatus;
    private String vipGrade;

    /**
     * These two are set and read only through their own accessors; none of the derived methods
     * below uses them.
     */
    private String memberActive;
    private String teamActive;

    public String getDirectMemberNum() {
        return directMemberNum;
    }

    public void setDirectMemberNum(String directMemberNum) {
        this.directMemberNum = directMemberNum;
    }

    public String getDirectRealNameNum() {
        return directRealNameNum;
    }

    public void setDirectRealNameNum(String directRealNameNum) {
        this.directRealNameNum = directRealNameNum;
    }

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

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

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

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Passes the raw phone to Tools.hidePhone. What a null or short number yields is decided
     * there, not here.
     */
    public String hidePhone(){
        return Tools.hidePhone(getPhone());
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealNameStatus() {
        return realNameStatus;
    }

    /**
     * True only for the exact string "1". Null, "01", " 1" or any other value gives false, so the
     * result is never null despite the boxed type.
     */
    public Boolean getAuthState() {
        return "1".equals(getRealNameStatus());
    }

    public void setRealNameStatus(String realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public String getVipGrade() {
        return vipGrade;
    }

    /**
     * Returns empty text for grade "0" and otherwise prefixes V, so "3" gives "V3". A null grade
     * is not "0" and gives "Vnull".
     */
    public String formatGrade(){
        return "0".equals(getVipGrade())?"":"V"+getVipGrade();
    }

    public void setVipGrade(String vipGrade) {
        this.vipGrade = vipGrade;
    }
}
