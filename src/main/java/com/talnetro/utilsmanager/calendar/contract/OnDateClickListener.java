/*
 * Callback that ScrollCalendar invokes for a tapped day before redrawing all months.
 */
package com.talnetro.utilsmanager.calendar.contract;

/**
 * 点击某天，month 从 0 开始
 */
public interface OnDateClickListener {
    void onCalendarDayClicked(int year, int month, int dayOfMonth);
}
