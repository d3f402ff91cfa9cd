/*
 * Describes one topic for both the detail and the list views. It holds the topic's ids and its
 * owning channel's title, icon and status. It also holds the title, content, tags, attached files,
 * creator and counters for attachments, unread comments, comments and participants. participants
 * is one comma-joined eid string rather than a list, and tag_ids and tags are plain strings.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

// 话题详情及话题列表
public class TopicBean  implements Serializable {
	public int member_count;
	public String eid;
	public boolean is_top;
	public String channel_title; // 话题所在的群名称
	public String channel_icon; // 话题所在的群头像
	public String channel_icon_url;
	public int channel_status;
	public long topic_id;
	public long channel_id; // 群聊id
	public long id;
	public long create_time;
	public long update_time;
	public long ref_type_id;
	public String ref_id;
	public int ref_type;
	public String title;
	public int status;
	public String content;
	public String tag_ids;
	public String tags;
	public List<TopicFilesBean> topic_files; // 对象id,对象名称,对象类型(e,文件，p，图片，i，账号，c,群聊天)
	public int topicattach_count; // 话题追加数
	public int umcomment_count; // 未读评论数
	public int comment_count; // 评论数
	public int participants_count; // 参与者的人数
	public String participants; // 参与者eid，多个eid逗号分割
	public String u_eid; // 话题创建者
	public int follow_id;
	public String topic_log;
	public boolean isChose;
	public long achieve_time;
}
