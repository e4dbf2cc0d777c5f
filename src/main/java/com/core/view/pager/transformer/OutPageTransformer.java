/*
 * Fades and shrinks ViewPager pages as they move away from the center. Beyond one page width a
 * page sits at alpha 0.5 and scale 0.9, and within that range both values rise linearly toward the
 * centered page.
 */
package com.core.view.pager.transformer;

import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * @Decription turn out style at viewpager for PageTransformer
 */
public class OutPageTransformer implements ViewPager.PageTransformer {
    private static final String TAG = "OutPageTransformer";

    private static final float MIN_ALPHA = 0.5f;

    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View view, float position) {
        // Logs on every call, which happens on each scroll frame for every attached page.
        Log.d(TAG, "transformPage: position = " + position);
        if (position < -1 || position > 1) {//position (-Infinity,-1)(+1,+Infinity)
            view.setAlpha(MIN_ALPHA);
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        } else {
            if (position < 0) { // position[-1,0)
                float scale = position * 0.1f + 1; //[0.9,1)
                // Position -0.5 gives scale 0.95 and alpha (0.6 * 0.5) + 0.5 = 0.8.
                view.setAlpha((position + 1 + 0.1f) * (1 - MIN_ALPHA) + MIN_ALPHA);
                view.setScaleX(scale);
                view.setScaleY(scale);
            } else { //position[0,1]
                // Position 1 gives scale 0.9 and alpha (0.1 * 0.5) + 0.5 = 0.55, while position
                // 0.5 gives scale 0.95 and alpha 0.8.
                float scale = 1 - position * 0.1f; //[0.9,1]
                view.setAlpha((1 - position + 0.1f) * (1 - MIN_ALPHA) + MIN_ALPHA);
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        }
    }
}
