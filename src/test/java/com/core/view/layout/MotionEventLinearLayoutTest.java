/*
 * Checks that LayoutInflater.createView can build a MotionEventLinearLayout from an empty
 * attribute set. createView finds the (Context, AttributeSet) constructor by reflection and throws
 * when the class lacks one.
 */
package com.core.view.layout;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MotionEventLinearLayoutTest {

    /** The inflater builds a view named in a layout through its public two-argument constructor. */
    @Test
    public void inflatesFromALayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(LayoutInflater.from(activity).createView(activity, MotionEventLinearLayout.class.getName(), null,
                Robolectric.buildAttributeSet().build()) instanceof MotionEventLinearLayout);
    }
}
