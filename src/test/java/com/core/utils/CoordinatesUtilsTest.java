package com.core.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Map;

public class CoordinatesUtilsTest {

    @Test
    public void nearbyBoxLiesAroundTheGivenPoint() {
        Map box = CoordinatesUtils.getNearby(30, 120, 10);
        // 10 km is about 0.09 degrees of latitude and, at 30 degrees north, 0.104 of longitude.
        assertEquals(29.910, (double) box.get("minlat"), 0.001);
        assertEquals(30.090, (double) box.get("maxlat"), 0.001);
        assertEquals(119.896, (double) box.get("minlng"), 0.001);
        assertEquals(120.104, (double) box.get("maxlng"), 0.001);
    }
}
