/*
 * Turns the URL, headers and params held by the MRequest base into OkHttp calls, enqueued
 * asynchronously with this object as the callback. A received response body is read as text and
 * passed to sendData, while transport failures go to sendError. Everything sent is written through
 * printLog, with header values left out.
 */
package com.brasazo.net.base;

import com.core.net.request.MRequest;
import com.core.utils.log.ILogController;
import com.google.gson.Gson;
import com.brasazo.utils.LogUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Each instance builds its own client with a 30 s connect timeout and 60 s read and write
 * timeouts, unless setClient swaps it.
 */
public abstract class OkRequest extends MRequest implements okhttp3.Callback, ILogController {

    /*Okhttp*/
    private OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30000, TimeUnit.MILLISECONDS)
            .readTimeout(60000, TimeUnit.MILLISECONDS)
            .writeTimeout(60000, TimeUnit.MILLISECONDS)
            .build();

    /*自定义Body*/
    private StringBuilder jsonBuilder = new StringBuilder();

    /**
     * Takes effect only for calls made afterwards, since create uses the client when post or get
     * runs.
     */
    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    public void setJson(Object json) {
        setJson(new Gson().toJson(json));
    }

    /**
     * Replaces any earlier JSON; the starting empty builder means post sends no JSON body.
     */
    public void setJson(String json) {
        jsonBuilder = new StringBuilder(json);
    }

    public String getJson() {
        return jsonBuilder.toString();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // OkHttp only calls onFailure for transport errors, so replies with error statuses also
        // arrive here. Their bodies are passed on like any other, leaving status handling to the
        // parsed reply.
        sendData(response.body().string());
    }

    @Override
    public void onFailure(Call call, IOException e) {
        sendError(e);
    }

    private Call create(Request request, okhttp3.Callback callback) {
        Call call = client.newCall(request);
        call.enqueue(callback);
        return call;
    }

    private Headers getRequestHeaders(Map<String, String> header) {
        // only header names are logged, values may carry the auth token
        printLog(getTag() + " => " + header.keySet());
        Headers.Builder builder = new Headers.Builder();
        for (Map.Entry<String, String> entry : header.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    private RequestBody getRequestBody(Map<String, Object> params) {
        printLog(getTag() + " => " + params);
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Each value is sent as its toString text, form-encoded by FormBody.
            builder.add(entry.getKey(), entry.getValue().toString());
        }
        return builder.build();
    }

    private RequestBody getJsonBody(String json) {
        printLog(getTag() + " => " + json);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    private String getUrlParams(Map<String, Object> params) {
        StringBuilder urlBuilder = new StringBuilder(getUrl());
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // A '?' is added only while the URL has none, so later pairs, or all pairs if the base
            // already has a query, get '&'. For example, /list with page=1 and size=10 becomes
            // /list?page=1&size=10. Keys and values are appended as given.
            if (urlBuilder.indexOf("?") == -1) {
                urlBuilder.append("?");
            } else {
                urlBuilder.append("&");
            }
            urlBuilder.append(entry.getKey());
            urlBuilder.append("=");
            urlBuilder.append(entry.getValue());
        }
        printLog(getTag() + " => " + urlBuilder);
        return urlBuilder.toString();
    }

    public Call post() {
        printLog("====== " + getTag() + "请求 ======");
        printLog(getTag() + " => " + getUrl());
        Request.Builder builder = new Request.Builder();
        builder.url(getUrl());

        if (!getHeader().isEmpty()) {
            builder.headers(getRequestHeaders(getHeader()));
        }

        // If params and JSON are both set, the second builder.post replaces the form body, so only
        // the JSON is sent. If neither is set, post is never called and OkHttp sends a GET.
        if (!getParams().isEmpty()) {
            builder.post(getRequestBody(getParams()));
        }

        if (!getJson().isEmpty()) {
            builder.post(getJsonBody(getJson()));
        }
        return create(builder.build(), this);
    }

    public Call get() {
        printLog("====== " + getTag() + "请求 ======");
        Request.Builder builder = new Request.Builder();
        builder.method("GET", null);
        if (getParams().isEmpty()) {
            printLog(getTag() + " => " + getUrl());
            builder.url(getUrl());
        } else {
            builder.url(getUrlParams(getParams()));
        }

        if (!getHeader().isEmpty()) {
            builder.headers(getRequestHeaders(getHeader()));
        }
        return create(builder.build(), this);
    }

    @Override
    public void printLog(String msg) {
        LogUtils.print(msg);
    }
}
