/*
 * An abstract text view that owns one CountTimer, created with the view and handed out through
 * getTimer, so subclasses and callers drive the countdown and decide what text the view shows.
 */
package com.core.view.countdown;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.core.helper.timer.CountTimer;

/**
 *
 *
 * 功能说明: 计时器，继承AppCompatTextView的自定义View
 */
public abstract class MCountDownView extends AppCompatTextView {

    private static final String TAG = "MCountDownView";

    //Timer实例
    private CountTimer timer = new CountTimer();

    public MCountDownView(Context context) {
        this(context, null);
    }

    public MCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the same timer instance on every call.
     */
    public CountTimer getTimer() {
        return timer;
    }
}
