/*
 * Title bar layout that takes its content view from an adapter and puts it first in the bar,
 * filling the width and wrapping its height.
 */
package com.core.view.titlebar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.core.view.titlebar.adapter.MTitleBarAdapter;

/**
 * 通用页面标题栏
 */
public class MTitleBar extends LinearLayout {
    private static final String TAG = "MTitleBar";

    public MTitleBar(Context context) {
        this(context, null);
    }

    public MTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call inserts another view at index 0, so loading twice stacks two bars with the newest
     * first.
     */
    public void load(MTitleBarAdapter adapter) {
        final View view = adapter.getView(this);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(view, 0);
    }

    private int getBackgroundColor(View view) {
        // Throws ClassCastException unless the background is a ColorDrawable, and
        // NullPointerException in getColor when there is no background.
        ColorDrawable drawable = (ColorDrawable) view.getBackground();
        return getColor(drawable);
    }

    private int getColor(ColorDrawable drawable) {
        return drawable.getColor();
    }

}
