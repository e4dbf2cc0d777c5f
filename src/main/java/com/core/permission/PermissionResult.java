/*
 * Receives the state code, STATE_CODE_SUCCESS or STATE_CODE_FAIL, of one request.
 */
package com.core.permission;

/**
 * 权限结果
 */
public interface PermissionResult {
    void onResultState(int state);
}
