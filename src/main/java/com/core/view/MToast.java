package com.core.view;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.core.R;

/**
 * One shared toast for the whole app. A new message replaces the one still showing instead of
 * queueing behind it. The text sits on toast_bg in toast_text_color.
 */
public class MToast {

    private static MToast instance;

    /**
     * The application context, so the singleton holds no activity.
     */
    private Context context;
    private Toast toast;

    private MToast(Context context) {
        this.context = context.getApplicationContext();
    }

    public static MToast getInstance(Context context) {
        if (instance == null) {
            synchronized (MToast.class) {
                if (instance == null) {
                    instance = new MToast(context);
                }
            }
        }
        return instance;
    }

    /**
     * Shows msg for the short duration. Call it on the main thread.
     */
    public void show(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        TextView textView = new TextView(context);
        textView.setText(msg);
        textView.setTextColor(ContextCompat.getColor(context, R.color.toast_text_color));
        textView.setBackgroundResource(R.drawable.toast_bg);
        int paddingH = dp(16);
        int paddingV = dp(8);
        textView.setPadding(paddingH, paddingV, paddingH, paddingV);
        toast.setView(textView);
        toast.show();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
