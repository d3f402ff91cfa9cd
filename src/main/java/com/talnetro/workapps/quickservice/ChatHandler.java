/*
 * Opens a chat page in a new quick-service web screen, resolving the page-supplied chatUrl against
 * the current web view's original URL.
 */
package com.talnetro.workapps.quickservice;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.talnetro.workapps.helper.TokenModel;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

import x.common.component.log.Logger;

class ChatHandler implements H5Handler {
    private TokenModel mModel;
    private Logger logger = Logger.getLogger("ChatHandler");

    ChatHandler() {
        mModel = TokenModel.get();
    }

    @Override
    public void handle(@NonNull String handlerName, @NonNull BridgeWebView webView, @Nullable JSONObject data, @NonNull CallBackFunction callback) {
        // Null data or an empty chatUrl returns without any reply, and the callback is not used on
        // any path here.
        if (data == null) return;
        String chatUrl = data.optString("chatUrl");
        if (TextUtils.isEmpty(chatUrl)) {
            return;
        }
        // The "/ms" prefix makes the target an absolute path, so resolution keeps the original
        // URL's scheme, host and port and replaces its path and query; e.g. chatUrl "/chat?id=1"
        // gives path "/ms/chat?id=1".
        chatUrl = "/ms" + chatUrl;
        String baseUrl = webView.getOriginalUrl();
        URL uri;
        try {
            uri = new URL(new URL(baseUrl), chatUrl);
        } catch (MalformedURLException e) {
            logger.v("invalid chatUrl: %s, originalUrl: %s", chatUrl, baseUrl);
            return;
        }
        logger.v("chatUrl: %s, originalUrl: %s, uri: %s", chatUrl, baseUrl, uri.toString());
        QuickServiceWebActivity.launch(webView.getContext(), uri.toString());
    }
}
