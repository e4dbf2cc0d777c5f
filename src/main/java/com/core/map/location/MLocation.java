package com.core.map.location;

import android.content.Context;

import com.core.map.base.Map;

/**
 * Abstract location source holding one listener for subclasses to report to; setting another
 * replaces it.
 */
public abstract class MLocation extends Map {

    private LocationChangeListener listener;

    public MLocation(Context context) {
        super(context);
    }

    public void setLocationChangeListener(LocationChangeListener listener) {
        this.listener = listener;
    }

    public LocationChangeListener getListener() {
        return listener;
    }
}
