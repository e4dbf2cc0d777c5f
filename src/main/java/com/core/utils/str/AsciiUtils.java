/*
 * Converts strings made of fixed-width numeric groups into characters, parsing each group in a
 * given radix.
 */
package com.core.utils.str;

public class AsciiUtils extends ByteUtils {

    private static final String TAG = "AsciiUtils";

    /**
     * 字符串转ASCII码
     *
     * @param str
     * @param key
     * @param scale key取值所占的位数
     * @return
     */
    public static String toDec(char[] str, int key, int scale) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length; i += key) {
        }
        return builder.toString();
    }

    public static String toDec(String str, int key, int scale) {
        return toDec(str.toCharArray(), key, scale);
    }


    /**
     * 按进制把数字字符串转成字符
     *
     * @param str
     * @param scale str的进制
     * @return
     */
    public static char toChar(String str, int scale) {
        // The parsed int is cast to char, keeping only its low 16 bits; "41" in radix 16 gives
        // 'A'.
        return (char) Integer.parseInt(str, scale);
    }

    public static String toString(String str, int scale) {
        char c = toChar(str, scale);
        return String.valueOf(c);
    }

    public static String toString(char[] str, int key, int scale) {
        StringBuilder asciiStrBuilder = new StringBuilder();
        // Splits str into groups of key characters: "4142" with key 2 and scale 16 yields "41" and
        // "42", producing "AB". The length must be a multiple of key, or the last group reads past
        // the end and throws ArrayIndexOutOfBoundsException; for non-empty input a key of 0 or
        // less gives an empty group, which Integer.parseInt rejects with NumberFormatException.
        for (int i = 0; i < str.length; i += key) {
            // 每次截取key个字符
            String node = getAscii(str, i, i + key);
            asciiStrBuilder.append(toChar(node, scale));
        }
        return asciiStrBuilder.toString();
    }

    public static String toString(String str, int key, int scale) {
        return toString(str.toCharArray(), key, scale);
    }

    /**
     * 获取字符串中某一段的字符
     *
     * @param str
     * @param start
     * @param end
     * @return
     */
    public static String getAscii(char[] str, int start, int end) {
        StringBuilder ascii = new StringBuilder();
        // Copies the half-open range from start up to but not including end.
        for (int i = start; i < end; i++) {
            ascii.append(str[i]);
        }
        return ascii.toString();
    }

}
