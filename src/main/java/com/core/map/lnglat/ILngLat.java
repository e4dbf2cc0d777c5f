package com.core.map.lnglat;

/**
 * Distance between two points, each given as longitude then latitude.
 */
public interface ILngLat {
    float calculateLineDistance(double lng1, double lat1, double lng2, double lat2);
}
