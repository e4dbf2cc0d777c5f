/*
 * Draws one notice at a time, title and content on one baseline, moving it up from below the
 * bottom edge to the vertical centre. It holds there for mInterval ms, then moves up and out, and
 * the next notice enters from the bottom, wrapping to the first. onDraw drives the animation
 * itself: each frame lowers mY by mSpeed and schedules another frame 2 ms later while isMove is
 * true. A Timer ends each pause by setting isMove and posting an invalidate. A press reports the
 * index and url of the notice on screen.
 */
package com.core.view.notice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 一个上下循环滚动的广告效果
 */

public class NoticeView extends AppCompatTextView {
    /**
     * Pixels the baseline rises each frame.
     */
    private int mSpeed = 1;//移动速度
    /**
     * Read when a pause is scheduled, so a new value takes effect at the next pause.
     */
    private int mInterval = 2000;//停顿间隔
    /**
     * Only init() reads these two colours. The colour setters write to the paints and leave these
     * fields unchanged.
     */
    private int mTitleColor = 0xff000000;//标题文字颜色
    private int mContentColor = 0xff000000;//内容文字颜色
    private static final int DEFAULT_TEXT_SIZE = 14;//默认文字大小
    private static final int DEFAULT_TEXT_COLOR = 0xff000000;//默认文字颜色
    private int mTitleTextSize = DEFAULT_TEXT_SIZE;//标题大小
    private int mContentTextSize = DEFAULT_TEXT_SIZE;//内容大小
    /**
     * Baseline of the text now drawn. It counts down as the text rises and is reset below the
     * bottom edge for each new notice.
     */
    private int mY = 0;//Y坐标
    private int mIndex = 0;
    /**
     * False during a pause, which breaks the chain of delayed redraws until the timer restarts it.
     */
    private boolean isMove = true;
    private boolean hasInit = false;//保证第一次进入时y是等于0的
    /**
     * Makes each notice pause once per pass. It is set when the notice reaches the centre and
     * cleared when the next notice starts at the bottom.
     */
    private boolean isPaused = false;//记录是否暂停了

    private List<NoticeInfo> userRecordInfo;
    private Paint mPaintTitle, mPaintContent;

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        this.mIndex = 0;

        mPaintTitle = new Paint();
        mPaintTitle.setAntiAlias(true);
        mPaintTitle.setDither(true);
        mPaintTitle.setTextSize(sp2px(mTitleTextSize));
        mPaintTitle.setColor(mTitleColor);

        mPaintContent = new Paint();
        mPaintContent.setAntiAlias(true);
        mPaintContent.setDither(true);
        mPaintContent.setTextSize(sp2px(mContentTextSize));
        mPaintContent.setColor(mContentColor);
    }

    private OnItemClickListener listener;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fires on press, not release. Always returning true consumes every event, so the rest of
        // the gesture keeps arriving here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (listener != null && userRecordInfo != null) {
                listener.onClick(mIndex, userRecordInfo.get(mIndex).getUrl());
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first, but the sizes computed below replace its result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthResult = measureWidth(widthMeasureSpec);
        int heightResult = measureHeight(heightMeasureSpec);
        setMeasuredDimension(widthResult, heightResult);

    }

    /**
     * Without an EXACTLY spec, the height is the taller of the two font line heights (descent
     * minus ascent), capped at the given size under AT_MOST.
     */
    private int measureHeight(int origin) {
        int mode = MeasureSpec.getMode(origin);
        int size = MeasureSpec.getSize(origin);
        int result = size;
        if (mode != MeasureSpec.EXACTLY) {
            int titleHeight = (int) (mPaintTitle.descent() - mPaintTitle.ascent());
            int contentHeight = (int) (mPaintContent.descent() - mPaintContent.ascent());
            int height = Math.max(titleHeight, contentHeight);
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(height, size);
            } else {
                result = height;
            }
        }
        return result;
    }

    /**
     * Without an EXACTLY spec, the width is that of a fixed ten-character sample string in the
     * content paint, capped at the given size under AT_MOST.
     */
    private int measureWidth(int origin) {
        int mode = MeasureSpec.getMode(origin);
        int size = MeasureSpec.getSize(origin);
        int result = size;
        if (mode != MeasureSpec.EXACTLY) {
            Rect rect = new Rect();
            mPaintContent.getTextBounds("这里是十个汉字的宽度", 0, 10, rect);
            int width = rect.right - rect.left;
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(width, size);
            } else {
                result = width;
            }
        }
        return result;
    }

    public void setData(List<NoticeInfo> data) {
        this.userRecordInfo = data;
        // Moves the index back to 0 when the new list is shorter, so onDraw does not read past its
        // end.
        if (data != null && mIndex >= data.size()) {
            mIndex = 0;
        }
    }

    public void setInterval(int interval) {
        this.mInterval = interval;
    }

    public void setSpeed(int speed) {
        this.mSpeed = speed;
    }


    public void setTitleTextColor(int color) {
        mPaintTitle.setColor(color);
    }

    public void setContentTextColor(int color) {
        mPaintContent.setColor(color);
    }

    /**
     * Sizes are taken in sp and turned into pixels at once. The paint change shows on the next
     * frame but is not remeasured here.
     */
    public void setTitleTextSize(int titleTextSize) {
        this.mTitleTextSize = titleTextSize;
        mPaintTitle.setTextSize(sp2px(titleTextSize));
    }

    public void setContentTextSize(int contentTextSize) {
        this.mContentTextSize = contentTextSize;
        mPaintContent.setTextSize(sp2px(contentTextSize));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (userRecordInfo != null) {
            NoticeInfo noticeInfo = userRecordInfo.get(mIndex);
            // An empty title is replaced by "title" only to get bounds for positioning. When the
            // real title is empty, only the content is drawn.
            String titleText = TextUtils.isEmpty(noticeInfo.getTitle()) ? "title" : noticeInfo.getTitle();
            String contentText = noticeInfo.getContent();

            Rect rectTitle = new Rect();
            mPaintTitle.getTextBounds(titleText, 0, titleText.length(), rectTitle);
            Rect rectContent = new Rect();
            mPaintContent.getTextBounds(contentText, 0, contentText.length(), rectContent);
            // First frame: rectTitle.top is negative, so this puts the text's top edge on the
            // view's bottom edge. Example: height 60, top -30 gives mY 90.
            if (mY == 0 && !hasInit) {
                mY = getMeasuredHeight() - rectTitle.top;
                hasInit = true;
            }
            // The text's bottom has passed above the view, so the next notice starts again from
            // the bottom. mIndex may now equal the list size and is wrapped further down.
            if (mY <= 0 - rectTitle.bottom) {
                mY = getMeasuredHeight() - rectTitle.top;
                mIndex++;
                isPaused = false;
            }
            if (TextUtils.isEmpty(noticeInfo.getTitle())) {
                canvas.drawText(contentText, 0, contentText.length(), getTotalPaddingLeft(), mY, mPaintContent);
            } else {
                canvas.drawText(titleText, 0, titleText.length(), getTotalPaddingLeft(), mY, mPaintTitle);
                canvas.drawText(contentText, 0, contentText.length(), rectTitle.right - rectTitle.left + getTotalPaddingLeft(), mY, mPaintContent);
            }
            // The title is vertically centred once mY reaches height/2 - (top + bottom)/2.
            // Example: height 60, top -30, bottom 6 gives 30 - (-12) = 42, so the text spans 12 to
            // 48 around 30.
            if (!isPaused && mY <= getMeasuredHeight() / 2 - (rectTitle.top + rectTitle.bottom) / 2) {//暂停的时间可控
                isMove = false;
                isPaused = true;
                // A new Timer for each pause, cancelled after it fires. It calls postInvalidate
                // because it runs off the UI thread.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        isMove = true;
                        postInvalidate();
                        timer.cancel();
                    }
                }, mInterval);
            }
            // Still applied on the frame that starts a pause, so the text stops one step past the
            // centre point.
            mY -= mSpeed;
            if (mIndex == userRecordInfo.size()) {
                mIndex = 0;
            }
            // While paused no next frame is queued. The timer's postInvalidate restarts the loop.
            if (isMove) {
                postInvalidateDelayed(2);
            }
        }
    }

    public int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    public interface OnItemClickListener {
        void onClick(int position, String url);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
