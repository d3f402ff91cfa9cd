/*
 * Serializable WeChat user profile reply, including its error fields.
 */
package com.talnetro.workapps.bean;

import java.io.Serializable;

/**
 * 微信用户信息（userinfo 接口的返回）
 */
public class WeChatUser implements Serializable {
    private static final long serialVersionUID = 1L;

    public String openid;
    public String unionid;
    public String nickname;
    public int sex;
    public String headimgurl;
    public int errcode;
    public String errmsg;

    /**
     * Needs errcode 0 and a non-null openid, so a reply without errcode but also without openid
     * still fails.
     */
    public boolean isSuccess() {
        return errcode == 0 && openid != null;
    }
}
