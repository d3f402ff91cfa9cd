/*
 * Serializable album summary: id, name, cover file id and photo count.
 */
package com.talnetro.workapps.bean.album;

import java.io.Serializable;

/**
 * 相册列表项
 */
public class AlbumBean implements Serializable {
    public long id;
    public String name;
    /**
     * 封面图片的 url_id
     */
    public String cover;
    public int photo_count;
}
