/*
 * Constants shared by EPermission, PermissionActivity and PermissionReceiver: the request code,
 * the broadcast action both sides use, the extra keys for the state and the PermissionInfo, and
 * the two state codes.
 */
package com.core.permission;

public class PermissionValue {
    /***
     * 请求权限码
     */
    public static final int REQUEST_CODE_PERMISSION = 101;
    /**
     * 权限广播标识
     */
    public static final String ACTION_RECIVER_PERMISSION = "com.eastem.receiver.permission";
    /***
     * 权限广播结构中的权限结果
     */
    public static final String PERMISSION_STATE = "state";
    /**
     * 权限广播结构中的权限结果：成功
     */
    public static final int STATE_CODE_SUCCESS = 0;
    /**
     * 权限广播结构中的权限结果：失败
     */
    public static final int STATE_CODE_FAIL = 1;
    /***
     * 权限广播结构中的权限对象
     */
    public static final String PERMISSION_INFO = "info";

}
