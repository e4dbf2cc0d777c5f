package com.brasazo.module.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.brasazo.JobTest;
import com.brasazo.R;
import com.brasazo.module.web.LeWebActivity;
import com.brasazo.net.Url;

import org.junit.Test;

/**
 * Settings: the version, and the agreement, privacy and company pages in the web screen.
 */
public class SettingTest extends JobTest {

    @Test
    public void versionShowsAndPagesOpenInTheWebScreen() {
        SettingActivity setting = start(SettingActivity.class);
        assertEquals("1.0", text(setting, R.id.tvVerName));
        int[] rows = {R.id.llAgreement, R.id.llPrivacy, R.id.llCompany};
        for (int i = 0; i < rows.length; i++) {
            click(setting, rows[i]);
            LeWebActivity web = waitStarted(LeWebActivity.class);
            WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.llWebView)).getChildAt(0);
            assertEquals(Url.WEB_AM + "?type=" + (i + 1), shadowOf(page).getLastLoadedUrl());
        }
    }
}
