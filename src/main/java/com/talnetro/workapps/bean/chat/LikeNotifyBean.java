/*
 * Holds one like update: an is_like flag, the msg_id, a like_count and a like_eid string.
 */
package com.talnetro.workapps.bean.chat;

import java.io.Serializable;

/**
 * 点赞通知
 */
public class LikeNotifyBean implements Serializable {
    public boolean is_like;
    public int msg_id;
    public int like_count;
    public String like_eid;

    @Override
    public String toString() {
        // like_eid is quoted, and the flag and the counts print bare.
        return "LikeNotifyBean{" +
                "is_like=" + is_like +
                ", msg_id=" + msg_id +
                ", like_count=" + like_count +
                ", like_eid='" + like_eid + '\'' +
                '}';
    }
}
