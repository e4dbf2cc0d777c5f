package com.core.web.helper;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.core.receiver.NetReceiver;

/**
 * Holds the WebView a helper works on, with its settings and clients. Loading and cleaning up are
 * left to the subclass.
 */
public abstract class MWebHelper implements IWebHelper {

    private Context context;
    private WebView webView;
    private WebSettings webSettings;

    public MWebHelper(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * null drops the WebView, for example once it is destroyed.
     */
    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /**
     * Keeps the settings object of the current WebView, already configured by the caller.
     */
    public void setWebSettings(WebSettings webSettings) {
        this.webSettings = webSettings;
    }

    /**
     * Applies to the current WebView, so call it after setWebView.
     */
    public void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public void setWebChromeClient(WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    /**
     * Uses NetReceiver's check: connected when the mobile or the Wi-Fi network is connected.
     */
    public boolean hasNetwork() {
        final boolean[] available = new boolean[1];
        NetReceiver receiver = new NetReceiver();
        receiver.setNetConnectListener(new NetReceiver.NetConnectListener() {
            @Override
            public void onNetReceived(boolean isAvailable) {
                available[0] = isAvailable;
            }
        });
        // onReceive reads only the connectivity service, not the intent.
        receiver.onReceive(getContext(), null);
        return available[0];
    }
}
