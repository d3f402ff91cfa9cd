/*
 * Opens the settings screen when the page asks, using the web view's context. It ignores the
 * action type and payload, adds no extras and never answers through the callback.
 */
package com.talnetro.workapps.quickservice;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.talnetro.workapps.ui.setting.SettingActivity;
import com.talnetro.workapps.utils.AndroidUtils;

import org.json.JSONObject;

class JumpToSettingHandler implements H5Handler {

    @Override
    public void handle(@NonNull String type, @NonNull BridgeWebView view, @Nullable JSONObject data, @NonNull CallBackFunction function) {
        Context context = view.getContext();
        Intent intent = new Intent(context, SettingActivity.class);
        AndroidUtils.safeStartActivity(context, intent);
    }

}
