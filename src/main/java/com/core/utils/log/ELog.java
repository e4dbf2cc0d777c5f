/*
 * Static logging facade that routes level-tagged messages through a shared printer, thread helper
 * and formatter, and can also append lines to dated text files on external storage. Every level
 * method funnels into log(), which prefixes a caller location for custom tags before handing off
 * to the printer. The three collaborators are static and start as the default implementations.
 * Building an ELog from a LogConfig swaps them for every later call, so configuration must happen
 * before logging. File logging is separate: it writes directly with a FileOutputStream and never
 * goes through the printer.
 */
package com.core.utils.log;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.core.R;
import com.core.utils.TimeUtils;
import com.core.utils.log.formatter.IFormatter;
import com.core.utils.log.impl.Formatter;
import com.core.utils.log.impl.LogThread;
import com.core.utils.log.impl.Printer;
import com.core.utils.log.printer.IPrinter;
import com.core.utils.log.printer.MPrinter;
import com.core.utils.log.thread.IThread;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Log
 *
 */
public class ELog {

    private static final String TAG = "ELog";

    /**
     * Shared singleton returned by threadName() and threadStackTraceInfo() so calls can be
     * chained; the private constructor leaves the collaborators untouched.
     */
    private static ELog instance = new ELog();
    private static IPrinter iPrinter = new Printer();
    private static IThread iThread = new LogThread();
    private static IFormatter iFormatter = new Formatter();

    private ELog() {

    }

    /**
     * Overwrites the static collaborators, so the new printer, thread helper and formatter apply
     * to every static call in the process, not only to this instance.
     */
    public ELog(LogConfig logConfig) {
        iPrinter = logConfig.getPrinter();
        iThread = logConfig.getThread();
        iFormatter = logConfig.getFormatter();
    }

    public static void i(String log) {
        i(TAG, log);
    }

    public static void i(String tag, String log) {
        log(MPrinter.INFO, tag, log);
    }

    public static void e(String log) {
        e(TAG, log);
    }

    public static void e(String tag, String log) {
        log(MPrinter.ERROR, tag, log);
    }

    public static void d(String log) {
        d(TAG, log);
    }

    public static void d(String tag, String log) {
        log(MPrinter.DEBUG, tag, log);
    }

    public static void v(String log) {
        v(TAG, log);
    }

    public static void v(String tag, String log) {
        log(MPrinter.VERBOSE, tag, log);
    }

    public static void w(String log) {
        w(TAG, log);
    }

    public static void w(String tag, String log) {
        log(MPrinter.WARN, tag, log);
    }

    public static void o(String log) {
        o(TAG, log);
    }

    public static void o(String tag, String log) {
        // Only non-empty text is passed through the formatter, so null and "" reach the printer
        // unchanged.
        if (!TextUtils.isEmpty(log)) {
            log = iFormatter.format(log);
        }
        log(MPrinter.OBJECT, tag, log);
    }

    private static void log(int level, String tag, String log) {
        // Messages using the default tag get no prefix. For any other tag the thread helper looks
        // for a stack frame whose class name contains the tag. For example, i("MainActivity",
        // "hi") prints "(MainActivity.java:42) -> hi" when such a frame exists, and "MainActivity
        // -> hi" otherwise.
        if (!TAG.equals(tag)) {
            String stackTraceInfo = iThread.getStackTraceInfo(tag);
            log = (TextUtils.isEmpty(stackTraceInfo) ? tag : stackTraceInfo) + " -> " + log;
        }
        iPrinter.printLog(level, tag, log);
    }

    public static void startDivider() {
        startDivider(TAG);
    }

    public static void startDivider(String tag) {
        // For tag "Net" this builds the divider, then " Net START POSITION ", then the divider
        // again.
        String divider = MPrinter.DIVIDER + " " + tag +
                " START POSITION " + MPrinter.DIVIDER;
        iPrinter.printDivider(tag, divider);
    }

    public static void endDivider() {
        endDivider(TAG);
    }

    public static void endDivider(String tag) {
        String divider = MPrinter.DIVIDER + " " + tag + " END POSITION " +
                MPrinter.DIVIDER;
        iPrinter.printDivider(tag, divider);
    }

    public static ELog threadName() {
        i("ThreadName: " + iThread.getCurrentThread().getName());
        return instance;
    }

    public static ELog threadStackTraceInfo(Class<?> cls) {
        if (cls == null) {
            throw new NullPointerException("method threadStackTraceInfo(Class class) params is null");
        }
        i("ThreadStackTraceInfo: " + iThread.getStackTraceInfo(cls.getName()));
        return instance;
    }

    /**
     * 打印当前线程调用的顺序
     *
     * @param tag
     */
    public static void printStackTrace(String tag) {
        // A fresh Throwable records the call stack at this point, and Log.d prints it without
        // throwing anything.
        Log.d(tag, Log.getStackTraceString(new Throwable()));
    }


    public static void fileDivider(Context context) {
        fileDivider(context, "分割线");
    }

    public static void fileDivider(Context context, String str) {
        file(context, MPrinter.DIVIDER + " " + str + " " + MPrinter.DIVIDER);
    }

    public static void test(Context context, String msg) {
        file(context, "test", msg);
    }

    public static void file(Context context, String msg) {
        file(context, "log", msg);
    }

    public static void err(Context context, String msg) {
        file(context, "err", msg);
    }

    public static void file(Context context, String fileType, String msg) {
        // Skips the write when this process already has more than 1024 entries under
        // /proc/<pid>/fd, so logging does not open yet another descriptor.
        if (getFdCount() > 1024) return;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            StringBuffer sb = new StringBuffer();
            // Directory is <external storage>/<app_name_en>/log/, created on first use.
            String path = Environment.getExternalStorageDirectory() + File.separator +
                    context.getResources().getText(R.string.app_name_en) + File.separator + "log" + File.separator;
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            // One file per day and type, such as <yyyyMMdd>_err.txt for err().
            path += TimeUtils.currentTime("yyyyMMdd") + "_" + fileType + ".txt";

            // Divider lines are written bare; ordinary messages get a timestamp and a tab in
            // front.
            if (!msg.startsWith(MPrinter.DIVIDER)) {
                sb.append(TimeUtils.currentTime() + "\t");
            }
            sb.append(msg).append("\n");

            FileOutputStream output = null;
            try {
                // Opened in append mode, so each call adds one line to that day's file.
                output = new FileOutputStream(path, true);
                output.write(sb.toString().getBytes());
                output.flush();
                if (output != null)
                    output.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private static int getFdCount() {
        // Counts this process's open file descriptors by listing /proc/<pid>/fd, and returns 0
        // when the directory cannot be listed.
        File dir = new File("/proc/" + android.os.Process.myPid() + "/fd");
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        } else {
            return files.length;
        }
    }

}
