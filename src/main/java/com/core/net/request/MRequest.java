package com.core.net.request;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of a request: its tag (a name for the logs), url, params and headers, and the hand-over of
 * the result. A subclass sends the request and passes the raw reply to sendData, or the failure to
 * sendError; onResult and onFail then run on the main thread, whatever thread the reply came on.
 */
public abstract class MRequest implements ICallback {

    private String tag;
    private String url;
    private Map<String, Object> params = new HashMap<>();
    private Map<String, String> header = new HashMap<>();

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Never null: empty until setParams is called.
     */
    public Map<String, Object> getParams() {
        return params;
    }

    /**
     * Replaces the params of an earlier request on this object. null clears them.
     */
    public void setParams(Map<String, Object> params) {
        this.params = params != null ? params : new HashMap<String, Object>();
    }

    /**
     * Never null. Headers stay for every later request on this object; adding a name again
     * replaces its value.
     */
    public Map<String, String> getHeader() {
        return header;
    }

    public void addHeader(String name, String value) {
        header.put(name, value);
    }

    /**
     * Hands the reply body to onResult on the main thread.
     */
    public void sendData(final String data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onResult(data);
            }
        });
    }

    /**
     * Hands the failure to onFail on the main thread.
     */
    public void sendError(final Exception e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onFail(e);
            }
        });
    }
}
