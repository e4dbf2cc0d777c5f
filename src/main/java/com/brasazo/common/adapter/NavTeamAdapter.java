/*
 * Builds item_nav_team rows from the given strings. setClickedView and setDefaultView each set the
 * label color and the ivLine visibility, so calling either one leaves the row in a complete,
 * consistent style.
 */
package com.brasazo.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.core.view.table.adapter.TableAdapter;
import com.brasazo.R;

import java.util.List;

public class NavTeamAdapter extends TableAdapter<String> {

    public NavTeamAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, String val) {
        View view = getInflateView(R.layout.item_nav_team);
        TextView tvName = view.findViewById(R.id.tvName);
        tvName.setText(val);
        return view;
    }

    /**
     * Selected: black label with the underline shown.
     */
    @Override
    public void setClickedView(View view, int position, String val) {
        ((TextView) view.findViewById(R.id.tvName)).setTextColor(Color.BLACK);
        // Showing ivLine here pairs with hiding it in setDefaultView.
        view.findViewById(R.id.ivLine).setVisibility(View.VISIBLE);
    }

    /**
     * The unselected style: a grey opaque ARGB label with the line hidden.
     */
    @Override
    public void setDefaultView(View view, int position, String val) {
        ((TextView) view.findViewById(R.id.tvName)).setTextColor(0xFFADABAB);
        // INVISIBLE keeps the space the line takes up, so the label stays put when the style
        // changes.
        view.findViewById(R.id.ivLine).setVisibility(View.INVISIBLE);
    }

}
