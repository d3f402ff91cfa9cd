/*
 * Decodes an outgoing chat message, with its send status, raw/ripe type and failure flag, from a
 * MsgReadableMap or a fastjson JSONObject. status and type are looked up by name through TxStatus
 * and TxType. A missing name gives null; an unknown one gives INVALID or invalid. Only the map
 * path fills state, copying the nested map into a HashMap.
 */
package com.github.welveria.xchat.model.msg;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.github.welveria.xchat.model.MsgReadableMap;

import java.util.Map;

public class ChatTxMsg extends BaseChatMsg implements XChatMsg {
    @JSONField(name="msg_type")
    public String msgType;
    public String msg;
    public Map state;

    public TxStatus status;
    public TxType type;
    public boolean isRx;
    public boolean isFailed;

    public ChatTxMsg digestReadableMap(MsgReadableMap m) {
        if (m == null) {
            return this;
        }

        id = m.getDefaultInt("id");
        oid = m.getDefaultString("oid");
        eid = m.getDefaultString("eid");
        // The map path reads the keys isRx and is_failed, while the JSONObject path reads isRx and
        // isFailed.
        isRx = m.getDefaultBoolean("isRx", false);
        isFailed = m.getDefaultBoolean("is_failed", false);
        status = TxStatus.fromName(m.getDefaultString("status"));
        type = TxType.fromName(m.getDefaultString("type"));

        domain = m.getDefaultString("domain");
        chatType = m.getDefaultString("chat_type");
        chatId = m.getDefaultInt("chat_id");
        // ts defaults to 0 here, while the JSONObject path leaves it null when the key is absent.
        ts = m.getDefaultLong("ts", 0L);

        msgType = m.getDefaultString("msg_type");
        msg = m.getDefaultString("msg");

        // toHashMap turns the nested React Native map into plain Java maps and lists for the state
        // field.
        state = m.getMap("state").toHashMap();

        return this;
    }

    public static ChatTxMsg fromReadableMap(MsgReadableMap m) {
        if (m == null) {
            return null;
        }

        return new ChatTxMsg().digestReadableMap(m);
    }

    public ChatTxMsg digestJsonObject(JSONObject m) {
        if (m == null) {
            return this;
        }

        id = m.getIntValue("id");
        oid = m.getString("oid");
        eid = m.getString("eid");
        isRx = m.getBooleanValue("isRx");
        isFailed = m.getBooleanValue("isFailed");
        status = TxStatus.fromName(m.getString("status"));
        type = TxType.fromName(m.getString("type"));

        domain = m.getString("domain");
        chatType = m.getString("chat_type");
        chatId = m.getIntValue("chat_id");
        ts = m.getLong("ts");

        msgType = m.getString("msg_type");
        msg = m.getString("msg");

        return this;
    }

    public static ChatTxMsg fromJsonObject(JSONObject m) {
        if (m == null) {
            return null;
        }

        return new ChatTxMsg().digestJsonObject(m);
    }
}
