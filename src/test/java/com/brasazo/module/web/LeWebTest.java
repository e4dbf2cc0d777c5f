/*
 * Checks LeWebActivity under Robolectric: the URL it is handed, the title taken from the page,
 * back navigation, the error page, mixed-content settings, and being destroyed before it starts.
 * open builds the activity with a WebLoader.URL extra and runs it through setup. webView reaches
 * the WebView through the activity's WebHelper, so each check goes through ShadowWebView rather
 * than a real page load.
 */
package com.brasazo.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.brasazo.JobTest;
import com.brasazo.R;
import com.brasazo.module.task.SignInActivity;
import com.brasazo.net.Url;
import com.core.web.WebLoader;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The web screen, opened by Api.toWeb through WebLoader; the page itself is an outside host. */
public class LeWebTest extends JobTest {

    @Test
    public void toWebHandsTheUrlToTheWebViewTitleFollowsPageAndBackLeaves() {
        // The sign-in screen's right-hand button opens the web screen; the URL must arrive as
        // Url.WEB_AM with "?type=5" appended.
        click(start(SignInActivity.class), R.id.layoutRight);
        LeWebActivity web = waitStarted(LeWebActivity.class);
        ShadowWebView page = shadowOf(webView(web));
        assertEquals(Url.WEB_AM + "?type=5", page.getLastLoadedUrl());
        // No page really loads here, so the title is pushed in by calling the WebChromeClient
        // directly.
        page.getWebChromeClient().onReceivedTitle(webView(web), "补签规则");
        assertEquals("补签规则", text(web, R.id.tvTitle));
        click(web, R.id.ivLeft);
        assertTrue(web.isFinishing());
    }

    @Test
    public void failedLoadOrUrlWithoutSchemeShowsTheAppsErrorPageAndBackGoesBackInHistoryFirst() throws Exception {
        LeWebActivity failed = open("https://www.example.com/page");
        ShadowWebView failedPage = shadowOf(webView(failed));
        assertEquals("https://www.example.com/page", failedPage.getLastLoadedUrl());
        // -2 is WebViewClient.ERROR_HOST_LOOKUP. A failure reported for the main URL must make the
        // screen load WebLoader.ERROR_PAGE.
        failedPage.getWebViewClient().onReceivedError(webView(failed), -2, "net::ERR_NAME_NOT_RESOLVED", "https://www.example.com/page");
        assertEquals(WebLoader.ERROR_PAGE, failedPage.getLastLoadedUrl());
        try (InputStream in = failed.getAssets().open(WebLoader.ERROR_PAGE.substring("file:///android_asset/".length()))) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("页面加载失败"));
        }

        // A URL without a scheme ends on the error page as well.
        LeWebActivity web = open("www.example.com");
        ShadowWebView page = shadowOf(webView(web));
        assertEquals(WebLoader.ERROR_PAGE, page.getLastLoadedUrl());
        // With history available, back must call goBack exactly once and leave the activity open.
        page.setCanGoBack(true);
        web.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
    }

    @Test
    public void securePagesLoadNoPlainHttpContent() {
        // MIXED_CONTENT_NEVER_ALLOW stops an https page from loading http subresources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView(open(Url.WEB_AM)).getSettings().getMixedContentMode());
    }

    @Test
    public void screenClosedBeforeItStartsIsDestroyed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeWebActivity.class).putExtra(WebLoader.URL, Url.WEB_AM);
        // Only create and then destroy run, with no start or resume; the activity must still reach
        // the destroyed state.
        assertTrue(Robolectric.buildActivity(LeWebActivity.class, intent).create().destroy().get().isDestroyed());
    }

    private static LeWebActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeWebActivity.class)
                .putExtra(WebLoader.URL, url);
        return Robolectric.buildActivity(LeWebActivity.class, intent).setup().get();
    }

    private static WebView webView(LeWebActivity web) {
        return web.getWebHelper().getWebView();
    }
}
