package com.core.map.location;

/**
 * Callback through which a location source hands over a LocationInfo.
 */
public interface LocationChangeListener {
    void onChanged(LocationInfo info);
}
