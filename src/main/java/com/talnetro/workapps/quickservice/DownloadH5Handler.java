/*
 * Serves two bridge calls for a file download. setFileUrl resolves a target through the base class
 * and writes the URL's content there asynchronously, pushing progress and the final result to the
 * page with callHandler. cancelDownload stops the download started most recently, since the writer
 * and cancel flag fields always point at that download.
 */
package com.talnetro.workapps.quickservice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.talnetro.workapps.cache.DownloadWriter;
import com.talnetro.workapps.cache.FileOperator;
import com.talnetro.workapps.utils.L;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

public class DownloadH5Handler extends BaseFileH5Handler {
    private DownloadWriter writer;
    private AtomicBoolean downloadCanceled;

    @Override
    public void handle(@NonNull String type, @NonNull BridgeWebView view, @Nullable JSONObject data, @NonNull CallBackFunction function) {
        // Other types are ignored, and the bridge callback function is never used; results reach
        // the page only through callHandler.
        if ("setFileUrl".equals(type)) {
            download(view, data);
        } else if ("cancelDownload".equals(type)) {
            cancelDownload();
        }
    }

    private void download(BridgeWebView view, JSONObject data) {
        FileOperator op = resolve(view.getContext(), data);
        if (op == null) {
            // A target that cannot be resolved is reported to the page as a failed download, "0",
            // and no transfer starts.
            view.callHandler("downloadResult", "0", null);
            return;
        }

        writer = DownloadWriter.create((size, total, percent) -> {
            L.v("BridgeHandler", "download: %d, %d, %d", size, total, percent);
            view.callHandler("setFileDownloadedSize", String.valueOf(size), null);
        });
        // Each download has its own flag, so a cancel from an earlier download does not suppress
        // this one's result.
        AtomicBoolean downloadCanceled = new AtomicBoolean(false);
        this.downloadCanceled = downloadCanceled;

        // The result is reported as "1" or "0" unless cancelDownload has already set this
        // download's own flag.
        op.writeAsync(data.optString("url"), writer, success -> {
            L.d("Download", success + ", " + op.getUri().toString());
            if (!downloadCanceled.get())
                view.callHandler("downloadResult", success ? "1" : "0", null);
        });
    }

    private void cancelDownload() {
        AtomicBoolean downloadCanceled = this.downloadCanceled;
        if (downloadCanceled != null) {
            downloadCanceled.set(true);
        }
        DownloadWriter writer = this.writer;
        if (writer != null) {
            writer.cancel();
        }
    }
}
