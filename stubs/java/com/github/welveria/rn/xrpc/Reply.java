/* Stand-in for the maker's RN xrpc client (com.github.welveria.rn.xrpc), which no registry serves: the answer to a call. */
package com.github.welveria.rn.xrpc;

import com.facebook.react.bridge.ReadableArray;

public class Reply {
    public final ReadableArray args;

    public Reply(ReadableArray args) {
        this.args = args;
    }

    @Override
    public String toString() {
        return "Reply" + args;
    }
}
