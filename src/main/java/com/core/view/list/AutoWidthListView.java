/*
 * Sizes a list to exactly the width of its widest row plus horizontal padding. onMeasure calls
 * getMaxWidthOfChildren, which builds every adapter position while reusing one view and measures
 * it unconstrained. It then replaces both incoming specs before calling the ListView measure.
 */
package com.core.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.core.view.list.base.MListView;

/**
 * 宽度自适应的列表
 */
public class AutoWidthListView extends MListView {

    public AutoWidthListView(Context context) {
        super(context);
    }

    public AutoWidthListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoWidthListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getAdapter() != null) {
            int maxWidthOfChildren = getMaxWidthOfChildren();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    maxWidthOfChildren + getPaddingLeft() + getPaddingRight(),
                    MeasureSpec.EXACTLY);
            // An AT_MOST height this large lets ListView measure all rows, so the height follows
            // the content rather than the parent. Example: a widest row of 120 with padding 8 and
            // 8 gives an exact width of 136.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        } else {
            widthMeasureSpec = 0;
            heightMeasureSpec = 0;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 获取子视图的最大宽度
     *
     * @return 子视图最大宽度
     */
    private int getMaxWidthOfChildren() {
        int maxWidth = 0;
        View view = null;
        int count = getAdapter().getCount();
        for (int position = 0; position < count; position++) {
            view = getAdapter().getView(position, view, this);
            view.measure(0, 0);
            if (view.getMeasuredWidth() > maxWidth) {
                maxWidth = view.getMeasuredWidth();
            }
        }
        return maxWidth;
    }
}
