/*
 * Calls a PollingTimerCallback at a fixed interval until stopped. The pause flag does not stop the
 * ticks; it is only passed to the callback to act on.
 */
package com.core.helper.timer;

public class PollingTimer extends MTimer {

    public static final long POLLING_MILLIS_SHORT = 30 * 1000L;
    public static final long POLLING_MILLIS = 60 * 1000L;
    public static final long POLLING_MILLIS_LONG = 180 * 1000L;

    public interface PollingTimerCallback {
        void onPolling(boolean isPause);
    }

    private PollingTimerCallback callback;
    private boolean isPause;
    private long millis;

    public PollingTimer() {
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    public void startPolling(long millis, PollingTimerCallback callback) {
        setPollingMillis(millis);
        setPollingTimerCallback(callback);
        start();
    }

    public void setPollingMillis(long millis) {
        this.millis = millis;
    }

    public void setPollingTimerCallback(PollingTimerCallback callback) {
        this.callback = callback;
    }

    /**
     * The parameter is only the first delay. Later ticks use the millis field, read on every tick,
     * so setPollingMillis takes effect from the next tick. With no callback the task runs once and
     * never reposts.
     */
    public void start(long millis) {
        start(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onPolling(isPause);
                    loop(PollingTimer.this.millis);
                }
            }
        }, millis);
    }

    public void start() {
        start(0L);
    }
}
