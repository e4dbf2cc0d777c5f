/*
 * Covers password login's local and server refusals, switching to SMS-code login, and an expired
 * token. Local refusals are asserted at once. Server answers are awaited with waitFor, and the
 * screens that open afterwards are awaited with waitStarted.
 */
package com.brasazo.module.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brasazo.JobTest;
import com.brasazo.R;
import com.brasazo.module.main.MainActivity;
import com.brasazo.module.setting.ModifyPayPwdActivity;
import com.brasazo.server.StandInServer;

import org.junit.Test;

/**
 * Password login's refusals, SMS-code login, and the "400001" answer that sends the user to login.
 */
public class LoginTest extends JobTest {

    @Test
    public void blankFieldsAndAWrongPasswordAreRefusedAndLoginStays() {
        PwdLoginActivity login = start(PwdLoginActivity.class);
        // Empty fields are checked on the phone, phone first and then password, so these toasts
        // appear without a server round trip.
        click(login, R.id.btnLogin);
        assertEquals("请输入手机号码", toast());
        type(login, R.id.etPhone, StandInServer.SEED_PHONE);
        click(login, R.id.btnLogin);
        assertEquals("请输入登录密码", toast());
        type(login, R.id.etPwd, "wrong123");
        click(login, R.id.btnLogin);
        // A wrong password is refused by the server, so the test waits for the toast.
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        // nextStarted returning null shows that the refusal started no other activity.
        assertNull(nextStarted());
        // No token is stored after a failed login.
        assertEquals("", prefs().getString("TOKEN"));
    }

    @Test
    public void smsCodeLoginFromThePasswordScreenReachesMain() {
        String phone = StandInServer.SEED_PHONE;
        PwdLoginActivity pwd = start(PwdLoginActivity.class);
        // Switching to code login finishes the password screen.
        click(pwd, R.id.tvChangeLogin);
        CodeLoginActivity login = waitStarted(CodeLoginActivity.class);
        assertTrue(pwd.isFinishing());
        type(login, R.id.etPhone, phone);
        // Login codes use the AUTHCODELOGIN purpose.
        type(login, R.id.etAuthCode, smsCode(login, phone, "AUTHCODELOGIN"));
        click(login, R.id.btnLogin);
        waitStarted(MainActivity.class);
        // A successful login stores the token with a Bearer prefix.
        assertTrue(prefs().getString("TOKEN").startsWith("Bearer "));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aDeadTokenShowsTheServerMessageAndOpensLogin() {
        // A token the server does not accept is preset. The pay password change below serves only
        // as an authenticated request, which the server answers by sending the user back to login.
        prefs().putString("TOKEN", "Bearer dead");
        ModifyPayPwdActivity modify = start(ModifyPayPwdActivity.class);
        type(modify, R.id.etPwdOld, "123456");
        type(modify, R.id.etPwdNew, "654321");
        type(modify, R.id.etPwdConfirm, "654321");
        click(modify, R.id.tvOk);
        waitStarted(PwdLoginActivity.class);
        // The toast shows the server's message, not one made up on the phone.
        assertEquals("登录已失效，请重新登录", toast());
    }
}
