/*
 * Sets the status bar colour of one activity and picks the icon mode to go with it, delegating to
 * the static methods of StatusBarUtils. setColorInt applies colour and mode only from Android M
 * on. MODE_AUTO, and any value other than light or dark, chooses the mode by the colour's
 * luminance.
 */
package com.core.helper;

import android.app.Activity;
import android.os.Build;

import androidx.core.graphics.ColorUtils;

import com.core.utils.StatusBarUtils;

@SuppressWarnings("ALL")
public class StatusBarHelper extends StatusBarUtils {
    private Activity activity;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setColor(getActivity(), color);
        }
    }

    /**
     * Distinct codes compared only in setColorInt.
     */
    public static final int MODE_LIGHT = 0x111;
    public static final int MODE_DARK = 0x222;
    public static final int MODE_AUTO = 0x333;

    public void setColorInt(int color, int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setColor(color);
            switch (mode) {
                case MODE_LIGHT: {
                    setLightMode();
                }
                break;
                case MODE_DARK: {
                    setDarkMode();
                }
                break;
                default: {
                    setAutoMode(color);
                }
                break;
            }
        }
    }

    public void setColorInt(int color) {
        setColorInt(color, MODE_AUTO);
    }

    public void setColorRes(int colorId, int mode) {
        // Resolves the resource to a colour int before setColorInt.
        setColorInt(getActivity().getResources().getColor(colorId), mode);
    }

    public void setColorRes(int colorId) {
        setColorRes(colorId, MODE_AUTO);
    }

    public void setAutoMode(int color) {
        // Luminance runs from 0 to 1: white gives 1.0 and takes setLightMode, black gives 0 and
        // takes setDarkMode. Called directly, this method and the two mode setters skip the M
        // check that setColorInt applies.
        if (ColorUtils.calculateLuminance(color) >= .5) {
            setLightMode();
        } else {
            setDarkMode();
        }
    }

    public void setDarkMode() {
        StatusBarUtils.setDarkMode(getActivity());
    }

    public void setLightMode() {
        StatusBarUtils.setLightMode(getActivity());
    }
}
