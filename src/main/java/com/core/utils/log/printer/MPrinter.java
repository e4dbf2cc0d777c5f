package com.core.utils.log.printer;

import android.text.TextUtils;
import android.util.Log;

/**
 * 打印类
 *
 */
public abstract class MPrinter implements IPrinter {

    /**
     * Values equal the android.util.Log priority constants passed to Log.println.
     */
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    /**
     * OBJECT shares INFO's value, so formatted objects print at info priority.
     */
    public static final int OBJECT = 4;
    public static final String NO_MSG = "No Message";
    public static final String DIVIDER = "────────────────────";

    @Override
    public void printLog(int type, String tag, String msg) {
        // Null or empty messages print as NO_MSG.
        Log.println(type, tag, TextUtils.isEmpty(msg) ? NO_MSG : msg);
    }

}
