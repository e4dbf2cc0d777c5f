package com.brasazo.view.keyboard;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.core.view.dialog.MDialog;
import com.brasazo.R;

/**
 * 支付密码dialog. Six dots show how many digits are typed; the digits come only from the dialog's
 * own number pad (view_num_keyboard). Confirm works once all six are typed: the dialog closes and
 * hands the password to the listener.
 */
public class PwdDialog extends MDialog {

    private static final int PWD_LENGTH = 6;

    private static final int[] KEY_IDS = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
            R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};

    /**
     * Assigned in getView, which MDialog calls before field initializers run, so none of these
     * fields may have an initializer.
     */
    private ImageView[] pwdViews;
    private View keyConfirm;
    private StringBuilder pwd;
    private OnConfirmClickListener listener;

    public PwdDialog(Context context) {
        super(context);
        setGravity(Gravity.BOTTOM);
    }

    @Override
    protected View getView() {
        View view = getInflateView(R.layout.dialog_pwd);
        pwd = new StringBuilder();

        pwdViews = new ImageView[]{view.findViewById(R.id.pwd1), view.findViewById(R.id.pwd2),
                view.findViewById(R.id.pwd3), view.findViewById(R.id.pwd4),
                view.findViewById(R.id.pwd5), view.findViewById(R.id.pwd6)};

        for (int i = 0; i < KEY_IDS.length; i++) {
            final String digit = String.valueOf(i);
            view.findViewById(KEY_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Digits past the sixth are ignored.
                    if (pwd.length() < PWD_LENGTH) {
                        pwd.append(digit);
                        refresh();
                    }
                }
            });
        }

        view.findViewById(R.id.keyDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pwd.length() > 0) {
                    pwd.deleteCharAt(pwd.length() - 1);
                    refresh();
                }
            }
        });

        keyConfirm = view.findViewById(R.id.keyConfirm);
        keyConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pwd.length() < PWD_LENGTH) {
                    return;
                }
                // Dismisses first, then hands over the password, as the other dialogs do.
                dismiss();
                if (listener != null) listener.onClick(pwd.toString());
            }
        });

        // The arrow above the pad closes the dialog without a password.
        view.findViewById(R.id.ivArrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        refresh();
        return view;
    }

    /**
     * Shows a black dot for each typed digit and a gray one for each still missing, and enables
     * confirm only when the password is complete.
     */
    private void refresh() {
        for (int i = 0; i < pwdViews.length; i++) {
            pwdViews[i].setImageResource(i < pwd.length() ? R.drawable.pwd_point_black : R.drawable.pwd_point_gray);
        }
        keyConfirm.setEnabled(pwd.length() == PWD_LENGTH);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        /**
         * @param pwd the six digits typed, e.g. "123456"
         */
        void onClick(String pwd);
    }
}
