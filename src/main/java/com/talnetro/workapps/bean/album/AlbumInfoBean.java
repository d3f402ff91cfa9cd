/*
 * Serializable album detail holding the creator, creation time, total size, photo count, cover,
 * and visibility scopes as ScopeBean entries.
 */
package com.talnetro.workapps.bean.album;

import java.io.Serializable;
import java.util.List;

/**
 * 相册详情
 */
public class AlbumInfoBean implements Serializable {
    public long id;
    public String name;
    public String introduction;
    /**
     * 创建人 empid
     */
    public String eid;
    /**
     * 创建时间，单位秒
     */
    public long create_time;
    public long size_count;
    public int photo_count;
    public String cover;
    public List<ScopeBean> scopes;
}
