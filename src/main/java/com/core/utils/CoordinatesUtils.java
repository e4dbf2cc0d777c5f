/*
 * Computes great-circle distance in kilometres with the haversine formula on a sphere of radius
 * 6371 km, rounded to four decimal places. The string overload parses two "lat,lng" texts and
 * delegates. getNearby returns a latitude and longitude bounding box around a point for a given
 * radius in km, under the keys minlat, maxlat, minlng and maxlng. All inputs are in degrees.
 */
package com.core.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 经纬度计算
 */

public class CoordinatesUtils {

    /**
     * 地球半径 KM
     */
    private static final double EARTH_RADIUS = 6371;

    private static double toRadians(double d) {
        return d * Math.PI / 180;
    }

    /**
     * <p>计算两个经纬度之间的距离</p>
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        // The inputs are in degrees and are converted to radians for the trigonometric functions.
        double radLat1 = toRadians(lat1);//纬度
        double radLng1 = toRadians(lng1);//经度
        double radLat2 = toRadians(lat2);
        double radLng2 = toRadians(lng2);
        double a = radLat1 - radLat2;
        double b = radLng1 - radLng2;
        // Haversine formula: 2R·asin(√(sin²(Δlat/2) + cos lat1·cos lat2·sin²(Δlng/2))). For
        // example, (0,0) to (0,1) gives Δlng ≈ 0.0174533 rad, asin ≈ 0.0087266, and
        // 2·6371·0.0087266 ≈ 111.195 km.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2))) * EARTH_RADIUS;//km
        // Rounds to four decimals: 111.19493 becomes 111.1949.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }


    /**
     * <p>计算两个经纬度之间的距离</p>
     */
    public static double getDistance(String local1, String local2) {
        // Expects text like "39.9, 116.4", latitude first. Text without a comma throws
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
        String[] locals = local1.split(",");
        double lat1 = Double.valueOf(locals[0].trim());
        double lon1 = Double.valueOf(locals[1].trim());
        locals = local2.split(",");
        double lat2 = Double.valueOf(locals[0].trim());
        double lon2 = Double.valueOf(locals[1].trim());
        return getDistance(lat1, lon1, lat2, lon2);
    }

    /**
     * Returns a raw Map whose values are Double bounds in degrees.
     */
    public static Map getNearby(double lat, double lng, double distance) {
        // 先计算查询点的经纬度范围
        double r = EARTH_RADIUS;            //地球半径千米
        double dis = distance;
        // The longitude span widens by 1/cos(lat), since meridians converge. At lat 0 with
        // distance 111.195 km, sin(111.195/12742)/1 ≈ 0.0087265, and 2·asin of that ≈ 0.017453
        // rad, which is 1.0°. The latitude span, 111.195/6371 rad, is also 1.0°, so the box is
        // ±1°.
        double dlng = 2 * Math.asin(Math.sin(dis / (2 * r)) / Math.cos(lat * Math.PI / 180));
        dlng = dlng * 180 / Math.PI;    //弧度转为角度
        double dlat = dis / r;
        dlat = dlat * 180 / Math.PI;
        double minlng = lng - dlng;
        double maxlng = lng + dlng;
        double minlat = lat - dlat;
        double maxlat = lat + dlat;
        // A negative distance makes the deltas negative. Swapping the bounds keeps each minimum
        // below its maximum.
        if (dlng < 0) {
            minlng = lng + dlng;
            maxlng = lng - dlng;
        }
        if (dlat < 0) {
            minlat = lat + dlat;
            maxlat = lat - dlat;
        }
        // Callers read the bounds back with the string keys minlat, maxlat, minlng and maxlng.
        Map map = new HashMap();
        map.put("minlat", minlat);
        map.put("maxlat", maxlat);
        map.put("minlng", minlng);
        map.put("maxlng", maxlng);
        return map;
    }
}
