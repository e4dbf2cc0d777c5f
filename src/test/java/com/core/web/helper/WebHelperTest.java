/*
 * Checks that WebHelper.loadContent hands HTML containing # and % to the WebView base64-encoded,
 * so neither character can be read as a URL fragment or escape. The data is decoded back as UTF-8
 * and must end with a body holding the text unchanged. The title argument is not checked here.
 */
package com.core.web.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class WebHelperTest {

    @Test
    public void htmlWithHashAndPercentReachesTheWebViewWhole() {
        WebHelper helper = new WebHelper(RuntimeEnvironment.getApplication());
        helper.loadContent("订单", "满100减20% · 订单#12 见下文");
        ShadowWebView.LoadData data = shadowOf(helper.getWebView()).getLastLoadData();
        assertEquals("base64", data.encoding);
        String html = new String(Base64.decode(data.data, Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(html, html.endsWith("<body>满100减20% · 订单#12 见下文</body></html>"));
    }
}
