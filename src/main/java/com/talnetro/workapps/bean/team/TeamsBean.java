/*
 * Describes one team in a team list: its type, ids, icon and icon url, title, last message and
 * timestamp, dnd value, unread count and pin state. It also records its organization, creator ids,
 * introduction, group, scopes and owner. MyTeamsListBean and OtherTeamListBean hold lists of it.
 * id and group_id are longs and chat_id is an int. isOther is the one camelCase field among
 * snake_case names.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

public class TeamsBean  implements Serializable {
	public String type; // 群类型：close：关闭的群/normal：正常的群
	public long id;
	public String icon;
	public String icon_url;
	public String title;
	public int chat_id;
	public String last_msg;
	public long last_msg_ts;
	public int dnd;
	public int unread_msg_count;
	public boolean is_top;
	public String org_id;
	public String oid;
	public String eid;
	public long create_time;
	public String introduction;
	public long group_id;
	public List<ScopesEntity> scopes;
	public boolean isOther;
	public boolean is_all;//是否为所有成员,true：是,false：不是,
	public String owner_eid;//群拥有者


	/**
	 * Prints all 21 fields with strings quoted. type moves from its declared first place to sit
	 * just before scopes, so log readers should look for it there.
	 */
	@Override
	public String toString() {
		return "TeamsBean{" +
				"id=" + id +
				", icon='" + icon + '\'' +
				", icon_url='" + icon_url + '\'' +
				", title='" + title + '\'' +
				", chat_id=" + chat_id +
				", last_msg='" + last_msg + '\'' +
				", last_msg_ts=" + last_msg_ts +
				", dnd=" + dnd +
				", unread_msg_count=" + unread_msg_count +
				", is_top=" + is_top +
				", org_id='" + org_id + '\'' +
				", oid='" + oid + '\'' +
				", eid='" + eid + '\'' +
				", create_time=" + create_time +
				", introduction='" + introduction + '\'' +
				", group_id=" + group_id +
				", type='" + type + '\'' +
				", scopes=" + scopes +
				", isOther=" + isOther +
				", is_all=" + is_all +
				", owner_eid='" + owner_eid + '\'' +
				'}';
	}
}
