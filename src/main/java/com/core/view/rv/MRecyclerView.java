/*
 * RecyclerView that reads an optional divider drawable from the rv_divider_res XML attribute. It
 * offers shortcuts that install list, grid or staggered layout managers, chosen by small integer
 * style codes, and divider decorations. The divider resource, read at construction or changed with
 * setDividerRes, is read only when a list divider is added, so it must be set before
 * setDividerVertical or setDividerHorizontal. Measuring is overridden so the parent never caps its
 * height.
 */
package com.core.view.rv;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.core.R;
import com.core.view.rv.decoration.DividerGridItemDecoration;
import com.core.view.rv.decoration.DividerListItemDecoration;

/**
 * @Decription customized RecyclerView
 * rv_divider_res
 */
public class MRecyclerView extends RecyclerView {
    private Context context;
    /**
     * -1 marks that no divider resource was given, which makes the divider methods fall back to
     * the decoration's own default.
     */
    private final int DEFAULT_DIVIDER_RES = -1;
    private int dividerRes = DEFAULT_DIVIDER_RES;

    public MRecyclerView(Context context) {
        this(context, null);
    }

    public MRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        // All three constructors end here, so views inflated from XML and views created in code
        // both read the attributes.
        initAttrs(attrs, defStyle);
    }


    private void initAttrs(AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MRecyclerView, defStyle, 0);

        dividerRes = typedArray.getResourceId(R.styleable.MRecyclerView_rv_divider_res, DEFAULT_DIVIDER_RES);

        typedArray.recycle();
    }


    public void setDividerRes(int dividerRes) {
        this.dividerRes = dividerRes;
    }

    /**
     * set layout style for RecyclerView list theme
     *
     * @param style 0 LinearManager.Vertical
     *              1 LinearLayoutManager.Horizontal
     */
    public void setListTheme(int style) {
        // Styles other than 0 and 1 match no case and leave the current layout manager unchanged.
        switch (style) {
            case 0:
                setLayoutManager(new LinearLayoutManager(context));
                break;
            case 1:
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(RecyclerView.HORIZONTAL);
                setLayoutManager(manager);
                break;
        }
    }


    /**
     * @param style   1 horizontal, 0 vertical
     * @param spanNum grid item num
     */
    public void setGridTheme(int style, int spanNum) {
        switch (style) {
            case 0:
                // For example, setGridTheme(0, 3) lays items out in three columns that scroll
                // vertically.
                setLayoutManager(new GridLayoutManager(context, spanNum));
                break;
            case 1:
                setLayoutManager(new GridLayoutManager(context, spanNum, RecyclerView.HORIZONTAL, false));
                break;
        }
    }

    /**
     * set layout style for RecyclerView list theme
     *
     * @param style 0 StaggeredGridLayoutManager.VERTICAL
     *              1 StaggeredGridLayoutManager.HORIZONTAL
     */
    public void setStageredTheme(int style, int spanNum) {
        switch (style) {
            case 0:
                setLayoutManager(new StaggeredGridLayoutManager(spanNum, StaggeredGridLayoutManager.VERTICAL));
                break;
            case 1:
                setLayoutManager(new StaggeredGridLayoutManager(spanNum, StaggeredGridLayoutManager.HORIZONTAL));
                break;
        }
    }

    public void setDividerVertical() {
        if (dividerRes == DEFAULT_DIVIDER_RES) {
            // Each call adds another decoration, so calling this twice draws the divider twice.
            addItemDecoration(new DividerListItemDecoration(context, RecyclerView.VERTICAL));
        } else {
            addItemDecoration(new DividerListItemDecoration(context, RecyclerView.VERTICAL, dividerRes));
        }
    }

    public void setDividerHorizontal() {
        if (dividerRes == DEFAULT_DIVIDER_RES) {
            addItemDecoration(new DividerListItemDecoration(context, RecyclerView.HORIZONTAL));
        } else {
            addItemDecoration(new DividerListItemDecoration(context, RecyclerView.HORIZONTAL, dividerRes));
        }
    }

    public void setDividerForGrid() {
        addItemDecoration(new DividerGridItemDecoration(context));
    }


    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST with a very large size so the list measures all its items
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
