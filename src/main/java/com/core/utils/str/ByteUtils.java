/*
 * Parses strings of fixed-width digit groups in a chosen radix into bytes, logging each group
 * through Android's Log.
 */
package com.core.utils.str;

import android.text.TextUtils;
import android.util.Log;

public class ByteUtils {

    private static final String TAG = "ByteUtils";

    public static final int BIN = 2;
    public static final int OCT = 8;
    public static final int DEC = 10;
    public static final int HEX = 16;

    /**
     * 获取对应进制的Byte
     *
     * @param str
     * @param scale
     * @return
     */
    public static Byte toByte(String str, int scale) {
        Log.d(TAG, "toByte: str = " + str);
        // byteValue keeps only the low 8 bits, so "FF" in radix 16 gives -1 and "100" gives 0;
        // text invalid for the radix throws NumberFormatException.
        return Integer.valueOf(str, scale).byteValue();
    }

    public static Byte toDecByte(String str) {
        return toByte(str, DEC);
    }

    public static Byte toHexByte(String str) {
        return toByte(str, HEX);
    }

    public static Byte toOctByte(String str) {
        return toByte(str, OCT);
    }

    public static Byte toBinByte(String str) {
        return toByte(str, BIN);
    }

    /**
     * 获取对应进制的byte数组
     *
     * @param str
     * @param scale      进制
     * @param bytesWidth 每字节在字符串中所占的位数
     * @return
     */
    public static byte[] toBytes(String str, int scale, int bytesWidth) {
        // Null or empty input gives an empty array instead of throwing.
        if (TextUtils.isEmpty(str)) {
            return new byte[0];
        }
        // A width of zero would divide by zero and a negative one would give a negative array
        // size, so both fall back to one character per byte.
        if (bytesWidth <= 0) {
            bytesWidth = 1;
        }
        // Integer division drops leftover characters: "ABC" with width 2 in radix 16 gives one
        // byte from "AB" and ignores "C".
        int length = str.length() / bytesWidth;
        byte[] bytes = new byte[length];        //得到字节数组
        for (int i = 0; i < length; i++) {
            int start = i * bytesWidth;
            bytes[i] = toByte(str.substring(start, start + bytesWidth), scale);
        }
        return bytes;
    }

    public static byte[] toDecBytes(String str, int bytesWidth) {
        return toBytes(str, DEC, bytesWidth);
    }

    public static byte[] toHexBytes(String str, int bytesWidth) {
        return toBytes(str, HEX, bytesWidth);
    }

    public static byte[] toOctBytes(String str, int bytesWidth) {
        return toBytes(str, OCT, bytesWidth);
    }

    public static byte[] toBinBytes(String str, int bytesWidth) {
        return toBytes(str, BIN, bytesWidth);
    }

}
