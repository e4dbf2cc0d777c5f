/*
 * Builder that opens a web activity: set a URL and optional post body, then jump() puts them in
 * the intent extras that WebActivity.load reads. encoder form-encodes single values.
 */
package com.core.web;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.net.URLEncoder;

public class WebLoader {
    public static final String URL = "url";
    public static final String PARAMS = "params";
    public static final String ERROR_PAGE = "file:///android_asset/web/error.html";
    public static final String ERROR_PAGE_NO_NETWORK = "";
    private static final String TAG = "WebLoader";
    /**
     * Stays the error page when setUrl is never called; its "://" passes WebActivity's check.
     */
    private String url = ERROR_PAGE;
    private Context context;
    private String params;

    public WebLoader(Context context) {
        this.context = context;
    }

    protected Context getContext() {
        return context;
    }

    public static WebLoader init(Context context) {
        return new WebLoader(context);
    }

    public WebLoader setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * A null or empty params makes WebActivity.load use GET.
     */
    public WebLoader setUrl(String url, String params) {
        this.url = url;
        this.params = params;
        return this;
    }

    public void jump(Class target) {
        Intent intent = new Intent(getContext(), target);
        intent.putExtra(URL, url);
        intent.putExtra(PARAMS, params);
        getContext().startActivity(intent);
    }

    /**
     * UTF-8 form encoding, e.g. "a b&c" becomes "a+b%26c"; empty, null or failing input is logged
     * and returns an empty string.
     */
    public String encoder(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                return URLEncoder.encode(value, "UTF-8");
            } catch (Exception localException) {
                Log.e(TAG, "localException == " + localException);
            }
        } else {
            Log.e(TAG, "参数错误");
        }
        return "";
    }
}
