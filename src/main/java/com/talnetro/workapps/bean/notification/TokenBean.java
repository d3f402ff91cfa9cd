/*
 * Serializable notification-center token with its lifetime in seconds and the local save time as
 * text. The public fields are mirrored by getters and setters.
 */
package com.talnetro.workapps.bean.notification;

import java.io.Serializable;

/**
 * 通知中心 token
 */
public class TokenBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Unlike the other token beans, the names here are camel case: accessToken and expireTime.
     */
    public String accessToken;
    /**
     * 有效时长，单位秒
     */
    public long expireTime;
    /**
     * 本地保存时间
     */
    public String time;

    public TokenBean(String accessToken, long expireTime, String time) {
        this.accessToken = accessToken;
        this.expireTime = expireTime;
        this.time = time;
    }

    /**
     * Leaves accessToken and time null and expireTime 0.
     */
    public TokenBean() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
