package com.telbenix.xchat.msg;

import com.github.welveria.msg.codec.MapArrayMsg;

import java.util.Map;

/**
 * A message that carries a file, found at uri (the legacy wire calls it "remotePath"). size is
 * in bytes.
 */
public abstract class AssetMsg extends MapArrayMsg {
    public String uri;
    public long size;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> m = super.toMap();
        m.put("uri", uri);
        m.put("size", size);
        return m;
    }

    @Override
    public void digestMap(Map<String, Object> m) {
        uri = Utils.safeString(m.get("uri"));
        size = Utils.safeLong(m.get("size"));
    }
}
