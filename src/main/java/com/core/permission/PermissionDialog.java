/*
 * Permission prompt dialog with a title, a message, a grid of permission items and one button
 * whose click handler the caller supplies. getView inflates the layout and stores the views that
 * the setters fill in, so the setters work only after getView has run.
 */
package com.core.permission;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.core.R;
import com.core.view.button.MButton;
import com.core.view.dialog.MDialog;
import com.core.view.table.ETableView;

import java.util.List;

/**
 * 授权弹窗
 */
public class PermissionDialog extends MDialog {


    private TextView tvTitle;
    private TextView tvContent;
    private MButton btnNext;
    private ETableView tablePermission;

    public PermissionDialog(Context context) {
        super(context);
    }

    @Override
    protected View getView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_permission, null);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvContent = view.findViewById(R.id.tvContent);
        btnNext = view.findViewById(R.id.btnNext);
        tablePermission = view.findViewById(R.id.tablePermission);
        return view;
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        // An empty title keeps the text the layout already has; setContent below does the same for
        // the message.
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
    }

    /**
     * 设置内容
     *
     * @param content 内容
     */
    public void setContent(String content) {
        if (!TextUtils.isEmpty(content)){
            tvContent.setText(content);
        }
    }

    /**
     * 设置权限
     *
     * @param items   权限组
     * @param columns 列数
     */
    public void setPermissionItem(List<PermissionInfo.Item> items, int columns) {
        // Zero or negative columns put every item in one row; for example, three items with
        // columns 0 give three columns.
        tablePermission.setColumns(columns <= 0 ? items.size() : columns);
        tablePermission.setAdapter(new PermissionItemAdapter(getContext(), items));
        tablePermission.load();
    }

    /**
     * 设置授权点击事件
     *
     * @param listener
     */
    public void setOnClickListener(View.OnClickListener listener) {
        btnNext.setOnClickListener(listener);
    }
}
