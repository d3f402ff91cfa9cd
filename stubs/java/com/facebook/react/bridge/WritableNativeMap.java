/* Stand-in for React Native's WritableNativeMap (com.facebook.react.bridge): a pure-Java map in place of the native one. */
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only putBoolean writes here, unlike the real class, which also has putString, putInt, putMap and
 * more; entries keep the order in which they were put.
 */
public class WritableNativeMap implements WritableMap {
    /** Values are null, Boolean, Double, String, ReadableMap or ReadableArray (see Arguments). */
    final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public boolean hasKey(String name) {
        return values.containsKey(name);
    }

    @Override
    public boolean isNull(String name) {
        return values.get(name) == null;
    }

    @Override
    public boolean getBoolean(String name) {
        return (Boolean) values.get(name);
    }

    @Override
    public double getDouble(String name) {
        return ((Number) values.get(name)).doubleValue();
    }

    @Override
    public int getInt(String name) {
        return ((Number) values.get(name)).intValue();
    }

    @Override
    public String getString(String name) {
        return (String) values.get(name);
    }

    @Override
    public ReadableArray getArray(String name) {
        return (ReadableArray) values.get(name);
    }

    @Override
    public ReadableMap getMap(String name) {
        return (ReadableMap) values.get(name);
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> m = new HashMap<>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            m.put(e.getKey(), Arguments.toJava(e.getValue()));
        }
        return m;
    }

    @Override
    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
