/*
 * A flat holder for one pushed notification. It carries eid, oid and userId strings, pmode, pname
 * and params strings, orgName, url, title and content, and int chatId and msgId values.
 * business_data, name and chatType are also strings. Unset ints read as 0 and unset strings as
 * null.
 */
package com.talnetro.workapps.bean.chat;

import java.io.Serializable;

/**
 * Describe: 应用消息推送bean
 */
public class EntityNotificationMessage implements Serializable {
    public String eid;
    public String oid;
    public String userId;
    public String pmode;
    public String pname;
    /**
     * A single String. Any structure inside it is for the reader to parse.
     */
    public String params;
    public String orgName;
    public String url;
    public String title;
    public String content;
    /**
     * An int, so an absent value reads as 0 rather than null.
     */
    public int chatId;
    public String business_data; // 用于传递应用的业务id
    public String name; //我的事宜业务Title
    /**
     * chatType, msgId and name are left out of toString, so log lines do not show them.
     */
    public String chatType;
    public int msgId;

    @Override
    public String toString() {
        // The string fields are single-quoted, and chatId prints as a bare number.
        return "EntityNotificationMessage{" +
                "eid='" + eid + '\'' +
                ", oid='" + oid + '\'' +
                ", userId='" + userId + '\'' +
                ", pmode='" + pmode + '\'' +
                ", pname='" + pname + '\'' +
                ", params='" + params + '\'' +
                ", orgName='" + orgName + '\'' +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", chatId=" + chatId +
                ", business_data='" + business_data + '\'' +
                '}';
    }
}
