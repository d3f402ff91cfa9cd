/*
 * Holds one comment with its owner, author, delete state, like and read counters, replies and
 * display flags. size is stored apart from replies, so the two are set independently. like_eids is
 * a single string kept beside the numeric like_count.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

public class CommentBean  implements Serializable {
    /**“channel_item”:评论话题、文件/“project_milestone”:评论工作里程碑*/
    public String type;
    public long id;
    public long owner_id;
    public String eid;
    /**
     * oid and org_id are longs here, while CommentReplayBean keeps both as Strings.
     */
    public long oid;
    /**评论的主键id*/
    public String ref_id;
    public boolean deleted;

    /**删除人的eid*/
    public String delete_eid;
    public long delete_time;
    /**点赞人的eid*/
    public String like_eids;
    /**点赞数*/
    public int like_count;
    public long create_time;
    public long update_time;
    public long org_id;
    public long file_id;
    public String msg;
    /**阅读数*/
    public int read_count;
    /**总的阅读数*/
    public int total_read_count;
    public List<CommentReplayBean> replies;
    /**回复的条数*/
    public int size;
    public boolean is_read;
    public boolean is_top;
    /**附：url 类型为channel item的时候有该属性*/
    public String url;
    public boolean isLiked;

}
