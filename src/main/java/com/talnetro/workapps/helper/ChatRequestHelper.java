/*
 * Sends chat message queries to a fixed channel host through the inherited RetrofitHelper calls,
 * using a lazily created shared instance. One call fetches messages by a list of keys. The other
 * pages through a chat's photo and video messages, 30 at a time.
 */
package com.talnetro.workapps.helper;

import androidx.collection.ArrayMap;

import com.talnetro.workapps.bean.chat.QueryChatMsgBodyBean;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.ConstantsApiType;
import com.talnetro.workapps.network.RetrofitHelper;

import java.util.List;

import okhttp3.RequestBody;

/**
 *
 * 聊天Api connect.
 */

public class ChatRequestHelper extends RetrofitHelper {

    /**
     * Created once in getInstance under the class lock; volatile lets other threads see the
     * finished object.
     */
    private static volatile ChatRequestHelper instance;

    public static ChatRequestHelper getInstance() {
        if (instance == null) {
            synchronized (ChatRequestHelper.class) {
                if (instance == null) {
                    instance = new ChatRequestHelper();
                }
            }
        }

        return instance;
    }
    
    public <T> void queryMsgById(Class<T> clazz, List<QueryChatMsgBodyBean> keys, AbstractRetrofitCallBack<T> callback) {
        // The path also serves as the description argument to postBody.
        String api = "/xchat/user/msgs";
        ArrayMap<String, Object> subParam = new ArrayMap<>();
        subParam.put("keys", keys);
        RequestBody body = map2Body(subParam);

        callback.setClassOfT(clazz);
        postBody(ConstantsApiType.NORMAL, api, "https://channel.example" + api, body, callback);
    }


    /**
     * 图片/视频文件
     *
     * @param chat_id     会话ID
     * @param last_msg_id 最后一条消息ID
     * @param callback 回调
     */
    public <T> void getImageAndVideoMsg(Class<T> clazz, int chat_id, int last_msg_id, AbstractRetrofitCallBack<T> callback) {
        // For chat_id 5 and last_msg_id 0, this gives
        // "/xchat/user/msgs/photo_or_video?chat_id=5&last_msg_id=0&page_size=30"; the string is
        // used both as the description and as the URL tail.
        String note = "/xchat/user/msgs/photo_or_video?chat_id=" + chat_id + "&last_msg_id=" + last_msg_id + "&page_size=" + 30;
        ArrayMap<String, Object> subParam = new ArrayMap<>();
        // The same three values, including the fixed page size of 30, also go into subParam, which
        // is passed to getData.
        subParam.put("chat_id", chat_id);
        subParam.put("last_msg_id", last_msg_id);
        subParam.put("page_size", 30);

        callback.setClassOfT(clazz);
        getData(ConstantsApiType.NORMAL, note, "https://channel.example" + note, subParam, callback);

    }
}
