package com.brasazo.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.brasazo.JobTest;
import com.brasazo.R;
import com.brasazo.common.entity.LogInfo;
import com.brasazo.net.Api;
import com.brasazo.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The wallet: profit moved to the balance after the pay password, both totals and both logs; the
 * jewel and gold screens with their logs.
 */
public class WalletTest extends JobTest {

    /** Types the six digits on the PwdDialog's own pad and confirms. */
    private static void pay(String pwd) {
        // Takes the most recently shown dialog, so this must run right after the click that opens
        // the pay-password dialog; called later, it would type into whichever dialog came last.
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] keys = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6,
                R.id.key7, R.id.key8, R.id.key9};
        // Each character indexes keys by its digit value, so "123456" clicks key1 through key6 in
        // order; a non-digit character gives an index outside 0..9 and throws.
        for (char c : pwd.toCharArray()) {
            dialog.findViewById(keys[c - '0']).performClick();
        }
        dialog.findViewById(R.id.keyConfirm).performClick();
    }

    /**
     * Sets the pay password and profit directly on the server's Member, so screens opened
     * afterwards see a profit of exactly this amount.
     */
    private static StandInServer.Member withProfit(String phone, String profit) throws Exception {
        StandInServer.Member m = newMember(phone);
        m.payPassword = "123456";
        m.profit = new BigDecimal(profit);
        return m;
    }

    @Test
    public void profitMovesToBalanceAndBothLogsShowIt() throws Exception {
        StandInServer.Member m = withProfit("13900090021", "20.00");
        // setup() runs create, start and resume; the controller is kept so the wallet can be
        // paused and resumed further down.
        ActivityController<WalletActivity> screen = Robolectric.buildActivity(WalletActivity.class).setup();
        WalletActivity wallet = screen.get();
        // The wallet shows bare amounts, while ProfitActivity and BalanceActivity put "￥ " before
        // them; each waitFor matches its screen's format exactly.
        waitFor(() -> text(wallet, R.id.tvProfit).equals("20.00") && text(wallet, R.id.tvBalance).equals("0.00"));

        click(wallet, R.id.llProfit);
        ProfitActivity profit = waitStarted(ProfitActivity.class);
        waitFor(() -> text(profit, R.id.tvProfit).equals("￥ 20.00"));
        click(profit, R.id.ivBtn);
        pay("123456");
        // The server stores the transfer as new BigDecimal("20").setScale(2) = 20.00 added to a
        // zero balance, giving 20.00. BigDecimal.equals compares scale as well, so the assertion
        // needs exactly 20.00 and would reject 20.
        waitFor(() -> text(profit, R.id.tvProfit).equals("￥ 0.00"));
        assertEquals(new BigDecimal("20.00"), m.balance);
        click(profit, R.id.layoutRight);
        Activity profitLog = waitStarted(ProfitDetailsActivity.class);
        // The profit log shows the transfer as a negative entry of the full amount; the balance
        // log checked at the end shows the same amount as a positive entry.
        waitFor(() -> shows(profitLog, "分润转余额") && shows(profitLog, "-20.00"));

        // After a pause and resume, the wallet is expected to show the new totals: profit 0.00 and
        // balance 20.00.
        screen.pause().resume();
        waitFor(() -> text(wallet, R.id.tvProfit).equals("0.00") && text(wallet, R.id.tvBalance).equals("20.00"));
        click(wallet, R.id.llBalance);
        BalanceActivity balance = waitStarted(BalanceActivity.class);
        waitFor(() -> text(balance, R.id.tvBalance).equals("￥ 20.00"));
        click(balance, R.id.layoutRight);
        Activity balanceLog = waitStarted(BalanceDetailsActivity.class);
        waitFor(() -> shows(balanceLog, "分润转入") && shows(balanceLog, "+20.00"));
    }

    @Test
    public void wrongPayPasswordAndNoProfitAreRefused() throws Exception {
        StandInServer.Member m = withProfit("13900090022", "5.00");
        ProfitActivity profit = start(ProfitActivity.class);
        waitFor(() -> text(profit, R.id.tvProfit).equals("￥ 5.00"));
        click(profit, R.id.ivBtn);
        pay("654321");
        waitFor(() -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(new BigDecimal("5.00"), m.profit);

        // Profit is zeroed on the server before a fresh ProfitActivity opens, so the new screen
        // loads 0.00.
        m.profit = BigDecimal.ZERO;
        ProfitActivity none = start(ProfitActivity.class);
        waitFor(() -> text(none, R.id.tvProfit).equals("￥ 0.00"));
        // The dialog is captured before the click, so the identity check shows no new dialog
        // opened for a zero profit. The refusal toast is read at once, without waitFor.
        Dialog before = ShadowDialog.getLatestDialog();
        click(none, R.id.ivBtn);
        assertEquals("暂无分润", ShadowToast.getTextOfLatestToast());
        assertTrue(before == ShadowDialog.getLatestDialog());
    }

    @Test
    public void jewelsAndGoldShowWithTheirLogs() throws Exception {
        loggedIn(StandInServer.SEED_PHONE, StandInServer.SEED_PASSWORD);
        StandInServer.Member m = server.member(StandInServer.SEED_PHONE);
        DiamondActivity jewels = start(DiamondActivity.class);
        // The seed member starts with 1000 jewels. stripTrailingZeros().toPlainString() turns the
        // stored value into "1000" rather than "1E+3" or "1000.00", which is the form the screen
        // is compared against.
        waitFor(() -> text(jewels, R.id.tvDiamond).equals(m.jewel.stripTrailingZeros().toPlainString())
                && shows(jewels, "系统赠送") && shows(jewels, "+1000"));

        GoldActivity gold = start(GoldActivity.class);
        waitFor(() -> text(gold, R.id.tvGold).equals(m.gold.stripTrailingZeros().toPlainString()));
        click(gold, R.id.layoutRight);
        Activity goldLog = waitStarted(GoldDetailsActivity.class);
        waitFor(() -> shows(goldLog, "系统赠送") && shows(goldLog, "+100"));
    }

    @Test
    public void logEntriesKeepTheMembersIdApartFromTheSourceMembers() throws Exception {
        loggedIn(StandInServer.SEED_PHONE, StandInServer.SEED_PASSWORD);
        List<LogInfo> logs = new ArrayList<>();
        // Calls the list API directly, asking for one page of up to 100 JEWEL entries; a started
        // DiamondActivity serves as the Api's context and each reply's groups are collected.
        new Api(start(DiamondActivity.class)).logList(Map.of("pageNum", 1, "pageSize", 100, "logType", "JEWEL"),
                logs::addAll);
        waitFor(() -> !logs.isEmpty());
        // The first item of the first group is the newest JEWEL entry. For the seed member this is
        // the system gift, which has no source member. Both ids are read by reflection.
        LogInfo.Item item = logs.get(0).getItems().get(0);
        assertEquals(server.member(StandInServer.SEED_PHONE).memberId, ReflectionHelpers.getField(item, "memberId"));
        assertEquals("", ReflectionHelpers.getField(item, "sourceMemberId"));
    }
}
