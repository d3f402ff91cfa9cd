/*
 * Holds the profile of the signed-in user as a plain mutable record. Each value has a public field
 * and a getter and setter pair. The record is built either whole or empty and then filled.
 */
package com.talnetro.workapps.bean.user;

import java.io.Serializable;

/**
 * 当前登录用户的信息
 */
public class UserInfoBean implements Serializable {
    /**
     * Kept at 1 so serialized copies stay readable after compatible field changes. Changing it
     * makes instances that were saved earlier fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 用户 id
     */
    public String sub;
    public String realname;
    public String mobile;
    public String email;
    public String avatar_url;
    /**
     * 是否已设置密码（验证码登录的账号可能没有）
     */
    public boolean password_setted;

    /**
     * Takes the values in field order, starting with sub. All five strings sit next to each other,
     * so swapping two of them still compiles.
     */
    public UserInfoBean(String sub, String realname, String mobile, String email, String avatar_url, boolean password_setted) {
        this.sub = sub;
        this.realname = realname;
        this.mobile = mobile;
        this.email = email;
        this.avatar_url = avatar_url;
        this.password_setted = password_setted;
    }

    /**
     * Leaves the strings null and password_setted false, so an empty instance reads as having no
     * password set.
     */
    public UserInfoBean() {
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    /**
     * The name follows the field with its underscore, using the get prefix even though the field
     * is a boolean.
     */
    public boolean getPassword_setted() {
        return password_setted;
    }

    public void setPassword_setted(boolean password_setted) {
        this.password_setted = password_setted;
    }
}
