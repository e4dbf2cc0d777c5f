/*
 * Small working replacement of the AndroidPicker (wheelpicker) library for this build: not the
 * library's code, only the members the app calls, written from its callers. The date is picked in
 * a plain DatePickerDialog instead of wheels.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;

import java.util.Calendar;

/**
 * Birthday picker: any date up to today. Confirming closes the dialog and hands year, month
 * (1..12) and day to the listener.
 */
public class BirthdayPicker {

    private final Activity activity;
    private int year;
    private int month;
    private int day;
    private OnDatePickedListener listener;

    public BirthdayPicker(Activity activity) {
        this.activity = activity;
        Calendar today = Calendar.getInstance();
        setDefaultValue(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * @param month 1..12
     */
    public void setDefaultValue(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                if (listener != null) {
                    // DatePicker months are zero-based; the listener gets 1..12.
                    listener.onDatePicked(y, m + 1, d);
                }
            }
        }, year, month - 1, day);
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }
}
