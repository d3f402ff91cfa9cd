/*
 * Describes a comment, reply or delete notice: its commit_type and owner_type strings, the
 * affected ids, the message text, the owner and the channel.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

//工作圈评论、回复、删除
public class CommentNoticeBean implements Serializable {

    public String commit_type;
    public String owner_type;
    /**评论、删除回复时，为被评论/删除回复对象的id，回复时为被回复评论对象的id*/
    public List<Long> commit_id;
    public String msg;
    public long owner_id;
    public long channel_id;

}
