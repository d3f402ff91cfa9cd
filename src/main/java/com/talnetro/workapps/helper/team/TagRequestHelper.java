/*
 * Sends tag requests to the channel service: list, create, update, delete, remove from an object
 * and set on an object. Each method fills an ArrayMap and passes it through map2Body to the
 * inherited postBody, putBody or deleteBody. Owner type and tag type arrive as strings and go out
 * unchanged, with no mapping or validation here. Listing, updating and deleting share the
 * /channel/api/tags path and differ only in HTTP verb: POST, PUT and DELETE.
 */
package com.talnetro.workapps.helper.team;

import androidx.collection.ArrayMap;

import com.talnetro.workapps.bean.team.TagListBean;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.ConstantsApiType;
import com.talnetro.workapps.network.RetrofitHelper;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class TagRequestHelper extends RetrofitHelper {

    /**
     * Shared instance, created on first use by getInstance.
     */
    private static volatile TagRequestHelper instance;

    /**
     * Double-checked locking: because the field is volatile, a thread that skips the lock still
     * sees a completed instance.
     */
    public static TagRequestHelper getInstance() {
        if (instance == null) {
            synchronized (TagRequestHelper.class) {
                if (instance == null) {
                    instance = new TagRequestHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取标签列表
     *
     * @param ownerType 拥有者类型
     * @param ownerId   拥有者Id
     * @param type      标签类型
     */
    public <T> void getTagList(Class<T> tClass, String ownerType, long ownerId, String type, AbstractRetrofitCallBack<T> callBack) {
        String path = "/channel/api/tags";
        String host = "https://channel.workhub.example" + path;

        Map<String, Object> params = new ArrayMap<>();
        // ownerType is already a string here, unlike the integer owner types mapped by the file
        // and subscriber helpers.
        params.put("owner_type", ownerType);
        params.put("owner_id", ownerId);
        params.put("type", type);

        callBack.setClassOfT(tClass);

        RequestBody body = map2Body(params);
        postBody(ConstantsApiType.NORMAL, "获取标签列表", host, body, callBack);
    }

    /**
     * 添加标签
     *
     * @param name      标签名称
     * @param color     标签颜色的整数值
     * @param ownerType 拥有者类型
     * @param ownerId   拥有者Id
     * @param type      标签类型
     */
    public void createTag(String name, int color, String ownerType, long ownerId, String type, AbstractRetrofitCallBack callBack) {
        String path = "/channel/api/add_tags";
        String host = "https://channel.workhub.example" + path;

        Map<String, Object> params = new ArrayMap<>();
        params.put("owner_type", ownerType);
        params.put("owner_id", ownerId);
        params.put("type", type);
        // color is the integer colour value as given, sent without conversion.
        params.put("color", color);
        params.put("name", name);

        RequestBody body = map2Body(params);
        postBody(ConstantsApiType.NORMAL, path, host, body, callBack);
    }

    /**
     * 修改标签
     */
    public void updateTagInfo(TagListBean tagListBean, AbstractRetrofitCallBack callBack) {
        String path = "/channel/api/tags";
        String host = "https://channel.workhub.example" + path;

        Map<String, Object> params = new ArrayMap<>();
        // Only id, name and color are read from the bean and sent.
        params.put("id", tagListBean.id);
        params.put("name", tagListBean.name);
        params.put("color", tagListBean.color);

        RequestBody body = map2Body(params);
        // Uses PUT on the same path that getTagList posts to and deleteTag deletes on.
        putBody(ConstantsApiType.NORMAL, "修改标签", host, body, callBack);
    }

    /**
     * 删除标签
     */
    public void deleteTag(long tagId, AbstractRetrofitCallBack callBack) {
        String path = "/channel/api/tags";
        String host = "https://channel.workhub.example" + path;

        Map<String, Object> params = new ArrayMap<>();
        params.put("id", tagId);

        RequestBody body = map2Body(params);
        // Sends a DELETE request whose body carries the tag id, rather than passing it as a query
        // parameter.
        deleteBody(ConstantsApiType.NORMAL, path, host, body, callBack);
    }

    /**
     * 移除对象标签
     */
    public void removeTags(List<Long> tagIds, long objectId, AbstractRetrofitCallBack callBack) {
        String path = "/channel/api/remove_tag";
        String host = "https://channel.workhub.example" + path;

        Map<String, Object> params = new ArrayMap<>();
        // tag_id holds the whole list of ids. removeTags and setTag build identical bodies and
        // differ only in endpoint.
        params.put("tag_id", tagIds);
        params.put("object_id", objectId);

        RequestBody body = map2Body(params);
        postBody(ConstantsApiType.NORMAL, path, host, body, callBack);
    }

    /**
     * 给对象设置标签
     */
    public void setTag(List<Long> tagIds, long objectId, AbstractRetrofitCallBack callBack) {
        String path = "/channel/api/set_tag";
        String host = "https://channel.workhub.example" + path;

        Map<String, Object> params = new ArrayMap<>();
        params.put("tag_id", tagIds);
        params.put("object_id", objectId);

        RequestBody body = map2Body(params);
        postBody(ConstantsApiType.NORMAL, path, host, body, callBack);
    }

}
