/*
 * A lazily created singleton that builds two kinds of request on top of RetrofitHelper: a
 * multipart image upload and a banner-list GET. Each method first sets the result class on the
 * callback and then hands the request to the inherited uploadFile or getData with the NORMAL API
 * type. This lets the callback parse the response into classOfT.
 */
package com.talnetro.workapps.helper;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.ConstantsApiType;
import com.talnetro.workapps.network.RetrofitHelper;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileManagerRequestHelper extends RetrofitHelper {

    private static volatile FileManagerRequestHelper instance = null;

    /**
     * Double-checked locking on a volatile field makes all threads share a single instance.
     */
    public static FileManagerRequestHelper getInstance() {
        if (instance == null) {
            synchronized (FileManagerRequestHelper.class) {
                if (instance == null) {
                    instance = new FileManagerRequestHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 上传图片
     */
    public <T> void uploadImage(Class<T> classOfT, File file, String type, String thumb, final AbstractRetrofitCallBack<T> callBack) {
        // The file goes into a part named "images" under its own file name. A separate body
        // holding "images" is passed as the upload type.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part 的 partName 用 images
        MultipartBody.Part part =
                MultipartBody.Part.createFormData("images", file.getName(), requestFile);
        RequestBody uploadType =
                RequestBody.create(MediaType.parse("multipart/form-data"), "images");

        Map<String, RequestBody> map = new ArrayMap<>();
        // The size limit is sent as the decimal string "8388608", which is 8 × 1024 × 1024 bytes.
        map.put("maxsize", toRequestBody(8 * 1024 * 1024 + ""));
        map.put("operator", toRequestBody(BaseApplication.userId()));
        // A null or empty type is sent as "*".
        if (!TextUtils.isEmpty(type)) {
            map.put("type", toRequestBody(type));
        } else {
            map.put("type", toRequestBody("*"));
        }
        if (!TextUtils.isEmpty(thumb)) {
            map.put("thumbnail_type", toRequestBody(thumb));
        }
        map.put("comid", toRequestBody(OrganizationDaoHelper.getInstance().queryOrganization().id));
        callBack.setClassOfT(classOfT);
        uploadFile(ConstantsApiType.NORMAL, "上传图片_/v1/upload/images", "https://file.example/v1/upload/images", map, uploadType, part, callBack);
    }

    /**
     * 获取应用 Banner 列表
     */
    public <T> void getBannerList(Class<T> classOfT,Context context, String channel, String type, final AbstractRetrofitCallBack<T> callBack) {
        Map<String, Object> maps = new ArrayMap<>();
        // The type is appended to the path, for example type "home" gives
        // "/v1/ad/app/android/19/home". The channel query parameter is added only when it is
        // non-empty.
        String url="/v1/ad/app/android/19/"+type;
        if (!TextUtils.isEmpty(channel)) {
            maps.put("channel", channel);
        }

        callBack.setClassOfT(classOfT);
        getData(ConstantsApiType.NORMAL, "获取应用广告位信息", "https://file.example" + url, maps, callBack);
    }
}
