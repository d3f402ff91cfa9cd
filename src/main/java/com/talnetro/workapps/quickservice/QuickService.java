/*
 * Retrofit interface for the quick-service backend; each method returns an RxJava Observable that
 * performs the HTTP call when subscribed. Every path starts with "/", so Retrofit resolves it
 * against the host root of the base URL and drops any path segment the base URL has.
 */
package com.talnetro.workapps.quickservice;

import com.talnetro.workapps.bean.QuickServiceResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface QuickService {

    /**
     * Evaluated once, when the interface is initialized, so it reflects the TEST switch at that
     * moment only.
     */
    String BASE_URL = QuickServiceConfig.getApiBaseUrl();

    @GET("/general/anonymous/model/service_station/request/app_menu_url")
    Observable<ApiResult<WebConfig>> requestWebConfig();

    @GET("/general/person/model/service_station/request/hot_list_for_app")
    Observable<ApiResult<QuickServiceResult>> requestQuickServiceResult();

    @FormUrlEncoded
    @POST("/general/person/model/file_common/request/upload_token")
    Observable<ApiResult<UploadInfo>> requestUploadUrlId(@Field("station_id") long stationId,
                                                         @Field("file_name") String fileName,
                                                         @Field("file_size") long size,
                                                         @Field("introduction") String introduction,
                                                         @Field("ext_type") String type);

    /**
     * The response's data part is parsed into PostOrderDocResult.
     */
    @FormUrlEncoded
    @POST("/general/person/model/project_order/request/file_upload")
    Observable<ApiResult<PostOrderDocResult>> postOrderDoc(@Field("station_id") long stationId,
                                                           @Field("order_id") long orderId,
                                                           @Field("file_path") String filePath,
                                                           @Field("file_size") long fileSize,
                                                           @Field("title") String title,
                                                           @Field("description") String description);

    /**
     * Posts client credentials, grant type, scope, username and password to /connect/token. The
     * reply is parsed as a plain string map rather than the ApiResult wrapper the other calls use.
     */
    @FormUrlEncoded
    @POST("/connect/token")
    Observable<Map<String, String>> requestTestToken(@Field("client_id") String clientId,
                                                     @Field("client_secret") String clientSecret,
                                                     @Field("grant_type") String grantType,
                                                     @Field("scope") String scope,
                                                     @Field("username") String username,
                                                     @Field("password") String password);
}
