/*
 * Shows a message dialog whose confirm button counts down and confirms by itself when the timer
 * stops. Callers set the title, content, button text and time through the chained setters, then
 * call show(listener). A tap on confirm and the timer's stop callback both dismiss the dialog and
 * call onConfirm.
 */
package com.core.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.core.R;
import com.core.helper.timer.CountTimer;
import com.core.helper.timer.MTimer;

/**
 *
 *
 * 功能说明: 倒计时弹窗，倒计时结束后自动确认
 */
public class CountDownDialog extends MDialog {

    private static final String TAG = "CountDownDialog";

    private final int DEFAULT_TIME = 30;
    private int time = DEFAULT_TIME; //默认时间
    //控件声明
    private TextView tvTitle;
    /**
     * The view fields have no initializers because getView fills them while the superclass
     * constructor runs, and an initializer would run afterwards and reset them to null.
     */
    private TextView tvContent;
    private TextView tvConfirm;
    private String confirmText;
    //计时器声明
    private CountTimer timer = new CountTimer();

    public CountDownDialog(Context context) {
        super(context);
    }

    //重写getView()方法，返回当前弹窗的布局
    @Override
    protected View getView() {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_count_down, null);
        this.tvTitle = contentView.findViewById(R.id.tvTitle);
        this.tvContent = contentView.findViewById(R.id.tvContent);
        this.tvConfirm = contentView.findViewById(R.id.tvConfirm);
        return contentView;
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public CountDownDialog setTitle(String title) {
        // An empty or null title leaves the title view untouched, so it keeps the text and
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            this.tvTitle.setText(title);
            this.tvTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 设置显示文字
     *
     * @param content
     */
    public CountDownDialog setContent(String content) {
        // Unlike setTitle, this applies empty or null content as it is.
        this.tvContent.setText(content);
        return this;
    }

    /**
     * 设置确认按键名字
     *
     * @param confirmText
     */
    public CountDownDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    /**
     * 设置时间
     *
     * @param time
     */
    public CountDownDialog setTime(int time) {
        // The value is only stored here, and show reads it when it starts the timer, so this must
        // be called before show; the default is DEFAULT_TIME, 30.
        this.time = time;
        return this;
    }

    /**
     * 显示弹窗
     *
     * @param listener
     */
    public void show(CountDownDialogListener listener) {
        // Back and outside taps cannot close it, so only the confirm tap or the timer ends it.
        setCancelable(false);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then stops the timer so no later tick rewrites the button, then
                // reports the confirm.
                dismiss();
                timer.stop();
                listener.onConfirm();
            }
        });
        timer.setCount(this.time);
        timer.setCountTimerCallback(new CountTimer.CountTimerCallback() {
            @Override
            public void onCounting(int count) {
                // Only this callback writes the button text, so confirmText must be set before
                // show; with confirmText "OK" and count 5 the button reads "OK(5S)".
                tvConfirm.setText(String.format(confirmText + "(%dS)", count));
            }
        });
        timer.setTimerStopCallback(new MTimer.TimerStopCallback() {
            @Override
            public void onStop() {
                dismiss();
                listener.onConfirm();
            }
        });
        timer.startCountdown();
        show();
    }

    /**
     * 弹窗监听事件
     */
    public interface CountDownDialogListener {
        void onConfirm();
    }
}
