package com.telbenix.xchat.msg;

/**
 * Lenient conversions from loosely typed map values to Strings and numbers, used by the message
 * classes' digestMap. Where the input is missing or unusable, each helper falls back to null, "",
 * or 0 instead of throwing.
 */
public final class Utils {
    public static Long getLong(Object v) {
        if (v == null) {
            return null;
        }

        // The class must match exactly, so a Short, Double or BigDecimal yields null rather than a
        // converted value.
        if (v.getClass() == Long.class) {
            return (Long) v;
        } else if (v.getClass() == Integer.class) {
            return ((Integer) v).longValue();
        } else {
            return null;
        }
    }

    public static String safeString(Object v) {
        return v == null ? "" : v.toString();
    }

    public static int safeInt(Object v) {
        int result = 0;
        if (v == null) {
            return result;
        }
        try {
            // "12" parses to 12; "abc" or "1.5" prints the exception and returns 0.
            if (v instanceof String) {
                result = Integer.parseInt(v.toString());
            }else {
                // Any other type is cast, so a Long 5L or a Double fails the cast and yields 0.
                result = (Integer) v;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }

    public static long safeLong(Object v) {
        long result = 0;
        if (v == null) {
            return result;
        }
        try {
            // Every value goes through its string form: Integer 7 gives 7L, while "3.5" or 3.5
            // gives 0.
            result = Long.valueOf(String.valueOf(v));
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }
}
