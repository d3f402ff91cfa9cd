/*
 * Converts between int, long and numeric strings without throwing.
 */
package com.talnetro.utilsmanager;

/**
 * 数字转换，字符串无法解析时返回 0
 */
public class NumberUtils {

    public static long formatIntToLong(int value) {
        return value;
    }

    public static int formatLongToInt(long value) {
        // A plain narrowing cast, so values outside int range wrap; for example, 2147483648L gives
        // -2147483648.
        return (int) value;
    }

    public static int formatStringToInt(String value) {
        try {
            // The trim allows surrounding spaces. Null, empty, decimal or overflowing text all
            // land in the catch.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long formatStringToLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0L;
        }
    }
}
