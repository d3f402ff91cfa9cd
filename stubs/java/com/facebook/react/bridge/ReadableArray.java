/* Stand-in for React Native's bridge ReadableArray (com.facebook.react.bridge), pure Java: the served RN 0.20.1 needs native code. */
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {
    int size();

    boolean isNull(int index);

    boolean getBoolean(int index);

    double getDouble(int index);

    int getInt(int index);

    String getString(int index);

    ReadableArray getArray(int index);

    ReadableMap getMap(int index);

    /** Numbers come back as Double, nested maps as HashMap and arrays as ArrayList. */
    ArrayList<Object> toArrayList();
}
