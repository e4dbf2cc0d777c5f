/*
 * Tests the task hall against members whose jewels and pay password are set directly on the server
 * record. LV1 is bought beforehand, when a test needs it, by posting REPUR_CHASE as the logged-in
 * member. Helpers climb from a shown text to its list row, tap a package's activate button, wait
 * for a dialog by a view id, and type a pay password digit by digit on the keypad dialog. The
 * hall's counts and jewel balance are read both from the screen and from the server's member
 * record.
 */
package com.brasazo.module.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasazo.JobTest;
import com.brasazo.R;
import com.brasazo.common.ad.AdManager;
import com.brasazo.common.ad.ZjAd;
import com.brasazo.module.mall.SeckillActivity;
import com.brasazo.net.Url;
import com.brasazo.server.StandInServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The task hall: today's reward and count, the rewarded ad that completes a task, buying packages
 * with jewels (兑换中) and the running packages with their details (进行中).
 */
public class TaskHallTest extends JobTest {

    /** A new member with 1000 jewels and pay password 123456, optionally holding LV1 already. */
    private static StandInServer.Member member(String phone, boolean withLv1) throws Exception {
        // The jewel balance and pay password are written straight onto the server's record. The
        // LV1 purchase then spends 100 of the jewels, as the repurchase test's drop from 1000 to
        // 900 shows.
        StandInServer.Member m = newMember(phone);
        m.jewel = new BigDecimal("1000");
        m.payPassword = "123456";
        if (withLv1) {
            post(Url.REPUR_CHASE, Map.of("taskPackageLevel", "1", "payPw", "123456"));
        }
        return m;
    }

    /** The list row that shows this text. */
    private static View row(View root, String text) {
        // find returns the view that shows the text; the loop climbs its parents until it reaches
        // the direct child of the RecyclerView, which is the row. The text must therefore sit
        // inside a RecyclerView row.
        View row = find(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Taps the activate button on the package row that shows this level name. */
    private static void activate(View root, String levelName) {
        row(root, levelName).findViewById(R.id.llActive).performClick();
    }

    /** Waits for a shown dialog holding a view with this id. */
    private static Dialog dialogWith(int id) {
        // A dialog counts only while it is showing and holds the id, so an earlier dialog that is
        // still the latest one is not taken by mistake.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void payWith(String pwd) {
        // keys is indexed by digit: c minus '0' maps the characters '0' to '9' onto 0 to 9, so '6'
        // taps keys[6], which is R.id.key6.
        int[] keys = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7,
                R.id.key8, R.id.key9};
        Dialog keypad = dialogWith(R.id.keyConfirm);
        for (char c : pwd.toCharArray()) {
            keypad.findViewById(keys[c - '0']).performClick();
        }
        keypad.findViewById(R.id.keyConfirm).performClick();
    }

    @Test
    public void watchingTheAdRecordsATaskAndRefreshesCountAndReward() throws Exception {
        StandInServer.Member m = member("13900100001", true);
        TaskHallActivity hall = start(TaskHallActivity.class);
        // With LV1 held, the hall first shows a reward of 4.32 and zero tasks.
        waitFor(() -> text(hall, R.id.tvReward).equals("4.32"));
        assertEquals("0", text(hall, R.id.tvTaskNum));
        assertEquals("0", text(hall, R.id.tvTodayReward));

        click(hall, R.id.ivWatch);
        // One watched ad gives 0.72: the remaining reward falls from 4.32 to 3.60, shown as 3.6,
        // and the balance becomes 1000 minus 100 for LV1 plus 0.72, which is 900.72.
        waitFor(() -> text(hall, R.id.tvTaskNum).equals("1") && text(hall, R.id.tvReward).equals("3.6"));
        assertEquals("0.72", text(hall, R.id.tvTodayReward));
        assertEquals(1, m.taskCount);
        assertEquals("900.72", m.jewel.toPlainString());
    }

    @Test
    public void anAdThatFailsToShowEndsItsLoadSoTheNextLoadReports() throws Exception {
        newMember("13900100006");
        TaskHallActivity hall = start(TaskHallActivity.class);
        List<Boolean> loading = new ArrayList<>();
        // The ad is built on the hall, and the callback keeps every onLoad value in order.
        ZjAd ad = new ZjAd(hall);
        ad.setPlayCallback(new AdManager.PlayCallback() {
            @Override
            public void onLoad(boolean isLoad) {
                loading.add(isLoad);
            }

            @Override
            public void onSuccess(String verify) {
            }
        });
        // The stand-in SDK cannot show a video on a finishing screen.
        hall.finish();
        ad.loadReward();
        // Each load reports true and then false. Reaching four entries after the second load shows
        // that the failed first load ended its loading state.
        waitFor(() -> loading.size() == 2);
        ad.loadReward();
        waitFor(() -> loading.size() == 4);
        assertEquals(List.of(true, false, true, false), loading);
    }

    @Test
    public void afterSixTasksTheHallSaysTheDayIsDone() throws Exception {
        StandInServer.Member m = member("13900100002", false);
        // Six ADD_TASK posts use up the day's tasks before the hall opens.
        for (int i = 0; i < 6; i++) {
            post(Url.ADD_TASK, Map.of());
        }
        TaskHallActivity hall = start(TaskHallActivity.class);
        waitFor(() -> text(hall, R.id.tvTaskNum).equals("6"));
        click(hall, R.id.ivWatch);
        // A seventh watch is refused and the server's count stays at six.
        waitFor(() -> "今日任务已完成".equals(toast()));
        assertEquals(6, m.taskCount);
    }

    @Test
    public void repurchaseWithJewelsAndPayPasswordAddsThePackage() throws Exception {
        StandInServer.Member m = member("13900100003", false);
        TaskHallActivity hall = start(TaskHallActivity.class);
        View root = hall.getWindow().getDecorView();
        waitFor(() -> find(root, "LV1乐享包") != null);
        // The package row shows held count over limit, here none of one.
        assertNotNull(find(root, "(0/1)"));

        activate(root, "LV1乐享包");
        // The activation confirm dialog is told apart by its tvDiamond view.
        Dialog confirm = dialogWith(R.id.tvDiamond);
        assertEquals("LV1乐享包是否激活？", ((TextView) confirm.findViewById(R.id.tvContent)).getText().toString());
        assertEquals("1000 乐钻", ((TextView) confirm.findViewById(R.id.tvDiamond)).getText().toString());
        confirm.findViewById(R.id.tvConfirm).performClick();
        payWith("123456");
        // After payment the row shows one of one, the server holds one package, and the balance is
        // 1000 minus 100, which is 900.
        waitFor(() -> find(root, "(1/1)") != null);
        assertEquals(1, m.packages.size());
        assertEquals("900", m.jewel.toPlainString());
    }

    @Test
    public void eachPackageKindLeadsWhereItsRulesSayAndARefusalShowsTheMessage() throws Exception {
        StandInServer.Member m = member("13900100004", true);
        TaskHallActivity hall = start(TaskHallActivity.class);
        View root = hall.getWindow().getDecorView();
        // This member already holds LV1, so the row shows one of one.
        waitFor(() -> find(root, "(1/1)") != null);
        // LV1 is held up to its limit.
        activate(root, "LV1乐享包");
        assertEquals("已激活", toast());
        // LV2 offers the mall or jewels; a wrong pay password is refused in the message dialog.
        activate(root, "LV2乐享包");
        dialogWith(R.id.tvMall).findViewById(R.id.tvMall).performClick();
        // nextStarted gives the intent of the activity just started, here the mall's seckill
        // screen.
        assertEquals(SeckillActivity.class.getName(), nextStarted().getComponent().getClassName());
        activate(root, "LV2乐享包");
        // The jewel choice leads to a confirm dialog and then to the keypad.
        dialogWith(R.id.tvMall).findViewById(R.id.tvDiamond).performClick();
        dialogWith(R.id.tvConfirm).findViewById(R.id.tvConfirm).performClick();
        payWith("654321");
        // The refusal comes as a message dialog whose tvContent holds the server's text. The
        // package count stays at one.
        Dialog refusal = dialogWith(R.id.tvTitle);
        assertEquals("交易密码错误", ((TextView) refusal.findViewById(R.id.tvContent)).getText().toString());
        assertEquals(1, m.packages.size());
        // Without jewel repurchase: LV3 (type 4) is not open, LV4 (type 5) goes to the mall.
        activate(root, "LV3乐享包");
        assertEquals("暂未开放", toast());
        activate(root, "LV4乐享包");
        assertEquals(SeckillActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aRunningPackageOpensItsDetails() throws Exception {
        member("13900100005", true);
        TaskHallActivity hall = start(TaskHallActivity.class);
        View root = hall.getWindow().getDecorView();
        // The running package row shows the activation date as an ISO date, the same form that
        // LocalDate's toString gives.
        String today = LocalDate.now().toString();
        // The second navigation cell switches to the running packages list.
        cell(hall.findViewById(R.id.navBar), 1).performClick();
        waitFor(() -> find(root, today) != null);
        row(root, today).performClick();
        PkgDetailsActivity details = waitStarted(PkgDetailsActivity.class);
        // The details arrive asynchronously, so the test waits for a non-empty jewel count.
        waitFor(() -> !text(details, R.id.tvJewelNum).isEmpty());
        assertEquals("130", text(details, R.id.tvJewelNum));
        assertEquals("130", text(details, R.id.tvSurplusJewelNum));
        assertEquals("30天", text(details, R.id.tvCycle));
        assertEquals("30天", text(details, R.id.tvSurplusDay));
        assertEquals(today, text(details, R.id.tvActiveTime));
        // A 30-day cycle activated today ends 30 days after today.
        assertEquals(LocalDate.now().plusDays(30).toString(), text(details, R.id.tvEndTime));
    }
}
