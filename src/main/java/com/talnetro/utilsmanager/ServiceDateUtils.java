/*
 * Pulls the first year-month-day group out of a server string and rewrites it in zero-padded form.
 */
package com.talnetro.utilsmanager;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 服务端日期字符串处理
 */
public class ServiceDateUtils {
    private static final Pattern DATE = Pattern.compile("(\\d{4})[-/.](\\d{1,2})[-/.](\\d{1,2})");

    /**
     * 取日期时间字符串的日期部分，如 "2020-5-4T19:43:00" 得到 "2020-05-04"；没有日期时返回 ""
     */
    public static String yyyymmdd(String date) {
        if (date == null) return "";
        Matcher m = DATE.matcher(date);
        if (!m.find()) return "";
        // Month and day are parsed as ints so that single digits get padded. The values are not
        // range-checked, so a month of 13 passes through as 13.
        return String.format(Locale.US, "%s-%02d-%02d", m.group(1),
                Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
    }
}
