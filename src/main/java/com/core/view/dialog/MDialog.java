/*
 * Wraps an AlertDialog whose content view comes from the subclass's getView, and adds guarded show
 * and dismiss plus helpers for window gravity, full screen, overlay type and text shadow. getView
 * is called from the constructor, so subclasses bind their view fields there. show and dismiss
 * treat the context as an Activity and skip their work while it is finishing.
 */
package com.core.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 *
 *
 * 功能说明: 自定义Dialog继承类
 */
public abstract class MDialog {

    private static final String TAG = "MDialog";

    private AlertDialog dialog;
    /**
     * Must be an Activity, because getActivity casts it, so show and dismiss fail with any other
     * context.
     */
    private Context context;

    //重写getView()方法，子类改写成需要布局
    protected abstract View getView();

    public MDialog(Context context) {
        this.context = context;
        // getView runs here, before the subclass constructor body and field initializers, so it
        // must not rely on subclass fields set by an initializer or a constructor.
        dialog = new AlertDialog.Builder(context).setView(getView()).create();
        // A transparent window background, so only the inflated layout shows. The themed
        // constructor leaves this to the theme.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public MDialog(Context context, int themeResId) {
        this.context = context;
        dialog = new AlertDialog.Builder(context, themeResId).setView(getView()).create();
    }

    protected Context getContext() {
        return context;
    }

    //获取当前上下文activity
    protected Activity getActivity() {
        return (Activity) getContext();
    }

    //获取LayoutInflater
    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    //根据布局id填充View
    protected View getInflateView(int id) {
        return getLayoutInflater().inflate(id, null);
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    //显示弹窗
    public void show() {
        // Does nothing if the dialog is already showing or the activity is finishing, so repeated
        // calls show it once.
        if (!isShowing() && !getActivity().isFinishing()) {
            dialog.show();
        }
    }

    //显示弹窗，监听OnShowListener接口
    public void show(DialogInterface.OnShowListener listener) {
        // With a null listener nothing is set and the dialog is not shown.
        if (dialog != null && listener != null) {
            dialog.setOnShowListener(listener);
            show();
        }
    }

    //设置弹窗位置
    public void setGravity(int gravity) {
        dialog.getWindow().setGravity(gravity);
    }

    //设置OnDismiss监听事件
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    //设置OnCancel监听事件
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        dialog.setOnCancelListener(listener);
    }

    //设置OnShow监听事件
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        dialog.setOnShowListener(listener);
    }

    //关闭弹窗
    public void dismiss() {
        // Skipped when the dialog is not showing or the activity is finishing.
        if (isShowing() && !getActivity().isFinishing()) {
            dialog.dismiss();
        }
    }

    //判断弹窗是否正在显示
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    //设置弹窗是否可取消
    public void setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
    }

    //隐藏导航栏
    protected void setNavigationHide() {
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    //按屏幕真实尺寸重新设置弹窗布局
    protected void resetFullScreen() {
        // Calls getView again, which inflates a new layout and, in the subclasses here, rebinds
        // their view fields to it. The new view takes the real screen size, including system bars,
        // as its minimum width and height and replaces the dialog content.
        View view = getView();
        DisplayMetrics dm = new DisplayMetrics();
        dialog.getWindow().getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        view.setMinimumWidth(screenWidth);
        view.setMinimumHeight(screenHeight);
        dialog.setView(view);
    }

    //设置全屏显示
    protected void setFullScreen() {
        // NOT_FOCUSABLE is set before the system UI flags are applied and cleared afterwards, so
        // the window ends up focusable again with the bars hidden in sticky immersive mode.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    //设置为悬浮窗类型
    protected void setFloatWindow() {
        // TYPE_APPLICATION_OVERLAY is required for apps from Android O on, where TYPE_SYSTEM_ALERT
        // is deprecated; either type needs the overlay permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
    }

    //设置文字颜色和阴影
    protected void setShadowLayer(TextView textView, int textColor, int shadowColor) {
        textView.setTextColor(textColor);
        // A radius of 22 with zero offset draws the shadow evenly around the glyphs as a glow.
        textView.setShadowLayer(22, 0, 0, shadowColor);
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
