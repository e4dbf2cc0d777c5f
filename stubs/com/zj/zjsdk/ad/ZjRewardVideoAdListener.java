/*
 * Stand-in for the ZJ ad SDK (a vendor library no registry serves) for this build: not the SDK's
 * code, only the members the app calls, so that its ad code runs. No ad network is contacted.
 */
package com.zj.zjsdk.ad;

/**
 * Events of one rewarded video, in the order they come: loaded, video cached, then after showAD:
 * show, video complete, reward, close. Errors replace the rest of the sequence.
 */
public interface ZjRewardVideoAdListener {

    void onZjAdLoaded(String id);

    void onZjAdVideoCached();

    void onZjAdShow();

    void onZjAdClick();

    void onZjAdVideoComplete();

    void onZjAdReward(String verify);

    void onZjAdClose();

    void onZjAdError(ZjAdError error);

    void onZjAdShowError(ZjAdError error);

    void onZjAdTradeId(String tradeId, String extra, boolean verified);
}
