/*
 * Lets the page pick or capture one image with the Matisse picker and receive its path. handle
 * needs the web view's context to be an Activity, then requests storage read, storage write and
 * camera permissions. The picker is launched only when all three are granted. The result handler
 * reads Matisse's path list and calls back with {"path": first path}; a cancelled or empty
 * selection produces no callback.
 */
package com.talnetro.workapps.quickservice;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.talnetro.workapps.ui.xchat.MyGlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import x.common.component.runtime.PermissionsHandler;
import x.common.component.runtime.ResultHandler;
import x.common.component.runtime.RuntimeFor;
import x.common.util.JsonUtils;
import x.common.util.Utils;

public class PictureServiceHandler implements H5Handler{

    private final String[] mPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    @Override
    public void handle(@NonNull String action, @NonNull BridgeWebView view,
                       @Nullable JSONObject data, @NonNull CallBackFunction function) {
        // When the context is not an Activity, act is null and the request is dropped without a
        // reply.
        final Activity act = Utils.safeCast(Activity.class, view.getContext());
        if (act != null) {
            requestPermissions(act, data, function);
        }
    }

    private void requestPermissions(Activity act, JSONObject data, CallBackFunction func) {
        RuntimeFor.once(act)
                .permissions(mPermissions)
                .request(new PermissionsHandler() {
                    // Only the all-granted case is handled here; if any permission is denied, the
                    // page gets no reply.
                    @Override
                    public void onAllGranted(@NonNull String[] permissions) {
                        pickImage(act, data, func);
                    }
                });
    }

    private void pickImage(Activity activity, JSONObject data, CallBackFunction func) {
        // This chain has no forResult call, so what it does here is record the picker
        // configuration (images only, camera capture, file-provider authority, Glide engine). It
        // must run before MatisseActivity is started below with a plain explicit intent.
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(new CaptureStrategy(false, activity.getPackageName() + ".fileprovider"))
                .imageEngine(new MyGlideEngine());
        Intent i = new Intent(activity, MatisseActivity.class);

        RuntimeFor.once(activity)
                .intent(i)
                .forResult(new ResultHandler() {
                    @Override
                    public void onResult(int requestCode, @Nullable Intent data) {
                        List<String> pathList = Matisse.obtainPathResult(data);
                        if (pathList != null && !pathList.isEmpty()) {
                            Map<String, String> result  = new HashMap<>(1);
                            // Only the first selected path is returned, even if several were
                            // chosen.
                            result.put("path", pathList.get(0));
                            func.onCallBack(JsonUtils.toJson(result));
                        }
                    }
                });
    }
}
