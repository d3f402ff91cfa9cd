/*
 * Opens the user notices screen from the web page after sending a read-notice request. The title
 * and a user-notice flag go in the intent extras, and the bridge callback is never invoked.
 */
package com.talnetro.workapps.quickservice;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.helper.HelperCallback;
import com.talnetro.workapps.helper.NoticeCenterRequestHelper;
import com.talnetro.workapps.ui.notice.NoticesActivity;
import com.talnetro.workapps.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class JumpToMsgHandler implements H5Handler {

    @Override
    public void handle(@NonNull String type, @NonNull BridgeWebView view, @Nullable JSONObject data, @NonNull CallBackFunction function) {
        // The read request is started but not awaited, so the notices screen opens whatever its
        // outcome.
        setNoticeRead(view.getContext());

        Context context = view.getContext();
        Intent intent = new Intent(context, NoticesActivity.class);
        intent.putExtra("title", "用户通知");
        intent.putExtra("isUserNotice", true);
        AndroidUtils.safeStartActivity(context, intent);
    }

    /**
     * 将通知置为已读
     */
    private void setNoticeRead(Context context) {
        List<Integer> ids = new ArrayList<>();
        ids.add(0);
        NoticeCenterRequestHelper.getInstance().readNotice(ids, true, new HelperCallback<NormalResult>(context) {

            // The success handler is empty, so a successful response changes nothing here; any
            // other outcome is left to HelperCallback.
            @Override
            public void onSuccessResult(NormalResult result) {

            }
        });
    }
}
