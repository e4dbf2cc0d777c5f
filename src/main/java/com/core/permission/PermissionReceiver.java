/*
 * Passes the state code from permission result broadcasts to the PermissionResult set on it.
 */
package com.core.permission;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 权限广播接收器
 */
public class PermissionReceiver extends BroadcastReceiver {

    private static final String TAG = "PermissionReceiver";
    private PermissionResult permissionResult;

    /**
     * 收到广播
     *
     * @param context
     * @param intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (PermissionValue.ACTION_RECIVER_PERMISSION.equals(intent.getAction())) {
            if (intent != null) {
                // 状态
                int state = intent.getExtras().getInt(PermissionValue.PERMISSION_STATE);
                permissionResult.onResultState(state);
            }
        }
    }


    /**
     * Must be set before the receiver is registered, as EPermission does.
     */
    public void setPermissionResult(PermissionResult permissionResult) {
        this.permissionResult = permissionResult;
    }
}
