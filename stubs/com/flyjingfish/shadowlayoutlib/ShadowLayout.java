/*
 * Small working replacement of the FlyJingFish ShadowLayout library for this build: not the
 * library's code, only the members the app calls (MainButton), written from its callers.
 */
package com.flyjingfish.shadowlayoutlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that paints a shadow behind its children: a vertical gradient over the bottom
 * shadowMaxLength pixels, running through the gradient colours from top to bottom. Nothing is
 * painted until both a length above 0 and at least two colours are set.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float shadowMaxLength;
    private int[] gradientColors;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void setShadowMaxLength(float shadowMaxLength) {
        this.shadowMaxLength = shadowMaxLength;
        invalidate();
    }

    public void setGradientColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shadowMaxLength <= 0 || gradientColors == null || gradientColors.length < 2) {
            return;
        }
        float bottom = getHeight();
        float top = Math.max(0, bottom - shadowMaxLength);
        paint.setShader(new LinearGradient(0, top, 0, bottom, gradientColors, null,
                Shader.TileMode.CLAMP));
        canvas.drawRect(0, top, getWidth(), bottom, paint);
    }
}
