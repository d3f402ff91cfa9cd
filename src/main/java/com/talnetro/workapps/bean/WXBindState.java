/*
 * Read-only result of binding a WeChat account. With no setters or constructor, the fields stay
 * false, 0 and null unless they are set reflectively.
 */
package com.talnetro.workapps.bean;

/**
 * 绑定微信的结果；成功后用 username 和 code 自动登录
 */
public class WXBindState {
    private boolean success;
    private long userid;
    private String username;
    private String code;

    public boolean isSuccess() {
        return success;
    }

    public long getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getCode() {
        return code;
    }
}
