package com.telbenix.xchat.msg.extensions;

import com.github.welveria.msg.codec.MapX;

import java.util.HashMap;
import java.util.Map;

/**
 * Extensions ride in a message map under a dotted path, e.g. "ext.mentions" is the "mentions"
 * entry of the nested "ext" map.
 */
public final class ExtensionUtils {
    /**
     * A null extension leaves the map unchanged.
     */
    @SuppressWarnings("unchecked")
    public static void putMapExt(Map<String, Object> m, String path, MapX ext) {
        if (ext == null) {
            return;
        }
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            Object inner = m.get(keys[i]);
            if (!(inner instanceof Map)) {
                inner = new HashMap<String, Object>();
                m.put(keys[i], inner);
            }
            m = (Map<String, Object>) inner;
        }
        m.put(keys[keys.length - 1], ext.toMap());
    }

    /**
     * Null when the path holds no map or the extension cannot be made.
     */
    @SuppressWarnings("unchecked")
    public static <T extends MapX> T getMapExt(Map<String, Object> m, String path, Class<T> extClass) {
        Object v = m;
        for (String key : path.split("\\.")) {
            v = v instanceof Map ? ((Map<String, Object>) v).get(key) : null;
        }
        if (!(v instanceof Map)) {
            return null;
        }
        try {
            T ext = extClass.newInstance();
            ext.digestMap((Map<String, Object>) v);
            return ext;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
