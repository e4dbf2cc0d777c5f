package com.core.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Patterns;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that hands out its text trimmed and checks it.
 */
public class MEditText extends AppCompatEditText {

    public MEditText(Context context) {
        super(context);
    }

    public MEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The text without leading and trailing whitespace; never null.
     */
    public String getContent() {
        return getText() == null ? "" : getText().toString().trim();
    }

    /**
     * True when nothing but whitespace was typed.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(getContent());
    }

    /**
     * True when the content is an e-mail address.
     */
    public boolean isEmail() {
        return Patterns.EMAIL_ADDRESS.matcher(getContent()).matches();
    }
}
