package com.core.view.check;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.core.R;

/**
 * Check box drawn as an image: res_check when checked, res_uncheck when not. A tap toggles it and
 * reports the new state to the OnChangeListener. A click listener set from outside replaces that
 * tap handling; the owner then toggles it with changeState().
 */
public class CheckView extends AppCompatImageView {

    public interface OnChangeListener {
        void onChange(boolean check);
    }

    private int resCheck;
    private int resUncheck;
    private boolean check;
    private OnChangeListener listener;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CheckView);
        resCheck = array.getResourceId(R.styleable.CheckView_res_check, R.drawable.res_check);
        resUncheck = array.getResourceId(R.styleable.CheckView_res_uncheck, R.drawable.res_uncheck);
        check = array.getBoolean(R.styleable.CheckView_state, false);
        array.recycle();
        refresh();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeState();
            }
        });
    }

    /**
     * Sets the state without calling the OnChangeListener.
     */
    public void setCheck(boolean check) {
        this.check = check;
        refresh();
    }

    /**
     * Toggles the state and reports the new one to the OnChangeListener.
     */
    public void changeState() {
        setCheck(!check);
        if (listener != null) {
            listener.onChange(check);
        }
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        setImageResource(check ? resCheck : resUncheck);
    }
}
