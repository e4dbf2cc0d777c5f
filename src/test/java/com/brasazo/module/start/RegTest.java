/*
 * Registers a phone through the registration screen using a code the server issued and the seeded
 * invitation code, then logs in through the password screen. A second test checks that the
 * registration screen refuses each blank field in turn and that no member reaches the server.
 */
package com.brasazo.module.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brasazo.JobTest;
import com.brasazo.R;
import com.brasazo.module.main.MainActivity;
import com.brasazo.server.StandInServer;

import org.junit.Test;

/**
 * Registration against the stand-in server with an SMS code from the server and a seeded member's
 * invitation code, then password login into the main screen.
 */
public class RegTest extends JobTest {

    @Test
    public void registerThenLogInReachesMainWithTokenStored() {
        String phone = "13900000001";
        RegActivity reg = start(RegActivity.class);
        type(reg, R.id.etPhone, phone);
        // The SMS button asks the server for a REGISTER code; the test waits until the server has
        // recorded one for this phone.
        click(reg, R.id.btnSms);
        waitFor(() -> server.lastSmsCode(phone, "REGISTER") != null);
        type(reg, R.id.etAuthCode, server.lastSmsCode(phone, "REGISTER"));
        type(reg, R.id.etPwd, "pass1234");
        // The seeded share code makes the seeded member this member's inviter, which is checked
        // once registration completes.
        type(reg, R.id.etShareCode, StandInServer.SEED_SHARE_CODE);
        click(reg, R.id.btnMain);
        // The server record must exist before the button text is checked, because both updates
        // arrive asynchronously.
        waitFor(() -> server.member(phone) != null);
        waitFor(() -> text(reg, R.id.tvBtn).startsWith("注册成功"));
        assertEquals(StandInServer.SEED_PHONE, server.member(phone).inviter.phone);

        // Login is started directly here, not reached through the registration screen.
        PwdLoginActivity login = start(PwdLoginActivity.class);
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPwd, "pass1234");
        click(login, R.id.btnLogin);
        MainActivity main = waitStarted(MainActivity.class);
        assertTrue(shows(main, "首页"));
        assertTrue(prefs().getString("TOKEN").startsWith("Bearer "));
        assertTrue(login.isFinishing());
    }

    @Test
    public void eachBlankFieldIsRefusedInScreenOrder() {
        RegActivity reg = start(RegActivity.class);
        // The SMS button with no phone gets the same phone prompt as the register button.
        click(reg, R.id.btnSms);
        assertEquals("请输入手机号码", toast());
        click(reg, R.id.btnMain);
        assertEquals("请输入手机号码", toast());
        type(reg, R.id.etPhone, "13907000005");
        click(reg, R.id.btnMain);
        // Each tap reports only the first blank field, in the order phone, code, password,
        // invitation code.
        assertEquals("请输入验证码", toast());
        type(reg, R.id.etAuthCode, "123456");
        click(reg, R.id.btnMain);
        assertEquals("请输入登录密码", toast());
        type(reg, R.id.etPwd, "pass1234");
        click(reg, R.id.btnMain);
        assertEquals("请输入邀请码", toast());
        // None of the refusals created a member on the server.
        assertNull(server.member("13907000005"));
    }
}
