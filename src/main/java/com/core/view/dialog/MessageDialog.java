/*
 * Shows a title, a message and up to two buttons, cancel and confirm, for prompts or questions.
 * setButton decides which buttons appear from the text each ButtonInfo carries. It gives each
 * shown button a click handler that dismisses the dialog and then tells the listener, and shows
 * the divider only when both buttons appear. The String overload and the confirm-only overload
 * both end in the ButtonInfo version.
 */
package com.core.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.R;

/**
 *
 *
 * 功能说明: 基础消息弹窗，用于提示或询问
 */
public class MessageDialog extends MDialog {

    private static final String TAG = "MessageDialog";

    //控件声明
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;
    private ImageView ivLine;

    public MessageDialog(Context context) {
        super(context);
    }

    @Override
    protected View getView() {
        View inflaterView = getLayoutInflater().inflate(R.layout.dialog_message, null);
        this.tvTitle = inflaterView.findViewById(R.id.tvTitle);
        this.tvContent = inflaterView.findViewById(R.id.tvContent);
        this.tvCancel = inflaterView.findViewById(R.id.tvCancel);
        this.tvConfirm = inflaterView.findViewById(R.id.tvConfirm);
        this.ivLine = inflaterView.findViewById(R.id.ivLine);
        return inflaterView;
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // An empty or null title leaves the title view as the layout sets it.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置内容
     *
     * @param content
     */
    public void setContent(String content) {
        // Empty or null content keeps the layout's text.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
    }

    /**
     * 设置取消按钮和确认按钮
     *
     * @param cancelButtonInfo  取消按钮
     * @param confirmButtonInfo 确认按钮
     * @param listener          按钮监听事件
     */
    public void setButton(ButtonInfo cancelButtonInfo, ButtonInfo confirmButtonInfo, OnButtonClickListener listener) {
        //取消按钮
        if (cancelButtonInfo != null && !TextUtils.isEmpty(cancelButtonInfo.getText())) {
            // A button appears only with a non-null info and non-empty text; otherwise it keeps
            // its layout visibility and handler. Calling setButton again never hides a button
            // shown earlier.
            tvCancel.setText(cancelButtonInfo.getText());
            // A color of 0 means keep the layout's text color, so fully transparent (0) cannot be
            // chosen.
            if (cancelButtonInfo.getColor() != 0) {
                tvCancel.setTextColor(cancelButtonInfo.getColor());
            }
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before calling the listener, and a null listener just closes the
                    // dialog.
                    dismiss();
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
            tvCancel.setVisibility(View.VISIBLE);
        }
        //确认按钮
        if (confirmButtonInfo != null && !TextUtils.isEmpty(confirmButtonInfo.getText())) {
            tvConfirm.setText(confirmButtonInfo.getText());
            if (confirmButtonInfo.getColor() != 0) {
                tvConfirm.setTextColor(confirmButtonInfo.getColor());
            }
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }
            });
            tvConfirm.setVisibility(View.VISIBLE);
        }
        //控制两个按钮分割线的显示
        if (cancelButtonInfo != null && !TextUtils.isEmpty(cancelButtonInfo.getText())
                && confirmButtonInfo != null && !TextUtils.isEmpty(confirmButtonInfo.getText())) {
            // With only one button the divider keeps its layout visibility.
            ivLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置取消按钮和确认按钮
     *
     * @param cancelButton 取消按钮名称
     * @param okButton     确认按钮名称
     * @param listener     按钮监听事件
     */
    public void setButton(String cancelButton, String okButton, OnButtonClickListener listener) {
        // A null name yields a ButtonInfo with null text, so that button is skipped; if both names
        // are empty, no buttons are shown.
        setButton(new ButtonInfo(cancelButton), new ButtonInfo(okButton), listener);
    }

    /**
     * 只显示确认按钮
     *
     * @param okButtonInfo
     * @param listener
     */
    public void setButton(ButtonInfo okButtonInfo, OnButtonClickListener listener) {
        // The null cancel info leaves the cancel button and the divider as the layout has them.
        setButton(null, okButtonInfo, listener);
    }

    /**
     * 创建按钮类
     */
    public static class ButtonInfo {
        private String text;
        /**
         * This is 0 when the info is built with text only, which setButton treats as no color.
         */
        private int color;

        public ButtonInfo(String text) {
            this.text = text;
        }

        /**
         * color is an ARGB int as TextView.setTextColor takes it, not a resource id.
         */
        public ButtonInfo(String text, int color) {
            this.text = text;
            this.color = color;
        }

        public String getText() {
            return text;
        }

        public int getColor() {
            return color;
        }
    }

    /**
     * 按钮监听接口
     */
    public interface OnButtonClickListener {
        void onCancel();

        void onConfirm();
    }

}
