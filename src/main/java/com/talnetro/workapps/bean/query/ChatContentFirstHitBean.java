/*
 * One message hit in a person's message record: creator, type, title, highlight, content, chat id,
 * message id, long times and a nested ChatContentSecondHitBean.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;

/**
 * 个人查看消息记录
 */

public class ChatContentFirstHitBean implements Serializable {

    public String creator;
    /**
     * The times are longs here, while ChatContentSecondHitBean.FirstHit keeps its times as
     * strings.
     */
    public long update_time;
    public String message_type;
    public String highlight;
    public String title;
    public long create_time;
    public String content;
    public int chat_id;
    /**
     * message_id : 1391
     * message_type : message
     * object_id : 55
     * object_type : group
     * highlight : <em>xiao，dao</em>
     * update_time : 1508380421000
     */
    public int message_id;
    public ChatContentSecondHitBean message_hits;

    /**
     * Only message_id, highlight and update_time are printed, and message_hits is left out.
     */
    @Override
    public String toString() {
        return "ChatContentFirstHitBean{" +
                "message_id='" + message_id + '\'' +
                ", highlight='" + highlight + '\'' +
                ", update_time='" + update_time + '\'' +
                '}';
    }
}
