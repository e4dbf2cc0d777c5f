/*
 * Supplies TableAdapter with item_nav_task_hall rows labelled by the given strings. setClickedView
 * gives a row a black label and a visible ivLine; setDefaultView gives it a grey label and an
 * invisible line. The two methods touch the same views, so each fully replaces the other's look.
 */
package com.brasazo.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.core.view.table.adapter.TableAdapter;
import com.brasazo.R;

import java.util.List;

public class NavTaskHallAdapter extends TableAdapter<String> {

    public NavTaskHallAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, String val) {
        View view = getInflateView(R.layout.item_nav_task_hall);
        TextView tvName = view.findViewById(R.id.tvName);
        tvName.setText(val);
        return view;
    }

    @Override
    public void setClickedView(View view, int position, String val) {
        ((TextView) view.findViewById(R.id.tvName)).setTextColor(Color.BLACK);
        // This is the only place the line is made visible. setDefaultView hides it again.
        view.findViewById(R.id.ivLine).setVisibility(View.VISIBLE);
    }

    @Override
    public void setDefaultView(View view, int position, String val) {
        ((TextView) view.findViewById(R.id.tvName)).setTextColor(0xFFA8ABAF);
        // Using INVISIBLE rather than GONE keeps the row's height fixed as the line toggles.
        view.findViewById(R.id.ivLine).setVisibility(View.INVISIBLE);
    }

}
