/*
 * Keeps at most one waiting dialog in a static field: getInstance creates it with the floating
 * transparent style if none exists, and dismissing it clears the field so the next call builds a
 * new one.
 */
package com.core.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.core.R;

/**
 *
 *
 * 功能说明: 让用户等待弹窗
 */
public class ProgressDialog extends MDialog {

    private static ProgressDialog instance;
    //控件声明
    private TextView tvContent;

    private ProgressDialog(Context context) {
        super(context, R.style.FloatWindowTransparentDialog);
        //监听关闭事件，清空instance，下次获取时重新创建
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Calling setOnDismissListener on this dialog later replaces this listener, and
                // the instance would then stay set after dismissal.
                instance = null;
            }
        });
        //不可取消弹窗
        super.setCancelable(false);
    }

    //实现单例模式
    public static ProgressDialog getInstance(Context context) {
        // While an instance exists, the context passed here is ignored and the existing dialog,
        // with its first context, is returned.
        if (instance == null) {
            synchronized (ProgressDialog.class) {
                if (instance == null) {
                    instance = new ProgressDialog(context);
                }
            }
        }
        return instance;
    }

    @Override
    public View getView() {
        View contentView = getInflateView(R.layout.dialog_progress);
        this.tvContent = contentView.findViewById(R.id.tvContent);
        return contentView;
    }

    /**
     * 设置显示文字
     *
     * @param content
     */
    public void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
    }
}
