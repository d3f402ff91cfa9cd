package com.talnetro.workapps.quickservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.talnetro.workapps.network.ServiceFactoryProviders;
import com.talnetro.workapps.utils.SimpleObserver;

import java.util.Map;

import org.json.JSONObject;

/**
 * Test builds: hands the page the test account's token, kept in "test_token" where the test token
 * provider reads it. Without one, the page's username and password get a new token.
 */
class TestTokenHandler implements H5Handler {
    private final SharedPreferences mCache;

    TestTokenHandler(Context context) {
        mCache = context.getSharedPreferences("test_token", Context.MODE_PRIVATE);
    }

    @Override
    public void handle(@NonNull String type, @NonNull BridgeWebView view, @Nullable JSONObject data, @NonNull final CallBackFunction function) {
        String token = mCache.getString("token", "");
        if (!TextUtils.isEmpty(token) || data == null) {
            function.onCallBack(token);
            return;
        }
        ServiceFactoryProviders.of(QuickService.BASE_URL).create(QuickService.class)
                .requestTestToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "password",
                        "openid offline_access workapps.client api.workapps.open api.workapps.user",
                        data.optString("username"), data.optString("password"))
                .compose(ServiceFactoryProviders.<Map<String, String>>transformer())
                .subscribe(new SimpleObserver<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> result) {
                        String newToken = result.get("access_token");
                        if (newToken != null) mCache.edit().putString("token", newToken).apply();
                        function.onCallBack(newToken != null ? newToken : "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        function.onCallBack("");
                    }
                });
    }
}
