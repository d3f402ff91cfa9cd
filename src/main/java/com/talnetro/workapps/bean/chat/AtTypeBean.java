/*
 * Pair of a category label and its member count; both fields are public and mutable.
 */
package com.talnetro.workapps.bean.chat;

/**
 * @ 选择页顶部的分类（所有人、关注人、来宾...）及人数
 */
public class AtTypeBean {
    public String type;
    public int count;

    public AtTypeBean(String type, int count) {
        this.type = type;
        this.count = count;
    }
}
