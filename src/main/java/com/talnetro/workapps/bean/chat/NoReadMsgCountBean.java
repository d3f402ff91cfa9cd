/*
 * Holds three unread counts, all, none and onlyMe, set together or left at 0.
 */
package com.talnetro.workapps.bean.chat;

import java.io.Serializable;

public class NoReadMsgCountBean implements Serializable {
    /**
     * 全部成员的未读消息数
     */
    public int all;
    /**
     * 无任何内容的未读消息数,在内容后添加 x
     */
    public int none;
    /**
     * 仅展示自己的未读消息数
     */
    public int onlyMe;

    /**
     * Leaves all three counts at 0.
     */
    public NoReadMsgCountBean() {
    }

    /**
     * Takes all, none, onlyMe in that order. They are all ints, so a swap compiles silently and
     * only shows in the values.
     */
    public NoReadMsgCountBean(int all, int none, int onlyMe) {
        this.all = all;
        this.none = none;
        this.onlyMe = onlyMe;
    }

    @Override
    public String toString() {
        return "NoReadMsgCountBean{" +
                "all=" + all +
                ", none=" + none +
                ", onlyMe=" + onlyMe +
                '}';
    }
}
