/*
 * Singleton RetrofitHelper subclass that offers one request, the upgrade check. getInstance builds
 * the instance with double-checked locking and also creates a static Gson whenever it finds no
 * instance. getIfUpgrade fills a parameter map, sets up the callback and passes everything to the
 * inherited getData.
 */
package com.talnetro.workapps.helper;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.ConstantsApiType;
import com.talnetro.workapps.network.RetrofitHelper;

import java.util.Map;

/**
 * 接口请求助手
 */
public class ServerHelper extends RetrofitHelper {
    /**
     * Replaced with a new Gson on each getInstance call that finds serverHelper still null.
     */
    private static Gson gson;
    private static ServerHelper serverHelper;

    /**
     * 单例
     */
    private ServerHelper() {
    }

    /**
     * 获取单例对象
     *
     * @return ServerHelper
     */
    public static ServerHelper getInstance() {

        if (serverHelper == null) {
            synchronized (ServerHelper.class) {
                if (serverHelper == null) {
                    serverHelper = new ServerHelper();
                }
            }
            // This assignment sits outside the synchronized block, so every thread that saw a null
            // instance creates a Gson.
            gson = new Gson();
        }
        return serverHelper;
    }

    /**
     * 检查是否需要升级
     *
     * @param callBack 回调
     */
    public void getIfUpgrade(AbstractRetrofitCallBack callBack) {
        Map<String, Object> params = new ArrayMap<>();
        // The API name set on the callback is the same string passed to getData.
        callBack.setApiName("getIfUpgrade");
        params.put("type", "teammix");
        // The loading dialog is turned off, so the upgrade check runs without blocking the UI.
        callBack.setShowLoadingDialog(false);
        getData(ConstantsApiType.SERVER, "getIfUpgrade", "https://status.service-status.example/v0/servicestatus/apiservice/status", params, false, callBack);
    }


}
