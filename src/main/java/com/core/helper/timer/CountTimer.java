/*
 * Counts ticks on MTimer's handler, reports each value to a CountTimerCallback and calls the stop
 * callback one tick after the last value. Call setCount before starting; in both modes the first
 * tick runs at once and the rest millis apart.
 */
package com.core.helper.timer;

public class CountTimer extends MTimer {

    public interface CountTimerCallback {
        void onCounting(int count);
    }

    private int num;
    private int count;
    private CountTimerCallback callback;

    public CountTimer() {
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCountTimerCallback(CountTimerCallback callback) {
        this.callback = callback;
    }

    public void startCountdown() {
        startCountdown(LOOP_MILLIS);
    }

    /**
     * Counts down to 0 inclusive: with count 3 the callback gets 3, 2, 1, 0. The field itself is
     * decremented and ends at -1, so call setCount again before reuse.
     */
    public void startCountdown(long millis) {
        start(new Runnable() {
            @Override
            public void run() {
                if (count >= 0) {
                    if (callback != null) {
                        callback.onCounting(count);
                    }
                    count--;
                    loop(this, millis);
                } else {
                    if (timerStopCallback != null) {
                        timerStopCallback.onStop();
                    }
                }
            }
        });
    }

    public void startCount() {
        startCount(LOOP_MILLIS);
    }

    /**
     * Counts up without changing count: with count 3 the callback gets 1, 2, 3; with count 0
     * onStop fires on the first tick.
     */
    public void startCount(long millis) {
        num = 0;
        start(new Runnable() {
            @Override
            public void run() {
                if (num++ < count) {
                    if (callback != null) {
                        callback.onCounting(num);
                    }
                    loop(millis);
                } else {
                    if (timerStopCallback != null) {
                        timerStopCallback.onStop();
                    }
                }
            }
        });
    }
}
