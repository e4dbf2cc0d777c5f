/*
 * Builds one item_nav_stay row per string. setClickedView colors the label with one opaque ARGB
 * value and shows the ivLine view; setDefaultView uses a grey value and hides the line.
 */
package com.brasazo.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.core.view.table.adapter.TableAdapter;
import com.brasazo.R;

import java.util.List;

public class NavStayAdapter extends TableAdapter<String> {

    public NavStayAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, String val) {
        View view = getInflateView(R.layout.item_nav_stay);
        TextView tvName = view.findViewById(R.id.tvName);
        tvName.setText(val);
        return view;
    }

    @Override
    public void setClickedView(View view, int position, String val) {
        ((TextView) view.findViewById(R.id.tvName)).setTextColor(0xFFB109BC);
        // The line is shown here and set INVISIBLE in setDefaultView.
        view.findViewById(R.id.ivLine).setVisibility(View.VISIBLE);
    }

    @Override
    public void setDefaultView(View view, int position, String val) {
        ((TextView) view.findViewById(R.id.tvName)).setTextColor(0xFF868686);
        // INVISIBLE keeps the line's space in the layout, so switching styles never shifts the
        // label.
        view.findViewById(R.id.ivLine).setVisibility(View.INVISIBLE);
    }

}
