/*
 * Pins the behaviour of the shared date and number helpers with fixed inputs: whole-unit time
 * differences, relative "ago" labels, calendar-month gaps, server timestamp formatting and lenient
 * number parsing. Each test calls the static helpers directly, so no app state or call order is
 * involved. Only the relative-label test reads the clock.
 */
package com.talnetro.workapps.foundation;

import static org.junit.Assert.assertEquals;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.ServiceDateUtils;

import java.util.Date;

import org.junit.Test;

/** The date and number rules that token renewal, operation histories, albums, message actions and server dates rest on. */
public class FormatRulesTest {

    /**
     * Millisecond units for building relative times: HOUR is 3,600,000 and DAY is 86,400,000.
     */
    private static final long MINUTE = 60_000, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    @Test
    public void timeDifferencesAreWholeUnitsAndUnreadableTimesCountAsNone() {
        // Differences truncate, so 2 h 23 min 59 s is 143 whole minutes, not 144.
        assertEquals(143, DateUtils.compareTimeMin("2020-05-04 10:00:00", "2020-05-04 12:23:59"));
        // A start time without seconds still parses, and 2 h 59 min 59 s gives 2 hours.
        assertEquals(2, DateUtils.compareTimeHour("2020-05-04 10:00", "2020-05-04 12:59:59"));
        // One second short of 30 days counts as 29 days.
        assertEquals(29, DateUtils.compareTimeDay("2020-05-04 10:00:00", "2020-06-03 09:59:59"));
        // Unreadable text or null yields 0 rather than an exception.
        assertEquals(0, DateUtils.compareTimeMin("not a time", "2020-05-04 12:00:00"));
        assertEquals(0, DateUtils.compareTimeHour(null, "2020-05-04 12:00:00"));
        // A day needs the full 24 hours: one second short gives 0, and exactly 24 hours gives 1.
        assertEquals(0, DateUtils.dateDiffDay("2020-05-04 10:00:00", "2020-05-05 09:59:59", DateUtils.ymdhms));
        assertEquals(1, DateUtils.dateDiffDay("2020-05-04 10:00:00", "2020-05-05 10:00:00", DateUtils.ymdhms));
    }

    @Test
    public void friendlyTimesStepFromJustNowToYears() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", DateUtils.getTimeFormatText(new Date(now - 30_000)));
        // 90 seconds floors to one minute.
        assertEquals("1分钟前", DateUtils.getTimeFormatText(new Date(now - 90_000)));
        assertEquals("3小时前", DateUtils.getTimeFormatText(new Date(now - 3 * HOUR - MINUTE)));
        assertEquals("2天前", DateUtils.getTimeFormatText(new Date(now - 2 * DAY - HOUR)));
        // 40 days is shown as one month, and 400 days as one year.
        assertEquals("1个月前", DateUtils.getTimeFormatText(new Date(now - 40 * DAY)));
        assertEquals("1年前", DateUtils.getTimeFormatText(new Date(now - 400 * DAY)));
    }

    @Test
    public void monthsBetweenPhotosCountCalendarMonths() {
        long dec31 = DateUtils.dateToStamp("2020-12-31 23:00:00");
        // The two times are only two hours apart, but the calendar month changes, so the gap is 1;
        // within the same December it is 0.
        assertEquals(1, DateUtils.getTwoTimeMonth(dec31, DateUtils.dateToStamp("2021-01-01 01:00:00")));
        assertEquals(0, DateUtils.getTwoTimeMonth(dec31, DateUtils.dateToStamp("2020-12-01 00:00:00")));
        // Passing the later time first still gives a positive count: December 2020 to January 2022
        // is 13 months.
        assertEquals(13, DateUtils.getTwoTimeMonth(DateUtils.dateToStamp("2022-01-15 00:00:00"), dec31));
    }

    @Test
    public void serverDatesAndNumbersParseOrFallBack() {
        long t = DateUtils.dateToStamp("2020-05-04 19:43:00");
        // formatDate takes seconds, hence the division by 1000; a non-numeric string gives an
        // empty result.
        assertEquals("2020-05-04 19:43:00", DateUtils.formatDate(String.valueOf(t / 1000), DateUtils.ymdhms));
        assertEquals("", DateUtils.formatDate("soon", DateUtils.ymd));
        // dateToStamp reads only dash-separated dates, so slashes give 0.
        assertEquals(0, DateUtils.dateToStamp("2020/05/04"));
        // A single-digit month and day are padded and the time after T is dropped; a time with no
        // date gives an empty string.
        assertEquals("2020-05-04", ServiceDateUtils.yyyymmdd("2020-5-4T19:43:00"));
        assertEquals("", ServiceDateUtils.yyyymmdd("19:43"));
        // Surrounding spaces are tolerated, but trailing letters give 0, as null does for longs.
        assertEquals(12, NumberUtils.formatStringToInt(" 12 "));
        assertEquals(0, NumberUtils.formatStringToInt("12a"));
        assertEquals(0L, NumberUtils.formatStringToLong(null));
    }
}
