/*
 * Stand-in for the ZJ ad SDK (a vendor library no registry serves) for this build: not the SDK's
 * code, only the members the app calls, so that its ad code runs. No ad network is contacted.
 */
package com.zj.zjsdk.ad;

/**
 * An ad failure: a code and a message.
 */
public class ZjAdError {

    private final int errorCode;
    private final String errorMsg;

    public ZjAdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
