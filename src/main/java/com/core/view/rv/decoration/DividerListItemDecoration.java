/*
 * Each item is given the divider's intrinsic height below it (vertical) or intrinsic width to its
 * right (horizontal) by getItemOffsets. onDraw then paints the divider into exactly that gap for
 * every child on screen. The orientation and drawable are fixed at construction and shared by both
 * steps.
 */
package com.core.view.rv.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider after every item of a list. A VERTICAL list gets horizontal lines below the items, a
 * HORIZONTAL list vertical lines to their right. The divider is the theme's listDivider unless a
 * drawable is given.
 */
public class DividerListItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Stays null when the theme defines no listDivider; then no space is reserved and nothing is
     * drawn.
     */
    private Drawable divider;
    /**
     * Any value other than RecyclerView.VERTICAL is handled as horizontal, both when drawing and
     * when reserving space.
     */
    private int orientation;

    /**
     * @param orientation RecyclerView.VERTICAL or RecyclerView.HORIZONTAL
     */
    public DividerListItemDecoration(Context context, int orientation) {
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        this.divider = array.getDrawable(0);
        array.recycle();
        this.orientation = orientation;
    }

    /**
     * @param orientation RecyclerView.VERTICAL or RecyclerView.HORIZONTAL
     * @param dividerRes  drawable resource of the divider
     */
    public DividerListItemDecoration(Context context, int orientation, int dividerRes) {
        this.divider = ContextCompat.getDrawable(context, dividerRes);
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        if (orientation == RecyclerView.VERTICAL) {
            drawHorizontalLines(c, parent);
        } else {
            drawVerticalLines(c, parent);
        }
    }

    private void drawHorizontalLines(Canvas c, RecyclerView parent) {
        // Lines span the list's width inside its padding, not the item's own width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the translation keeps the line attached to an item while it animates.
            // Example: bottom 200, bottomMargin 8, translationY 0 and intrinsic height 2 give a
            // line from y 208 to 210, just inside the 2 px getItemOffsets reserved.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }

    private void drawVerticalLines(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same as the vertical case, mirrored: the line starts at the item's right margin edge
            // and moves with its horizontal translation.
            int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
            divider.setBounds(left, top, left + divider.getIntrinsicWidth(), bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.VERTICAL) {
            // The last item is not excluded, so it also gets space and a line after it.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
