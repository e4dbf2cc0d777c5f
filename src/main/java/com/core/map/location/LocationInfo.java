package com.core.map.location;

/**
 * A located position, as handed to LocationChangeListener.onChanged. Longitude comes first, as in
 * ILngLat.
 */
public class LocationInfo {
    private double longitude;
    private double latitude;

    public LocationInfo(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
