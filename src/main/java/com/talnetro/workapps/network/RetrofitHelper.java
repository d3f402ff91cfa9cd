/*
 * Sends the app's HTTP requests through a Retrofit BaseApi and streams file downloads to disk.
 * Every protected request method passes a request-type code and its payload to prepareRequestData.
 * That method stores the expanded url in requestUrl, then getRequestHeader picks a bearer token
 * from the stored company, personal or notification token, refreshing it through helper requests
 * or logging out when needed. setRequestHeader rebuilds headerMap and logs the request, and
 * requestDate sends it, delivering the outcome to the AbstractRetrofitCallBack on the main thread.
 * The instance fields requestUrl, token and headerMap carry state between these steps, so refresh
 * callbacks restore requestUrl before resuming. Static helpers build RequestBody values from
 * strings or maps, and read typed values out of JSON.
 */
package com.talnetro.workapps.network;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.permission.FileUtil;
import com.talnetro.utilsmanager.um.UMPostUtils;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.CompanyTokenBean;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.PersonalTokenBean;
import com.talnetro.workapps.constants.ConstantsNetworkUrl;
import com.talnetro.workapps.handledao.NotifiTokenDaoHelper;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.handledao.SaveCompanyTokenInfo;
import com.talnetro.workapps.handledao.SavePersonalTokenInfo;
import com.talnetro.workapps.helper.CompanyManagerRequestHelper;
import com.talnetro.workapps.helper.UserInfoManagerRequestHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请求封装类
 */
public class RetrofitHelper {

    /**
     * Request-type codes are passed as requestType down the whole chain and are switched on in
     * getObjectObservable. Any value not listed, other than 0, falls into the GET branch there.
     * requestDate rejects 0 before building a call.
     */
    private static final int GET_DATA = 1; // get 请求
    private static final int POST_DATA = 2; // post 请求
    private static final int POST_BODY = 3; // post 请求请求体
    private static final int UPLOAD_FILE = 4; // 文件上传
    private static final int UPLOAD_FILE_LIST = 5; // 文件集合上传
    private static final int PUT_DATA = 6; // put 请求
    private static final int PUT_BODY = 7; // put 请求请求体
    private static final int DELETE_DATE = 8; // delete 请求
    private static final int DELETE_BODY = 9; // delete 请求请求体
    private static final int POST_QUERY = 10; // post(query) 请求

    /**
     * Log tag for the token-selection and refresh messages; the request logs themselves are tagged
     * with apiName.
     */
    private static final String TAG = "RetrofitHelper";

    //======================== 封装请求参数开始 =====================================
    private String requestUrl; // 请求地址（包含 query 字符串拼接）
    /**
     * Bearer value for the Authorization header, written by getRequestHeader or by a refresh
     * callback and read in setRequestHeader. When checkToken is false nothing writes it, so the
     * header carries whatever the previous request on this instance left (on a fresh instance,
     * null concatenates to "Bearer null").
     */
    private String token;
    /**
     * Static, so it is shared by every instance. It holds the JSON from the most recent map2Body
     * call in the process, and getLogInfo prints it as the body of any request that has a
     * requestBody, whichever call built that body.
     */
    private static String bodyParameter;

    /**
     * Used only in prepareRequestData, to turn the caller's url into requestUrl.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private BaseUrl baseUrl = new BaseUrl();

    /**
     * Passed as the header argument to every BaseApi call except the POST_QUERY one.
     * getRequestHeader puts the notification Message-Token here so that setRequestHeader can carry
     * it across its rebuild of the map.
     */
    private Map<String, Object> headerMap = new ArrayMap<>(); // 请求头 从调用者处导入

    //下载回掉函数
    private DownLoadCallBack downLoadCallBack;

    /**
     * All state comes from field initializers: an empty ArrayMap of headers, a null token and a
     * null requestUrl.
     */
    public RetrofitHelper() {
    }

    /**
     * 设置所有请求头
     * * @param map 所有的请求头
     */
    protected void setHeaderMap(Map<String, Object> map) {
        // A null argument keeps the current map. A non-null map is stored by reference, so the
        // caller and this helper share the same map from then on.
        if (map != null) {
            this.headerMap = map;
        }
    }

    /**
     * 增加请求头
     */
    protected void addHeadParameter(Map<String, Object> headMap) {
        // Merges the entries, with an incoming key replacing an existing one. They last only until
        // the next request reaches setRequestHeader.
        headerMap.putAll(headMap);
    }

    /**
     * Single-entry form of the merge above, with the same lifetime.
     */
    protected void addHeadParameter(String key, String value) {
        headerMap.put(key, value);
    }

    // =================================== 网络请求的一些常用方法 =======================================================================

    /**
     * 网络请求(只适用于没有body参数的get请求)
     * 硬性规定：检测token
     *
     * @param url          接口地址
     * @param parameterMap 接口参数
     * @param callBack     接口回调
     */
    protected void getData(ConstantsApiType apiType, String apiName, String url, Map<String, Object> parameterMap, AbstractRetrofitCallBack callBack) {
        // Like every shorter overload in this class, this delegates with checkToken true, so the
        // stored-token selection in getRequestHeader runs before sending.
        getData(apiType, apiName, url, parameterMap, true, callBack);
    }

    /**
     * 网络请求(只适用于没有body参数的get请求)
     *
     * @param url          接口地址
     * @param parameterMap 接口参数
     * @param checkToken   是否检测token
     * @param callBack     接口回调
     */
    protected void getData(ConstantsApiType apiType, String apiName, String url, Map<String, Object> parameterMap, boolean checkToken, AbstractRetrofitCallBack callBack) {
        // GET passes parameterMap to BaseApi.getBean. The body, multipart and file slots are all
        // null.
        prepareRequestData(apiType, apiName, url, parameterMap, null, null, null, null, checkToken, callBack, GET_DATA);
    }

    /**
     * 网络请求(只适用于没有body参数的post请求)
     *
     * @param url          接口地址
     * @param parameterMap 接口参数
     * @param callBack     接口回调
     */
    protected void postData(ConstantsApiType apiType, String apiName, String url, Map<String, Object> parameterMap, AbstractRetrofitCallBack callBack) {
        // Delegates with checkToken true.
        postData(apiType, apiName, url, parameterMap, true, callBack);
    }

    /**
     * 网络请求(只适用于没有body参数的post请求)
     *
     * @param url          接口地址
     * @param parameterMap 接口参数
     * @param checkToken   是否检测token
     * @param callBack     接口回调
     */
    protected void postData(ConstantsApiType apiType, String apiName, String url, Map<String, Object> parameterMap, boolean checkToken, AbstractRetrofitCallBack callBack) {
        // POST_DATA passes parameterMap to BaseApi.postBean, with no request body built here.
        prepareRequestData(apiType, apiName, url, parameterMap, null, null, null, null, checkToken, callBack, POST_DATA);
    }

    /**
     * 网络请求(只适用于没有body参数的post(query)请求)
     *
     * @param url          接口地址
     * @param parameterMap 接口参数
     * @param callBack     接口回调
     */
    protected void postQuery(ConstantsApiType apiType, String apiName, String url, Map<String, Object> parameterMap, AbstractRetrofitCallBack callBack) {
        // Delegates with checkToken true.
        postQuery(apiType, apiName, url, parameterMap, true, callBack);
    }

    /**
     * 网络请求(只适用于没有body参数的post(query)请求)
     *
     * @param url          接口地址
     * @param parameterMap 接口参数
     * @param checkToken   是否检测token
     * @param callBack     接口回调
     */
    protected void postQuery(ConstantsApiType apiType, String apiName, String url, Map<String, Object> parameterMap, boolean checkToken, AbstractRetrofitCallBack callBack) {
        // For POST_QUERY, getObjectObservable hands BaseApi only requestUrl and parameterMap. The
        // header map, including Authorization, is still built and logged but is not passed on for
        // this type.
        prepareRequestData(apiType, apiName, url, parameterMap, null, null, null, null, checkToken, callBack, POST_QUERY);
    }


    /**
     * 网络请求(只适用于post请求的body参数)
     *
     * @param url         接口地址
     * @param requestBody post body参数请求体
     * @param callBack    接口回调
     */
    protected void postBody(ConstantsApiType apiType, String apiName, String url, RequestBody requestBody, AbstractRetrofitCallBack callBack) {
        // Delegates with checkToken true.
        postBody(apiType, apiName, url, requestBody, true, callBack);
    }

    /**
     * 网络请求(只适用于post请求的body参数)
     *
     * @param url         接口地址
     * @param requestBody post body参数请求体
     * @param checkToken  是否检测token
     * @param callBack    接口回调
     */
    protected void postBody(ConstantsApiType apiType, String apiName, String url, RequestBody requestBody, boolean checkToken, AbstractRetrofitCallBack callBack) {
        // The caller supplies the RequestBody, typically from map2Body, which also records its
        // JSON for the request log.
        prepareRequestData(apiType, apiName, url, null, null, requestBody, null, null, checkToken, callBack, POST_BODY);
    }

    /**
     * 网络请求(文件+多个标签一次上传)
     *
     * @param url         接口地址
     * @param requestBody 请求标签
     * @param bodyMap     请求标签
     * @param file        文件
     * @param callBack    接口回调
     */
    protected void uploadFile(ConstantsApiType apiType, String apiName, String url, Map<String, RequestBody> bodyMap, RequestBody requestBody, MultipartBody.Part file, AbstractRetrofitCallBack callBack) {
        // Delegates with checkToken true.
        uploadFile(apiType, apiName, url, bodyMap, requestBody, file, true, callBack);
    }

    /**
     * 网络请求(文件+多个标签一次上传)
     *
     * @param url         接口地址
     * @param bodyMap     请求标签
     * @param requestBody 请求标签
     * @param file        文件
     * @param checkToken  是否检测token
     * @param callBack    接口回调
     */
    protected void uploadFile(ConstantsApiType apiType, String apiName, String url, Map<String, RequestBody> bodyMap, RequestBody requestBody, MultipartBody.Part file, boolean checkToken, AbstractRetrofitCallBack callBack) {
        // A non-null file makes addContentType leave Content-Type out, and bodyMap, requestBody
        // and the part all go to BaseApi.uploadFile.
        prepareRequestData(apiType, apiName, url, null, bodyMap, requestBody, file, null, checkToken, callBack, UPLOAD_FILE);
    }

    /**
     * 网络请求(文件集合+多个标签一次上传)
     *
     * @param url         接口地址
     * @param requestBody 请求标签
     * @param bodyMap     请求标签
     * @param fileList    文件集合
     * @param callBack    接口回调
     */
    protected void uploadFileList(ConstantsApiType apiType, String apiName, String url, Map<String, RequestBody> bodyMap, RequestBody requestBody, List<MultipartBody.Part> fileList, AbstractRetrofitCallBack callBack) {
        // Delegates with checkToken true.
        uploadFileList(apiType, apiName, url, bodyMap, requestBody, fileList, true, callBack);
    }

    /**
     * 网络请求(文件集合+多个标签一次上传)
     *
     * @param url         接口地址
     * @param bodyMap     请求标签
     * @param requestBody 请求标签
     * @param fileList    文件集合
     * @param checkToken  是否检测token
     * @param callBack    接口回调
     */
    protected void uploadFileList(ConstantsApiType apiType, String apiName, String url, Map<String, RequestBody> bodyMap, RequestBody requestBody, List<MultipartBody.Part> fileList, boolean checkToken, AbstractRetrofitCallBack callBack) {
        // Any non-null fileList, even an empty one, makes addContentType skip Content-Type.
        prepareRequestData(apiType, apiName, url, null, bodyMap, requestBody, null, fileList, checkToken, callBack, UPLOAD_FILE_LIST);
    }

    /**
     * 网络请求(put发送集合参数)
     * 硬性规定：检测token
     *
     * @param url          接口地址
     * @param parameterMap 接口参数
     * @param callBack     接口回调
     */
    protected void putData(ConstantsApiType apiType, String apiName, String url, Map<String, Object> parameterMap, AbstractRetrofitCallBack callBack) {
        // Delegates with checkToken true.
        putData(apiType, apiName, url, parameterMap, true, callBack);
    }

    /**
     * 网络请求(put发送集合参数)
     *
     * @param url          接口地址
     * @param parameterMap 接口参数
     * @param checkToken   是否检测token
     * @param callBack     接口回调
     */
    protected void putData(ConstantsApiType apiType, String apiName, String url, Map<String, Object> parameterMap, boolean checkToken, AbstractRetrofitCallBack callBack) {
        // PUT_DATA passes parameterMap to BaseApi.putBean.
        prepareRequestData(apiType, apiName, url, parameterMap, null, null, null, null, checkToken, callBack, PUT_DATA);
    }

    /**
     * 网络请求(delete发送集合参数)
     * 硬性规定：检测token
     *
     * @param url          接口地址
     * @param parameterMap 接口参数
     * @param callBack     接口回调
     */
    protected void deleteData(ConstantsApiType apiType, String apiName, String url, Map<String, Object> parameterMap, AbstractRetrofitCallBack callBack) {
        // Delegates with checkToken true.
        deleteData(apiType, apiName, url, parameterMap, true, callBack);
    }

    /**
     * 网络请求(delete发送集合参数)
     *
     * @param url          接口地址
     * @param parameterMap 接口参数
     * @param checkToken   是否检测token
     * @param callBack     接口回调
     */
    protected void deleteData(ConstantsApiType apiType, String apiName, String url, Map<String, Object> parameterMap, boolean checkToken, AbstractRetrofitCallBack callBack) {
        // DELETE_DATE passes parameterMap to BaseApi.deleteData.
        prepareRequestData(apiType, apiName, url, parameterMap, null, null, null, null, checkToken, callBack, DELETE_DATE);
    }

    /**
     * 网络请求(put body参数)
     *
     * @param url         接口地址
     * @param requestBody put body参数请求体
     * @param callBack    接口回调
     */
    protected void putBody(ConstantsApiType apiType, String apiName, String url, RequestBody requestBody, AbstractRetrofitCallBack callBack) {
        // Delegates with checkToken true.
        putBody(apiType, apiName, url, requestBody, true, callBack);
    }

    /**
     * 网络请求(put body参数)
     *
     * @param url         接口地址
     * @param requestBody put body参数请求体
     * @param checkToken  是否检测token
     * @param callBack    接口回调
     */
    protected void putBody(ConstantsApiType apiType, String apiName, String url, RequestBody requestBody, boolean checkToken, AbstractRetrofitCallBack callBack) {
        // PUT_BODY passes the caller's RequestBody to BaseApi.putBeanWithBody.
        prepareRequestData(apiType, apiName, url, null, null, requestBody, null, null, checkToken, callBack, PUT_BODY);
    }

    /**
     * 网络请求(delete body参数)
     *
     * @param url         接口地址
     * @param requestBody delete body参数请求体
     * @param callBack    接口回调
     */
    protected void deleteBody(ConstantsApiType apiType, String apiName, String url, RequestBody requestBody, AbstractRetrofitCallBack callBack) {
        // Delegates with checkToken true.
        deleteBody(apiType, apiName, url, requestBody, true, callBack);
    }

    /**
     * 网络请求(delete body参数)
     *
     * @param url         接口地址
     * @param requestBody delete body参数请求体
     * @param checkToken  是否检测token
     * @param callBack    接口回调
     */
    protected void deleteBody(ConstantsApiType apiType, String apiName, String url, RequestBody requestBody, boolean checkToken, AbstractRetrofitCallBack callBack) {
        // DELETE_BODY passes the caller's RequestBody to BaseApi.deleteBody.
        prepareRequestData(apiType, apiName, url, null, null, requestBody, null, null, checkToken, callBack, DELETE_BODY);
    }


    /**
     * 网络请求(文件上传进度)
     *
     * @param url         接口地址
     * @param bodyMap     请求标签
     * @param file        文件
     * @param checkToken  是否检测token
     * @param uploadBack2 上传进度回调
     * @param callBack    接口回调
     */
    protected void uploadFileWithProgress(ConstantsApiType apiType, String apiName, String url, Map<String, RequestBody> bodyMap, File file, boolean checkToken, UploadCallbacks uploadBack2, AbstractRetrofitCallBack callBack) {
        // Wraps the File in an UploadRequestBody constructed with the progress callback. The
        // upload's progress reporting therefore depends on that wrapper, not on anything in this
        // class.
        UploadRequestBody uploadRequestBody = new UploadRequestBody(file, uploadBack2);
        // The form field is always named "file", and it uses the file's own name, for example
        // "a.png" for /x/a.png.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), uploadRequestBody);
        // requestBody is null here, so only bodyMap and this single part make up the multipart
        // payload.
        uploadFile(apiType, apiName, url, bodyMap, null, part, checkToken, callBack);
    }

    /**
     * 文件下载
     */
    protected void downFile(Activity activity, String url, final String fileName, final String fileUrl, int reqCode, final DownLoadCallBack onSuccess) {
        // The download below is issued in the same call whether or not file permission is held at
        // this point.
        if (!FileUtil.getFilePermission(activity)) {
            FileUtil.applyPermission(activity, reqCode);
        }
        final BaseApi mApi = RetrofitManager.getInstance(ConstantsNetworkUrl.BASE_URL).createApi(BaseApi.class);
        final Call<ResponseBody> call = mApi.downFile(url);

        // enqueue runs the call asynchronously, and Retrofit on Android delivers onResponse and
        // onFailure on the main thread.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // A non-2xx response is only logged, and nothing is written to disk.
                if (response.isSuccessful()) {
                    // Re-emits the response through RxJava. subscribeOn(io) with observeOn(main)
                    // means onNext runs on the main thread, and it then starts a plain Thread so
                    // the disk writes run off the main thread.
                    Observable.create(new ObservableOnSubscribe<Response<ResponseBody>>() {
                        @Override
                        public void subscribe(ObservableEmitter<Response<ResponseBody>> e) throws Exception {
                            e.onNext(response);
                            e.onComplete();
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Response<ResponseBody>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Keeps the latest subscription both alone and in
                                    // compositeDisposable so the owner can dispose it. Disposing
                                    // after onNext has fired does not stop a writer thread that
                                    // has already started.
                                    downloadDisposable = d;
                                    compositeDisposable.add(d);
                                }

                                @Override
                                public void onNext(final Response<ResponseBody> responseBodyResponse) {
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            super.run();
                                            if (responseBodyResponse != null) {
                                                if (responseBodyResponse.body() != null) {
                                                    // pointLength 0 makes writeResponseBodyToDisk
                                                    // overwrite the target file instead of appending to
                                                    // it.
                                                    writeResponseBodyToDisk(responseBodyResponse.body(), 0, fileName, fileUrl, onSuccess);
                                                }
                                            }
                                        }
                                    }.start();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (e != null)
                                        MLog.e("WA_Request", e.toString());
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                } else {
                    Log.e("Download", "server contact failed");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures, such as no connection, are only logged with the url.
                MLog.e("WA_Request", ("请求url-" + url + "--onError: ") + t.toString());
            }
        });
    }
    // =========================================== 网络请求的一些常用方法（已处理） =================================================================================

    // =========================================== 以下为网络请求的实现方法（慎改） ================================================================================
    /**
     * 正式开始进行数据封装
     *
     * @param apiType        接口 类型
     * @param apiName        接口 名称
     * @param url            接口 地址
     * @param parameterMap   get/post 接口 地址参数
     * @param requestBodyMap 请求标签
     * @param requestBody    post body参数请求体
     * @param file           上传文件
     * @param checkToken     接口 是否检测token
     * @param callBack       接口 回调
     * @param requestType    接口 请求类型 1-get请求 2-post请求 3-post(body)请求 4-文件上传 5-文件列表上传
     */
    @SuppressWarnings("ConstantConditions")
    private synchronized void prepareRequestData(ConstantsApiType apiType, String apiName, String url, Map<String, Object> parameterMap, Map<String, RequestBody> requestBodyMap, RequestBody requestBody, MultipartBody.Part file, List<MultipartBody.Part> fileList, boolean checkToken, AbstractRetrofitCallBack callBack, int requestType) {
        // onStart fires before any url or token work, so the caller sees a start even on paths
        // that end in logout.
        callBack.onStart();

        // The expanded url goes into a field because setRequestHeader and requestDate read
        // requestUrl from the field, not from a parameter.
        requestUrl = baseUrl.spliceBaseParameter(url); // 保存完整的url
        // The synchronized lock covers only the synchronous part. When a refresh is needed, the
        // request resumes later in a network callback, which is why each refresh method captures
        // requestUrl locally first.
        getRequestHeader(apiType, apiName, parameterMap, requestBodyMap, requestBody, file, fileList, checkToken, callBack, requestType); // 因为需要刷新 token
    }

    /**
     * 获取所有请求头
     *
     * @param apiType        接口 类型
     * @param apiName        接口 名称
     * @param parameterMap   get/post 接口 地址参数
     * @param requestBodyMap 请求标签
     * @param requestBody    post body参数请求体
     * @param file           上传文件
     * @param checkToken     接口 是否检测token
     * @param callBack       接口 回调
     * @param requestType    接口 请求类型
     */
    private void getRequestHeader(ConstantsApiType apiType, String apiName, Map<String, Object> parameterMap, Map<String, RequestBody> requestBodyMap, RequestBody requestBody, MultipartBody.Part file, List<MultipartBody.Part> fileList, boolean checkToken, AbstractRetrofitCallBack callBack, int requestType) {
        // Re-entrant: prepareRequestData already holds this monitor when it calls in, so this
        // block never waits on itself.
        synchronized (this) {
            if (checkToken) {
                // The notification token is used twice. It goes into the Message-Token header
                // here, and it also becomes token, so Authorization carries the same value.
                if (apiType == ConstantsApiType.NOTIFICATION) {
                    // 通知 使用notify的token
                    token = NotifiTokenDaoHelper.getInstance().queryToken();
                    headerMap.put("Message-Token", token);
                    setRequestHeader(apiType, apiName, parameterMap, requestBodyMap, requestBody, file, fileList, callBack, requestType);
                } else {
                    // Starts empty for the company/personal path, so branches that end in logout
                    // leave no earlier token in the field.
                    token = "";
                    final CompanyTokenBean companyTokenBean = SaveCompanyTokenInfo.getInstance().queryLoginInfo();
                    // 当前系统时间
                    String nowTime = DateUtils.getNowStringDate();
                    if (companyTokenBean != null) { // 有企业token
                        MLog.i(apiName, "有企业token");
                        // The double cast forces floating division whatever type expires_in has.
                        // With expires_in 7200 the threshold is 7200 / 3000 = 2.4, so a
                        // compareTimeHour result of 2.0 counts as valid and 2.5 as expired.
                        float expires_in = (float) ((double) companyTokenBean.expires_in / 3000); // token存活时间换算后的比较阈值

                        String companyTokenTime = companyTokenBean.time; // 此时企业token刷新时间

                        // 判断企业token相差多少小时
                        float hour = DateUtils.compareTimeHour(companyTokenTime, nowTime);
                        // Decision order: if the company token is within its threshold it is used.
                        // Otherwise a valid personal token triggers a company refresh; an expired
                        // personal token with a day result under 30 refreshes both; anything else
                        // logs out.
                        if (hour < expires_in) {

                            MLog.i(apiName, "企业token未过期");
                            token = companyTokenBean.access_token;

                            setRequestHeader(apiType, apiName, parameterMap, requestBodyMap, requestBody, file, fileList, callBack, requestType);
                        } else { // 企业token已过期
                            MLog.i(RetrofitHelper.TAG, "企业token过期" + companyTokenTime);
                            PersonalTokenBean personalBean = SavePersonalTokenInfo.getInstance().queryLoginInfo();
                            if (personalBean != null) {
                                // Same threshold formula, applied to the personal token's own
                                // expires_in and saved time.
                                float expires_in0 = (float) ((double) personalBean.expires_in / 3000); // token存活时间换算后的比较阈值
                                String tokenTime = personalBean.time; // 个人token刷新时间
                                // 判断个人token相差多少小时
                                float hourTime = DateUtils.compareTimeHour(tokenTime, nowTime);
                                if (hourTime < expires_in0) { // 个人token未过期
                                    MLog.i(RetrofitHelper.TAG, "个人token未过期");
                                    // The company token is renewed using the still-valid personal
                                    // access_token, and the request resumes in that callback.
                                    refreshCompanyToken(apiType, apiName, parameterMap, requestBodyMap, requestBody, file, fileList, callBack, requestType, personalBean);
                                } else { // 个人token已过期
                                    MLog.i(RetrofitHelper.TAG, "个人token已过期" + tokenTime);
                                    // The organization id is read before the personal refresh
                                    // starts and is reused for the company token request after it.
                                    String organizationId = OrganizationDaoHelper.getInstance().queryOrganizationId();
                                    // 判断个人token相差多少天
                                    float day = DateUtils.compareTimeDay(tokenTime, nowTime);
                                    // A compareTimeDay result of 12 leads to the double refresh;
                                    // 30 or more leads to logout.
                                    if (day < 30) {
                                        refreshPersonAndCompanyToken(apiType, apiName, parameterMap, requestBodyMap, requestBody, file, fileList, callBack, requestType, organizationId);
                                    } else {
                                        MLog.i(RetrofitHelper.TAG, "刷新token过期");
                                        // 刷新token失败，退出登录
                                        BaseApplication.application.logout();
                                    }
                                }
                            } else {
                                MLog.i(RetrofitHelper.TAG, "企业token过期，无个人token");
                                callBack.onFinish();
                                BaseApplication.application.logout();
                            }
                        }
                    } else { // 无企业token
                        MLog.i(RetrofitHelper.TAG, "无企业token");
                        PersonalTokenBean personalBean = SavePersonalTokenInfo.getInstance().queryLoginInfo();
                        if (personalBean != null) {
                            // Worked the same way as the company threshold: expires_in 3600 gives
                            // 1.2.
                            float expires_in = (float) ((double) personalBean.expires_in / 3000); // token存活时间换算后的比较阈值
                            String tokenTime = personalBean.time; // token刷新时间

                            // 判断个人token相差多少小时
                            float hour = DateUtils.compareTimeHour(tokenTime, nowTime);
                            // Computed up front because the expired branch below needs it for the
                            // 30-day cutoff.
                            float day = DateUtils.compareTimeDay(tokenTime, nowTime);

                            if (hour < expires_in) {
                                // 个人token
                                MLog.i(RetrofitHelper.TAG, "无企业token,个人token未过期");
                                token = personalBean.access_token;

                                setRequestHeader(apiType, apiName, parameterMap, requestBodyMap, requestBody, file, fileList, callBack, requestType);
                            } else if (hour >= expires_in) {
                                // For example a day result of 31 logs out and returns without a
                                // request. A result of 3 falls through to a personal-token
                                // refresh.
                                if (day >= 30) { // 刷新token失败，退出登录
                                    MLog.i(RetrofitHelper.TAG, "无企业token,刷新token过期");
                                    BaseApplication.application.logout();
                                    return;
                                }
                                refreshPersonToken(apiType, apiName, parameterMap, requestBodyMap, requestBody, file, fileList, callBack, requestType);
                            }
                        } else { // 无企业和个人token，退出登录
                            MLog.i(RetrofitHelper.TAG, "既无企业token，也无个人token");
                            // With neither token stored, no request is sent.
                            BaseApplication.application.logout();
                        }
                    }
                }
            } else {
                setRequestHeader(apiType, apiName, parameterMap, requestBodyMap, requestBody, file, fileList, callBack, requestType);
            }
        }
    }

    /**
     * 个人token刷新
     */
    private synchronized void refreshPersonToken(final ConstantsApiType apiType, final String apiName, final Map<String, Object> parameterMap, final Map<String, RequestBody> requestBodyMap, final RequestBody requestBody, final MultipartBody.Part file, final List<MultipartBody.Part> fileList, final AbstractRetrofitCallBack callBack, final int requestType) {
        // Runs only from the no-company-token branch, so the refreshed personal token alone
        // becomes the bearer token.
        UserInfoManagerRequestHelper userInfoRequest = UserInfoManagerRequestHelper.getInstance();
        final String url = requestUrl;
        AbstractRetrofitCallBack<PersonalTokenBean> back = new AbstractRetrofitCallBack<PersonalTokenBean>(BaseApplication.mContext) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    MLog.i(RetrofitHelper.TAG, "无企业token,个人Token刷新成功");
                    PersonalTokenBean data = (PersonalTokenBean) result.data;
                    // The save time is stamped with the current time, so later threshold checks in
                    // getRequestHeader measure from this refresh.
                    data.time = DateUtils.getNowStringDate();
                    data.isAnonymous = false;
                    SavePersonalTokenInfo.getInstance().saveLoginInfo(data);
                    token = data.access_token;

                    requestUrl = url;
                    setRequestHeader(apiType, apiName, parameterMap, requestBodyMap, requestBody, file, fileList, callBack, requestType);
                } else {
                    callBack.onFinish();
                    callBack.onFailureResult(result);
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                callBack.onFinish();
                callBack.onFailureResult(result);
            }
        };
        // Both the refresh request and its callback run through UserInfoManagerRequestHelper; the
        // original request continues only from back's callbacks.
        userInfoRequest.refreshToken(PersonalTokenBean.class, back);
    }

    /**
     * 个人token过期，重新获取个人token和企业token
     */
    private synchronized void refreshPersonAndCompanyToken(final ConstantsApiType apiType, final String apiName, final Map<String, Object> parameterMap, final Map<String, RequestBody> requestBodyMap, final RequestBody requestBody, final MultipartBody.Part file, final List<MultipartBody.Part> fileList, final AbstractRetrofitCallBack callBack, final int requestType, final String organizationId) {
        // Two chained calls: first the personal token is refreshed and saved, then a company token
        // is requested with that new personal access_token. Only the company token ends up in the
        // Authorization header.
        UserInfoManagerRequestHelper userInfoRequest = UserInfoManagerRequestHelper.getInstance();
        // Same capture-and-restore of requestUrl as in refreshPersonToken, here spanning both
        // network calls.
        final String url = requestUrl;
        AbstractRetrofitCallBack<PersonalTokenBean> back = new AbstractRetrofitCallBack<PersonalTokenBean>(BaseApplication.mContext) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    MLog.i(RetrofitHelper.TAG, "刷新个人token成功");
                    PersonalTokenBean data = (PersonalTokenBean) result.data;
                    data.time = DateUtils.getNowStringDate();
                    data.isAnonymous = false;
                    SavePersonalTokenInfo.getInstance().saveLoginInfo(data);

                    MLog.i(RetrofitHelper.TAG, "重新获取企业token");
                    // 重新获取企业token
                    CompanyManagerRequestHelper requestHelper = CompanyManagerRequestHelper.getInstance();
                    AbstractRetrofitCallBack<CompanyTokenBean> companyTokenBack = new AbstractRetrofitCallBack<CompanyTokenBean>(BaseApplication.mContext) {
                        @Override
                        public void onSuccessResult(NormalResult result) {
                            if (result.data != null) {
                                MLog.i(RetrofitHelper.TAG, "刷新企业token成功");
                                CompanyTokenBean tokenBean = (CompanyTokenBean) result.data;
                                // Time-stamped for the same threshold checks as the personal
                                // token.
                                tokenBean.time = DateUtils.getNowStringDate();
                                SaveCompanyTokenInfo.getInstance().saveTokenInfo(tokenBean);
                                token = tokenBean.access_token;

                                requestUrl = url;
                                setRequestHeader(apiType, apiName, parameterMap, requestBodyMap, requestBody, file, fileList, callBack, requestType);
                            }
                        }

                        @Override
                        public void onFailureResult(NormalResult result) {
                            callBack.onFinish();
                            callBack.onFailureResult(result);
                        }
                    };
                    // Uses the freshly issued personal access_token, not the expired one from
                    // storage, together with the organization id passed in by getRequestHeader.
                    requestHelper.getCompanyToken(CompanyTokenBean.class, data.access_token, organizationId, companyTokenBack);
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                // A failed personal refresh ends the original request with the refresh's result:
                // onFinish first, then onFailureResult.
                callBack.onFinish();
                callBack.onFailureResult(result);
            }
        };
        userInfoRequest.refreshToken(PersonalTokenBean.class, back);
    }

    /**
     * 企业token刷新
     */
    private synchronized void refreshCompanyToken(final ConstantsApiType apiType, final String apiName, final Map<String, Object> parameterMap, final Map<String, RequestBody> requestBodyMap, final RequestBody requestBody, final MultipartBody.Part file, final List<MultipartBody.Part> fileList, final AbstractRetrofitCallBack callBack, final int requestType, final PersonalTokenBean personalBean) {
        // Queried at call time from OrganizationDaoHelper; its value is passed through unchanged
        // to getCompanyToken.
        String organizationId = OrganizationDaoHelper.getInstance().queryOrganizationId();

        CompanyManagerRequestHelper companyManagerRequest = CompanyManagerRequestHelper.getInstance();
        // Same capture-and-restore of requestUrl as the other refresh methods.
        final String url = requestUrl;
        AbstractRetrofitCallBack<CompanyTokenBean> back = new AbstractRetrofitCallBack<CompanyTokenBean>(BaseApplication.mContext) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    MLog.i(RetrofitHelper.TAG, "刷新企业token成功");
                    CompanyTokenBean data = (CompanyTokenBean) result.data;
                    // The saved time restarts the company-token threshold measured in
                    // getRequestHeader.
                    data.time = DateUtils.getNowStringDate();
                    SaveCompanyTokenInfo.getInstance().saveTokenInfo(data);
                    token = data.access_token;

                    requestUrl = url;
                    setRequestHeader(apiType, apiName, parameterMap, requestBodyMap, requestBody, file, fileList, callBack, requestType);
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                callBack.onFinish();
                callBack.onFailureResult(result);
            }
        };
        // Authenticates the company-token request with the stored personal token, which
        // getRequestHeader has just checked against its threshold.
        companyManagerRequest.getCompanyToken(CompanyTokenBean.class, personalBean.access_token, organizationId, back);
    }

    /**
     * 设置请求头
     *
     * @param apiType        接口 类型
     * @param apiName        接口 名称
     * @param parameterMap   get/post 接口 地址参数
     * @param requestBodyMap 请求标签
     * @param requestBody    post body参数请求体
     * @param file           上传文件
     * @param callBack       接口 回调
     * @param requestType    接口 请求类型
     */
    private synchronized void setRequestHeader(ConstantsApiType apiType, String apiName, Map<String, Object> parameterMap, Map<String, RequestBody> requestBodyMap, RequestBody requestBody, MultipartBody.Part file, List<MultipartBody.Part> fileList, AbstractRetrofitCallBack callBack, int requestType) {
        // Every request starts from an empty header map apart from a notification request's
        // Message-Token, so only that, Authorization and the Content-Type set below are sent.
        // Because setHeaderMap keeps the caller's own map, this clear() also empties that map.
        Object messageToken = headerMap.get("Message-Token");
        headerMap.clear();
        // A notification request whose stored token was null gets no Message-Token entry.
        if (apiType == ConstantsApiType.NOTIFICATION && messageToken != null) {
            headerMap.put("Message-Token", messageToken);
        }
        // Always set. A token of "" gives "Bearer ", and a notification token "abc" gives "Bearer
        // abc" next to Message-Token "abc".
        headerMap.put("Authorization", "Bearer " + token);

        //设置content-type
        addContentType(apiType, file, fileList);

        // Logged before sending, with Authorization left out of the printed headers.
        getLogInfo(apiType, apiName,
                requestUrl, parameterMap, requestBodyMap, requestBody, file, fileList, requestType); // 打印日志

        requestDate(apiType, apiName, parameterMap, requestBodyMap, requestBody, file, fileList, callBack, requestType); // 进行网络请求
    }

    private synchronized void requestDate(final ConstantsApiType apiType, final String apiName, Map<String, Object> parameterMap, Map<String, RequestBody> requestBodyMap, RequestBody requestBody, MultipartBody.Part file, List<MultipartBody.Part> fileList, final AbstractRetrofitCallBack callBack, int requestType) {

        // These identify the request to the callback. An empty or null apiName is replaced by
        // requestUrl.
        callBack.setApiType(apiType);
        if (!TextUtils.isEmpty(apiName)) {
            callBack.setApiName(apiName);
        } else {
            callBack.setApiName(requestUrl);
        }

        // Only 0 is rejected here. Any other code outside the list reaches the GET default in
        // getObjectObservable.
        if (requestType == 0) {
            MLog.e(apiName, "requestType can't be zero");
            return;
        }
        // Reads the headerMap and requestUrl fields as they stand now, which is why the refresh
        // callbacks restore requestUrl first.
        Observable<Response<Object>> observable = getObjectObservable(headerMap, requestUrl, parameterMap, requestBodyMap, requestBody, file, fileList, requestType);

        if (observable != null) {
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Object>>() {
                        // The Disposable is not kept, so nothing in this class can cancel a
                        // request once it is sent.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<Object> body) {
                            if (null == body) {
                                MLog.i(apiName, "response为空");
                            } else if (body.code() == 200) {
                                callBack.setSuccessResponse(body.body());
                            } else {
                                try {
                                    // A 401 or 403 is only logged (403 also shows a toast). No
                                    // failure result is delivered, and onComplete still calls
                                    // onFinish.
                                    if (body.code() == 401) {
                                        MLog.i(apiName, "token过期" + body.message());
                                    } else if (body.code() == 403) {
                                        MLog.i(apiName, "无权限操作：" + body.message());
                                        ToastUtils.showShort("您暂无该操作权限，请联系您的组织管理员");
                                    } else {
                                        if (body.errorBody() != null) {
                                            // The error body is read as a string once here. An
                                            // IOException while reading it is printed and no
                                            // failure result is sent.
                                            callBack.setFailResponse(body.code(), body.errorBody().string());
                                        }
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Reports the error for analytics first. The callback then gets
                            // onFinish followed by onFailureResult(null), so implementations must
                            // accept a null result.
                            sendError(e, requestUrl);
                            callBack.onFinish();
                            callBack.onFailureResult(null);
                            if (e != null) {
                                MLog.e("WA_Request" + apiName, ("FailResponse：") + e.toString());
                            }
                        }

                        @Override
                        public void onComplete() {
                            // On the success path this fires after onNext, so setSuccessResponse
                            // comes before onFinish.
                            callBack.onFinish();
                        }

                    });
        }
    }

    /**
     * For uploads (file or fileList non-null) no Content-Type is added, leaving the type to the
     * multipart body. LOGIN gets form-urlencoded, NORMAL gets json-patch+json, and every other
     * apiType, NOTIFICATION included, gets application/json.
     */
    private void addContentType(ConstantsApiType apiType, MultipartBody.Part file, List<MultipartBody.Part> fileList) {
        // 上传文件时不设置content-type
        if (file == null && fileList == null) {
            if (apiType == ConstantsApiType.LOGIN) {
                headerMap.put("Content-Type", "application/x-www-form-urlencoded");// 登录使用该类型
            } else if (apiType == ConstantsApiType.NORMAL) {
                headerMap.put("Content-Type", "application/json-patch+json");
            } else {
                headerMap.put("Content-Type", "application/json");
            }
        }
    }

    /**
     * 打印请求日志
     */
    private void getLogInfo(ConstantsApiType apiType, String apiName, String requestUrl, Map<String, Object> parameterMap, Map<String, RequestBody> requestBodyMap, RequestBody requestBody, MultipartBody.Part file, List<MultipartBody.Part> fileList, int requestType) {
        try {
            // A null apiType throws here, and the catch below logs that instead of the request.
            StringBuilder result = new StringBuilder("-\nAPI类型：" + apiType.name() + "\napiName:" + apiName + "\nurl:" + requestUrl);

            // 请求头（不输出鉴权信息）
            if (headerMap != null) {
                // Works on a copy so the bearer token stays out of the log while headerMap itself
                // is left unchanged.
                Map<String, Object> logHeaderMap = new HashMap<>(headerMap);
                logHeaderMap.remove("Authorization");
                // Map.toString of {a=1, b=2} becomes {a=1&b=2}. A value that itself contains ", "
                // is rewritten the same way.
                result.append("\n请求头：").append(logHeaderMap.toString().replaceAll(", ", "&"));
            }
            // 接口参数
            if (parameterMap != null) {
                result.append("\n接口参数：").append(parameterMap.toString().replaceAll(", ", "&"));
            }
            // 请求体
            if (requestBodyMap != null) {
                result.append("\n请求体Map：").append(requestBodyMap.toString());
            }
            if (requestBody != null) {
                // Prints the JSON last stored by map2Body, not the contents of requestBody itself.
                result.append("\n请求体：").append(bodyParameter);
            }
            // 文件
            if (file != null) {
                result.append("\n文件：").append(file.toString());
            }
            // 文件集合
            if (fileList != null) {
                result.append("\n文件集合：").append(fileList.toString());
            }
            result.append("\n接口请求类型：").append(requestType);

            MLog.i(apiName, result.toString());
        } catch (Exception e) {
            MLog.e(apiName, e.toString());
        }
    }

    /**
     * 根据请求动态选择请求类型
     *
     * @param headMap        请求头
     * @param requestUrl     请求地址
     * @param parameterMap   get/post 接口参数
     * @param requestBodyMap 请求标签
     * @param requestBody    post body参数请求体
     * @param file           上传文件
     * @param requestType    请求类型
     * @return 接口回调
     */
    private Observable<Response<Object>> getObjectObservable(Map<String, Object> headMap, String requestUrl, Map<String, Object> parameterMap, Map<String, RequestBody> requestBodyMap, RequestBody requestBody, MultipartBody.Part file, List<MultipartBody.Part> fileList, int requestType) {
        // A BaseApi is obtained from RetrofitManager on every call, for BASE_URL.
        BaseApi api = RetrofitManager.getInstance(ConstantsNetworkUrl.BASE_URL).createApi(BaseApi.class);
        Observable<Response<Object>> observable;
        switch (requestType) {
            case GET_DATA:
            // default shares the GET case, so an unknown code such as 11 becomes getBean.
            default:
                observable = api.getBean(headMap, requestUrl, parameterMap);
                break;
            case POST_DATA:
                observable = api.postBean(headMap, requestUrl, parameterMap);
                break;
            case POST_BODY:
                observable = api.postBeanWithBody(headMap, requestUrl, requestBody);
                break;
            case UPLOAD_FILE:
                observable = api.uploadFile(headMap, requestUrl, requestBodyMap, requestBody, file);
                break;
            case UPLOAD_FILE_LIST:
                observable = api.uploadFileList(headMap, requestUrl, requestBodyMap, requestBody, fileList);
                break;
            case PUT_DATA:
                observable = api.putBean(headMap, requestUrl, parameterMap);
                break;
            case PUT_BODY:
                observable = api.putBeanWithBody(headMap, requestUrl, requestBody);
                break;
            case DELETE_DATE:
                observable = api.deleteData(headMap, requestUrl, parameterMap);
                break;
            case DELETE_BODY:
                observable = api.deleteBody(headMap, requestUrl, requestBody);
                break;
            case POST_QUERY:
                // The only branch that passes no header map to BaseApi.
                observable = api.postBeanWithQuery(requestUrl, parameterMap);
                break;
        }
        return observable;
    }

    // =========================================== 以上为网络请求的实现方法（慎改） ================================================================================

    // =========================================== 以下为网络框架本身的方法（不改） ===================================================================================
    /**
     * 接口错误上传
     *
     * @param e   异常
     * @param url url
     */
    private void sendError(Throwable e, String url) {
        // Any exception while building or posting the report is logged and swallowed, so reporting
        // never reaches the request callback.
        try {
            Map<String, String> map = new HashMap<>();
            String info = e.toString();
            // Matches on the throwable's text. For example "java.net.SocketTimeoutException:
            // timeout" gets " 超时" appended to the reported url.
            if (info.contains("SocketTimeoutException")) {
                map.put("url", (url + " 超时"));
            } else {
                map.put("url", url);
            }
            map.put("errmsg", info);
            // Sends the url and the error text through UMPostUtils with the application context.
            UMPostUtils.postApiBugToUM(BaseApplication.mContext, map);
        } catch (Exception ex) {
            MLog.e("HttpRequestCallBack", "sendError" + ex.toString());
        }
    }

    // 文件下载 回调
    public interface DownLoadCallBack {
        /**
         * Called from the writer thread, not the main thread, once per chunk written. It receives
         * the target file, the bytes written in this session and the response's content length.
         */
        void onSuccess(File file, long currentLength, long progress);

        /**
         * Receives the IOException that stopped a write. Errors before writing, such as a failed
         * call or a non-2xx status, are only logged and never reach it.
         */
        void onFailure(Exception e);
    }

    // 文件下载 回调
    public void setDownLoadCallBack(DownLoadCallBack downLoadCallBack) {
        this.downLoadCallBack = downLoadCallBack;
    }

    public void downFile(String url, final long pointLength, final String fileName, final String fileUrl, final DownLoadCallBack onSuccess) {
        final BaseApi mApi = RetrofitManager.getInstance(ConstantsNetworkUrl.BASE_URL).createApi(BaseApi.class);
        Call<ResponseBody> call;
        // A positive pointLength adds a range request: for example 1048576 gives "bytes=1048576-",
        // and the file is then appended to rather than replaced.
        if (pointLength > 0) {
            call = mApi.downFile2("bytes=" + pointLength + "-", url); // 断点续传，从已下载位置开始请求
        } else {
            call = mApi.downFile(url);
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // observeOn and subscribeOn appear in the reverse order from the other
                    // downFile. subscribeOn applies upstream wherever it is placed, so onNext
                    // still runs on the main thread and the write still moves to a new Thread.
                    Observable.<Response<ResponseBody>>create(emitter -> {
                        emitter.onNext(response);
                        emitter.onComplete();
                    }).observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Observer<Response<ResponseBody>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Same bookkeeping as the other download: the newest
                                    // subscription replaces downloadDisposable and is also added
                                    // to compositeDisposable.
                                    downloadDisposable = d;
                                    compositeDisposable.add(d);
                                }

                                @Override
                                public void onNext(final Response<ResponseBody> responseBodyResponse) {
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            super.run();
                                            if (responseBodyResponse.body() != null) {
                                                // pointLength is passed on so the file is opened in
                                                // append mode for a resumed download.
                                                writeResponseBodyToDisk(responseBodyResponse.body(), pointLength, fileName, fileUrl, onSuccess);
                                            }
                                        }
                                    }.start();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (e != null)
                                        MLog.e("WA_Request", e.toString());
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    Log.e("Download", "server contact failed");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures are only logged, with the url.
                MLog.e("WA_Request", ("请求url-" + url + "--onError: ") + t.toString());
            }
        });
    }

    private boolean writeResponseBodyToDisk(ResponseBody body, long pointLength, String fileName, String fileUrl, DownLoadCallBack onSuccess) {
        try {
            // The path is plain string concatenation, so fileUrl must end with a separator:
            // "/data/dl/" + "a.pdf" gives /data/dl/a.pdf.
            File outFile = new File(fileUrl + fileName);
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];
                // OkHttp reports -1 when the length is unknown, and that -1 is then passed as the
                // total in every progress call.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;
                long totalLength = body.contentLength();
                inputStream = body.byteStream();

                // 断点续传时追加写入已有文件
                outputStream = new FileOutputStream(outFile, pointLength > 0);
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    MLog.w("saveFile", "file download: " + fileSizeDownloaded + " of " + fileSize);
                    // Progress counts only this response's bytes. A resume from 1000 that receives
                    // 500 reports 500 of 500, so the caller adds pointLength to get the full
                    // position.
                    onSuccess.onSuccess(outFile, fileSizeDownloaded, totalLength); // 回调本次已下载长度和本次需要下载的长度
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
                // A read or write failure is passed to the callback and logged, and false is
                // returned; the streams are still closed by the finally block.
                onSuccess.onFailure(e);
                MLog.e("WA_Request", "writeResponseBodyToDisk: " + e.toString());
                return false;
            } finally {
                if (inputStream != null) {
                    // A failure while closing is caught by the outer catch and only logged, and in
                    // that case false is returned even after a complete write.
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            MLog.e("WA_Request", "writeResponseBodyToDisk: " + e.toString());
            return false;
        }
    }

    /**
     * Holds the most recent download subscription from either downFile method.
     */
    public Disposable downloadDisposable;
    /**
     * Collects every download subscription, so one dispose() call ends them all. Files already
     * being written by their own threads keep going.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable(); // 保存下载订阅

    // =========================================== 以上为网络框架本身的方法（不改） ===================================================================================

    public static final int TYPE_STRING = 0;
    /**
     * These codes select how getJsonValue reads the value. Any other number falls to default,
     * which shares the TYPE_STRING branch.
     */
    public static final int TYPE_INTEGER = 1;
    public static final int TYPE_BOOLEAN = 2;
    public static final int TYPE_DOUBLE = 3;
    public static final int TYPE_LONG = 4;

    /**
     * Whole seconds since the epoch as text, truncated: 1234567 ms gives "1234".
     */
    public static String getT() {
        return System.currentTimeMillis() / 1000 + "";
    }

    public static RequestBody toRequestBody(String value) {
        // Wraps a plain string as a text/plain part, the shape that the upload methods' bodyMap
        // and requestBody expect.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    public static RequestBody map2Body(Map<String, Object> map) {
        // Null in gives null out, before bodyParameter is touched.
        if (map == null) {
            return null;
        }
        // For example a map holding id=3 becomes {"id":3}. That JSON is also stored in the static
        // bodyParameter, which getLogInfo later prints.
        String json = new Gson().toJson(map);
        bodyParameter = json;
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    public static Object getJsonValue(NormalResult normalResult, int type, String key) {
        Object preResult = null;
        try {
            // Round-trips data through Gson so the keys are whatever Gson serializes. Null data
            // serializes to "null", which JSONObject rejects, and the method then returns null.
            String json = new Gson().toJson(normalResult.data);
            JSONObject jsonObject = new JSONObject(json);
            boolean has = jsonObject.has(key);
            if (!has) {
                // A missing key shows a toast and returns null. Callers cannot tell this apart
                // from a JSONException, which also yields null.
                DialogUtils.showShortToast(BaseApplication.mContext, "the key does not exist");
                return preResult;
            }
            switch (type) {
                default:
                case TYPE_STRING:
                    // getString converts non-string values to their text, so a number 12 comes
                    // back as "12".
                    preResult = jsonObject.getString(key);
                    break;
                case TYPE_INTEGER:
                    // A value that cannot be read as an int, such as "abc", throws JSONException
                    // and the method returns null.
                    preResult = jsonObject.getInt(key);
                    break;
                case TYPE_BOOLEAN:
                    preResult = jsonObject.getBoolean(key);
                    break;
                case TYPE_DOUBLE:
                    preResult = jsonObject.getDouble(key);
                    break;
                case TYPE_LONG:
                    preResult = jsonObject.getLong(key);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return preResult;
    }

    public static Object getJsonValue(String json, int type, String key) {
        Object preResult = null;
        try {
            // Same lookup as the NormalResult overload, but on raw JSON text. Text that is not a
            // JSON object, such as an array, ends in the catch and returns null.
            JSONObject jsonObject = new JSONObject(json);
            boolean has = jsonObject.has(key);
            if (!has) {
                // Same toast-and-null result as the other overload when the key is absent.
                DialogUtils.showShortToast(BaseApplication.mContext, "the key does not exist");
                return preResult;
            }
            switch (type) {
                default:
                case TYPE_STRING:
                    // Returns the value converted to text, as in the other overload.
                    preResult = jsonObject.getString(key);
                    break;
                case TYPE_INTEGER:
                    // Numeric coercion failures here also end in the catch with a null result.
                    preResult = jsonObject.getInt(key);
                    break;
                case TYPE_BOOLEAN:
                    preResult = jsonObject.getBoolean(key);
                    break;
                case TYPE_DOUBLE:
                    preResult = jsonObject.getDouble(key);
                    break;
                case TYPE_LONG:
                    preResult = jsonObject.getLong(key);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return preResult;
    }
}
