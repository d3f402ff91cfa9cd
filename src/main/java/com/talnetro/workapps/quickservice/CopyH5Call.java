/*
 * Copies page-supplied text to the system clipboard for copyText and replies "true" or "false" as
 * a string.
 */
package com.talnetro.workapps.quickservice;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.talnetro.workapps.utils.L;

import org.json.JSONObject;

class CopyH5Call extends H5Call {
    @Nullable
    @Override
    public String call(@NonNull String handlerName, @NonNull BridgeWebView webView, @Nullable JSONObject data) {
        try {
            // Null data copies an empty string, and optString likewise yields "" for a missing
            // textValue.
            String text = "";
            if (data != null) {
                text = data.optString("textValue");
            }
            if (text != null) {
                ClipboardManager clipboard = getClipboard(webView.getContext());
                // Without a clipboard service the reply is "false".
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("TeamMix", text));
                    return String.valueOf(true);
                }
            }
        } catch (Throwable e) {
            L.e(e);
        }
        return String.valueOf(false);
    }

    private static ClipboardManager getClipboard(Context context) {
        return ContextCompat.getSystemService(context, ClipboardManager.class);
    }
}
