package com.core.view.titlebar.adapter;

import android.view.View;

/**
 * 标题栏默认适配器
 */
public interface ITitleBarAdapter {

    /**
     * 获取标题栏View
     *
     * @param group
     * @return
     */
    View getView(View group);
}
