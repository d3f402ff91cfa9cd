/*
 * Retrofit endpoint that posts a request body to the personal upload-token path and emits the
 * wrapped UploadInfo result as an RxJava Observable.
 */
package com.talnetro.workapps.quickservice;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ImFileService {
    @POST("/xchat/personal/upload_token")
    Observable<ApiResult2<UploadInfo>> queryUrlId(@Body RequestBody body);
}
