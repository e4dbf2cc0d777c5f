/*
 * Builds a centred row of identical star icons, one ImageView per star, and rebuilds the row
 * whenever setNum is called.
 */
package com.brasazo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brasazo.R;

public class RatingView extends LinearLayout {

    /**
     * The number of stars the constructor builds before any call to setNum.
     */
    private int MAX_SIZE = 5;

    public RatingView(Context context) {
        this(context,null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setGravity(Gravity.CENTER);
        setNum(MAX_SIZE);
    }

    /***
     * 设置 评分 num 星
     * @param num
     */
    public void setNum(int num) {
        // Removing the old children lets repeated calls replace the row instead of adding to it.
        if (getChildCount()>0) {
            removeAllViews();
        }

        for (int i = 0; i < num; i++) {
            ImageView rating = new ImageView(getContext());
            rating.setImageResource(R.drawable.ic_rating);
            // Only the stars before the last get a right gap, so five stars have four 4dp gaps and
            // there is no trailing space; a num of zero or less leaves the row empty.
            if (i < num-1) rating.setPadding(0,0,dp2px(4),0);
            addView(rating);
        }
    }

    private int dp2px(float dp){
        // Converts density-independent pixels to pixels and truncates the result, so 4dp at
        // density 2.0 gives 8px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

}
