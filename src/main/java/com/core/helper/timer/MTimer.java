/*
 * Handler-based timer with one current task, held in the runnable field. start cancels the old
 * task and posts the new one. The task keeps itself going by calling loop from its own run, and
 * stop cancels whatever is pending. Only the start callback is fired here; subclasses fire the
 * others.
 */
package com.core.helper.timer;

import android.os.Handler;

public class MTimer implements ITimer {

    public static final long LOOP_MILLIS = 1000L;

    public interface TimerStartCallback {
        void onStart();
    }

    public interface TimerLoopCallback {
        void onLoop();
    }

    public interface TimerStopCallback {
        void onStop();
    }

    /**
     * Bound to the Looper of the thread that constructs the timer, so tasks run on that thread.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    protected TimerStartCallback timerStartCallback;
    protected TimerLoopCallback timerLoopCallback;
    protected TimerStopCallback timerStopCallback;

    protected void remove() {
        if (runnable != null) handler.removeCallbacks(runnable);
    }

    protected void post(long millis) {
        if (runnable != null) handler.postDelayed(runnable, millis);
    }

    @Override
    public void start(Runnable runnable, long millis) {
        if (timerStartCallback != null) timerStartCallback.onStart();
        // Removing first keeps a restart from leaving the previous task's chain running too.
        remove();
        this.runnable = runnable;
        post(millis);
    }

    public void start(Runnable runnable) {
        start(runnable, 0L);
    }

    @Override
    public void loop(Runnable runnable, long millis) {
        if (runnable != null) {
            handler.postDelayed(runnable, millis);
        }
    }

    /**
     * Reposts the current task; after stop that task is null, nothing is posted and the chain
     * ends.
     */
    public void loop(long millis) {
        loop(this.runnable, millis);
    }

    @Override
    public void stop() {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
        }
    }

    public void setTimerStartCallback(TimerStartCallback timerStartCallback) {
        this.timerStartCallback = timerStartCallback;
    }

    public void setTimerLoopCallback(TimerLoopCallback timerLoopCallback) {
        this.timerLoopCallback = timerLoopCallback;
    }

    public void setTimerStopCallback(TimerStopCallback timerStopCallback) {
        this.timerStopCallback = timerStopCallback;
    }
}
