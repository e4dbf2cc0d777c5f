/*
 * Draws a sale bar as one child view whose width is a fraction of this layout's width. The colour
 * changes to red once the fraction reaches 0.9.
 */
package com.brasazo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.brasazo.R;

public class SaleProgress extends LinearLayout {

    private static final String TAG = "SaleProgress";

    private View view;

    public SaleProgress(Context context) {
        this(context,null);
    }

    public SaleProgress(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SaleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        view = new View(context);
        addView(view);
    }


    /**
     * progress is a fraction of the track width; a value above 1 makes the bar wider than the
     * track.
     */
    public void setProgress(final float progress) {
        Log.d(TAG, "setProgress: "+progress);
        // Posting the work to the child view delays it until after the pending layout pass, so
        // getWidth returns a measured width and not zero.
        view.post(new Runnable() {
            @Override
            public void run() {
                // For example, progress 0.5 on a 200px track gives a 100px bar, and a negative
                // progress is clamped to 0px.
                int width = (int) (Math.max(progress, 0)*getWidth());
                // An unmeasured track leaves the bar unchanged; progress at or below zero empties it.
                if (getWidth() <= 0) return;
                // 0.9 and above draws the red background and anything lower draws the green one,
                // so 0.89 is still green.
                if (progress >= 0.9f) {
                    view.setBackgroundResource(R.drawable.progress_sale_red);
                }else {
                    view.setBackgroundResource(R.drawable.progress_sale_green);
                }
                view.setLayoutParams(new LayoutParams(width,LayoutParams.MATCH_PARENT));
            }
        });

    }

}
