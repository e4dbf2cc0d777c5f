package com.brasazo.common.entity;

/**
 * One row of a checkable list (bank cards, cart and order rows). Only the check state is held; a
 * new row starts unchecked.
 */
public class BankCardInfo {
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Flips the check state, as a tap on the row does.
     */
    public void invertCheck() {
        check = !check;
    }

    @Override
    public String toString() {
        return "BankCardInfo{" +
                "check=" + check +
                '}';
    }
}
