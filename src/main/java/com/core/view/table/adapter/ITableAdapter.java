/*
 * Table adapter contract: one view per position and item, plus the item list.
 */
package com.core.view.table.adapter;

import android.view.View;

import java.util.List;

public interface ITableAdapter<D> {

    View getView(int position, D data);

    List<D> getData();
}
