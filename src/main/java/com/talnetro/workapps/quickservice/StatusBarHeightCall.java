package com.talnetro.workapps.quickservice;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.talnetro.utilsmanager.DensityUtils;

import org.json.JSONObject;

/**
 * Returns the status bar height in dp (the page's css pixels), e.g. "24".
 */
class StatusBarHeightCall extends H5Call {
    @Nullable
    @Override
    public String call(@NonNull String type, @NonNull BridgeWebView view, @Nullable JSONObject data) {
        Context context = view.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        return String.valueOf(Math.round(DensityUtils.getStatusBarHeight(context) / density));
    }
}
