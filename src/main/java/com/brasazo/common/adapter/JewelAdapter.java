/*
 * Drives an ExpandableListView with two levels. Each LogInfo in the supplied list is one group,
 * and that group's getItems() entries are its children. Group rows show the group name reformatted
 * as a year-month label, with an arrow that follows the expanded state. Child rows copy five
 * fields of one LogInfo.Item into the item_jewel_child layout. Counts and rows are read from the
 * list on each request, so they follow its current contents.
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

/**
 * 鑫钻流水信息 Adapter
 */
public class JewelAdapter extends BaseExpandableListAdapter {

    /**
     * The constructor stores the caller's list as given, not a copy. After the caller changes it,
     * the adapter has to be notified before the list view rereads counts and rows.
     */
    private List<LogInfo> data;

    public JewelAdapter(List<LogInfo> data) {
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group must return a non-null items list. An empty list gives a group with no
        // children.
        return data.get(groupPosition).getItems().size();
    }

    @Override
    public LogInfo getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public LogInfo.Item getChild(int groupPosition, int childPosition) {
        // Resolves the child through getGroup, so both positions must be in range, or List.get
        // throws IndexOutOfBoundsException.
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
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflates a fresh group row on every call and leaves convertView unused, so no text or
        // arrow from another group can remain on it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expandable_group, null);
        TextView tvName = view.findViewById(R.id.tvName);
        // Passes the group's name to DateUtils.formatDate with a year-month input pattern and a
        // year-month output pattern that uses Chinese unit characters.
        tvName.setText(DateUtils.formatDate(getGroup(groupPosition).getName(), "yyyy-MM", "yyyy年MM月"));
        ImageView ivArrow = view.findViewById(R.id.ivArrow);
        // The arrow points down while the group is open and right while it is closed.
        if (isExpanded) {
            ivArrow.setImageResource(R.mipmap.ic_arrow_down);
        } else {
            ivArrow.setImageResource(R.mipmap.ic_arrow_right);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Each field below calls getChild again, which repeats the two list lookups but returns
        // the same item every time.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jewel_child, null);
        TextView tvDesc = view.findViewById(R.id.tvDesc);
        tvDesc.setText(getChild(groupPosition, childPosition).getSourceDesc());
        TextView tvVal = view.findViewById(R.id.tvVal);
        // Both value fields are filled through the item's own format methods rather than from raw
        // numbers.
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
        // Child rows report themselves as not selectable.
        return false;
    }
}
