/*
 * Serializable record of the user's personal token: access and refresh tokens, lifetime in
 * seconds, the local save or refresh time as text, and whether the login is anonymous. The fields
 * are public and are also exposed through getters and setters, so both routes read and write the
 * same state.
 */
package com.talnetro.workapps.bean;

import java.io.Serializable;

/**
 * 个人 token（登录接口返回），本地只保留一条
 */
public class PersonalTokenBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String access_token;
    public String refresh_token;
    /**
     * 有效时长，单位秒
     */
    public long expires_in;
    /**
     * 本地保存（刷新）时间，DateUtils.getNowStringDate() 的格式
     */
    public String time;
    /**
     * 是否为匿名（游客）登录
     */
    public boolean isAnonymous;

    /**
     * Arguments follow field order; time should use the format noted on the field.
     */
    public PersonalTokenBean(String access_token, String refresh_token, long expires_in, String time, boolean isAnonymous) {
        this.access_token = access_token;
        this.refresh_token = refresh_token;
        this.expires_in = expires_in;
        this.time = time;
        this.isAnonymous = isAnonymous;
    }

    /**
     * Leaves every string null, expires_in 0 and isAnonymous false.
     */
    public PersonalTokenBean() {
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(boolean isAnonymous) {
        this.isAnonymous = isAnonymous;
    }
}
