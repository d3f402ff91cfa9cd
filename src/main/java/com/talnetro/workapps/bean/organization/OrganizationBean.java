/*
 * Holds one organization as a plain mutable record. Each value is a public field and also has a
 * getter and setter pair, so both ways of access read and write the same storage. An instance is
 * built either whole, through the full constructor, or empty and then filled through setters. It
 * is Serializable, so an instance can be written and read back as a whole.
 */
package com.talnetro.workapps.bean.organization;

import java.io.Serializable;

/**
 * 组织，本地保存当前所在的组织
 */
public class OrganizationBean implements Serializable {
    /**
     * Kept at 1 so serialized copies stay readable after compatible field changes. Changing it
     * makes instances that were serialized earlier fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Separate from comid; nothing here keeps the two equal, so code that reads one must not
     * assume the other was filled.
     */
    public String id;
    /**
     * 部分接口用 comid 表示组织 id
     */
    public String comid;
    public String name;
    public String short_name;
    /**
     * 组织号
     */
    public String com_no;
    public String logo_url;
    public String description;
    /**
     * 创建人 empid
     */
    public String creator;
    /**
     * 当前用户在该组织中的名字
     */
    public String user_name;
    /**
     * 1 已认证
     */
    public int check_status;
    /**
     * -1 已过期
     */
    public int status;
    /**
     * Starts at 0 after the no-argument constructor, and its setter stores any int unchecked.
     */
    public int unread_msg_count;
    /**
     * 当前用户在该组织中是否已激活
     */
    public int user_active;

    /**
     * Assigns the arguments in field order. id and comid are neighbouring String parameters, so
     * passing them swapped still compiles.
     */
    public OrganizationBean(String id, String comid, String name, String short_name, String com_no, String logo_url, String description, String creator, String user_name, int check_status, int status, int unread_msg_count, int user_active) {
        this.id = id;
        this.comid = comid;
        this.name = name;
        this.short_name = short_name;
        this.com_no = com_no;
        this.logo_url = logo_url;
        this.description = description;
        this.creator = creator;
        this.user_name = user_name;
        this.check_status = check_status;
        this.status = status;
        this.unread_msg_count = unread_msg_count;
        this.user_active = user_active;
    }

    /**
     * Leaves the strings null and the int codes 0, so check_status is not the verified value 1 and
     * status is not the expired value -1.
     */
    public OrganizationBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComid() {
        return comid;
    }

    public void setComid(String comid) {
        this.comid = comid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Getter and setter names keep the underscores of their fields, e.g. getShort_name for
     * short_name.
     */
    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getCom_no() {
        return com_no;
    }

    public void setCom_no(String com_no) {
        this.com_no = com_no;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Returns the raw code; only the value 1 means verified, so don't treat it as a boolean.
     */
    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    /**
     * Only -1 marks expiry, so the default 0 reads as not expired.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUnread_msg_count() {
        return unread_msg_count;
    }

    public void setUnread_msg_count(int unread_msg_count) {
        this.unread_msg_count = unread_msg_count;
    }

    public int getUser_active() {
        return user_active;
    }

    public void setUser_active(int user_active) {
        this.user_active = user_active;
    }
}
