/*
 * Logs the stack trace of any uncaught exception, then hands it to the handler that was installed
 * before. create installs the single instance as the process default handler the first time it
 * runs, and later calls return it unchanged.
 */
package com.core.helper;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHelper implements Thread.UncaughtExceptionHandler {
    private static final String TAG = CrashHelper.class.getSimpleName();

    private static CrashHelper instance;

    private final Thread.UncaughtExceptionHandler defaultHandler;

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
     * Keeps the default handler installed before, which gets each crash after it is logged.
     */
    private CrashHelper() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e(TAG, "uncaughtException: ");
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.close();
        Log.e(TAG, sw.toString());
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
