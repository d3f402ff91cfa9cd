/*
 * Groups, for one msgId, lists of read, not-read and like strings, plus a separate likeString.
 */
package com.talnetro.workapps.bean.chat;

import java.io.Serializable;
import java.util.List;

/**
 * msg_id	Int	消息id
 * readList	Array	已读成员
 * notReadList	Array	未读成员
 * likeList
 */
public class MsgReadLikeInfoBean implements Serializable {
    /**
     * An int, so 0 stands for an unset id when built with the no-argument constructor.
     */
    public int msgId;
    public List<String> readList;
    public List<String> notReadList;
    public List<String> likeList;
    /**
     * The constructor never sets it, so it stays null until assigned directly.
     */
    public String likeString;

    public MsgReadLikeInfoBean() {
    }

    /**
     * The three lists are stored by reference, not copied. Edits to the caller's lists show
     * through this object, and passing the same list twice makes both fields share it.
     */
    public MsgReadLikeInfoBean(int msgId, List<String> readList, List<String> notReadList, List<String> likeList) {
        this.msgId = msgId;
        this.readList = readList;
        this.notReadList = notReadList;
        this.likeList = likeList;
    }

    @Override
    public String toString() {
        // likeString is quoted, while the lists print through List.toString.
        return "MsgReadLikeInfoBean{" +
                "msgId=" + msgId +
                ", readList=" + readList +
                ", notReadList=" + notReadList +
                ", likeList=" + likeList +
                ", likeString='" + likeString + '\'' +
                '}';
    }
}
