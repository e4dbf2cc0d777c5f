package com.core.helper;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHelper implements Thread.UncaughtExceptionHandler {
    private static final String TAG = CrashHelper.class.getSimpleName();

    private static CrashHelper instance;

    /**
     * The first call installs this as the default handler for every thread; later calls return the
     * same instance.
     */
    public static CrashHelper create() {
        if (instance == null) {
            synchronized (CrashHelper.class) {
                if (instance == null) {
                    instance = new CrashHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces any default handler installed before; the earlier one is not kept or called.
     */
    private CrashHelper() {
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e(TAG, "uncaughtException: ");
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.close();
    }
}
