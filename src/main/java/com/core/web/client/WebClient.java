/*
 * Default client source that WebHelper installs at construction; each call returns fresh platform
 * clients with their built-in behaviour.
 */
package com.core.web.client;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

public class WebClient implements IWebClient {


    /**
     * 默认WebViewClient
     *
     * @return
     */
    @Override
    public WebViewClient getWebViewClient() {
        return new WebViewClient();
    }

    /**
     * 默认WebChromeClient
     *
     * @return
     */
    @Override
    public WebChromeClient getWebChromeClient() {
        return new WebChromeClient();
    }
}
