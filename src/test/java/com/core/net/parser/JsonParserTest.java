/*
 * Checks that a JsonParser given a JSON array instead of an object answers lookups with defaults:
 * an empty string, 0 and false.
 */
package com.core.net.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonParserTest {

    @Test
    public void textThatIsNotAnObjectReadsAsEmpty() {
        JsonParser parser = new JsonParser("[1, 2]");
        assertEquals("", parser.getString("name"));
        assertEquals(0, (int) parser.getInt("count"));
        assertFalse(parser.getBoolean("ok"));
    }
}
