package com.telbenix.xchat.msg;

import java.util.Map;

/**
 * An uploaded voice clip; duration in seconds.
 */
public class VoiceMsg extends AssetMsg {
    public int duration;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> m = super.toMap();
        m.put("duration", duration);
        return m;
    }

    @Override
    public void digestMap(Map<String, Object> m) {
        super.digestMap(m);
        duration = Utils.safeInt(m.get("duration"));
    }
}
