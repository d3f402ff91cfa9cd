package com.talnetro.workapps.quickservice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.talnetro.workapps.bean.PersonalTokenBean;
import com.talnetro.workapps.helper.TokenModel;
import com.talnetro.workapps.utils.lifecycle.NoStickyObserver;

import org.json.JSONObject;

/**
 * Hands the page the logged-in user's access token. An expired token is refreshed first and the
 * page gets the new one.
 */
class TokenHandler implements H5Handler {

    @Override
    public void handle(@NonNull String type, @NonNull BridgeWebView view, @Nullable JSONObject data, @NonNull final CallBackFunction function) {
        final TokenModel model = TokenModel.get();
        PersonalTokenBean token = model.queryUserToken();
        if (token != null) {
            function.onCallBack(token.access_token);
            return;
        }
        model.getUserToken().observeForever(new NoStickyObserver<String>() {
            @Override
            public void onReceived(String s) {
                model.getUserToken().removeObserver(this);
                function.onCallBack(s);
            }
        });
        model.requireUserToken();
    }
}
