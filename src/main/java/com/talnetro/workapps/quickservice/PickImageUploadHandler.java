/*
 * Defines the image-picking variant of CsImageUploadHandler: it requires read-storage permission
 * and opens the system picker limited to image MIME types. Only the permission list and the pick
 * intent are given here; how they are used is up to CsImageUploadHandler.
 */
package com.talnetro.workapps.quickservice;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import x.common.component.Lazy;

class PickImageUploadHandler extends CsImageUploadHandler {

    /**
     * Built on the first getPermissions call and reused afterwards, so every call returns the same
     * array instance.
     */
    private final Lazy<String[]> permissions = Lazy.by(() -> new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
    });

    @Override
    protected String[] getPermissions() {
        return permissions.get();
    }

    @NonNull
    @Override
    protected Intent getPickIntent(Context context, JSONObject data) {
        return new Intent(Intent.ACTION_PICK)
                .setType("image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
