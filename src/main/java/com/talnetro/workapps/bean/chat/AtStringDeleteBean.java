/*
 * Records three int positions, beforeIndex, nowIndex and nowEnd, and renders them for logging.
 */
package com.talnetro.workapps.bean.chat;

import java.io.Serializable;

/**
 * 内容减少之前的坐标点位
 */
public class AtStringDeleteBean implements Serializable {
    /**
     * 之前的坐标点位
     */
    public int beforeIndex;
    public int nowIndex;
    public int nowEnd;

    /**
     * This is the only constructor, so all three positions must be given together. Nothing here
     * checks how nowIndex relates to nowEnd.
     */
    public AtStringDeleteBean(int beforeIndex, int nowIndex, int nowEnd) {
        this.beforeIndex = beforeIndex;
        this.nowIndex = nowIndex;
        this.nowEnd = nowEnd;
    }

    @Override
    public String toString() {
        return "AtStringDeleteBean{" +
                "beforeIndex=" + beforeIndex +
                ", nowIndex=" + nowIndex +
                ", nowEnd=" + nowEnd +
                '}';
    }
}
