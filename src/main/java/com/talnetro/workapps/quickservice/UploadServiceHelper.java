/*
 * Builds the multipart request for a file upload and returns the Retrofit observable, which sends
 * nothing until it is subscribed.
 */
package com.talnetro.workapps.quickservice;

import com.talnetro.workapps.network.ServiceFactoryProviders;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class UploadServiceHelper {
    /**
     * Every part uses multipart/form-data. The size goes as its decimal text, so 2048 becomes
     * "2048", and the file part is named "file" with the file's own name. A new service client is
     * created on each call.
     */
    public static Observable<ApiResult2<Object>> upload(String uuid, long size, String orgId, String sign, File file) {
        MediaType mediaType = MediaType.parse("multipart/form-data");
        RequestBody fileId = RequestBody.create(mediaType, uuid);
        RequestBody fileSize = RequestBody.create(mediaType, String.valueOf(size));
        RequestBody passportOrgId = RequestBody.create(mediaType, orgId);
        RequestBody sc = RequestBody.create(mediaType, sign);
        RequestBody content = RequestBody.create(mediaType, file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), content);
        return ServiceFactoryProviders.of(UploadService.BASE_URL).create(UploadService.class).upload(fileId, fileSize, passportOrgId, sc, filePart);
    }
}
