/*
 * Holds the constants PermissionHelper and PermissionReceiver share: the result codes, the
 * broadcast's extra key and action, and the request code.
 */
package com.brasazo.utils.permission;

public class PermissionValue {

    public static final int STATE_CODE_FAIL = 0;
    public static final int STATE_CODE_SUCCESS = 1;
    public static final String PERMISSION_STATE = "permission_state";
    public static final String ACTION_RECIVER_PERMISSION = "com.lxzy.receiver.permission";
    public static final int REQUEST_CODE_PERMISSION = 1000;

}
