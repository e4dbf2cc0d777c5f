/*
 * Reports when a scroll gesture changes state while the list shows its first or its last row.
 * onScroll caches the first visible index, the end of the visible range and the total count.
 * onScrollStateChanged reads that cache plus the first child's top and calls the
 * OnScrollStateChangedListener, which must be set beforehand because it is called unchecked.
 */
package com.core.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import com.core.view.list.base.MListView;

/**
 * 滚动状态监听列表
 */
public abstract class ScrollStateListView extends MListView implements AbsListView.OnScrollListener {

    private int firstVisibleItem;//第一个可见项
    private int lastVisibleItem;//最后一个可见项
    private int totalItemCount;//总共的项数量
    private int topViewCoordinate;
    private OnScrollStateChangedListener listener;

    public interface OnScrollStateChangedListener {
        void onScrollTop(int scrollState);

        void onScrollBottom(int scrollState);
    }

    public ScrollStateListView(Context context) {
        super(context);
    }

    public ScrollStateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollStateListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only this constructor registers the list as its own scroll listener; ECListView reaches
        // it through its constructor chain.
        setOnScrollListener(this);
    }

    public int getTopViewCoordinate() {
        return topViewCoordinate;
    }

    public void setTopViewCoordinate(int topViewCoordinate) {
        this.topViewCoordinate = topViewCoordinate;
    }

    public int getFirstVisibleItem() {
        return firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (getChildCount() <= 0) {
            return;
        }
        //小与0顶上去了，大于0顶还在列表外部
        setTopViewCoordinate(getChildAt(0) != null ? getChildAt(0).getTop() : 0);
        //如果是第一个项
        if (getFirstVisibleItem() == 0) {
            //触发滚动到列表顶部的状态
            listener.onScrollTop(scrollState);
        }
        // lastVisibleItem is exclusive: first 15, 5 visible and total 20 give 15 + 5 = 20, so the
        // last row is on screen. A short list can meet both this check and the top check in one
        // call.
        if (lastVisibleItem == totalItemCount) {
            //触发滚动到列表底部的状态
            listener.onScrollBottom(scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        this.lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    public void setOnScrollStateChangedListener(OnScrollStateChangedListener onScrollStateChangedListener) {
        this.listener = onScrollStateChangedListener;
    }
}
