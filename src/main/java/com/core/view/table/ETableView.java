package com.core.view.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.core.view.table.adapter.ITableAdapter;
import com.core.view.table.adapter.MTableAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the adapter's views out as a table: rows of columns cells, filled left to right and top to
 * bottom. Every cell of a row gets the same width, and a short last row keeps the column widths
 * of the full rows. Set the columns and the adapter, then call load().
 */
public class ETableView extends LinearLayout {

    /**
     * One column by default, so the table is a plain vertical list.
     */
    private int columns = 1;
    private MTableAdapter<?> adapter;
    private List<View> cells = new ArrayList<>();

    public ETableView(Context context) {
        this(context, null);
    }

    public ETableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Cells per row. Takes effect on the next load().
     */
    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setAdapter(MTableAdapter<?> adapter) {
        this.adapter = adapter;
    }

    /**
     * Builds the table from the adapter's current data.
     */
    public void load() {
        build();
    }

    protected MTableAdapter<?> getAdapter() {
        return adapter;
    }

    /**
     * The cell views of the last build, in data order.
     */
    protected List<View> getCells() {
        return cells;
    }

    /**
     * Replaces the table's content with one cell per data item, adapter.getView(position, item).
     */
    protected void build() {
        removeAllViews();
        cells.clear();
        int count = Math.max(columns, 1);
        List<?> data = adapter.getData();
        LinearLayout row = null;
        for (int i = 0; i < data.size(); i++) {
            if (i % count == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setWeightSum(count);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            View cell = getCell(adapter, i);
            row.addView(cell, getCellParams());
            cells.add(cell);
        }
    }

    /**
     * An equal share of the row's width, and the row's full height.
     */
    protected LayoutParams getCellParams() {
        return new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
    }

    private static <D> View getCell(ITableAdapter<D> adapter, int position) {
        return adapter.getView(position, adapter.getData().get(position));
    }
}
