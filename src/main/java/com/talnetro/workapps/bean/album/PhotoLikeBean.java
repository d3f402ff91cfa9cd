/*
 * Serializable record of one like: who liked and when.
 */
package com.talnetro.workapps.bean.album;

import java.io.Serializable;

/**
 * 点赞人
 */
public class PhotoLikeBean implements Serializable {
    /**
     * 点赞人 empid
     */
    public String eid;
    public long create_time;
}
