/*
 * Builds and sends the account requests: password, verification-code, registration and anonymous
 * token grants, token refresh, user-info fetches, registration, password change, set and reset,
 * phone binding, bank-card lookup and check, external-login code and device-token reporting. Each
 * method fills an ArrayMap of fields, registers the result class on the callback where it has one,
 * and hands label, URL and fields or body to the inherited postData, postBody, putBody or getData.
 * Granted tokens are stored through SavePersonalTokenInfo with a time stamp and an anonymous flag.
 * User-info fetches either read that stored token or take one explicitly, and they set an
 * Authorization header on the shared singleton before issuing the GET. autoLogin chains a token
 * grant into a user-info fetch and then into navigation.
 */
package com.talnetro.workapps.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.system.SystemUtils;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.PersonalTokenBean;
import com.talnetro.workapps.bean.user.UserInfoBean;
import com.talnetro.workapps.handledao.SaveCompanyTokenInfo;
import com.talnetro.workapps.handledao.SavePersonalTokenInfo;
import com.talnetro.workapps.handledao.UserInfoDaoHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.ConstantsApiType;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.ui.login_register.GoToNextUtil;
import com.talnetro.workapps.ui.login_register.RegisterActivity;
import com.talnetro.workapps.ui.person.SetPwdActivity;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 描述：用户管理相关的网络请求类
 */
public class UserInfoManagerRequestHelper extends RetrofitHelper{
    /**
     * Lazily created single instance; volatile makes the fully constructed object visible to
     * threads that read it outside the lock.
     */
    private static volatile UserInfoManagerRequestHelper instance;

    /**
     * Double-checked locking: the unlocked check skips synchronizing once the instance exists, and
     * the second check under the class lock stops two racing threads from both constructing one.
     */
    public static UserInfoManagerRequestHelper getInstance() {
        if (instance == null) {
            synchronized (UserInfoManagerRequestHelper.class) {
                if (instance == null) {
                    instance = new UserInfoManagerRequestHelper();
                }
            }
        }
        return instance;
    }



    /**
     * 获取access_token，用户密码登录
     * @param account 用户账号（用户名/手机号/邮箱）
     * @param pwd 密码
     */
    public <T> void login(Class<T> clz, String account, String pwd, AbstractRetrofitCallBack<T> callBack) {
        // Password grant fields; loginWithVerifyCode below sends the same client id, secret and
        // scope but uses code and grant_type verify_code instead of password.
        Map<String, Object> params = new ArrayMap<>();
        params.put("username", account);
        params.put("password", pwd);
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        params.put("grant_type", "password");
        params.put("scope", "openid offline_access workapps.client api.workapps.open api.workapps.user");

        // Registered before postData is called, so the callback already holds clz when the
        // response comes back.
        callBack.setClassOfT(clz);
        String title = "密码登录_/connect/token";
        postData(ConstantsApiType.LOGIN, title, "https://passport.workhub.example/connect/token", params, false, callBack);
    }

    /**
     * 获取access_token，用户验证码登录
     * @param account 用户账号（手机号/邮箱）
     * @param verifyCode 验证码
     */
    public <T> void loginWithVerifyCode(Class<T> clz, String account, String verifyCode, AbstractRetrofitCallBack<T> callBack) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("username", account);
        params.put("code", verifyCode);
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        params.put("grant_type", "verify_code");
        params.put("scope", "openid offline_access workapps.client api.workapps.open api.workapps.user");

        callBack.setClassOfT(clz);
        String title = "手机号/邮箱验证码登录_/connect/token";
        postData(ConstantsApiType.LOGIN, title, "https://passport.workhub.example/connect/token", params, false, callBack);
    }

    /**
     * 刷新token.
     */
    public synchronized <T> void refreshToken(Class<T> clz, AbstractRetrofitCallBack<T> callBack) {
        // The method is synchronized on the singleton, so concurrent refresh calls enter it one at
        // a time, although each still posts its own request.
        String refreshToken = SavePersonalTokenInfo.getInstance().queryRefreshToken();
        // With no stored refresh token the app logs out and returns at once; the callback is never
        // invoked in that case, so the caller receives no result.
        if (TextUtils.isEmpty(refreshToken)) {
            BaseApplication.application.logout();
            return;
        }

        // The refresh grant sends only client credentials and the stored refresh token, with no
        // username and no scope.
        Map<String, Object> params = new ArrayMap<>();
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", refreshToken);

        callBack.setClassOfT(clz);
        String title = "个人token刷新";
        postData(ConstantsApiType.LOGIN, title, "https://passport.workhub.example/connect/token", params, false, callBack);
    }

    /**
     * 注册自动登录
     * @param account 用户账号(手机号/邮箱)
     * @param verifyCode 验证码
     */
    public void autoLogin(Context mContext, String account, String verifyCode) {
        // Same fields as the code login, but with grant_type register_code.
        Map<String, Object> params = new ArrayMap<>();
        params.put("username", account);
        params.put("code", verifyCode);
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        params.put("grant_type", "register_code");
        params.put("scope", "openid offline_access workapps.client api.workapps.open api.workapps.user");

        // On success the token is stored and then used directly to fetch the profile; navigation
        // happens only inside the second request's onSuccessResult.
        AbstractRetrofitCallBack<PersonalTokenBean> callBack = new AbstractRetrofitCallBack<PersonalTokenBean>(mContext) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                if(normalResult.data!=null){
                    PersonalTokenBean data = (PersonalTokenBean) normalResult.data;
                    // The data is re-serialized with Gson and the access_token key is looked up;
                    // if that key is absent, nothing is saved and no profile fetch or navigation
                    // follows.
                    if(getJsonValue(new Gson().toJson(normalResult.data),0,"access_token")==null){
                        return;
                    }
                    // The token is passed explicitly because the generic saveUserInfo overload
                    // takes it as a parameter instead of reading storage.
                    String accessToken = (String)getJsonValue(new Gson().toJson(normalResult.data),0,"access_token");
                    // Stamped with the current time and marked non-anonymous before saving, the
                    // same fields getAnonymousToken sets with isAnonymous true.
                    data.time = DateUtils.getNowStringDate();
                    data.isAnonymous = false;
                    SavePersonalTokenInfo.getInstance().saveLoginInfo(data);

                    //保存个人用户信息
                    UserInfoManagerRequestHelper.getInstance().saveUserInfo(UserInfoBean.class, mContext, accessToken, new AbstractRetrofitCallBack<UserInfoBean>(mContext) {
                        @Override
                        public void onSuccessResult(NormalResult normalResult) {
                            MLog.i("getUserInfo",normalResult.toString());
                            if(normalResult.data!=null){
                                UserInfoBean userInfoBean = (UserInfoBean) normalResult.data;
                                // The profile's sub becomes the app-wide user id; a failed
                                // database save is only logged and does not stop the flow.
                                BaseApplication.setUserId(userInfoBean.sub);
                                if(!UserInfoDaoHelper.getInstance().saveUserInfo(userInfoBean)){
                                    MLog.e("SaveUserInfo","用户信息保存失败");
                                }

                                // A user whose password is not set is sent to SetPwdActivity; this
                                // activity is started before goToNext below, so both screens are
                                // launched.
                                if(!userInfoBean.password_setted){
                                    Intent intent = new Intent(mContext, SetPwdActivity.class);
                                    mContext.startActivity(intent);
                                }
                            }

                            // Runs even when the profile data is null, and then closes
                            // RegisterActivity through AppManager.
                            GoToNextUtil.goToNext(mContext);
                            AppManager.getAppManager().finishActivity(RegisterActivity.class);
                        }
                    });
                }
            }
        };
        callBack.setClassOfT(PersonalTokenBean.class);
        String title = "注册自动登录_/connect/token";
        postData(ConstantsApiType.LOGIN, title, "https://passport.workhub.example/connect/token", params, false, callBack);
    }

    /**
     * 未登录情况下获取匿名token.
     * @param context 上下文
     */
    public void getAnonymousToken(Context context){
        // The anonymous grant asks only for the open API scope, which is narrower than the scope
        // requested by the logged-in grants.
        Map<String, Object> params = new ArrayMap<>();
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        params.put("grant_type", "anonymous");
        params.put("scope", "api.workapps.open");

        AbstractRetrofitCallBack<PersonalTokenBean> callBack = new AbstractRetrofitCallBack<PersonalTokenBean>(context) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                if(normalResult.data!=null){
                    // Stored company token data is cleared before the anonymous personal token
                    // overwrites the saved login info.
                    SaveCompanyTokenInfo.getInstance().clearDB();
                    PersonalTokenBean data = (PersonalTokenBean) normalResult.data;
                    data.time = DateUtils.getNowStringDate();
                    data.isAnonymous = true;
                    SavePersonalTokenInfo.getInstance().saveLoginInfo(data);
                }
            }
        };

        callBack.setClassOfT(PersonalTokenBean.class);
        String title = "获取匿名token_/connect/token";
        postData(ConstantsApiType.LOGIN, title, "https://passport.workhub.example/connect/token", params, false, callBack);
    }

    /**
     * 注册.
     * @param mobile 手机号
     * @param email 邮箱
     * @param verifyCode 验证码
     */
    public void registered(String mobile, String email, String verifyCode, AbstractRetrofitCallBack callBack) {
        // With neither mobile nor email given, the method returns without sending anything and
        // without calling the callback.
        if(TextUtils.isEmpty(mobile)&&TextUtils.isEmpty(email)){
            return;
        }

        // When both values are given, both fields are sent and verify ends up EMAIL, because the
        // email check runs last; for example, a mobile and an email together give verify EMAIL.
        String verifyType = "";
        Map<String, Object> params = new ArrayMap<>();
        if(!TextUtils.isEmpty(mobile)){
            params.put("mobile", mobile);
            verifyType = "MOBILE";
        }
        if(!TextUtils.isEmpty(email)){
            params.put("email", email);
            verifyType = "EMAIL";
        }

        if(!TextUtils.isEmpty(verifyType)){
            params.put("verify", verifyType);
        }
        // verifycode is added even when it is null or empty; map2Body then turns the whole map
        // into the request body.
        params.put("verifycode", verifyCode);

        RequestBody requestBody = map2Body(params);

        String title = "注册_/v1/users/register";
        postBody(ConstantsApiType.NORMAL, title, "https://userapi.workhub.example/v1/users/register", requestBody, callBack);
    }

    /**
     * 获取用户信息.
     * @param context 上下文
     * @param token 登录token
     */
    public void saveUserInfo(Context context, String token) {
        // The params map stays empty and is passed only because getData requires one.
        Map headerMap = new ArrayMap<>();
        ArrayMap<String, Object> params = new ArrayMap<>();//占位使用

        headerMap.put("Content-Type", "application/x-www-form-urlencoded");
        // The header is built by string concatenation, so a null token becomes the text "Bearer
        // null".
        headerMap.put("Authorization", "Bearer "+ token);

        // The headers are set on the shared helper before getData is called, so they are in place
        // when this request is issued.
        setHeaderMap(headerMap);

        AbstractRetrofitCallBack<UserInfoBean> callBack = new AbstractRetrofitCallBack<UserInfoBean>(context) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                MLog.i("getUserInfo",normalResult.toString());
                // Same handling as in autoLogin: store the user id, save the profile and log a
                // failed save, but with no navigation.
                if(normalResult.data!=null){
                    UserInfoBean userInfoBean = (UserInfoBean) normalResult.data;
                    BaseApplication.setUserId(userInfoBean.sub);
                    if(!UserInfoDaoHelper.getInstance().saveUserInfo(userInfoBean)){
                        MLog.e("SaveUserInfo","用户信息保存失败");
                    }
                }
            }
        };

        callBack.setClassOfT(UserInfoBean.class);
        String title = "获取用户信息_/connect/userinfo";
        getData(ConstantsApiType.LOGIN, title, "https://passport.workhub.example/connect/userinfo", params, callBack);
    }

    public void saveUserInfo(Context mContext){
        // Reads the stored personal access token and delegates to the two-argument form.
        String token = SavePersonalTokenInfo.getInstance().queryToken();
        saveUserInfo(mContext, token);
    }

    /**
     * 根据传进来的token获取用户信息.
     * @param classOfT 结果数据的类型
     * @param mContext 上下文
     * @param token 用于请求用户数据的token
     * @param <T> 不确定因素, 可以接调用者的需求设置.
     */
    public <T> void saveUserInfo(Class<T> classOfT, Context mContext, String token, final AbstractRetrofitCallBack<T> httpCallBack){
        // Same header setup as the form above, but the caller's callback handles the result and
        // the label carries no description prefix.
        Map headerMap = new ArrayMap<>();
        ArrayMap<String, Object> params = new ArrayMap<>();//占位使用

        headerMap.put("Content-Type", "application/x-www-form-urlencoded");
        headerMap.put("Authorization", "Bearer "+ token);

        setHeaderMap(headerMap);

        httpCallBack.setClassOfT(classOfT);
        String title = "/connect/userinfo";

        getData(ConstantsApiType.LOGIN, title, "https://passport.workhub.example/connect/userinfo", params, httpCallBack);
    }

    /**
     * 修改原密码
     * @param oldPwd 原密码
     * @param newPwd 新密码
     */
    public void changePsw(String userId, String oldPwd, String newPwd, AbstractRetrofitCallBack callBack){
        // userId is embedded in both the label and the path; a password change is a PUT that
        // carries the old and new values.
        String title = "修改密码_/v1/users/" + userId + "/password";

        Map<String, Object> params = new ArrayMap<>();
        params.put("old_password", oldPwd);
        params.put("new_password", newPwd);

        RequestBody requestBody = map2Body(params);

        putBody(ConstantsApiType.NORMAL, title, "https://baseapi.workhub.example/v1/users/" + userId + "/password", requestBody, callBack);
    }

    /**
     * 设置密码
     * @param userId 用户id
     * @param newPwd 新密码
     */
    public void setPwd(String userId, String newPwd, AbstractRetrofitCallBack callBack){
        String title = "设置密码_/v1/users/" + userId + "/password";

        // The new password is sent twice, as password and confirmPassword, and unlike changePsw no
        // old password is sent; this call is a POST to a different host.
        Map<String, Object> params = new ArrayMap<>();
        params.put("password", newPwd);
        params.put("confirmPassword", newPwd);

        RequestBody requestBody = map2Body(params);

        postBody(ConstantsApiType.NORMAL, title, "https://userapi.workhub.example/v1/users/" + userId + "/password", requestBody, callBack);
    }

    /**
     * 绑定手机号
     * @param phone 手机号
     * @param verifyCode 验证码
     */
    public void bindPhone(long userId, String phone, String verifyCode, AbstractRetrofitCallBack callBack){
        // The long userId is concatenated into the path in its decimal form.
        String title = "绑定手机_/v1/users/" + userId + "/mobile";

        Map<String, Object> params = new ArrayMap<>();
        params.put("mobile", phone);
        params.put("verifycode", verifyCode);

        RequestBody requestBody = map2Body(params);

        putBody(ConstantsApiType.NORMAL, title, "https://baseapi.workhub.example/v1/users/" + userId + "/mobile", requestBody, callBack);
    }

    /**
     * 重置密码第一步.
     * @param phone 手机号
     * @param email 邮箱
     * @param verifyCode 验证码
     */
    public <T> void resetPswStep1(Class<T> classOfT, String phone, String email, String verifyCode, AbstractRetrofitCallBack<T> httpCallBack) {
        // Chooses fields as registered does, with email overriding verify when both are set, but
        // empty mobile and email are not rejected here, and the request then carries only
        // verifycode.
        Map<String, Object> params = new ArrayMap<>();
        String verify = "";
        if(!TextUtils.isEmpty(phone)){
            params.put("mobile", phone);
            verify = "MOBILE";
        }

        if(!TextUtils.isEmpty(email)){
            params.put("email", email);
            verify = "EMAIL";
        }

        if(!TextUtils.isEmpty(verify)){
            params.put("verify", verify);
        }
        params.put("verifycode", verifyCode);

        httpCallBack.setClassOfT(classOfT);

        RequestBody requestBody = map2Body(params);

        String title = "重置密码第一步_/v1/users/pwdreset/step1";
        postBody(ConstantsApiType.NORMAL, title, "https://userapi.workhub.example/v1/users/pwdreset/step1", requestBody, httpCallBack);
    }

    /**
     * 重置密码第二步.
     * @param userId 用户id
     * @param authcode 授权码
     * @param newPassword 新密码
     */
    public void resetPswStep2(String userId, String authcode, String newPassword, AbstractRetrofitCallBack httpCallBack) {
        // Sends userid, authcode and new_password in the body, with no confirmation field.
        Map<String, Object> params = new ArrayMap<>();
        params.put("userid", userId);
        params.put("authcode", authcode);
        params.put("new_password", newPassword);

        RequestBody requestBody = map2Body(params);

        String title = "重置密码第二步_/v1/users/pwdreset/step2";
        postBody(ConstantsApiType.NORMAL, title, "https://userapi.workhub.example/v1/users/pwdreset/step2", requestBody, httpCallBack);
    }

    /**
     * 根据银行卡号获取所属银行.
     * @param bankCardCode 银行账户
     */
    public <T> void getBankName(Class<T> classOfT, String bankCardCode, AbstractRetrofitCallBack<T> httpCallBack){
        // The card number goes into the path unchanged, and the empty params map adds nothing to
        // the query.
        String title = "获取银行卡所属银行_/v1/sys/banks/" + bankCardCode + "/name";

        ArrayMap<String, Object> params = new ArrayMap<>();
        httpCallBack.setClassOfT(classOfT);

        getData(ConstantsApiType.NORMAL, title, "https://userapi.workhub.example/v1/sys/banks/" + bankCardCode + "/name", params, httpCallBack);
    }

    /**
     * 验证银行卡.
     * @param userId 用户id
     * @param citizenNo 身份证号码
     * @param bankCard 银行账号
     * @param bankName 所属银行
     * @param name 真实姓名
     * @param mobile 手机号
     * @param verifyCode 验证码
     */
    public void verifyBankCard(String userId, String citizenNo, String bankCard, String bankName, String name, String mobile, String verifyCode, AbstractRetrofitCallBack callBack){
        String title = "验证银行卡_/v1/users/" + userId + "/citizen/bank4identify";

        // userId is sent both in the path and as the userid body field.
        Map<String, Object> params = new ArrayMap<>();
        params.put("userid", userId);
        params.put("citizen_no", citizenNo);
        params.put("bank_name", bankName);
        params.put("name", name);
        params.put("card_no", bankCard);
        params.put("mobile", mobile);
        params.put("verify_code", verifyCode);

        RequestBody requestBody = map2Body(params);

        postBody(ConstantsApiType.NORMAL, title, "https://userapi.workhub.example/v1/users/" + userId + "/citizen/bank4identify", requestBody, callBack);
    }

    /**
     * A GET with no parameters; no result class is set on the callback here, unlike the typed
     * methods.
     */
    public void getAuthCode(AbstractRetrofitCallBack callBack){
        ArrayMap<String, Object> params = new ArrayMap<>();
        getData(ConstantsApiType.NORMAL, "外部登录获取登录授权码", "https://userapi.workhub.example/v1/sys/external/login/code", params, callBack);
    }

    /**
     * 上报设备deviceToken等信息
     */
    public void getDeviceToken(String userId, String deviceToken, AbstractRetrofitCallBack callBack){
        // Posts device data: the device id comes from SystemUtils for the application context,
        // while cerType, platform, clientId and endPoint are fixed values.
        Map<String, Object> params = new ArrayMap<>();
        params.put("userId", userId);
        params.put("deviceId", SystemUtils.getDeviceId(BaseApplication.application));
        params.put("deviceToken", deviceToken);
        params.put("cerType", 2);
        params.put("platform", 2);
        params.put("clientId", "YOUR_CLIENT_ID");
        params.put("endPoint", "LOGIN");

        RequestBody requestBody = map2Body(params);

        postBody(ConstantsApiType.NORMAL, "收集客户端(App/PC)设备deviceToken等信息", "https://userapi.workhub.example/v1/sys/device/token", requestBody, callBack);
    }
}
