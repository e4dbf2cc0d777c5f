/*
 * Compares the divider height of a platform ListView with those of MListView and an anonymous
 * ECListView subclass. All three are built from the same empty attribute set. Equal heights mean
 * both lists take the theme's list style the way the platform list does.
 */
package com.core.view.list.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.widget.ListView;

import com.core.view.list.ECListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MListViewTest {

    /** A list inflated from a layout keeps the theme's list style, as a platform list does. */
    @Test
    public void layoutListsKeepTheThemesListStyle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet().build();
        int divider = new ListView(activity, attrs).getDividerHeight();
        assertEquals(divider, new MListView(activity, attrs).getDividerHeight());
        assertEquals(divider, new ECListView(activity, attrs) {
        }.getDividerHeight());
    }
}
