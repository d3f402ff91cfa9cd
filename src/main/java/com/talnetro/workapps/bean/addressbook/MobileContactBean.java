/*
 * Serializable phone contact entry holding a name, its full pinyin, a sort key, and one mobile
 * number or one email. The fields are public and mirrored by getters and setters.
 */
package com.talnetro.workapps.bean.addressbook;

import java.io.Serializable;

/**
 * 手机通讯录联系人，一个号码或邮箱一条
 */
public class MobileContactBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public String name_pinyin;
    /**
     * 排序用的分隔拼音
     */
    public String order;
    public String mobile;
    public String email;

    /**
     * Arguments follow field order: name, pinyin, sort key, mobile, email. The one of mobile or
     * email that the entry does not hold can be null.
     */
    public MobileContactBean(String name, String name_pinyin, String order, String mobile, String email) {
        this.name = name;
        this.name_pinyin = name_pinyin;
        this.order = order;
        this.mobile = mobile;
        this.email = email;
    }

    /**
     * Leaves every field null, including order, so such entries have no sort key.
     */
    public MobileContactBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_pinyin() {
        return name_pinyin;
    }

    public void setName_pinyin(String name_pinyin) {
        this.name_pinyin = name_pinyin;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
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
}
