/*
 * Collects the runtime permissions an app needs, shows them in a prompt and reports the outcome
 * through a PermissionCallback. Callers add items, then call check. check drops items already
 * granted and, if any remain, registers a PermissionReceiver and starts PermissionActivity with a
 * PermissionInfo built from the title, content, columns and remaining items. The activity
 * broadcasts a state code, which the receiver hands back here to call onSuccess or onFail. One
 * shared instance keeps the items, texts and receiver between calls, so settings from one check
 * carry into the next.
 */
package com.core.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.core.R;
import com.core.utils.base.EUtils;

import java.util.ArrayList;
import java.util.List;

public class EPermission extends EUtils {
    private static EPermission instance;
    private static final String TAG = "PermissionUtils";
    /**
     * Items waiting to be requested; check removes granted ones in place, and nothing in this
     * class empties the list, so items from one check remain for the next.
     */
    private List<PermissionInfo.Item> items;
    private PermissionReceiver receiver;
    private String title;
    private String content;
    /**
     * Passed to the dialog's table; zero or less makes the dialog put every item in one row.
     */
    private int columns;
    private int filterColor;

    private EPermission(Context context) {
        super(context);
        items = new ArrayList<>();
        setTitle("权限提示");
        setContent(context.getResources().getText(R.string.app_name) + "需要申请开启以下权限");
        setColumns(1);
        filterColor = getColor(R.color.white);
    }

    /**
     * The first call's context is kept for the life of the shared instance; contexts passed later
     * are ignored.
     */
    public static EPermission getInstance(Context context) {
        if (instance == null) {
            instance = new EPermission(context);
        }
        return instance;
    }

    /**
     * 设置提示标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 设置提示内容
     *
     * @param content 内容
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 设置列数
     *
     * @param columns 列数
     */
    public void setColumns(int columns) {
        this.columns = columns;
    }

    /**
     * 设置过滤颜色
     */
    public void setFilterColor(int filterColor) {
        // Each preset add method copies the current value into its item, so this must be called
        // before those methods to tint their icons.
        this.filterColor = filterColor;
    }

    /**
     * 获得颜色资源
     *
     * @param rourceId
     * @return ColorInt
     */
    public int getColor(@ColorRes int rourceId) {
        return getContext().getResources().getColor(rourceId);
    }


    /**
     * 添加权限
     *
     * @param item 权限项
     */
    public void addPermission(PermissionInfo.Item item) {
        // Duplicates are not checked; a permission added twice is listed and requested twice.
        items.add(item);
    }

    /**
     * 添加权限
     *
     * @param permission 权限标识
     * @param name       权限名称
     * @return 对象本身
     */
    public EPermission addPermission(String permission, String name) {
        PermissionInfo.Item item = new PermissionInfo.Item(permission, name);
        addPermission(item);
        return this;
    }

    /**
     * 拨打电话
     */
    public EPermission addPhone() {
        // Each preset pairs a platform permission with a display name, a drawable and the current
        // filterColor, and returns this so calls can be chained before check.
        PermissionInfo.Item item = new PermissionInfo.Item(Manifest.permission.CALL_PHONE, "拨打电话", R.drawable.permission_icon_phone, filterColor);
        addPermission(item);
        return this;
    }

    /**
     * 联系人
     */
    public EPermission addContacts() {
        PermissionInfo.Item item = new PermissionInfo.Item(Manifest.permission.READ_CONTACTS, "联系人", R.drawable.permission_icon_contacts, filterColor);
        addPermission(item);
        return this;
    }

    /**
     * 相机
     */
    public EPermission addCamera() {
        PermissionInfo.Item item = new PermissionInfo.Item(Manifest.permission.CAMERA, "相机", R.drawable.permission_icon_camera, filterColor);
        addPermission(item);
        return this;
    }

    /**
     * 文件存储
     */
    public EPermission addStorage() {
        PermissionInfo.Item item = new PermissionInfo.Item(Manifest.permission.WRITE_EXTERNAL_STORAGE, "文件存储", R.drawable.permission_icon_storage, filterColor);
        addPermission(item);
        return this;
    }

    /**
     * 定位
     */
    public EPermission addLocation() {
        PermissionInfo.Item item = new PermissionInfo.Item(Manifest.permission.ACCESS_FINE_LOCATION, "位置定位", R.drawable.permission_icon_location, filterColor);
        addPermission(item);
        return this;
    }

    /**
     * 录音
     */
    public EPermission addAudio() {
        PermissionInfo.Item item = new PermissionInfo.Item(Manifest.permission.RECORD_AUDIO, "麦克风", R.drawable.permission_icon_micro, filterColor);
        addPermission(item);
        return this;
    }


    /**
     * 检查权限
     *
     * @param callback 权限回调
     */
    public void check(final PermissionCallback callback) {
        // Below API 23 permissions are granted at install, so onSuccess runs at once and items are
        // left untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 6.0以下不需要授权
            callback.onSuccess();
        } else {
            // 剔除已经授权的权限
            int i = 0;
            // Removing at i shifts the next item into slot i, so i is stepped back before the
            // increment. For example, with [granted, denied], index 0 is removed and the denied
            // item is then checked at index 0 rather than skipped. Items with an empty permission
            // are kept.
            while (i < items.size()) {
                String permission = items.get(i).getPermission();
                if (!TextUtils.isEmpty(permission) && checkSelfPermission(permission)) {
                    items.remove(i);
                    i--;
                }
                i++;
            }

            // When every item is already granted, onSuccess runs synchronously and no receiver or
            // activity is used.
            if (items.size() == 0) {
                // 全部都已经授权了
                callback.onSuccess();
            } else {
                // 当存在未授权的权限时进入授权窗口
                registerReceiver(callback);
                startPermission();
            }
        }
    }


    /**
     * 检查相机权限是否可使用
     * 检测思路：尝试打开相机，使用返回时候是否已经打开作为是否可用的依据
     */
    public boolean cameraCanUse() {
        // Any exception while opening or configuring the camera marks it unusable; if Camera.open
        // returns null, getParameters throws into the same catch.
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            canUse = false;
        }
        // The camera is released whenever it opened, even if configuring failed.
        if (mCamera != null) {
            mCamera.release();
        }
        return canUse;
    }

    /**
     * 检查单个权限
     *
     * @param permission
     * @return
     */
    private boolean checkSelfPermission(String permission) {
        return ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 启动权限授权
     */
    private void startPermission() {
        Intent intent = new Intent(getContext(), PermissionActivity.class);
        PermissionInfo info = new PermissionInfo();
        info.setTitle(title);
        info.setContent(content);
        info.setColumns(columns);
        info.setItems(items);
        intent.putExtra(PermissionValue.PERMISSION_INFO, info);
        // Needed to start an activity from a non-Activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * 重新启动权限授权
     */
    public void restartPermission() {
        // The new text stays on the shared instance, so later prompts show it too until setContent
        // is called again.
        setContent("申请失败，为了您能正常使用" + getContext().getResources().getText(R.string.app_name) + "，请允许开启以下权限");
        startPermission();
    }

    /**
     * 注册广播
     *
     * @param callback
     */
    private void registerReceiver(final PermissionCallback callback) {
        // A receiver an earlier check left is replaced, not kept beside the new one.
        if (receiver != null) {
            unregisterReceiver();
        }
        receiver = new PermissionReceiver();
        // On success the callback runs and the receiver is removed. On failure, onFail decides:
        // true ends the request and removes the receiver, while false keeps it registered so the
        // result of a later restartPermission reaches the same callback.
        receiver.setPermissionResult(new PermissionResult() {
            @Override
            public void onResultState(int state) {
                if (PermissionValue.STATE_CODE_SUCCESS == state) {
                    callback.onSuccess();
                    unregisterReceiver();
                } else if (callback.onFail(instance)) {
                    unregisterReceiver();
                }
            }
        });
        // Not exported, so only broadcasts from this app reach it; PermissionActivity addresses
        // its result to this package.
        ContextCompat.registerReceiver(getContext(), receiver, new IntentFilter(PermissionValue.ACTION_RECIVER_PERMISSION), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 注销广播
     */
    private void unregisterReceiver() {
        getContext().unregisterReceiver(receiver);
        receiver = null;
    }

}
