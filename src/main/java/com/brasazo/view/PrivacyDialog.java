/*
 * Shows a privacy notice that cannot be cancelled, with a body that can hold tappable links and
 * with confirm and cancel buttons. The view is inflated in getView, which also stores the three
 * text views that the public setters use. Each button handler closes the dialog before it calls
 * the listener the caller supplied.
 */
package com.brasazo.view;

import android.content.Context;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.core.view.dialog.MDialog;
import com.brasazo.R;

public class PrivacyDialog extends MDialog {

    private TextView tvContent;
    private TextView tvConfirm;
    private TextView tvCancel;

    public PrivacyDialog(Context context) {
        super(context);
        // The back key and outside touches cannot close the dialog, so the user has to press one
        // of the two buttons.
        setCancelable(false);
    }

    @Override
    protected View getView() {
        View view = getInflateView(R.layout.dialog_privacy);

        // The setters below read these fields, so they work only after getView has run.
        tvContent = view.findViewById(R.id.tvContent);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        tvCancel = view.findViewById(R.id.tvCancel);

        return view;
    }

    public void setContent(Spannable spannable) {
        // Without LinkMovementMethod the clickable spans in the text would show but would not
        // respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannable);

    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A null listener is allowed: the button still closes the dialog and nothing else
                // happens.
                if (listener != null) listener.onClick(v);
            }
        });
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.onClick(v);
            }
        });
    }

}
