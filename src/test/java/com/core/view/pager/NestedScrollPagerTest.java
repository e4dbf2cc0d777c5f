/*
 * Checks that NestedScrollPager can measure while showing the last of three pages. pages builds a
 * PagerAdapter of plain views with given minimum heights, and LoopViewPagerTest uses it too. The
 * pager is placed in an activity's content and given pages of 100, 200 and 300. It is moved to
 * page 2, then measured twice with a width of exactly 480 and a height of at most 800. Both passes
 * must finish, and the child count must still be two.
 */
package com.core.view.pager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NestedScrollPagerTest {

    /** Pages of the given heights, as plain views. */
    static PagerAdapter pages(Activity activity, int... heights) {
        // Each page is a fresh View whose minimum height is what it asks for when measured.
        // instantiateItem adds the view to the container and returns the view itself as the page
        // key. isViewFromObject matches that key by identity, and destroyItem removes it.
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return heights.length;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(activity);
                page.setMinimumHeight(heights[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        };
    }

    /** On the last of three pages only two are kept, so the current item is past the child count. */
    @Test
    public void measuresOnTheLastOfThreePages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NestedScrollPager pager = new NestedScrollPager(activity);
        activity.setContentView(pager);
        pager.setAdapter(pages(activity, 100, 200, 300));
        pager.load(2);
        int width = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST);
        pager.measure(width, height);
        pager.measure(width, height);
        assertEquals(2, pager.getChildCount());
    }
}
