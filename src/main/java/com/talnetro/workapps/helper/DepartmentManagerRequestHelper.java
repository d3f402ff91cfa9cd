/*
 * Sends department requests for a company through the shared RetrofitHelper, using a lazily
 * created singleton. Creation posts a JSON body, and the reads are GETs whose parameters are all
 * in the path.
 */
package com.talnetro.workapps.helper;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.ConstantsApiType;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 描述:部门管理的接口请求帮助类
 */
public class DepartmentManagerRequestHelper extends RetrofitHelper {

    private static volatile DepartmentManagerRequestHelper instance;

    public static DepartmentManagerRequestHelper getInstance() {

        if (instance == null) {
            synchronized (DepartmentManagerRequestHelper.class) {
                if (instance == null) {
                    instance = new DepartmentManagerRequestHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 创建部门
     *
     * @param depId 为空时不传
     */
    public void createDepartment(long companyId, String creator, long parentId, String depId, String name, AbstractRetrofitCallBack callBack) {
        // The company id is in the path, and parentid is put as a long.
        String path = "/v1/companies/" + companyId + "/departments";
        Map<String, Object> objectMap = new ArrayMap<String, Object>();
        objectMap.put("creator", creator);
        objectMap.put("name", name);
        objectMap.put("parentid", parentId);
        // inner_id is sent only when depId is non-empty.
        if (!TextUtils.isEmpty(depId)) {
            objectMap.put("inner_id", depId);
        }
        RequestBody requestBody = map2Body(objectMap);
        // The path itself is passed where other calls pass a description.
        postBody(ConstantsApiType.NORMAL, path, "https://baseapi.workhub.example" + path, requestBody, callBack);
    }


    /**
     * 获取部门列表-带版本号
     *
     * @param ver 为0时不带版本号请求
     */
    public <T> void getDepartmentsListWithVer(Class<T> tClass, String companyId, long ver, AbstractRetrofitCallBack<T> callBack) {
        String path;
        // A version of 0 requests the plain department list. Any other value, for example 12,
        // requests /departments/all?ver=12.
        if (ver == 0) {
            path = "/v1/companies/" + companyId + "/departments";
        } else {
            // The version goes into the URL string itself, so the query map stays empty.
            path = "/v1/companies/" + companyId + "/departments/all?ver=" + ver;
        }

        Map<String, Object> queryMap = new ArrayMap<String, Object>();
        callBack.setClassOfT(tClass);
        getData(ConstantsApiType.NORMAL, "获取部门列表-带版本号", "https://baseapi.workhub.example" + path, queryMap, callBack);
    }

    /**
     * 读取部门信息
     */
    public <T> void getDepartmentInfo(Class<T> tClass, long departmentId, AbstractRetrofitCallBack<T> callBack) {
        // The company segment comes from ParseCompanyToken.getOid() instead of a parameter, so the
        // department is looked up under that company.
        String path = "/v1/companies/" + ParseCompanyToken.getOid() + "/departments/info/" + departmentId;

        Map<String, Object> queryMap = new ArrayMap<String, Object>();
        callBack.setClassOfT(tClass);
        getData(ConstantsApiType.NORMAL, "读取部门信息", "https://baseapi.workhub.example" + path, queryMap, callBack);
    }
}
