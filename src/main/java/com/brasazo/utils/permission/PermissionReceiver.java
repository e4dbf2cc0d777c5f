/*
 * Relays the permission-result broadcast from PermissionHelper to one callback, passing the
 * PERMISSION_STATE extra as the code.
 */
package com.brasazo.utils.permission;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import static com.brasazo.utils.permission.PermissionValue.ACTION_RECIVER_PERMISSION;
import static com.brasazo.utils.permission.PermissionValue.PERMISSION_STATE;

public class PermissionReceiver extends BroadcastReceiver {

    private ReceiverCallback callback;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_RECIVER_PERMISSION.equals(intent.getAction())) {
            if (intent != null) {
                callback.onReceive(intent.getExtras().getInt(PERMISSION_STATE));
            }
        }
    }

    public void setReceiverCallback(ReceiverCallback callback) {
        this.callback = callback;
    }

    public interface ReceiverCallback {
        void onReceive(int code);
    }
}
