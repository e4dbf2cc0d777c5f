/*
 * Opens the settings screen as a logged-in member and checks three flows: logging out, cancelling
 * the account from the warning dialog, and showing the version and the agreement page. Each flow
 * is checked through stored preferences, the server's member record and the screens that start or
 * finish.
 */
package com.brasazo.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brasazo.JobTest;
import com.brasazo.R;
import com.brasazo.module.main.MainActivity;
import com.brasazo.module.start.PwdLoginActivity;
import com.brasazo.module.web.LeWebActivity;
import com.brasazo.net.Url;
import com.brasazo.server.StandInServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Settings: log out, account cancellation, the version, and the agreement, privacy and company
 * pages in the web screen.
 */
public class SettingTest extends JobTest {

    @Test
    public void logOutClearsTokenAndPhoneAndFinishesTheTaggedScreens() throws Exception {
        loggedIn(StandInServer.SEED_PHONE, StandInServer.SEED_PASSWORD);
        MainActivity main = start(MainActivity.class);
        SettingActivity setting = start(SettingActivity.class);
        setting.findViewById(R.id.btnExit).performClick();
        // Logging out leads to password login, empties both TOKEN and USER_PHONE, and finishes the
        // main and settings screens.
        waitStarted(PwdLoginActivity.class);
        assertEquals("", prefs().getString("TOKEN"));
        assertEquals("", prefs().getString("USER_PHONE"));
        assertTrue(main.isFinishing() && setting.isFinishing());
    }

    @Test
    public void cancelledAccountIsGoneFromTheServer() throws Exception {
        String phone = "13907000004";
        newMember(phone);
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.llLogOut);
        // The cancellation warning is taken as the latest dialog. Its confirm button text is
        // checked before the tap, so the tap cannot land in some other dialog.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("注销此帐号", ((TextView) warning.findViewById(R.id.tvConfirm)).getText().toString());
        warning.findViewById(R.id.tvConfirm).performClick();
        waitStarted(PwdLoginActivity.class);
        assertEquals("账号已注销", toast());
        // A cancelled member is removed entirely, so member() returns null for the phone.
        assertNull(server.member(phone));
        assertEquals("", prefs().getString("TOKEN"));
    }

    @Test
    public void versionShowsAndTheAgreementOpensInTheWebScreen() {
        SettingActivity setting = start(SettingActivity.class);
        assertEquals("1.0", text(setting, R.id.tvVerName));
        click(setting, R.id.llAgreement);
        LeWebActivity web = waitStarted(LeWebActivity.class);
        // The web screen puts its WebView into llWebView at run time, so the page is found as that
        // container's first child.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.llWebView)).getChildAt(0);
        // The agreement is Url.WEB_AM with the query type=1 appended.
        assertEquals(Url.WEB_AM + "?type=1", shadowOf(page).getLastLoadedUrl());
    }
}
