/*
 * Sets the labels of a countdown button: it shows the seconds left while counting and goes back to
 * the send label when the count stops.
 */
package com.brasazo.view;

import android.content.Context;
import android.util.AttributeSet;

import com.core.view.button.SmsButton;

/********************
 * 验证码按钮
 */
public class SmsView extends SmsButton {

    public SmsView(Context context) {
        super(context);
    }

    public SmsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCounting(int second) {
        // A tick of zero or less leaves the previous text in place, and onStop then restores the
        // label.
        if (second > 0)
            setText(String.format("重新发送(%d)", second));
    }

    @Override
    public void onStop() {
        // The parent's stop handling runs first, and then the label overrides whatever text the
        // countdown left behind.
        super.onStop();

        setText("发送验证码");
    }
}
