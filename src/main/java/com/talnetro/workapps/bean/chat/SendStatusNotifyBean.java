/*
 * Carries one message status notification as public fields named after the payload keys, for
 * example type "msg" with msg "viewed" for chat 629. toString prints every field in declaration
 * order.
 */
package com.talnetro.workapps.bean.chat;

/**
 * @description 发送消息状态的notify通知
 */
public class SendStatusNotifyBean {
    /**
     * tx_id : 10542
     * domain : 6jadoe
     * chat_id : 629
     * oid : 7NpSnd
     * eid : 9Epucg
     * id : 23
     * ts : 1498462547
     * type : msg
     * msg : viewed
     */

    public int tx_id;
    public String domain;
    public int chat_id;
    public String oid;
    public String eid;
    public int id;
    public long ts;
    public String type;
    public String msg;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, so a null String prints
        // as 'null' and ts prints as its raw number, such as 1498462547.
        return "SendStatusNotifyBean{" +
                "tx_id=" + tx_id +
                ", domain='" + domain + '\'' +
                ", chat_id=" + chat_id +
                ", oid='" + oid + '\'' +
                ", eid='" + eid + '\'' +
                ", id=" + id +
                ", ts=" + ts +
                ", type='" + type + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
