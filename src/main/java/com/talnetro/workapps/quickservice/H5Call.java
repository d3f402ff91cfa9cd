/*
 * Adapts a synchronous call to the H5Handler interface: the string it returns is logged and then
 * passed to the bridge callback. Subclasses implement only call, because handle is final.
 */
package com.talnetro.workapps.quickservice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.talnetro.workapps.utils.L;

import org.json.JSONObject;

public abstract class H5Call implements H5Handler {
    private final String className = this.getClass().getSimpleName();

    @Override
    public final void handle(@NonNull String type, @NonNull BridgeWebView view, @Nullable JSONObject data, @NonNull CallBackFunction function) {
        String res = call(type, view, data);

        L.v("BridgeHandler", className + ", " + type + "(" + data + "):" + res);

        // A null result leaves the page's callback uninvoked.
        if (res != null) {
            function.onCallBack(res);
        }
    }

    @Nullable
    public abstract String call(@NonNull String type, @NonNull BridgeWebView view, @Nullable JSONObject data);
}
