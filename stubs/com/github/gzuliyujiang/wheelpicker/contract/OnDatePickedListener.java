/*
 * Small working replacement of the AndroidPicker (wheelpicker) library for this build: not the
 * library's code, only the members the app calls, written from its callers.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Told which date was picked.
 */
public interface OnDatePickedListener {

    /**
     * @param month 1..12, not Calendar's zero-based month
     */
    void onDatePicked(int year, int month, int day);
}
