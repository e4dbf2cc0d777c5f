/*
 * Loading and teardown operations a web helper offers: GET, POST and destroy.
 */
package com.core.web.helper;

public interface IWebHelper {
    void loadUrl(String url);

    void postUrl(String url, String params);

    void onDestroy();
}
