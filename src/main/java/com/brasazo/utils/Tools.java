/*
 * Masks a phone number as its first three characters plus eight asterisks; null or empty input
 * gives an empty string.
 */
package com.brasazo.utils;

import android.text.TextUtils;

public class Tools {

    public static String hidePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        return phone.substring(0, 3) + "********";
    }

}
