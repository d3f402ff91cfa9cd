/*
 * Formats and parses local-time date strings with SimpleDateFormat in the default locale and time
 * zone, creating a new formatter on each call. Parsing tries ymdhms, then ymdhm, then ymd, in
 * strict mode. A failure to parse a date or number turns into 0, "" or null rather than an
 * exception. Time differences divide elapsed milliseconds by fixed minute, hour and day lengths,
 * and integer division truncates toward zero.
 */
package com.talnetro.utilsmanager;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。本地保存的时间字符串（如 token 刷新时间）统一为 ymdhms 格式
 */
public class DateUtils {
    public static final String ym = "yyyy-MM";
    public static final String ymd = "yyyy-MM-dd";
    public static final String ymdhm = "yyyy-MM-dd HH:mm";
    public static final String ymdhms = "yyyy-MM-dd HH:mm:ss";

    /**
     * These are fixed lengths, so a day always counts as 24 hours here, even across a
     * daylight-saving change.
     */
    private static final long MINUTE = 60 * 1000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    /** 当前时间，ymdhms 格式 */
    public static String getNowStringDate() {
        return longToStrDate(ymdhms, System.currentTimeMillis());
    }

    /** 当前时间，无分隔符（可作文件名），如 20200504194312 */
    public static String getNowStringDate3() {
        return longToStrDate("yyyyMMddHHmmss", System.currentTimeMillis());
    }

    public static String longToStrDate(String format, long millis) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(millis));
    }

    public static String getDateStringByFormat(long millis, String format) {
        return longToStrDate(format, millis);
    }

    /** 毫秒转 ymdhms 字符串 */
    public static String longToString(long millis) {
        return longToStrDate(ymdhms, millis);
    }

    /** 秒级时间戳字符串按 format 格式化，无法解析时返回 "" */
    public static String formatDate(String seconds, String format) {
        try {
            // Seconds are multiplied by 1000 for Date; for example, " 60 " is trimmed and formats
            // as one minute after the epoch. Null, blank or non-numeric input lands in the catch
            // and returns "".
            return longToStrDate(format, Long.parseLong(seconds.trim()) * 1000L);
        } catch (Exception e) {
            return "";
        }
    }

    public static String timeStamp2Date(String seconds, String format) {
        return formatDate(seconds, format);
    }

    /** 如 2020年5月 */
    public static String longToYearMonthWithChinese(Context context, long millis) {
        // context is not used; the pattern is fixed.
        return longToStrDate("yyyy年M月", millis);
    }

    /** ymdhms 或 ymdhm 格式的时间字符串转毫秒，无法解析时返回 0 */
    public static long dateToStamp(String date) {
        Date d = parse(date);
        return d == null ? 0 : d.getTime();
    }

    /** end 比 start 晚的整分钟数（截断），无法解析时为 0 */
    public static int compareTimeMin(String start, String end) {
        // For example, a gap of 179000 ms gives 2, and an end that is 179000 ms before start gives
        // -2, because integer division truncates toward zero.
        return (int) (diff(start, end) / MINUTE);
    }

    /** end 比 start 晚的整小时数（截断），无法解析时为 0 */
    public static int compareTimeHour(String start, String end) {
        return (int) (diff(start, end) / HOUR);
    }

    /** end 比 start 晚的整天数（按 24 小时截断），无法解析时为 0 */
    public static int compareTimeDay(String start, String end) {
        return (int) (diff(start, end) / DAY);
    }

    /** 两个 format 格式时间相差的整天数（按 24 小时截断），无法解析时为 0 */
    public static long dateDiffDay(String start, String end, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            // Unlike diff, this parses with the caller's format in SimpleDateFormat's default
            // lenient mode, so out-of-range fields roll over instead of failing.
            return (sdf.parse(end).getTime() - sdf.parse(start).getTime()) / DAY;
        } catch (Exception e) {
            return 0;
        }
    }

    /** 两个毫秒时间所在月份相差的月数（绝对值），同一月为 0 */
    public static int getTwoTimeMonth(long millis1, long millis2) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis1);
        // Months are counted from year zero so that year boundaries work; December and the
        // following January differ by 1.
        int m1 = c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH);
        c.setTimeInMillis(millis2);
        int m2 = c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH);
        return Math.abs(m1 - m2);
    }

    /**
     * 友好时间：刚刚、N分钟前、N小时前、N天前、N个月前、N年前
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) return null;
        // A date in the future gives a negative diff and falls into the first bucket.
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) return "刚刚";
        if (diff < HOUR) return diff / MINUTE + "分钟前";
        if (diff < DAY) return diff / HOUR + "小时前";
        if (diff < 30 * DAY) return diff / DAY + "天前";
        // A month is a 30-day block and a year a 365-day block. For example, 45 days gives 1
        // month, and 360 days gives 12 months because it is still under 365 days.
        if (diff < 365 * DAY) return diff / (30 * DAY) + "个月前";
        return diff / (365 * DAY) + "年前";
    }

    private static long diff(String start, String end) {
        Date s = parse(start), e = parse(end);
        return s == null || e == null ? 0 : e.getTime() - s.getTime();
    }

    private static Date parse(String date) {
        if (date == null) return null;
        // Order matters because parse(String) ignores trailing text: trying ymd first would drop
        // the time from a full timestamp. Strict mode also rejects out-of-range fields.
        for (String format : new String[]{ymdhms, ymdhm, ymd}) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
                sdf.setLenient(false);
                return sdf.parse(date.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
