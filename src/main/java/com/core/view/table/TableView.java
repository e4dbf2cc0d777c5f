package com.core.view.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.core.view.table.adapter.TableAdapter;

import java.util.List;

/**
 * ETableView whose cells can be selected, for tab and navigation bars and choice lists. One cell
 * is selected at a time: a tap gives it the adapter's clicked look, the others the default look,
 * and then reports the position to the OnItemClickListener. The looks come from a TableAdapter;
 * with a plain MTableAdapter only the listener is called.
 */
public class TableView extends ETableView {

    private boolean autoWidth = false;
    private AdapterView.OnItemClickListener listener;

    public TableView(Context context) {
        super(context);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * false (the default) gives every cell an equal share of the row; true lets each cell take the
     * width of its content. Takes effect on the next build.
     */
    public void setAutoWidth(boolean autoWidth) {
        this.autoWidth = autoWidth;
    }

    /**
     * Called after every selection with the cell view and its position. parent is null and id is
     * the position.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the cells and selects the first one, which calls the OnItemClickListener for
     * position 0. Set the adapter, the columns and the listener before this.
     */
    @Override
    public void load() {
        buildCells();
        if (!getCells().isEmpty()) {
            select(0);
        }
    }

    /**
     * Builds the cells, all in the default look, without selecting any.
     */
    public void create() {
        buildCells();
        for (int i = 0; i < getCells().size(); i++) {
            setState(i, false);
        }
    }

    /**
     * Builds the cells and makes each one select itself when tapped.
     */
    private void buildCells() {
        build();
        List<View> cells = getCells();
        for (int i = 0; i < cells.size(); i++) {
            final int position = i;
            cells.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
        }
    }

    @Override
    protected LayoutParams getCellParams() {
        if (autoWidth) {
            return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        return super.getCellParams();
    }

    /**
     * Gives position the clicked look and every other cell the default look, then reports it.
     */
    private void select(int position) {
        List<View> cells = getCells();
        for (int i = 0; i < cells.size(); i++) {
            setState(i, i == position);
        }
        if (listener != null) {
            listener.onItemClick(null, cells.get(position), position, position);
        }
    }

    private void setState(int position, boolean clicked) {
        if (getAdapter() instanceof TableAdapter) {
            setState((TableAdapter<?>) getAdapter(), getCells().get(position), position, clicked);
        }
    }

    private static <D> void setState(TableAdapter<D> adapter, View view, int position, boolean clicked) {
        D data = adapter.getData(position);
        if (clicked) {
            adapter.setClickedView(view, position, data);
        } else {
            adapter.setDefaultView(view, position, data);
        }
    }
}
