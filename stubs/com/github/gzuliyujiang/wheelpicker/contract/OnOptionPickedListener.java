/*
 * Small working replacement of the AndroidPicker (wheelpicker) library for this build: not the
 * library's code, only the members the app calls, written from its callers.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Told which option was picked.
 */
public interface OnOptionPickedListener {

    /**
     * @param position index of the picked option in the list shown
     * @param item     the picked option (a SexEntity for SexPicker)
     */
    void onOptionPicked(int position, Object item);
}
