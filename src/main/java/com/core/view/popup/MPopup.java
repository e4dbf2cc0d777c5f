/*
 * Wraps a PopupWindow whose content comes from the subclass's getView. The window is built once in
 * the constructor with wrap-content size and with focus, touch and outside touch enabled. The show
 * methods do nothing while the popup is already showing, and dismiss only acts while it is, so
 * repeated calls never show it twice.
 */
package com.core.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * @Decription basic class for PopupWindow; the customized PopupWindow should
 * implement
 */
public abstract class MPopup {
    private Context context;
    private LayoutInflater layoutInflater;
    private PopupWindow popupWindow;

    public MPopup(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // getView() runs here, inside the base constructor and before any subclass constructor
        // body, so it cannot rely on fields the subclass assigns there.
        initPopupWindow();
    }


    private void initPopupWindow() {
        popupWindow = new PopupWindow(getView(),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // the popup dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Lets the popup resize when the soft keyboard opens while it has focus.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        // Casts the context, so the popup must be created with an Activity to use this.
        return (Activity) getContext();
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }


    public void setWidth(int width) {
        popupWindow.setWidth(width);
    }

    public void setHeight(int height) {
        popupWindow.setHeight(height);
    }

    public void showAtLocation(int gravity, int x, int y) {
        showAtLocation(popupWindow.getContentView(), gravity, x, y);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
    }

    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null && isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(listener);
        }
    }


    /**
     * Called exactly once, from the constructor, to supply the popup's content view.
     */
    protected abstract View getView();
}
