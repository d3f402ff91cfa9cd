/*
 * A variant of ChatContentBean in which message_hits is a list of MessageHits instead of a count
 * plus a first hit; ChatRecordBean2 holds it as hits.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;
import java.util.List;

public class ChatContentBean2 implements Serializable{


    /**
     * chat_id : 2204
     * chat_type : conversation
     * title : 测试会话大哥
     */

    public int chat_id;
    public String chat_type;
    public String title;
    public List<MessageHits> message_hits;
    public String icon;


    /**
     * A non-static inner class: each instance keeps a reference to its enclosing ChatContentBean2,
     * can only be created through one, and writes that outer object when serialized.
     */
    public class MessageHits implements Serializable{

        /**
         * message_type : chat
         * object_id : 2204
         * object_type : conversation
         * update_time : 1519981695000
         * create_time : 1519981695000
         */

        public String message_type;
        public int object_id;
        public String object_type;
        public String creator;
        public long update_time;
        public long create_time;
        public String highlight;

    }

}
