package com.telbenix.xchat.msg;

import java.util.Map;

/**
 * An uploaded image, with its size in pixels.
 */
public class ImageMsg extends AssetMsg {
    public int width;
    public int height;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> m = super.toMap();
        m.put("width", width);
        m.put("height", height);
        return m;
    }

    @Override
    public void digestMap(Map<String, Object> m) {
        super.digestMap(m);
        width = Utils.safeInt(m.get("width"));
        height = Utils.safeInt(m.get("height"));
    }
}
