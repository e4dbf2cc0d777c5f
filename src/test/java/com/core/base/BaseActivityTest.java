/*
 * Checks that BaseActivity.showPresentation, running on API 25 (N_MR1), gives the presentation's
 * window the overlay type of that level and then shows it. Screen is an empty BaseActivity that is
 * just enough to start. Shown replaces show() with a flag, so the window attributes can be read
 * without the window being added.
 */
package com.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Presentation;
import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class Screen extends BaseActivity {
        @Override
        public void initView() {
        }

        @Override
        public void initData() {
        }
    }

    /** Records show() instead of adding the window, which the host cannot check for its type. */
    static class Shown extends Presentation {
        boolean shown;

        Shown(Context context, Display display) {
            super(context, display);
        }

        @Override
        public void show() {
            shown = true;
        }
    }

    @Test
    public void presentationOnAndroid7UsesTheOverlayTypeOfItsTime() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        Shown presentation = new Shown(screen, screen.getDisplays()[0]);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to N_MR1 only around the call and restored in finally, so other tests
        // in the same process see the real level even if the call throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            screen.showPresentation(presentation);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // At N_MR1 the expected type is TYPE_SYSTEM_ALERT, and show() must still have been
        // reached.
        assertEquals(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, presentation.getWindow().getAttributes().type);
        assertTrue(presentation.shown);
    }
}
