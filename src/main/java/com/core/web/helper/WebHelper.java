/*
 * Builds a WebView in code with fixed settings and default clients, then loads pages through it.
 * URLs go by GET or POST when hasNetwork reports a connection, otherwise the bundled error page
 * shows, and HTML strings are loaded as base64 data. WebActivity creates one per activity and
 * replaces the clients with its own. onDestroy blanks, detaches and destroys the WebView, so no
 * load may follow it.
 */
package com.core.web.helper;

import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.core.web.WebLoader;
import com.core.web.client.IWebClient;
import com.core.web.client.WebClient;

import java.nio.charset.StandardCharsets;

public class WebHelper extends MWebHelper {
    private static final String TAG = "ECWebHelper";

    public WebHelper(Context context) {
        super(context);
        init();
    }

    /**
     * Order matters: getDefaultWebSettings reads the WebView, so the WebView must be set first.
     */
    private void init() {
        setWebView(getDefaultWebView());
        setWebSettings(getDefaultWebSettings());
        setWebClient(new WebClient());
    }

    /**
     * WebViewClient 本类WebViewClient
     *
     * @param client WebViewClient和WebChromeClient
     */
    public void setWebClient(IWebClient client) {
        // Both clients come from the same source and replace whatever was installed before.
        setWebViewClient(client.getWebViewClient());
        setWebChromeClient(client.getWebChromeClient());
    }

    /**
     * 获取默认的WebView
     *
     * @return
     */
    private WebView getDefaultWebView() {
        WebView web = new WebView(getContext());
        web.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //不显示越界滚动效果
        web.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        //是否显示滚动条
        web.setHorizontalScrollBarEnabled(false);
        web.setVerticalScrollBarEnabled(false);
        return web;
    }

    private WebSettings getDefaultWebSettings() {
        // The settings belong to this WebView, so each change below applies to it directly.
        WebSettings settings = getWebView().getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        //缓存机制
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //不支持缩放
        settings.setSupportZoom(false);
        //内置缩放控件
        settings.setBuiltInZoomControls(false);
        //不显示缩放控件
        settings.setDisplayZoomControls(false);
        //支持文件及资源
        settings.setAllowFileAccess(true);
        //本地文件页面不可访问其他文件或跨域内容
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        //支持window打开
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //编码
        settings.setDefaultTextEncodingName("UTF-8");
        //自适应布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //字体大小
        settings.setTextZoom(100);
        settings.setSaveFormData(false);
        settings.setDomStorageEnabled(true);
        //定义混合内容。https内容调用http内容。WebSettings.MIXED_CONTENT_ALWAYS_ALLOW  始终允许|| WebSettings.MIXED_CONTENT_NEVER_ALLOW 不允许 |  WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE 部分允许
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        return settings;
    }

    /**
     * 加载url
     *
     * @param url
     */
    @Override
    public void loadUrl(String url) {
        // Checked on each call, so a lost connection shows the error page instead of a failed
        // load.
        if (hasNetwork()) {
            Log.d(TAG, "load: url = " + url);
            getWebView().loadUrl(url);
        } else {
            loadError();
        }
    }

    /**
     * post
     *
     * @param url
     * @param params
     */
    @Override
    public void postUrl(String url, String params) {
        if (hasNetwork()) {
            // The body goes out as raw bytes, so params must already be form-encoded, e.g. "q=" +
            // encoder("a b") gives "q=a+b"; getBytes uses the platform default charset, and null
            // params throw.
            getWebView().postUrl(url, params.getBytes());
        } else {
            loadError();
        }
    }


    /**
     * 加载数据
     *
     * @param title 网页标题
     * @param body  网页内容
     */
    public void loadContent(String title, String body) {
        // Title and body are inserted unescaped, so any markup in them is rendered; the style sets
        // full-width images, 15px side and top margins and 40px text.
        title = "<title>" + title + "</title>";
        body = "<body>" + body + "</body>";
        body = "<html><head>" + title + "</head>" +
                "<style type=\"text/css\">" +
                "img {" +
                "width:100%;" +
                "height:auto;" +
                "}" +
                "body {" +
                "margin-right:15px;" +
                "margin-left:15px;" +
                "margin-top:15px;" +
                "font-size:40px;" +
                "word-wrap:break-word;" +
                "}" +
                "</style>" +
                body + "</html>";
        loadHtml(body);
    }

    /**
     * Html
     *
     * @param data
     */
    public void loadHtml(String data) {
        // Base64 keeps characters such as '#' and '%' in the page from being read as URL syntax by
        // loadData.
        getWebView().loadData(Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64");
    }

    /**
     * 加载错误页面
     */
    public void loadError() {
        // A bundled asset, loaded with no network check so it also shows offline.
        getWebView().loadUrl(WebLoader.ERROR_PAGE);
    }

    @Override
    public void onDestroy() {
        // Teardown order: blank the page and history, detach from the parent, then destroy it;
        // destroy should come after detaching.
        if (getWebView() != null) {
            getWebView().loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            getWebView().clearHistory();

            if (getWebView().getParent() != null) {
                ((ViewGroup) getWebView().getParent()).removeView(getWebView());
            }
            getWebView().removeAllViews();
            getWebView().destroy();
            setWebView(null);
        }
    }


    /**
     * 缓存策略（当前未生效）
     *
     * @param mode WebSettings缓存模式
     */
    public void setCacheMode(int mode) {
    }

}
