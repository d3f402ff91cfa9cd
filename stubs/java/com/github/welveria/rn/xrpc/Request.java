/* Stand-in for the maker's RN xrpc client (com.github.welveria.rn.xrpc), which no registry serves: a call from the service to a
   handler the client registered; the handler answers through promise. */
package com.github.welveria.rn.xrpc;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;

public class Request {
    public final ReadableArray args;
    public final Promise promise;

    public Request(ReadableArray args, Promise promise) {
        this.args = args;
        this.promise = promise;
    }
}
