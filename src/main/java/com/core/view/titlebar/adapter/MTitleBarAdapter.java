/*
 * Base title bar adapter holding the Context that its inflation helpers and getActivity use;
 * subclasses supply getView.
 */
package com.core.view.titlebar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 标题栏默认适配器
 */
public abstract class MTitleBarAdapter implements ITitleBarAdapter {

    private Context context;

    public MTitleBarAdapter(Context context) {
        this.context = context;
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    /**
     * No parent is given, so root layout params are dropped; MTitleBar.load sets its own.
     */
    protected View getInflateView(int id) {
        return getLayoutInflater().inflate(id, null);
    }

    protected Context getContext() {
        return context;
    }

    /**
     * Throws ClassCastException when the adapter was built with a non-Activity context.
     */
    protected Activity getActivity() {
        return (Activity) getContext();
    }
}
