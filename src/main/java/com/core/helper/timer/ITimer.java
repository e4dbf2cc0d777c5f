package com.core.helper.timer;

/**
 * Timer contract: schedule a task after a delay, repost it, cancel it.
 */
public interface ITimer {

    void start(Runnable runnable, long millis);

    void loop(Runnable runnable, long millis);

    void stop();
}
