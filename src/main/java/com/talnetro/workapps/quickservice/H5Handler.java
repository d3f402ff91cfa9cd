/*
 * Contract for one native bridge action: handle receives the action type, the web view, a possibly
 * null JSON payload and the callback used to answer the page.
 */
package com.talnetro.workapps.quickservice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import org.json.JSONObject;

public interface H5Handler {
    void handle(@NonNull String type, @NonNull BridgeWebView view, @Nullable JSONObject data, @NonNull CallBackFunction call);
}
