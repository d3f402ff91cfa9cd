/* Stand-in for the maker's RN xrpc client (com.github.welveria.rn.xrpc), which no registry serves: an event on a topic. */
package com.github.welveria.rn.xrpc;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public class Event {
    public final String event;
    public final ReadableArray args;
    public final ReadableMap kwargs;

    public Event(String event, ReadableArray args, ReadableMap kwargs) {
        this.event = event;
        this.args = args;
        this.kwargs = kwargs;
    }
}
