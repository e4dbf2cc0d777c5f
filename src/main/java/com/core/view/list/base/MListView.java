package com.core.view.list.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 去掉缓存底色和越界回弹效果的 ListView
 */
public class MListView extends ListView {
    public MListView(Context context) {
        this(context, null);
    }

    public MListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public MListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A transparent cache colour, so scrolling never paints a solid backdrop over the list's
        // background.
        this.setCacheColorHint(Color.TRANSPARENT);
        // No edge glow or bounce at either end.
        this.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 有滚动条
        this.setVerticalScrollBarEnabled(true);
    }
}
