/* Stand-in for Tencent's JCE HexUtil (com.qq.taf.jce), not served by any registry. */
package com.qq.taf.jce;

public final class HexUtil {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    /** Upper-case hex of the bytes, two digits each. */
    public static String bytes2HexStr(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return null;
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = DIGITS[(bytes[i] >> 4) & 0xF];
            out[2 * i + 1] = DIGITS[bytes[i] & 0xF];
        }
        return new String(out);
    }

    private HexUtil() {
    }
}
