package com.talnetro.workapps.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.talnetro.workapps.quickservice.QuickServiceConfig;
import com.talnetro.workapps.ui.JsBridgeWebActivity;
import com.talnetro.workapps.utils.AndroidUtils;

import java.util.Map;

import x.common.util.Utils;

/**
 * web open mode: the path is the page (a full url, or one under the H5 base), its params become the
 * query, and the page opens with the native bridge.
 */
final class WebPushHandler implements PushHandler {

    @Override
    public boolean handle(@NonNull Context context, @NonNull PushMessage message) {
        String path = message.getPath();
        String url = Utils.isHttpUrl(path) ? path
                : QuickServiceConfig.getH5BaseUrl() + (path.startsWith("/") ? path.substring(1) : path);
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : message.getParamsAsMap().entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        Intent intent = new Intent(context, JsBridgeWebActivity.class)
                .putExtra("url", builder.build().toString())
                .putExtra("title", message.getTitle());
        return AndroidUtils.safeStartActivity(context, intent);
    }
}
