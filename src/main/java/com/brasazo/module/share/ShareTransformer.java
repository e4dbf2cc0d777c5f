/*
 * Scales pager pages down as they move away from the centre and nudges them inward, so
 * neighbouring posters look smaller and closer.
 */
package com.brasazo.module.share;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * <pre>
 *     desc   : 分享切换动画
 * </pre>
 */
public class ShareTransformer implements ViewPager.PageTransformer {
    private static final  String TAG = "ShareTransformer";
    public static final float MAX_SCALE = 1.0F;
    public static final float MIN_SCALE = 0.85F;
    public static final float MAX_ALPHA = 1.0F;
    public static final float MIN_ALPHA = 0.5F;

    @Override
    public void transformPage(View page, float position) {
        // Every position up to 1 uses the formula, including pages far to the left: 0.5 gives
        // 0.925, and -2 gives 0.7, which is below MIN_SCALE.
        if(position<=1){ // [-Infinity,1]
            /**
             * 缩放比例 position为0时缩放比例1 绝对值为1时缩放比例0.85
             *  0.85 + (1-0.85)*(1 - Math.abs(position))
             *  0.85 + 0.15*(1 - Math.abs(position))
             */
            float scaleFactor = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            if(position>0){ // (0,1]
                // Pages on either side shift toward the centre by twice the scale in pixels, for
                // example about 1.85 at position 0.5. At position 0, neither branch runs and the
                // page keeps its previous translation.
                page.setTranslationX(-scaleFactor*2);
            }else if(position<0){ // [-Infinity,0)
                page.setTranslationX(scaleFactor*2);
            }

            page.setScaleY(scaleFactor);
        }else{
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
