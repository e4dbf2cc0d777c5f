/*
 * Maps log levels onto android.util.Log priorities and prints messages with Log.println. OBJECT
 * reuses INFO, so formatted object dumps appear at info level. Subclasses must supply
 * printDivider.
 */
package com.core.utils.log.printer;

import android.text.TextUtils;
import android.util.Log;

/**
 * 打印类
 *
 */
public abstract class MPrinter implements IPrinter {

    public static final int VERBOSE = Log.VERBOSE;
    public static final int DEBUG = Log.DEBUG;
    public static final int INFO = Log.INFO;
    public static final int WARN = Log.WARN;
    public static final int ERROR = Log.ERROR;
    public static final int OBJECT = INFO;
    public static final String NO_MSG = "No Message";
    public static final String DIVIDER = "────────────────────";

    @Override
    public void printLog(int type, String tag, String msg) {
        // Null or empty messages are printed as NO_MSG instead.
        Log.println(type, tag, TextUtils.isEmpty(msg) ? NO_MSG : msg);
    }

}
