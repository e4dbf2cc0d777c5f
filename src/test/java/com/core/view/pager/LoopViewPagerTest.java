/*
 * Checks that LoopViewPager.load(2) reports page 2 to the listener set with setOnSelectedListener.
 * The pager sits in an activity's content with five 100-pixel pages from
 * NestedScrollPagerTest.pages. The recorded list must equal [2] exactly, so a repeated or extra
 * callback fails.
 */
package com.core.view.pager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoopViewPagerTest {

    @Test
    public void selectingAPageTellsTheSelectedListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoopViewPager pager = new LoopViewPager(activity, null);
        activity.setContentView(pager);
        pager.setAdapter(NestedScrollPagerTest.pages(activity, 100, 100, 100, 100, 100));
        List<Integer> selected = new ArrayList<>();
        pager.setOnSelectedListener(selected::add);
        pager.load(2);
        assertEquals(List.of(2), selected);
    }
}
