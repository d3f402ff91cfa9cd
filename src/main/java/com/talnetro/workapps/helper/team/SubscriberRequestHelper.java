/*
 * Sends follow requests for files, chats and topics to the channel service through the inherited
 * postBody, using the same shared-instance pattern as the other team helpers. Both methods turn an
 * integer owner type into a Follow_OWNER_TYPE_* string with the same mapping. When the type is
 * unknown, they stop with a toast before building any request.
 */
package com.talnetro.workapps.helper.team;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.workapps.bean.team.FollowBean;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.ConstantsApiType;
import com.talnetro.workapps.network.RetrofitHelper;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SubscriberRequestHelper extends RetrofitHelper {

    /**
     * Lazily built shared instance, handed out by getInstance.
     */
    private static volatile SubscriberRequestHelper instance;

    /**
     * Double-checked locking on the class monitor: only the first caller that still sees null
     * under the lock constructs the helper.
     */
    public static SubscriberRequestHelper getInstance() {
        if (instance == null) {
            synchronized (SubscriberRequestHelper.class) {
                if (instance == null) {
                    instance = new SubscriberRequestHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取文件、主题订阅人列表
     */
    public <T> void getSubscriberList(Class<T> tClass, int ownerType, long ownerId, int begin, int limit, AbstractRetrofitCallBack<T> callBack) {
        String path = "/channel/api/follows";
        String host = "https://channel.workhub.example" + path;

        String type = "";
        // The mapping is 1 to topic, 2 to file and 3 to chat, and any other value leaves type
        // empty.
        switch (ownerType) {
            case 2:
                type = "Follow_OWNER_TYPE_FILE";
                break;
            case 3:
                type = "Follow_OWNER_TYPE_CHAT";
                break;
            case 1:
                type = "Follow_OWNER_TYPE_TOPIC";
                break;
        }

        // On an unknown type the method returns after the toast, so the callback never fires.
        if (TextUtils.isEmpty(type)) {
            ToastUtils.showShort("订阅类型错误~");
            return;
        }

        Map<String, Object> params = new ArrayMap<>();
        params.put("owner_type", type);
        params.put("owner_id", ownerId);
        // begin and limit are both passed through untouched, unlike the file list, which fixes
        // limit at 20.
        params.put("begin", begin);
        params.put("limit", limit);

        RequestBody body = map2Body(params);
        callBack.setClassOfT(tClass);
        postBody(ConstantsApiType.NORMAL, "获取文件、主题订阅人列表_" + path, host, body, callBack);
    }

    /**
     * 添加或取消订阅人
     */
    public void addOrCancelSubscribe(long channelId, int ownerType, long ownerId, List<FollowBean> followers, int type, AbstractRetrofitCallBack callBack) {
        String path = "/channel/api/follow";
        String host = "https://channel.workhub.example" + path;

        String typeStr = "";
        switch (ownerType) {
            case 2:
                typeStr = "Follow_OWNER_TYPE_FILE";
                break;
            case 3:
                typeStr = "Follow_OWNER_TYPE_CHAT";
                break;
            case 1:
                typeStr = "Follow_OWNER_TYPE_TOPIC";
                break;
        }

        if (TextUtils.isEmpty(typeStr)) {
            ToastUtils.showShort("操作类型错误~");
            return;
        }

        Map<String, Object> params = new ArrayMap<>();
        params.put("owner_type", typeStr);
        params.put("owner_id", ownerId);
        params.put("channel_id", channelId);
        // The integer type is sent unmapped, and channelId goes alongside owner_id.
        params.put("type", type);
        // followers is sent as a list of FollowBean objects, and no result class is set on this
        // untyped callback.
        params.put("follows", followers);

        RequestBody body = map2Body(params);
        postBody(ConstantsApiType.NORMAL, "添加/取消订阅人_" + path, host, body, callBack);
    }

}
