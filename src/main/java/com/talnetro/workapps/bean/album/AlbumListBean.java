/*
 * One page of album entries, together with a count named totalCount.
 */
package com.talnetro.workapps.bean.album;

import java.io.Serializable;
import java.util.List;

/**
 * 相册列表，分页返回
 */
public class AlbumListBean implements Serializable {
    public int totalCount;
    public List<AlbumBean> itemList;
}
