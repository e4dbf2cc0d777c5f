/*
 * Listens for broadcasts and reports whether the mobile or the Wi-Fi network is connected. It
 * calls the listener with true if either one is connected, and with false if neither is, including
 * when the device lacks both types. Nothing is reported until a listener is set through
 * setNetConnectListener.
 */
package com.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * <pre>
 *     desc   : 处理网络广播监听器
 * </pre>
 */
public class NetReceiver extends BroadcastReceiver {

    /**
     * Holds at most one listener, and each call to the setter replaces it. While it is null, each
     * computed result is dropped.
     */
    private NetConnectListener listener = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each type is looked up on its own, so Wi-Fi alone or mobile alone is enough to report
        // true.
        NetworkInfo gprs = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // 设备可能不支持某种网络类型，此时返回null
        if ((gprs == null || !gprs.isConnected()) && (wifi == null || !wifi.isConnected())) {
            if (listener != null) {
                listener.onNetReceived(false);
            }
        } else {
            if (listener != null) {
                listener.onNetReceived(true);
            }
        }
    }

    public void setNetConnectListener(NetConnectListener listener) {
        this.listener = listener;
    }

    public interface NetConnectListener{
        void onNetReceived(boolean isAvailable);
    }
}
