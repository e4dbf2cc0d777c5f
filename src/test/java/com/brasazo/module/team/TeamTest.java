/*
 * Builds a small team on the server and checks the team screen of the member at its head. Two
 * members register with that member's share code. The first verifies its real name and records one
 * task while logged in as itself; the second does neither. The test then logs back in as the head
 * member and checks the counts, the masked phones and which of the two pages lists each member.
 */
package com.brasazo.module.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brasazo.JobTest;
import com.brasazo.R;
import com.brasazo.net.Url;
import com.brasazo.server.StandInServer;

import org.junit.Test;

import java.util.Map;

/**
 * The team screen: the inviter, the counts, growth and active values, and the direct members split
 * into verified (已实名) and not verified (未实名).
 */
public class TeamTest extends JobTest {

    @Test
    public void teamShowsInviterCountsValuesAndBothMemberLists() throws Exception {
        StandInServer.Member me = newMember("13900200001");
        // invitedBy leaves 13900200002 logged in, so the real-name and task posts below run as
        // that member.
        invitedBy(me, "13900200002");
        post(Url.REAL_NAME, Map.of("name", "李实名", "idCardNo", "110101199202020022",
                "facePhotoStr", "data:image/png;base64,AA"));
        post(Url.ADD_TASK, Map.of());
        invitedBy(me, "13900200003");
        // Logging back in as me makes the team screen show me's team.
        loggedIn(me.phone, "pass1234");

        TeamActivity team = start(TeamActivity.class);
        View root = team.getWindow().getDecorView();
        // The counts, the active total and the verified list load separately, so the test waits
        // for all three.
        waitFor(() -> text(team, R.id.tvDirectMemberNum).equals("2") && !text(team, R.id.tvAcitveTotal).isEmpty()
                && find(root, "用户0002") != null);
        assertEquals("乐享会员", text(team, R.id.tvPreNickname));
        // Both phones are masked after the first three digits: the first is me's inviter, the
        // second is me.
        assertEquals("138********", text(team, R.id.tvPrePhone));
        assertEquals("139********", text(team, R.id.tvPhone));
        // Of the two direct members, only 0002 verified its real name.
        assertEquals("1", text(team, R.id.tvDirectRealNameNum));
        assertEquals("1", text(team, R.id.tvVipGrade));
        // The one task 0002 recorded gives today's growth of 1 and a team active value of 1, while
        // me's own active value stays at 0.
        assertEquals("1", text(team, R.id.tvGrowthValueToday));
        assertEquals("0", text(team, R.id.tvMemberActive));
        assertEquals("1", text(team, R.id.tvTeamActive));
        assertEquals("1/12", text(team, R.id.tvAcitveTotal));
        View verified = page(team, RealNameFragment.class);
        View notVerified = page(team, NotRealFragment.class);
        assertNotNull(find(verified, "(已完成)"));
        assertNull(find(verified, "用户0003"));
        // The unverified page fills on its own schedule, so the test waits for 0003 there.
        waitFor(() -> find(notVerified, "用户0003") != null);
        assertNotNull(find(notVerified, "(未认证)"));
        assertNull(find(notVerified, "用户0002"));

        cell(team.findViewById(R.id.navBar), 1).performClick();
        // The second navigation cell moves the pager to page 1.
        assertEquals(1, ((ViewPager) team.findViewById(R.id.pager)).getCurrentItem());
    }

    /** Registers a member with the inviter's code, then logs it in. */
    private static void invitedBy(StandInServer.Member inviter, String phone) throws Exception {
        // The REGISTER code is requested first, and the code the server recorded is then sent with
        // the inviter's share code.
        post(Url.SMS, Map.of("phone", phone, "smsTypeEnum", "REGISTER"));
        post(Url.REG, Map.of("phone", phone, "authCode", server.lastSmsCode(phone, "REGISTER"),
                "password", "pass1234", "shareCode", inviter.shareCode));
        loggedIn(phone, "pass1234");
    }

    private static View page(TeamActivity team, Class<?> type) {
        // The first fragment of the requested type supplies the page. If there is none, an
        // AssertionError names the type, so the test fails clearly.
        for (Fragment f : team.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }
}
