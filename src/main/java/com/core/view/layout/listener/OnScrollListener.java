package com.core.view.layout.listener;

/**
 * 滑动监听
 */
public interface OnScrollListener {

    /**
     * 当手指点击时触发
     */
    boolean onFingerDown();

    /**
     * 当滑动时跟随手指移动调用
     *
     * @param direction 滑动方向
     * @param distance  移动距离
     */
    boolean onScrolling(int direction, float distance);

    /**
     * 当手指离开屏幕时触发
     *
     * @param direction 滑动方向
     */
    boolean onFingerUp(int direction);

}
