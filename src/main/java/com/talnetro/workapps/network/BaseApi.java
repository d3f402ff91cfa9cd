/*
 * Declares the Retrofit service that the network layer calls. Every method takes its full URL as a
 * @Url argument, and most also take a header map, so the same interface serves any host and any
 * headers. Form and JSON requests return Observable<Response<Object>>, which keeps the status and
 * headers alongside a body typed only as Object. The multipart methods upload one or many file
 * parts, and the @Streaming methods download.
 */
package com.talnetro.workapps.network;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface BaseApi {
    /**
     * request的get方法
     */
    @GET
    Observable<Response<Object>> getBean(@HeaderMap Map<String, Object> headers, @Url String url, @QueryMap Map<String, Object> params);

    /**
     * request的post方法
     */
    @FormUrlEncoded
    @POST
    Observable<Response<Object>> postBean(@HeaderMap Map<String, Object> headers, @Url String url, @FieldMap Map<String, Object> params);

    /**
     * request的put方法
     */
    @FormUrlEncoded
    @PUT
    Observable<Response<Object>> putBean(@HeaderMap Map<String, Object> headers, @Url String url, @FieldMap Map<String, Object> params);
    /**
     * request的delete方法
     */
    @DELETE
    Observable<Response<Object>> deleteData(@HeaderMap Map<String, Object> headers, @Url String url, @QueryMap Map<String, Object> params);

    /**
     * request的delete方法,传Json String的body
     */
    @HTTP(method = "DELETE", hasBody = true)
    Observable<Response<Object>> deleteBody(@HeaderMap Map<String, Object> headers, @Url String url, @Body RequestBody body);

    /**
     * request的post方法,传Json String的body
     */
    @POST()
    Observable<Response<Object>> postBeanWithBody(@HeaderMap Map<String, Object> headers, @Url String url, @Body RequestBody body);

    /**
     * request的put方法,传Json String的body
     */
    @PUT()
    Observable<Response<Object>> putBeanWithBody(@HeaderMap Map<String, Object> headers, @Url String url, @Body RequestBody body);

    /**
     * This is the only request method without a header map, and its params go into the query
     * string even though the verb is POST.
     */
    @POST
    Observable<Response<Object>> postBeanWithQuery(@Url String url, @QueryMap Map<String, Object> params);

    /*
    ** 上传文件
    */
    @Multipart
    @POST
    Observable<Response<Object>> uploadFile(@HeaderMap Map<String, Object> headers, @Url String url,
                                        @PartMap Map<String, RequestBody> params,
                                        @Part("description") RequestBody description,
                                        @Part MultipartBody.Part file);


    /*
    ** 上传多文件
    */
    @Multipart
    @POST
    Observable<Response<Object>> uploadFileList(@HeaderMap Map<String, Object> headers, @Url String url,
                                            @PartMap Map<String, RequestBody> params,
                                            @Part("description") RequestBody description,
                                            @Part List<MultipartBody.Part> files);

/*
** 下载文件
*/

    @Streaming
    @GET
    Observable<ResponseBody> downFile(@Header("Range") String start, @Url String url);

    @Streaming
    @GET
    Call<ResponseBody> downFile(@Url String url);

    /**
     * Same request as the Range variant of downFile, but returned as a Call. The header value is
     * sent verbatim, so the caller must format it, for example bytes=100- to resume from byte 100.
     */
    @Streaming
    @GET()
    Call<ResponseBody> downFile2(@Header("Range") String start, @Url String url);
}
