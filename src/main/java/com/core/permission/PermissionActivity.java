/*
 * Shows the permission prompt carried in the starting intent, requests the listed permissions when
 * the user taps its button, and closes after the system answers. The combined outcome goes out as
 * a broadcast with the permission action, limited to this app's package, where EPermission's
 * receiver turns it into a callback.
 */
package com.core.permission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends AppCompatActivity {

    private static final String TAG = "PermissionActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPermissionDialog();
    }

    /**
     * 显示授权窗口
     */
    private void showPermissionDialog() {
        Intent intent = getIntent();
        // The intent must carry a PermissionInfo under PERMISSION_INFO, as
        // EPermission.startPermission puts it.
        PermissionInfo info = (PermissionInfo) intent.getSerializableExtra(PermissionValue.PERMISSION_INFO);

        List<PermissionInfo.Item> items = info.getItems();

        // Items with an empty permission are left out of the request.
        final List<String> permissions = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (!TextUtils.isEmpty(items.get(i).getPermission())) {
                permissions.add(items.get(i).getPermission());
            }
        }

        final PermissionDialog dialog = new PermissionDialog(this);
        dialog.setTitle(info.getTitle());
        dialog.setContent(info.getContent());
        // The dialog gets the full item list, so entries without a permission are still shown
        // though not requested.
        dialog.setPermissionItem(info.getItems(), info.getColumns());
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 授权
                requestPermission(permissions.toArray(new String[0]), PermissionValue.REQUEST_CODE_PERMISSION);
                dialog.dismiss();
            }
        });
        // Not cancelable, so the button is the only way to leave the prompt and reach a result
        // broadcast.
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * 授权
     *
     * @param permissions
     * @param requestCode
     */
    private void requestPermission(String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    /**
     * 授权结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // finish only schedules the close, so the broadcast below is still sent.
        finish();
        // Results for other request codes close the activity without sending anything.
        if (PermissionValue.REQUEST_CODE_PERMISSION == requestCode) {
            Intent intent = new Intent(PermissionValue.ACTION_RECIVER_PERMISSION);
            intent.setPackage(getPackageName());
            // Success is the default, and any single denial turns the whole result into a failure.
            // An empty grantResults array, which is passed when the request is interrupted, is
            // reported as a failure.
            intent.putExtra(PermissionValue.PERMISSION_STATE, grantResults.length > 0 ? PermissionValue.STATE_CODE_SUCCESS : PermissionValue.STATE_CODE_FAIL);

            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // 未授权项
                    intent.putExtra(PermissionValue.PERMISSION_STATE, PermissionValue.STATE_CODE_FAIL);
                }
            }
            // Example: results [granted, denied] set the state to STATE_CODE_FAIL at the second
            // entry, while [granted, granted] leave STATE_CODE_SUCCESS.
            sendBroadcast(intent);
        }
    }
}
