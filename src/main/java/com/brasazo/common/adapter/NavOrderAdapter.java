/*
 * Turns each string into an item_nav_order row. setClickedView makes the label an opaque ARGB
 * color at size 18; setDefaultView makes it black at size 16. Both methods set color and size, so
 * either call completely overwrites the other.
 */
package com.brasazo.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.core.view.table.adapter.TableAdapter;
import com.brasazo.R;

import java.util.List;

public class NavOrderAdapter extends TableAdapter<String> {

    public NavOrderAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, String val) {
        View view = getInflateView(R.layout.item_nav_order);
        TextView tvName = view.findViewById(R.id.tvName);
        tvName.setText(val);
        return view;
    }

    @Override
    public void setClickedView(View view, int position, String val) {
        final TextView tvName = view.findViewById(R.id.tvName);
        tvName.setTextColor(0xFF437AD9);
        // TextView.setTextSize(float) takes scaled pixels, so both sizes follow the user's font
        // scale setting.
        tvName.setTextSize(18);
    }

    @Override
    public void setDefaultView(View view, int position, String val) {
        final TextView tvName = view.findViewById(R.id.tvName);
        tvName.setTextColor(Color.BLACK);
        tvName.setTextSize(16);
    }

}
