/*
 * Second-step message record: a total and a first_hit of the nested FirstHit type, which holds
 * type, id, creator, highlight and string times. ChatContentFirstHitBean holds this type as
 * message_hits.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;

/**
 * 个人查看消息记录第二步
 */

public class ChatContentSecondHitBean implements Serializable {


    /**
     * total : 1
     * first_hit : {"message_type":"chat","object_type":"conversation","update_time":"2017-10-20 15:11:15","create_time":"2017-10-20 15:11:15"}
     */

    public int total;
    public FirstHit first_hit;

    /**
     * A non-static inner class: each FirstHit keeps a reference to its enclosing
     * ChatContentSecondHitBean, can only be built through one, and writes that outer object when
     * serialized.
     */
    public class FirstHit implements Serializable {

        /**
         * message_type : chat
         * object_type : conversation
         * update_time : 2017-10-20 15:11:15
         * create_time : 2017-10-20 15:11:15
         */

        public String message_type;
        public String message_id;
        public String object_type;
        public String creator;
        public String highlight;
        public String update_time;
        public String create_time;
    }
}
