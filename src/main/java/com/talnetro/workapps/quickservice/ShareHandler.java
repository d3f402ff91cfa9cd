/*
 * Passes the page's title, content, url and icon strings to ShareSDKUtils.shareQuickService.
 * Missing keys become "" through optString, null data is ignored, and the callback is never
 * called.
 */
package com.talnetro.workapps.quickservice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.talnetro.workapps.share.ShareSDKUtils;

import org.json.JSONObject;

class ShareHandler implements H5Handler {

    @Override
    public void handle(@NonNull String action, @NonNull BridgeWebView view, @Nullable JSONObject data, @NonNull CallBackFunction function) {
        if (null == data) {
            return;
        }

        ShareSDKUtils.shareQuickService(view.getContext(), data.optString("title"),
                data.optString("content"), data.optString("url"), data.optString("icon"));
    }
}
