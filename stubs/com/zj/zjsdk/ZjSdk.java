/*
 * Stand-in for the ZJ ad SDK (a vendor library no registry serves) for this build: not the SDK's
 * code, only the members the app calls, so that its ad code runs. No ad network is contacted.
 */
package com.zj.zjsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * SDK entry point. init always succeeds; the result is reported on the main looper, as the real
 * SDK reports from its own work.
 */
public class ZjSdk {

    public static void init(Context context, String appId, final ZjSdkInitListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.initSuccess();
            }
        });
    }

    public interface ZjSdkInitListener {
        void initSuccess();

        void initFail(int errorCode, String msg);
    }
}
