/*
 * Opens a local file named by the bridge data in an external viewer app. The file is resolved
 * through the base class and converted to a File, then exposed through the app's ".fileprovider"
 * authority as a content URI that the receiving activity may read. It does nothing, and never
 * calls the callback, when the file can't be resolved, doesn't exist, or its URI doesn't map to a
 * File.
 */
package com.talnetro.workapps.quickservice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.talnetro.workapps.cache.FileOperator;
import com.talnetro.workapps.provider.APPProvider;
import com.talnetro.workapps.utils.AndroidUtils;
import com.talnetro.workapps.utils.L;

import java.io.File;

import org.json.JSONObject;

class OpenFileHandler extends BaseFileH5Handler {

    @Override
    public void handle(@NonNull String action, @NonNull BridgeWebView view, @Nullable JSONObject data, @NonNull CallBackFunction function) {
        FileOperator operator = resolve(view.getContext(), data);
        if (operator == null || !operator.exists()) {
            return;
        }

        Uri fileUri = operator.getUri();
        File f = AndroidUtils.toFile(fileUri);
        if (null != f) {
            Context context = view.getContext();
            Uri contentUri = APPProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", f);
            // NEW_TASK lets the intent start from a non-activity context; the read grant lets the
            // viewer open the content URI.
            Intent i = new Intent(Intent.ACTION_VIEW, contentUri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            L.v("BridgeHandler", "openFile(" + data + "), file: " + f + ", fileUri: " + fileUri + ", contentUri: " + contentUri);
            AndroidUtils.safeStartActivity(context, i);
        }
    }
}
