/*
 * Sends the current company member's desktop shortcut requests: list the member's desktop apps,
 * list the apps available to add, create a shortcut, delete one and reorder one. Each method first
 * reads the comid and empid claims from the company token, builds the request path from them, and
 * hands the call to an inherited RetrofitHelper method. If either claim is empty, the method
 * returns without sending anything and without calling the callback, so the caller gets neither
 * success nor failure. The two list methods set the response class on the callback before the
 * request so the result can be parsed into it.
 */
package com.talnetro.workapps.helper;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.auth0.android.jwt.Claim;
import com.talnetro.utilsmanager.encryption.JWTUtils;
import com.talnetro.workapps.bean.application.AppListBean;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.ConstantsApiType;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.Map;

import okhttp3.RequestBody;

public class ApplicationRequestHelper extends RetrofitHelper {

    /**
     * volatile for the double-checked locking in getInstance, which creates one shared instance on
     * first use.
     */
    private static volatile ApplicationRequestHelper instance;

    public static ApplicationRequestHelper getInstance() {
        if (instance == null) {
            synchronized (ApplicationRequestHelper.class) {
                if (instance == null) {
                    instance = new ApplicationRequestHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取桌面应用列表
     *
     * @param claz     返回数据类型
     * @param callBack 回调
     */
    public <T> void getHomeApps(Class<T> claz, AbstractRetrofitCallBack<T> callBack) {
        // The claims are read from the token on every call rather than cached in this helper.
        Map<String, Claim> claimMap = ParseCompanyToken.getAllClaims();
        String companyId = JWTUtils.parseValue(claimMap, "comid");
        String memberId = JWTUtils.parseValue(claimMap, "empid");
        // Guard: nothing is sent and callBack is never invoked, so a screen waiting on it gets no
        // response.
        if (TextUtils.isEmpty(companyId) || TextUtils.isEmpty(memberId)) {
            return;
        }
        // Stays empty, because the company and member are identified by the path.
        Map<String, Object> params = new ArrayMap<>();

        // Sets the type the callback parses the response into; it must be set before getData sends
        // the request.
        callBack.setClassOfT(claz);
        getData(ConstantsApiType.NORMAL, "获取我的桌面应用列表", "https://api.workspace.example/v1/companies/"
                + companyId + "/members/" + memberId + "/desktop/list", params, callBack);
    }

    /**
     * 创建桌面应用
     *
     * @param item     待添加的应用
     * @param callBack 回调
     */
    public void addApp(AppListBean item, AbstractRetrofitCallBack callBack) {
        Map<String, Claim> claimMap = ParseCompanyToken.getAllClaims();
        String companyId = JWTUtils.parseValue(claimMap, "comid");
        String memberId = JWTUtils.parseValue(claimMap, "empid");
        if (TextUtils.isEmpty(companyId) || TextUtils.isEmpty(memberId)) {
            return;
        }
        Map<String, Object> params = new ArrayMap<>();
        // An empty app_id is sent as "0", while app_type and app_name are passed as given.
        params.put("app_id", TextUtils.isEmpty(item.app_id) ? "0" : item.app_id);
        params.put("app_type", item.app_type);
        params.put("app_name", item.app_name);
        // The parameters are turned into a request body for the POST, not sent as query
        // parameters.
        RequestBody requestBody = map2Body(params);

        postBody(ConstantsApiType.NORMAL, "创建桌面应用快捷方式", "https://api.workspace.example/v1/companies/"
                + companyId + "/members/" + memberId + "/desktop", requestBody, callBack);
    }

    /**
     * 删除桌面应用
     *
     * @param shortcutNo 创建桌面应用快捷方式编号
     * @param callBack   回调
     */
    public void deleteApp(String shortcutNo, AbstractRetrofitCallBack callBack) {
        Map<String, Claim> claimMap = ParseCompanyToken.getAllClaims();
        String companyId = JWTUtils.parseValue(claimMap, "comid");
        String memberId = JWTUtils.parseValue(claimMap, "empid");
        if (TextUtils.isEmpty(companyId) || TextUtils.isEmpty(memberId)) {
            return;
        }
        // The shortcut number goes in the path, not in parameters, so this map stays empty.
        Map<String, Object> params = new ArrayMap<>();
        deleteData(ConstantsApiType.NORMAL, "删除桌面应用快捷方式", "https://api.workspace.example/v1/companies/"
                + companyId + "/members/" + memberId + "/desktop/" + shortcutNo, params, callBack);
    }

    /**
     * 获取当前用户所在公司下的可用的应用列表
     *
     * @param claz     返回数据类型
     * @param callBack 回调
     */
    public <T> void getCanUseApps(Class<T> claz, AbstractRetrofitCallBack<T> callBack) {
        Map<String, Claim> claimMap = ParseCompanyToken.getAllClaims();
        String companyId = JWTUtils.parseValue(claimMap, "comid");
        String memberId = JWTUtils.parseValue(claimMap, "empid");
        if (TextUtils.isEmpty(companyId) || TextUtils.isEmpty(memberId)) {
            return;
        }
        Map<String, Object> params = new ArrayMap<>();

        // As in getHomeApps, the response type must be set before the request is sent.
        callBack.setClassOfT(claz);
        getData(ConstantsApiType.NORMAL, "获取可用应用列表", "https://api.workspace.example/v1/companies/"
                + companyId + "/members/" + memberId + "/desktop/available", params, callBack);
    }

    /**
     * 调整桌面应用快捷方式顺序
     *
     * @param positionNo the target position
     * @param refNo      the reference position
     * @param callBack   回调
     */
    public void changeAppSort(String positionNo, String refNo, AbstractRetrofitCallBack callBack) {
        Map<String, Claim> claimMap = ParseCompanyToken.getAllClaims();
        String companyId = JWTUtils.parseValue(claimMap, "comid");
        String memberId = JWTUtils.parseValue(claimMap, "empid");
        if (TextUtils.isEmpty(companyId) || TextUtils.isEmpty(memberId)) {
            return;
        }
        Map<String, Object> params = new ArrayMap<>();
        // Asks the server to place shortcut positionNo relative to refNo using the fixed action
        // BEFORE, sent as a PUT body.
        params.put("shortcut_no", positionNo);
        params.put("ref_shortcut_no", refNo);
        params.put("action", "BEFORE");

        RequestBody requestBody = map2Body(params);
        putBody(ConstantsApiType.NORMAL, "调整桌面应用快捷方式顺序", "https://api.workspace.example/v1/companies/"
                + companyId + "/members/" + memberId + "/desktop/order", requestBody, callBack);
    }

}
