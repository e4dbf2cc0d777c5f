/*
 * Checks that IconInfo's natural order compares sq values as numbers: as strings "10" would sort
 * before "9", so the expected order 1, 9, 10 fails under text comparison.
 */
package com.brasazo.common.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Icons sort by their sequence number.
 */
@RunWith(RobolectricTestRunner.class)
public class IconInfoTest {

    private static IconInfo icon(String sq) {
        IconInfo icon = new IconInfo();
        icon.setSq(sq);
        return icon;
    }

    @Test
    public void iconsSortBySequenceAsNumbers() {
        // Given in descending order, so the sort has to move every element.
        List<IconInfo> icons = new ArrayList<>(Arrays.asList(icon("10"), icon("9"), icon("1")));
        Collections.sort(icons);
        assertEquals("1", icons.get(0).getSq());
        assertEquals("9", icons.get(1).getSq());
        assertEquals("10", icons.get(2).getSq());
    }
}
