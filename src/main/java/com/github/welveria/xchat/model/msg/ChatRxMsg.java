/*
 * Decodes a received chat message from either a MsgReadableMap or a fastjson JSONObject, reading
 * the same snake_case keys on both paths. Its JSONField names also let JSON.parseObject fill it
 * directly, as SendSuccessMsg does. The map path passes explicit defaults such as 0, "" and false.
 * The JSONObject path relies on fastjson's value getters, which give 0 or false for absent numbers
 * and booleans and null for absent strings and Longs. Only the map path sets state.
 */
package com.github.welveria.xchat.model.msg;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.facebook.react.bridge.ReadableMap;
import com.github.welveria.xchat.model.MsgReadableMap;

public class ChatRxMsg extends BaseChatMsg implements ChatMsg, XChatMsg {
    @JSONField(name="tx_id")
    public int txID;
    @JSONField(name="type")
    public String msgType;
    public String msg;
    @JSONField(name="read_count")
    public int readCount;
    @JSONField(name="total_read_count")
    public int totalReadCount;
    @JSONField(name="like_eid")
    public String likeEid;
    @JSONField(name="like_count")
    public int likeCount;
    public int size;
    @JSONField(name="at_id")
    public String atId;
    @JSONField(name="ref_id")
    public int refId;
    @JSONField(name="is_delete")
    public boolean isDelete;
    @JSONField(name="is_read")
    public boolean isRead;
    @JSONField(name="is_like")
    public boolean isLike;
    @JSONField(name="is_open")
    public boolean isOpen;
    // message create time
    @JSONField(name="create_time")
    public Long createTime;
    /**
     * Stays null on a new object when status decoding throws.
     */
    public MsgStatus status;
    public ReadableMap state;

    /**
     * Fixed at RX for this class and its subclasses.
     */
    @Override
    public ChatMsgType msgType() {
        return ChatMsgType.RX;
    }

    public boolean isTx() {
        return msgType() == ChatMsgType.TX;
    }

    public ChatRxMsg digestReadableMap(MsgReadableMap m) {
        if (m == null) {
            return this;
        }

        txID = m.getDefaultInt("tx_id", 0);
        domain = m.getDefaultString("domain", "");
        chatId = m.getDefaultInt("chat_id");
        // 用来定位用户
        oid = m.getDefaultString("oid");
        // eid is read with getString, with no default, unlike the other string keys.
        eid = m.getString("eid");

        id = m.getDefaultInt("id", 0);
        // ts takes update_time, while createTime keeps create_time separately.
        ts = m.getDefaultLong("update_time");
        createTime = m.getDefaultLong("create_time");

        msgType = m.getDefaultString("type");
        msg = m.getDefaultString("msg");

        likeCount = m.getDefaultInt("like_count", 0);
        likeEid = m.getDefaultString("like_eid", "");

        readCount = m.getDefaultInt("read_count", 0);
        totalReadCount = m.getDefaultInt("total_read_count", 0);

        size = m.getDefaultInt("size", 0);
        atId = m.getDefaultString("at_id", "");
        refId = m.getDefaultInt("ref_id", 0);

        state = m.getDefaultMap("state");
        isDelete = m.getDefaultBoolean("is_delete", false);
        isRead = m.getDefaultBoolean("is_read", false);
        // The liked flag is read from key "like" on both decoding paths.
        isLike = m.getDefaultBoolean("like", false);

        // Any exception here is dropped, so status keeps its previous value. An unmatched code
        // such as 7 does not throw: fromStatus returns INVALID.
        try {
            status = MsgStatus.fromStatus(m.getDefaultInt("status", 0));
        } catch (Exception ignored) {
        }

        isOpen = m.getDefaultBoolean("is_open", false);

        return this;
    }

    /**
     * Null map in gives null out; otherwise a new object filled by digestReadableMap.
     */
    public static ChatRxMsg fromReadableMap(MsgReadableMap m) {
        if (m == null) {
            return null;
        }

        return new ChatRxMsg().digestReadableMap(m);
    }

    /**
     * Mirrors digestReadableMap for fastjson input: missing int and boolean keys become 0 and
     * false, missing strings and Longs become null, and state is left as it was.
     */
    public ChatRxMsg digestJsonObject(JSONObject m) {
        if (m == null) {
            return this;
        }

        txID = m.getIntValue("tx_id");
        domain = m.getString("domain");
        chatId = m.getIntValue("chat_id");
        // 用来定位用户
        oid = m.getString("oid");
        eid = m.getString("eid");

        id = m.getIntValue("id");
        ts = m.getLong("update_time");
        createTime = m.getLong("create_time");

        msgType = m.getString("type");
        msg = m.getString("msg");

        likeCount = m.getIntValue("like_count");
        likeEid = m.getString("like_eid");

        readCount = m.getIntValue("read_count");
        totalReadCount = m.getIntValue("total_read_count");

        size = m.getIntValue("size");
        atId = m.getString("at_id");
        refId = m.getIntValue("ref_id");

        isDelete = m.getBooleanValue("is_delete");
        isRead = m.getBooleanValue("is_read");
        isLike = m.getBooleanValue("like");

        try {
            // getIntValue yields 0 for a missing status, which maps to NORMAL.
            status = MsgStatus.fromStatus(m.getIntValue("status"));
        } catch (Exception ignored) {
        }

        isOpen = m.getBooleanValue("is_open");

        return this;
    }

    public static ChatRxMsg fromJsonObject(JSONObject m) {
        if (m == null) {
            return null;
        }

        return new ChatRxMsg().digestJsonObject(m);
    }

    @Override
    public String toString() {
        // The user part joins oid and eid with a comma inside one quoted value.
        return "ChatRxMsg{" +
                "txID=" + txID +
                ", domain='" + domain + '\'' +
                ", chatID='" + chatId + '\'' +
                ", user='" + oid + ',' + eid + '\'' +
                ", id=" + id +
                ", ts=" + ts +
                ", msg=" + msg +
                ", state=" + state +
                '}';
    }
}
