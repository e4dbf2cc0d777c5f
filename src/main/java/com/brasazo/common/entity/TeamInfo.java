/*
 * Holds seven string fields with plain accessors plus one derived view, hidePhone, which masks the
 * phone field through Tools.hidePhone. Values are stored unchanged, and nothing is parsed or
 * checked.
 */
package com.brasazo.common.entity;

import com.brasazo.utils.Tools;

public class TeamInfo {
    private String memberId;
    private String directMemberNum;
    private String directRealNameNum;
    private String phone;
    private String preNickname;
    private String prePhone;
    /**
     * Unlike in RealNameInfo, vipGrade has no formatting method here, so callers get the raw grade
     * string.
     */
    private String vipGrade;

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

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Masks only phone. prePhone has no such method here, and getPrePhone returns it as set.
     */
    public String hidePhone(){
        return Tools.hidePhone(getPhone());
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPreNickname() {
        return preNickname;
    }

    public void setPreNickname(String preNickname) {
        this.preNickname = preNickname;
    }

    public String getPrePhone() {
        return prePhone;
    }

    public void setPrePhone(String prePhone) {
        this.prePhone = prePhone;
    }

    public String getVipGrade() {
        return vipGrade;
    }

    public void setVipGrade(String vipGrade) {
        this.vipGrade = vipGrade;
    }
}
