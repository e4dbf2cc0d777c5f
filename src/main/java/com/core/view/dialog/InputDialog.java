/*
 * Shows a dialog with an optional title, an input field and a confirm button. show(callback) wires
 * the button to pass this dialog and the field's current content to the callback. The dialog stays
 * open until the callback dismisses it.
 */
package com.core.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.core.R;
import com.core.view.MEditText;

/**
 *
 *
 * 功能说明: 弹出输入弹窗
 */
public class InputDialog extends MDialog {

    private TextView tvTitle;
    private MEditText etContent;
    private Button confirm;

    public InputDialog(Context context) {
        super(context);
    }

    public InputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected View getView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_input, null);
        tvTitle = view.findViewById(R.id.tvTitle);
        etContent = view.findViewById(R.id.etContent);
        confirm = view.findViewById(R.id.confirm);
        return view;
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public InputDialog setTitle(String title) {
        // An empty or null title leaves the title view as the layout has it.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 设置输入框提示文字
     *
     * @param hint
     */
    public InputDialog setHint(CharSequence hint) {
        etContent.setHint(hint);
        return this;
    }

    /**
     * 获取输入框
     *
     * @return MEditText
     */
    public MEditText getEditText() {
        // Hands out the field itself so callers can change its text, input type or other settings
        // before or after showing.
        return etContent;
    }

    /**
     * 获取确认按钮
     *
     * @return Button
     */
    public Button getButton() {
        return confirm;
    }

    /**
     * 显示输入弹窗
     *
     * @param callback
     */
    public void show(InputDialogCallback callback) {
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content is read when the button is tapped, not when show is called.
                callback.onConfirm(InputDialog.this, etContent.getContent());
            }
        });
        show();
    }

    /**
     * 输入框回调
     */
    public interface InputDialogCallback {
        void onConfirm(InputDialog dialog, String content);
    }
}
