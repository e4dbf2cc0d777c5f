/*
 * Asks the user to confirm a task activation. The dialog shows a message and a diamond amount that
 * callers set as strings. Cancel only closes the dialog. Confirm closes it and then calls the
 * caller's listener. The views come from getView, so the setters need that method to have run.
 */
package com.brasazo.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.core.view.dialog.MDialog;
import com.brasazo.R;

/*************
 * 任务激活dialog
 */
public class TaskActiveDialog extends MDialog {

    private TextView tvContent;
    private TextView tvDiamond;
    private TextView tvCancel;
    private TextView tvConfirm;

    public TaskActiveDialog(Context context) {
        super(context);
    }

    @Override
    protected View getView() {
        View view = getInflateView(R.layout.dialog_task_active);

        tvContent = view.findViewById(R.id.tvContent);
        tvDiamond = view.findViewById(R.id.tvDiamond);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        tvCancel = view.findViewById(R.id.tvCancel);

        // The cancel button is wired here and not through a setter, so callers cannot hook into
        // cancelling.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    /**
     * Callers supply the text already formatted; setContent and setDiamond do no formatting.
     */
    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setDiamond(String diamond) {
        tvDiamond.setText(diamond);
    }

    public void setOnConfirmListener(final View.OnClickListener listener) {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is called without a null check, so callers must pass a non-null
                // listener or the click will throw.
                listener.onClick(v);
            }
        });

    }

}
