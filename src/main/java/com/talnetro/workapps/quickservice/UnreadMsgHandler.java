package com.talnetro.workapps.quickservice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.helper.NoticeCenterRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import org.json.JSONObject;

/**
 * Tells the page how many user notices are unread, as {"unreadCount":n}.
 */
class UnreadMsgHandler implements H5Handler {

    @Override
    public void handle(@NonNull String type, @NonNull BridgeWebView view, @Nullable JSONObject data, @NonNull final CallBackFunction function) {
        AbstractRetrofitCallBack callBack = new AbstractRetrofitCallBack(view.getContext()) {
            @Override
            public void onSuccessResult(NormalResult result) {
                int count = 0;
                if (result.data != null) {
                    JSONObject item = com.talnetro.workapps.utils.JsonUtils.toJsonObject(new Gson().toJson(result.data)).optJSONObject("item");
                    if (item != null) count = item.optInt("unreadCount");
                }
                function.onCallBack("{\"unreadCount\":" + count + "}");
            }
        };
        callBack.setShowLoadingDialog(false);
        NoticeCenterRequestHelper.getInstance().getUserNoticeCount(callBack);
    }
}
