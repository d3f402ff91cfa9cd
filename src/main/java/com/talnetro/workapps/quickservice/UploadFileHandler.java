/*
 * Lets a page in a bridge web view upload a file the user picks, filed against a station and an
 * order. handle reads both ids and asks for read-storage permission; pickFile then opens a content
 * picker, and copyAndGet copies the chosen content to a local file. upload hands that file to a
 * new UploadFileModel and keeps a progress dialog up until the model reports back. Failures reach
 * dispatchUploadResult with an empty name, which shows a toast; success passes the file name to
 * the page's "setUploadFile" handler.
 */
package com.talnetro.workapps.quickservice;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.cache.FileOperator;
import com.talnetro.workapps.cache.ObjectLoader;
import com.talnetro.workapps.cache.StreamWriter;
import com.talnetro.workapps.utils.AndroidUtils;
import com.talnetro.workapps.utils.L;
import com.talnetro.workapps.utils.lifecycle.NoStickyObserver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

import x.common.component.runtime.PermissionsHandler;
import x.common.component.runtime.ResultHandler;
import x.common.component.runtime.RuntimeFor;

class UploadFileHandler implements H5Handler {
    /**
     * A null payload counts as a failed upload and is reported before any permission prompt.
     */
    @Override
    public void handle(@NonNull final String route, @NonNull final BridgeWebView view, @Nullable JSONObject json, @NonNull final CallBackFunction function) {
        if (json == null) {
            dispatchUploadResult(view, "");
            return;
        }
        L.v("BridgeHandler", "beginUpload(" + json + ")");
        // optLong falls back to -1 for a missing or non-numeric key, so {"stationId": 12} gives
        // stationId 12 and orderId -1.
        final long stationId = json.optLong("stationId", -1);
        final long orderId = json.optLong("orderId", -1);

        RuntimeFor.once(view.getContext())
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new PermissionsHandler() {
                    @Override
                    public void onAllGranted(@NonNull String[] permissions) {
                        pickFile(view, stationId, orderId);
                    }

                    @Override
                    public void onDeniedOccur(@NonNull String[] permissions, @NonNull String[] deniedList) {
                        dispatchUploadResult(view, "");
                    }
                });
    }

    private void pickFile(final BridgeWebView view, final long stationId, final long orderId) {
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        RuntimeFor.once(view.getContext()).intent(intent).forResult(new ResultHandler() {
            @Override
            public void onResult(int resultCode, @Nullable Intent data) {
                // Only an OK result that carries a URI is acted on.
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    Context context = view.getContext();
                    // FileInfo is read from the content resolver and supplies the name, size and
                    // description sent to the server, as well as the name returned to the page.
                    FileInfo fileInfo = FileInfo.resolve(context.getContentResolver(), uri);
                    File fileObj = copyAndGet(context, uri);
                    // the local copy could not be made
                    if (fileObj == null) {
                        dispatchUploadResult(view, "");
                        return;
                    }
                    L.v("BridgeHandler", "select file, uri:" + uri + ", fileInfo:" + fileInfo + ", " + fileObj + ", " + fileObj.exists());
                    upload(view, uri, fileObj, stationId, orderId, fileInfo);
                }
            }
        });
    }

    /**
     * The result observer needs a lifecycle owner, so a context that is not a FragmentActivity
     * returns here without uploading or reporting anything.
     */
    private void upload(final BridgeWebView view, Uri uri, File file, final long stationId, final long orderId, final FileInfo fileInfo) {
        Context context = view.getContext();
        if (!(context instanceof FragmentActivity)) return;
        FragmentActivity activity = (FragmentActivity) context;

        UploadFileModel model = new UploadFileModel();
        model.getUploadResult().observe(activity, new NoStickyObserver<PostOrderDocResult>() {
            @Override
            public void onReceived(PostOrderDocResult result) {
                L.d("UploadFile", "upload result: " + result);
                DialogUtils.closeProgressDialog();
                // Success is judged only by a non-null ids list, not by the result code.
                dispatchUploadResult(view, result.getIds() != null ? fileInfo.filename.toString() : "");
            }
        });
        // The dialog is shown before the chain starts and is closed only in the observer above.
        DialogUtils.showProgressDialog(context,true);
        model.upload(context, uri, file, stationId, orderId, fileInfo);
    }

    /**
     * Both null and "" count as failure.
     */
    private static void dispatchUploadResult(BridgeWebView view, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            ToastUtils.showShort("上传失败");
        } else {
            view.callHandler("setUploadFile", fileName, null);
        }
    }

    /**
     * Returns null when no file operator resolves, when the write reports false, or when an
     * IOException is logged. The input stream is closed on every path.
     */
    private static File copyAndGet(Context context, Uri uri) {
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)){
            FileOperator fileOperator = ObjectLoader.with(context).load(uri).asQuickService("").resolve();
            if (fileOperator != null && fileOperator.write(inputStream, new StreamWriter())) {
                return AndroidUtils.toFile(fileOperator.getUri());
            }
        } catch (IOException e) {
            L.e(e);
        }
        return null;
    }

}
