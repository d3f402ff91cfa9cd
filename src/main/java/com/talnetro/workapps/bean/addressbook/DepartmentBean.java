/*
 * Serializable department node linked to its parent by parentid, plus two local UI flags.
 */
package com.talnetro.workapps.bean.addressbook;

import java.io.Serializable;

/**
 * 部门
 */
public class DepartmentBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public long id;
    /**
     * 上级部门 id，根部门为 0
     */
    public long parentid;
    public String name;
    public String name_pinyin;

    // 本地状态
    public boolean isChecked;
    /**
     * 是否为通讯录首页（根部门）
     */
    public boolean isMainAds;
}
