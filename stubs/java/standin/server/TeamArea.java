/*
 * REST stand-in, teams area (TeamRequestHelper, https://channel.workhub.example/channel/api/... and the guest and
 * invite calls of https://baseapi.workhub.example): teams (小站) with their members, followers and
 * guests, groups (分类), settings and whitelists, join/quit applications. Each team has a team chat in the chat
 * stand-in (type "channel", ref_id = team id) whose members follow the team's (the chat changes first, so a change seen
 * in the state is already in the chat). Times are in seconds. Changes are pushed to the members' chat clients as the
 * app's team notices (channel.member, channel.all, channel.delete; channel.top to the one who pins).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.chat.ChatServer;
import standin.server.StandInServer.Req;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.route;

public final class TeamArea {
    private static final String CH = "channel.workhub.example/channel/api/";
    public static final String OWNER = "MEMBER_TYPE_OWNER", ADMIN = "MEMBER_TYPE_ADMIN", SUPER = "MEMBER_TYPE_SUPER",
            NORMAL = "MEMBER_TYPE_NORMAL", FOCUS = "MEMBER_TYPE_FOCUS", EXTERNAL = "MEMBER_TYPE_EXTERNAL";
    private static final String FUNCTION = "{forbit_chat_type:{normal:false,focus:false},forbit_file_type:{normal_download:false,"
            + "normal_upload:false,focus_download:false,focus_upload:false,external_download:false,external_upload:false},"
            + "forbit_topic_type:{normal:false,focus:false,external:false},create_chat_white_list:[],file_download_white_list:[],"
            + "file_upload_white_list:[],topic_white_list:[]}";
    private static final String GENERAL = "{at_settings:false,join_settings:false,email:false,general_settings:false,white_list:[],"
            + "forbit_member_type:{normal:false,focus:false,external:false}}";

    public static final class Team {
        public long id, groupId, createTime;
        public String oid, title, introduction, icon, iconUrl;
        /** 0 active, 1 archived */
        public int status, chatId;
        public boolean deleted;
        public JsonElement scopes = new JsonArray(), feature = new JsonObject(), ext;
        public JsonObject functionSettings = JsonParser.parseString(FUNCTION).getAsJsonObject();
        public JsonObject generalSettings = JsonParser.parseString(GENERAL).getAsJsonObject();
        /** eid -> member (followers and guests too) */
        public final Map<String, Member> members = new LinkedHashMap<>();
    }

    public static final class Member {
        public String eid, oid, type;
        public boolean top;
        public int dnd;
    }

    public static final class Group {
        public long id;
        public String oid, name;
        public int order;
    }

    /** A request to join (type 1) or quit (type 2); status 0 pending, 1 agreed, 2 refused. */
    public static final class Apply {
        public long id, channelId, createTime, auditTime;
        public String eid, oid, companyName, name, loginName, auditEid, auditContent;
        public int type, status;
    }

    public static final class Guest {
        public String eid, oid, name, accountNo;
    }

    public static final Map<Long, Team> teams = new LinkedHashMap<>();
    public static final Map<Long, Group> groups = new LinkedHashMap<>();
    public static final Map<Long, Apply> applies = new LinkedHashMap<>();
    /** guest eid -> guest */
    public static final Map<String, Guest> guests = new LinkedHashMap<>();
    /** invite code -> team id */
    public static final Map<String, Long> invites = new LinkedHashMap<>();
    /** Active teams an organization may have (border/role). */
    public static int maxTeams = 50;

    private TeamArea() {
    }

    public static void install() {
        Store.resets.add(() -> {
            teams.clear();
            groups.clear();
            applies.clear();
            guests.clear();
            invites.clear();
            maxTeams = 50;
        });
        TopicArea.teamInfo = TeamArea::facts;
        route("GET", CH + "channel_groups", r -> with(r, t -> {
            List<Group> l = new ArrayList<>();
            for (Group g : groups.values()) if (g.oid.equals(t.orgId)) l.add(g);
            l.sort((a, b) -> a.order != b.order ? a.order - b.order : Long.compare(a.id, b.id));
            List<Object> out = new ArrayList<>();
            for (Group g : l) out.add(m("id", g.id, "name", g.name, "order", g.order));
            return out;
        }));
        route("POST", CH + "channel_groups", r -> with(r, t -> saveGroup(r, t, new Group())));
        route("PUT", CH + "channel_groups", r -> with(r, t -> {
            Group g = groups.get(num(r.param("id")));
            return g == null || !g.oid.equals(t.orgId) ? fail(404, "分类不存在") : saveGroup(r, t, g);
        }));
        route("POST", CH + "add", TeamArea::create);
        route("POST", CH + "add_members", TeamArea::addMembers);
        route("GET", CH + "list", r -> with(r, t -> {
            long group = num(r.param("group_id", "0"));
            List<Object> l = new ArrayList<>();
            for (Team x : sorted(t)) {
                if (!x.deleted && x.status == 0 && x.members.containsKey(t.empId) && (group <= 0 || x.groupId == group)) l.add(brief(x, t));
            }
            return Collections.singletonMap("channels", l);
        }));
        route("POST", CH + "list/all/general", r -> with(r, t -> {
            List<Object> l = new ArrayList<>();
            int status = (int) num(r.param("status", "0"));
            for (Team x : sorted(t)) if (!x.deleted && x.status == status && visible(x, r, t)) l.add(brief(x, t));
            return Collections.singletonMap("channels", l);
        }));
        route("POST", CH + "get_other_channel", r -> with(r, t -> {
            List<Object> follow = new ArrayList<>(), finish = new ArrayList<>();
            for (Team x : sorted(t)) {
                if (x.deleted) continue;
                if (x.status == 1 && x.members.containsKey(t.empId)) finish.add(brief(x, t));
                else if (x.status == 0 && !x.members.containsKey(t.empId) && visible(x, r, t)) follow.add(brief(x, t));
            }
            return m("follow", follow, "finish", finish);
        }));
        route("GET", CH + "info", r -> with(r, t -> {
            Team x = null;
            if (r.param("chat_id") != null) {
                for (Team y : teams.values()) if (y.chatId == num(r.param("chat_id"))) x = y;
            } else {
                x = teams.get(num(r.param("id")));
            }
            return x == null || x.deleted || !x.oid.equals(t.orgId) ? fail(404, "小站不存在或已删除") : info(x, t);
        }));
        route("POST", CH + "update_channel_info", TeamArea::update);
        route("POST", CH + "update_channel_scope", r -> managed(r, (t, x) -> {
            JsonElement scopes = body(r).get("scopes");
            if (scopes == null || !scopes.isJsonArray()) return fail(400, "请选择可见范围");
            x.scopes = scopes;
            return null;
        }));
        route("POST", CH + "exit_channel", TeamArea::exit);
        route("POST", CH + "fetch_channel_members", r -> with(r, t -> {
            Team x = teams.get(num(r.param("channel_id")));
            if (x == null || x.deleted) return fail(404, "小站不存在或已删除");
            List<Object> members = new ArrayList<>(), follows = new ArrayList<>();
            for (Member p : x.members.values()) {
                Map<String, Object> o = m("name", name(x.oid, p.eid), "avatar_url", avatar(x.oid, p.eid), "Eid", p.eid, "Oid", p.oid,
                        "Type", p.type, "ChannelId", x.id, "active", 1, "remark", "");
                (FOCUS.equals(p.type) ? follows : members).add(o);
            }
            return m("members", m("totalCount", members.size(), "members", members), "follows", m("totalCount", follows.size(), "members", follows));
        }));
        route("POST", CH + "settings", r -> managed(r, (t, x) -> {
            String key = r.param("key", "");
            boolean value = Boolean.parseBoolean(r.param("value"));
            String[] k = key.split("_", 2);
            if (key.equals("chat_create_focus") || key.equals("chat_create_normal")) {
                x.functionSettings.getAsJsonObject("forbit_chat_type").addProperty(key.substring(12), value);
            } else if (key.equals("chat_external")) {
                x.generalSettings.getAsJsonObject("forbit_member_type").addProperty("external", value);
            } else if (key.equals("chat_at_settings") || key.equals("chat_email")) {
                x.generalSettings.addProperty(k[1], value);
            } else if (k[0].equals("topic")) {
                x.functionSettings.getAsJsonObject("forbit_topic_type").addProperty(k[1], value);
            } else if (k[0].equals("file")) {
                x.functionSettings.getAsJsonObject("forbit_file_type").addProperty(k[1], value);
            } else {
                return fail(400, "修改类型有误");
            }
            return null;
        }));
        route("POST", CH + "topic/file/white", r -> managed(r, (t, x) -> {
            String[] keys = {"topic_white_list", "file_upload_white_list", "file_download_white_list"};
            int type = (int) num(r.param("type"));
            if (type < 1 || type > 3) return fail(400, "类型有误");
            JsonElement ids = body(r).get(keys[type - 1]);
            x.functionSettings.add(keys[type - 1], ids == null || ids.isJsonNull() ? new JsonArray() : ids);
            return null;
        }));
        route("POST", CH + "apply/join", r -> with(r, t -> {
            Team x = teams.get(num(r.param("channel_id")));
            if (x == null || x.deleted) return fail(404, "小站不存在或已删除");
            int type = (int) num(r.param("type"));
            Member p = x.members.get(t.empId);
            if (type == 2 ? p == null || OWNER.equals(p.type) : p != null && !FOCUS.equals(p.type)) return fail(400, "当前身份无法提交该申请");
            for (Apply a : applies.values()) {
                if (a.channelId == x.id && a.eid.equals(t.empId) && a.type == type && a.status == 0) return fail(400, "申请已提交，请等待审核");
            }
            Apply a = new Apply();
            a.id = Long.parseLong(Store.newId());
            a.channelId = x.id;
            a.eid = t.empId;
            a.oid = t.orgId;
            a.type = type;
            a.companyName = r.param("company_name");
            a.name = r.param("apply_name");
            a.loginName = r.param("login_name");
            a.createTime = now();
            applies.put(a.id, a);
            return null;
        }));
        route("POST", CH + "applys", r -> with(r, t -> {
            long team = num(r.param("channel_id"));
            int type = (int) num(r.param("type")), status = (int) num(r.param("status", "-1"));
            int begin = (int) Math.max(1, num(r.param("begin", "1"))), limit = (int) Math.max(1, num(r.param("limit", "10")));
            List<Object> l = new ArrayList<>();
            for (Apply a : applies.values()) {
                if (a.channelId == team && a.type == type && (status < 0 || a.status == status)) {
                    l.add(0, m("id", a.id, "channel_id", a.channelId, "eid", a.eid, "apply_type", a.type, "status", a.status,
                            "create_time", a.createTime, "update_time", a.auditTime, "audit_eid", a.auditEid, "audit_time", a.auditTime,
                            "audit_content", a.auditContent));
                }
            }
            int from = Math.min(l.size(), (begin - 1) * limit);
            return m("totalCount", l.size(), "itemList", new ArrayList<>(l.subList(from, Math.min(l.size(), from + limit))));
        }));
        route("POST", CH + "apply/agree", r -> managed(r, (t, x) -> {
            Apply a = applies.get(num(r.param("id")));
            if (a == null || a.channelId != x.id) return fail(404, "申请不存在");
            if (a.status != 0) return fail(400, "该申请已处理");
            boolean agree = Boolean.parseBoolean(r.param("value"));
            a.status = agree ? 1 : 2;
            a.auditEid = t.empId;
            a.auditTime = now();
            a.auditContent = r.param("content");
            if (agree && a.type == 2) {
                remove(x, t.empId, a.eid);
            } else if (agree) {
                join(x, t.empId, a.eid, a.oid, NORMAL);
            }
            return null;
        }));
        route("GET", CH + "border/role", r -> with(r, t -> {
            int count = 0;
            for (Team x : teams.values()) if (!x.deleted && x.status == 0 && x.oid.equals(t.orgId)) count++;
            return m("is_channel", count < maxTeams, "channel_count", count, "channel_max", maxTeams);
        }));
        route("GET", CH + "member/identity", r -> with(r, t -> {
            Team x = teams.get(num(r.param("channel_id")));
            Member p = x == null ? null : x.members.get(t.empId);
            return m("member_type", p == null ? "" : p.type);
        }));
        route("POST", "baseapi.workhub.example/v1/companies/{oid}/members/guests", r -> managed(r, (t, x) -> {
            JsonElement list = body(r).get("guests");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) return fail(400, "请填写来宾信息");
            for (JsonElement e : list.getAsJsonArray()) {
                Guest g = new Guest();
                g.eid = "g" + Store.newId();
                g.oid = x.oid;
                g.name = str(e, "name");
                g.accountNo = str(e, "account_no");
                if (g.name == null || g.name.isEmpty() || g.accountNo == null || g.accountNo.isEmpty()) return fail(400, "请填写来宾信息");
                guests.put(g.eid, g);
                join(x, t.empId, g.eid, g.oid, EXTERNAL);
            }
            return null;
        }));
        route("POST", "baseapi.workhub.example/v1/invite/plc", r -> with(r, t -> {
            Team x = teams.get(num(r.param("team_station_id")));
            if (x == null || x.deleted) return fail(404, "小站不存在或已删除");
            String code = Long.toString(Math.abs((x.id + ":" + System.nanoTime()).hashCode()), 36);
            invites.put(code, x.id);
            return m("code", code, "url", "https://baseapi.workhub.example/invite/" + code);
        }));
    }

    // ---------------------------------------------------------------- handlers

    private static Object saveGroup(Req r, Store.Token t, Group g) {
        String name = r.param("name", "").trim();
        if (name.isEmpty()) return fail(400, "请先输入分类名称");
        for (Group o : groups.values()) if (o != g && o.oid.equals(t.orgId) && o.name.equals(name)) return fail(400, "分类名称已存在");
        if (g.id == 0) {
            g.id = Long.parseLong(Store.newId());
            g.oid = t.orgId;
            groups.put(g.id, g);
        }
        g.name = name;
        g.order = (int) num(r.param("order", String.valueOf(g.order)));
        return m("id", g.id);
    }

    private static Object create(Req r) throws Exception {
        return with(r, t -> {
            String title = r.param("title", "").trim();
            if (title.isEmpty()) return fail(400, "请输入团队名称");
            int count = 0;
            for (Team x : teams.values()) if (!x.deleted && x.status == 0 && x.oid.equals(t.orgId)) count++;
            if (count >= maxTeams) return fail(400, "小站数量已达到上限");
            JsonObject b = body(r);
            List<String> eids = new ArrayList<>();
            if (b.has("members") && b.get("members").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("members")) if (str(e, "eid") != null) eids.add(str(e, "eid"));
            }
            Team x = newTeam(t.orgId, t.empId, title, eids);
            x.introduction = r.param("introduction", "");
            x.groupId = num(r.param("group_id", "0"));
            setIcon(x, r.param("icon"));
            if (b.has("scopes") && b.get("scopes").isJsonArray()) x.scopes = b.get("scopes");
            if (r.param("feature") != null) x.feature = JsonParser.parseString(r.param("feature"));
            x.ext = b.get("ext");
            return m("channelId", x.id, "chat_id", x.chatId);
        });
    }

    /** A new team of the organization with its owner, members (plain members) and team chat. */
    public static Team newTeam(String oid, String ownerEid, String title, List<String> memberEids) {
        Team x = new Team();
        x.id = Long.parseLong(Store.newId());
        x.oid = oid;
        x.title = title;
        x.introduction = "";
        x.createTime = now();
        addMember(x, ownerEid, oid, OWNER);
        for (String eid : memberEids) if (!x.members.containsKey(eid)) addMember(x, eid, oid, NORMAL);
        x.chatId = ChatServer.get().createChat("channel", (int) x.id, null, x.title, x.oid, ownerEid, new ArrayList<>(x.members.keySet()));
        teams.put(x.id, x);
        push(x, "channel.all", x.members.keySet());
        return x;
    }

    private static Object addMembers(Req r) throws Exception {
        return with(r, t -> {
            Team x = teams.get(num(r.param("ref_id")));
            if (x == null || x.deleted) return fail(404, "小站不存在或已删除");
            if (x.status == 1) return fail(400, "小站已归档");
            JsonElement list = body(r).get("members");
            if (list == null || !list.isJsonArray()) return fail(400, "请选择成员");
            for (JsonElement e : list.getAsJsonArray()) {
                String eid = str(e, "eid"), type = str(e, "type");
                boolean follow = FOCUS.equals(type) && t.empId.equals(eid);
                if (follow ? !visible(x, null, t) : !manager(x, t.empId)) return fail(403, "暂无权限");
                if (!follow || !x.members.containsKey(eid)) join(x, t.empId, eid, t.orgId, type == null ? NORMAL : type);
            }
            return null;
        });
    }

    private static Object exit(Req r) throws Exception {
        return with(r, t -> {
            Team x = teams.get(num(r.param("channel_id")));
            if (x == null || x.deleted) return fail(404, "小站不存在或已删除");
            JsonElement list = body(r).get("members");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                Member p = x.members.get(t.empId);
                if (p == null) return fail(400, "你不在该小站中");
                if (OWNER.equals(p.type)) return fail(400, "请先转让小站");
                remove(x, t.empId, t.empId);
                return null;
            }
            if (!manager(x, t.empId)) return fail(403, "暂无权限");
            for (JsonElement e : list.getAsJsonArray()) {
                Member p = x.members.get(str(e, "eid"));
                if (p != null && OWNER.equals(p.type)) return fail(400, "不能移除小站拥有者");
                if (p != null) remove(x, t.empId, p.eid);
            }
            return null;
        });
    }

    private static Object update(Req r) throws Exception {
        return with(r, t -> {
            Team x = teams.get(num(r.param("id")));
            if (x == null || x.deleted) return fail(404, "小站不存在或已删除");
            Member me = x.members.get(t.empId);
            if (me == null) return fail(403, "暂无权限");
            String key = r.param("key", ""), value = r.param("value", "");
            if (key.equals("is_top")) {
                me.top = Boolean.parseBoolean(value);
                push(x, "channel.top", List.of(t.empId));
                return null;
            } else if (key.equals("dnd")) {
                me.dnd = (int) num(value);
                ChatServer.get().setUserChat(x.chatId, t.empId, "dnd", me.dnd == 1 ? 1 : 0);
                return null;
            }
            if (!manager(x, t.empId)) return fail(403, "暂无权限");
            if (x.status == 1 && !key.equals("status") && !key.equals("deleted")) return fail(400, "小站已归档");
            Member target = x.members.get(r.param("eid", ""));
            switch (key) {
                case "icon":
                    setIcon(x, value);
                    break;
                case "title":
                    if (value.trim().isEmpty()) return fail(400, "小站名称不能为空");
                    ChatServer.get().renameChat(x.chatId, t.empId, value.trim());
                    x.title = value.trim();
                    break;
                case "introduction":
                    x.introduction = value;
                    break;
                case "group_id":
                    x.groupId = num(value);
                    break;
                case "status":
                    ChatServer.get().setChatState(x.chatId, Boolean.parseBoolean(value), false);
                    x.status = Boolean.parseBoolean(value) ? 1 : 0;
                    break;
                case "deleted":
                    if (!OWNER.equals(me.type)) return fail(403, "只有拥有者可以删除小站");
                    ChatServer.get().setChatState(x.chatId, true, Boolean.parseBoolean(value));
                    x.deleted = Boolean.parseBoolean(value);
                    break;
                case "transfer":
                    if (!OWNER.equals(me.type)) return fail(403, "只有拥有者可以转让小站");
                    if (target == null || target == me || FOCUS.equals(target.type) || EXTERNAL.equals(target.type)) return fail(400, "请选择小站成员");
                    ChatServer.get().setMemberType(x.chatId, target.eid, ChatServer.OWNER);
                    me.type = NORMAL;
                    target.type = OWNER;
                    break;
                case "manager":
                case "unmanager":
                    if (target == null || OWNER.equals(target.type)) return fail(400, "请选择小站成员");
                    ChatServer.get().setMemberType(x.chatId, target.eid, key.equals("manager") ? ChatServer.MANAGER : 0);
                    target.type = key.equals("manager") ? ADMIN : NORMAL;
                    break;
                default:
                    return fail(400, "修改类型有误");
            }
            push(x, key.equals("deleted") ? "channel.delete" : key.equals("transfer") || key.endsWith("manager") ? "channel.member" : "channel.all",
                    x.members.keySet());
            return null;
        });
    }

    // ---------------------------------------------------------------- views

    /** A team as the lists show it to the caller (TeamsBean). */
    private static Map<String, Object> brief(Team x, Store.Token t) {
        Member p = x.members.get(t.empId);
        return m("id", x.id, "type", p == null ? null : p.type, "icon", x.icon, "icon_url", x.iconUrl, "title", x.title,
                "chat_id", x.chatId, "dnd", p == null ? 0 : p.dnd, "unread_msg_count", 0, "is_top", p != null && p.top,
                "org_id", x.oid, "oid", x.oid, "eid", owner(x), "owner_eid", owner(x), "create_time", x.createTime,
                "introduction", x.introduction, "group_id", x.groupId, "scopes", x.scopes, "is_all", false);
    }

    /** A team's home info as the caller sees it (TeamMainInfoBean), with the caller's rights. */
    private static Map<String, Object> info(Team x, Store.Token t) {
        Map<String, Object> o = brief(x, t);
        Member p = x.members.get(t.empId);
        String cls = p == null ? null : FOCUS.equals(p.type) ? "focus" : EXTERNAL.equals(p.type) ? "external" : NORMAL.equals(p.type) ? "normal" : "";
        boolean mgr = "".equals(cls), active = x.status == 0 && cls != null;
        int pending = 0;
        for (Apply a : applies.values()) if (a.channelId == x.id && a.status == 0) pending++;
        o.put("status", x.status);
        o.put("feature", x.feature);
        o.put("function_settings", x.functionSettings);
        o.put("general_settings", x.generalSettings);
        o.put("apply_count", mgr ? pending : 0);
        o.put("is_upload_file", active && (mgr || allowed(x.functionSettings, "forbit_file_type", cls + "_upload", "file_upload_white_list", t.empId)));
        o.put("is_topic", active && (mgr || allowed(x.functionSettings, "forbit_topic_type", cls, "topic_white_list", t.empId)));
        o.put("is_create_chat", active && (mgr || allowed(x.functionSettings, "forbit_chat_type", cls, "create_chat_white_list", t.empId)));
        o.put("is_send_msg", active && (mgr || allowed(x.generalSettings, "forbit_member_type", cls, "white_list", t.empId)));
        o.put("is_at_all", active && (mgr || !x.generalSettings.get("at_settings").getAsBoolean()));
        return o;
    }

    private static boolean allowed(JsonObject settings, String forbit, String cls, String whiteList, String eid) {
        JsonElement f = settings.getAsJsonObject(forbit).get(cls);
        return f == null || !f.getAsBoolean() || settings.getAsJsonArray(whiteList).toString().contains("\"" + eid + "\"");
    }

    /** What the topics area needs of a team (its teamInfo hook). */
    public static Map<String, Object> facts(long id) {
        Team x = teams.get(id);
        if (x == null || x.deleted) return null;
        List<String> managers = new ArrayList<>();
        for (Member p : x.members.values()) if (manager(x, p.eid)) managers.add(p.eid);
        return m("channel_title", x.title, "channel_icon_url", x.iconUrl, "channel_status", x.status, "member_count", x.members.size(),
                "managers", managers, "chat_id", x.chatId);
    }

    // ---------------------------------------------------------------- rules and state

    /** The caller's role in a team, or null. */
    public static String role(long teamId, String eid) {
        Team x = teams.get(teamId);
        Member p = x == null || x.deleted ? null : x.members.get(eid);
        return p == null ? null : p.type;
    }

    public static boolean manager(Team x, String eid) {
        Member p = x.members.get(eid);
        return p != null && (OWNER.equals(p.type) || ADMIN.equals(p.type) || SUPER.equals(p.type));
    }

    /** Visible to the caller: a member, or a scope open to the whole organization or naming one of the request's scopes. */
    private static boolean visible(Team x, Req r, Store.Token t) {
        if (!x.oid.equals(t.orgId)) return false;
        if (x.members.containsKey(t.empId)) return true;
        String asked = r == null || r.json == null || !r.json.isJsonObject() ? "" : String.valueOf(r.json.getAsJsonObject().get("scopes"));
        for (JsonElement e : x.scopes.getAsJsonArray()) {
            String type = str(e, "target_type"), id = str(e, "target_id");
            if ("TARGET_TYPE_ALL".equals(type) || ("TARGET_TYPE_STAFF".equals(type) && t.empId.equals(id))
                    || (id != null && asked.contains("\"" + id + "\"") && asked.contains("\"" + type + "\""))) return true;
        }
        return false;
    }

    private static List<Team> sorted(Store.Token t) {
        List<Team> l = new ArrayList<>(teams.values());
        l.removeIf(x -> !x.oid.equals(t.orgId));
        l.sort((a, b) -> {
            Member pa = a.members.get(t.empId), pb = b.members.get(t.empId);
            boolean ta = pa != null && pa.top, tb = pb != null && pb.top;
            return ta != tb ? (ta ? -1 : 1) : Long.compare(b.id, a.id);
        });
        return l;
    }

    private static void addMember(Team x, String eid, String oid, String type) {
        Member p = new Member();
        p.eid = eid;
        p.oid = oid;
        p.type = type;
        x.members.put(eid, p);
    }

    /** Adds a member or changes a follower's role, and keeps the team chat's members in step. */
    private static void join(Team x, String operator, String eid, String oid, String type) {
        Member p = x.members.get(eid);
        if (p != null && !FOCUS.equals(p.type)) return;
        if (p == null) {
            ChatServer.get().addMembers(x.chatId, operator, Collections.singletonList(eid));
            addMember(x, eid, oid, type);
        } else {
            p.type = type;
        }
        push(x, "channel.member", x.members.keySet());
    }

    private static void remove(Team x, String operator, String eid) {
        ChatServer.get().removeMembers(x.chatId, operator, Collections.singletonList(eid));
        x.members.remove(eid);
        List<String> to = new ArrayList<>(x.members.keySet());
        to.add(eid);
        push(x, "channel.member", to);
    }

    /** A team notice (TeamNoticeBean) to the given members' clients. */
    private static void push(Team x, String type, Collection<String> eids) {
        ChatServer.get().notifyUsers(x.oid, eids, type, m("org_id", x.oid, "channel_id", List.of(x.id)));
    }

    private static String owner(Team x) {
        for (Member p : x.members.values()) if (OWNER.equals(p.type)) return p.eid;
        return null;
    }

    private static void setIcon(Team x, String icon) {
        x.icon = icon;
        x.iconUrl = icon == null || icon.isEmpty() ? null : icon.startsWith("http") ? icon : FileArea.url(icon);
    }

    private static Store.Member staff(String oid, String eid) {
        Store.Org o = Store.orgs.get(oid);
        if (o != null) for (Store.Member s : o.members.values()) if (eid.equals(s.empId)) return s;
        return null;
    }

    public static String name(String oid, String eid) {
        Store.Member s = staff(oid, eid);
        Guest g = guests.get(eid);
        return s != null ? s.name : g != null ? g.name : null;
    }

    private static String avatar(String oid, String eid) {
        Store.Member s = staff(oid, eid);
        return s == null ? null : s.avatar;
    }

    // ---------------------------------------------------------------- plumbing

    private interface Call {
        Object run(Store.Token t) throws Exception;
    }

    private interface TeamCall {
        Object run(Store.Token t, Team x) throws Exception;
    }

    private static Object with(Req r, Call c) throws Exception {
        Store.Token t = Store.token(r.bearer);
        return t == null || t.empId == null ? StandInServer.json(401, "invalid_token") : c.run(t);
    }

    /** A call on the team named by channel_id / workstation_id that only its managers may make. */
    private static Object managed(Req r, TeamCall c) throws Exception {
        return with(r, t -> {
            Team x = teams.get(num(r.param("channel_id", r.param("workstation_id"))));
            if (x == null || x.deleted) return fail(404, "小站不存在或已删除");
            return manager(x, t.empId) ? c.run(t, x) : fail(403, "暂无权限");
        });
    }

    private static JsonObject body(Req r) {
        return r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonElement e, String key) {
        JsonElement v = e.isJsonObject() ? e.getAsJsonObject().get(key) : null;
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static long num(String s) {
        try {
            return s == null ? 0 : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }
}
