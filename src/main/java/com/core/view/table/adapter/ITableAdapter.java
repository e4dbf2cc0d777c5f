package com.core.view.table.adapter;

import android.view.View;

import java.util.List;

public interface ITableAdapter<D> {

    View getView(int column, D data);

    List<D> getData();
}
