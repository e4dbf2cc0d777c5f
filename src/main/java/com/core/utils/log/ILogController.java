/*
 * Declares one callback that receives a single log string.
 */
package com.core.utils.log;

/**
 * Log 控制类
 *
 */
public interface ILogController {

    public void printLog(String log);

}
