package com.talnetro.utilsmanager.calendar.contract;

/**
 * 决定日历是否在 (year, month) 之前/之后再加一个月，month 从 0 开始
 */
public interface MonthScrollListener {
    boolean shouldAddPreviousMonth(int year, int month);

    boolean shouldAddNextMonth(int year, int month);
}
