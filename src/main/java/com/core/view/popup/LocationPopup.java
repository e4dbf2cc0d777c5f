/*
 * Adds anchor-based placement to the popup base. The anchor view's screen location is kept as a
 * ScreenLocation, and its bottom edge becomes the y coordinate for showAtBottom. Every show call
 * adds the offset to the position on each axis before showing.
 */
package com.core.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.core.utils.ScreenLocation;

/**
 * @Decription using anchor location and  PopupWindow
 */
public abstract class LocationPopup extends MPopup {
    private static final String TAG = "LocationPopup";
    private ScreenLocation anchorLocation;


    public LocationPopup(Context context) {
        super(context);
    }

    public LocationPopup(Context context, View anchor) {
        this(context);
        setAnchorLocation(anchor);
    }

    public void setAnchorLocation(View anchor) {
        this.anchorLocation = new ScreenLocation(anchor);
    }

    public ScreenLocation getAnchorLocation() {
        return anchorLocation;
    }

    public void showLocation(int posX, int offsetX, int posY, int offsetY) {
        showLocation(Gravity.NO_GRAVITY, posX, offsetX, posY, offsetY);
    }

    public void showLocation(int gravity, int posX, int offsetX, int posY, int offsetY) {
        showAtLocation(gravity, posX + offsetX, posY + offsetY);
    }


    public void showAtBottom(int centerX, int offsetX, int offsetY) {
        // Needs an anchor first; the one-argument constructor leaves it null until
        // setAnchorLocation is called.
        showLocation(centerX, offsetX, getAnchorLocation().getBottom(), offsetY);
    }

}
