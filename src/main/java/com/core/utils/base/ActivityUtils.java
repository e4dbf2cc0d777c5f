package com.core.utils.base;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.core.R;
import com.core.helper.PackageHelper;
import com.core.view.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * EUtils for an Activity context. Adds the registry of open activities by tag, so a group of
 * screens can be finished together, plus the message dialog and a few app values.
 */
public class ActivityUtils extends EUtils {

    /**
     * Registered activities and their tags. Static, because BaseActivity builds a new
     * ActivityUtils on every getUtils() call. Weak keys let a destroyed activity that was never
     * removed go.
     */
    private static final Map<Activity, String> ACTIVITIES = new WeakHashMap<>();

    public ActivityUtils(Context context) {
        super(context);
    }

    /**
     * Registers activity under tag. An activity has one tag; adding it again replaces the tag.
     */
    public void add(Activity activity, String tag) {
        ACTIVITIES.put(activity, tag);
    }

    /**
     * Unregisters activity, usually from its onDestroy.
     */
    public void remove(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    /**
     * Finishes and unregisters every activity registered under tag.
     */
    public void finish(String tag) {
        for (Activity activity : new ArrayList<>(ACTIVITIES.keySet())) {
            if (activity != null && tag.equals(ACTIVITIES.get(activity))) {
                ACTIVITIES.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * Opens the activity cls and finishes the current one.
     */
    public void jumpFinish(Class<?> cls) {
        jump(cls);
        ((Activity) getContext()).finish();
    }

    /**
     * Shows a MessageDialog. A null or empty button text hides that button; either button
     * dismisses the dialog before calling the listener.
     */
    public void message(String title, String content, String cancelText, String confirmText, MessageDialog.OnButtonClickListener listener) {
        MessageDialog dialog = new MessageDialog(getContext());
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setButton(cancelText, confirmText, listener);
        dialog.show();
    }

    /**
     * The app's label as the package manager shows it.
     */
    public String getAppName() {
        return PackageHelper.getAppName(getContext());
    }

    /**
     * The library's colorPrimary as a colour value.
     */
    public int getColorPrimary() {
        return ContextCompat.getColor(getContext(), R.color.colorPrimary);
    }
}
