/*
 * Output target for level-tagged messages and divider lines.
 */
package com.core.utils.log.printer;

/**
 * ILog 类
 *
 */
public interface IPrinter {

    public void printLog(int logType, String tag, String log);

    public void printDivider(String tag, String log);

}
