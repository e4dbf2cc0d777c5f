/*
 * Declares how to obtain the current thread and a stack-trace text for a class name.
 */
package com.core.utils.log.thread;

public interface IThread {

    Thread getCurrentThread();

    String getStackTraceInfo(String className);

}
