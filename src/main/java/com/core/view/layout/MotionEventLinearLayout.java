/*
 * Routes each touch event through a MotionEventListener before the LinearLayout's normal dispatch.
 * dispatchTouchEvent picks the listener callback for down, move, up or cancel. A true result
 * consumes the event at this layout, while false, or any other action, falls through to
 * super.dispatchTouchEvent and so to the children. setMotionEventListener must be called before
 * the first touch arrives, because the listener is called without a null check.
 */
package com.core.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.core.view.layout.listener.MotionEventListener;

/**
 * 触屏响应父容器
 */
public class MotionEventLinearLayout extends LinearLayout {

    private static final String TAG = MotionEventLinearLayout.class.getSimpleName();

    private MotionEventListener listener;

    private MotionEventLinearLayout(Context context) {
        super(context);
    }

    public MotionEventLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MotionEventLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction keeps the pointer index bits, so secondary-pointer actions match no case and
        // go straight to the children.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                Log.d(TAG, "ACTION_DOWN");
                //如果自己拦截不处理了，将自己的操作传给子控件处理
                boolean touch = listener.onActionDown(ev.getX(), ev.getY());
                if (touch) {
                    // Returning true here skips super.dispatchTouchEvent, so no child receives
                    // this down and the children never see the gesture start.
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                Log.d(TAG, "ACTION_MOVE");
                boolean touch = listener.onActionMove(ev.getX(), ev.getY());
                if (touch) {
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                Log.d(TAG, "ACTION_UP");
                boolean touch = listener.onActionUp(ev.getX(), ev.getY());
                if (touch) {
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                Log.d(TAG, "ACTION_CANCEL");
                boolean touch = listener.onActionCancel(ev.getX(), ev.getY());
                if (touch) {
                    return true;
                }
                break;
            }
        }
        Log.d(TAG, "子类处理");
        return super.dispatchTouchEvent(ev);
    }

    public void setMotionEventListener(MotionEventListener listener) {
        this.listener = listener;
    }
}
