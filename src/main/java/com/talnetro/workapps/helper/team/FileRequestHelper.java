/*
 * Builds and sends the channel service's file and folder requests. Each method puts its arguments
 * into an ArrayMap under snake_case keys, then hands them to the inherited postBody through
 * map2Body, or to getData with query values built into the path. Callers share one instance
 * obtained from getInstance. Generic methods call setClassOfT on the callback before sending, so
 * the callback carries the result type. Integer owner types become FILE_TYPE_* strings, either
 * through getOwnerType or through inline switches that also know type 5 and abort with a toast on
 * unknown values.
 */
package com.talnetro.workapps.helper.team;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.workapps.bean.file.FileIdBean;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.ConstantsApiType;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 类描述：文件 文件夹相关操作 中转站
 */
public class FileRequestHelper extends RetrofitHelper {

    /**
     * Lazily created shared instance. Because the field is volatile, a thread that reads it
     * outside the lock sees a fully constructed object.
     */
    private static volatile FileRequestHelper instance;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each constructing one.
     */
    public static FileRequestHelper getInstance() {
        if (instance == null) {
            synchronized (FileRequestHelper.class) {
                if (instance == null) {
                    instance = new FileRequestHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 创建文件夹
     */
    public void createFolder(String name, long fileId, int ownerType, long ownerId, AbstractRetrofitCallBack callBack) {
        String path = "/channel/api/folder";
        String host = "https://channel.workhub.example" + path;

        Map<String, Object> params = new ArrayMap<>();
        // getOwnerType maps only 1 to 4, so any other value, including 5, goes out as an empty
        // owner_type string rather than being rejected.
        params.put("owner_type", getOwnerType(ownerType));
        params.put("owner_id", ownerId);
        params.put("name", name);
        // fileId is the folder that will contain the new one, and it is sent as parent_id.
        params.put("parent_id", fileId);

        RequestBody body = map2Body(params);
        postBody(ConstantsApiType.NORMAL, path, host, body, callBack);
    }

    /**
     * 重命名文件或文件夹
     */
    public void reNameFileOrFolder(String name, long id, int ownerType, long ownerId, AbstractRetrofitCallBack callBack) {
        String path = "/channel/api/rename/file";
        String host = "https://channel.workhub.example" + path;

        Map<String, Object> params = new ArrayMap<>();
        params.put("owner_type", getOwnerType(ownerType));
        params.put("owner_id", ownerId);
        params.put("name", name);
        params.put("id", id);

        RequestBody body = map2Body(params);
        postBody(ConstantsApiType.NORMAL, path, host, body, callBack);
    }

    /**
     * 移动文件或文件夹
     */
    public void moveFileOrFolder(int ownerType, long ownerId, String ids, long parentId, AbstractRetrofitCallBack callBack) {
        String path = "/channel/api/move/file";
        String host = "https://channel.workhub.example" + path;

        Map<String, Object> params = new ArrayMap<>();
        params.put("owner_type", getOwnerType(ownerType));
        params.put("owner_id", ownerId);
        // ids is a single string passed through unchanged, and nothing here checks its format.
        params.put("ids", ids);
        params.put("parent_id", parentId);

        RequestBody body = map2Body(params);
        postBody(ConstantsApiType.NORMAL, path, host, body, callBack);
    }

    /**
     * 文件操作
     */
    public void operationFile(int ownerType, long ownerId, int operation, List<FileIdBean> fileIds, AbstractRetrofitCallBack callBack) {
        String path = "/channel/api/set/file";
        String host = "https://channel.workhub.example" + path;

        Map<String, Object> params = new ArrayMap<>();
        params.put("owner_type", getOwnerType(ownerType));
        params.put("owner_id", ownerId);
        params.put("operation", operation);
        // The FileIdBean list goes into the map as is, and operation is sent as the raw integer
        // with no mapping.
        params.put("file_ids", fileIds);

        RequestBody body = map2Body(params);
        postBody(ConstantsApiType.NORMAL, path, host, body, callBack);
    }

    /**
     * 获取文件列表
     */
    public <T> void getFileList(Class<T> tClass, long folderId, int ownerType, long ownerId, int memberType, String extType, String tags, String createTimeStart, String createTimeEnd,
                                int createOrder, int updateOrder, int nameOrder, int sizeOrder, int commentOrderValue, int begin, AbstractRetrofitCallBack<T> callBack) {
        String path = "/channel/api/files";
        String host = "https://channel.workhub.example" + path;

        Map<String, Object> params = new ArrayMap<>();
        params.put("owner_type", getOwnerType(ownerType));
        params.put("folder_id", folderId);
        params.put("owner_id", ownerId);
        // For every integer filter and sort field below, -1 means not set, and such keys are left
        // out rather than sent. For example, createOrder=1 with updateOrder=-1 sends create_order
        // only.
        if (memberType != -1) { // 文件类型（成员类型）
            params.put("member_type", memberType);
        }
        // String filters are left out when they are null or empty, as judged by TextUtils.isEmpty.
        if (!TextUtils.isEmpty(extType)) { // 后缀名
            params.put("ext_type", extType);
        }
        if (createOrder != -1) {
            params.put("create_order", createOrder);
        }
        if (updateOrder != -1) {
            params.put("update_order", updateOrder);
        }
        if (nameOrder != -1) {
            params.put("name_order", nameOrder);
        }
        if (commentOrderValue != -1) {
            params.put("comment_order", commentOrderValue);
        }
        if (sizeOrder != -1) {
            params.put("size_order", sizeOrder);
        }
        if (!TextUtils.isEmpty(tags)) { // 标签id
            params.put("tags", tags);
        }
        if (!TextUtils.isEmpty(createTimeStart)) {
            params.put("create_time_start", createTimeStart);
        }
        if (!TextUtils.isEmpty(createTimeEnd)) {
            params.put("create_time_end", createTimeEnd);
        }
        params.put("begin", begin);
        // Page size is fixed at 20 whatever the caller wants, while begin is passed through as
        // given.
        params.put("limit", 20);

        // The result class is registered before the request goes out, so the callback already
        // holds the type T it is to produce.
        callBack.setClassOfT(tClass);

        RequestBody body = map2Body(params);
        // Here the second argument is a fixed label, where the untyped methods pass path.
        postBody(ConstantsApiType.NORMAL, "获取文件列表", host, body, callBack);
    }

    /**
     * 获取文件详情
     */
    public <T> void getFileDetailInfo(Class<T> tClass, long fileId, AbstractRetrofitCallBack<T> callBack) {
        // The file id and the organisation id from ParseCompanyToken.getOid() travel only in the
        // query string, so the params map stays empty.
        String path = "/channel/api/file?id=" + fileId + "&org_id=" + ParseCompanyToken.getOid();
        String host = "https://channel.workhub.example" + path;

        Map<String, Object> params = new ArrayMap<>();

        callBack.setClassOfT(tClass);

        getData(ConstantsApiType.NORMAL, path, host, params, callBack);
    }

    /**
     * 查询文件夹列表
     */
    public <T> void getFileFolderList(Class<T> tClass, long parentId, int ownerType, long ownerId, AbstractRetrofitCallBack<T> callBack) {
        // parent_id and ownerId (as channel_id) are in the URL. The same values, plus the mapped
        // owner_type, are also handed to getData in params.
        String path = "/channel/api/folder?parent_id=" + parentId + "&channel_id=" + ownerId;
        String host = "https://channel.workhub.example" + path;

        Map<String, Object> params = new ArrayMap<>();
        params.put("owner_type", getOwnerType(ownerType));
        params.put("parent_id", parentId);
        params.put("owner_id", ownerId);

        callBack.setClassOfT(tClass);

        getData(ConstantsApiType.NORMAL, path, host, params, callBack);
    }

    /**
     * 获取文件被引用列表
     */
    public <T> void getFileQuoteList(Class<T> tClass, List<FileIdBean> ids, AbstractRetrofitCallBack<T> callBack) {
        // Builds repeated id parameters, using the empty-string check to spot the first element,
        // so ids 7 and 9 give "id=7&id=9". An empty list leaves the path ending in "?", and a null
        // list throws NullPointerException at size().
        String idStr = "";
        for (int i = 0; i < ids.size(); i++) {
            if (TextUtils.isEmpty(idStr)) {
                idStr = "id=" + ids.get(i).id;
            } else {
                idStr += "&id=" + ids.get(i).id;
            }
        }
        String path = "/channel/api/file/quote?" + idStr;
        String host = "https://channel.workhub.example" + path;

        Map<String, Object> params = new ArrayMap<>();

        callBack.setClassOfT(tClass);

        getData(ConstantsApiType.NORMAL, path, host, params, callBack);
    }

    /**
     * 获取频道文件数量
     */
    public <T> void getFileCountList(Class<T> tClass, long ownerId, AbstractRetrofitCallBack<T> callBack) {
        // ownerId is used as the channel id both in the query string and in params.
        String path = "/channel/api/file/count?channel_id=" + ownerId;
        String host = "https://channel.workhub.example" + path;

        Map<String, Object> params = new ArrayMap<>();
        params.put("channel_id", ownerId);

        callBack.setClassOfT(tClass);

        getData(ConstantsApiType.NORMAL, path, host, params, callBack);
    }

    /**
     * 获取文件上传凭证
     */
    public <T> void getUploadCertificate(Class<T> tClass, String fileName, int ownerType, long ownerId, long ownerParentId, String fileExt, long fileSize, String fileIntro, int width, int height, long reFileId, AbstractRetrofitCallBack<T> callBack) {
        String path = "/channel/api/upload_token";
        String host = "https://channel.workhub.example" + path;

        Map<String, Object> params = new ArrayMap<>();
        params.put("file_name", fileName);
        // The organisation id comes from the OrganizationDaoHelper lookup rather than from the
        // token parser used by getFileDetailInfo.
        params.put("org_id", OrganizationDaoHelper.getInstance().queryOrganizationId()); // 公司ID

        String typeStr = "";
        // Unlike getOwnerType, this switch also maps 5, to FILE_TYPE_TOPIC.
        switch (ownerType) {
            case 1:
                typeStr = "FILE_TYPE_ENTERPRISE";
                break;
            case 2:
                typeStr = "FILE_TYPE_CHANNEL";
                break;
            case 3:
                typeStr = "FILE_TYPE_CS";
                break;
            case 4:
                typeStr = "FILE_TYPE_PTOTO";
                break;

            case 5:
                typeStr = "FILE_TYPE_TOPIC";
                break;
        }
        // An unknown owner type shows a toast and returns before anything is sent, so callBack is
        // never invoked in that case.
        if (TextUtils.isEmpty(typeStr)) {
            ToastUtils.showShort("类型错误");
            return;
        }
        params.put("owner_type", typeStr); // 文件类型
        params.put("owner_id", ownerId); // 拥有者Id
        // -1 means no containing folder, and owner_parent_id is then omitted.
        if (ownerParentId != -1) { // 所属文件夹ID
            params.put("owner_parent_id", ownerParentId);
        }
        params.put("ext_type", fileExt); // 后缀名
        params.put("size", fileSize); // 文件大小
        // width and height are sent only when an introduction is given. Without one they are
        // dropped even for an image.
        if (!TextUtils.isEmpty(fileIntro)) { // 文件介绍
            params.put("introduction", fileIntro);
            params.put("width", width); // 图片宽
            params.put("height", height); // 图片高
        }
        // re_file_id is sent only for positive ids, so 0 or a negative value means none.
        if (reFileId > 0) {
            params.put("re_file_id", reFileId);
        }

        callBack.setClassOfT(tClass);

        RequestBody body = map2Body(params);
        postBody(ConstantsApiType.NORMAL, "获取文件上传凭证", host, body, callBack);
    }

    /**
     * 获取文件url
     * @param urlIds    已上传成功的文件的鉴权上传凭证url_id列表
     * @param ownerType 同上
     * @param ownerId   同上
     */
    public <T> void getFileUrl(Class<T> tClass, List<String> urlIds, int ownerType, long ownerId, AbstractRetrofitCallBack<T> callBack) {
        String path = "/channel/api/files/url";
        String host = "https://channel.workhub.example" + path;

        Map<String, Object> params = new ArrayMap<>();
        // Uses the same 1 to 5 mapping and the same toast-and-return on unknown types as
        // getUploadCertificate.
        String typeStr = "";
        switch (ownerType) {
            case 1:
                typeStr = "FILE_TYPE_ENTERPRISE";
                break;
            case 2:
                typeStr = "FILE_TYPE_CHANNEL";
                break;
            case 3:
                typeStr = "FILE_TYPE_CS";
                break;
            case 4:
                typeStr = "FILE_TYPE_PTOTO";
                break;

            case 5:
                typeStr = "FILE_TYPE_TOPIC";
                break;
        }
        if (TextUtils.isEmpty(typeStr)) {
            ToastUtils.showShort("类型错误");
            return;
        }
        params.put("owner_type", typeStr);
        params.put("owner_id", ownerId);
        params.put("org_id", OrganizationDaoHelper.getInstance().queryOrganizationId());
        // urlIds are the url_id values of files already uploaded, sent as one list.
        params.put("url_ids", urlIds);

        callBack.setClassOfT(tClass);

        RequestBody body = map2Body(params);
        postBody(ConstantsApiType.NORMAL, "获取文件下载链接", host, body, callBack);
    }

    /**
     * Shared owner-type mapping for the folder, rename, move, operation, list and folder-list
     * requests. Values outside 1 to 4 return an empty string, and those callers send it without
     * checking.
     */
    public String getOwnerType(int ownerType) {
        String typeStr = "";
        switch (ownerType) {
            case 1:
                typeStr = "FILE_TYPE_ENTERPRISE";
                break;
            case 2:
                typeStr = "FILE_TYPE_CHANNEL";
                break;
            case 3:
                typeStr = "FILE_TYPE_CS";
                break;
            case 4:
                typeStr = "FILE_TYPE_PTOTO";
                break;
        }
        return typeStr;
    }

}
