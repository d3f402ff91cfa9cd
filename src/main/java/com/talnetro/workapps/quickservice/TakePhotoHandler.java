package com.talnetro.workapps.quickservice;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.io.File;

import org.json.JSONObject;

import x.common.component.finder.FileInfo;
import x.common.component.runtime.ResultHandler;
import x.common.component.runtime.RuntimeFor;

/**
 * Takes a photo with the camera and sends it into the CS chat as an image message.
 */
class TakePhotoHandler extends CsImageUploadHandler {

    @Override
    protected String[] getPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    @Override
    protected void pickFile(final BridgeWebView view, final JSONObject data, final CallBackFunction function) {
        final Context context = view.getContext();
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "quickService");
        if (!dir.exists() && !dir.mkdirs()) return;
        final File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri output = FileProvider.getUriForFile(context, "com.talnetro.utilsmanager.fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        RuntimeFor.once(context).intent(intent).forResult(new ResultHandler() {
            @Override
            public void onResult(int resultCode, @Nullable Intent result) {
                // The camera writes to the given output; a cancelled shot leaves no file.
                if (resultCode == Activity.RESULT_OK && photo.length() > 0) {
                    connectAndSend(context, data, photo, FileInfo.fromFile(photo));
                }
            }
        });
    }
}
