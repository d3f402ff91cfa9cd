/*
 * Pairs a connection state from a fixed enum with an optional bridge map of details.
 */
package com.github.welveria.xchat;

import com.facebook.react.bridge.ReadableMap;

public class Status {
    public enum State {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        CLOSED,
        READY,
    }

    public final State state;
    public final ReadableMap details;

    public Status(State state, ReadableMap details) {
        this.state = state;
        this.details = details;
    }
}
