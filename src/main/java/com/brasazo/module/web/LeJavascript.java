/*
 * JavaScript bridge for the app's web pages, built on EJavascript with the context and WebView it
 * receives.
 */
package com.brasazo.module.web;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.core.web.js.EJavascript;

public class LeJavascript extends EJavascript {

    private static final String TAG = "LeJavascript";
    public LeJavascript(Context context, WebView webView) {
        super(context, webView);
    }

    /**
     * 测试方法
     */
    @JavascriptInterface
    public void test() {
        // Methods marked with @JavascriptInterface are called off the main thread, so any view
        // work is posted to the WebView to run there.
        getWebView().post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }
}
