/*
 * Drives the app's start under Robolectric along two paths. The first builds LauncherActivity from
 * the package manager's launch intent, reads the privacy dialog's consent text and its clickable
 * agreement links, confirms it, and follows the start button to password login. The second seeds a
 * token and a consent already given, so the launcher goes straight to the main screen. Both count
 * on JobTest's clearPrefs, so each test begins with empty preferences.
 */
package com.brasazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.brasazo.base.LeApp;
import com.brasazo.module.LauncherActivity;
import com.brasazo.module.main.MainActivity;
import com.brasazo.module.start.PwdLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, as the phone does it: LeApp, then LauncherActivity from the launcher intent. Also the
 * README's start command: it prints what the first screen shows.
 */
public class StartTest extends JobTest {

    @Test
    public void firstRunAsksForConsentThenStartLeadsToPasswordLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LeApp);
        // The intent is resolved through the package manager, so the assertion below checks which
        // activity the manifest declares for launching, not just that the class exists.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.brasazo");
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();

        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        TextView content = privacy.findViewById(R.id.tvContent);
        Spanned consent = (Spanned) content.getText();
        ClickableSpan[] links = consent.getSpans(0, consent.length(), ClickableSpan.class);
        // Four links, each titled as one of the two agreements, so a title can be linked more than
        // once.
        assertEquals(4, links.length);
        for (ClickableSpan link : links) {
            String title = consent.subSequence(consent.getSpanStart(link), consent.getSpanEnd(link)).toString();
            assertTrue(title, title.equals("《隐私协议》") || title.equals("《服务协议》"));
        }
        System.out.println("First screen: " + text(launcher, R.id.tvStart) + "\nPrivacy dialog: " + consent);

        privacy.findViewById(R.id.tvConfirm).performClick();
        // The read defaults to true, so the assertion fails if confirming did not store the key at
        // all.
        assertFalse(prefs().getBoolean("showPrivacy", true));
        // Consent alone leaves the launcher open; only the start tap below finishes it.
        assertFalse(launcher.isFinishing());

        click(launcher, R.id.tvStart);
        // nextStarted takes the queued intent off the queue, so this reads the first screen the
        // launcher asked for after the tap.
        assertEquals(PwdLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void storedTokenGoesStraightToMain() {
        // Both values are seeded before start, because start runs the whole setup in which the
        // launcher picks its next screen.
        prefs().putBoolean("showPrivacy", false);
        prefs().putString("TOKEN", "Bearer stored");
        LauncherActivity launcher = start(LauncherActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }
}
