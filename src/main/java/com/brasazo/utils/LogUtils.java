/*
 * Writes a message to the debug log in chunks of LOG_MAXLENGTH characters, and print(info) uses
 * the class tag.
 */
package com.brasazo.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    private static int LOG_MAXLENGTH = 2000;

    public static void print(String info) {
        print(TAG, info);
    }

    /**
     * Full chunks are tagged with the tag plus the loop index, and the last piece with the bare
     * tag. For example, 4500 characters give tag0 [0,2000), tag1 [2000,4000), then tag
     * [4000,4500). At most 100 passes run.
     */
    public static void print(String tag, String info) {
        int strLength = info.length();
        int start = 0;
        int end = LOG_MAXLENGTH;
        for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于规定长度则继续重复截取并输出
            if (strLength > end) {
                Log.d(tag + i, info.substring(start, end));
                start = end;
                end = end + LOG_MAXLENGTH;
            } else {
                Log.d(tag, info.substring(start, strLength));
                break;
            }
        }
    }

}
