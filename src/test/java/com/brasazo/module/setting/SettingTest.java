package com.brasazo.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.brasazo.JobTest;
import com.brasazo.R;
import com.brasazo.module.main.MainActivity;
import com.brasazo.module.start.PwdLoginActivity;
import com.brasazo.server.StandInServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Log out and account cancellation from Settings.
 */
public class SettingTest extends JobTest {

    @Test
    public void logOutClearsTokenAndPhoneAndFinishesTheTaggedScreens() throws Exception {
        loggedIn(StandInServer.SEED_PHONE, StandInServer.SEED_PASSWORD);
        MainActivity main = start(MainActivity.class);
        SettingActivity setting = start(SettingActivity.class);
        setting.findViewById(R.id.btnExit).performClick();
        waitStarted(PwdLoginActivity.class);
        assertEquals("", prefs().getString("TOKEN"));
        assertEquals("", prefs().getString("USER_PHONE"));
        assertTrue(main.isFinishing() && setting.isFinishing());
    }

    @Test
    public void cancelledAccountIsGoneFromTheServer() throws Exception {
        String phone = "13907000004";
        newMember(phone, "pass1234");
        loggedIn(phone, "pass1234");
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.llLogOut);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("注销此帐号", ((TextView) warning.findViewById(R.id.tvConfirm)).getText().toString());
        warning.findViewById(R.id.tvConfirm).performClick();
        waitStarted(PwdLoginActivity.class);
        assertEquals("账号已注销", toast());
        assertNull(server.member(phone));
        assertEquals("", prefs().getString("TOKEN"));
    }
}
