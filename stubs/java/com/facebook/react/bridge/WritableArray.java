/* Stand-in for React Native's bridge WritableArray (com.facebook.react.bridge), pure Java. */
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
    void pushString(String value);

    void pushInt(int value);
}
