/*
 * A swipe pager for an adapter whose first and last pages stand in for the real pages at the other
 * end: page 0 maps to count-2 and page count-1 maps to 1. The listener added by the two-argument
 * constructor passes scroll and selection events on to the MViewPager listeners. It stores the
 * mapped real page in position and, once scrolling goes idle, jumps there without animation. The
 * single-argument constructor adds no such listener.
 */
package com.core.view.pager;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 实现一个无限循环滚动view
 */
public class LoopViewPager extends MViewPager {
    private static final String TAG = "LoopViewPager";

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onScrolled is reported only when the integer page changes, not for each offset
                // step. load() resets lastPosition to -1 so the next change is always reported.
                if (lastPosition != position) {
                    lastPosition = position;
                    if (scrolledListener != null) {
                        scrolledListener.onScrolled(position, positionOffset, positionOffsetPixels);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (selectedListener != null) {
                    selectedListener.onSelected(position);
                }
                loopPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                loopPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Starts at 1, the first real page.
     */
    private int position = 1;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 根据选中页修正循环位置，首尾两页映射到对应的真实页
     */
    public void loopPageSelected(int currentPage) {
        // Example with count 5 (real pages 1 to 3): selecting 4 gives 1, selecting 0 gives 3, and
        // 1 to 3 stay as they are.
        if (currentPage == getAdapter().getCount() - 1)
            position = 1;
        else if (currentPage == 0) {
            position = getAdapter().getCount() - 2;
        } else {
            position = currentPage;
        }
    }

    public void loopPageScrollStateChanged(int state) {
        // The jump from a copy page to its real page happens only once scrolling has stopped, and
        // it is not animated.
        if (state == SCROLL_STATE_IDLE) {
            load(position);
        }
    }

    private final int DEFAULT_POSITION = -1;
    private int lastPosition = DEFAULT_POSITION;

    /**
     * Clears the scroll-change memory and shows the first real page, 1.
     */
    public void load() {
        lastPosition = DEFAULT_POSITION;
        load(1);
    }

    private Handler loopHandler = new Handler();
    private Runnable runnable;
    private final long AUTO_TIME = 2000;
    private boolean autoPlay = false;


    public void onStop() {//手动onstop

    }

    public void onRestart() {//手动onrestart

    }

    public void onResume() {//手动onresume

    }

}
