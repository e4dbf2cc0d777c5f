/*
 * Drives an ExpandableListView where each LogInfo in the list is a group and its getItems()
 * entries are that group's children. It uses the same group and child layouts as JewelAdapter. The
 * group header turns the group's name into a year-month label and shows an arrow matching the
 * expanded state. Each child row copies description, changed value, time, value after the change,
 * and source nickname from one LogInfo.Item.
 */
package com.brasazo.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.helper.DateUtils;
import com.brasazo.R;
import com.brasazo.common.entity.LogInfo;

import java.util.List;

public class ProfitAdapter extends BaseExpandableListAdapter {

    /**
     * Keeps the caller's list by reference. Changes to that list show up only after the adapter is
     * notified and the view asks again.
     */
    private List<LogInfo> data;

    public ProfitAdapter(List<LogInfo> data) {
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group needs a non-null getItems() list. An empty list means the group expands to
        // nothing.
        return data.get(groupPosition).getItems().size();
    }

    @Override
    public LogInfo getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public LogInfo.Item getChild(int groupPosition, int childPosition) {
        // Both positions go through List.get, so each has to be in range or an
        // IndexOutOfBoundsException follows.
        return getGroup(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        // Every id is 0, so they are not stable ones.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflates a new header on every call and ignores convertView, so each header starts from
        // the plain layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expandable_group, null);
        TextView tvName = view.findViewById(R.id.tvName);
        // The name is passed to DateUtils.formatDate with a year-month input pattern and a
        // Chinese-style year-month output pattern.
        tvName.setText(DateUtils.formatDate(getGroup(groupPosition).getName(), "yyyy-MM", "yyyy年MM月"));
        ImageView ivArrow = view.findViewById(R.id.ivArrow);
        // The arrow is down when the group is expanded and right when it is collapsed.
        if (isExpanded) {
            ivArrow.setImageResource(R.mipmap.ic_arrow_down);
        } else {
            ivArrow.setImageResource(R.mipmap.ic_arrow_right);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Uses the item_jewel_child layout. Each setter below fetches the same child again through
        // getChild.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jewel_child, null);
        TextView tvDesc = view.findViewById(R.id.tvDesc);
        tvDesc.setText(getChild(groupPosition, childPosition).getSourceDesc());
        TextView tvVal = view.findViewById(R.id.tvVal);
        // Both amount fields come from the item's format methods, not from raw values.
        tvVal.setText(getChild(groupPosition, childPosition).formatChangeVal());
        TextView tvDate = view.findViewById(R.id.tvDate);
        tvDate.setText(getChild(groupPosition, childPosition).getCreateTime());
        TextView tvVal2 = view.findViewById(R.id.tvVal2);
        tvVal2.setText(getChild(groupPosition, childPosition).formatChangeAfterVal());
        TextView tvName = view.findViewById(R.id.tvName);
        tvName.setText(getChild(groupPosition, childPosition).getSourceMemberNickname());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are reported as not selectable.
        return false;
    }
}
