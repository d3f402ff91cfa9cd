/*
 * Uploads a chat file and then publishes the message that refers to it. Both upload overloads
 * build the same JSON body and ask the IM file service for an upload id and sign. They pass these,
 * with the local file, to UploadServiceHelper, and on success they replace the message's "url"
 * with that id. The request-based path hands the rewritten message back through request.resolve.
 * The reader-based path sends the message itself through the xchat client as a CS chat message.
 * orgId is static state shared by both paths and is read both when the body is built and when the
 * file is uploaded.
 */
package com.talnetro.workapps.quickservice;

import com.github.welveria.xchat.CookingRequest;
import com.telbenix.xim.xchat.ChatType;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.network.ServiceFactoryProviders;
import com.talnetro.workapps.ui.xchat.Client;
import com.talnetro.workapps.utils.SimpleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import x.common.component.finder.Filename;
import x.common.component.finder.Filetype;
import x.common.component.log.Logger;
import x.common.util.JsonStoreReader;
import x.common.util.JsonUtils;
import x.common.util.Utils;

public class UploadImFileHelper {
    private static final Logger logger = Logger.getLogger("ImUploadHandler");

    /**
     * Created once when the class loads and shared by every call.
     */
    private static ImFileService service = ServiceFactoryProviders.of("https://channel.example")
            .create(ImFileService.class);

    /**
     * Package-visible so that other code in the package can set it. When it is empty, the body
     * leaves out "org_id", but uploadFile still passes the value on to UploadServiceHelper.
     */
    static String orgId;

    /**
     * Returns false only when request.msg does not parse as JSON. Otherwise it returns true at
     * once while the network work continues asynchronously, so the return value says nothing about
     * whether the upload succeeded.
     */
    public static boolean upload(final CookingRequest request) {
        final JSONObject data = JsonUtils.byJson(request.msg);
        if (data == null) {
            return false;
        }

        // Only image and video files get their name as the introduction; for other types it stays
        // empty, which keeps introduction, width and height out of the body.
        Filename filename = Filename.from(data.optString("name"));
        Filetype filetype = filename.toFiletype();
        String introduction = "";
        if (filetype == Filetype.image || filetype == Filetype.video) {
            introduction = filename.name;
        }
        // optInt and optLong give 0 for missing keys, so a message without w or h never passes the
        // size check below.
        final int w = data.optInt("w");
        final int h = data.optInt("h");
        final int chatId = request.chatID;
        final long size = data.optLong("size");
        // At this point "url" holds a local path. It becomes the File to upload and is later
        // overwritten with the issued id.
        final String url = data.optString("url");

        Map<String, Object> params = new HashMap<>();
        params.put("file_name", filename.toString());
        if (Utils.isNotEmpty(orgId)) {
            params.put("org_id", orgId);
        }
        // The owner fields tie the file to this chat: a fixed owner type, the chat id as owner and
        // a parent id of 0.
        params.put("owner_type", "FILE_TYPE_CS");
        params.put("owner_id", chatId);
        params.put("owner_parent_id", 0);
        params.put("ext_type", filename.type);
        params.put("size", size);
        // All three conditions must hold. An image with w=640 and h=480 adds introduction, width
        // and height, but the same image with h=0 adds none of them.
        if (Utils.isNotEmpty(introduction) && w > 0 && h > 0) {
            params.put("introduction", introduction);
            params.put("width", w);
            params.put("height", h);
        }

        RequestBody requestBody = toBody(params);
        service.queryUrlId(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ApiResult2<UploadInfo>>() {
                    @Override
                    public void onNext(ApiResult2<UploadInfo> result) {
                        logger.v("getUploadCertificate.onNext: " + result);
                        UploadInfo data = result.getData();
                        // A response without data ends the chain after closeDialog, and the
                        // request is never resolved.
                        if (data != null) {
                            uploadFile(request, new File(url), size, data);
                        } else {
                            closeDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        logger.e("getUploadCertificate.onError: " + e);
                    }

                    @Override
                    public void onComplete() {
                        logger.v("getUploadCertificate.onComplete");
                    }
                });
        return true;
    }

    private static void uploadFile(final CookingRequest request, File file, long size, UploadInfo info) {
        final String urlId = info.getUrlId();
        String orgId = UploadImFileHelper.orgId;
        String sign = info.getSign();

        UploadServiceHelper.upload(urlId, size, orgId, sign, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ApiResult2<Object>>() {
                    @Override
                    public void onNext(ApiResult2<Object> result) {
                        logger.v("uploadFile.onNext: " + result);
                        // The request is resolved only when its message type is in
                        // BaseApplication.canHandleTypes and its message parses as a string map.
                        // In that case every key is kept and only "url" changes from the local
                        // path to the issued url id; otherwise nothing is resolved, even though
                        // the upload succeeded.
                        if (BaseApplication.canHandleTypes.contains(request.msgType)) {
                            Map<String, String> msgObj = JsonUtils.fromJson(request.msg);
                            if (msgObj != null) {
                                msgObj.put("url", urlId);
                                request.resolve(JsonUtils.toJson(msgObj));
                            }
                        }
                        closeDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        logger.e("uploadFile.onError: " + e);
                    }

                    @Override
                    public void onComplete() {
                        logger.v("uploadFile.onComplete");
                    }
                });
    }

    private static void closeDialog() {

    }

    /**
     * Builds the same body as the request-based upload, but takes its values from the reader's
     * getters. No parse check guards the payload, so this overload always returns true.
     */
    public static boolean upload(final int chatId, final String msgType, final JsonStoreReader reader) {
        Filename filename = Filename.from(reader.getString("name"));
        Filetype filetype = filename.toFiletype();
        String introduction = "";
        if (filetype == Filetype.image || filetype == Filetype.video) {
            introduction = filename.name;
        }
        final int w = reader.getInt("w");
        final int h = reader.getInt("h");
        final long size = reader.getLong("size");

        Map<String, Object> params = new HashMap<>();
        params.put("file_name", filename.toString());
        if (Utils.isNotEmpty(orgId)) {
            params.put("org_id", orgId);
        }
        params.put("owner_type", "FILE_TYPE_CS");
        params.put("owner_id", chatId);
        params.put("owner_parent_id", 0);
        params.put("ext_type", filename.type);
        params.put("size", size);
        if (Utils.isNotEmpty(introduction) && w > 0 && h > 0) {
            params.put("introduction", introduction);
            params.put("width", w);
            params.put("height", h);
        }

        RequestBody requestBody = toBody(params);
        service.queryUrlId(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ApiResult2<UploadInfo>>() {
                    @Override
                    public void onNext(ApiResult2<UploadInfo> result) {
                        logger.v("getUploadCertificate.onNext: " + result);
                        UploadInfo data = result.getData();
                        if (data != null) {
                            // The reader itself is carried forward, and size and url are read from
                            // it again when the file is uploaded.
                            uploadFile(chatId, msgType, reader, data);
                        } else {
                            closeDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        logger.e("getUploadCertificate.onError: " + e);
                    }

                    @Override
                    public void onComplete() {
                        logger.v("getUploadCertificate.onComplete");
                    }
                });
        return true;
    }

    private static void uploadFile(final int chatId, final String msgType, final JsonStoreReader reader, UploadInfo info) {
        final String urlId = info.getUrlId();
        String orgId = UploadImFileHelper.orgId;
        String sign = info.getSign();

        UploadServiceHelper.upload(urlId, reader.getLong("size"), orgId, sign, new File(reader.getString("url")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ApiResult2<Object>>() {
                    @Override
                    public void onNext(ApiResult2<Object> result) {
                        logger.v("uploadFile.onNext: " + result);
                        try {
                            // The reader's store is cast to JSONObject and changed in place, so
                            // the reader sees the new url afterwards. A failed cast, put or send
                            // is caught and logged, and closeDialog still runs.
                            JSONObject obj = (JSONObject) reader.getStore();
                            obj.put("url", urlId);
                            Client.xchatClient.sendMsg(ChatType.CS.name, chatId, msgType, obj.toString());
                        } catch (Exception e) {
                            Logger.getDefault().e(e);
                        }
                        closeDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        logger.e("uploadFile.onError: " + e);
                    }

                    @Override
                    public void onComplete() {
                        logger.v("uploadFile.onComplete");
                    }
                });
    }

    /**
     * Serialises the parameter map to a JSON string and sends it with content type
     * application/json in UTF-8.
     */
    private static RequestBody toBody(Map<String, Object> params) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(JSON, JsonUtils.toJson(params));
    }
}
