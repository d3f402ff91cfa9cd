package com.talnetro.workapps.bean.album;

import java.io.Serializable;

/**
 * 相册应用设置
 */
public class AlbumSettingBean implements Serializable {
    /**
     * 已使用空间，单位字节
     */
    public long size;
}
