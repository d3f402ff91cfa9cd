/*
 * Retrofit declaration of the multipart file-upload endpoint; its base URL is read from
 * QuickServiceConfig once, when the interface is initialised.
 */
package com.talnetro.workapps.quickservice;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

interface UploadService {
    String BASE_URL = QuickServiceConfig.getUploadBaseUrl();

    /**
     * Four text parts plus one file part.
     */
    @Multipart
    @POST("/gw/file/upload")
    Observable<ApiResult2<Object>> upload(@Part("fileId") RequestBody fileId, @Part("fileSize") RequestBody fileSize, @Part("orgId") RequestBody orgId, @Part("sign") RequestBody sign, @Part MultipartBody.Part file);
}
