/*
 * Builds one table cell per permission item, showing its name and, when it has one, its icon
 * tinted with the item's filter color.
 */
package com.core.permission;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.R;
import com.core.view.table.adapter.MTableAdapter;

import java.util.List;

public class PermissionItemAdapter extends MTableAdapter<PermissionInfo.Item> {


    public PermissionItemAdapter(Context context, List<PermissionInfo.Item> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, PermissionInfo.Item item) {
        View layoutView = getLayoutItem(R.layout.item_permission_info);
        TextView tvName = layoutView.findViewById(R.id.tvName);
        tvName.setText(item.getName());

        ImageView ivIcon = layoutView.findViewById(R.id.ivIcon);
        // An icon of -1 means none, which leaves the layout's image untinted; the filter is set
        // before the image so the shown icon is tinted.
        if (item.getIcon() != -1) {
            ivIcon.setColorFilter(getColorFilter(item.getFilterColor()));
            ivIcon.setImageResource(item.getIcon());
        }
        return layoutView;
    }
}
