/*
 * Copies the page's "orgId" into the static UploadImFileHelper.orgId, shared by every later
 * reader; null data leaves it unchanged, while data without the key sets it to "".
 */
package com.talnetro.workapps.quickservice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import org.json.JSONObject;

class OrgIdHandler implements H5Handler {

    @Override
    public void handle(@NonNull String action, @NonNull BridgeWebView view, @Nullable JSONObject data, @NonNull CallBackFunction function) {
        if (null != data) {
            UploadImFileHelper.orgId = data.optString("orgId");
        }
    }
}
