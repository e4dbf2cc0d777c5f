package com.core.view.check;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.core.R;

/**
 * Eye icon that shows or hides a value, such as a balance. It starts open. A tap toggles it and
 * calls the OnChangeListener: on opening with the value last given to setData, on closing with
 * the mask to show in its place.
 */
public class EyeView extends AppCompatImageView {

    public interface OnChangeListener {
        void onChange(boolean open, @NonNull String data);
    }

    /**
     * Shown instead of the value while the eye is closed.
     */
    private static final String MASK = "****";

    private boolean open = true;
    private String data = "";
    private OnChangeListener listener;

    public EyeView(Context context) {
        this(context, null);
    }

    public EyeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EyeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refresh();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                open = !open;
                refresh();
                if (listener != null) {
                    listener.onChange(open, open ? data : MASK);
                }
            }
        });
    }

    /**
     * Keeps the real value. null is kept as "".
     */
    public void setData(String data) {
        this.data = data == null ? "" : data;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        setImageResource(open ? R.drawable.ic_eye_open : R.drawable.ic_eye_close);
    }
}
