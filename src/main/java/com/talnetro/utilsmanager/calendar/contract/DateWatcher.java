package com.talnetro.utilsmanager.calendar.contract;

/**
 * 日期的显示状态，month 从 0 开始：0 普通，1 不可选，2 今天，3 不可用（同不可选），4 选中
 */
public interface DateWatcher {
    int getStateForDate(int year, int month, int dayOfMonth);
}
