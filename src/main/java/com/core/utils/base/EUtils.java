package com.core.utils.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.core.view.MToast;
import com.core.view.dialog.ProgressDialog;

/**
 * Everyday UI helpers bound to one Context: toast, jump to another screen and the waiting dialog.
 */
public class EUtils {

    /**
     * The ProgressDialog that progress(true) showed last. It is static because progress(true) and
     * progress(false) are often called on different EUtils objects, for example the screen's and
     * the one its Api builds.
     */
    private static ProgressDialog progressDialog;

    private Context context;

    public EUtils(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Shows msg in the one shared MToast.
     */
    public void toast(String msg) {
        MToast.getInstance(getContext()).show(msg);
    }

    /**
     * Opens the activity cls.
     */
    public void jump(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    /**
     * Opens the activity cls with one string extra, read there with getStringExtra(key).
     */
    public void jump(Class<?> cls, String key, String value) {
        Intent intent = new Intent(getContext(), cls);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    /**
     * A context that is not an Activity can start an activity only in a new task.
     */
    private void startActivity(Intent intent) {
        if (!(getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
    }

    /**
     * true shows the shared ProgressDialog, false dismisses the one shown. Showing it again while
     * it is up does nothing extra.
     */
    public void progress(boolean show) {
        if (show) {
            progressDialog = ProgressDialog.getInstance(getContext());
            progressDialog.show();
        } else if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
