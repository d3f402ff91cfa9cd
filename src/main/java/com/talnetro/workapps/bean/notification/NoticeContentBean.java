/*
 * Holds the content of a message-center entry: a title, two description lines and key/value rows.
 * The rows use the non-static inner class Value, so each row needs an enclosing NoticeContentBean.
 */
package com.talnetro.workapps.bean.notification;

import java.io.Serializable;
import java.util.List;

/**
 * @description 消息中心的列表
 */
public class NoticeContentBean implements Serializable {
    /**
     * title : string
     * desc1 : string
     * desc2 : string
     * values : [{}]
     */

    public String title;
    public String desc1;
    public String desc2;
    public List<Value> values;

    public class Value implements Serializable {

        public String key;
        public String value;
    }
}
