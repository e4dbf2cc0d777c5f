/*
 * Double-returning wrappers over the inherited BigDecimal operations, plus DecimalFormat-based
 * formatting and a digit-extraction helper. Each arithmetic method computes in BigDecimal and
 * converts back with doubleValue, so the exact decimal result is rounded again to the nearest
 * double. The format methods render through a DecimalFormat pattern and parse the text back into a
 * Double. The modulus methods work purely in double arithmetic.
 */
package com.core.utils.num;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DoubleUtils extends BigDecimalUtils {

    private static final String TAG = "DoubleUtils";

    /**
     * Legacy constant for half-down rounding, where ties go toward zero: 2.345 at two places
     * becomes 2.34.
     */
    public static final int DEFAULT_ROUNDING_MODE = BigDecimal.ROUND_HALF_DOWN;
    /**
     * Passed as the mod argument by both modulus methods.
     */
    private static final int MODULUS_SCALE = 10;

    /**
     * 格式化数字
     *
     * @param num     数字
     * @param pattern 格式化规则 例用:"0,000.0"
     * @return
     */
    public static String formatNum(Object num, String pattern) {
        // DecimalFormat uses the default locale's symbols and HALF_EVEN rounding, and
        // format(Object) throws IllegalArgumentException when num is not a Number.
        DecimalFormat format = new DecimalFormat(pattern);
        return format.format(num);
    }

    public static String formatNum(Double num, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        return format.format(num);
    }

    public static String formatNum(String num, String pattern) {
        return formatNum(Double.valueOf(num), pattern);
    }

    public static Double format(Double num, String pattern) {
        // The formatted text is parsed back with Double.valueOf, so a grouping pattern such as
        // "0,000.0" yields "1,234.5" and throws NumberFormatException; a locale whose decimal
        // separator is a comma fails the same way.
        return Double.valueOf(formatNum(num, pattern));
    }

    public static Double format(String num, String pattern) {
        return Double.valueOf(formatNum(num, pattern));
    }

    public static Double scale(String num, int newScale, RoundingMode roundingMode) {
        // Rounds in BigDecimal, then converts: "2.345" at scale 2 with HALF_UP gives 2.35 as a
        // double.
        return scaleNum(num, newScale, roundingMode).doubleValue();
    }

    public static Double scale(Double num, int newScale, RoundingMode roundingMode) {
        return scaleNum(num, newScale, roundingMode).doubleValue();
    }

    public static Double scale(String num, int newScale, int roundingMode) {
        return scaleNum(num, newScale, roundingMode).doubleValue();
    }

    public static Double scale(Double num, int newScale, int roundingMode) {
        return scaleNum(num, newScale, roundingMode).doubleValue();
    }

    /**
     * 加法运算
     *
     * @param From
     * @param to
     * @return
     */
    public static Double add(String From, String to) {
        return addOperation(From, to).doubleValue();
    }

    public static Double add(Double from, Double to) {
        return addOperation(from, to).doubleValue();
    }

    /**
     * 减法运算
     *
     * @param From
     * @param to
     * @return
     */
    public static Double minus(String From, String to) {
        return minusOperation(From, to).doubleValue();
    }

    public static Double minus(Double from, Double to) {
        return minusOperation(from, to).doubleValue();
    }

    /**
     * 乘法运算
     *
     * @param From
     * @param to
     * @return
     */
    public static Double multi(String From, String to) {
        return multiOperation(From, to).doubleValue();
    }

    public static Double multi(Double from, Double to) {
        return multiOperation(from, to).doubleValue();
    }

    /**
     * 乘法运算
     *
     * @param From
     * @param to
     * @return
     */
    public static Double multi(String From, String to, int newScale, RoundingMode roundingMode) {
        return multiOperation(From, to, newScale, roundingMode).doubleValue();
    }

    public static Double multi(Double from, Double to, int newScale, RoundingMode roundingMode) {
        return multiOperation(from, to, newScale, roundingMode).doubleValue();
    }

    public static Double multi(String From, String to, int newScale, int roundingMode) {
        return multiOperation(From, to, newScale, roundingMode).doubleValue();
    }

    public static Double multi(Double from, Double to, int newScale, int roundingMode) {
        return multiOperation(from, to, newScale, roundingMode).doubleValue();
    }

    /**
     * 除法运算
     *
     * @param dividend
     * @param divisor
     * @return
     */
    public static Double division(String dividend, String divisor, int newScale, RoundingMode roundingMode) {
        return divisionOperation(dividend, divisor, newScale, roundingMode).doubleValue();
    }

    public static Double division(Double dividend, Double divisor, int newScale, RoundingMode roundingMode) {
        return divisionOperation(dividend, divisor, newScale, roundingMode).doubleValue();
    }

    /**
     * 除法运算
     *
     * @param dividend
     * @param divisor
     * @return
     */
    public static Double division(String dividend, String divisor, int newScale, int roundingMode) {
        return divisionOperation(dividend, divisor, newScale, roundingMode).doubleValue();
    }

    public static Double division(Double dividend, Double divisor, int newScale, int roundingMode) {
        return divisionOperation(dividend, divisor, newScale, roundingMode).doubleValue();
    }

    /**
     * 取模
     *
     * @param from 被模数
     * @param to   模
     * @param mod  进制
     * @return
     */
    public static Double modulusOperation(Double from, Double to, int mod) {
        // Scales from by to, drops the fraction, keeps the remainder modulo mod, then divides by
        // to again: from 3.75, to 10, mod 10 gives floor(37.5) = 37, 37 % 10 = 7, and 7 / 10 =
        // 0.7. Java's % keeps the dividend's sign, so -3.75 gives -38 % 10 = -8 and -0.8; a to of
        // 0 gives NaN.
        return Math.floor(from * to) % mod / to;
    }

    /**
     * 取模 默认取
     *
     * @param from 被模数
     * @param to   模
     * @return
     */
    public static Double modulus(Double from, Double to) {
        // Fixes mod at 10, so the result is the single decimal digit at the position selected by
        // to, scaled back down by to.
        return modulusOperation(from, to, MODULUS_SCALE);
    }

    /**
     * 取模
     *
     * @param from 被模数
     * @param to   模
     * @param mod  进制
     * @return
     */
    public static Double modulusOperation(String from, String to, int mod) {
        // Both strings are parsed with Double.valueOf, which throws NumberFormatException on
        // invalid text.
        return modulusOperation(Double.valueOf(from), Double.valueOf(to), mod);
    }

    /**
     * 取模 默认取
     *
     * @param from 被模数
     * @param to   模
     * @return
     */
    public static Double modulus(String from, String to) {
        return modulusOperation(from, to, MODULUS_SCALE);
    }
}
