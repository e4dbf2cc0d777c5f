package com.core.utils.log.printer;

/**
 * ILog 类
 *
 */
public interface IPrinter {

    /**
     * Prints one message at an android.util.Log priority under the given tag.
     */
    public void printLog(int logType, String info, String log);

    public void printDivider(String info, String log);

}
