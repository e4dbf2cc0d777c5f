package com.core.view.layout.listener;

/**
 * 触屏事件监听
 */
public interface MotionEventListener {
    /**
     * 手指按下事件
     *
     * @param x 触屏 X 坐标
     * @param y 触屏 Y 坐标
     * @return 是否处理拦截此事件
     */
    boolean onActionDown(float x, float y);

    /**
     * 手指移动事件
     *
     * @param x 触屏 X 坐标
     * @param y 触屏 Y 坐标
     * @return 是否处理拦截此事件
     */
    boolean onActionMove(float x, float y);

    /**
     * 手指抬起事件
     *
     * @param x 触屏 X 坐标
     * @param y 触屏 Y 坐标
     * @return 是否处理拦截此事件
     */
    boolean onActionUp(float x, float y);

    /**
     * 触屏事件取消事件
     *
     * @param x 触屏 X 坐标
     * @param y 触屏 Y 坐标
     * @return 是否处理拦截此事件
     */
    boolean onActionCancel(float x, float y);
}
