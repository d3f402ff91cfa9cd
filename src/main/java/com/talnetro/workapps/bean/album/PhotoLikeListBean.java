/*
 * One page of like records, together with a count named totalCount.
 */
package com.talnetro.workapps.bean.album;

import java.io.Serializable;
import java.util.List;

/**
 * 图片点赞列表
 */
public class PhotoLikeListBean implements Serializable {
    public int totalCount;
    public List<PhotoLikeBean> itemList;
}
