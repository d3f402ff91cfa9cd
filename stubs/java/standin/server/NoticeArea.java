/*
 * REST stand-in, notice area (also the main screen's header bell): the notification service
 * that NoticeCenterRequestHelper calls. Its answers use the notification envelope
 * {code:200,message,data}; its calls carry the service's own token (Message-Token, also sent as the
 * bearer), which /token hands out for an organization token. A notice goes to one user, either as a
 * user notice (appId 0) or under an application; send() is how the server side (and tests) posts one.
 * New, read and deleted notices are pushed to the user's chat clients (message.new / .application.read / .delete).
 */
package standin.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;

import standin.chat.ChatServer;
import standin.server.StandInServer.Req;

import static standin.server.StandInServer.json;
import static standin.server.StandInServer.route;

public final class NoticeArea {
    private static final String HOST = "api.workspace.example/notification/v1";

    public static final class Notice {
        public int id, appId;
        public String userId, appName, appIcon, title, summary, content, action, senderName, created;
        public boolean read, important;
    }

    /** notice id -> notice */
    public static final Map<Integer, Notice> notices = new LinkedHashMap<>();
    /** notification token -> the organization token it was issued for */
    public static final Map<String, Store.Token> tokens = new LinkedHashMap<>();
    private static int nextId;

    private NoticeArea() {
    }

    /** Posts a notice to a user: appId 0 is a user notice, otherwise it belongs to application appId. */
    public static synchronized Notice send(String userId, int appId, String appName, String title, String content, String action) {
        Notice n = new Notice();
        n.id = ++nextId;
        n.userId = userId;
        n.appId = appId;
        n.appName = appName;
        n.title = title;
        n.summary = title;
        n.content = content;
        n.action = action;
        n.senderName = appName;
        n.created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + n.id));
        notices.put(n.id, n);
        push(userId, "message.new", List.of(n));
        return n;
    }

    public static void install() {
        Store.resets.add(() -> {
            notices.clear();
            tokens.clear();
            nextId = 0;
        });
        route("GET", HOST + "/token", r -> {
            Store.Token t = Store.token(r.bearer);
            if (t == null || t.orgId == null) return json(401, Map.of("errmsg", "invalid_token"));
            String token = "notify-" + Store.newId();
            tokens.put(token, t);
            return Map.of("accessToken", token, "expireTime", Store.tokenLifetime);
        });
        route("GET", HOST + "/user/notices/count", r -> answer(r, user -> {
            int total = 0, unread = 0;
            for (Notice n : mine(user, 0)) {
                total++;
                if (!n.read) unread++;
            }
            return Map.of("item", Map.of("totalCount", total, "unreadCount", unread));
        }));
        route("GET", HOST + "/applications", r -> answer(r, NoticeArea::applications));
        route("GET", HOST + "/user/notices", r -> answer(r, user -> page(r, mine(user, 0))));
        route("GET", HOST + "/applications/{appId}/notices", r -> answer(r, user -> page(r, mine(user, Integer.parseInt(r.param("appId"))))));
        route("DELETE", HOST + "/user/notices", r -> answer(r, user -> delete(r, user)));
        route("DELETE", HOST + "/applications/{appId}/notices", r -> answer(r, user -> delete(r, user)));
        route("PUT", HOST + "/user/notices/read", r -> answer(r, user -> {
            List<Integer> ids = ids(r);
            List<Notice> read = new ArrayList<>();
            for (Notice n : mine(user, 0)) if (!n.read && (ids.contains(0) || ids.contains(n.id))) read.add(n);
            return markRead(user, read);
        }));
        route("PUT", HOST + "/applications/read", r -> answer(r, user -> {
            List<Integer> ids = ids(r);
            List<Notice> read = new ArrayList<>();
            for (Notice n : mine(user, -1)) if (!n.read && n.appId != 0 && (ids.contains(0) || ids.contains(n.appId))) read.add(n);
            return markRead(user, read);
        }));
        route("DELETE", HOST + "/applications", r -> answer(r, user -> {
            List<Integer> ids = ids(r);
            for (Notice n : mine(user, -1)) if (n.appId != 0 && ids.contains(n.appId)) notices.remove(n.id);
            return null;
        }));
    }

    private interface Body {
        Object of(String userId);
    }

    /** Runs body for the user the notification token stands for, in the notification envelope. */
    private static Object answer(Req r, Body body) {
        Store.Token t = tokens.get(r.bearer);
        if (t == null) return json(401, Map.of("code", 401, "message", "invalid_token"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("message", "");
        m.put("data", body.of(t.userId));
        return json(200, m);
    }

    /** The user's notices of one application (0 = user notices, -1 = all), newest first. */
    private static List<Notice> mine(String userId, int appId) {
        List<Notice> l = new ArrayList<>();
        for (Notice n : notices.values()) if (n.userId.equals(userId) && (appId < 0 || n.appId == appId)) l.add(0, n);
        return l;
    }

    private static Object applications(String userId) {
        Map<Integer, Map<String, Object>> apps = new LinkedHashMap<>();
        for (Notice n : mine(userId, -1)) {
            if (n.appId == 0) continue;
            Map<String, Object> a = apps.computeIfAbsent(n.appId, k -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", n.appId);
                m.put("applicationId", n.appId);
                m.put("applicationName", n.appName);
                m.put("applicationIcon", n.appIcon);
                m.put("summary", n.summary);
                m.put("lastCreatedDate", n.created);
                m.put("updatedDate", n.created);
                for (String key : new String[]{"totalCount", "unreadCount", "importantTotalCount", "importantUnreadCount"}) m.put(key, 0);
                return m;
            });
            a.merge("totalCount", 1, (x, y) -> (int) x + (int) y);
            if (!n.read) a.merge("unreadCount", 1, (x, y) -> (int) x + (int) y);
            if (n.important) a.merge("importantTotalCount", 1, (x, y) -> (int) x + (int) y);
            if (n.important && !n.read) a.merge("importantUnreadCount", 1, (x, y) -> (int) x + (int) y);
        }
        return Map.of("itemList", new ArrayList<>(apps.values()), "totalCount", apps.size());
    }

    /** One page (pageIndex from 1, newest first), or only notice lastId when it is set. */
    private static Object page(Req r, List<Notice> all) {
        int index = Integer.parseInt(r.param("pageIndex", "1")), size = Integer.parseInt(r.param("pageSize", "20"));
        int lastId = Integer.parseInt(r.param("lastId", "0"));
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            Notice n = all.get(i);
            if (lastId != 0 ? n.id == lastId : i >= (index - 1) * size && i < index * size) items.add(bean(n));
        }
        return Map.of("itemList", items, "totalCount", all.size());
    }

    private static Map<String, Object> bean(Notice n) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.id);
        m.put("title", n.title);
        m.put("summary", n.summary);
        m.put("content", n.content);
        m.put("action", n.action);
        m.put("senderName", n.senderName);
        m.put("senderIcon", n.appIcon);
        m.put("createdDate", n.created);
        m.put("updatedDate", n.created);
        return m;
    }

    private static Object delete(Req r, String userId) {
        List<Notice> gone = new ArrayList<>();
        for (int id : ids(r)) {
            Notice n = notices.get(id);
            if (n != null && n.userId.equals(userId)) gone.add(notices.remove(id));
        }
        push(userId, "message.delete", gone);
        return null;
    }

    private static Object markRead(String userId, List<Notice> l) {
        for (Notice n : l) n.read = true;
        push(userId, "message.application.read", l);
        return null;
    }

    /** Tells the user's clients about the notices (NotificationNoticeBean: their applications and ids). */
    private static void push(String userId, String type, List<Notice> l) {
        if (l.isEmpty()) return;
        Set<Integer> apps = new LinkedHashSet<>();
        List<Integer> ids = new ArrayList<>();
        for (Notice n : l) {
            apps.add(n.appId);
            ids.add(n.id);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", userId);
        m.put("applicationIds", new ArrayList<>(apps));
        m.put("notifyId", ids.get(0));
        m.put("notifyIds", ids);
        ChatServer.get().notifyUsers(null, List.of(userId), type, m);
    }

    private static List<Integer> ids(Req r) {
        List<Integer> ids = new ArrayList<>();
        if (r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().has("ids")) {
            for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("ids")) ids.add(e.getAsInt());
        }
        return ids;
    }
}
