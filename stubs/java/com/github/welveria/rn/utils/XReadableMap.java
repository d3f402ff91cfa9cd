/* Stand-in for the maker's React Native helpers (com.github.welveria.rn.utils), which no registry serves: a ReadableMap reader
   whose getDefault* methods give the fallback (or null) for absent and null keys. */
package com.github.welveria.rn.utils;

import com.facebook.react.bridge.ReadableMap;

public class XReadableMap {
    protected final ReadableMap map;

    public XReadableMap(ReadableMap map) {
        this.map = map;
    }

    protected boolean has(String key) {
        return map.hasKey(key) && !map.isNull(key);
    }

    public String getString(String key) {
        return map.getString(key);
    }

    public ReadableMap getMap(String key) {
        return map.getMap(key);
    }

    public String getDefaultString(String key) {
        return getDefaultString(key, null);
    }

    public String getDefaultString(String key, String def) {
        return has(key) ? map.getString(key) : def;
    }

    public int getDefaultInt(String key) {
        return getDefaultInt(key, 0);
    }

    public int getDefaultInt(String key, int def) {
        return has(key) ? map.getInt(key) : def;
    }

    public Long getDefaultLong(String key) {
        return has(key) ? (long) map.getDouble(key) : null;
    }

    public Long getDefaultLong(String key, long def) {
        return has(key) ? (long) map.getDouble(key) : def;
    }

    public boolean getDefaultBoolean(String key, boolean def) {
        return has(key) ? map.getBoolean(key) : def;
    }

    public ReadableMap getDefaultMap(String key) {
        return has(key) ? map.getMap(key) : null;
    }
}
