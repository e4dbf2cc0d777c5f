/*
 * Finds the calling source location for a given class name by scanning the current thread's stack.
 */
package com.core.utils.log.impl;

import com.core.utils.log.thread.MThread;

/**
 * Thread的实现类
 *
 */
public class LogThread extends MThread {

    @Override
    public String getStackTraceInfo(String className) {

        Thread thread = getCurrentThread();
        StackTraceElement[] stacks = thread.getStackTrace();

        String temp;
        for (StackTraceElement ste : stacks) {
            // Matches by substring and returns the first frame found, formatted as
            // "(File.java:line)". It returns null when no frame matches, and ELog then falls back
            // to the tag.
            if (ste.getClassName().contains(className)) {
                temp = "(" + ste.getFileName() + ":" + ste.getLineNumber() + ")";
                return temp;
            }
        }
        return null;
    }

}
