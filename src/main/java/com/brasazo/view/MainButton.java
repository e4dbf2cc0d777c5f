/*
 * Button built from an inflated view_main_button, whose tvBtn carries the label from the btn_text
 * attribute; clicks and text changes go to that inner TextView.
 */
package com.brasazo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyjingfish.shadowlayoutlib.ShadowLayout;
import com.brasazo.R;

public class MainButton extends LinearLayout {

    private final int COLOR_SHADOW = 0x88191C32;

    private TextView tvBtn;

    public MainButton(Context context) {
        this(context, null);
    }

    public MainButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The label comes from the btn_text attribute. If it is missing, the
        // text is null and shows as empty.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MainButton);
        String text = array.getString(R.styleable.MainButton_btn_text);
        array.recycle();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_main_button, this, true);
        tvBtn = view.findViewById(R.id.tvBtn);
        setText(text);

    }

    /**
     * Sizes a shadow layout from tvBtn's height: its minimum height equals that height, its shadow
     * length is half of it, and the shadow fades from COLOR_SHADOW to transparent. For a 96 px
     * label the shadow is 48 px long. The height is 0 until tvBtn has been laid out, so both
     * values are 0 before then.
     */
    private void initShadow(ShadowLayout layout) {
        layout.setMinimumHeight(tvBtn.getHeight());
        layout.setShadowMaxLength(tvBtn.getHeight() / 2);
        layout.setGradientColors(new int[]{COLOR_SHADOW, Color.TRANSPARENT});
    }

    /**
     * The listener goes on the inner TextView, not on this layout.
     */
    public void setBtnClickListener(OnClickListener listener) {
        tvBtn.setOnClickListener(listener);
    }

    public void setText(String text) {
        tvBtn.setText(text);
    }
}
