/*
 * Sends verification-code requests by SMS or by email. Each method puts the target address into an
 * ArrayMap and adds userid only when one is given. It then converts the map with map2Body and
 * posts it through the inherited postBody. The helper itself comes from a lazily built singleton.
 */
package com.talnetro.workapps.helper;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.ConstantsApiType;
import com.talnetro.workapps.network.RetrofitHelper;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 描述：验证码管理相关的网络请求类
 */
public class VerifyCodeManagerRequestHelper extends RetrofitHelper{
    private static volatile VerifyCodeManagerRequestHelper instance;

    /**
     * Double-checked locking over the volatile field, so at most one instance is created even when
     * threads race.
     */
    public static VerifyCodeManagerRequestHelper getInstance() {
        if (instance == null) {
            synchronized (VerifyCodeManagerRequestHelper.class) {
                if (instance == null) {
                    instance = new VerifyCodeManagerRequestHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 发送短信验证码(token模式)
     * @param phone 手机号
     * @param userId 用户id（可选）
     */
    public void getMsmVerifyCode(String phone, String userId, AbstractRetrofitCallBack callBack){
        Map<String, Object> params = new ArrayMap<>();
        params.put("mobile", phone);
        // A null or empty userId leaves the field out entirely instead of sending an empty value;
        // getEmailVerifyCode applies the same rule.
        if(!TextUtils.isEmpty(userId)){
            params.put("userid", userId);
        }

        RequestBody requestBody = map2Body(params);

        String title = "发送短信验证码(token模式)/v1/verifycode/sms/auth";
        postBody(ConstantsApiType.NORMAL, title, "https://userapi.workhub.example/v1/verifycode/sms/auth", requestBody, callBack);
    }

    /**
     * 发送邮箱验证码.
     * @param email 邮箱
     * @param userId 用户id（可选）
     */
    public void getEmailVerifyCode(String email, String userId, AbstractRetrofitCallBack callBack){
        Map<String, Object> params = new ArrayMap<>();
        params.put("email", email);
        if(!TextUtils.isEmpty(userId)){
            params.put("userid", userId);
        }

        RequestBody requestBody = map2Body(params);

        String title = "发送Email验证码/v1/verifycode/email";
        postBody(ConstantsApiType.NORMAL, title, "https://userapi.workhub.example/v1/verifycode/email", requestBody, callBack);
    }
}
