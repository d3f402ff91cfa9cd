/*
 * Holds an unsent draft read from a MsgReadableMap: domain, timestamp, message type and text, plus
 * a nested state map. msgType() always reports DRAFT, and fromReadableMap gives null for a null
 * map.
 */
package com.github.welveria.xchat.model.msg;

import com.facebook.react.bridge.ReadableMap;
import com.github.welveria.xchat.model.MsgReadableMap;

public class DraftMsg implements ChatMsg {
    public String domain;

    public Long ts;

    public String msgType;
    public String msg;
    public ReadableMap state;

    @Override
    public ChatMsgType msgType() {
        return ChatMsgType.DRAFT;
    }

    public DraftMsg digestReadableMap(MsgReadableMap m) {
        if (m == null) {
            return this;
        }

        domain = m.getDefaultString("domain");
        ts = m.getDefaultLong("ts");

        // Only msg_type is given an explicit "" default.
        msgType = m.getDefaultString("msg_type", "");
        msg = m.getDefaultString("msg");

        state = m.getDefaultMap("state");

        return this;
    }

    public static DraftMsg fromReadableMap(MsgReadableMap m) {
        if (m == null) {
            return null;
        }

        return new DraftMsg().digestReadableMap(m);
    }
}
