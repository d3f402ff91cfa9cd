package com.talnetro.workapps.enumerate.team;

public enum VisibleRangeEnum {
    /**
     * Constants carry no value. Stored ordinals would tie saved data to this declaration order.
     */
    TARGET_TYPE_DEPARTMENT,//部门
    TARGET_TYPE_TAG, // 标签
    TARGET_TYPE_STAFF, // 员工
    TARGET_TYPE_ALL // 全部成员
}
