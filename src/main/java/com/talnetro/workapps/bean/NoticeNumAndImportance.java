package com.talnetro.workapps.bean;

import java.io.Serializable;

/**
 * 通知 个部门未读消息数和是否重要
 */
public class NoticeNumAndImportance implements Serializable {
    //是否重要
    public boolean  isImportant;
    //为未读消息数
    public int  unReadNum;
}
