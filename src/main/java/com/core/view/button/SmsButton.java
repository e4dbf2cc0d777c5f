package com.core.view.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.core.R;
import com.core.helper.timer.CountTimer;
import com.core.helper.timer.MTimer;
import com.core.view.countdown.MCountDownView;

/**
 * Button that asks for an SMS code. startCountdown() disables it and counts COUNT seconds down,
 * reporting each second to onCounting; at the end onStop enables it again. Its text is
 * colorSmsSend while it can send and colorSmsText while counting.
 */
public class SmsButton extends MCountDownView implements CountTimer.CountTimerCallback, MTimer.TimerStopCallback {

    /**
     * Seconds to wait before a new code can be asked for.
     */
    public static final int COUNT = 60;

    public SmsButton(Context context) {
        this(context, null);
    }

    public SmsButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmsButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextColor(ContextCompat.getColor(context, R.color.colorSmsSend));
    }

    /**
     * Disables the button and starts counting down from COUNT to 0, one second a step.
     */
    public void startCountdown() {
        setEnabled(false);
        setTextColor(ContextCompat.getColor(getContext(), R.color.colorSmsText));
        // CountTimer uses its count up, so it is set again for every start.
        getTimer().setCount(COUNT);
        getTimer().setCountTimerCallback(this);
        getTimer().setTimerStopCallback(this);
        getTimer().startCountdown();
    }

    /**
     * Shows the seconds left.
     */
    @Override
    public void onCounting(int second) {
        setText(second + "s");
    }

    /**
     * The countdown is over: the button can send again.
     */
    @Override
    public void onStop() {
        setEnabled(true);
        setTextColor(ContextCompat.getColor(getContext(), R.color.colorSmsSend));
    }
}
