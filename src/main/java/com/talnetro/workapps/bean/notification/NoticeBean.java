package com.talnetro.workapps.bean.notification;

import java.io.Serializable;

/**
 * @description 通知列表
 */
public class NoticeBean implements Serializable {
    /**
     * "senderName": "Sample Sender",
     * "summary": "Summary",
     * "title": "title",
     * "createdDate": "2018-05-04 19:43",
     * "id": 2
     * "action": ""
     * "senderIcon", "/avatar/USR-12.jpg"
     */

    public String senderName;
    public String summary;
    public String content;
    public String title;
    /**
     * The dates stay as text and action as a raw string. Neither is parsed in this class.
     */
    public String createdDate;
    public String updatedDate;
    public int id;
    public String action;
    /**
     * senderIcon holds a path, as in the sample, not a full address.
     */
    public String senderIcon;

    /** 记录当前对象是否选中 */
    public boolean isChoosed;
    /** 记录展示是否展示选择框 */
    public boolean showSelect;
}
