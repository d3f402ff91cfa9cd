/*
 * Answers the page's getAuthCode bridge call by requesting an auth code through the user-info
 * helper and passing it back to the page's callback.
 */
package com.talnetro.workapps.quickservice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.helper.UserInfoManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.RetrofitHelper;

import org.json.JSONObject;

public class AuthCodeHandler implements H5Handler {

    @Override
    public void handle(@NonNull String handlerName, @NonNull BridgeWebView webView, @Nullable JSONObject data, @NonNull CallBackFunction callback) {
        // The handler name and request data are ignored, and the reply is sent asynchronously from
        // the request callback.
        getAuthCode(webView,callback);
    }

    private void getAuthCode(BridgeWebView webView, CallBackFunction callback) {
        UserInfoManagerRequestHelper.getInstance().getAuthCode(new AbstractRetrofitCallBack(webView.getContext()) {
            @Override
            public void onSuccessResult(NormalResult data) {
                // The page gets a reply only when the response has data and the "auth_code" value
                // found by the helper is a String; otherwise the callback is never invoked.
                if(data.data!=null){
                    Object jsonValue = RetrofitHelper.getJsonValue(data, 0, "auth_code");
                    if(jsonValue instanceof String){
                        String code = (String) jsonValue;
                        callback.onCallBack(code);
                    }
                }
            }
        });
    }
}
