/*
 * Holds one app entry: ids, a shortcut sort key, a display name and icon, a pinyin name, a delete
 * flag, a description, and mobile and web URLs each paired with a target string. The
 * thirteen-argument constructor, the setters and the public fields all write the same storage, so
 * a value set one way is seen by every other way. toString renders every field for logging.
 */
package com.talnetro.workapps.bean.application;

import java.io.Serializable;

/**
 * Describe: 应用bean
 */
public class AppListBean implements Serializable{
    /**
     * Fixed serial version. Java serialization compares it on read, so changing it makes streams
     * written earlier fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Arguments follow the field declaration order below. Twelve of them are Strings, so swapping
     * neighbours such as app_url_web and app_url_web_target still compiles; callers must match
     * positions exactly.
     */
    public AppListBean(String shortcut_no, double shortcut_order, String app_id, String app_type, String app_name, String app_icon, String name_pinyin, boolean showDelete, String description, String app_url_mobile, String app_url_mobile_target, String app_url_web, String app_url_web_target) {
        this.shortcut_no = shortcut_no;
        this.shortcut_order = shortcut_order;
        this.app_id = app_id;
        this.app_type = app_type;
        this.app_name = app_name;
        this.app_icon = app_icon;
        this.name_pinyin = name_pinyin;
        this.showDelete = showDelete;
        this.description = description;
        this.app_url_mobile = app_url_mobile;
        this.app_url_mobile_target = app_url_mobile_target;
        this.app_url_web = app_url_web;
        this.app_url_web_target = app_url_web_target;
    }

    /**
     * Leaves every String null, shortcut_order at 0.0 and showDelete false, so an instance can be
     * built empty and filled through setters or fields.
     */
    public AppListBean() {
    }

    public String shortcut_no;
    /**
     * Held as a double, so fractional keys such as 1.5 can be stored; after arithmetic, compare
     * values by order rather than by exact equality.
     */
    public double shortcut_order;
    public String app_id;
    public String app_type;
    public String app_name;
    public String app_icon;
    public String name_pinyin;
    /**
     * Plain boolean, so it is false unless the constructor or a setter supplies true.
     */
    public boolean showDelete;
    public String description;
    public String app_url_mobile;
    public String app_url_mobile_target;
    public String app_url_web;
    public String app_url_web_target;

    public String getShortcut_no() {
        return shortcut_no;
    }

    public void setShortcut_no(String shortcut_no) {
        this.shortcut_no = shortcut_no;
    }

    public double getShortcut_order() {
        return shortcut_order;
    }

    public void setShortcut_order(double shortcut_order) {
        this.shortcut_order = shortcut_order;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_icon() {
        return app_icon;
    }

    public void setApp_icon(String app_icon) {
        this.app_icon = app_icon;
    }

    public String getName_pinyin() {
        return name_pinyin;
    }

    public void setName_pinyin(String name_pinyin) {
        this.name_pinyin = name_pinyin;
    }

    /**
     * Uses the get prefix rather than is, and returns the same public field that setShowDelete
     * writes.
     */
    public boolean getShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getApp_url_mobile() {
        return app_url_mobile;
    }

    public void setApp_url_mobile(String app_url_mobile) {
        this.app_url_mobile = app_url_mobile;
    }

    public String getApp_url_mobile_target() {
        return app_url_mobile_target;
    }

    public void setApp_url_mobile_target(String app_url_mobile_target) {
        this.app_url_mobile_target = app_url_mobile_target;
    }

    public String getApp_url_web() {
        return app_url_web;
    }

    public void setApp_url_web(String app_url_web) {
        this.app_url_web = app_url_web;
    }

    public String getApp_url_web_target() {
        return app_url_web_target;
    }

    public void setApp_url_web_target(String app_url_web_target) {
        this.app_url_web_target = app_url_web_target;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and a null one prints as 'null', while
        // shortcut_order and showDelete print bare; an empty instance starts
        // AppListBean{shortcut_no='null', shortcut_order=0.0, and so on.
        return "AppListBean{" +
                "shortcut_no='" + shortcut_no + '\'' +
                ", shortcut_order=" + shortcut_order +
                ", app_id='" + app_id + '\'' +
                ", app_type='" + app_type + '\'' +
                ", app_name='" + app_name + '\'' +
                ", app_icon='" + app_icon + '\'' +
                ", name_pinyin='" + name_pinyin + '\'' +
                ", showDelete=" + showDelete +
                ", description='" + description + '\'' +
                ", app_url_mobile='" + app_url_mobile + '\'' +
                ", app_url_mobile_target='" + app_url_mobile_target + '\'' +
                ", app_url_web='" + app_url_web + '\'' +
                ", app_url_web_target='" + app_url_web_target + '\'' +
                '}';
    }
}
