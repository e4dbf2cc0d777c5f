package com.core.permission;

/**
 * 权限回调
 */
public interface PermissionCallback {

    /**
     * 当授权成功或者等于6.0以下时才会调用的方法
     */
    void onSuccess();

    /***
     * 当授权失败的时候调用
     * @param permission
     * @return true 结束授权
     */
    boolean onFail(EPermission permission);
}
