package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

public class LikesListBean implements Serializable {
    public List<LikesBean> likes;

    /**
     * LikesBean is non-static, so each instance holds its enclosing LikesListBean.
     */
    public class LikesBean {
//        "like": true,
//                "create_time": 创建时间,
//                "comment_id": 评论id,
//                "eid": 点赞人的eid,
//                "oid": 该员工当前绑定的oid,
//                "like_time": 点赞时间,
//                "is_read": false,
//                "read_time": null

        public boolean like;
        public long create_time;
        public long comment_id;
        public String eid;
        public String oid;
        public long like_time;
        public boolean is_read;
        /**
         * The notes show read_time as null; a long cannot hold null and reads 0 when unset.
         */
        public long read_time;
    }
}
