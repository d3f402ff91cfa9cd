package com.talnetro.workapps.bean.file;

import java.io.Serializable;

/**
 * @description 广告位的对象
 */
public class AdListBean implements Serializable{
    /**
     * place_no : string
     * place_width : int 32
     * place_height : int 32
     * ad_title : string
     * ad_description : string
     * ad_sso : boolean false
     * ad_target : string
     * ad_url : string
     * ad_image : string
     */
    /**
     * 广告位编码
     */
    public String place_no;
    /**
     * 广告位宽度(像素)
     */
    public int place_width;
    /**
     * 广告位高度(像素)
     */
    public int place_height;
    /**
     * 广告标题
     */
    public String ad_title;
    /**
     * 广告描述
     */
    public String ad_description;
    /**
     * 是否需要单点登录
     */
    public boolean ad_sso;
    /**
     * SSO Target url
     */
    public String ad_target;
    /**
     * 广告URL
     */
    public String ad_url;
    /**
     * 广告图片
     */
    public String ad_image;
}
