/* Stand-in for React Native's bridge WritableMap (com.facebook.react.bridge), pure Java. */
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putBoolean(String key, boolean value);
}
