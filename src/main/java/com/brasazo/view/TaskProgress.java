/*
 * Shows task progress as a fixed row of six icons. Raising the progress animates each newly
 * finished slot one after another and then swaps in its completed icon. Lowering the progress
 * resets slots straight away. The current field records how many slots are counted as complete,
 * and both loops work on the range between current and the new progress.
 */
package com.brasazo.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brasazo.R;

/***********
 * 任务进度条，总共有 MAX_SIZE 个任务，到达当前任务进度则将对应position显示
 */
public class TaskProgress extends LinearLayout {

    /**
     * The number of slots; setProgress ignores any value above this.
     */
    private final int MAX_SIZE = 6;

    /**
     * How many leading slots are marked complete; it starts at zero to match the incomplete icons
     * built in the constructor.
     */
    private int current = 0;

    public TaskProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setGravity(Gravity.CENTER);
        for (int i = 0 ; i < MAX_SIZE ; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.progress_task_incomplete);
            addView(imageView);
        }
    }

    public TaskProgress(Context context) {
        this(context,null);
    }

    public TaskProgress(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public void setProgress(int progress) {
        // A repeated value does nothing, so calling this again with the same progress does not
        // replay the animation.
        if (current == progress || progress > MAX_SIZE) return;

        // Lowering puts the slots from the new progress on back to the incomplete icon.
        for (int i = progress ; i < current ; i++) {
            ((ImageView) getChildAt(i)).setImageResource(R.drawable.progress_task_incomplete);
        }

        // The slots are staggered by 100ms. Going from 2 to 5 starts slots 2, 3 and 4 at 0, 100
        // and 200ms, and each runs for 300ms, so the last one finishes at 500ms.
        long startDelay = 0;
        for (int i = current ; i < progress ; i++) {
            final ImageView imageView = (ImageView) getChildAt(i);

            AnimatorSet set = new AnimatorSet();
            // Alpha and both scales dip to half and come back, so the icon pulses in place.
            set.playTogether(
                    ObjectAnimator.ofFloat(imageView,"alpha",1.0f,0.5f,1.0f),
                    ObjectAnimator.ofFloat(imageView,"scaleX",1.0f,0.5f,1.0f),
                    ObjectAnimator.ofFloat(imageView,"scaleY",1.0f,0.5f,1.0f)
            );
            set.setDuration(300);
            set.setInterpolator(new LinearInterpolator());
            set.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The completed icon appears only when the pulse ends, not when it starts.
                    imageView.setImageResource(R.drawable.progress_task_completed);
                }
            });
            set.setStartDelay(startDelay);
            set.start();
            startDelay += 100;
        }

        // current is updated at once, before the animations finish, so the next call measures its
        // range from this value.
        current = progress;
    }

}
