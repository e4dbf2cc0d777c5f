/*
 * Exact decimal arithmetic and rescaling on BigDecimal, with overloads that take either String or
 * Double input. Each Double overload turns its value into text with Double.toString and delegates
 * to the String overload, so 0.1 becomes exactly 0.1 rather than its binary expansion. The scaled
 * multiply overloads compute the exact product first and round it only once, through scaleNum.
 * Text that is not a valid decimal throws NumberFormatException, and a null Double throws
 * NullPointerException when unboxed.
 */
package com.core.utils.num;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtils {

    private static final String TAG = "BigDecimalUtils";

    public static BigDecimal scaleNum(String num, int newScale, RoundingMode roundingMode) {
        // setScale rounds to newScale decimal places with the given mode: "2.345" at scale 2 with
        // HALF_UP gives 2.35, and UNNECESSARY throws ArithmeticException when digits would be
        // lost.
        BigDecimal bigDecimal = new BigDecimal(num);
        return bigDecimal.setScale(newScale, roundingMode);
    }

    public static BigDecimal scaleNum(Double num, int newScale, RoundingMode roundingMode) {
        return scaleNum(Double.toString(num), newScale, roundingMode);
    }

    public static BigDecimal scaleNum(String num, int newScale, int roundingMode) {
        BigDecimal bigDecimal = new BigDecimal(num);
        // Takes the legacy BigDecimal.ROUND_* int constants; a value outside them throws
        // IllegalArgumentException.
        return bigDecimal.setScale(newScale, roundingMode);
    }

    public static BigDecimal scaleNum(Double num, int newScale, int roundingMode) {
        return scaleNum(Double.toString(num), newScale, roundingMode);
    }

    /**
     * 加法运算
     *
     * @param From
     * @param to
     * @return
     */
    public static BigDecimal addOperation(String From, String to) {
        BigDecimal fromNum = new BigDecimal(From);
        BigDecimal toNum = new BigDecimal(to);
        // The sum is exact and its scale is the larger of the two input scales, so "1.10" plus "2"
        // gives 3.10.
        return fromNum.add(toNum);
    }

    public static BigDecimal addOperation(Double from, Double to) {
        return addOperation(Double.toString(from), Double.toString(to));
    }

    /**
     * 减法运算
     *
     * @param From
     * @param to
     * @return
     */
    public static BigDecimal minusOperation(String From, String to) {
        BigDecimal fromNum = new BigDecimal(From);
        BigDecimal toNum = new BigDecimal(to);
        // Exact difference with the larger input scale: "5" minus "0.25" gives 4.75.
        return fromNum.subtract(toNum);
    }

    public static BigDecimal minusOperation(Double from, Double to) {
        return minusOperation(Double.toString(from), Double.toString(to));
    }

    /**
     * 乘法运算
     *
     * @param From
     * @param to
     * @return
     */
    public static BigDecimal multiOperation(String From, String to) {
        BigDecimal fromNum = new BigDecimal(From);
        BigDecimal toNum = new BigDecimal(to);
        // The product's scale is the sum of the input scales, so "1.5" times "1.5" gives 2.25 with
        // scale 2.
        return fromNum.multiply(toNum);
    }

    public static BigDecimal multiOperation(Double from, Double to) {
        return multiOperation(Double.toString(from), Double.toString(to));
    }

    /**
     * 乘法运算
     *
     * @param From
     * @param to
     * @return
     */
    public static BigDecimal multiOperation(String From, String to, int newScale, RoundingMode roundingMode) {
        BigDecimal bigDecimal = multiOperation(From, to);
        // Rounds the exact product once: 1.5 times 1.5 is 2.25, which at scale 1 with HALF_UP
        // becomes 2.3.
        return scaleNum(bigDecimal.toString(), newScale, roundingMode);
    }

    public static BigDecimal multiOperation(Double from, Double to, int newScale, RoundingMode roundingMode) {
        BigDecimal bigDecimal = multiOperation(from, to);
        return scaleNum(bigDecimal.toString(), newScale, roundingMode);
    }

    /**
     * 乘法运算
     *
     * @param From
     * @param to
     * @return
     */
    public static BigDecimal multiOperation(String From, String to, int newScale, int roundingMode) {
        BigDecimal bigDecimal = multiOperation(From, to);
        // Same as the RoundingMode version, with the mode given as a legacy int constant.
        return scaleNum(bigDecimal.toString(), newScale, roundingMode);
    }

    public static BigDecimal multiOperation(Double from, Double to, int newScale, int roundingMode) {
        BigDecimal bigDecimal = multiOperation(from, to);
        return scaleNum(bigDecimal.toString(), newScale, roundingMode);
    }

    /**
     * 除法运算
     *
     * @param dividend
     * @param divisor
     * @return
     */
    public static BigDecimal divisionOperation(String dividend, String divisor, int newScale, RoundingMode roundingMode) {
        BigDecimal dividendBigDecimal = new BigDecimal(dividend);
        BigDecimal divisorBigDecimal = new BigDecimal(divisor);
        // A zero divisor throws ArithmeticException. newScale is the scale of the result, so 1
        // divided by 3 at scale 4 gives 0.3333.
        return dividendBigDecimal.divide(divisorBigDecimal, newScale, roundingMode);
    }

    public static BigDecimal divisionOperation(Double dividend, Double divisor, int newScale, RoundingMode roundingMode) {
        return divisionOperation(Double.toString(dividend), Double.toString(divisor), newScale, roundingMode);
    }

    /**
     * 除法运算
     *
     * @param dividend
     * @param divisor
     * @return
     */
    public static BigDecimal divisionOperation(String dividend, String divisor, int newScale, int roundingMode) {
        BigDecimal dividendBigDecimal = new BigDecimal(dividend);
        BigDecimal divisorBigDecimal = new BigDecimal(divisor);
        // Same contract as the RoundingMode variant; the int mode must be one of the ROUND_*
        // constants.
        return dividendBigDecimal.divide(divisorBigDecimal, newScale, roundingMode);
    }

    public static BigDecimal divisionOperation(Double dividend, Double divisor, int newScale, int roundingMode) {
        return divisionOperation(Double.toString(dividend), Double.toString(divisor), newScale, roundingMode);
    }

}
