package com.core.utils;

import com.core.helper.DateUtils;

/**
 * The current time as text, for log lines and log file names. DateUtils does the formatting.
 */
public class TimeUtils {

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String currentTime() {
        return DateUtils.formatCurrent();
    }

    /**
     * The current time in the given SimpleDateFormat pattern.
     */
    public static String currentTime(String pattern) {
        return DateUtils.formatCurrent(pattern);
    }
}
