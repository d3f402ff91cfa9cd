/*
 * One page of PhotoBean entries, together with a count named totalCount.
 */
package com.talnetro.workapps.bean.album;

import java.io.Serializable;
import java.util.List;

/**
 * 相册内的图片列表，分页返回
 */
public class PhotoListBean implements Serializable {
    public int totalCount;
    public List<PhotoBean> itemList;
}
