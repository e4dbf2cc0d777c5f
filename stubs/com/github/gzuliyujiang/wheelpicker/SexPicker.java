/*
 * Small working replacement of the AndroidPicker (wheelpicker) library for this build: not the
 * library's code, only the members the app calls, written from its callers. The choices are shown
 * in a plain single-choice AlertDialog instead of a wheel.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.SexEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Gender picker: 男, 女 and, when secrecy is included, 保密. Tapping an option closes the dialog
 * and hands that option (a SexEntity) to the listener.
 */
public class SexPicker {

    private final Activity activity;
    private boolean includeSecrecy;
    private Object defaultValue;
    private OnOptionPickedListener listener;

    public SexPicker(Activity activity) {
        this.activity = activity;
    }

    public void setIncludeSecrecy(boolean includeSecrecy) {
        this.includeSecrecy = includeSecrecy;
    }

    /**
     * Preselects the option with this name; a SexEntity is matched by its name. An unknown value
     * preselects nothing.
     */
    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        this.listener = listener;
    }

    private List<SexEntity> getOptions() {
        List<SexEntity> options = new ArrayList<>();
        options.add(new SexEntity("男"));
        options.add(new SexEntity("女"));
        if (includeSecrecy) {
            options.add(new SexEntity("保密"));
        }
        return options;
    }

    public void show() {
        final List<SexEntity> options = getOptions();
        String defaultName = defaultValue instanceof SexEntity
                ? ((SexEntity) defaultValue).getName() : String.valueOf(defaultValue);
        String[] names = new String[options.size()];
        int checked = -1;
        for (int i = 0; i < options.size(); i++) {
            names[i] = options.get(i).getName();
            if (names[i].equals(defaultName)) {
                checked = i;
            }
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        if (listener != null) {
                            listener.onOptionPicked(which, options.get(which));
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
    }
}
