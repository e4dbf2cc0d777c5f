/*
 * A pager that cannot be swiped and takes the height of the current page's content, for use inside
 * a vertically scrolling parent. onMeasure measures the current child with no height limit, forces
 * that height as an exact spec and caches it in childHeight. resetHeight applies the cached height
 * as the minimum height after each page selection or load().
 */
package com.core.view.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

// 刚刚进行布局的时候，把最小高度设置为当前child view的高度
// 点击翻页的时候，也要把最小高度设置为当前child view的高度
// 嵌套的是scrollview。
// 思路：测量高度的时候，拿到当前child view的高度，直到重新测量前都是这个高度
public class NestedScrollPager extends MViewPager {
    private static final String TAG = "NestedScrollPager";

    public NestedScrollPager(Context context) {
        this(context, null);
    }

    public NestedScrollPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pages change only through code. Nested scrolling is off so the outer scroll container
        // handles vertical drags.
        setScrollable(false);
        setNestedScrollingEnabled(false);
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (scrolledListener != null) {
                    scrolledListener.onScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (selectedListener != null) {
                    selectedListener.onSelected(position);
                }
                resetHeight();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private int childHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The child at the current item's index is taken as the current page. If there are fewer
        // children than that index, the parent's height spec passes through unchanged.
        if (getCurrentItem() < getChildCount()) {
            View childAt = getChildAt(this.getCurrentItem());
            // UNSPECIFIED with size 0 lets the child report its full content height.
            childAt.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeight = childAt.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void load(int pos) {
        super.load(pos);
        resetHeight();
    }

    /**
     * Uses whatever height the last onMeasure cached.
     */
    public void resetHeight() {
        setMinimumHeight(childHeight);
    }
}
