/*
 * Tests the Me tab against the server. It checks the profile summary and balances, and the eye
 * toggle that masks a balance and reloads it when shown again. It also checks the screen each
 * entry opens, which changes once the member is verified. opens taps a view or a grid row and
 * reports the next start request as a class name plus any web URL.
 */
package com.brasazo.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.brasazo.JobTest;
import com.brasazo.R;
import com.brasazo.module.auth.AuthActivity;
import com.brasazo.module.main.MainActivity;
import com.brasazo.module.me.UserInfoActivity;
import com.brasazo.module.setting.SettingActivity;
import com.brasazo.module.share.ShareActivity;
import com.brasazo.module.task.TaskHallActivity;
import com.brasazo.module.team.TeamActivity;
import com.brasazo.module.wallet.DiamondActivity;
import com.brasazo.module.wallet.GoldActivity;
import com.brasazo.module.wallet.WalletActivity;
import com.brasazo.module.web.LeWebActivity;
import com.brasazo.net.Url;
import com.brasazo.server.StandInServer;
import com.core.web.WebLoader;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/**
 * The Me tab: the profile summary, the balances behind their eye toggles and where each entry leads.
 */
public class MeFragmentTest extends JobTest {

    /** Taps the view, then names the screen the app asks for (null when none). */
    private static String opens(Activity activity, int id, int position) {
        // Drains start requests left over from earlier taps, so the one read afterwards belongs to
        // this tap alone.
        while (nextStarted() != null) {
            // drops earlier requests
        }
        // A negative position means id names a plain view; otherwise id names a grid, and position
        // picks its row.
        if (position < 0) {
            click(activity, id);
        } else {
            RecyclerView grid = activity.findViewById(id);
            grid.findViewHolderForAdapterPosition(position).itemView.performClick();
            // Idling the main looper lets work posted by the row's click handler run before the
            // request is read.
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = nextStarted();
        // Web pages are told apart by their URL; for example, the operation entry gives
        // LeWebActivity's name, a space and Url.WEB_OPERATION.
        return next == null ? null : next.getComponent().getClassName()
                + (next.hasExtra(WebLoader.URL) ? " " + next.getStringExtra(WebLoader.URL) : "");
    }

    @Test
    public void summaryAndBalancesBehindTheirEyes() throws Exception {
        StandInServer.Member m = newMember("13900090001");
        m.realnameStatus = "1";
        m.jewel = new BigDecimal("321");
        m.gold = new BigDecimal("45");
        m.active = 7;
        // Drawn today already, so Home's lottery on load leaves the jewels as they are.
        m.lotteryDay = java.time.LocalDate.now().toString();
        MainActivity main = meTab();
        waitFor(() -> text(main, R.id.tvNickName).equals(m.nickname));
        assertEquals(m.memberId, text(main, R.id.tvId));
        // The phone shows only its first three digits, with the remaining eight masked.
        assertEquals("139********", text(main, R.id.tvPhone));
        assertEquals("普通会员", text(main, R.id.tvLevel));
        assertEquals("已实名", text(main, R.id.tvAuthState));
        waitFor(() -> text(main, R.id.tvDiamond).equals("321") && text(main, R.id.tvGold).equals("45")
                && text(main, R.id.tvActive).equals("7"));

        click(main, R.id.eyeDiamond);
        assertEquals("****", text(main, R.id.tvDiamond));
        // The balance changes on the server while it is hidden, so showing it again must fetch 322
        // rather than reuse 321.
        m.jewel = new BigDecimal("322");
        click(main, R.id.eyeDiamond);
        waitFor(() -> text(main, R.id.tvDiamond).equals("322"));
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        StandInServer.Member m = newMember("13900090002");
        MainActivity main = meTab();
        waitFor(() -> text(main, R.id.tvAuthState).equals("未实名"));
        assertEquals(AuthActivity.class.getName(), opens(main, R.id.llAuth, -1));
        assertEquals(AuthActivity.class.getName(), opens(main, R.id.rvService, 0));

        m.realnameStatus = "1";
        // A fresh Me tab is opened so that the summary is loaded again with the new verified
        // status.
        MainActivity verified = meTab();
        waitFor(() -> text(verified, R.id.tvAuthState).equals("已实名"));
        assertEquals(UserInfoActivity.class.getName(), opens(verified, R.id.llAuth, -1));
        // Once verified, the first service row starts no screen and only shows a toast with the
        // state.
        assertEquals(null, opens(verified, R.id.rvService, 0));
        assertEquals("已实名", ShadowToast.getTextOfLatestToast());
        assertEquals(WalletActivity.class.getName(), opens(verified, R.id.rvService, 1));
        assertEquals(LeWebActivity.class.getName() + " " + Url.WEB_OPERATION, opens(verified, R.id.rvService, 2));
        assertEquals(SettingActivity.class.getName(), opens(verified, R.id.rvService, 3));
        assertEquals(TaskHallActivity.class.getName(), opens(verified, R.id.rvTop, 0));
        assertEquals(TeamActivity.class.getName(), opens(verified, R.id.rvTop, 1));
        assertEquals(ShareActivity.class.getName(), opens(verified, R.id.rvTop, 2));
        assertEquals(DiamondActivity.class.getName(), opens(verified, R.id.llDiamond, -1));
        assertEquals(GoldActivity.class.getName(), opens(verified, R.id.llGold, -1));
    }
}
