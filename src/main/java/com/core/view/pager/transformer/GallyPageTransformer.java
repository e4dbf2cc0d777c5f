package com.core.view.pager.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

//horizontal scale and rotate

public class GallyPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View view, float position) {
        // Position -0.5 gives 0.5, which is raised to 0.85, and a 10 degree rotation.
        float scaleValue = 1 - Math.abs(position);
        float scaleFactor = Math.max(MIN_SCALE, scaleValue);

        float degree = 20;
        float rotate = Math.abs(position) * degree;

        // Pages past -1 keep whatever scale and rotation they were last given.
        if (position < -1) { // [-Infinity,-1)
            // this page is way off-screen to the left
        } else if (position < 0) { // [-1,0)
            //rotate and scale it current center
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setRotationY(rotate);
        } else if (position >= 0 && position < 1) { // [0,1)
            //rotate and scale it current center
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setRotationY(-rotate);

        } else if (position >= 1) { //[+1,+Infinity]
            // Rotation is not capped here, so position 2 gives -40 degrees, while scale stays at
            // 0.85.
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setRotationY(-rotate);
        }
    }
}
