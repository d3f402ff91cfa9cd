/*
 * Loads a URL sent by the page, either in the current web view or in a new QuickServiceWebActivity
 * when openWithNewWebView is true. Null data or an empty "URL" value makes it return without doing
 * anything, and the callback is never invoked.
 */
package com.talnetro.workapps.quickservice;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import org.json.JSONObject;

class OpenUrlHandler implements H5Handler {

    @Override
    public void handle(@NonNull String action, @NonNull BridgeWebView view,
                       @Nullable JSONObject data, @NonNull CallBackFunction function) {
        if (null == data) {
            return;
        }

        // The key is upper-case "URL"; optString gives "" when it is absent, which the check below
        // rejects.
        String url = data.optString("URL");
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (data.optBoolean("openWithNewWebView", false)) {
            QuickServiceWebActivity.launch(view.getContext(), url);
        } else {
            view.loadUrl(url);
        }

    }
}
