package com.talnetro.workapps.bean.file;

import java.io.Serializable;
import java.util.List;

/**
 * @description 头部banner
 */
public class BannerBean implements Serializable {
    /**
     * page_no : string
     * ad_list : [{}]
     */
    /**
     * 页面id
     */
    public String page_no;
    /**
     * 广告列表
     */
    public List<AdListBean> ad_list;
}
