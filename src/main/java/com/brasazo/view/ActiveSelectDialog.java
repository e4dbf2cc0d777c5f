/*
 * Full-screen transparent dialog offering two choices, tvMall and tvDiamond, which are reported to
 * the caller as positions 0 and 1.
 */
package com.brasazo.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.core.view.dialog.MDialog;
import com.brasazo.R;

public class ActiveSelectDialog extends MDialog {

    private TextView tvMall;
    private TextView tvDiamond;

    public ActiveSelectDialog(@NonNull Context context) {
        super(context, R.style.FullScreenTransparentDialog);
    }

    @Override
    protected View getView() {
        View view = getInflateView(R.layout.dialog_active_select);
        tvMall = view.findViewById(R.id.tvMall);
        tvDiamond = view.findViewById(R.id.tvDiamond);
        return view;
    }

    /**
     * Uses the views that getView found, so it must be called after getView has run. Each click
     * dismisses the dialog before calling the listener, and calling this again replaces both
     * listeners.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        tvMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClick(v, 0);
            }
        });
        tvDiamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClick(v, 1);
            }
        });
    }
}
