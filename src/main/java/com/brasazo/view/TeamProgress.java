/*
 * Draws a team progress bar, with one child view over a background track. setProgress animates the
 * child from zero width up to the given fraction of this layout's width over 800ms and slows down
 * toward the end.
 */
package com.brasazo.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.brasazo.R;

public class TeamProgress extends LinearLayout {

    private static final String TAG = "TeamProgress";

    private View view;

    public TeamProgress(Context context) {
        this(context,null);
    }

    public TeamProgress(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TeamProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundResource(R.drawable.progress_team_bg);

        view = new View(context);
        // The bar starts with zero width, so only the track shows until setProgress runs.
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.drawable.progress_team);
        addView(view);
    }

    public void setProgress(final float progress) {
        // Posting to the child view makes the code run after layout, so getWidth gives the
        // measured track width.
        view.post(new Runnable() {
            @Override
            public void run() {
                // For example, progress 0.6 on a 500px track gives 300px; a zero width from an
                // unmeasured track or from progress at or below zero leaves the bar as it is.
                final int width = (int) (progress*getWidth());
                if (width <= 0) return;

                // The animation always starts at 0, so each call grows the bar again from empty.
                ValueAnimator animator = ValueAnimator.ofInt(0, width);
                animator.setDuration(800);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int progressWidth = (int) animation.getAnimatedValue();
                        // The target is worked out again from the current width on each frame, so
                        // if the track shrinks during the animation the bar is capped at the new
                        // size.
                        int specWidth = (int) (progress*getWidth());
                        if (progressWidth > specWidth) progressWidth = specWidth;
                        view.setLayoutParams(new LayoutParams(progressWidth,LayoutParams.MATCH_PARENT));
                    }
                });
                animator.start();
            }
        });

    }

}
