/*
 * Base web page activity: on its first start it builds a WebHelper, installs itself as the source
 * of both web clients and hands the WebView to initWeb. load() reads the URL and post body that
 * WebLoader.jump put in the intent and picks GET, POST or the error page. Back presses follow the
 * shared WebConstantValues settings, and onDestroy tears the helper down.
 */
package com.core.web;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.core.base.BaseActivity;
import com.core.web.client.IWebClient;
import com.core.web.helper.WebHelper;

public abstract class WebActivity extends BaseActivity implements IWebClient {
    private static final String TAG = "WebActivity";
    private WebHelper webHelper;

    @Override
    protected void onStart() {
        super.onStart();
        // The check keeps one helper across stop and restart; calling load() before the first
        // onStart would hit a null helper.
        if (webHelper == null) {
            webHelper = new WebHelper(getContext());
            webHelper.setWebClient(this);
            initWeb(webHelper.getWebView());
        }
    }

    public WebHelper getWebHelper() {
        return webHelper;
    }

    public void setWebHelper(WebHelper webHelper) {
        this.webHelper = webHelper;
    }

    /**
     * 初始化web
     *
     * @param web
     */
    protected abstract void initWeb(WebView web);

    protected void load() {
        String url = getIntent().getStringExtra(WebLoader.URL);
        String params = getIntent().getStringExtra(WebLoader.PARAMS);
        load(url, params);
    }

    protected void load(String url, String params) {
        Log.i(TAG, "loadUrl: url -> " + url);
        if (TextUtils.isEmpty(url)) {
            getWebHelper().loadError();
            return;
        }
        if (!url.contains("://")) {
            getWebHelper().loadError();
            return;
        }
        if (TextUtils.isEmpty(params)) {
            getWebHelper().loadUrl(url);
            return;
        }
        getWebHelper().postUrl(url, params);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * 返回
     */
    protected void back() {
        // BACK_TYPE is static, so a setting made anywhere applies to the next back press only:
        // both named cases reset it to BACK_DEFAULT (0), which falls to the default branch.
        switch (WebConstantValues.BACK_TYPE) {
            case WebConstantValues.BACK_GOTO: {
                if (getWebHelper().getWebView().canGoBack()) {
                    getWebHelper().getWebView().goBackOrForward(WebConstantValues.BACK_STEP);
                }
                WebConstantValues.BACK_TYPE = WebConstantValues.BACK_DEFAULT;
                break;
            }
            case WebConstantValues.BACK_FINISH:
                WebConstantValues.BACK_TYPE = WebConstantValues.BACK_DEFAULT;
                finish();
                break;
            default:
                if (getWebHelper().getWebView().canGoBack()) {
                    getWebHelper().getWebView().goBack();
                } else {
                    finish();
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        if (getWebHelper() != null) {
            getWebHelper().onDestroy();
        }
        super.onDestroy();
    }

}
