/*
 * Decides whether the app handles a navigation itself. It returns false for every URL, so the
 * WebView loads each one.
 */
package com.brasazo.module.web;

import android.content.Context;
import android.webkit.WebView;

public class LeOverrideUrl {

    public static boolean loading(Context context, WebView view, String url) {
        return false;
    }
}
