/*
 * Checks where AnimUtils.followTo ends for each edge of a view laid out at left 10, top 40, right
 * 110, bottom 80. end initializes the animation for a 100x40 object in a 400x400 parent and
 * samples it at time 10 after a start of 0. It then reads the x and y translation from the
 * resulting matrix.
 */
package com.core.utils;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimUtilsTest {

    @Test
    public void followToMovesToEachEdgeOfTheView() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(10, 40, 110, 80);
        AnimUtils utils = new AnimUtils();
        // TOP and BOTTOM move only along y, to the view's top (40) and bottom (80); LEFT and RIGHT
        // move only along x, to its left (10) and right (110).
        assertArrayEquals(new float[]{0, 40}, end(utils.followTo(view, AnimUtils.TOP)), 0.01f);
        assertArrayEquals(new float[]{0, 80}, end(utils.followTo(view, AnimUtils.BOTTOM)), 0.01f);
        assertArrayEquals(new float[]{10, 0}, end(utils.followTo(view, AnimUtils.LEFT)), 0.01f);
        assertArrayEquals(new float[]{110, 0}, end(utils.followTo(view, AnimUtils.RIGHT)), 0.01f);
    }

    /** The x and y translation the animation ends at. */
    private static float[] end(Animation animation) {
        animation.initialize(100, 40, 400, 400);
        animation.setStartTime(0);
        Transformation transformation = new Transformation();
        // The expected arrays are end positions, so the sample at time 10 has to fall at or after
        // the animation's end.
        animation.getTransformation(10, transformation);
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        return new float[]{values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]};
    }
}
