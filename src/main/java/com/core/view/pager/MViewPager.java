/*
 * A ViewPager whose swiping can be turned off. It holds two optional listeners that subclasses
 * call from their own page-change listeners. load() changes page without animation.
 */
package com.core.view.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 这是一个可定义是否可以滑动的pager 其次，提供两个滚动监听。便于自行处理pageview滚动中的动作
 */
public class MViewPager extends ViewPager {
    public MViewPager(Context context) {
        super(context);
    }

    public MViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean scrollable = true;

    public boolean isScrollable() {
        return scrollable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When not scrollable, both touch handlers return false. Drags then neither turn pages nor
        // get taken from child views, while setCurrentItem still works.
        if (!isScrollable())
            return false;
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isScrollable())
            return false;
        return super.onInterceptTouchEvent(ev);
    }

    public void load(int pos) {
        setCurrentItem(pos, false);
    }

    /**
     * Protected so subclasses can call them. This class only stores them.
     */
    protected PagerScrolledListener scrolledListener;
    protected PagerSelectedListener selectedListener;

    public void setOnScrolledListener(PagerScrolledListener scrolledListener) {
        this.scrolledListener = scrolledListener;
    }

    public void setOnSelectedListener(PagerSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public interface PagerScrolledListener {
        void onScrolled(int position, float positionOffset, int positionOffsetPixels);
    }

    public interface PagerSelectedListener {
        void onSelected(int position);
    }
}
