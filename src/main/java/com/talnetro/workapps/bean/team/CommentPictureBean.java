/*
 * Describes one image attached to a comment; w and h are ints and size is a long, all 0 until set.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;

public class CommentPictureBean  implements Serializable {
    /**图片下载地址*/
    public String url;
    /**图片大小*/
    public long size;
    /**图片名字*/
    public String name;
    /** 图片宽 */
    public int w;
    /** 图片高 */
    public int h;
    /**附：图片说明备注*/
    public String remark;
}
