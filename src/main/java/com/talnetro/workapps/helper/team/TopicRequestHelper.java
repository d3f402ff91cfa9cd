/*
 * Builds request parameters for the channel service's topic endpoints and hands them to methods
 * inherited from RetrofitHelper, with one public method per endpoint, normally reached through
 * getInstance. Each method fills an ArrayMap and leaves out optional fields that are empty, null
 * or set to a sentinel. It then either converts the map with map2Body and passes the body to
 * postBody or putBody, or passes the map itself to getData. The generic methods first register the
 * target class on the callback with setClassOfT, so the callback can convert the response data
 * into that class before onSuccessResult runs. Owner type integers become server strings: 1
 * becomes the channel type and 2 the CS type.
 */
package com.talnetro.workapps.helper.team;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.bean.IdEntity;
import com.talnetro.workapps.bean.team.CreateTopicEntity;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.ConstantsApiType;
import com.talnetro.workapps.network.RetrofitHelper;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class TopicRequestHelper extends RetrofitHelper {

    /**
     * volatile is needed for the double-checked locking in getInstance: it stops another thread
     * from seeing the reference before the constructor has finished.
     */
    private static volatile TopicRequestHelper instance;

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both passed the first check from each creating an instance.
     */
    public static TopicRequestHelper getInstance() {
        if (instance == null) {
            synchronized (TopicRequestHelper.class) {
                if (instance == null) {
                    instance = new TopicRequestHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 创建主题
     */
    public void createTopic(CreateTopicEntity createEntity, AbstractRetrofitCallBack requestCallBack) {
        Map<String, Object> params = new ArrayMap<>();
        // An owner_type_id other than 1 or 2 leaves owner_type out of the request while owner_id
        // is still sent; unlike getTopicList, this method goes on to send the request.
        if (createEntity.owner_type_id == 1) {
            params.put("owner_type", "Topic_OWNER_TYPE_CHANNEL");
        } else if (createEntity.owner_type_id == 2) {
            params.put("owner_type", "Topic_OWNER_TYPE_CS");
        }
        params.put("owner_id", createEntity.owner_id);
        // TextUtils.isEmpty treats null and "" alike, so an unset title or content is not sent,
        // and neither is a blank one.
        if (!TextUtils.isEmpty(createEntity.title)) {
            params.put("title", createEntity.title);
        }
        if (!TextUtils.isEmpty(createEntity.content)) {
            params.put("content", createEntity.content);
        }
        // The list fields are checked only for null, so an empty list is still put into the map.
        if (createEntity.fileIds != null) {
            params.put("files", createEntity.fileIds);
        }
        if (createEntity.follows != null) {
            params.put("follows", createEntity.follows);
        }
        if (createEntity.tags != null) {
            params.put("tags", createEntity.tags);
        }

        // A ref_type of 0 means no reference: ref_type, ref_id and ref_type_id are sent together
        // or not at all.
        if (createEntity.ref_type != 0) {
            params.put("ref_type", createEntity.ref_type);
            params.put("ref_id", createEntity.ref_id);
            params.put("ref_type_id", createEntity.ref_type_id);
        }

        RequestBody body = map2Body(params);
        postBody(ConstantsApiType.NORMAL, "/channel/api/topic", "https://channel.service.example" + "/channel/api/topic", body, requestCallBack);
    }

    /**
     * 获取主题列表
     */
    public <T> void getTopicList(Class<T> cls, int ownerType, long owner_id, String tags, int status, int member_type, int create_order, int update_order, int begin, AbstractRetrofitCallBack<T> requestCallBack) {
        Map<String, Object> params = new ArrayMap<>();
        // Any ownerType other than 1 or 2 logs an error and returns before any request is built,
        // so requestCallBack is never called for that call.
        if (ownerType == 1) {
            params.put("owner_type", "Topic_OWNER_TYPE_CHANNEL");
        } else if (ownerType == 2) {
            params.put("owner_type", "Topic_OWNER_TYPE_CS");
        } else {
            MLog.e("getTopicList", "非法所属类型");
            return;
        }
        params.put("owner_id", owner_id);
        params.put("status", status);
        if (!TextUtils.isEmpty(tags)) {
            params.put("tags", tags);
        }
        // -1 is the "not set" sentinel for member_type, create_order and update_order, and every
        // other value, 0 included, is sent. For example, member_type -1 with create_order 1 and
        // update_order -1 sends only create_order.
        if (member_type != -1) {
            params.put("member_type", member_type);
        }
        if (create_order != -1) {
            params.put("create_order", create_order);
        }
        if (update_order != -1) {
            params.put("update_order", update_order);
        }
        params.put("begin", begin);
        // The page size is fixed at 10 and begin is sent exactly as the caller passes it; status
        // is always sent.
        params.put("limit", 10);
        // classOfT must be set before the request goes out, because the callback's response
        // parsers read it to convert data; if it is null, data is left as parsed.
        requestCallBack.setClassOfT(cls);
        RequestBody body = map2Body(params);
        postBody(ConstantsApiType.NORMAL, "/channel/api/topics", "https://channel.service.example" + "/channel/api/topics", body, requestCallBack);
    }

    /**
     * 主题操作
     */
    public void topicOperate(long owner_id, int operation, List<IdEntity> ids, AbstractRetrofitCallBack requestCallBack) {
        String json = new Gson().toJson(ids);
        Map<String, Object> params = new ArrayMap<>();
        // The owner id goes out under the key channel_id here, not owner_id as in the other calls.
        params.put("channel_id", owner_id);
        params.put("operation", operation);
        params.put("topic_ids", ids);
        RequestBody body = map2Body(params);
        postBody(ConstantsApiType.NORMAL, "/channel/api/set/topic", "https://channel.service.example" + "/channel/api/set/topic", body, requestCallBack);
    }


    /**
     * 修改主题内容
     */
    public void updateTopicInfo(CreateTopicEntity createEntity, AbstractRetrofitCallBack requestCallBack) {
        Map<String, Object> params = new ArrayMap<>();
        // Owner fields are sent only when owner_type_id is non-zero. An entity with 0 sends
        // neither field, and a value other than 0, 1 or 2 sends owner_id without owner_type.
        if (createEntity.owner_type_id != 0) {
            if (createEntity.owner_type_id == 1) {
                params.put("owner_type", "Topic_OWNER_TYPE_CHANNEL");
            } else if (createEntity.owner_type_id == 2) {
                params.put("owner_type", "Topic_OWNER_TYPE_CS");
            }
            params.put("owner_id", createEntity.owner_id);
        }
        if (!TextUtils.isEmpty(createEntity.title)) {
            params.put("title", createEntity.title);
        }
        if (!TextUtils.isEmpty(createEntity.content)) {
            params.put("content", createEntity.content);
        }
        if (createEntity.fileIds != null) {
            params.put("files", createEntity.fileIds);
        }
        if (createEntity.tags != null) {
            params.put("tags", createEntity.tags);
        }
        // id is always sent, even when it is 0. This method never sends follows or the ref fields,
        // unlike createTopic.
        params.put("id", createEntity.id);
        RequestBody body = map2Body(params);
        putBody(ConstantsApiType.NORMAL, "修改主题信息", "https://channel.service.example" + "/channel/api/topic", body, requestCallBack);
    }

    /**
     * 获取我订阅及我创建的主题数量
     */
    public <T> void getTopicNum(Class<T> cls, long channelId, AbstractRetrofitCallBack<T> requestCallBack) {
        Map<String, Object> params = new ArrayMap<>();
        // This endpoint takes its parameter as a map through getData rather than as a body built
        // by map2Body.
        params.put("channel_id", channelId);
        requestCallBack.setClassOfT(cls);
        getData(ConstantsApiType.NORMAL, "获取我订阅及我创建的主题数量_/channel/api/topic/count", "https://channel.service.example/channel/api/topic/count", params, requestCallBack);
    }

    /**
     * 获取主题详情
     */
    public <T> void getTopicDetailInfo(Class<T> cls, long topicId, AbstractRetrofitCallBack<T> requestCallBack) {
        // topicId appears only in this label, so 42 gives a label ending in topic_id=42; the URL
        // passed has no query, and topic_id travels in params.
        String apiName = "获取主题详情_/channel/api/topic?topic_id=" + topicId;
        Map<String, Object> params = new ArrayMap<>();
        params.put("topic_id", topicId);
        requestCallBack.setClassOfT(cls);
        getData(ConstantsApiType.NORMAL, apiName, "https://channel.service.example/channel/api/topic", params, requestCallBack);
    }

    /**
     * 获取主题引用详情
     */
    public void getTopicCiteInfo(long owner_id, long topic_id, int ref_type, long ref_type_id, String ref_id, AbstractRetrofitCallBack requestCallBack) {
        Map<String, Object> params = new ArrayMap<>();
        // owner_type is always the channel type here. ref_id is taken as a String, while
        // ref_type_id is a long.
        params.put("owner_type", "Topic_OWNER_TYPE_CHANNEL");
        params.put("owner_id", owner_id);
        params.put("topic_id", topic_id);
        params.put("ref_type", ref_type);
        params.put("ref_type_id", ref_type_id);
        params.put("ref_id", ref_id);
        RequestBody body = map2Body(params);
        postBody(ConstantsApiType.NORMAL, "获取主题引用内容详情", "https://channel.service.example" + "/channel/api/topic/quote/info", body, requestCallBack);
    }


    /**
     * 主题添加与修改附件的接口
     */
    public void changeTopicAnnix(CreateTopicEntity createEntity, AbstractRetrofitCallBack requestCallBack) {
        Map<String, Object> params = new ArrayMap<>();
        if (createEntity.owner_type_id != 0) {
            if (createEntity.owner_type_id == 1) {
                params.put("owner_type", "Topic_OWNER_TYPE_CHANNEL");
            } else if (createEntity.owner_type_id == 2) {
                params.put("owner_type", "Topic_OWNER_TYPE_CS");
            }
            params.put("owner_id", createEntity.owner_id);
        }
        if (createEntity.fileIds != null) {
            params.put("files", createEntity.fileIds);
        }
        params.put("id", createEntity.id);
        // type carries fileOperateType unchanged. files is skipped when fileIds is null, but id
        // and type are always sent.
        params.put("type", createEntity.fileOperateType);
        RequestBody body = map2Body(params);
        putBody(ConstantsApiType.NORMAL, "主题添加修改附件", "https://channel.service.example/channel/api/topic/files", body, requestCallBack);
    }


}
