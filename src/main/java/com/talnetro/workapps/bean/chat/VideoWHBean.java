/*
 * Holds a video's width and height, both set by the only constructor.
 */
package com.talnetro.workapps.bean.chat;

import java.io.Serializable;

/**
 * @description 视频的宽高
 */
public class VideoWHBean implements Serializable {

    public int width;

    public int height;

    public VideoWHBean(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
