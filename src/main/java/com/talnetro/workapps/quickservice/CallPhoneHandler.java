/*
 * Handles the page's tel call by opening a dial intent for the given phone number and replying
 * with whether an activity was started.
 */
package com.talnetro.workapps.quickservice;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.talnetro.workapps.utils.AndroidUtils;

import org.json.JSONObject;

class CallPhoneHandler extends H5Call {
    @Nullable
    @Override
    public String call(@NonNull String handlerName, @NonNull BridgeWebView webView, @Nullable JSONObject data) {
        // The reply is the string "true" or "false"; missing data or an empty phoneNumber gives
        // "false".
        if (data == null) {
            return String.valueOf(false);
        }
        String number = data.optString("phoneNumber");
        if (!TextUtils.isEmpty(number)) {
            // E.g. phoneNumber "123" becomes "tel:123", viewed with ACTION_VIEW; the reply is
            // whatever AndroidUtils.safeStartActivity reports.
            String url = "tel:" + number;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            return String.valueOf(AndroidUtils.safeStartActivity(webView.getContext(), intent));
        }
        return String.valueOf(false);
    }

}
