/*
 * Logging front end. Each level method formats its message and passes it to log, which prints
 * through android.util.Log and splits text longer than 2048 chars into pieces. The tag-less d and
 * w use the TeamMix tag.
 */
package com.talnetro.workapps.utils;

import android.util.Log;

import java.util.Locale;

public class L {
    public static void v(String tag, String fmt, Object... args) {
        log(tag, Log.VERBOSE, fmt, args);
    }

    public static void d(String fmt, Object... args) {
        d("TeamMix", fmt, args);
    }

    public static void d(String tag, String fmt, Object... args) {
        log(tag, Log.DEBUG, fmt, args);
    }

    public static void i(String tag, String fmt, Object... args) {
        log(tag, Log.INFO, fmt, args);
    }

    public static void w(String fmt, Object... args) {
        w("TeamMix", fmt, args);
    }

    public static void w(String tag, String fmt, Object... args) {
        log(tag, Log.WARN, fmt, args);
    }

    public static void e(String tag, String fmt, Object... args) {
        log(tag, Log.ERROR, fmt, args);
    }

    public static void e(Throwable t) {

    }

    private static void log(String tag, int level, String fmt, Object... args) {
        // 所有级别都低于8, 日志输出被关闭
        if (level < 8) {
            return;
        }

        tag = String.valueOf(tag);
        String msg = format(fmt, args);

        // 超长日志分段输出, 尽量在换行处切分
        final int MAX_LOG_LENGTH = 2048;
        int msgLen = msg.length();
        if (msgLen <= MAX_LOG_LENGTH) {
            Log.println(level, tag, msg);
        } else {
            for (int i = 0; i < msgLen; ) {
                // Each piece ends at most 2048 chars after i. friendlyEnd may move that end back
                // to just after a newline, and i advances to the chosen end.
                int nextStart = friendlyEnd(msg, i, Math.min(i + MAX_LOG_LENGTH, msgLen));
                Log.println(level, tag, msg.substring(i, nextStart));
                i = nextStart;
            }
        }
    }

    private static int friendlyEnd(String msg, int start, int end) {
        if (msg.length() == end || msg.charAt(end) == '\n') {
            return end;
        } else {
            // The loop stops before start, so a newline at start is never chosen and each piece
            // holds at least one char. For example, 5000 chars with a newline at 1500 print chars
            // 0 to 1500 first; with no newline, the cut falls at 2048.
            for (int i = end - 1; i > start; --i) {
                if (msg.charAt(i) == '\n') {
                    return i + 1;
                }
            }
        }

        return end;
    }

    private static String format(String fmt, Object... args) {
        // Without args the text is printed as is, so a literal % needs no escaping. With args,
        // String.format uses the device's default locale.
        String msg = (args == null || args.length == 0)
                ? fmt
                : String.format(Locale.getDefault(), fmt, args);

        return msg;
    }
}
