package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

public class TeamMainInfoBean  implements Serializable {
//	{
//		"id":null,
//        "icon": "群的头像;eid_浅色 深色",
//        "icon_url": "群的头像下载地址;",
//        "title": "群名称",
//        "chat_id": "群聊id",
//        "type": "close：关闭的群/normal：普通群",
//        "status": 0/1/2（建群状态,0-创建中,1-关闭,2-创建完毕）,
//        "dnd": 是否免打扰,
//        "is_at_all": 是否允许@all,true：允许,false：不允许,
//        "is_create_chat": 是否允许打开聊天窗口,true：允许,false：不允许,
//        "is_send_msg": 是否允许发送文字消息,true：允许,false：不允许,
//        "is_upload_file": 是否允许上传文件,true：允许,false：不允许,
//        "is_topic": 是否启用话题,true：启用,false：不启用,
//        "is_all": 是否为所有成员,true：是,false：不是,
//        "apply_count": 未处理的申请数,apply_count”:未处理的关注/下载文件/上传文件/分享给其他人申请
//        "group_id": 团队id,
//        "create_time": 队列新增时间,
//        "update_time": 队列更新时间,
//        "introduction": 团队介绍,
//        "scopes":[{"target_id":"s-aefwe","target_type”:"enterprises"}]，
//        "is_top": 是否置顶true/false,
//        "feature”:{"chat”:{"open”:true},”file”:{"open”:true},"topic”:{"open”:true}},
//        "function_settings”:
//            {"forbit_chat_type"://禁止群聊权限的对象类型{"normal”:false,"focus”:false},
//            "forbit_file_type":{"normal_download”:false,"normal_upload”:false,"external_download":false,"external_upload”:false,"focus_downloadfalse,"focus_upload"false},
//            "forbit_topic_type"://禁止话题权限的对象类型{"normal”:false,"focus”:false},
//            "create_chat_white_list":[],//创建群聊权限对象白名单
//            "file_download_white_list”:[],//文件下载权限对象白名单
//            "file_upload_white_list”:[],//文件上传权限对象白名单
//            "topic_white_list”:[],//话题白名单}},
//            "general_settings":{
//            "at_settings":false,//@设置开关{"at_settings”:false
//            "join_settings”:false,//入群设置开关,
//            "email":false,//邮件设置,
//            "general_settings":false,//普通白名单设置,
//            "white_list":["eid"],//普通白名单,
//            "forbit_member_type":{"normal”:false,"focus”:false,"external”:false}//会话设置
// 禁止对象类型}}
	public FeatureBean feature;
	/**
	 * These two hold the nested permission objects described above and stay null until set.
	 */
	public FunctionSettingsBean function_settings;
	public GeneralSettingsBean general_settings;
	public long id;
	public String icon;
	public String icon_url;
	public String title;
	public int chat_id;
	public String type;
	public String org_id;
	public String oid;
	public String eid;
	public String introduction;
	public List<ScopesEntity> scopes;
	public int status;
	public int dnd;
	public boolean is_at_all;
	public boolean is_create_chat;
	public boolean is_send_msg;
	public boolean is_upload_file;
	public boolean is_topic;
	public boolean is_all;
	public boolean is_top;
	public long group_id;
	public int apply_count;
	public long create_time;

	/**
	 * FeatureBean and its inner beans are non-static inner classes, so each instance holds its
	 * outer object. Serializing one therefore also serializes the enclosing bean, up to
	 * TeamMainInfoBean.
	 */
	public class FeatureBean  implements Serializable {
		public FileBean file;
		public ChatBean chat;
		public TopicBean topic;


		/**
		 * Matches "feature":{"chat":{"open":...}}. A section that is not set leaves its bean null,
		 * so check for null before reading open.
		 */
		public class TopicBean  implements Serializable {
			public boolean open;
		}

		public class FileBean  implements Serializable {
			public boolean open;
		}

		public class ChatBean  implements Serializable {
			public boolean open;
		}
	}
}
