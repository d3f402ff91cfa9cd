/* Stand-in for React Native's bridge ReadableMap (com.facebook.react.bridge), pure Java: the served RN 0.20.1 needs native code. */
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    boolean hasKey(String name);

    boolean isNull(String name);

    boolean getBoolean(String name);

    double getDouble(String name);

    int getInt(String name);

    String getString(String name);

    ReadableArray getArray(String name);

    ReadableMap getMap(String name);

    /** Numbers come back as Double, nested maps as HashMap and arrays as ArrayList. */
    HashMap<String, Object> toHashMap();
}
