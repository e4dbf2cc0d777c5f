/*
 * Source of the WebViewClient and WebChromeClient that WebHelper.setWebClient installs.
 */
package com.core.web.client;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

public interface IWebClient {
    WebViewClient getWebViewClient();

    WebChromeClient getWebChromeClient();
}
