package com.telbenix.xchat.msg.redpacket;

import com.github.welveria.msg.codec.MapArrayMsg;
import com.telbenix.xchat.msg.Utils;

import java.util.Map;

/**
 * A red packet: its id and the greeting shown on it. The kinds differ only by their wire type.
 */
abstract class RPMsg extends MapArrayMsg {
    public long rpID;
    public String greeting;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> m = super.toMap();
        m.put("rpId", rpID);
        m.put("greeting", greeting);
        return m;
    }

    @Override
    public void digestMap(Map<String, Object> m) {
        rpID = Utils.safeLong(m.get("rpId"));
        greeting = Utils.safeString(m.get("greeting"));
    }
}
