/*
 * Formats amounts given in hundredths as currency text by dividing by 100, so 12345 becomes
 * "123.45" under the default pattern.
 */
package com.core.utils.num;

public class MoneyUtils {

    public static final String DEFAULT_PATTERN = "#0.00";

    public static String format(String money) {
        return format(money, DEFAULT_PATTERN);
    }

    public static String format(String money, String pattern) {
        return format(Double.valueOf(money), pattern);
    }


    public static String format(Double money) {
        return format(money, DEFAULT_PATTERN);
    }

    /**
     * Unlike format, this does not divide by 100: "123.456" becomes 123.46.
     */
    public static Double formatNum(String money) {
        return DoubleUtils.format(money, DEFAULT_PATTERN);
    }

    public static String format(Double money, String pattern) {
        return DoubleUtils.formatNum(money / 100, pattern);
    }

}
