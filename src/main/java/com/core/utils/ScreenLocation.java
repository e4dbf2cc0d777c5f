package com.core.utils;

import android.view.View;

/**
 * Where a view sits on the screen, taken when this is built, in screen pixels.
 */
public class ScreenLocation {
    private int bottom;

    /**
     * The view must be laid out, or its size counts as 0.
     */
    public ScreenLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        bottom = location[1] + view.getHeight();
    }

    /**
     * The y of the view's bottom edge on the screen.
     */
    public int getBottom() {
        return bottom;
    }
}
