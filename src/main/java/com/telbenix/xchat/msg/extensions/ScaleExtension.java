package com.telbenix.xchat.msg.extensions;

import com.github.welveria.msg.codec.MapX;

import java.util.HashMap;
import java.util.Map;

/**
 * Display scale of a text, 1 for the normal size.
 */
public class ScaleExtension implements MapX {
    public float scale = 1f;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> m = new HashMap<>();
        m.put("scale", scale);
        return m;
    }

    @Override
    public void digestMap(Map<String, Object> m) {
        Object v = m.get("scale");
        scale = v instanceof Number ? ((Number) v).floatValue() : 1f;
    }
}
