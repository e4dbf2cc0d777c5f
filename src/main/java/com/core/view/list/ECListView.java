/*
 * Adds pull-to-refresh and load-more signals, plus a single footer view, to ScrollStateListView.
 * As its own OnScrollStateChangedListener it receives top and bottom reports. A drag at the top
 * calls the OnRefreshListener, and an idle stop at the bottom shows the footer, sets isLoading and
 * calls the OnLoadListener. The caller must call initFooter before loading, and onLoaded when data
 * arrives, which hides the footer, clears the flag and restores the saved position.
 */
package com.core.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * 可以加载的ListView
 */
public abstract class ECListView extends ScrollStateListView implements ScrollStateListView.OnScrollStateChangedListener {

    private static final String TAG = "ECListView";
    private View footerView;
    //是否正在加载
    private boolean isLoading = false;
    private OnLoadListener loadListener;
    private OnRefreshListener refreshListener;

    public interface OnLoadListener {
        void onLoading();
    }

    public interface OnRefreshListener {
        void onRefreshing();
    }

    public ECListView(Context context) {
        this(context, null);
    }

    public ECListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public ECListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollStateChangedListener(this);
    }

    /**
     * 初始化底部加载 View
     *
     * @param footerView 加载View
     */
    public void initFooter(View footerView) {
        setTopViewCoordinate(0);
        // Removal must come before setFooterView, because removeFooterView needs the view that is
        // currently attached.
        removeFooter();
        setFooterView(footerView);
        getFooterView().setVisibility(View.GONE);
        addFooter();
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    /**
     * 增加加载 View
     */
    public void addFooter() {
        // Adds only when no footer exists, so repeated calls do not stack footers.
        if (getFooterViewsCount() == 0) {
            addFooterView(getFooterView());
        }
    }

    /**
     * 移除加载 View
     */
    public void removeFooter() {
        if (getFooterViewsCount() > 0) {
            removeFooterView(getFooterView());
        }
    }

    /**
     * 加载
     */
    public void onLoading() {
        isLoading = true;
        getFooterView().setVisibility(View.VISIBLE);
    }

    /**
     * 停止加载
     */
    public void onLoaded() {
        isLoading = false;
        getFooterView().setVisibility(View.GONE);
        // Puts the row that was first visible back at its saved top offset, so the list does not
        // jump when the new rows arrive.
        setSelectionFromTop(getFirstVisibleItem(), getTopViewCoordinate());
    }

    /**
     * 全部加载
     *
     * @param footerView 显示全部加载
     */
    public void allLoad(View footerView) {
        removeFooter();
        setFooterView(footerView);
        addFooter();
    }

    public void backTop() {
        setTopViewCoordinate(0);
        setSelection(0);
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void onScrollTop(int scrollState) {
        Log.d(TAG, "onScrollTop: ");
        // Only a drag with the finger on screen triggers refresh; a fling or an idle stop at the
        // top does not.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            Log.d(TAG, "onScrollTop: scrollState = " + scrollState);
            if (refreshListener != null) {
                refreshListener.onRefreshing();
            }
        }
    }

    @Override
    public void onScrollBottom(int scrollState) {
        Log.d(TAG, "onScrollBottom: ");
        int topCoordinate = getTopViewCoordinate();
        // A top of 0 or more means the first visible child is not cut off at the top, as when
        // every row fits on screen, so no load starts.
        if (topCoordinate >= 0) {
            return;
        }
        // isLoading blocks a second load until onLoaded runs.
        if (scrollState == SCROLL_STATE_IDLE && !isLoading && loadListener != null) {
            onLoading();
            loadListener.onLoading();
        }
    }
}
