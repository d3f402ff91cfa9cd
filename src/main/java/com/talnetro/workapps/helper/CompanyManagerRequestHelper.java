/*
 * Wraps the organisation-management REST calls on top of RetrofitHelper. Most methods build a path
 * and a parameter map, register the expected result class on the callback, and hand off to
 * getData, postData, postBody or putBody. The company-token methods first read the stored personal
 * token and judge its age. Depending on that age they log the user out, use the token as is, or
 * refresh it through UserInfoManagerRequestHelper. They then post a company grant to the token
 * endpoint. The Context variant saves the returned token itself, while the generic variants pass
 * the result to the caller's callback.
 */
package com.talnetro.workapps.helper;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.CompanyTokenBean;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.PersonalTokenBean;
import com.talnetro.workapps.handledao.SaveCompanyTokenInfo;
import com.talnetro.workapps.handledao.SavePersonalTokenInfo;
import com.talnetro.workapps.handledao.UserInfoDaoHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.ConstantsApiType;
import com.talnetro.workapps.network.RetrofitHelper;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 描述:组织管理的网络请求帮助类
 */
public class CompanyManagerRequestHelper extends RetrofitHelper {
    /**
     * volatile makes other threads see a fully constructed instance once the double-checked lock
     * in getInstance publishes it.
     */
    private static volatile CompanyManagerRequestHelper instance;

    /**
     * The first null check avoids locking on every call, and the second check inside the lock
     * stops two threads from each creating an instance.
     */
    public static CompanyManagerRequestHelper getInstance() {

        if (instance == null) {
            synchronized (CompanyManagerRequestHelper.class) {
                if (instance == null) {
                    instance = new CompanyManagerRequestHelper();
                }
            }
        }
        return instance;
    }

    //获取公司类型
    public <T> void getCompanyType(Class<T> tClass, AbstractRetrofitCallBack<T> callBack) {
        Map<String, Object> queryMap = new ArrayMap<String, Object>();
        String path = "/v1/Companies/companytype";
        // The result class must be set before dispatch so the callback knows what type to parse
        // the response into.
        callBack.setClassOfT(tClass);
        getData(ConstantsApiType.NORMAL, path, "https://baseapi.workhub.example" + path, queryMap, callBack);
    }

    //创建或者更新公司
    public <T> void createOrUpdateCompany(Class<T> tClass, boolean isCreate, String creator, String type, String description,
                                          String name, String shortName, String contactName, String contactPhone, String industry,
                                          String size, String logo, String address, String website,
                                          long companyId, AbstractRetrofitCallBack<T> callBack) {
        // The request body is built from this map, and a key put twice keeps only its last value.
        Map<String, Object> objectMap = new ArrayMap<String, Object>();
        String path = "";
        // A create posts to the collection with the creator and a fixed application value, while
        // an update puts to the company's own path and sends the same user as the updator.
        if (isCreate) {
            path = "/v1/Companies";
            objectMap.put("creator", creator);
            objectMap.put("type", type);
            objectMap.put("application", "TEAMMIX");//默认为TEAMMIX
            //联系人为当前登录人的姓名
            String nowUserName = UserInfoDaoHelper.getInstance().queryUserRealName();
            objectMap.put("contact_name", nowUserName);
        } else {
            path = "/v1/Companies/" + companyId;
            objectMap.put("updator", creator);
        }
        objectMap.put("type", type);
        objectMap.put("logo", logo);
        objectMap.put("name", name);
        objectMap.put("short_name", shortName);
        objectMap.put("contact_name", contactName);
        objectMap.put("contact_phone", contactPhone);
        objectMap.put("industry", industry);
        objectMap.put("size", size);
        objectMap.put("address", address);
        objectMap.put("website", website);
        objectMap.put("description", description);

        callBack.setClassOfT(tClass);

        // The same map is serialised for both create and update, so only the method and the path
        // differ between them.
        RequestBody requestBody = map2Body(objectMap);

        if (isCreate) {
            postBody(ConstantsApiType.NORMAL, "创建企业or更新企业", "https://baseapi.workhub.example" + path, requestBody, callBack);
        } else {
            putBody(ConstantsApiType.NORMAL, "创建企业or更新企业", "https://baseapi.workhub.example" + path, requestBody, callBack);
        }
    }

    //根据公司id获取公司信息
    public <T> void getCompanyInfo(Class<T> tClass, String companyId, AbstractRetrofitCallBack<T> callBack) {
        // The id is joined straight into the path, and the query map stays empty.
        String path = "/v1/companies/" + companyId;
        Map<String, Object> queryMap = new ArrayMap<String, Object>();
        callBack.setClassOfT(tClass);
        getData(ConstantsApiType.NORMAL, "获取企业详情", "https://baseapi.workhub.example" + path, queryMap, callBack);
    }

    //获取已经加入的组织列表
    public <T> void getCompanyList(Class<T> tClass, AbstractRetrofitCallBack<T> callBack) {
        // If no user is logged in the method returns without any request, so the callback is never
        // invoked.
        if (TextUtils.isEmpty(BaseApplication.userId())) return;
        String path = "/v1/companies/teammix/user/" + BaseApplication.userId();
        Map<String, Object> queryMap = new ArrayMap<String, Object>();
        callBack.setClassOfT(tClass);
        getData(ConstantsApiType.NORMAL, "获取企业列表", "https://baseapi.workhub.example" + path, queryMap, callBack);
    }

    //获取详细的token，支持自动刷新个人token
    public void getCompanyToken(final Context mContext, final String companyId) {
        // Reads the saved personal token, and a missing record forces a logout.
        PersonalTokenBean personalTokenBean = SavePersonalTokenInfo.getInstance().queryLoginInfo();
        if (personalTokenBean == null) {
            ToastUtils.showShort("登录信息有误，请重新登录");
            BaseApplication.application.logout();
            return;
        }

        // An empty access token returns silently with no toast and no logout.
        if (TextUtils.isEmpty(personalTokenBean.access_token)) {
            return;
        }
        // The token age is measured from the time saved with it. For example, expires_in 7200
        // gives a limit of 2 hours: an age of 1 hour uses the token directly, an age of 3 hours
        // and 0 days triggers a refresh, and an age of 30 or more days logs out.
        String lastTime = personalTokenBean.time;//上次登录时间
        //当前登录时间
        String nowTime = DateUtils.getNowStringDate();
        //获取当前时间与上次登录时间的小时差
        float hourTime = DateUtils.compareTimeHour(lastTime, nowTime);
        //获取当前时间与上次登录时间的天数识差
        float dayTime = DateUtils.compareTimeDay(lastTime, nowTime);
        //获取过期的小时数
        float limitTime = personalTokenBean.expires_in / 3600L;

        //1.判断是游客还是个人用户
        if (personalTokenBean.isAnonymous) {
            //游客提示重新登录
            ToastUtils.showShort("登录信息有误，请重新登录");
            // Anonymous logins can never obtain a company token, so the user is logged out
            // whatever the token's age.
            BaseApplication.application.logout();
        } else {
            //个人用户，看是否过了一个月宽限期
            if (dayTime >= 30) {
                ToastUtils.showShort("登录信息有误，请重新登录");
                BaseApplication.application.logout();
            } else {
                //宽限期内有效期也内
                if (hourTime < limitTime) {
                    // The token is still inside its lifetime, so the company grant is requested
                    // with it directly.
                    getCompanyToken(mContext, personalTokenBean.access_token, companyId);
                } else if (hourTime >= limitTime && dayTime < 30) { //过期，但还在宽限期内，刷新
                    // Past its lifetime but under 30 days old, so the personal token is refreshed
                    // first and the company grant uses the new one.
                    UserInfoManagerRequestHelper.getInstance().refreshToken(PersonalTokenBean.class, new AbstractRetrofitCallBack<PersonalTokenBean>(mContext) {
                        @Override
                        public void onSuccessResult(NormalResult result) {
                            // Stamping the current time and saving the token resets the age that
                            // later checks measure from.
                            PersonalTokenBean refreshedToken = (PersonalTokenBean) result.data;
                            if (refreshedToken != null) {
                                MLog.i("企业管理数据请求帮助类", "个人Token刷新成功");
                                //修改登录时间
                                refreshedToken.time = DateUtils.getNowStringDate();
                                // Clearing the anonymous flag keeps the next age check from taking
                                // the logout branch for this token.
                                refreshedToken.isAnonymous = false;
                                //保存个人用户的Token信息
                                SavePersonalTokenInfo.getInstance().saveLoginInfo(refreshedToken);
                                //获取详细Token
                                getCompanyToken(mContext, refreshedToken.access_token, companyId);
                            }
                        }

                        @Override
                        public void onFailureResult(NormalResult result) {

                        }
                    });
                }
            }

        }
    }

    /**
     * 获取企业的token
     */
    private void getCompanyToken(final Context mContext, String personalToken, String companyId) {
        // A missing token or company id ends the call with no request.
        if (TextUtils.isEmpty(personalToken)) return;
        if (TextUtils.isEmpty(companyId)) return;

        // Sends a company grant that exchanges the personal token for one scoped to the given
        // company.
        Map<String, Object> queryMap = new ArrayMap<String, Object>();
        queryMap.put("comid", companyId);
        queryMap.put("client_id", "YOUR_CLIENT_ID");
        queryMap.put("client_secret", "YOUR_CLIENT_SECRET");
        queryMap.put("grant_type", "company");
        queryMap.put("scope", "openid workapps.client api.workapps.open api.workapps.user api.workapps.org offline_access");
        queryMap.put("token", personalToken);
        // The result is consumed here instead of being handed back, so callers see the outcome
        // only through SaveCompanyTokenInfo.
        AbstractRetrofitCallBack<CompanyTokenBean> callBack = new AbstractRetrofitCallBack<CompanyTokenBean>(mContext) {
            @Override
            public void onSuccessResult(NormalResult result) {
                CompanyTokenBean companyTokenBean = (CompanyTokenBean) result.data;
                if (companyTokenBean != null) {
                    // The receive time is saved with the token so its age can be measured later.
                    companyTokenBean.time = DateUtils.getNowStringDate();
                    SaveCompanyTokenInfo.getInstance().saveTokenInfo(companyTokenBean);
                }
            }
        };
        callBack.setClassOfT(CompanyTokenBean.class);
        postData(ConstantsApiType.LOGIN, "/connect/token", "https://passport.workhub.example" + "/connect/token", queryMap, false, callBack);
    }


    //获取详细的token，支持自动刷新个人token
    public <T> void getCompanyToken(Class<T> tClass, final String companyId, final AbstractRetrofitCallBack<T> callBack) {
        // Uses the same age rules as the Context variant, but every outcome of the grant request
        // reaches the caller's callback.
        PersonalTokenBean personalTokenBean = SavePersonalTokenInfo.getInstance().queryLoginInfo();
        if (personalTokenBean == null) {
            ToastUtils.showShort("登录信息有误，请重新登录");
            BaseApplication.application.logout();
            return;
        }

        // As above, an empty access token ends the call without notifying the callback.
        if (TextUtils.isEmpty(personalTokenBean.access_token)) {
            return;
        }
        String lastTime = personalTokenBean.time;//上次登录时间
        //当前登录时间
        String nowTime = DateUtils.getNowStringDate();
        //获取当前时间与上次登录时间的小时差
        float hourTime = DateUtils.compareTimeHour(lastTime, nowTime);
        //获取当前时间与上次登录时间的天数识差
        float dayTime = DateUtils.compareTimeDay(lastTime, nowTime);
        //获取过期的小时数
        float limitTime = personalTokenBean.expires_in / 3600L;

        //1.判断是游客还是个人用户
        if (personalTokenBean.isAnonymous) {
            //游客提示重新登录
            ToastUtils.showShort("登录信息有误，请重新登录");
            BaseApplication.application.logout();
        } else {
            //个人用户，看是否过了一个月宽限期
            if (dayTime >= 30) {
                ToastUtils.showShort("登录信息有误，请重新登录");
                BaseApplication.application.logout();
            } else {
                //宽限期内有效期也内
                if (hourTime < limitTime) {
                    // The token is still valid, so it goes straight to the grant request using the
                    // caller's callback and result class.
                    getCompanyToken2(tClass, companyId, personalTokenBean.access_token, callBack);
                } else if (hourTime >= limitTime && dayTime < 30) { //过期，但还在宽限期内，刷新
                    // The refresh callback is built with BaseApplication.mContext because no
                    // caller Context is taken here.
                    UserInfoManagerRequestHelper.getInstance().refreshToken(PersonalTokenBean.class, new AbstractRetrofitCallBack<PersonalTokenBean>(BaseApplication.mContext) {
                        @Override
                        public void onSuccessResult(NormalResult result) {
                            // On success the refreshed token is saved with a fresh time and then
                            // used for the grant, which answers through the caller's callback.
                            PersonalTokenBean refreshedToken = (PersonalTokenBean) result.data;
                            if (refreshedToken != null) {
                                MLog.i("企业管理数据请求帮助类", "个人Token刷新成功");
                                //修改登录时间
                                refreshedToken.time = DateUtils.getNowStringDate();
                                refreshedToken.isAnonymous = false;
                                //保存个人用户的Token信息
                                SavePersonalTokenInfo.getInstance().saveLoginInfo(refreshedToken);
                                //获取详细Token
                                getCompanyToken2(tClass, companyId, refreshedToken.access_token, callBack);
                            }
                        }

                        @Override
                        public void onFailureResult(NormalResult result) {
                            // A failed refresh is forwarded so the caller learns the token could
                            // not be obtained.
                            callBack.onFailureResult(result);
                        }
                    });
                }
            }

        }
    }

    /**
     * 获取企业的token
     */
    private <T> void getCompanyToken2(Class<T> tClass, String companyId, String personalToken, AbstractRetrofitCallBack<T> callBack) {

        // Sends the same grant parameters as the Context variant, but skips its empty checks, so
        // empty ids or tokens are sent as they are.
        Map<String, Object> queryMap = new ArrayMap<String, Object>();
        queryMap.put("comid", companyId);
        queryMap.put("client_id", "YOUR_CLIENT_ID");
        queryMap.put("client_secret", "YOUR_CLIENT_SECRET");
        queryMap.put("grant_type", "company");
        queryMap.put("scope", "openid workapps.client api.workapps.open api.workapps.user api.workapps.org offline_access");
        queryMap.put("token", personalToken);

        // The caller's result class is registered because the response goes to the caller's
        // callback.
        callBack.setClassOfT(tClass);
        postData(ConstantsApiType.LOGIN, "获取企业token", "https://passport.workhub.example" + "/connect/token", queryMap, false, callBack);
    }

    /**
     * 获取企业的token
     */
    public <T> void getCompanyToken(Class<T> tClass, String personalToken, String companyId, AbstractRetrofitCallBack<T> callBack) {

        // Public variant with no age check that uses the token it is given. Note that
        // personalToken comes before companyId here, the reverse of getCompanyToken2, and both are
        // Strings.
        Map<String, Object> queryMap = new ArrayMap<String, Object>();
        queryMap.put("comid", companyId);
        queryMap.put("client_id", "YOUR_CLIENT_ID");
        queryMap.put("client_secret", "YOUR_CLIENT_SECRET");
        queryMap.put("grant_type", "company");
        queryMap.put("scope", "openid workapps.client api.workapps.open api.workapps.user api.workapps.org offline_access");
        queryMap.put("token", personalToken);

        callBack.setClassOfT(tClass);
        postData(ConstantsApiType.LOGIN, "获取企业token", "https://passport.workhub.example" + "/connect/token", queryMap, false, callBack);
    }

    /**
     * 根据名称获取企业信息列表
     */
    public <T> void getCompanyiesByName(Class<T> tClass, String name, AbstractRetrofitCallBack<T> callBack) {
        // The name is sent only through the query map.
        String path = "/v1/companies";
        // The name is the only query parameter, so the search runs on the collection path.
        Map<String, Object> queryMap = new ArrayMap<String, Object>();
        queryMap.put("name", name);
        callBack.setClassOfT(tClass);
        getData(ConstantsApiType.NORMAL, "根据名称获取企业信息", "https://baseapi.workhub.example" + path, queryMap, callBack);
    }

    /**
     * 加入组织
     */
    public void joinOrganization(String comid, AbstractRetrofitCallBack callBack) {
        // comid appears both in the path and in the body.
        String path = "/v1/companies/" + comid + "/join";
        Map<String, Object> objectMap = new ArrayMap<String, Object>();
        objectMap.put("comid", comid);
        RequestBody requestBody = map2Body(objectMap);
        postBody(ConstantsApiType.NORMAL, "加入组织", "https://baseapi.workhub.example" + path, requestBody, callBack);
    }

    /**
     * 申请加入组织
     */
    public <T> void applyJoinOrganization(Class<T> tClass, String comid, String name, String mobile, String email, String memo, AbstractRetrofitCallBack<T> callBack) {
        // comid is sent in both the path and the body, together with the applicant's name and
        // memo.
        String path = "/v1/companies/" + comid + "/join_apply";
        Map<String, Object> objectMap = new ArrayMap<String, Object>();
        objectMap.put("comid", comid);
        objectMap.put("name", name);
        //如果手机号不为空
        if (!TextUtils.isEmpty(mobile)) {
            // Only one contact is sent: the mobile when it is non-empty, otherwise the email, even
            // if that is empty too.
            objectMap.put("mobile", mobile);
        } else {
            objectMap.put("email", email);
        }
        objectMap.put("memo", memo);
        RequestBody requestBody = map2Body(objectMap);
        callBack.setClassOfT(tClass);
        postBody(ConstantsApiType.NORMAL, "申请加入组织", "https://baseapi.workhub.example" + path, requestBody, callBack);
    }

    /**
     * 拒绝加入组织
     */
    public void refuseJoinOrganization(String comid, AbstractRetrofitCallBack callBack) {
        // Same shape as joinOrganization, posting to the join_reject path.
        String path = "/v1/companies/" + comid + "/join_reject";
        Map<String, Object> objectMap = new ArrayMap<String, Object>();
        objectMap.put("comid", comid);

        RequestBody requestBody = map2Body(objectMap);
        postBody(ConstantsApiType.NORMAL, "拒绝加入组织", "https://baseapi.workhub.example" + path, requestBody, callBack);
    }

    /**
     * 退出组织
     */
    public void exitOrganization(String comid, AbstractRetrofitCallBack callBack) {
        // This path ends with a trailing slash, unlike the other organisation endpoints.
        String path = "/v1/companies/" + comid + "/signout/";
        Map<String, Object> objectMap = new ArrayMap<String, Object>();
        objectMap.put("comid", comid);

        RequestBody requestBody = map2Body(objectMap);
        postBody(ConstantsApiType.NORMAL, "退出组织", "https://baseapi.workhub.example" + path, requestBody, callBack);
    }

    /**
     * 获取行业类型
     */
    public <T> void getOrganizationIndustryType(Class<T> tClass, String parentId, AbstractRetrofitCallBack<T> callBack) {
        // parentId is sent twice, as the last path segment and as the parentid query parameter.
        String path = "/v1/companies/companyindustry/" + parentId;
        Map<String, Object> queryMap = new ArrayMap<String, Object>();
        queryMap.put("parentid", parentId);
        callBack.setClassOfT(tClass);
        getData(ConstantsApiType.NORMAL, "获取企业类型", "https://baseapi.workhub.example" + path, queryMap, callBack);
    }

    /**
     * 获取组织加入状态
     */
    public <T> void getOrganizationJoinStatus(Class<T> tClass, String comid, AbstractRetrofitCallBack<T> callBack) {
        // Reads the audit state of a join request, with comid in both the path and the query.
        String path = "/v1/companies/" + comid + "/join_audit_info";
        Map<String, Object> queryMap = new ArrayMap<String, Object>();
        queryMap.put("comid", comid);
        callBack.setClassOfT(tClass);
        getData(ConstantsApiType.NORMAL, "获取组织加入状态", "https://baseapi.workhub.example" + path, queryMap, callBack);
    }

    /**
     * 获取表情列表
     *
     * @param type 为空时不按类型筛选
     */
    public <T> void getEmojiList(Class<T> tClass, String type, AbstractRetrofitCallBack<T> callBack) {

        Map<String, Object> queryMap = new ArrayMap<String, Object>();
        // An empty type leaves the map empty, so the list is not filtered by type.
        if (!TextUtils.isEmpty(type)) {
            queryMap.put("type", type);
        }
        callBack.setClassOfT(tClass);
        getData(ConstantsApiType.NORMAL, "获取表情列表", "https://file.workhub.example" + "/v1/emoji/list", queryMap, callBack);
    }

    /**
     * 查询所有组织未读消息数量
     */
    public <T> void getOrgMsgCount(Class<T> tClass, AbstractRetrofitCallBack<T> callBack) {
        // Takes no parameters and queries a separate host for unread counts across every
        // organisation.
        callBack.setClassOfT(tClass);
        Map<String, Object> queryMap = new ArrayMap<String, Object>();
        getData(ConstantsApiType.NORMAL, "查询所有组织未读消息数量", "https://channel.workhub.example" + "/xchat/user/all/unread_msg_count", queryMap, callBack);
    }
}
