/*
 * Holds sixteen string fields and adds display helpers that turn raw values into on-screen text:
 * fallback placeholders for empty fields, a masked phone with a country prefix, a grade label and
 * a verification flag. Every helper reads through the matching getter and stores nothing, so its
 * output follows the latest value set.
 */
package com.brasazo.common.entity;

import android.text.TextUtils;

import com.brasazo.utils.Tools;

public class UserInfo {

    private String area;
    private String birthday;
    private String email;
    private String gender;
    private String kjVipGrade;
    private String memberId;
    private String nickname;
    private String phone;
    private String realname;
    private String realnameStatus;
    private String shareCode;
    private String status;
    private String vipGrade;
    private String vipId;
    private String vipGradeName;
    private String headPic;


    public String getArea() {
        return area;
    }

    /**
     * TextUtils.isEmpty is true for null and for "", so both give the fixed placeholder. A value
     * of only spaces is not empty and is returned as is. formatBirth and formatGender follow the
     * same rule.
     */
    public String formatArea() {
        return TextUtils.isEmpty(getArea()) ? "未知" : getArea();
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBirthday() {
        return birthday;
    }

    public String formatBirth() {
        return TextUtils.isEmpty(getBirthday()) ? "未知" : getBirthday();
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Uses the same empty test as formatArea, but with a different placeholder text, used only for
     * email.
     */
    public String formatEmail() {
        return TextUtils.isEmpty(getEmail()) ? "未绑定" : getEmail();
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public String formatGender() {
        return TextUtils.isEmpty(getGender()) ? "未知" : getGender();
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getKjVipGrade() {
        return kjVipGrade;
    }

    public void setKjVipGrade(String kjVipGrade) {
        this.kjVipGrade = kjVipGrade;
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

    public String hidePhone() {
        return Tools.hidePhone(getPhone());
    }

    /**
     * Prepends "+86-", the calling-code prefix for China, to the already masked number. The result
     * therefore always starts with that prefix, whatever hidePhone returns for a null phone.
     */
    public String formatPhone(){
        return "+86-"+hidePhone();
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getRealnameStatus() {
        return realnameStatus;
    }

    /**
     * True only when realnameStatus is exactly "1". Any other value, including null, gives false.
     */
    public Boolean getAuthState() {
        return "1".equals(getRealnameStatus());
    }

    public void setRealnameStatus(String realnameStatus) {
        this.realnameStatus = realnameStatus;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVipGrade() {
        return vipGrade;
    }

    /**
     * Follows the same rule as RealNameInfo.formatGrade but with an LV prefix: "2" gives "LV2",
     * "0" gives empty text and null gives "LVnull".
     */
    public String formatGrade() {
        return "0".equals(getVipGrade()) ? "" : "LV" + getVipGrade();
    }

    public void setVipGrade(String vipGrade) {
        this.vipGrade = vipGrade;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getVipGradeName() {
        return vipGradeName;
    }

    public void setVipGradeName(String vipGradeName) {
        this.vipGradeName = vipGradeName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
