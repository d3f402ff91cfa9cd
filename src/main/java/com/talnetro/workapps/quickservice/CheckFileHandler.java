/*
 * Answers checkFile by resolving the described file and replying with a JSON object holding two
 * booleans, exist and canOpen.
 */
package com.talnetro.workapps.quickservice;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.talnetro.workapps.cache.FileOperator;
import com.talnetro.workapps.utils.AndroidUtils;
import com.talnetro.workapps.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class CheckFileHandler extends BaseFileH5Handler {
    @Override
    public void handle(@NonNull String handlerName, @NonNull BridgeWebView webView, @Nullable JSONObject data, @NonNull CallBackFunction callback) {
        Context context = webView.getContext();
        FileOperator fileOperator = resolve(context, data);
        // Both flags stay false when data is null or no FileOperator is resolved, so the page
        // still gets a reply.
        boolean exist = false;
        boolean canOpen = false;
        if (fileOperator != null) {
            exist = fileOperator.exists();
            // canOpen is AndroidUtils.canOpen's answer for the file's URI, and it is asked even
            // when the file does not exist.
            canOpen = AndroidUtils.canOpen(context, fileOperator.getUri());
        }
        Map<String, Boolean> map = new HashMap<>(2);
        map.put("exist", exist);
        map.put("canOpen", canOpen);
        callback.onCallBack(JsonUtils.toJson(map));
    }
}
