package com.brasazo.common.entity;

/**
 * Serves two replies. A draw fills awards ("THANKS" or "LUCKY"), the wheel's stop angle in
 * degrees and img, the drawable resource of the prize picture. A record of the scrolling winners
 * list fills the String fields from grade on.
 */
public class LotteryInfo {
    private String awards;
    private int angle;
    private int img;
    private String grade;
    private String gradeName;
    private String jewelNum;
    private String memberId;
    private String memberPhone;
    private String recordId;

    public void setAwards(String awards) {
        this.awards = awards;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setJewelNum(String jewelNum) {
        this.jewelNum = jewelNum;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    @Override
    public String toString() {
        return "LotteryInfo{" +
                "awards='" + awards + '\'' +
                ", angle=" + angle +
                ", img=" + img +
                ", grade='" + grade + '\'' +
                ", gradeName='" + gradeName + '\'' +
                ", jewelNum='" + jewelNum + '\'' +
                ", memberId='" + memberId + '\'' +
                ", memberPhone='" + memberPhone + '\'' +
                ", recordId='" + recordId + '\'' +
                '}';
    }
}
