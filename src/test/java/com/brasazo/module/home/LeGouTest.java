/*
 * Drives the shopping screen in one test. A tab tap must move the highlight, meaning the label
 * colour and the white cell background, from the first tab to the tapped one. The grid must hold
 * eight items, and the back arrow must finish the activity.
 */
package com.brasazo.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasazo.JobTest;
import com.brasazo.R;

import org.junit.Test;

/** The shopping screen: three tabs over an eight-item grid, and the back arrow. */
public class LeGouTest extends JobTest {

    @Test
    public void tabTapMarksThatTabAndBackLeaves() {
        LeGouActivity leGou = start(LeGouActivity.class);
        View nav = leGou.findViewById(R.id.navBar);
        assertEquals(0xFFFFFFFF, background(nav, 0));
        cell(nav, 1).performClick();
        assertEquals("限时\n乐购", name(nav, 1).getText().toString());
        assertEquals(0xFF000000, name(nav, 1).getCurrentTextColor());
        assertEquals(0xFFFFFFFF, background(nav, 1));
        assertEquals(0xFFAAA6A6, name(nav, 0).getCurrentTextColor());
        // The former tab loses both its colour and its background, so the highlight moves rather
        // than being added.
        assertEquals(0x00000000, background(nav, 0));
        assertEquals(8, ((RecyclerView) leGou.findViewById(R.id.rvLeGou)).getAdapter().getItemCount());

        click(leGou, R.id.ivBack);
        assertTrue(leGou.isFinishing());
    }

    private static TextView name(View nav, int position) {
        return cell(nav, position).findViewById(R.id.tvName);
    }

    private static int background(View nav, int position) {
        // The cast holds only while the cell root's background is a plain colour; any other
        // drawable throws ClassCastException and fails the test.
        return ((ColorDrawable) cell(nav, position).findViewById(R.id.layoutRoot).getBackground()).getColor();
    }
}
