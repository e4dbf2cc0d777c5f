package com.brasazo.common.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One month of account log: name is the month key as received ("yyyy-MM") and items are that
 * month's entries. items starts as an empty list, so it is never null unless set so.
 */
public class LogInfo {
    private String name;
    private List<Item> items = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "LogInfo{" +
                "name='" + name + '\'' +
                ", items=" + items +
                '}';
    }

    /**
     * One account change. changeVal is the amount of the change (negative when taken off) and
     * changeAfterVal the account's value after it; both are kept as the Strings received.
     */
    public static class Item {
        private String changeAfterVal;
        private String changeVal;
        private String createTime;
        private String logType;
        private String memberAccountLogId;
        private String memberId;
        private String operationType;
        private String orderCode;
        private String remark;
        private String source;
        private String sourceDesc;
        private String sourceMemberId;
        private String sourceMemberNickname;
        private String sourceMemberPhone;
        private String updateTime;

        public void setChangeAfterVal(String changeAfterVal) {
            this.changeAfterVal = changeAfterVal;
        }

        public void setChangeVal(String changeVal) {
            this.changeVal = changeVal;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setLogType(String logType) {
            this.logType = logType;
        }

        public void setMemberAccountLogId(String memberAccountLogId) {
            this.memberAccountLogId = memberAccountLogId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSourceDesc() {
            return sourceDesc;
        }

        public void setSourceDesc(String sourceDesc) {
            this.sourceDesc = sourceDesc;
        }

        public void setSourceMemberId(String sourceMemberId) {
            this.sourceMemberId = sourceMemberId;
        }

        public String getSourceMemberNickname() {
            return sourceMemberNickname;
        }

        public void setSourceMemberNickname(String sourceMemberNickname) {
            this.sourceMemberNickname = sourceMemberNickname;
        }

        public void setSourceMemberPhone(String sourceMemberPhone) {
            this.sourceMemberPhone = sourceMemberPhone;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * changeVal for display: a positive amount gets a leading "+", a negative one keeps its
         * "-". Text that is not a number is shown as it is, and null as "".
         */
        public String formatChangeVal() {
            if (changeVal == null) {
                return "";
            }
            String val = changeVal.trim();
            try {
                if (Double.parseDouble(val) > 0 && !val.startsWith("+")) {
                    return "+" + val;
                }
            } catch (NumberFormatException e) {
                // Not a number: shown unchanged.
            }
            return val;
        }

        /**
         * changeAfterVal for display, without a sign; null shows as "".
         */
        public String formatChangeAfterVal() {
            return changeAfterVal == null ? "" : changeAfterVal.trim();
        }

        @Override
        public String toString() {
            return "Item{" +
                    "changeAfterVal='" + changeAfterVal + '\'' +
                    ", changeVal='" + changeVal + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", logType='" + logType + '\'' +
                    ", memberAccountLogId='" + memberAccountLogId + '\'' +
                    ", memberId='" + memberId + '\'' +
                    ", operationType='" + operationType + '\'' +
                    ", orderCode='" + orderCode + '\'' +
                    ", remark='" + remark + '\'' +
                    ", source='" + source + '\'' +
                    ", sourceDesc='" + sourceDesc + '\'' +
                    ", sourceMemberId='" + sourceMemberId + '\'' +
                    ", sourceMemberNickname='" + sourceMemberNickname + '\'' +
                    ", sourceMemberPhone='" + sourceMemberPhone + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    '}';
        }
    }
}
