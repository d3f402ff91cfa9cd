package com.talnetro.workapps.bean.query;

import java.io.Serializable;

/**
 * 会话
 */

public class ChatRecordBean2 implements Serializable {


    /**
     * "channel_id": "c48a99c9580f49ee",
     * "keyword": "测试",
     * "title": "测试组织",
     * "total": 0,
     * "last": -1,
     * "hits": {
     * "total": 2,
     * "result_list": [
     * {
     * "message_type": "update",
     * "object_id": "c9f993f6-a52a-4e50-9c36-47d6787db5bb",
     * "object_type": "update",
     * "highlight": "，移<em>测试</em>过一个角色：<em>测试</em>角色1",
     * "creator": "0fd61b53-0699-47d0-127a-08d5b3aa3dca",
     * "update_time": 1520242801000,
     * "create_time": 1520234104000
     * },
     */

    public String channel_id;
    public String keyword;
    public String icon;
    public String title;
    public int total;
    public int last;
    /**
     * hits is a ChatContentBean2, whose message_hits list holds the results. With no toString
     * here, logging prints the default identity form.
     */
    public ChatContentBean2 hits;
}
