/*
 * Draws a banner page indicator as a vertical column of circles, with the current page in the
 * selected size and colour. onMeasure sizes the view to fit all the dots and stores the radii, and
 * onDraw uses those radii to stack the circles from the top. Both methods do nothing of their own
 * when there is at most one page.
 */
package com.brasazo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class VerticalPointIndicator extends BaseIndicator {

    /**
     * 半径
     */
    private int mNormalRadius;
    private int mSelectedRadius;

    /**
     * Every circle is centred this far from the left edge, so dots of both sizes share one
     * vertical axis; it is set in onMeasure.
     */
    private int maxRadius;

    public VerticalPointIndicator(Context context) {
        this(context, null);
    }

    public VerticalPointIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalPointIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mNormalRadius = config.getNormalWidth() / 2;
        mSelectedRadius = config.getSelectedWidth() / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int count = config.getIndicatorSize();
        // With zero or one page the size set by the parent class is kept and the radii are not
        // updated.
        if (count <= 1) {
            return;
        }

        /**
         * 重新赋值
         */
        mNormalRadius = config.getNormalWidth() / 2;
        mSelectedRadius = config.getSelectedWidth() / 2;
        // The larger radius is used as the centre x because the width below is the larger
        // diameter.
        maxRadius = Math.max(mSelectedRadius, mNormalRadius);

        /**
         * 绘制的长/宽 都是根据计算出来的
         */
        int width = Math.max(config.getNormalWidth(), config.getSelectedWidth());
        int spaceCount = config.getIndicatorSpace() * (count - 1);
        int notSelectedWidthCount = config.getNormalWidth() * (count - 1);
        // With 4 dots, a normal width of 10, a selected width of 20 and spacing of 8, the height
        // is 8*3 + 20 + 10*3 = 74 and the width is 20.
        int height = spaceCount + config.getSelectedWidth() + notSelectedWidthCount;

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }

        // cy is the top edge of the current dot; each circle is drawn one radius below it.
        float cy = 0;
        int width;
        int radius;
        for (int i = 0; i < count; i++) {

            mPaint.setColor(config.getCurrentPosition() == i ? config.getSelectedColor() : config.getNormalColor());

            width = config.getCurrentPosition() == i ? config.getSelectedWidth() : config.getNormalWidth();
            radius = config.getCurrentPosition() == i ? mSelectedRadius : mNormalRadius;
            canvas.drawCircle(maxRadius, cy + radius, radius, mPaint);
            // The next dot moves down by this dot's own diameter plus the spacing. With the
            // numbers above and page 1 selected, the centres are at 5, 28, 51 and 69, and the last
            // dot ends at 74.
            cy += width + config.getIndicatorSpace();
        }
    }
}
