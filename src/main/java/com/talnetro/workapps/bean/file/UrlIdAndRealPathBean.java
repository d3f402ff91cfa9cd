/*
 * Serializable mapping from a file id to its real download address. It also acts as a
 * ReadableRemoteFile, with url_id as the unique key.
 */
package com.talnetro.workapps.bean.file;

import android.net.Uri;

import com.talnetro.workapps.cache.ReadableRemoteFile;

import java.io.Serializable;

/**
 * 文件 url_id 与真实下载地址的对应关系，url_id 为数据库主键
 */
public class UrlIdAndRealPathBean implements Serializable, ReadableRemoteFile {
    private static final long serialVersionUID = 1L;

    public String url_id;
    public String url;

    public UrlIdAndRealPathBean(String url_id, String url) {
        this.url_id = url_id;
        this.url = url;
    }

    public UrlIdAndRealPathBean() {
    }

    public String getUrl_id() {
        return url_id;
    }

    public void setUrl_id(String url_id) {
        this.url_id = url_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getUnique() {
        return url_id;
    }

    @Override
    public Uri getRemoteUri() {
        // A null url gives a null Uri instead of calling Uri.parse; any other string is parsed
        // without checking.
        return url == null ? null : Uri.parse(url);
    }

    @Override
    public String toString() {
        // Prints both fields.
        return "UrlIdAndRealPathBean{url_id='" + url_id + "', url='" + url + "'}";
    }
}
