/*
 * Fetches the latest app version record with a GET, after setting the expected result class on the
 * caller's callback; the helper is a lazily built singleton.
 */
package com.talnetro.workapps.helper;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.ConstantsApiType;
import com.talnetro.workapps.network.RetrofitHelper;

/**
 * 描述：版本管理相关的网络请求类
 */
public class VersionManagerRequestHelper extends RetrofitHelper{
    private static volatile VersionManagerRequestHelper instance;

    public static VersionManagerRequestHelper getInstance() {
        if (instance == null) {
            synchronized (VersionManagerRequestHelper.class) {
                if (instance == null) {
                    instance = new VersionManagerRequestHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取版本详细信息.
     */
    public <T> void getVersionInfo(Context context, Class<T> clz, AbstractRetrofitCallBack<T> callBack){
        ArrayMap<String, Object> params = new ArrayMap<>();
        callBack.setClassOfT(clz);

        // The version segment of the path is the literal 19, not a value read from the installed
        // package.
        String url = "https://file.workhub.example/v1/appversion/workhub/android/" + 19 + "/checklast";
        getData(ConstantsApiType.NORMAL, "获取版本详细信息", url, params, false, callBack);
    }
}
