/*
 * Closes the page for closeWebView by finishing the Activity that hosts the web view; the request
 * data is ignored and no reply is sent.
 */
package com.talnetro.workapps.quickservice;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import org.json.JSONObject;

class ClosePageHandler implements H5Handler {
    @Override
    public void handle(@NonNull String handlerName, @NonNull BridgeWebView webView, @Nullable JSONObject data, @NonNull CallBackFunction callback) {
        Context context = webView.getContext();
        // When the web view's context is not an Activity, nothing happens.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
