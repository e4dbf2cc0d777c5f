/*
 * Stand-in for the ZJ ad SDK (a vendor library no registry serves) for this build: not the SDK's
 * code, only the members the app calls, so that its ad code runs. No ad network is contacted and
 * no video is played: loading always succeeds and showing runs straight through to the reward.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * One rewarded video. Every callback is posted to the main looper, one message per event, in the
 * order listed on ZjRewardVideoAdListener.
 */
public class ZjRewardVideoAd {

    private final Activity activity;
    private final String posId;
    private final ZjRewardVideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String userId;
    private boolean cached;

    public ZjRewardVideoAd(Activity activity, String posId, ZjRewardVideoAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Loads the ad: reports it loaded, then its video cached, after which showAD may be called.
     */
    public void loadAd() {
        final String requestId = UUID.randomUUID().toString();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onZjAdLoaded(requestId);
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                cached = true;
                listener.onZjAdVideoCached();
            }
        });
    }

    /**
     * Shows the cached video: show, complete, reward (with a new verification id) and close. An
     * ad that is not cached yet, or was shown already, reports a show error instead.
     */
    public void showAD() {
        if (!cached || activity.isFinishing()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onZjAdShowError(new ZjAdError(-1, "ad not ready: " + posId));
                }
            });
            return;
        }
        cached = false;
        final String verify = UUID.randomUUID().toString();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onZjAdShow();
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onZjAdVideoComplete();
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onZjAdReward(verify);
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onZjAdClose();
            }
        });
    }
}
