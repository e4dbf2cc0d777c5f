/*
 * Starts task screens one by one and checks what each shows: the sign-in titles, a VIP card's
 * price and the refusal to pay, and the package activation screen. The activation screen needs a
 * ConvertInfo extra, so it is built from an Intent, not with start. It then loads its explanation
 * from the server and offers a single-choice payment tab.
 */
package com.brasazo.module.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.brasazo.JobTest;
import com.brasazo.R;
import com.brasazo.common.entity.ConvertInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The task screens the phone starts by Intent: make-up sign-in and its rules, the card purchase
 * and the package activation.
 */
public class TaskScreensTest extends JobTest {

    @Test
    public void signInAndItsExplainShowTheirTitles() {
        SignInActivity signIn = start(SignInActivity.class);
        assertEquals("补签", text(signIn, R.id.tvTitle));
        assertEquals("如何补签权益", text(signIn, R.id.tvRight));
        // The explanation screen is started separately, without going through the sign-in screen.
        assertEquals("补签权益说明", text(start(SignInExplainActivity.class), R.id.tvTitle));
    }

    @Test
    public void vipCardTapShowsItsPriceAndPayIsNotOpen() {
        VipCardActivity vip = start(VipCardActivity.class);
        assertEquals("至尊王卡", text(vip, R.id.tvTitle));
        // Picking the second card updates the pay row's price to that card's price.
        cell(vip.findViewById(R.id.tabCard), 1).performClick();
        // The pay row's tvMoney; each card has one too.
        TextView money = vip.findViewById(R.id.llPay).findViewById(R.id.tvMoney);
        assertEquals("¥156.8", money.getText().toString());
        click(vip, R.id.llPay);
        assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pkgActiveShowsTheServersExplainAndPayChoiceAndTheUnpaidRefusal() throws Exception {
        newMember("13911000001");
        ConvertInfo info = new ConvertInfo();
        info.setLevel("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PkgActiveActivity.class)
                .putExtra("ConvertInfo", info);
        PkgActiveActivity pkg = Robolectric.buildActivity(PkgActiveActivity.class, intent).setup().get();
        assertEquals("激活", text(pkg, R.id.tvTitle));
        // The explanation comes from the server. It is shown as text, so the HTML tags are gone.
        waitFor(() -> !text(pkg, R.id.tvExplain).isEmpty());
        assertTrue(text(pkg, R.id.tvExplain).startsWith("激活"));
        assertFalse(text(pkg, R.id.tvExplain).contains("<p>"));

        cell(pkg.findViewById(R.id.tabPay), 1).performClick();
        // Picking the second payment option checks it and unchecks the first; image returns the
        // drawable's resource id.
        assertEquals(R.mipmap.ic_checked, image(cell(pkg.findViewById(R.id.tabPay), 1).findViewById(R.id.ivCheck)));
        assertEquals(R.mipmap.ic_uncheck, image(cell(pkg.findViewById(R.id.tabPay), 0).findViewById(R.id.ivCheck)));

        // Online payment is not to be had: the server refuses and the screen stays.
        click(pkg, R.id.llPay);
        // The server's refusal arrives asynchronously; the screen stays open afterwards.
        waitFor(() -> "暂未开通在线支付，请使用乐钻激活".equals(toast()));
        assertFalse(pkg.isFinishing());
    }
}
