package com.telbenix.xchat.msg.redpacket;

import com.github.welveria.msg.codec.MapArrayMsg;
import com.telbenix.xchat.msg.Utils;

import java.util.Map;

/**
 * Tells that someone (robber) grabbed a red packet sent by owner.
 */
public class RobRPNotifyMsg extends MapArrayMsg {
    public long rpID;
    public String robber;
    public String owner;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> m = super.toMap();
        m.put("rpId", rpID);
        m.put("robber", robber);
        m.put("owner", owner);
        return m;
    }

    @Override
    public void digestMap(Map<String, Object> m) {
        rpID = Utils.safeLong(m.get("rpId"));
        robber = Utils.safeString(m.get("robber"));
        owner = Utils.safeString(m.get("owner"));
    }
}
