/*
 * Supplies TableAdapter with one item_nav_le_gou row per string, using the string as the label.
 * setClickedView gives a row black text on a white root; setDefaultView gives it grey text on a
 * transparent root. Both style methods set the same two properties, so whichever one runs last
 * fully decides how the row looks.
 */
package com.brasazo.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.view.table.adapter.TableAdapter;
import com.brasazo.R;

import java.util.List;

public class NavLeGouAdapter extends TableAdapter<String> {

    public NavLeGouAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, String val) {
        View view = getInflateView(R.layout.item_nav_le_gou);
        TextView tvName = view.findViewById(R.id.tvName);
        tvName.setText(val);
        return view;
    }

    @Override
    public void setClickedView(View view, int position, String val) {
        View layoutRoot = view.findViewById(R.id.layoutRoot);
        TextView tvName = view.findViewById(R.id.tvName);
        tvName.setTextColor(Color.BLACK);
        // A view's findViewById also matches the view itself, so looking up layoutRoot's own id
        // returns layoutRoot. The cast therefore needs that root to be a LinearLayout.
        LinearLayout linearLayout = layoutRoot.findViewById(R.id.layoutRoot);
        linearLayout.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void setDefaultView(View view, int position, String val) {
        View layoutRoot = view.findViewById(R.id.layoutRoot);
        TextView tvName = view.findViewById(R.id.tvName);
        // The text color is an opaque ARGB literal. The transparent background lets whatever lies
        // behind the row show through.
        tvName.setTextColor(0xFFAAA6A6);
        LinearLayout linearLayout = layoutRoot.findViewById(R.id.layoutRoot);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
    }

}
