/*
 * Web page screen built on WebActivity. It supplies the layout, a title bar whose left button
 * calls back(), and its own WebView and Chrome clients. initWeb adds the given WebView to the
 * container and then starts loading. During loading, progress drives the progress bar and the page
 * title replaces the title bar text. Load errors switch to the helper's error view, and each
 * navigation is first offered to LeOverrideUrl.
 */
package com.brasazo.module.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.core.view.titlebar.MTitleBar;
import com.core.web.WebActivity;
import com.core.web.WebProgress;
import com.brasazo.R;
import com.brasazo.common.adapter.TitleBarAdapter;

public class LeWebActivity extends WebActivity {

    private static final String TAG = "LeWebActivity";

    /**
     * 标题栏
     */
    private MTitleBar titleBar;

    /**
     * 标题栏适配器
     */
    private TitleBarAdapter titleBarAdapter;

    /**
     * 进度条
     */
    private WebProgress progressBar;

    /**
     * 网站容器
     */
    private LinearLayout llWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        init();
    }

    @Override
    public void initView() {
        llWebView = findViewById(R.id.llWebView);
        progressBar = findViewById(R.id.progressBar);

        // 标题栏
        titleBar = findViewById(R.id.titleBar);
        titleBarAdapter = new TitleBarAdapter.Builder(getContext())
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        back();
                    }
                })
                .build();
        titleBar.load(titleBarAdapter);

    }

    @Override
    protected void initWeb(WebView webView) {
        // Attaches the WebView to the layout container first, then starts loading it.
        llWebView.addView(webView);
        load();
    }

    @Override
    public void initData() {

    }

    @Override
    public WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "shouldOverrideUrlLoading: url = " + url);
                // 判断跳转
                if (LeOverrideUrl.loading(getContext(), view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d(TAG, "onPageFinished url = " + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e(TAG, "onReceivedError: errorCode = " + errorCode);
                Log.e(TAG, "onReceivedError: description = " + description);
                // After logging the code and description, the helper's error page replaces the
                // failed content.
                getWebHelper().loadError();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.e(TAG, "onReceivedSslError");
                // Cancelling stops any page whose certificate fails instead of proceeding to load
                // it.
                handler.cancel();
            }

            @Override
            public void onLoadResource(WebView view, String url) {

            }
        };
    }

    @Override
    public WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.i(TAG, "onProgressChanged: newProgress = " + newProgress);
                // newProgress runs from 0 to 100 and goes straight to the custom progress bar.
                progressBar.setCurrentProgress(newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Log.e(TAG, "onJsAlert: url = " + url);
                Log.e(TAG, "onJsAlert: message = " + message);
                // The alert is only logged here; the default handling still decides how it is
                // shown.
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                Log.i(TAG, "onReceivedTitle title = " + title);
                // A null title leaves the current title bar text in place.
                if (title != null) {
                    titleBarAdapter.setTitle(title);
                }
            }
        };
    }
}
