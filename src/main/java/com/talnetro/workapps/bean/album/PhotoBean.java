/*
 * Serializable album photo or video that also serves as a CacheableFile. The cache file name is
 * built from url_id and ext_type, url_id is the unique key, and the local and remote URIs are held
 * in transient fields.
 */
package com.talnetro.workapps.bean.album;

import android.net.Uri;

import com.talnetro.workapps.cache.CacheableFile;
import com.talnetro.workapps.cache.Filename;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 相册中的图片/视频
 */
public class PhotoBean implements Serializable, CacheableFile {
    public long id;
    public String name;
    /**
     * 文件 id，用它换取真实下载地址
     */
    public String url_id;
    /**
     * 文件类型，格式为文件后缀
     */
    public String ext_type;
    public long size;
    public int width;
    public int height;
    public String introduction;
    /**
     * 上传人 empid
     */
    public String eid;
    /**
     * 创建时间，单位秒
     */
    public long create_time;
    /**
     * 1 上传中，0 已完成
     */
    public int status;
    /**
     * 当前用户是否已点赞
     */
    public boolean like;
    public String urlDownload;

    // 本地状态，不来自接口
    public transient int uploadSize;
    /**
     * Transient, so the selection flag is not kept through Java serialization.
     */
    public transient boolean checked;
    /**
     * android.net.Uri is not Serializable, so these fields must stay transient for the bean to
     * serialize.
     */
    private transient Uri cachedUri;
    private transient Uri remoteUri;

    /**
     * 按月分组，例如 "2020-05"
     */
    public CharSequence getGroupName() {
        // Seconds are multiplied by 1000 to get milliseconds; create_time 1590000000 becomes
        // 1590000000000 ms and formats as "2020-05" in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date(create_time * 1000L));
    }

    @Override
    public Filename getFilename() {
        return Filename.of(url_id, ext_type);
    }

    @Override
    public Uri getCachedUri() {
        return cachedUri;
    }

    @Override
    public void setCachedUri(Uri uri) {
        cachedUri = uri;
    }

    @Override
    public String getUnique() {
        // url_id is the unique key here, the same key UrlIdAndRealPathBean returns, so a photo and
        // its address mapping share it.
        return url_id;
    }

    @Override
    public Uri getRemoteUri() {
        return remoteUri;
    }

    @Override
    public void setRemoteUri(Uri remoteUri) {
        this.remoteUri = remoteUri;
    }
}
