package com.core.web.js;

import android.content.Context;
import android.webkit.WebView;

/**
 * Base of an object added to a WebView with addJavascriptInterface. Subclasses declare the
 * methods pages call, marked with @JavascriptInterface. Those calls arrive off the UI thread, so
 * view work is posted through getWebView().
 */
public class EJavascript {

    private Context context;
    private WebView webView;

    public EJavascript(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }
}
