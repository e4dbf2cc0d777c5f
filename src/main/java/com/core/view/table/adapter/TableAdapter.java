/*
 * Extends the base adapter with two hooks a subclass must write: how an item's view looks when
 * clicked and by default.
 */
package com.core.view.table.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * 列表默认适配器
 */
public abstract class TableAdapter<D> extends MTableAdapter<D> {

    public TableAdapter(Context context, List<D> data) {
        super(context, data);
    }

    public abstract void setClickedView(View v, int position, D data);

    public abstract void setDefaultView(View v, int position, D data);
}
