/*
 * Static factories build ObjectAnimators for a named float View property and an endless spin. The
 * instance method followTo builds a TranslateAnimation from the last remembered edge position to a
 * view's current edge, and keeps that position in instance fields between calls. The string
 * constants match View property setters, for use as the property argument of create. Callers start
 * the returned animations themselves.
 */
package com.core.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 属性动画封装
 */

public class AnimUtils {

    public static final String TRANSLATION_X = "translationX";
    public static final String TRANSLATION_Y = "translationY";
    public static final String ROTATION_X = "rotationX";
    public static final String ROTATION_Y = "rotationY";
    public static final String ROTATION = "rotation";
    public static final String ALPHA = "alpha";
    public static final String SCALE_X = "scaleX";
    public static final String SCALE_Y = "scaleY";

    /**
     * 设置动画
     */
    public static ObjectAnimator create(View view, String property, float start, float end, long duration, long delay){
        // Same as the full overload, with no interpolator and no listener.
        return create(view, property, start, end, duration, delay, null, null);
    }

    /**
     * 设置动画
     */
    public static ObjectAnimator create(View view, String property, float start, float end, long duration, long delay, TimeInterpolator interpolator, Animator.AnimatorListener listener){
        // ofFloat drives the view's setter for the named property, for example "alpha" calls
        // setAlpha, so the name must match a float setter on the view.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, start, end);
        // A duration of zero or less keeps the animator's default duration, and a negative delay
        // keeps the default start delay of 0.
        if (duration > 0) animator.setDuration(duration);
        if (delay >= 0) animator.setStartDelay(delay);
        if (listener != null) animator.addListener(listener);
        if (null != interpolator) animator.setInterpolator(interpolator);
        return animator;
    }

    /**
     * 尾随动画移动
     */
    private TranslateAnimation mAnimation;
    /**
     * The shared position of the last followTo call, in pixels, which becomes the next start. For
     * example, TOP with getTop()=120 animates 0→120, and a later call with getTop()=200 animates
     * 120→200. One field serves all four types, so a LEFT call after a TOP call starts from the
     * old top value.
     */
    private int locationCurrent = 0;

    private int locationOld = 0;
    public static final int TOP = 0;
    public static final int BOTTOM = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;
    public TranslateAnimation followTo(View view,int type){
        if (view != null){
            switch (type){
                case TOP:
                    locationCurrent = view.getTop();
                    mAnimation = new TranslateAnimation(0, 0, locationOld, locationCurrent);
                    break;
                case BOTTOM:
                    locationCurrent = view.getBottom();
                    mAnimation = new TranslateAnimation(0, 0, locationOld, locationCurrent);
                    break;
                case LEFT:
                    locationCurrent = view.getLeft();
                    mAnimation = new TranslateAnimation(locationOld, locationCurrent, 0, 0);
                    break;
                case RIGHT:
                    locationCurrent = view.getRight();
                    mAnimation = new TranslateAnimation(locationOld, locationCurrent, 0, 0);
                    break;
            }
            // Saves the edge reached so the next call starts from it.
            locationOld = locationCurrent;
            mAnimation.setInterpolator(new OvershootInterpolator());
            // Fill-after keeps the view drawn at the end position once the animation finishes.
            mAnimation.setFillAfter(true);
            // A duration of 1 ms makes the move effectively immediate.
            mAnimation.setDuration(1);
            return mAnimation;
        }
        // A null view returns null and leaves the stored position unchanged.
        return null;

    }

    /**
     * 旋转
     */
    public static Animator rotate(View view){
        // Turns from 0 to 360 degrees every 1500 ms and repeats forever until cancelled. The
        // linear interpolator keeps the speed constant across each loop boundary.
        ObjectAnimator obj = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        obj.setDuration(1500);
        obj.setInterpolator(new LinearInterpolator());
        obj.setRepeatCount(Animation.INFINITE);
        return obj;
    }

    public void eg() {}
}
