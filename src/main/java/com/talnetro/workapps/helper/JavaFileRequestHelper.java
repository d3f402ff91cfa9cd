/*
 * A lazily created singleton that uploads a file as multipart to serverUrl + "/gw/file/upload" in
 * two ways. One is a plain upload and the other is an upload that reports progress through
 * UploadCallbacks. Both return silently when the file does not exist. Both add fileId, orgId and
 * sign only when non-empty, and fileSize only when it is not zero.
 */
package com.talnetro.workapps.helper;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.ConstantsApiType;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.network.UploadCallbacks;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class JavaFileRequestHelper extends RetrofitHelper {

    private static volatile JavaFileRequestHelper instance = null;

    /**
     * The null check, then locking, then a second check give one shared instance.
     */
    public static JavaFileRequestHelper getInstance() {
        if (instance == null) {
            synchronized (FileRequestHelper.class) {
                if (instance == null) {
                    instance = new JavaFileRequestHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 上传文件
     */
    public void uploadFile(String serverUrl, String fileId, String orgId, String sign, long fileLength, String type, File file, AbstractRetrofitCallBack callBack) {
        // A missing file ends the call with no callback invoked, so the caller is never told.
        if (!file.exists()) {
            return;
        }
        // Image types get image/jpg and everything else gets multipart/form-data. The same media
        // type is also used for the "uploadFile" name body.
        MediaType mediaType = FileUtils.isImageByType(type) ? MediaType.parse("image/jpg") : MediaType.parse("multipart/form-data");
        // 构建要上传的文件
        RequestBody recordFile = RequestBody.create(
                mediaType, file);
        // The form field is "file", and the file name is trimmed of surrounding whitespace.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName().trim(), recordFile);
        RequestBody recordName = RequestBody.create(
                mediaType, "uploadFile");
        Map<String, RequestBody> maps = new ArrayMap<>();
        if (!TextUtils.isEmpty(fileId)) {
            maps.put("fileId", toRequestBody(fileId));
            MLog.i("JavaFileRequestHelper", "uploadFile fileId = " + fileId);
        }

        if (!TextUtils.isEmpty(orgId)) {
            maps.put("orgId", toRequestBody(orgId));
        }
        if (!TextUtils.isEmpty(sign)) {
            maps.put("sign", toRequestBody(sign));
        }
        // Comparing the string form with "0" amounts to fileLength != 0. For example, 0 omits the
        // field and 2048 sends "2048".
        if (!TextUtils.equals("0", String.valueOf(fileLength))) {
            maps.put("fileSize", toRequestBody(String.valueOf(fileLength)));
        }

        uploadFile(ConstantsApiType.NORMAL, "JAVA上传文件", serverUrl + "/gw/file/upload", maps, recordName, part, callBack);
    }

    /**
     * The progress variant passes the File itself to uploadFileWithProgress, together with
     * UploadCallbacks for progress and callBack for the result.
     */
    public void uploadFile(String serverUrl, String fileId, String orgId, String sign, long fileLength, File file, UploadCallbacks callbacks, AbstractRetrofitCallBack callBack) {
        if (!file.exists()) {
            return;
        }
        MLog.i("JavaFileRequestHelper","fileId fileId = "+fileId );
        MLog.i("JavaFileRequestHelper","url url = "+serverUrl );
        try {
            MediaType mediaType = FileUtils.isVoice(file.getName()) ?
                    MediaType.parse("multipart/form-data") : MediaType.parse("multipart/form-data");
            // 构建要上传的文件
            RequestBody recordFile = RequestBody.create(
                    mediaType, file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName().trim(), recordFile);
            RequestBody recordName = RequestBody.create(
                    mediaType, "uploadFile");
            Map<String, RequestBody> maps = new ArrayMap<>();
            if (!TextUtils.isEmpty(fileId)) {
                maps.put("fileId", toRequestBody(fileId));
            }

            if (!TextUtils.isEmpty(orgId)) {
                maps.put("orgId", toRequestBody(orgId));
            }
            if (!TextUtils.isEmpty(sign)) {
                maps.put("sign", toRequestBody(sign));
            }
            // As in the other variant, a zero length leaves out fileSize.
            if (!TextUtils.equals("0", String.valueOf(fileLength))) {
                maps.put("fileSize", toRequestBody(String.valueOf(fileLength)));
            }

            uploadFileWithProgress(ConstantsApiType.NORMAL, "JAVA上传文件", serverUrl + "/gw/file/upload", maps, file, true, callbacks, callBack);
        } catch (Exception e) {
            // Any exception while building or dispatching the request reports failure with a null
            // result, so onFailureResult must cope with null. A toast is also shown.
            callBack.onFailureResult(null);
            DialogUtils.showShortToast(BaseApplication.application, "上传失败");
            MLog.e("JavaFileRequestHelper", "uploadFile" + e.toString());
        }
    }
}
