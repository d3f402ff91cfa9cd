/*
 * Serializable WeChat OAuth token reply, which also carries the error fields.
 */
package com.talnetro.workapps.bean;

import java.io.Serializable;

/**
 * 微信 OAuth access_token 接口的返回
 */
public class WeChatToken implements Serializable {
    private static final long serialVersionUID = 1L;

    public String access_token;
    public long expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
    public int errcode;
    public String errmsg;

    /**
     * True only when errcode is 0, which is also its value when the key is absent, and a token was
     * returned.
     */
    public boolean isSuccess() {
        return errcode == 0 && access_token != null;
    }
}
