/*
 * Drives the login and pay password screens with the test base's start, type and click helpers
 * against the in-process server. Each test checks the screen outcome, meaning the next activity,
 * the toast and which screens finish, and also the member record stored on the server. Three tests
 * create their own member under distinct phone numbers, and one uses the seeded member. In the pay
 * password test the modify screen stays open while the forget screen resets the password, and the
 * same modify instance is then used for the change.
 */
package com.brasazo.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brasazo.JobTest;
import com.brasazo.R;
import com.brasazo.module.main.MainActivity;
import com.brasazo.module.start.PwdLoginActivity;
import com.brasazo.server.StandInServer;

import org.junit.Test;

/**
 * Login and pay passwords: reset by SMS, change with the old one, each from the screen that opens it.
 */
public class PasswordTest extends JobTest {

    @Test
    public void forgottenLoginPasswordIsResetBySmsThenLogsIn() throws Exception {
        String phone = "13907000001";
        newMember(phone, "pass1234");
        PwdLoginActivity login = start(PwdLoginActivity.class);
        click(login, R.id.tvFrogetPwd);
        ForgetLoginPwdActivity forget = waitStarted(ForgetLoginPwdActivity.class);
        type(forget, R.id.etPhone, phone);
        // The SMS purpose passed here is FORGETPWD, the same one the pay reset below uses; codes
        // are looked up per phone and purpose, as RegTest's lastSmsCode shows.
        type(forget, R.id.etAuthCode, smsCode(forget, phone, "FORGETPWD"));
        type(forget, R.id.etPwd, "newpass99");
        click(forget, R.id.tvOk);
        // A reset does not log the user in; it returns to password login, and the steps below log
        // in there with the new password.
        login = waitStarted(PwdLoginActivity.class);
        assertEquals("密码重置成功", toast());
        // The stored password is read straight from the server's member record, so a toast without
        // a real change would fail here.
        assertEquals("newpass99", server.member(phone).password);

        type(login, R.id.etPhone, phone);
        type(login, R.id.etPwd, "newpass99");
        click(login, R.id.btnLogin);
        waitStarted(MainActivity.class);
    }

    @Test
    public void loginPasswordIsChangedFromSettingsThenTheUserIsLoggedOut() throws Exception {
        String phone = "13907000002";
        // No password is passed, so the old password typed below depends on newMember's default
        // being pass1234.
        newMember(phone);
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.llPwdLogin);
        ModifyLoginPwdActivity modify = waitStarted(ModifyLoginPwdActivity.class);
        // The modify screen shows the phone of the session's member, which proves newMember left
        // this member logged in.
        assertEquals(phone, text(modify, R.id.tvPhone));
        type(modify, R.id.etPwdOld, "pass1234");
        type(modify, R.id.etPwdNew, "pass5678");
        type(modify, R.id.etPwdConfirm, "pass5678");
        click(modify, R.id.tvOk);
        waitStarted(PwdLoginActivity.class);
        assertEquals("修改成功", toast());
        assertEquals("pass5678", server.member(phone).password);
        // A login password change empties the stored TOKEN and finishes both modify and settings,
        // leaving only the login screen.
        assertEquals("", prefs().getString("TOKEN"));
        assertTrue(modify.isFinishing() && setting.isFinishing());
    }

    @Test
    public void changeRefusesBlankFieldsAndAWrongOldPassword() throws Exception {
        // This test logs in explicitly with the seeded member's credentials instead of creating a
        // member.
        loggedIn(StandInServer.SEED_PHONE, StandInServer.SEED_PASSWORD);
        ModifyLoginPwdActivity modify = start(ModifyLoginPwdActivity.class);
        // Blank fields are caught on the phone in the order old, new, confirm, so each toast is
        // checked at once without waiting.
        click(modify, R.id.tvOk);
        assertEquals("请输入原密码", toast());
        // A wrong old password passes the local checks; only the server can refuse it.
        type(modify, R.id.etPwdOld, "wrong123");
        click(modify, R.id.tvOk);
        assertEquals("请输入新密码", toast());
        type(modify, R.id.etPwdNew, "pass5678");
        click(modify, R.id.tvOk);
        assertEquals("请输入确认密码", toast());
        type(modify, R.id.etPwdConfirm, "pass5678");
        click(modify, R.id.tvOk);
        // The server's refusal arrives asynchronously, so the test waits for this toast instead of
        // asserting it.
        waitFor(() -> "原密码错误".equals(toast()));
        assertFalse(modify.isFinishing());
        // The server copy of the seeded password must be unchanged after the refusal.
        assertEquals(StandInServer.SEED_PASSWORD, server.member(StandInServer.SEED_PHONE).password);
    }

    @Test
    public void payPasswordIsSetBySmsThenChangedWithTheOldOne() throws Exception {
        String phone = "13907000003";
        newMember(phone);
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.llPwdPay);
        ModifyPayPwdActivity modify = waitStarted(ModifyPayPwdActivity.class);
        click(modify, R.id.tvFrogetPwd);
        ForgetPayPwdActivity forget = waitStarted(ForgetPayPwdActivity.class);
        // The pay reset screen shows the member's phone instead of asking for it, so only the code
        // and the new password are typed.
        assertEquals(phone, text(forget, R.id.tvPhone));
        type(forget, R.id.etAuthCode, smsCode(forget, phone, "FORGETPWD"));
        type(forget, R.id.etPwd, "246810");
        click(forget, R.id.tvOk);
        waitFor(() -> "密码重置成功".equals(toast()));
        assertEquals("246810", server.member(phone).payPassword);
        // The forget screen finishes and the modify screen behind it is still the same instance,
        // so the change below types into it.
        assertTrue(forget.isFinishing());

        // The old pay password is the one the reset has just set.
        type(modify, R.id.etPwdOld, "246810");
        type(modify, R.id.etPwdNew, "135790");
        type(modify, R.id.etPwdConfirm, "135790");
        click(modify, R.id.tvOk);
        waitFor(() -> "修改成功".equals(toast()));
        assertEquals("135790", server.member(phone).payPassword);
    }
}
