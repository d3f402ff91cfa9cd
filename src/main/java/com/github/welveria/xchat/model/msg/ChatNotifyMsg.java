/*
 * Decodes a chat notification from a MsgReadableMap into flat fields keyed by snake_case names,
 * plus txSID and rxSID. SendSuccessMsg.from reads txSID, rxSID and the msg text from this object,
 * parsing msg as JSON for a ChatRxMsg.
 */
package com.github.welveria.xchat.model.msg;

import com.github.welveria.xchat.model.MsgReadableMap;

public class ChatNotifyMsg implements XChatMsg {
    public String domain;
    public String chatType;
    public int chatId;
    // 发消息的人
    public String uid;
    public String oid;
    public String eid;
    // chat time
    public Long ts;

    public String msgType;
    public String msg;
    public Long txSID;
    public Long rxSID;

    /**
     * With a null map returns this unchanged; otherwise overwrites every field and returns this
     * for chaining.
     */
    public ChatNotifyMsg digestReadableMap(MsgReadableMap m) {
        if (m == null) {
            return this;
        }

        // Only domain is read with an explicit "" default; the other string keys use the
        // single-argument getter.
        domain = m.getDefaultString("domain", "");
        chatType = m.getDefaultString("chat_type");
        chatId = m.getDefaultInt("chat_id");

        uid = m.getDefaultString("uid");
        oid = m.getDefaultString("oid");
        eid = m.getDefaultString("eid");

        msgType = m.getDefaultString("msg_type");
        ts = m.getDefaultLong("ts");
        msg = m.getDefaultString("msg");
        txSID = m.getDefaultLong("txSID");
        rxSID = m.getDefaultLong("rxSID");

        return this;
    }

    public static ChatNotifyMsg fromReadableMap(MsgReadableMap m) {
        if (m == null) {
            return null;
        }

        return new ChatNotifyMsg().digestReadableMap(m);
    }

    /**
     * txSID and rxSID are not included in this text.
     */
    @Override
    public String toString() {
        return "ChatNotifyMsg{" +
                "domain='" + domain + '\'' +
                ", chatType='" + chatType + '\'' +
                ", chatId=" + chatId +
                ", uid='" + uid + '\'' +
                ", oid='" + oid + '\'' +
                ", eid='" + eid + '\'' +
                ", ts=" + ts +
                ", msgType='" + msgType + '\'' +
                ", msg=" + msg +
                '}';
    }
}
