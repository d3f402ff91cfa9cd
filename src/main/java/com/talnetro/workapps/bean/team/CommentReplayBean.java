/*
 * Holds one reply to a comment with the same shape as CommentBean, but without replies, size, url,
 * delete_eid or isLiked. Here oid and org_id are Strings instead of longs. Its like and read
 * counters are stored as given and are not derived here.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;

//@brief 回复
public class CommentReplayBean  implements Serializable {
    /**
     * “channel_item”:评论话题、文件/“project_milestone”:评论工作里程碑
     */
    public String type;
    public long id;
    /**
     * “channel_item”:评论话题、文件的id/“project_milestone”:评论工作里程碑的id
     */
    public long owner_id;
    public String eid;
    public String oid;
    public String ref_id;
    public boolean deleted;

    public long delete_time;
    /**
     * 点赞人的eid
     */
    public String like_eids;
    /**
     * 点赞数
     */
    public int like_count;
    public long create_time;
    public long update_time;
    public String org_id;
    public long file_id;
    public String msg;
    /**
     * 阅读数
     */
    public int read_count;
    /**
     * 总的阅读数
     */
    public int total_read_count;
    public boolean is_read;
    public boolean is_top;
}
