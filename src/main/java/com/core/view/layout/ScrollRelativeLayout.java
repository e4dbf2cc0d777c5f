/*
 * Adapts MotionEventRelativeLayout's touch callbacks into scroll reports for an OnScrollListener.
 * Its constructors chain to the three-argument one, which installs the layout as its own
 * MotionEventListener. Down stores the start point, each move classifies the step since the
 * previous event by its larger axis, and up marks the scroll as stopped. Every result is the
 * OnScrollListener's boolean, so that listener decides whether this layout consumes the event, and
 * it must be set before the first touch.
 */
package com.core.view.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.core.view.layout.listener.MotionEventListener;
import com.core.view.layout.listener.OnScrollListener;

/**
 * 滑动监听布局
 */
public class ScrollRelativeLayout extends MotionEventRelativeLayout implements MotionEventListener {

    /**
     * 滚动状态变化监听器
     */
    private OnScrollListener listener;

    /**
     * 滚动状态
     */
    public static final int SCROLL_STATE_INIT = 0;//初始状态
    public static final int SCROLL_STATE_SCROLLING = 1;//滚动中
    public static final int SCROLL_STATE_STOP = 2;//滚动停止
    private int scrollState = SCROLL_STATE_INIT;

    private float startX;
    private float startY;
    /**
     * 触发布局拖动需要的最小移动距离
     */
    private float minScrollDistance = 5;

    /**
     * 移动方向
     */
    public static final int DIRECTION_UP = 0;
    public static final int DIRECTION_DOWN = 1;
    public static final int DIRECTION_LEFT = 2;
    public static final int DIRECTION_RIGHT = 3;
    private int direction = -1;

    /**
     * 滑动的距离
     */
    private float distance = 0f;

    public ScrollRelativeLayout(Context context) {
        this(context, null);
    }

    public ScrollRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without this, the inherited dispatchTouchEvent would have no MotionEventListener to call
        // on the first touch.
        setMotionEventListener(this);
    }

    public float getMinScrollDistance() {
        return minScrollDistance;
    }

    public void setMinScrollDistance(float minScrollDistance) {
        this.minScrollDistance = minScrollDistance;
    }

    public float getDistance() {
        return distance;
    }

    public int getDirection() {
        return direction;
    }

    public int getScrollState() {
        return scrollState;
    }

    @Override
    public boolean onActionDown(float x, float y) {
        this.startX = x;
        this.startY = y;
        return listener.onFingerDown();
    }

    @Override
    public boolean onActionMove(float x, float y) {
        float dx = startX - x;//X轴距离
        float dy = startY - y;//Y轴距离
        this.startX = x;
        this.startY = y;//换算当前位置信息
        float absDx = Math.abs(dx);//X轴绝对移动距离
        float absDy = Math.abs(dy);//Y轴绝对移动距离
        if (absDx < absDy) {//+Y >同+X 滑动
            distance = absDy;//距离取Y轴距离
            // dy is the previous Y minus the current Y, so a finger moving up the screen gives dy
            // > 0 and DIRECTION_UP. For example, Y going from 300 to 290 gives dy = 10, which is
            // up.
            direction = dy > 0 ? DIRECTION_UP : DIRECTION_DOWN;
        } else {
            distance = absDx;//距离取X轴距离
            // Reached when absDx >= absDy, so a tie or a zero move counts as horizontal, and a dx
            // of 0 yields DIRECTION_RIGHT.
            direction = dx > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
        }
        scrollState = SCROLL_STATE_SCROLLING;
        return listener.onScrolling(direction, distance);
    }

    @Override
    public boolean onActionUp(float x, float y) {
        // direction is left over from the last move, so a gesture without any move passes the
        // stored value, which is -1 only if no move has ever happened.
        scrollState = SCROLL_STATE_STOP;
        return listener.onFingerUp(direction);
    }

    @Override
    public boolean onActionCancel(float x, float y) {
        return false;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }
}
