/* Stand-in for React Native's bridge Arguments (com.facebook.react.bridge), pure Java. Besides the bridge's own value types it
   also takes java.util Maps, Collections and arrays, so in-process stand-ins can pass plain Java data across. */
package com.facebook.react.bridge;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class Arguments {
    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    public static WritableNativeArray fromJavaArgs(Object[] args) {
        WritableNativeArray a = new WritableNativeArray();
        for (Object v : args) {
            a.values.add(toBridge(v));
        }
        return a;
    }

    /** Numbers become Double as on the bridge; maps, collections and arrays are copied recursively. */
    static Object toBridge(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof ReadableMap || v instanceof ReadableArray) {
            return v;
        } else if (v instanceof Number) {
            return ((Number) v).doubleValue();
        } else if (v instanceof Map) {
            WritableNativeMap m = new WritableNativeMap();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                m.values.put(String.valueOf(e.getKey()), toBridge(e.getValue()));
            }
            return m;
        } else if (v instanceof Collection) {
            return fromJavaArgs(((Collection<?>) v).toArray());
        } else if (v.getClass().isArray()) {
            Object[] items = new Object[Array.getLength(v)];
            for (int i = 0; i < items.length; i++) {
                items[i] = Array.get(v, i);
            }
            return fromJavaArgs(items);
        } else if (v instanceof Character || v instanceof Enum) {
            return v.toString();
        }
        throw new IllegalArgumentException("Unsupported bridge value: " + v.getClass().getName());
    }

    static Object toJava(Object v) {
        if (v instanceof ReadableMap) {
            return ((ReadableMap) v).toHashMap();
        } else if (v instanceof ReadableArray) {
            return ((ReadableArray) v).toArrayList();
        }
        return v;
    }
}
