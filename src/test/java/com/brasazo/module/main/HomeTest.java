/*
 * Tests the Home tab of the main screen against the server. It checks the banner and notice loaded
 * on start, the web pages the recommended and hot rows open, and the quick bar's lottery and
 * flash-sale entries. It also checks the lottery dialog shown on load, which depends on whether
 * the member is verified or has drawn today. Helpers tap a list row, read the URL of the next page
 * requested and wait for the lottery dialog.
 */
package com.brasazo.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasazo.JobTest;
import com.brasazo.R;
import com.brasazo.module.auth.AuthActivity;
import com.brasazo.module.home.LotteryActivity;
import com.brasazo.module.mall.SeckillActivity;
import com.brasazo.module.web.LeWebActivity;
import com.brasazo.net.Url;
import com.core.view.notice.NoticeInfo;
import com.core.web.WebLoader;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * The Home tab: banner, notice, the stays' web pages and the quick bar; the draw it offers on load.
 */
public class HomeTest extends JobTest {

    /**
     * The row must already be laid out; for an off-screen row findViewHolderForAdapterPosition
     * returns null and this call throws NullPointerException.
     */
    private static void clickRow(MainActivity main, int list, int position) {
        ((RecyclerView) main.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String nextWebPage() {
        // Consumes the next recorded start request and fails unless it targets the web screen; the
        // page address travels as the WebLoader.URL extra.
        Intent web = nextStarted();
        assertEquals(LeWebActivity.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra(WebLoader.URL);
    }

    /** The lottery dialog once it shows. */
    private static Dialog lotteryDialog() {
        // A dialog counts as the lottery one only while it is showing and holds layoutCj, so an
        // unrelated or closed dialog is not picked up.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.layoutCj) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void homeLoadsBannerAndNoticeAndItsEntriesOpenTheirPages() throws Exception {
        newMember("13900081001");
        MainActivity main = start(MainActivity.class);
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        waitFor(() -> banner.getAdapter() != null);
        assertEquals(2, banner.getRealCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bannerFg).getVisibility());
        // The notice view keeps its entries in the field userRecordInfo, read by reflection; the
        // wait covers the time until the notice request has answered.
        waitFor(() -> ReflectionHelpers.getField(main.findViewById(R.id.noticeView), "userRecordInfo") != null);
        List<NoticeInfo> notice = ReflectionHelpers.getField(main.findViewById(R.id.noticeView), "userRecordInfo");
        assertEquals("平台公告", notice.get(0).getTitle());

        clickRow(main, R.id.rvRecommend, 1);
        // The second recommended row and the fourth hot row each open the same page with their own
        // type query, here 2 and 6.
        assertEquals(Url.WEB_MS + "?type=2", nextWebPage());
        clickRow(main, R.id.rvHot, 3);
        assertEquals(Url.WEB_MS + "?type=6", nextWebPage());
        clickRow(main, R.id.quickBar, 0);
        waitStarted(LotteryActivity.class);
        clickRow(main, R.id.quickBar, 1);
        waitStarted(SeckillActivity.class);
    }

    @Test
    public void eligibleMemberDrawsOnLoadAndClosingTheDialogOpensTheFlashSale() throws Exception {
        String phone = "13900081002";
        newMember(phone);
        server.member(phone).realnameStatus = "1";
        start(MainActivity.class);
        Dialog dialog = lotteryDialog();
        // Once the spin has run, the drawing layout layoutCj must be hidden and the result layout
        // layoutZj shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, dialog.findViewById(R.id.layoutCj).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layoutZj).getVisibility());
        boolean lucky = server.member(phone).jewel.signum() > 0;
        ImageView awards = dialog.findViewById(R.id.ivAwards);
        assertEquals(lucky ? R.drawable.img_lottery_lucky : R.drawable.img_lottery_thanks,
                shadowOf(awards.getDrawable()).getCreatedFromResId());
        assertEquals(lucky ? 0 : 45, dialog.findViewById(R.id.ivArrow).getRotation() % 90, 0);

        dialog.findViewById(R.id.ivClose).performClick();
        assertFalse(dialog.isShowing());
        waitStarted(SeckillActivity.class);
    }

    @Test
    public void unverifiedMemberGetsTheDialogWhoseArrowLeadsToAuth() throws Exception {
        newMember("13900081003");
        start(MainActivity.class);
        Dialog dialog = lotteryDialog();
        assertTrue(dialog.getWindow().isFloating());
        assertEquals(0.6f, dialog.getWindow().getAttributes().dimAmount, 0);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layoutCj).getVisibility());
        dialog.findViewById(R.id.ivArrow).performClick();
        assertFalse(dialog.isShowing());
        waitStarted(AuthActivity.class);
    }

    @Test
    public void memberWhoDrewTodayGetsNoDialog() throws Exception {
        String phone = "13900081004";
        newMember(phone);
        server.member(phone).realnameStatus = "1";
        // Drawing once through the API uses up today's draw, so the check on start must show no
        // dialog.
        post(Url.LOTTERY, Map.of());
        start(MainActivity.class);
        // The app logs the lottery check's answer just before its callback runs.
        waitFor(() -> ShadowLog.getLogsForTag("LogUtils").stream().anyMatch(l -> l.msg.startsWith("抽奖资格 => {")));
        // Asserting only after that log line means the screen has had its answer; checked earlier,
        // a missing dialog could simply be one not shown yet.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
