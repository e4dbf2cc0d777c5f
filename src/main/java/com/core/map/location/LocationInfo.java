package com.core.map.location;

/**
 * A located position, as handed to LocationChangeListener.onChanged.
 */
public class LocationInfo {
}
