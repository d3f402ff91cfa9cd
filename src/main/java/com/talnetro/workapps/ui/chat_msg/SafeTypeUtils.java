/*
 * Coerces loosely typed map values into strings and numbers, logging the problem and returning 0
 * instead of throwing when a number does not fit.
 */
package com.talnetro.workapps.ui.chat_msg;

import com.talnetro.utilsmanager.log.MLog;

public class SafeTypeUtils {
    /**
     * Null becomes an empty string; any other object gives its toString text.
     */
    public static String safeString(Object raw) {
        return raw == null ? "" : raw.toString();
    }

    /**
     * Strings are parsed, so "12" gives 12. Other objects are unboxed by the cast, which works for
     * an Integer but throws for any other type, such as a Long, and that case lands in the 0
     * fallback.
     */
    public static int safeInt(Object raw){
        try{
            if (raw == null) {
                return 0;
            } else if (raw instanceof String) {
                return Integer.parseInt(raw.toString());
            } else {
                return (int) raw;
            }
        }catch (Exception e){
            MLog. e("SafeTypeUtils", "safeInt"+e.toString());
            return 0;
        }
    }

    /**
     * Goes through the value's text form, so 7, 7L and "7" all give 7, while "7.0" fails to parse
     * and gives 0.
     */
    public static long safeLong(Object raw) {
        try{
            return raw == null ? 0 : Long.valueOf(String.valueOf(raw));
        }catch (Exception e){
            MLog. e("SafeTypeUtils", "safeLong"+e.toString());
            return 0;
        }
    }



}
