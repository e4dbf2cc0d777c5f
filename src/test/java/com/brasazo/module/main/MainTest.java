/*
 * Tests the main screen. Its bottom bar must switch among four fragments and colour the chosen
 * label, and back must be pressed twice within the wait to move the task to the background. Other
 * keys must not be consumed, and the Mall and Stay tabs must load their lists. The helpers find
 * the main bar by position rather than by id, pick the visible LeFragment, and open a tab by
 * tapping it and waiting until that fragment has a view.
 */
package com.brasazo.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brasazo.JobTest;
import com.brasazo.R;
import com.brasazo.base.LeFragment;
import com.brasazo.module.main.fragment.HomeFragment;
import com.brasazo.module.main.fragment.MallFragment;
import com.brasazo.module.main.fragment.MeFragment;
import com.brasazo.module.main.fragment.StayFragment;
import com.brasazo.module.mall.CartActivity;
import com.brasazo.module.mall.OrderListActivity;
import com.brasazo.module.mall.SeckillActivity;
import com.core.view.notice.NoticeInfo;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The main screen: its bottom bar switches the four tabs, back pressed twice within 1.5 s sends the
 * app to the background; the Mall and Stay tabs.
 */
public class MainTest extends JobTest {

    /** The cell of the main screen's own bottom bar (the Stay tab has a bar with the same id). */
    private static View tab(MainActivity main, int position) {
        // The bar is the second child of the fragment container's parent, and its first child
        // holds the cells; a layout that reorders these views breaks the lookup.
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.mFragment).getParent()).getChildAt(1);
        return ((ViewGroup) bar.getChildAt(0)).getChildAt(position);
    }

    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        // If several LeFragment instances are not hidden, the last one in the manager's list is
        // returned; null means none is visible yet.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LeFragment && !f.isHidden()) {
                shown = f;
            }
        }
        return shown;
    }

    /** Taps the bar's tab and returns the root view of the fragment it shows. */
    private static View open(MainActivity main, int position) {
        tab(main, position).performClick();
        // The fragment may be added and inflated after the tap rather than at once, so the test
        // waits for a shown fragment with a view.
        waitFor(() -> shown(main) != null && shown(main).getView() != null);
        return shown(main).getView();
    }

    private static RecyclerView.Adapter<?> list(View view, int id) {
        return ((RecyclerView) view.findViewById(id)).getAdapter();
    }

    @Test
    public void barShowsFourTabsAndEachTapShowsItsFragment() throws Exception {
        newMember("13900080001");
        MainActivity main = start(MainActivity.class);
        waitFor(() -> shown(main) instanceof HomeFragment);
        String[] names = {"首页", "商城", "民宿", "我的"};
        Class<?>[] tabs = {HomeFragment.class, MallFragment.class, StayFragment.class, MeFragment.class};
        // Tabs are opened from last to first, so Home, already shown on start, is also reached by
        // a tap after the others.
        for (int i = tabs.length - 1; i >= 0; i--) {
            open(main, i);
            TextView name = tab(main, i).findViewById(R.id.tvName);
            assertEquals(names[i], name.getText().toString());
            assertEquals(0xFF52E1E2, name.getCurrentTextColor());
            assertEquals(tabs[i], shown(main).getClass());
        }
    }

    @Test
    public void backTwiceWithinWaitGoesToBackgroundOnceShowsHint() throws Exception {
        newMember("13900080002");
        MainActivity main = start(MainActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再次点击返回到桌面", ShadowToast.getTextOfLatestToast());
        // The screen reads the wall clock: a second press 1.6 s later is one press more.
        Thread.sleep(1600);
        // Clearing toasts first proves that the hint after the second press is a new one, not the
        // first press's leftover.
        ShadowToast.reset();
        main.dispatchKeyEvent(back);
        // The second press, 1.6 s after the first, only starts a new window; the third, straight
        // after, falls within 1.5 s and moves the task back without finishing the activity.
        assertEquals("再次点击返回到桌面", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.dispatchKeyEvent(back);
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void keysOtherThanBackAreLeftToTheSystem() throws Exception {
        newMember("13900080005");
        MainActivity main = start(MainActivity.class);
        // A false result from dispatchKeyEvent means the volume keys go on to the system, while
        // true shows the screen consumed back.
        assertFalse(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void mallTabLoadsItsPartsAndItsIconsOpenOrdersCartAndFlashSale() throws Exception {
        newMember("13900080003");
        MainActivity main = start(MainActivity.class);
        View mall = open(main, 1);
        // The four parts of the Mall tab load separately, so the test waits until each has its
        // adapter before counting.
        waitFor(() -> list(mall, R.id.rvProduct) != null && list(mall, R.id.rvSeckill) != null
                && list(mall, R.id.quickBar) != null && ((Banner<?, ?>) mall.findViewById(R.id.banner)).getAdapter() != null);
        assertEquals(1, ((Banner<?, ?>) mall.findViewById(R.id.banner)).getRealCount());
        List<?> notice = ReflectionHelpers.getField(mall.findViewById(R.id.noticeView), "userRecordInfo");
        assertEquals("商城公告", ((NoticeInfo) notice.get(0)).getTitle());
        assertEquals(5, list(mall, R.id.quickBar).getItemCount());
        // The zone title is found as the first child of the parent holding llMoreSeckill, not by
        // an id of its own.
        TextView zone = (TextView) ((ViewGroup) mall.findViewById(R.id.llMoreSeckill).getParent()).getChildAt(0);
        assertEquals("限时乐购", zone.getText().toString());
        assertEquals(6, list(mall, R.id.rvSeckill).getItemCount());
        assertEquals(2, list(mall, R.id.rvProduct).getItemCount());

        mall.findViewById(R.id.ivService).performClick();
        waitStarted(OrderListActivity.class);
        mall.findViewById(R.id.ivCart).performClick();
        waitStarted(CartActivity.class);
        mall.findViewById(R.id.llMoreSeckill).performClick();
        waitStarted(SeckillActivity.class);
    }

    @Test
    public void stayTabShowsItsFiveLabelsWithTheFirstChosenAndTenRows() throws Exception {
        newMember("13900080004");
        MainActivity main = start(MainActivity.class);
        View stay = open(main, 2);
        // The Stay tab's navBar wraps its cells in one inner group, whose children are the five
        // labels.
        ViewGroup labels = (ViewGroup) ((ViewGroup) stay.findViewById(R.id.navBar)).getChildAt(0);
        String[] names = {"热门", "网红民宿", "超大落地窗", "岳麓山", "亲子房"};
        assertEquals(names.length, labels.getChildCount());
        for (int i = 0; i < names.length; i++) {
            TextView name = labels.getChildAt(i).findViewById(R.id.tvName);
            assertEquals(names[i], name.getText().toString());
            // Only the first label takes the chosen colour; the other four keep the plain one.
            assertEquals(i == 0 ? 0xFFB109BC : 0xFF868686, name.getCurrentTextColor());
        }
        assertEquals(10, list(stay, R.id.rvStay).getItemCount());
    }
}
