/*
 * Runs a callback total times, with a delay that is fixed or lengthened by a random number of
 * whole seconds, then fires the stop callback once.
 */
package com.core.helper.timer;

import java.util.Random;

public class RandomTimer extends MTimer {

    public static final long DEFAULT_RANDOM_TIME = 10 * 1000L;
    public static final int DEFAULT_RANDOM_BOUND = 10;

    public interface RandomTimerCallback {
        void onRunning(int count, long millis);
    }

    private RandomTimerCallback callback;
    private long randomTime = DEFAULT_RANDOM_TIME;
    private int randomBound = DEFAULT_RANDOM_BOUND;
    private int count;
    private int total;

    public RandomTimer() {
    }

    public void start() {
        start(0L);
    }

    /**
     * Each tick picks its delay to the next tick first and reports it with the index. With total 2
     * the callback gets indexes 0 and 1, and the third tick stops. total defaults to 0, which
     * stops on the first tick.
     */
    public void start(long millis) {
        count = 0;
        start(new Runnable() {
            @Override
            public void run() {
                long time = getRandomTime();
                if (count < total) {
                    if (callback != null) callback.onRunning(count, time);
                    count++;
                    loop(time);
                } else {
                    if (timerStopCallback != null) {
                        timerStopCallback.onStop();
                        // Cleared after firing, so a later run has no stop callback unless one is
                        // set again.
                        timerStopCallback = null;
                    }
                }
            }
        }, millis);
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRandomTimerCallback(RandomTimerCallback callback) {
        this.callback = callback;
    }

    public void setRandomTime(long millis) {
        setRandomTime(millis, 0);
    }

    public void setRandomTime(long millis, int bound) {
        this.randomTime = millis;
        this.randomBound = bound;
    }

    private long getRandomTime() {
        return getRandomTime(randomTime, randomBound);
    }

    /**
     * Bound 0 gives a fixed delay; otherwise 0 to bound-1 whole seconds are added, so the defaults
     * give 10000 to 19000 ms. A negative bound makes nextInt throw.
     */
    private long getRandomTime(long millis, int bound) {
        if (bound == 0) return millis;
        Random random = new Random();
        return millis + random.nextInt(bound) * 1000;
    }
}
