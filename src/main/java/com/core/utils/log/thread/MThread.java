/*
 * Partial IThread that returns the calling thread and leaves stack-trace text to subclasses.
 */
package com.core.utils.log.thread;

public abstract class MThread implements IThread {

    @Override
    public Thread getCurrentThread() {
        return Thread.currentThread();
    }

}
