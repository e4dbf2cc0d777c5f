/*
 * Base for the app's activities. On creation it logs the step, hides the soft keyboard and locks
 * portrait orientation. It also adds helpers for window flags, system UI, orientation callbacks,
 * fragment switching and secondary-display presentations. Subclasses supply initView and initData
 * from IController and run them through init, which onCreate here does not call. Every lifecycle
 * override calls super first and then logs the runtime class name under one tag, so the log shows
 * which concrete activity passed each step. The only state kept is the fragment most recently
 * shown by loadFragment.
 */
package com.core.base;

import android.app.Activity;
import android.app.Presentation;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.core.helper.StatusBarHelper;
import com.core.utils.base.ActivityUtils;

@SuppressWarnings("ALL")
public abstract class BaseActivity extends AppCompatActivity implements IController {
    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Fragment currently shown by loadFragment. It stays null until the first call, and it is what
     * the next switch hides.
     */
    private Fragment lastFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, getActivityName() + " -> onCreate");

        // Every subclass starts with the keyboard hidden and portrait orientation. A subclass that
        // wants otherwise calls setKeyboardVisible or setLandScape after super.onCreate.
        setKeyboardHidden();
        setPortrait();
    }

    protected Context getContext() {
        return BaseActivity.this;
    }

    protected Activity getActivity() {
        return (Activity) getContext();
    }

    /**
     * Runs initView before initData. An exception from initView skips initData, and any exception
     * is only printed, so the caller never sees it.
     */
    protected void init() {
        try {
            initView();
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new helper on each call; nothing is cached.
     */
    protected ActivityUtils getUtils() {
        return new ActivityUtils(getContext());
    }

    /**
     * Uses the runtime class, so a subclass logs its own name rather than BaseActivity.
     */
    protected String getActivityName() {
        return getContext().getClass().getSimpleName();
    }

    protected StatusBarHelper getStatusBarHelper() {
        return new StatusBarHelper(BaseActivity.this);
    }

    /**
     * The platform throws if requestWindowFeature runs after content has been added, so call this
     * and setFullScreen before setContentView.
     */
    protected void setNoTitleBar() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected void setFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void addFullScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void clearFullScreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void setKeyboardHidden() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    protected void setKeyboardVisible() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Assigns systemUiVisibility outright, dropping any flags set earlier. The immersive flag
     * keeps the bar hidden through ordinary touches, which setNavigationHide's single flag does
     * not.
     */
    protected void setNavigationAllwaysHide() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().setAttributes(params);
    }

    protected void setNavigationHide() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().setAttributes(params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            /**
             * 竖屏
             */
            case Configuration.ORIENTATION_PORTRAIT: {
                onPortrait(newConfig);
            }
            break;
            /**
             * 横屏
             */
            case Configuration.ORIENTATION_LANDSCAPE: {
                onLandscape(newConfig);
            }
            break;
        }
    }

    protected void onPortrait(Configuration newConfig) {
    }

    protected void onLandscape(Configuration newConfig) {
    }

    protected void setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    protected void setLandScape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Shows one fragment at a time inside containerId, all in one committed transaction. The
     * previous fragment is hidden, not removed, so its state and views survive. The target is
     * shown if it is already added, or added otherwise. Passing the fragment already shown does
     * nothing.
     */
    protected void loadFragment(int containerId, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment != lastFragment) {
            if (lastFragment != null) {
                transaction.hide(lastFragment);
            }
            if (fragment.isAdded()) {
                if (fragment != null) {
                    transaction.show(fragment).commit();
                }
            } else {
                if (fragment != null) {
                    transaction.add(containerId, fragment).commit();
                }
            }
            // Recorded after the commit so the next call knows what to hide.
            lastFragment = fragment;
        }
    }

    protected void setTranslucent() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    protected void setTransparent() {
        getWindow().setFormat(PixelFormat.TRANSPARENT);
    }

    protected void screenOn() {
    }

    protected void screenOff() {
    }

    protected String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    protected Display[] getDisplays() {
        return ((DisplayManager) getSystemService(DISPLAY_SERVICE)).getDisplays();
    }

    /**
     * Both window types need the overlay permission, and the overlay type replaces the system
     * alert type from Android O on. The caller builds the presentation for a display, for example
     * one from getDisplays.
     */
    protected void showPresentation(Presentation presentation) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            presentation.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        else
            presentation.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        presentation.setCancelable(true);
        presentation.show();
    }

    /**
     * 以下内容为Activity生命周期的方法
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, getActivityName() + " -> onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, getActivityName() + " -> onResume");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, getActivityName() + " -> onRestart");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, getActivityName() + " -> onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, getActivityName() + " -> onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, getActivityName() + " -> onDestroy");
    }
}
