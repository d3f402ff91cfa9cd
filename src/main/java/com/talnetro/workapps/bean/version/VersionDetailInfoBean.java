/*
 * Serializable description of one app version: download url and its md5, title, description,
 * version strings, platform, channel and integer or boolean status flags. VersionInfoBean holds
 * one for the current version and one for the last.
 */
package com.talnetro.workapps.bean.version;

import java.io.Serializable;

public class VersionDetailInfoBean implements Serializable {

    public int id;
    public String download_url;
    public String title;
    public String app_os;
    public String description;
    public String version;
    public int audit_switch;
    public String app_name;
    public int inner_version;
    public String force_update_version;
    public String channel;
    public String download_md5;
    public boolean is_last;
    public int status;

}
