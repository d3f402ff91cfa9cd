/* Stand-in for React Native's WritableNativeArray (com.facebook.react.bridge): a pure-Java list in place of the native one. */
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Only pushString and pushInt add values, unlike the real class, which also has pushBoolean,
 * pushDouble, pushMap and more; pushInt stores a Double, which getInt reads back through intValue.
 */
public class WritableNativeArray implements WritableArray {
    /** Values are null, Boolean, Double, String, ReadableMap or ReadableArray (see Arguments). */
    final List<Object> values = new ArrayList<>();

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public boolean isNull(int index) {
        return values.get(index) == null;
    }

    @Override
    public boolean getBoolean(int index) {
        return (Boolean) values.get(index);
    }

    @Override
    public double getDouble(int index) {
        return ((Number) values.get(index)).doubleValue();
    }

    @Override
    public int getInt(int index) {
        return ((Number) values.get(index)).intValue();
    }

    @Override
    public String getString(int index) {
        return (String) values.get(index);
    }

    @Override
    public ReadableArray getArray(int index) {
        return (ReadableArray) values.get(index);
    }

    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) values.get(index);
    }

    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> l = new ArrayList<>();
        for (Object v : values) {
            l.add(Arguments.toJava(v));
        }
        return l;
    }

    @Override
    public void pushString(String value) {
        values.add(value);
    }

    @Override
    public void pushInt(int value) {
        values.add((double) value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
