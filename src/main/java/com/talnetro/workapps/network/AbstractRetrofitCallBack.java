/*
 * Turns a raw response into a NormalResult according to apiType, converts its data into classOfT
 * (a single object or a list) and dispatches to onSuccessResult or onFailureResult. For failures,
 * setFailResponse pulls a readable message out of a JSON error body, reports it and calls
 * onFailureResult. apiType, apiName and classOfT are set through setters and shared by both paths.
 * Both paths return after only a debug log when apiType or apiName is unset, so a caller must set
 * both before a response arrives. onStart shows a progress dialog when showLoadingDialog is true,
 * and onFinish closes it. Subclasses supply onSuccessResult and may override onFailureResult and
 * returnDate.
 */
package com.talnetro.workapps.network;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.gson.GsonUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.um.UMPostUtils;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.NoticeResult;
import com.talnetro.workapps.bean.ServerResult;
import com.talnetro.workapps.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import x.common.component.Hummingbird;
import x.common.component.monitor.NetworkMonitor;

public abstract class AbstractRetrofitCallBack<T> extends BaseCallback {
    /**
     * onFailureResult uses matches, which needs the whole message to match. A message made only of
     * ASCII letters, digits, '_', ',' and '.', such as "invalid_token", is not toasted. One with a
     * space or Chinese text, such as "token expired", is toasted.
     */
    private static final String ERROR_MSG_FILTER = "[a-zA-Z0-9_,.]+";

    /**
     * 所需数据类型，里面讲gson解析的参数class
     */
    private Class<T> classOfT;
    /**
     * Both flags default to true. showErrorMessage gates only the unsuccessful branch of
     * setSuccessResponse; setFailResponse reports the error and calls onFailureResult whatever the
     * flag's value.
     */
    private boolean showErrorMessage, showLoadingDialog;
    private Context mContext;
    private ConstantsApiType apiType;
    private String apiName;

    /**
     * The context is used for the progress dialog and the toasts; error reports use the
     * application context instead.
     */
    protected AbstractRetrofitCallBack(Context context) {
        this.mContext = context;
        showErrorMessage = true;
        showLoadingDialog = true;
        classOfT = null;
    }

    /**
     * 接口的类型
     */
    public void setApiType(ConstantsApiType apiType) {
        this.apiType = apiType;
    }

    /**
     * 服务端返回结果是一个String,但是数据需要gson解析成一个对象
     */
    public void setClassOfT(Class<T> cls) {
        this.classOfT = cls;
    }

    /**
     * api接口方法的名字
     */
    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    /**
     * 设置是否需要显示错误的详细信息
     */
    public void setShowErrorMessage(boolean showErrorMessage) {
        this.showErrorMessage = showErrorMessage;
    }

    /**
     * 设置是否需要显示进度条
     */
    public void setShowLoadingDialog(boolean showLoadingDialog) {
        this.showLoadingDialog = showLoadingDialog;
    }

    /**
     * Uses mContext for the dialog. onFinish closes the dialog without checking showLoadingDialog.
     */
    public void onStart() {
        if (showLoadingDialog)
            DialogUtils.showProgressDialog(mContext, "", "", false, null);
    }

    /**
     * 返回成功
     *
     * @param successResponse 返回对象
     */
    public void setSuccessResponse(final Object successResponse) {
        // The response object is serialized back to JSON text so that each parser below can read
        // it into its own envelope class.
        final String result = new Gson().toJson(successResponse);
        MLog.i(apiName, result);
        // Without apiType and apiName nothing is dispatched, so neither onSuccessResult nor
        // onFailureResult runs.
        if (apiType == null || TextUtils.isEmpty(apiType.toString())) {
            L.d("apiTyp can't null");
            return;
        }
        if (TextUtils.isEmpty(apiName)) {
            L.d("apiName can't null");
            return;
        }
        NormalResult DtoResult = null;
        try {
            switch (apiType) {
                case SERVER:
                    DtoResult = getServerResult(result);
                    break;
                case NOTIFICATION:
                    DtoResult = getNotificationResult(result);
                    break;
                case LOGIN:
                    DtoResult = getLoginApiResult(successResponse);
                    break;
                case NORMAL:
                    DtoResult = getNormalApiResult(result);
                    break;
                // Any apiType not listed above is parsed like NORMAL.
                default:
                    DtoResult = getNormalApiResult(result);
                    break;
            }
        } catch (Exception e) {
            MLog.e(apiName, " onSuccess Catch = " + e.toString());
        } finally {
            // The finally block turns any parser failure, whether thrown or returning null, into
            // one onFailureResult(null). The check below then skips everything else, so only one
            // failure call is made.
            if (DtoResult == null) {
                MLog.e(apiName, " onSuccess Finally DtoResult = null");
                onFailureResult(null);
            }
        }
        if (DtoResult != null) {
            MLog.i(apiName, " onSuccess finally DataObject = " + DtoResult.data);
            // On success, onSuccessResult runs first and then returnDate, whose return value is
            // discarded here.
            if (DtoResult.isSuccess()) {
                onSuccessResult(DtoResult);
                returnDate(DtoResult);
            } else {
                // When showErrorMessage is false, an unsuccessful result is dropped: there is no
                // report and no failure callback.
                if (showErrorMessage) {
                    sendError(DtoResult);
                    onFailureResult(DtoResult);
                }
            }
        }
    }

    /**
     * Maps a ServerResult envelope onto NormalResult: code becomes errcode, msg becomes errmsg and
     * the url field becomes data.
     */
    private NormalResult getServerResult(String result) {
        ServerResult serverResult = new GsonUtils().fromJson(result, ServerResult.class);
        Gson gson = new Gson();
        NormalResult DtoResult = new NormalResult();
        DtoResult.errcode = serverResult.code;
        DtoResult.errmsg = serverResult.msg;
        DtoResult.data = serverResult.url;
        // To choose a conversion, data is serialized again and its first JSON value is inspected.
        // An object becomes one classOfT, an array becomes a List of classOfT through
        // getJSONArray, and a string, number or boolean is left unchanged. A JSONException leaves
        // data unconverted.
        if (DtoResult.data != null && this.classOfT != null) {
            try {
                JSONTokener jsonTokener = new JSONTokener(gson.toJson(DtoResult.data));
                Object jsonValue = jsonTokener.nextValue();
                if (jsonValue instanceof JSONObject)
                    DtoResult.data = gson.fromJson(gson.toJson(DtoResult.data), classOfT);
                else if (jsonValue instanceof JSONArray)
                    DtoResult.data = getJSONArray(DtoResult.data, classOfT);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return DtoResult;
    }

    private NormalResult getNotificationResult(String result) {
        NoticeResult noticeResult = new GsonUtils().fromJson(result, NoticeResult.class);
        Gson gson = new Gson();
        NormalResult DtoResult = new NormalResult();
        // Only code 200 gives errcode 0; any other code, such as 404, gives 1.
        DtoResult.errcode = noticeResult.code == 200 ? 0 : 1;
        DtoResult.errmsg = noticeResult.message;
        DtoResult.data = noticeResult.data;
        // Same conversion of data as in getServerResult.
        if (DtoResult.data != null && this.classOfT != null) {
            try {
                JSONTokener jsonTokener = new JSONTokener(gson.toJson(DtoResult.data));
                Object jsonValue = jsonTokener.nextValue();
                if (jsonValue instanceof JSONObject)
                    DtoResult.data = gson.fromJson(gson.toJson(DtoResult.data), classOfT);
                else if (jsonValue instanceof JSONArray)
                    DtoResult.data = getJSONArray(DtoResult.data, classOfT);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return DtoResult;
    }

    /**
     * No envelope is read here: the original response object becomes data, with errcode 0 and no
     * errmsg.
     */
    private NormalResult getLoginApiResult(Object successResponse) {
        Gson gson = new Gson();
        NormalResult DtoResult = new NormalResult();
        DtoResult.errcode = 0;
        DtoResult.data = successResponse;
        if (DtoResult.data != null && this.classOfT != null) {
            try {
                JSONTokener jsonTokener = new JSONTokener(gson.toJson(DtoResult.data));
                Object jsonValue = jsonTokener.nextValue();
                if (jsonValue instanceof JSONObject)
                    DtoResult.data = gson.fromJson(gson.toJson(DtoResult.data), classOfT);
                else if (jsonValue instanceof JSONArray)
                    DtoResult.data = getJSONArray(DtoResult.data, classOfT);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return DtoResult;
    }

    private NormalResult getNormalApiResult(String result) {
        // Here the response itself is a NormalResult envelope, so errcode and errmsg come from the
        // server and only data is converted.
        NormalResult normalResult = new GsonUtils().fromJson(result, NormalResult.class);
        Gson gson = new Gson();
        if (normalResult.data != null && this.classOfT != null) {
            try {
                JSONTokener jsonTokener = new JSONTokener(gson.toJson(normalResult.data));
                Object jsonValue = jsonTokener.nextValue();
                if (jsonValue instanceof JSONObject)
                    normalResult.data = gson.fromJson(gson.toJson(normalResult.data), classOfT);
                else if (jsonValue instanceof JSONArray)
                    normalResult.data = getJSONArray(normalResult.data, classOfT);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return normalResult;
    }

    /**
     * Hook for subclasses, called after onSuccessResult; the base version returns an empty string.
     */
    public String returnDate(NormalResult dtoResult) {
        return "";
    }

    private void logout() {
    }


    /**
     * 错误返回
     *
     * @param errcode 错误码
     * @param errmsg  错误信息
     */
    @SuppressWarnings("unchecked")
    public void setFailResponse(int errcode, String errmsg) {
        // Same guard as in setSuccessResponse: without apiType or apiName the failure is dropped.
        if (apiType == null || TextUtils.isEmpty(apiType.toString())) {
            L.d("apiTyp can't null");
            return;
        }
        if (TextUtils.isEmpty(apiName)) {
            L.d("apiName can't null");
            return;
        }

        try {

            // For NORMAL and LOGIN, errmsg is treated as a JSON error body and replaced by one of
            // its fields. For any other type errmsg is kept, and a default busy message is used
            // only when it is empty.
            switch (apiType) {
                case NORMAL:
                    errmsg = getNormalApiErrorMsg(errmsg);
                    break;
                case LOGIN:
                    errmsg = getLoginApiErrorMsg(errmsg);
                    break;
                default:
                    if (TextUtils.isEmpty(errmsg)) {
                        errmsg = "系统繁忙，请稍后重试";
                    }
                    break;
            }
            NormalResult DtoResult = new NormalResult();
            DtoResult.errcode = errcode;
            DtoResult.errmsg = errmsg;
            // description receives the same text as errmsg.
            DtoResult.description = errmsg;
            // Unlike the success path, the error is reported and onFailureResult is called
            // whatever the value of showErrorMessage.
            sendError(DtoResult);
            MLog.e(apiName, "FailResponse：" + errmsg);
            onFailureResult(DtoResult);
        } catch (Exception e) {
            // An exception anywhere above falls back to onFailureResult(null), which at most shows
            // the network toast.
            onFailureResult(null);
            MLog.e(apiName, "FailResponse：" + e.toString());
        }
    }


    /**
     * 获取接口错误消息
     */
    private String getNormalApiErrorMsg(String errmsg) {
        // The first non-empty key wins, in the order errmsg, description, error, so
        // {"description":"d","error":"e"} gives "d". Text that is not a JSON object throws
        // JSONException and is returned unchanged.
        try {
            JSONObject j = new JSONObject(errmsg);
            if (j.has("errmsg") && !TextUtils.isEmpty(j.getString("errmsg")))
                errmsg = j.getString("errmsg");
            else if (j.has("description") && !TextUtils.isEmpty(j.getString("description")))
                errmsg = j.getString("description");
            else if (j.has("error") && !TextUtils.isEmpty(j.getString("error")))
                errmsg = j.getString("error");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return errmsg;
    }

    /**
     * 获取登录接口错误消息
     */
    private String getLoginApiErrorMsg(String errmsg) {
        try {
            JSONObject j = new JSONObject(errmsg);
            // error_description comes first, and its exact value invalid_username_or_password is
            // replaced by a localized prompt. After that, description and then error are tried, as
            // in getNormalApiErrorMsg.
            if (j.has("error_description") && !TextUtils.isEmpty(j.getString("error_description"))) {
                errmsg = j.getString("error_description");
                if (TextUtils.equals("invalid_username_or_password", errmsg)) {
                    errmsg = "账号或密码不正确，请检查。";
                }
            } else if (j.has("description") && !TextUtils.isEmpty(j.getString("description")))
                errmsg = j.getString("description");
            else if (j.has("error") && !TextUtils.isEmpty(j.getString("error")))
                errmsg = j.getString("error");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return errmsg;
    }

    /**
     * 上报接口错误
     */
    private void sendError(NormalResult DtoResult) {
        // Each value is prefixed with apiName and " +", so apiName "list" with errcode 5 reports
        // errcode as "list +5".
        Map map = new HashMap();
        map.put("api", apiName);
        map.put("errcode", apiName + " +" + DtoResult.errcode);
        map.put("errmsg", apiName + " +" + DtoResult.errmsg);
        UMPostUtils.postApiSuccessToUM(BaseApplication.mContext, map);

    }

    /**
     * 代码中处理请求成功后的返回数据
     */
    public abstract void onSuccessResult(NormalResult<T> DtoResult);

    /**
     * 请求失败时的提示
     */
    public void onFailureResult(NormalResult<T> DtoResult) {
        // A non-null errmsg that does not wholly match ERROR_MSG_FILTER is toasted. In every other
        // case, a null result included, a toast appears only when NetworkMonitor reports the
        // network unavailable; otherwise nothing is shown.
        if (DtoResult != null && DtoResult.errmsg != null && !DtoResult.errmsg.matches(ERROR_MSG_FILTER)) {
            DialogUtils.showLongToast(mContext, DtoResult.errmsg);
            MLog.e(apiName, "errorInfo" + DtoResult.errmsg);
        } else {
            boolean available = Hummingbird.visit(NetworkMonitor.class).isAvailable();
            if (!available) {
                DialogUtils.showLongToast(mContext, "网络不可用");
            }
        }
    }

    /**
     * 请求结束，关闭进度条
     */
    public void onFinish() {
        // Closes the dialog even when onStart never showed one.
        DialogUtils.closeProgressDialog();
    }

    /**
     * Gson解析List
     *
     * @param obj  obj
     * @param type 元素类型
     * @return List
     */
    private <T> List<T> getJSONArray(Object obj, Class<T> type) {
        // Elements are parsed one by one. If one fails, the exception is caught and the elements
        // parsed before it are returned, so a partial or empty list can come back. This method's T
        // is its own type parameter, separate from the class's T.
        List<T> lst = new ArrayList<>();
        try {
            Gson gson = new Gson();
            JsonElement el = new JsonParser().parse(gson.toJson(obj));
            JsonArray jsonArray = el.getAsJsonArray();
            Iterator<JsonElement> iterator = jsonArray.iterator();
            while (iterator.hasNext()) {
                JsonElement json = iterator.next();
                T t = gson.fromJson(json, type);  //解析
                lst.add(t);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return lst;
    }
}
