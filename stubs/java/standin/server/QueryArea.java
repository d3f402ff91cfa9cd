/*
 * REST stand-in, search area (also the chat-history searches): the search
 * service that QueryRequestHelper calls. Nothing is indexed: every answer is computed from what the
 * other areas hold (members and departments in Store, apps in DesktopArea, teams in TeamArea,
 * topics in TopicArea, files in FileArea, chats and messages on the ChatServer), for the caller's
 * organization. Matches are case-insensitive substrings; a hit is marked <|eshigh|>...</|eshigh|>.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.chat.ChatServer;
import standin.server.StandInServer.Req;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.route;

/**
 * install registers every search route through on, which resolves the bearer token to its
 * organization, answers 403 when there is none, and hands the trimmed keyword (empty when absent)
 * to the route's Search lambda. Each answer is rebuilt on every request by scanning the other
 * areas' maps, so results follow whatever those areas hold at that moment. The caller's chats are
 * found by probing chat ids upward from 1 until chatInfo throws IllegalArgumentException, and
 * chats marked is_exited for the caller are skipped. Paged routes read begin as a page index of 20
 * rows, and last gives 1 when that page reaches the end of the list.
 */
public final class QueryArea {
    private static final String HOST = "api.workspace.example/v1/search";
    private static final int PAGE = 20;

    private QueryArea() {
    }

    private interface Search {
        Object run(Store.Token t, Store.Org o, String kw, Req r);
    }

    public static void install() {
        on("/global", (t, o, kw, r) -> m("keyword", kw, "cache_id", kw, "dept_hits", hits(depts(o, kw)),
                "member_hits", hits(members(o, kw)), "app_list", hits(apps(kw))));
        on("/global/more", (t, o, kw, r) -> m("keyword", kw, "cache_id", kw, "chat_member_hits", hits(groupChats(t, o, kw)),
                "chat_content_hits", hits(chatRecords(t, kw)), "channel_member_hits", hits(teamHits(o, kw)),
                "channel_content_hits", hits(teamContents(t, o, kw))));
        on("/channels", (t, o, kw, r) -> m("keyword", kw, "member_hits", hits(teamHits(o, kw)), "content_hits", hits(teamContents(t, o, kw))));
        on("/channels/{id}", (t, o, kw, r) -> {
            TeamArea.Team x = team(o, r);
            return x == null ? fail(404, "小站不存在") : m("channel_id", x.id, "keyword", kw, "title", x.title, "icon", x.iconUrl,
                    "member_hits", hits(teamMembers(o, x, kw)), "message_hits", hits(teamMessages(t, x, kw)),
                    "topic_hits", hits(topics(x, kw)), "file_hits", hits(files(x, kw)));
        });
        on("/channels/{id}/members", (t, o, kw, r) -> {
            TeamArea.Team x = team(o, r);
            return x == null ? fail(404, "小站不存在") : m("channel_id", x.id, "keyword", kw, "title", x.title, "icon", x.iconUrl,
                    "member_hits", hits(teamMembers(o, x, kw)));
        });
        on("/channels/{id}/files", (t, o, kw, r) -> teamPage(o, r, kw, x -> files(x, kw), false));
        on("/channels/{id}/topics", (t, o, kw, r) -> teamPage(o, r, kw, x -> topics(x, kw), false));
        on("/channels/{id}/messages", (t, o, kw, r) -> teamPage(o, r, kw, x -> teamMessages(t, x, kw), true));
        on("/channels/{id}/chats/{chatId}/messages", (t, o, kw, r) -> {
            TeamArea.Team x = team(o, r);
            int chatId = Integer.parseInt(r.param("chatId"));
            if (x == null) return fail(404, "小站不存在");
            List<Object> rows = new ArrayList<>();
            for (Object hit : messageHits(t, chatId, kw, null, null, null)) {
                Map<?, ?> h = (Map<?, ?>) hit;
                rows.add(m("message_type", h.get("message_type"), "object_id", h.get("message_id"), "object_type", "message",
                        "creator", h.get("creator"), "update_time", h.get("update_time"), "create_time", h.get("create_time"),
                        "highlight", h.get("highlight")));
            }
            Map<String, Object> info = info(chatId, t.empId);
            return m("channel_id", String.valueOf(x.id), "keyword", kw, "title", chatTitle(info), "icon", x.iconUrl, "total", rows.size(),
                    "last", last(rows, r), "hits", m("chat_id", chatId, "chat_type", info.get("chat_type"), "title", chatTitle(info), "message_hits", page(rows, r)));
        });
        on("/chats", (t, o, kw, r) -> m("keyword", kw, "cache_id", kw, "member_hits", hits(members(o, kw)),
                "chat_member_hits", hits(groupChats(t, o, kw))));
        on("/chats/more", (t, o, kw, r) -> m("keyword", kw, "cache_id", kw, "chat_content_hits", hits(chatRecords(t, kw))));
        on("/chats/{chatId}/members", (t, o, kw, r) -> {
            int chatId = Integer.parseInt(r.param("chatId"));
            Map<String, Object> info = info(chatId, t.empId);
            if (info == null) return fail(404, "聊天不存在");
            List<Object> list = new ArrayList<>();
            for (Object e : (List<?>) info.get("members")) {
                Store.Member mb = OrganizationArea.memberByEmp(o, (String) ((Map<?, ?>) e).get("eid"));
                if (mb != null && matches(mb, kw)) list.add(OrganizationArea.member(o, mb));
            }
            return m("chat_id", chatId, "chat_type", info.get("chat_type"), "keyword", kw, "title", chatTitle(info), "member_hits", hits(list));
        });
        on("/chats/{chatId}/messages", (t, o, kw, r) -> {
            int chatId = Integer.parseInt(r.param("chatId"));
            Map<String, Object> info = info(chatId, t.empId);
            if (info == null) return fail(404, "聊天不存在");
            List<Object> all = messageHits(t, chatId, kw, r.param("type"), r.param("creator"), r.param("date"));
            List<Object> page = page(all, r);
            return m("chat_id", chatId, "chat_type", info.get("chat_type"), "title", chatTitle(info), "keyword", kw,
                    "total", all.size(), "last", last(all, r), "hits", page);
        });
    }

    private static void on(String path, Search s) {
        route("GET", HOST + path, r -> {
            Store.Token t = Store.token(r.bearer);
            Store.Org o = t == null || t.orgId == null ? null : Store.orgs.get(t.orgId);
            if (o == null) return fail(403, "无权限操作");
            return s.run(t, o, r.param("keyword", "").trim(), r);
        });
    }

    // ---------------------------------------------------------------- what is searched

    private static List<Object> members(Store.Org o, String kw) {
        List<Object> l = new ArrayList<>();
        if (kw.isEmpty()) return l;
        for (Store.Member mb : o.members.values()) if (matches(mb, kw)) l.add(OrganizationArea.member(o, mb));
        return l;
    }

    private static boolean matches(Store.Member mb, String kw) {
        return kw.isEmpty() || has(mb.name, kw) || has(OrganizationArea.pinyin(mb.name), kw) || has(mb.mobile, kw);
    }

    private static List<Object> depts(Store.Org o, String kw) {
        List<Object> l = new ArrayList<>();
        for (Store.Dept d : o.departments) {
            if (has(d.name, kw)) l.add(m("id", d.id, "parentid", d.parentId, "name", d.name, "name_pinyin", OrganizationArea.pinyin(d.name)));
        }
        return l;
    }

    private static List<Object> apps(String kw) {
        List<Object> l = new ArrayList<>();
        for (String[] a : DesktopArea.catalog) if (has(a[2], kw)) l.add(m("app_id", a[0], "app_type", a[1], "app_name", a[2]));
        return l;
    }

    /** Group chats of the caller whose title or members match. */
    private static List<Object> groupChats(Store.Token t, Store.Org o, String kw) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> info : chats(t.empId)) {
            String type = (String) info.get("chat_type");
            if (!"users".equals(type) && !"whole".equals(type)) continue;
            String title = chatTitle(info);
            List<String> names = new ArrayList<>(), ids = new ArrayList<>();
            for (Object e : (List<?>) info.get("members")) {
                Store.Member mb = OrganizationArea.memberByEmp(o, (String) ((Map<?, ?>) e).get("eid"));
                if (mb != null && !kw.isEmpty() && matches(mb, kw)) {
                    names.add(mb.name);
                    ids.add(mb.empId);
                }
            }
            if (has(title, kw) || !names.isEmpty()) {
                l.add(m("chat_id", info.get("chat_id"), "chat_type", type, "title", title, "title_highlight", has(title, kw) ? mark(title, kw) : "",
                        "member_hits", names, "member_id_hist", ids));
            }
        }
        return l;
    }

    /** Per chat of the caller (teams' chats aside), the messages that hold the keyword. */
    private static List<Object> chatRecords(Store.Token t, String kw) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> info : chats(t.empId)) {
            if ("channel".equals(info.get("chat_type"))) continue;
            int chatId = (Integer) info.get("chat_id");
            List<Object> found = messageHits(t, chatId, kw, null, null, null);
            if (!found.isEmpty()) {
                l.add(m("chat_id", chatId, "chat_type", info.get("chat_type"), "title", chatTitle(info),
                        "message_hits", m("total", found.size(), "first_hit", found.get(0))));
            }
        }
        return l;
    }

    private static List<TeamArea.Team> teams(Store.Org o) {
        List<TeamArea.Team> l = new ArrayList<>();
        for (TeamArea.Team x : TeamArea.teams.values()) if (o.id.equals(x.oid) && !x.deleted) l.add(x);
        return l;
    }

    private static TeamArea.Team team(Store.Org o, Req r) {
        TeamArea.Team x = TeamArea.teams.get(Long.parseLong(r.param("id")));
        return x == null || !o.id.equals(x.oid) || x.deleted ? null : x;
    }

    /** Teams whose title or members match. */
    private static List<Object> teamHits(Store.Org o, String kw) {
        List<Object> l = new ArrayList<>();
        for (TeamArea.Team x : teams(o)) {
            List<String> names = new ArrayList<>(), ids = new ArrayList<>();
            for (String eid : x.members.keySet()) {
                Store.Member mb = OrganizationArea.memberByEmp(o, eid);
                if (mb != null && !kw.isEmpty() && matches(mb, kw)) {
                    names.add(mb.name);
                    ids.add(eid);
                }
            }
            if (has(x.title, kw) || !names.isEmpty()) {
                l.add(m("channel_id", x.id, "title", x.title, "title_highlight", has(x.title, kw) ? mark(x.title, kw) : "",
                        "content_highlight", "", "member_hits", names, "member_id_hit", ids, "icon", x.iconUrl));
            }
        }
        return l;
    }

    /** Teams with topics, files or messages that match: the count and the first hit. */
    private static List<Object> teamContents(Store.Token t, Store.Org o, String kw) {
        List<Object> l = new ArrayList<>();
        for (TeamArea.Team x : teams(o)) {
            List<Object> found = new ArrayList<>();
            for (Object h : topics(x, kw)) {
                Map<?, ?> p = (Map<?, ?>) h;
                found.add(m("content_type", "topic", "content_id", p.get("topic_id"), "title", p.get("title"), "highlight", p.get("content_highlight"),
                        "creator", p.get("creator"), "update_time", p.get("update_time")));
            }
            for (Object h : files(x, kw)) {
                Map<?, ?> f = (Map<?, ?>) h;
                found.add(m("content_type", "file", "content_id", f.get("file_id"), "title", f.get("title"), "highlight", f.get("highlight"),
                        "creator", f.get("creator"), "update_time", f.get("update_time")));
            }
            for (Object h : teamMessages(t, x, kw)) {
                Map<?, ?> c = (Map<?, ?>) h;
                found.add(m("content_type", "message", "content_id", c.get("message_id"), "message_type", c.get("message_type"),
                        "title", c.get("title"), "highlight", c.get("highlight"), "creator", c.get("creator")));
            }
            if (!found.isEmpty()) {
                l.add(m("channel_id", x.id, "title", x.title, "icon", x.iconUrl, "content_hits", m("total", found.size(), "first_hit", found.get(0))));
            }
        }
        return l;
    }

    private static List<Object> teamMembers(Store.Org o, TeamArea.Team x, String kw) {
        List<Object> l = new ArrayList<>();
        for (String eid : x.members.keySet()) {
            Store.Member mb = OrganizationArea.memberByEmp(o, eid);
            if (mb != null && !kw.isEmpty() && matches(mb, kw)) l.add(OrganizationArea.member(o, mb));
        }
        return l;
    }

    private static List<Object> topics(TeamArea.Team x, String kw) {
        List<Object> l = new ArrayList<>();
        for (TopicArea.Topic p : TopicArea.topics.values()) {
            if (p.deleted || p.channelId != x.id || !(has(p.title, kw) || has(p.content, kw))) continue;
            l.add(0, m("topic_id", p.id, "object_id", p.id, "object_type", "topic", "title", p.title, "creator", p.eid, "message_type", "topic",
                    "title_highlight", has(p.title, kw) ? mark(p.title, kw) : "", "content_highlight", has(p.content, kw) ? mark(p.content, kw) : "",
                    "highlight", mark(has(p.title, kw) ? p.title : p.content, kw), "update_time", String.valueOf(p.updated)));
        }
        return l;
    }

    private static List<Object> files(TeamArea.Team x, String kw) {
        List<Object> l = new ArrayList<>();
        for (FileArea.F f : FileArea.files.values()) {
            if (f.deleted || f.dir || f.ownerId != x.id || !"FILE_TYPE_CHANNEL".equals(f.ownerType) || !has(f.name, kw)) continue;
            l.add(0, m("file_id", f.id, "object_id", f.id, "object_type", "file", "title", f.name, "ext", f.ext, "highlight", mark(f.name, kw),
                    "message_type", "file", "creator", f.eid, "update_time", String.valueOf(f.updateTime)));
        }
        return l;
    }

    /** Messages of the team's chats (its channel chat and discussions) that hold the keyword. */
    private static List<Object> teamMessages(Store.Token t, TeamArea.Team x, String kw) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> info : chats(t.empId)) {
            if ("channel".equals(info.get("chat_type")) && Long.valueOf(x.id).equals(((Number) info.get("ref_id")).longValue())) {
                l.addAll(messageHits(t, (Integer) info.get("chat_id"), kw, null, null, null));
            }
        }
        return l;
    }

    /** One page (begin counts pages from 0) of a team's list as the *RecordBean reads it. */
    private static Object teamPage(Store.Org o, Req r, String kw, java.util.function.Function<TeamArea.Team, List<Object>> list, boolean nested) {
        TeamArea.Team x = team(o, r);
        if (x == null) return fail(404, "小站不存在");
        List<Object> all = list.apply(x), page = page(all, r);
        return m("channel_id", String.valueOf(x.id), "keyword", kw, "title", x.title, "icon", x.iconUrl, "total", all.size(),
                "last", last(all, r), "hits", nested ? hits(page) : page);
    }

    // ---------------------------------------------------------------- chats on the chat server

    /** Every chat the member is in, as the member sees it (chat ids count from 1). */
    private static List<Map<String, Object>> chats(String eid) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (int id = 1; ; id++) {
            Map<String, Object> info = info(id, eid);
            if (info == null) return l;
            if (!Boolean.TRUE.equals(((Map<?, ?>) info.get("chat")).get("is_exited"))) l.add(info);
        }
    }

    private static Map<String, Object> info(int chatId, String eid) {
        try {
            return ChatServer.get().chatInfo(chatId, eid);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String chatTitle(Map<String, Object> info) {
        Object title = info == null ? null : ((Map<?, ?>) info.get("chat")).get("title");
        return title == null ? "" : title.toString();
    }

    /**
     * The chat's messages, newest first, that hold the keyword (an empty keyword takes all), of the
     * given type ("url" takes links), sender, or day (yyyy-M-d).
     */
    private static List<Object> messageHits(Store.Token t, int chatId, String kw, String type, String creator, String date) {
        List<Object> l = new ArrayList<>();
        Map<String, Object> info = info(chatId, t.empId);
        if (info == null) return l;
        SimpleDateFormat day = new SimpleDateFormat("yyyy-M-d");
        for (Object o : ChatServer.get().messages(chatId, t.empId)) {
            Map<?, ?> x = (Map<?, ?>) o;
            String text = text(x), msgType = String.valueOf(x.get("type"));
            long created = ((Number) x.get("create_time")).longValue();
            if (!kw.isEmpty() && !has(text, kw)) continue;
            if (kw.isEmpty() && type == null && creator == null && date == null) continue;
            if (type != null && !type.equals(msgType) && !("url".equals(type) && text.matches("(?s).*https?://.*"))) continue;
            if (creator != null && !creator.equals(x.get("eid"))) continue;
            if (date != null && !date.equals(day.format(new Date(created * 1000)))) continue;
            l.add(0, m("chat_id", chatId, "message_id", x.get("id"), "creator", x.get("eid"), "message_type", msgType, "title", chatTitle(info),
                    "content", text, "highlight", kw.isEmpty() ? text : mark(text, kw), "create_time", created,
                    "update_time", ((Number) x.get("update_time")).longValue()));
        }
        return l;
    }

    /** What a message says: the text (or title, name, url) of its body, else the body itself. */
    private static String text(Map<?, ?> x) {
        String raw = x.get("msg") == null ? "" : x.get("msg").toString();
        try {
            JsonElement e = JsonParser.parseString(raw);
            if (e.isJsonObject()) {
                JsonObject j = e.getAsJsonObject();
                for (String k : new String[]{"text", "title", "name", "file_name", "url"}) {
                    if (j.has(k) && j.get(k).isJsonPrimitive()) return j.get(k).getAsString();
                }
            }
        } catch (RuntimeException ignored) {
        }
        return raw;
    }

    // ---------------------------------------------------------------- helpers

    private static boolean has(String s, String kw) {
        return s != null && !kw.isEmpty() && s.toLowerCase().contains(kw.toLowerCase());
    }

    /** s with its first match of kw marked for highlighting. */
    private static String mark(String s, String kw) {
        int i = s == null || kw.isEmpty() ? -1 : s.toLowerCase().indexOf(kw.toLowerCase());
        return i < 0 ? s : s.substring(0, i) + "<|eshigh|>" + s.substring(i, i + kw.length()) + "</|eshigh|>" + s.substring(i + kw.length());
    }

    private static Map<String, Object> hits(List<Object> list) {
        return m("total", list.size(), "result_list", list);
    }

    private static List<Object> page(List<Object> all, Req r) {
        int begin = Integer.parseInt(r.param("begin", "0"));
        return new ArrayList<>(all.subList(Math.min(begin * PAGE, all.size()), Math.min((begin + 1) * PAGE, all.size())));
    }

    /** 1 when the page asked for is the last one. */
    private static int last(List<Object> all, Req r) {
        return (Integer.parseInt(r.param("begin", "0")) + 1) * PAGE >= all.size() ? 1 : 0;
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
