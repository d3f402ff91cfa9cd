/*
 * REST stand-in, chat area: the group-chat calls of helper/team/ChatRequestHelper (info, notices,
 * settings, manager, speaker white list) and of helper/ChatRequestHelper (messages by id, images and videos of a chat),
 * the all-organization unread count of CompanyManagerRequestHelper and the report form. Chats, members and messages
 * are the chat stand-in's (ChatServer); this area keeps only notices, group settings and reports. Times in seconds.
 */
package standin.server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.chat.ChatServer;
import standin.server.StandInServer.Req;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.route;

public final class ChatRestArea {
    private static final String API = "api.workspace.example/chat/api/", XCHAT = "channel.example/xchat/user/";

    public static final class Notice {
        public int id, chat_id, status, read_count, total_read_count;
        public String title, content, eid, u_eid = "";
        public boolean top, is_at_all;
        public long create_time, update_time;
    }

    public static final class Settings {
        public boolean general_settings, join_settings, at_settings, forbit_settings;
        public List<String> white_list = new ArrayList<>();
    }

    /** chat id -> its notices, newest last */
    public static final Map<Integer, List<Notice>> notices = new LinkedHashMap<>();
    public static final Map<Integer, Settings> settings = new LinkedHashMap<>();
    /** Each report: reporter eid, reason, content, time. */
    public static final List<Map<String, Object>> reports = new ArrayList<>();
    private static int lastNoticeId;

    private ChatRestArea() {
    }

    public static void install() {
        Store.resets.add(() -> {
            notices.clear();
            settings.clear();
            reports.clear();
            lastNoticeId = 0;
        });
        route("GET", API + "info", r -> {
            Object[] c = chat(r);
            if (c[0] instanceof StandInServer.Resp) return c[0];
            Map<String, Object> uc = cast(c[0]), chat = cast(uc.get("chat"));
            String eid = (String) c[1], type = memberType(uc, eid);
            Settings s = settings(num(r.param("chat_id")));
            boolean manager = !"MEMBER_TYPE_NORMAL".equals(type);
            Notice n = current(num(r.param("chat_id")));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("org_id", chat.get("oid"));
            m.put("title", chat.get("title"));
            m.put("is_top", uc.get("is_top"));
            m.put("dnd", uc.get("dnd"));
            m.put("type", type);
            m.put("chat_settings", s);
            m.put("is_send_msg", manager || !s.forbit_settings || s.white_list.contains(eid));
            m.put("is_at_all", manager || s.at_settings);
            m.put("notice_id", n == null ? 0 : n.id);
            m.put("notice", n == null ? "" : n.title);
            m.put("notice_content", n == null ? "" : n.content);
            return m;
        });
        route("POST", API + "settings", r -> {
            Object[] c = manager(r, false);
            if (c[0] instanceof StandInServer.Resp) return c[0];
            Settings s = settings(num(r.param("chat_id")));
            boolean v = Boolean.parseBoolean(r.param("value"));
            switch (String.valueOf(r.param("key"))) {
                case "general_settings": s.general_settings = v; break;
                case "join_settings": s.join_settings = v; break;
                case "at_settings": s.at_settings = v; break;
                case "forbit_settings": s.forbit_settings = v; break;
                default: return fail(400, "未知的设置");
            }
            return null;
        });
        route("POST", API + "forbidden/white", r -> {
            Object[] c = manager(r, false);
            if (c[0] instanceof StandInServer.Resp) return c[0];
            List<String> list = new ArrayList<>();
            for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("white_list")) list.add(e.getAsString());
            settings(num(r.param("chat_id"))).white_list = list;
            return null;
        });
        route("POST", API + "manager", r -> {
            String key = String.valueOf(r.param("key"));
            Object[] c = manager(r, true);
            if (c[0] instanceof StandInServer.Resp) return c[0];
            int chatId = num(r.param("chat_id"));
            List<String> eids = new ArrayList<>();
            if (r.json.getAsJsonObject().has("users")) {
                for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("users")) eids.add(e.getAsJsonObject().get("eid").getAsString());
            }
            switch (key) {
                case "dissolution":
                    ChatServer.get().setChatState(chatId, true, true);
                    return null;
                case "transfer":
                    if (eids.size() != 1 || !memberOf(cast(c[0]), eids.get(0))) return fail(400, "新群主不是群成员");
                    ChatServer.get().setMemberType(chatId, eids.get(0), ChatServer.OWNER);
                    return null;
                case "manager":
                case "unmanager":
                    for (String eid : eids) {
                        if (!memberOf(cast(c[0]), eid)) return fail(400, "不是群成员");
                        ChatServer.get().setMemberType(chatId, eid, "manager".equals(key) ? ChatServer.MANAGER : 0);
                    }
                    return null;
                default:
                    return fail(400, "未知的操作");
            }
        });
        route("POST", API + "notices", r -> {
            Object[] c = chat(r);
            if (c[0] instanceof StandInServer.Resp) return c[0];
            String q = r.param("content", "");
            List<Notice> hits = new ArrayList<>();
            for (Notice n : notices.getOrDefault(num(r.param("chat_id")), new ArrayList<>())) {
                if (n.title.contains(q) || n.content.contains(q)) hits.add(0, n);
            }
            int limit = num(r.param("limit", "20")), from = Math.max(0, num(r.param("begin", "1")) - 1) * limit;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("itemList", hits.subList(Math.min(from, hits.size()), Math.min(from + limit, hits.size())));
            m.put("totalCount", hits.size());
            return m;
        });
        route("POST", API + "notice/send", r -> {
            Object[] c = editor(r);
            if (c[0] instanceof StandInServer.Resp) return c[0];
            int chatId = num(r.param("chat_id"));
            String title = r.param("title", ""), content = r.param("content", "");
            if (content.isEmpty()) return fail(400, "请填写群公告");
            List<Notice> list = notices.computeIfAbsent(chatId, k -> new ArrayList<>());
            Notice n = find(chatId, num(r.param("id", "0")));
            long now = System.currentTimeMillis() / 1000;
            if (n == null) {
                if (r.param("id") != null) return fail(404, "群公告不存在");
                n = new Notice();
                n.id = ++lastNoticeId;
                n.chat_id = chatId;
                n.eid = (String) c[1];
                n.create_time = now;
            } else {
                n.u_eid = (String) c[1];
                list.remove(n);
            }
            list.add(n);
            n.title = title;
            n.content = content;
            n.is_at_all = Boolean.parseBoolean(r.param("is_at_all"));
            n.update_time = now;
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("text", content);
            body.put("title", title);
            body.put("is_at_all", n.is_at_all);
            ChatServer.get().post(chatId, (String) c[1], "text.notice", StandInServer.GSON.toJson(body), n.is_at_all ? "all" : "");
            return n.id;
        });
        route("DELETE", API + "notice", r -> {
            Object[] c = editor(r);
            if (c[0] instanceof StandInServer.Resp) return c[0];
            int chatId = num(r.param("chat_id"));
            Notice n = find(chatId, num(r.param("id")));
            if (n == null) return fail(404, "群公告不存在");
            notices.get(chatId).remove(n);
            return null;
        });
        route("POST", API + "report", r -> {
            Store.Token t = Store.token(r.bearer);
            if (t == null) return fail(401, "token_expired");
            if (r.param("reason", "").isEmpty()) return fail(400, "请选择举报原因");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("eid", t.empId);
            m.put("reason", r.param("reason"));
            m.put("content", r.param("content", ""));
            m.put("create_time", System.currentTimeMillis() / 1000);
            reports.add(m);
            return null;
        });
        route("POST", XCHAT + "msgs", r -> {
            Store.Token t = Store.token(r.bearer);
            if (t == null) return fail(401, "token_expired");
            List<Object> l = new ArrayList<>();
            for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("keys")) {
                int chatId = e.getAsJsonObject().get("chat_id").getAsInt(), msgId = e.getAsJsonObject().get("msg_id").getAsInt();
                for (Object m : messages(chatId, t.empId)) if (Integer.valueOf(msgId).equals(((Map<?, ?>) m).get("id"))) l.add(m);
            }
            return l;
        });
        route("GET", XCHAT + "msgs/photo_or_video", r -> {
            Object[] c = chat(r);
            if (c[0] instanceof StandInServer.Resp) return c[0];
            int last = num(r.param("last_msg_id", "0")), size = num(r.param("page_size", "30"));
            List<Object> msgs = messages(num(r.param("chat_id")), (String) c[1]), l = new ArrayList<>();
            for (int i = msgs.size() - 1; i >= 0 && l.size() < size; i--) {
                Map<String, Object> m = cast(msgs.get(i));
                if ((last == 0 || (Integer) m.get("id") < last) && ("image".equals(m.get("type")) || "video".equals(m.get("type")))
                        && Integer.valueOf(0).equals(m.get("status"))) l.add(m);
            }
            return l;
        });
        route("GET", "channel.workhub.example/xchat/user/all/unread_msg_count", r -> {
            Store.User u = Store.user(r);
            if (u == null) return fail(401, "token_expired");
            List<Object> l = new ArrayList<>();
            for (Store.Org o : Store.orgs.values()) {
                Store.Member m = o.members.get(u.id);
                if (m == null) continue;
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("org_id", o.id);
                e.put("unread_msg_count", ChatServer.get().unreadCount(m.empId));
                l.add(e);
            }
            return l;
        });
    }

    /** [the chat as the caller sees it, the caller's eid], or [a refusal]: unknown caller or chat, dissolved chat, outsider. */
    private static Object[] chat(Req r) {
        Store.Token t = Store.token(r.bearer);
        if (t == null || t.empId == null) return new Object[]{fail(401, "token_expired")};
        Map<String, Object> uc;
        try {
            uc = ChatServer.get().chatInfo(num(r.param("chat_id")), t.empId);
        } catch (IllegalArgumentException e) {
            return new Object[]{fail(404, "群聊不存在")};
        }
        Map<String, Object> chat = cast(uc.get("chat"));
        if (Boolean.TRUE.equals(chat.get("is_deleted"))) {
            // a dissolved group is told in the envelope of a normal answer (the app checks errcode 102)
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("errcode", 102);
            m.put("errmsg", "该群聊已解散");
            return new Object[]{StandInServer.json(200, m)};
        }
        if (Boolean.TRUE.equals(chat.get("is_exited"))) return new Object[]{fail(403, "你不是群成员")};
        return new Object[]{uc, t.empId};
    }

    /** As chat(), for owners and managers only (owner only when ownerOnly). */
    private static Object[] manager(Req r, boolean ownerOnly) {
        Object[] c = chat(r);
        if (c[0] instanceof StandInServer.Resp) return c;
        String type = memberType(cast(c[0]), (String) c[1]);
        boolean ok = ownerOnly ? "MEMBER_TYPE_OWNER".equals(type) : !"MEMBER_TYPE_NORMAL".equals(type);
        return ok ? c : new Object[]{fail(403, "没有权限")};
    }

    /** As chat(), for those who may edit the notice: managers, or everyone when general_settings is on. */
    private static Object[] editor(Req r) {
        Object[] c = chat(r);
        if (c[0] instanceof StandInServer.Resp || settings(num(r.param("chat_id"))).general_settings) return c;
        return manager(r, false);
    }

    private static String memberType(Map<String, Object> uc, String eid) {
        for (Object o : (List<?>) uc.get("members")) {
            Map<String, Object> m = cast(o);
            if (eid.equals(m.get("eid"))) {
                int type = ((Number) m.get("type")).intValue();
                return type == ChatServer.OWNER ? "MEMBER_TYPE_OWNER" : type == ChatServer.MANAGER ? "MEMBER_TYPE_ADMIN" : "MEMBER_TYPE_NORMAL";
            }
        }
        return "MEMBER_TYPE_NORMAL";
    }

    private static boolean memberOf(Map<String, Object> uc, String eid) {
        for (Object o : (List<?>) uc.get("members")) if (eid.equals(((Map<?, ?>) o).get("eid"))) return true;
        return false;
    }

    private static List<Object> messages(int chatId, String eid) {
        try {
            List<Object> l = ChatServer.get().messages(chatId, eid);
            for (Object o : l) Map.class.cast(o).put("org_id", Map.class.cast(o).get("oid"));
            return l;
        } catch (IllegalArgumentException e) {
            return new ArrayList<>();
        }
    }

    private static Settings settings(int chatId) {
        return settings.computeIfAbsent(chatId, k -> new Settings());
    }

    private static Notice current(int chatId) {
        List<Notice> l = notices.get(chatId);
        return l == null || l.isEmpty() ? null : l.get(l.size() - 1);
    }

    private static Notice find(int chatId, int id) {
        for (Notice n : notices.getOrDefault(chatId, new ArrayList<>())) if (n.id == id) return n;
        return null;
    }

    private static int num(String s) {
        return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) {
        return (T) o;
    }
}
