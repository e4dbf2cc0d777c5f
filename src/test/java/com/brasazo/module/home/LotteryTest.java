/*
 * Tests the lottery screen against the server. Members first draw through the API so the winners
 * ticker has a winner to show. A verified member then spins, and the arrow angle, the dialog image
 * and the jump to the flash sale must match what the server recorded. The second test sends an
 * unverified member to auth, and sends a member who already drew today to the flash sale with a
 * toast.
 */
package com.brasazo.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasazo.JobTest;
import com.brasazo.R;
import com.brasazo.module.auth.AuthActivity;
import com.brasazo.module.mall.SeckillActivity;
import com.brasazo.net.Url;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * The lottery screen: the winners ticker, a spin that lands on the prize the server drew, then the
 * flash sale; refusals.
 */
public class LotteryTest extends JobTest {

    /**
     * Setting realnameStatus to "1" makes the member verified; newMember alone leaves the member
     * unverified, which the second test relies on.
     */
    private static void verifiedMember(String phone) throws Exception {
        newMember(phone);
        server.member(phone).realnameStatus = "1";
    }

    @Test
    public void tickerShowsTheLatestWinnerAndTheSpinLandsOnTheServersPrize() throws Exception {
        // Members draw over the API until one wins (each draw wins one time in two).
        String winner = null;
        // Up to 40 members draw; at one win in two, the chance that none wins is 1 in 2^40, so
        // winner is set by the end of the loop.
        for (int i = 0; winner == null && i < 40; i++) {
            // %02d pads i to two digits, so i = 7 gives 13900084007, a distinct eleven-digit phone
            // for each member.
            String phone = String.format("139000840%02d", i);
            verifiedMember(phone);
            post(Url.LOTTERY, Map.of());
            winner = server.member(phone).jewel.signum() > 0 ? phone : null;
        }
        String phone = "13900084100";
        verifiedMember(phone);
        LotteryActivity lottery = start(LotteryActivity.class);
        RecyclerView ticker = lottery.findViewById(R.id.rvLottery);
        waitFor(() -> ticker.getAdapter() != null && ticker.findViewHolderForAdapterPosition(0) != null);
        // The ticker masks the middle four digits, so 13900084003 shows as 139****4003, followed
        // by the jewels the server credited.
        assertEquals("幸运用户" + winner.substring(0, 3) + "****" + winner.substring(7) + " 获得"
                        + server.member(winner).jewel + "乐钻",
                ((TextView) ticker.findViewHolderForAdapterPosition(0).itemView).getText().toString());

        click(lottery, R.id.ivArrow);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Four seconds on the main looper let the spin finish before the arrow angle and the
        // dialog image are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        boolean lucky = server.member(phone).jewel.signum() > 0;
        // A lucky spin stops on a multiple of 90 degrees and any other spin 45 degrees off one;
        // for example, 315 % 90 gives 45.
        assertEquals(lucky ? 0 : 45, lottery.findViewById(R.id.ivArrow).getRotation() % 90, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView awards = dialog.findViewById(R.id.ivAwards);
        assertEquals(lucky ? R.drawable.img_lottery_lucky : R.drawable.img_lottery_thanks,
                shadowOf(awards.getDrawable()).getCreatedFromResId());

        dialog.findViewById(R.id.ivNow).performClick();
        waitStarted(SeckillActivity.class);
        assertTrue(lottery.isFinishing());
    }

    @Test
    public void unverifiedMemberIsSentToAuthAndOneWhoDrewTodayToTheFlashSale() throws Exception {
        String phone = "13900084200";
        newMember(phone);
        LotteryActivity lottery = start(LotteryActivity.class);
        click(lottery, R.id.ivArrow);
        waitStarted(AuthActivity.class);
        assertTrue(lottery.isFinishing());

        server.member(phone).realnameStatus = "1";
        post(Url.LOTTERY, Map.of());
        LotteryActivity again = start(LotteryActivity.class);
        click(again, R.id.ivArrow);
        waitStarted(SeckillActivity.class);
        assertEquals("今日已抽奖，明天再来", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }
}
