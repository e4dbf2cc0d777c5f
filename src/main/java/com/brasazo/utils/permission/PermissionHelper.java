/*
 * Runs runtime permission requests with a callback. A process-wide instance collects permission
 * names in a set through the add methods; check drops those already granted and asks the activity
 * for the rest under REQUEST_CODE_PERMISSION. The activity has to forward its
 * onRequestPermissionsResult here, which turns the results into a broadcast; the
 * PermissionReceiver that check registered passes it to the caller's callback. The set keeps the
 * ungranted names, so retry can ask for them again.
 */
package com.brasazo.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashSet;
import java.util.Set;

import static com.brasazo.utils.permission.PermissionValue.ACTION_RECIVER_PERMISSION;
import static com.brasazo.utils.permission.PermissionValue.PERMISSION_STATE;
import static com.brasazo.utils.permission.PermissionValue.REQUEST_CODE_PERMISSION;
import static com.brasazo.utils.permission.PermissionValue.STATE_CODE_FAIL;
import static com.brasazo.utils.permission.PermissionValue.STATE_CODE_SUCCESS;

public class PermissionHelper {

    private static final String TAG = "PermissionHelper";

    private static PermissionHelper instance;
    private Context context;
    private PermissionReceiver receiver;
    /**
     * The set persists across checks on the shared instance, so names left ungranted by one check
     * are requested again along with the next check's additions.
     */
    private Set<String> permissions;

    private PermissionHelper(Context context) {
        this.context = context;
        permissions = new HashSet<>();
    }

    /**
     * The latest context passed in is kept. Requests cast it to Activity, so it has to be one.
     */
    public static PermissionHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper(context);
                }
            }
        }
        instance.context = context;
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return (Activity) context;
    }

    /**
     * Because this is a set, a name added twice is requested once.
     */
    public PermissionHelper addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    public PermissionHelper addPhone() {
        addPermission(Manifest.permission.CALL_PHONE);
        return this;
    }

    public PermissionHelper addCamera() {
        addPermission(Manifest.permission.CAMERA);
        return this;
    }

    /**
     * Adds both storage permissions, so they are requested and judged together.
     */
    public PermissionHelper addStorage() {
        addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        addPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        return this;
    }

    public PermissionHelper addContacts() {
        addPermission(Manifest.permission.READ_CONTACTS);
        return this;
    }

    public PermissionHelper addLocation() {
        addPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        return this;
    }

    public PermissionHelper addAudio() {
        addPermission(Manifest.permission.RECORD_AUDIO);
        return this;
    }

    /**
     * Below Android M permissions are granted at install, so success is reported at once and the
     * set is left as is. Otherwise the set is narrowed to ungranted names, and if none remain the
     * callback succeeds at once with no receiver registered. For example, with camera granted and
     * audio not, only audio is requested.
     */
    public void check(PermissionCallback callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onSuccess();
        } else {
            Set<String> temp = new HashSet<>();
            for (String permission : permissions) {
                if (!checkSelfPermission(permission)) {
                    temp.add(permission);
                }
            }
            permissions = temp;
            if (permissions.size() > 0) {
                registerReceiver(callback);
                requestPermissions(permissions.toArray(new String[permissions.size()]));
            } else {
                callback.onSuccess();
            }
        }
    }

    /**
     * Asks again for whatever the last check left in the set, and the receiver a failed check left
     * registered delivers the outcome to the same callback. Nothing happens if the set is empty.
     */
    public void retry() {
        if (permissions.size() > 0) {
            requestPermissions(permissions.toArray(new String[permissions.size()]));
        }
    }

    private boolean checkSelfPermission(String permission) {
        Log.d(TAG, "checkSelfPermission: " + permission);
        return ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * The result comes back through the activity's onRequestPermissionsResult, not here.
     */
    private void requestPermissions(String[] permsList) {
        Log.d(TAG, "requestPermissions: " + permsList.length);
        ActivityCompat.requestPermissions(getActivity(), permsList, REQUEST_CODE_PERMISSION);

    }

    /**
     * A new receiver is registered on every check, in place of one an earlier check left. It
     * unregisters on success, so after a failure it stays registered to catch the result of
     * retry. onFail gets the singleton so the caller can retry. It is registered on the
     * application context, so a check from a later screen can unregister it, and not exported, so
     * only the app's own broadcast reaches it.
     */
    private void registerReceiver(PermissionCallback callback) {
        if (receiver != null) {
            unregisterReceiver();
        }
        receiver = new PermissionReceiver();
        receiver.setReceiverCallback(new PermissionReceiver.ReceiverCallback() {
            @Override
            public void onReceive(int code) {
                if (STATE_CODE_SUCCESS == code) {
                    callback.onSuccess();
                    unregisterReceiver();
                } else {
                    callback.onFail(instance);
                }
            }
        });
        ContextCompat.registerReceiver(getContext().getApplicationContext(), receiver,
                new IntentFilter(ACTION_RECIVER_PERMISSION), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void unregisterReceiver() {
        getContext().getApplicationContext().unregisterReceiver(receiver);
        receiver = null;
    }

    /**
     * Other request codes are ignored. The broadcast carries STATE_CODE_FAIL if any permission was
     * refused and STATE_CODE_SUCCESS otherwise; an empty grantResults array counts as success.
     * sendBroadcast is asynchronous, so the callback runs after this returns.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        Log.d(TAG, "onRequestPermissionsResult: requestCode = " + requestCode);
        Log.d(TAG, "onRequestPermissionsResult: grantResults = " + grantResults.length);

        if (REQUEST_CODE_PERMISSION == requestCode) {

            Intent intent = new Intent(ACTION_RECIVER_PERMISSION);
            intent.putExtra(PERMISSION_STATE, STATE_CODE_SUCCESS);
            for (int i = 0; i < grantResults.length; i++) {
                if (PackageManager.PERMISSION_GRANTED != grantResults[i]) {
                    intent.putExtra(PERMISSION_STATE, STATE_CODE_FAIL);
                }
            }
            getContext().sendBroadcast(intent);
        }
    }

    /**
     * onFail receives the helper so the caller can call retry. onSuccess runs either directly from
     * check or from the receiver.
     */
    public interface PermissionCallback {

        void onSuccess();

        void onFail(PermissionHelper helper);

    }

}
