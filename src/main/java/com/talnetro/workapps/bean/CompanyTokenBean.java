/*
 * Serializable holder of the organization access token, with its lifetime in seconds and the local
 * save time as text. The public fields are also reachable through matching getters and setters.
 */
package com.talnetro.workapps.bean;

import java.io.Serializable;

/**
 * 组织 token，本地只保留一条
 */
public class CompanyTokenBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String access_token;
    /**
     * 有效时长，单位秒
     */
    public long expires_in;
    /**
     * 本地保存（刷新）时间
     */
    public String time;

    public CompanyTokenBean(String access_token, long expires_in, String time) {
        this.access_token = access_token;
        this.expires_in = expires_in;
        this.time = time;
    }

    /**
     * Leaves access_token and time null and expires_in 0.
     */
    public CompanyTokenBean() {
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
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
}
