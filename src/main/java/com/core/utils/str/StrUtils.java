package com.core.utils.str;

public class StrUtils {

    /**
     * 把数字转换成十六进制字符串
     * 例：1 to 01
     * @param num
     * @param scale
     * @return
     */
    public static String toHex(int num, int scale) {
        // Output is lowercase, so (10, 2) gives "0a". Longer output is never cut, so (0x123, 2)
        // gives "123". Negative numbers give eight digits of two's complement.
        String hex = Integer.toHexString(num);
        StringBuilder stringBuilder = new StringBuilder(hex);
        for (int i = 0; i < scale - hex.length(); i++) {
            stringBuilder.insert(0, "0");
        }
        return stringBuilder.toString();
    }

    /**
     * 把数字转换成十六进制字符串
     * 例：1 to 01
     * @param num
     * @return
     */
    public static String toHex(int num) {
        return toHex(num, 2);
    }

}
