/*
 * Progress bar that climbs toward each reported value in steps of 3 every 60 ms instead of
 * jumping, then fades out once it reaches 100 and resets for the next load.
 */
package com.core.web;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ProgressBar;

public class WebProgress extends ProgressBar {
    private final static String TAG = "WebProgress";
    private static final int DEFAULT_PROGRESS = 1;
    private int lastProgress = DEFAULT_PROGRESS;
    private Runnable runnable;

    public WebProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each call drops the pending tick and starts a new one chasing the new target; lastProgress
     * carries over, so a lower target sets nothing and the bar never moves back.
     */
    public void setCurrentProgress(final int progress) {
        // A new load shows the bar again after the last one faded it out.
        if (progress < 100) {
            setAlpha(1.0f);
        }
        if (runnable != null) {
            this.removeCallbacks(runnable);
        }
        this.post(runnable = new Runnable() {
            @Override
            public void run() {
                // Starting from 1 the values are 1, 4, 7, ... 100, so a target of 100 is hit
                // exactly after 34 ticks, about 2 seconds; a target of 10 stops at 10 with
                // lastProgress 13.
                if (lastProgress <= progress) {
                    setProgress(lastProgress);
                    lastProgress += 3;
                    postDelayed(this, 60);
                }
                if (getProgress() >= 100) {
                    loadComplated();
                }
            }
        });
    }

    private void loadComplated() {
        Log.i(TAG, "loadComplated");
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);
        alpha.setDuration(300).start();
        alpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Reset only after the 300 ms fade, so the next load starts again from 1.
                lastProgress = DEFAULT_PROGRESS;
                removeCallbacks(runnable);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }
}
