/*
 * REST stand-in, organization area (also the member and department
 * data of the address book): organizations, types and industries, search, joining (apply, invite,
 * confirm, refuse), leaving, emoji, members with their settings and remarks, departments.
 * Organizations, members and departments are kept in Store; the rest in this class. Changes are pushed to the chat
 * clients as the app's notices: organization.member/department/setting.all to the members, organization.remark.all to
 * the one who remarks, user.orglist (and organization.logout when removed) to a user who joins or leaves.
 */
package standin.server;

import com.google.gson.JsonElement;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.chat.ChatServer;
import standin.server.StandInServer.Req;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.json;
import static standin.server.StandInServer.route;

public final class OrganizationArea {
    private static final String BASE = "baseapi.workhub.example", STAFF = "api.staff-service.example";

    /** What an organization has beyond Store.Org. */
    public static final class Info {
        public String shortName = "", size = "", created;
        public int checkStatus, status = 1;
        /** 0 no joining, 1 apply and wait for review, 2 apply and join at once */
        public int joinSetting = 1;
        public int memoSwitch;
        public String memoDesc = "";
    }

    /** An application to join: status 0 in review, 1 approved, -1 refused. */
    public static final class Apply {
        public String name, mobile, email, memo;
        public int status;
    }

    public static final Map<String, Info> infos = new LinkedHashMap<>();
    /** orgId -> userId -> application */
    public static final Map<String, Map<String, Apply>> applies = new LinkedHashMap<>();
    /** orgId -> users invited or who left: they may (re)join with confirm (user_active 0) */
    public static final Map<String, Set<String>> invited = new LinkedHashMap<>();
    /** empId -> setting name -> value */
    public static final Map<String, Map<String, String>> settings = new LinkedHashMap<>();
    /** empId -> remarked empId -> {name, description} */
    public static final Map<String, Map<String, String[]>> remarks = new LinkedHashMap<>();
    /** userIds that passed the bank-card identity check */
    public static final Set<String> verified = new LinkedHashSet<>();

    private OrganizationArea() {
    }

    public static Info info(Store.Org o) {
        return infos.computeIfAbsent(o.id, k -> {
            Info i = new Info();
            i.created = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
            return i;
        });
    }

    public static void install() {
        Store.resets.add(() -> {
            infos.clear();
            applies.clear();
            invited.clear();
            settings.clear();
            remarks.clear();
            verified.clear();
        });
        route("GET", BASE + "/v1/companies/teammix/user/{uid}", r -> {
            Store.User u = Store.user(r);
            if (u == null || !u.id.equals(r.param("uid"))) return fail(403, "无权限操作");
            List<Object> join = new ArrayList<>(), noJoin = new ArrayList<>();
            for (Store.Org o : Store.orgs.values()) {
                Apply a = applies.getOrDefault(o.id, Map.of()).get(u.id);
                if (o.members.containsKey(u.id)) join.add(company(o, u));
                else if (invited.getOrDefault(o.id, Set.of()).contains(u.id) || a != null && a.status == 0) noJoin.add(company(o, u));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("joincompanies", join);
            m.put("nojoincompanies", noJoin);
            return m;
        });
        route("GET", BASE + "/v1/Companies/companytype", r -> types());
        route("GET", BASE + "/v1/companies/companyindustry/{parentId}", r -> industries(r.param("parentId")));
        route("GET", BASE + "/v1/companies", r -> {
            String q = String.valueOf(r.param("name")).trim().toLowerCase();
            List<Object> list = new ArrayList<>();
            for (Store.Org o : Store.orgs.values()) {
                String no = comNo(o), s = info(o).shortName.toLowerCase();
                if (!q.isEmpty() && (o.name.toLowerCase().contains(q) || !s.isEmpty() && s.contains(q) || no.equals(q)))
                    list.add(company(o, Store.user(r)));
            }
            return list;
        });
        route("POST", BASE + "/v1/Companies", r -> saveCompany(r, null));
        route("PUT", BASE + "/v1/Companies/{id}", r -> saveCompany(r, Store.orgs.get(r.param("id"))));
        route("GET", BASE + "/v1/companies/{id}", r -> {
            Store.Org o = Store.orgs.get(r.param("id"));
            return o == null ? fail(404, "组织不存在") : company(o, Store.user(r));
        });
        route("GET", BASE + "/v1/companies/{comid}/join_audit_info", OrganizationArea::joinInfo);
        route("POST", BASE + "/v1/companies/{comid}/join_apply", OrganizationArea::apply);
        route("POST", BASE + "/v1/companies/{comid}/join", r -> {
            Store.User u = Store.user(r);
            Store.Org o = Store.orgs.get(r.param("comid"));
            if (u == null || o == null) return fail(404, "组织不存在");
            if (!invited.getOrDefault(o.id, Set.of()).remove(u.id)) return fail(400, "没有待确认的加入邀请");
            Store.addMember(o, u);
            joined(o, u);
            return null;
        });
        route("POST", BASE + "/v1/companies/{comid}/join_reject", r -> {
            Store.User u = Store.user(r);
            Store.Org o = Store.orgs.get(r.param("comid"));
            if (u == null || o == null) return fail(404, "组织不存在");
            invited.getOrDefault(o.id, new LinkedHashSet<>()).remove(u.id);
            return null;
        });
        route("POST", BASE + "/v1/companies/{comid}/signout", r -> {
            Store.User u = Store.user(r);
            Store.Org o = Store.orgs.get(r.param("comid"));
            if (u == null || o == null || !o.members.containsKey(u.id)) return fail(400, "您不是该组织的成员");
            if (u.id.equals(o.creator)) return fail(400, "组织创建者不能退出组织");
            o.members.remove(u.id);
            invited.computeIfAbsent(o.id, k -> new LinkedHashSet<>()).add(u.id);
            joined(o, u);
            return null;
        });
        route("GET", "file.workhub.example/v1/emoji/list", r -> {
            String[][] all = {{"status", "1F48A", "\uD83D\uDC8A", "生病"}, {"status", "2615", "\u2615\uFE0F", "休息"},
                    {"status", "2708", "\u2708\uFE0F", "出差"}, {"status", "1F30D", "\uD83C\uDF0D", "倒时差"},
                    {"face", "1F604", "\uD83D\uDE04", "微笑"}, {"face", "1F44D", "\uD83D\uDC4D", "赞"},
                    {"chat", "1F604", "\uD83D\uDE04", "微笑"}, {"chat", "1F602", "\uD83D\uDE02", "笑哭"}, {"chat", "1F44D", "\uD83D\uDC4D", "赞"},
                    {"chat", "1F44F", "\uD83D\uDC4F", "鼓掌"}, {"chat", "2764", "\u2764\uFE0F", "爱心"}, {"chat", "1F339", "\uD83C\uDF39", "玫瑰"}};
            List<Object> list = new ArrayList<>();
            for (String[] e : all) {
                if (r.param("type") != null && !r.param("type").equals(e[0])) continue;
                list.add(Map.of("type", e[0], "code", e[1], "emoji_chars", e[2], "name", e[3]));
            }
            return Map.of("list", list);
        });
        // members and departments
        route("GET", STAFF + "/v1/companies/{oid}/Members/all", r -> {
            Store.Org o = orgOf(r, "oid");
            if (o == null) return fail(403, "无权限操作");
            List<Object> list = new ArrayList<>();
            for (Store.Member m : o.members.values()) list.add(member(o, m));
            return versioned(o, "members", list, r.param("ver"));
        });
        route("GET", STAFF + "/v1/companies/{oid}/members/remark/all", r -> {
            Store.Token t = Store.token(r.bearer);
            if (t == null || t.empId == null || !t.orgId.equals(r.param("oid"))) return fail(403, "无权限操作");
            List<Object> list = new ArrayList<>();
            remarks.getOrDefault(t.empId, Map.of()).forEach((k, v) -> list.add(Map.of("empid", t.empId, "remarked_empid", k, "name", v[0])));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", 1);
            m.put("ver", String.valueOf(Math.abs((long) list.toString().hashCode()) + 1));
            m.put("comid", t.orgId);
            m.put("remark_list", list);
            return m;
        });
        route("GET", STAFF + "/v1/companies/{oid}/members/{empid}", r -> {
            Store.Org o = orgOf(r, "oid");
            Store.Member m = o == null ? null : memberByEmp(o, r.param("empid"));
            return m == null ? fail(404, "成员不存在") : member(o, m);
        });
        route("PUT", STAFF + "/v1/companies/{oid}/Members/{empid}/baseinformation", r -> {
            Store.Token t = Store.token(r.bearer);
            Store.Org o = orgOf(r, "oid");
            Store.Member m = o == null ? null : memberByEmp(o, r.param("empid"));
            if (m == null) return fail(404, "成员不存在");
            if (!m.empId.equals(t.empId) && !o.members.get(t.userId).admin) return fail(403, "无权限操作");
            if (r.param("realname") != null) {
                if (r.param("realname").trim().isEmpty()) return fail(400, "姓名不能为空");
                m.name = r.param("realname").trim();
            }
            if (r.param("avatar") != null) m.avatar = FileArea.url(r.param("avatar"));
            if (r.param("mobile") != null) m.mobile = r.param("mobile");
            if (r.param("email") != null) m.email = r.param("email");
            if (r.param("gender") != null) m.info.put("gender", Integer.parseInt(r.param("gender")));
            for (String k : new String[]{"telephone", "qq", "weixin", "address", "website"}) {
                if (r.param(k) != null) m.info.put(k, r.param(k));
            }
            push(o, "organization.member.all");
            return null;
        });
        route("GET", STAFF + "/v1/companies/{oid}/members/{empid}/settings", r -> {
            Store.Org o = orgOf(r, "oid");
            if (o == null || memberByEmp(o, r.param("empid")) == null) return fail(404, "成员不存在");
            List<Object> list = new ArrayList<>();
            settings.getOrDefault(r.param("empid"), Map.of()).forEach((k, v) -> list.add(Map.of("name", k, "value", v)));
            return list;
        });
        route("POST", STAFF + "/v1/companies/{oid}/members/{empid}/settings", r -> {
            Store.Token t = Store.token(r.bearer);
            if (t == null || !r.param("empid").equals(t.empId)) return fail(403, "无权限操作");
            Map<String, String> mine = settings.computeIfAbsent(t.empId, k -> new LinkedHashMap<>());
            for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("items")) {
                JsonElement v = e.getAsJsonObject().get("value");
                mine.put(e.getAsJsonObject().get("name").getAsString(), v == null || v.isJsonNull() ? "" : v.getAsString());
            }
            push(Store.orgs.get(t.orgId), "organization.setting.all");
            return null;
        });
        route("POST", STAFF + "/v1/companies/{oid}/members/{empid}/remark", r -> {
            Store.Token t = Store.token(r.bearer);
            if (t == null || !r.param("empid").equals(t.empId)) return fail(403, "无权限操作");
            String name = r.param("name", "");
            Map<String, String[]> mine = remarks.computeIfAbsent(t.empId, k -> new LinkedHashMap<>());
            if (name.isEmpty() && r.param("description", "").isEmpty()) mine.remove(r.param("remarked_empid"));
            else mine.put(r.param("remarked_empid"), new String[]{name, r.param("description", "")});
            ChatServer.get().notifyUsers(t.orgId, List.of(t.empId), "organization.remark.all", "");
            return null;
        });
        route("GET", BASE + "/v1/companies/{id}/departments", r -> departments(r, null));
        route("GET", BASE + "/v1/companies/{id}/departments/all", r -> departments(r, r.param("ver")));
        route("GET", BASE + "/v1/companies/{id}/departments/info/{depId}", r -> {
            Store.Org o = orgOf(r, "id");
            if (o != null) for (Store.Dept d : o.departments) if (String.valueOf(d.id).equals(r.param("depId"))) return dept(d);
            return fail(404, "部门不存在");
        });
        route("POST", BASE + "/v1/companies/{id}/departments", r -> {
            Store.Org o = orgOf(r, "id");
            if (o == null || !o.members.get(Store.token(r.bearer).userId).admin) return fail(403, "无权限操作");
            String name = r.param("name", "").trim();
            if (name.isEmpty()) return fail(400, "部门名称不能为空");
            Store.Dept d = new Store.Dept();
            d.id = Long.parseLong(Store.newId());
            d.parentId = Long.parseLong(r.param("parentid", "0"));
            d.name = name;
            o.departments.add(d);
            push(o, "organization.department.all");
            return dept(d);
        });
    }

    // ---------------------------------------------------------------- companies

    static String comNo(Store.Org o) {
        return String.valueOf(100000 + Long.parseLong(o.id));
    }

    /** An organization as OrganizationBean reads it, seen by user u (may be null). */
    static Map<String, Object> company(Store.Org o, Store.User u) {
        Info i = info(o);
        Store.Member creator = o.members.get(o.creator);
        Store.Member me = u == null ? null : o.members.get(u.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("comid", o.id);
        m.put("name", o.name);
        m.put("short_name", i.shortName);
        m.put("com_no", comNo(o));
        m.put("logo_url", o.logo);
        m.put("description", o.description);
        m.put("type", o.type);
        m.put("industry", o.industry);
        m.put("creator", creator == null ? o.creator : creator.empId);
        m.put("user_name", creator == null ? "" : creator.name);
        m.put("check_status", i.checkStatus);
        m.put("status", i.status);
        m.put("unread_msg_count", me == null ? 0 : standin.chat.ChatServer.get().unreadCount(me.empId));
        m.put("user_active", me != null ? 1 : u != null && invited.getOrDefault(o.id, Set.of()).contains(u.id) ? 0 : -1);
        return m;
    }

    private static Object saveCompany(Req r, Store.Org o) {
        Store.User u = Store.user(r);
        if (u == null) return json(401, Map.of("errmsg", "invalid_token"));
        String name = r.param("name", "").trim();
        if (name.isEmpty()) return fail(400, "组织名称不能为空");
        for (Store.Org other : Store.orgs.values())
            if (other != o && other.name.equalsIgnoreCase(name)) return fail(400, "组织名称已存在");
        if (o == null) {
            if (!verified.contains(u.id)) return fail(400, "请先完成实名认证");
            o = Store.addOrg(name, u);
            Store.Member me = o.members.get(u.id);
            me.name = u.name;
        } else if (!u.id.equals(o.creator)) {
            return fail(403, "无权限操作");
        }
        Info i = info(o);
        o.name = name;
        o.type = r.param("type");
        o.industry = r.param("industry", "");
        o.description = r.param("description", "");
        o.logo = r.param("logo", "");
        i.shortName = r.param("short_name", "");
        i.size = r.param("size", "");
        i.checkStatus = String.valueOf(o.type).equals("CORP") ? 1 : 0;
        return Map.of("id", o.id);
    }

    private static Object joinInfo(Req r) {
        Store.User u = Store.user(r);
        Store.Org o = Store.orgs.get(r.param("comid"));
        if (o == null) return fail(404, "组织不存在");
        Info i = info(o);
        Map<String, Object> m = company(o, u);
        Apply a = u == null ? null : applies.getOrDefault(o.id, Map.of()).get(u.id);
        m.put("type_name", String.valueOf(o.type).equals("CORP") ? "正式组织" : o.type == null ? "" : o.type.replace("[TEAM]", ""));
        m.put("logo", o.logo);
        m.put("join_audit_setting", i.joinSetting);
        m.put("audit_status", i.checkStatus);
        m.put("join_user_request_id", a == null ? 0 : 1);
        m.put("join_user_audit_status", a == null ? -2 : a.status);
        m.put("member_count", o.members.size());
        m.put("create_date", i.created);
        m.put("join_memo_switch", i.memoSwitch);
        m.put("join_memo_desc", i.memoDesc);
        return m;
    }

    private static Object apply(Req r) {
        Store.User u = Store.user(r);
        Store.Org o = Store.orgs.get(r.param("comid"));
        if (u == null || o == null) return fail(404, "组织不存在");
        Info i = info(o);
        if (o.members.containsKey(u.id)) return fail(400, "您已是该组织成员");
        if (i.joinSetting == 0) return fail(400, "该组织未开启申请加入");
        String name = r.param("name", "").trim();
        if (name.isEmpty()) return fail(400, "请输入姓名");
        if (i.memoSwitch > 0 && r.param("memo", "").isEmpty()) return fail(400, "请填写备注信息");
        Apply a = new Apply();
        a.name = name;
        a.mobile = r.param("mobile");
        a.email = r.param("email");
        a.memo = r.param("memo", "");
        applies.computeIfAbsent(o.id, k -> new LinkedHashMap<>()).put(u.id, a);
        if (i.joinSetting == 2) approve(o, u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", i.joinSetting == 2 ? 2 : 1);
        m.put("memo_switch", i.memoSwitch > 0);
        m.put("memo_tip", i.memoDesc);
        return m;
    }

    /** An administrator approves the user's application: the user becomes a member under the name applied with. */
    public static Store.Member approve(Store.Org o, Store.User u) {
        Apply a = applies.getOrDefault(o.id, Map.of()).get(u.id);
        Store.Member m = Store.addMember(o, u);
        if (a != null) {
            a.status = 1;
            m.name = a.name;
        }
        invited.getOrDefault(o.id, new LinkedHashSet<>()).remove(u.id);
        joined(o, u);
        return m;
    }

    /** An administrator removes the user from the organization: the user's clients leave it. */
    public static void remove(Store.Org o, Store.User u) {
        if (o.members.remove(u.id) == null) return;
        joined(o, u);
        ChatServer.get().notifyUsers(o.id, List.of(u.id), "organization.logout", "");
    }

    /** The user joined or left: the members reload the address book, the user the organization list. */
    private static void joined(Store.Org o, Store.User u) {
        push(o, "organization.member.all");
        ChatServer.get().notifyUsers(null, List.of(u.id), "user.orglist", "");
    }

    /** An organization notice to every member's clients. */
    private static void push(Store.Org o, String type) {
        ChatServer.get().notifyUsers(o.id, o.members.keySet(), type, "");
    }

    private static List<Object> types() {
        List<Object> children = new ArrayList<>();
        for (String t : new String[]{"兴趣小组", "校友会", "社团"}) children.add(Map.of("title", t, "type", "[TEAM]" + t));
        Map<String, Object> corp = new LinkedHashMap<>(), team = new LinkedHashMap<>();
        corp.put("title", "正式组织");
        corp.put("type", "CORP");
        corp.put("subtitle", "企业、机关、事业单位");
        team.put("title", "非正式组织");
        team.put("type", "TEAM");
        team.put("subtitle", "兴趣小组、社团等");
        team.put("children", children);
        return List.of(corp, team);
    }

    private static List<Object> industries(String parentId) {
        String[][] all = {{"1", "0", "信息技术"}, {"11", "1", "软件"}, {"12", "1", "互联网"}, {"2", "0", "制造业"}, {"21", "2", "机械"}, {"22", "2", "电子"}, {"3", "0", "教育"}, {"31", "3", "高等教育"}};
        List<Object> list = new ArrayList<>();
        for (String[] i : all) {
            if ("-1".equals(parentId) || i[1].equals(parentId)) list.add(Map.of("Id", i[0], "ParentId", i[1], "Name", i[2], "Status", 1));
        }
        return list;
    }

    // ---------------------------------------------------------------- members and departments

    /** The organization named by the path parameter, when the caller's token belongs to it. */
    private static Store.Org orgOf(Req r, String param) {
        Store.Token t = Store.token(r.bearer);
        Store.Org o = Store.orgs.get(r.param(param));
        return t == null || o == null || !o.members.containsKey(t.userId) ? null : o;
    }

    static Store.Member memberByEmp(Store.Org o, String empId) {
        for (Store.Member m : o.members.values()) if (m.empId.equals(empId)) return m;
        return null;
    }

    /** A member as MemberBean reads it. */
    public static Map<String, Object> member(Store.Org o, Store.Member m) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("empid", m.empId);
        b.put("oid", o.id);
        b.put("comid", o.id);
        b.put("name", m.name);
        b.put("name_pinyin", pinyin(m.name));
        b.put("avatar_url", m.avatar);
        b.put("gender", 0);
        b.put("mobile", m.mobile);
        b.put("email", m.email);
        b.put("position", m.position);
        b.putAll(m.info);
        b.put("departments", m.departments);
        b.put("emp_type", "MEMBER");
        b.put("roles", m.admin ? "SUPERADMIN" : "MEMBER");
        b.put("is_creator", m.userId.equals(o.creator) ? 1 : 0);
        b.put("enable", 1);
        b.put("active", 1);
        return b;
    }

    private static Map<String, Object> dept(Store.Dept d) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", d.id);
        b.put("parentid", d.parentId);
        b.put("name", d.name);
        b.put("name_pinyin", pinyin(d.name));
        return b;
    }

    private static Object departments(Req r, String ver) {
        Store.Org o = orgOf(r, "id");
        if (o == null) return fail(403, "无权限操作");
        List<Object> list = new ArrayList<>();
        for (Store.Dept d : o.departments) list.add(dept(d));
        return versioned(o, "departments", list, ver);
    }

    /** {ver, id, comid, <key>: list}; the version follows the content, and an unchanged version gets an empty list. */
    private static Map<String, Object> versioned(Store.Org o, String key, List<Object> list, String ver) {
        long v = Math.abs((long) StandInServer.GSON.toJson(list).hashCode()) + 1;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ver", v);
        m.put("id", 1);
        m.put("comid", Long.parseLong(o.id));
        m.put(key, String.valueOf(v).equals(ver) ? List.of() : list);
        return m;
    }

    static String pinyin(String s) {
        if (s == null) return "#";
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            String[] p = c < 128 ? null : PinyinHelper.toHanyuPinyinStringArray(c);
            sb.append(p == null || p.length == 0 ? String.valueOf(c).toLowerCase() : p[0].replaceAll("\\d", ""));
        }
        return sb.toString();
    }
}
