/*
 * Decodes a user-level notification whose payload is a codec Msg. MsgReadableMap.getMsg builds the
 * payload from the msg key, using the domain and msg_type read from the same map. fromReadableMap
 * returns null for a null map.
 */
package com.github.welveria.xchat.model.msg;

import com.github.welveria.msg.codec.Msg;
import com.github.welveria.xchat.model.DebugUtils;
import com.github.welveria.xchat.model.MsgReadableMap;

public class UserNotifyMsg implements XChatMsg {
    public String domain;
    public String user;
    // chat time
    public Long ts;
    public Msg msg;

    public UserNotifyMsg digestReadableMap(MsgReadableMap m) {
        if (m == null) {
            return this;
        }

        // domain must be read before the payload, with a "" default, because getMsg below takes it
        // as an argument.
        domain = m.getDefaultString("domain", "");
        user = m.getDefaultString("user");

        ts = m.getDefaultLong("ts");

        msg = m.getMsg("msg", domain, m.getDefaultString("msg_type"));

        return this;
    }

    public static UserNotifyMsg fromReadableMap(MsgReadableMap m) {
        if (m == null) {
            return null;
        }

        return new UserNotifyMsg().digestReadableMap(m);
    }

    @Override
    public String toString() {
        // The payload is rendered through DebugUtils.msgToString rather than concatenated
        // directly.
        return "UserNotifyMsg{" +
                "domain='" + domain + '\'' +
                ", user='" + user + '\'' +
                ", ts=" + ts +
                ", msg=" + DebugUtils.msgToString(msg) +
                '}';
    }
}
