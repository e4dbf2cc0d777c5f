/*
 * Keeps one wrapper around a private preferences file named SpData. It gives typed getters with
 * defaults and setters that save at once. init creates the instance on its first call and returns
 * it afterwards, ignoring the context passed on later calls.
 */
package com.core.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SpHelper {
    private static final String TAG = "SpHelper";

    private SharedPreferences sp;

    private static SpHelper helper;

    public static SpHelper init(Context context) {
        if (helper == null) {
            helper = new SpHelper(context);
        }
        return helper;
    }

    private SpHelper(Context context) {
        sp = context.getSharedPreferences("SpData", Context.MODE_PRIVATE);
    }

    public SharedPreferences getSp() {
        return sp;
    }

    public SharedPreferences.Editor getEditor() {
        return getSp().edit();
    }

    public String getString(String key, String defaultValue) {
        return getSp().getString(key, defaultValue);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public void putString(String key, String value) {
        // commit writes to disk synchronously and blocks the caller. Its success flag is dropped,
        // here and in the other setters.
        getEditor().putString(key, value).commit();
    }

    /**
     * defaultValue is unboxed, so a null default throws NullPointerException.
     */
    public Boolean getBoolean(String key, Boolean defaultValue) {
        return getSp().getBoolean(key, defaultValue);
    }

    public Boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public void putBoolean(String key, Boolean value) {
        getEditor().putBoolean(key, value).commit();
    }

    public int getInt(String key) {
        // A missing key reads as 0, the same as a stored 0.
        return getSp().getInt(key, 0);
    }

    public void putInt(String key, int value) {
        getEditor().putInt(key, value).commit();
    }
}
