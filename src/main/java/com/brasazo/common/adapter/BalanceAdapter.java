/*
 * Expandable list adapter for balance history. Each LogInfo is a group whose name is a year-month
 * string, and its items are the child rows. Group rows show the month in Chinese form with an
 * arrow that follows the expanded state. Child rows show the source description, change, time,
 * balance after and source nickname. The list passed in is read on each call.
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
 * Note：钻石明细的adapter
 */
public class BalanceAdapter extends BaseExpandableListAdapter {

  /**
   * Held by reference, so group and child counts come from the list's current contents each time.
   */
  private List<LogInfo> data;

  public BalanceAdapter(List<LogInfo> data) {
    this.data = data;
  }

  @Override
  public int getGroupCount() {
    return data.size();
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    // Each group's getItems() must be non-null, since its size is read directly.
    return data.get(groupPosition).getItems().size();
  }

  @Override
  public LogInfo getGroup(int groupPosition) {
    return data.get(groupPosition);
  }

  @Override
  public LogInfo.Item getChild(int groupPosition, int childPosition) {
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
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
      ViewGroup parent) {
    // Inflates a new row on each call, without reusing convertView. The name is read as yyyy-MM
    // and shown as yyyy年MM月, so a name in another format depends on how DateUtils handles it.
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_expandable_group, null);
    ((TextView) itemView.findViewById(R.id.tvName)).setText(DateUtils
        .formatDate(getGroup(groupPosition).getName(), "yyyy-MM",
            "yyyy年MM月"));
    ImageView ivArrow = itemView.findViewById(R.id.ivArrow);
    // Down arrow when the group is open, right arrow when it is closed.
    if (isExpanded) {
      ivArrow.setImageResource(R.mipmap.ic_arrow_down);
    } else {
      ivArrow.setImageResource(R.mipmap.ic_arrow_right);
    }
    return itemView;
  }

  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
      View convertView, ViewGroup parent) {
    // Each of the five fields below looks up the same child again through getChild.
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_jewel_child, null);
    ((TextView) itemView.findViewById(R.id.tvDesc))
        .setText(getChild(groupPosition, childPosition).getSourceDesc());
    ((TextView) itemView.findViewById(R.id.tvVal))
        .setText(getChild(groupPosition, childPosition).formatChangeVal());
    ((TextView) itemView.findViewById(R.id.tvDate))
        .setText(getChild(groupPosition, childPosition).getCreateTime());
    ((TextView) itemView.findViewById(R.id.tvVal2))
        .setText(getChild(groupPosition, childPosition).formatChangeAfterVal());
    ((TextView) itemView.findViewById(R.id.tvName))
        .setText(getChild(groupPosition, childPosition).getSourceMemberNickname());
    return itemView;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    // Children are not selectable, so the list's child click callback does not fire for these
    // rows.
    return false;
  }
}
