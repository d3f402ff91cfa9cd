/*
 * REST stand-in, topics area: a team's topics (TopicRequestHelper), comments,
 * replies, likes and reads (CommentRequestHelper, also for files and photos), subscribers
 * (SubscriberRequestHelper), tags (TagRequestHelper) and the discussion calls of helper/team/ChatRequestHelper,
 * whose discussions are channel chats of the chat stand-in (app ChatServer.DISCUSSION, ref_id = team id).
 * Also the operation history (channel/api/logs). Times are in seconds. Team and file details come through the
 * teamInfo / fileInfo hooks (set by TeamArea and FileArea). Changes are pushed to the chat clients as the app's notices:
 * topics (channel.topic*) and new or topped comments to the team's members, subscriptions (channel.follow) likewise,
 * a like or delete (comment.like*, comment.remove) to the operator's own clients.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.LongFunction;

import standin.chat.ChatServer;
import standin.server.StandInServer.Req;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.route;

public final class TopicArea {
    private static final String TOPIC = "channel.service.example/channel/api/", WS = "api.workspace.example/channel/api/",
            CH = "channel.workhub.example/channel/api/";

    public static final class Topic {
        public long id, channelId, created, updated, achieved, refTypeId;
        public String eid, oid, title, content = "", refId;
        public int status, refType;
        public boolean top, deleted;
        public final List<Long> files = new ArrayList<>();
    }

    public static final class Comment {
        public long id, ownerId, channelId, fileId, replyId, created, deleteTime;
        public String ownerType, eid, oid, type, msg, atId, refId, deleteEid;
        public boolean deleted, top;
        /** eid -> [liked (1/0), like time, read time] */
        public final Map<String, long[]> marks = new LinkedHashMap<>();
    }

    public static final class Tag {
        public long id, ownerId;
        public int color;
        public String name, ownerType, type, orgId;
    }

    /** Who follows what: "ownerType:ownerId" -> eid -> {oid, eid, create_time}. */
    public static final Map<String, Map<String, Map<String, Object>>> follows = new LinkedHashMap<>();
    public static final Map<Long, Topic> topics = new LinkedHashMap<>();
    public static final Map<Long, Comment> comments = new LinkedHashMap<>();
    public static final Map<Long, Tag> tags = new LinkedHashMap<>();
    /** object id (topic, file) -> its tag ids */
    public static final Map<Long, Set<Long>> objectTags = new LinkedHashMap<>();
    /** Operation logs, each an OperateHistoryBean map (owner_type 1 = topic). */
    public static final List<Map<String, Object>> logs = new ArrayList<>();
    /** Team id -> channel_title, channel_icon_url, channel_status, member_count (null when unknown). */
    public static LongFunction<Map<String, Object>> teamInfo = id -> null;
    /** File id -> name, size, type, url of a team file (null when unknown). */
    public static LongFunction<Map<String, Object>> fileInfo = id -> null;

    private TopicArea() {
    }

    public static void install() {
        Store.resets.add(() -> {
            follows.clear();
            topics.clear();
            comments.clear();
            tags.clear();
            objectTags.clear();
            logs.clear();
        });
        route("POST", TOPIC + "topic", TopicArea::createTopic);
        route("PUT", TOPIC + "topic", r -> editTopic(r, false));
        route("PUT", TOPIC + "topic/files", r -> editTopic(r, true));
        route("GET", TOPIC + "topic", r -> {
            Store.Token t = Store.token(r.bearer);
            Topic x = topics.get(num(r.param("topic_id")));
            if (t == null) return fail(401, "未登录");
            return x == null || x.deleted ? fail(101, "主题不存在或已删除") : map("topic", topic(x, t.empId));
        });
        route("POST", TOPIC + "topics", TopicArea::listTopics);
        route("GET", TOPIC + "topic/count", r -> {
            Store.Token t = Store.token(r.bearer);
            long team = num(r.param("channel_id"));
            int created = 0, followed = 0;
            for (Topic x : topics.values()) {
                if (x.channelId != team || x.deleted || t == null) continue;
                if (x.eid.equals(t.empId)) created++;
                if (followed(1, x.id, t.empId)) followed++;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("create_count", created);
            m.put("follow_count", followed);
            return map("topic", m);
        });
        route("POST", TOPIC + "set/topic", TopicArea::operate);
        route("POST", TOPIC + "topic/quote/info", TopicArea::quote);

        route("POST", WS + "send_comment", TopicArea::sendComment);
        route("POST", WS + "comments", r -> commentPage(r, "owner_type", -1));
        route("GET", WS + "comments", r -> {
            Comment c = comments.get(num(r.param("comment_id")));
            return c == null ? fail(101, "评论不存在") : page(Collections.singletonList(c), 1, Store.token(r.bearer));
        });
        route("POST", WS + "comments_last", r -> commentPage(r, "owner_type", 0));
        route("POST", WS + "comments_prev", r -> commentPage(r, "owner_type", 1));
        route("POST", WS + "comments_next", r -> commentPage(r, "owner_type", 2));
        route("POST", WS + "comment_replies", r -> {
            Store.Token t = Store.token(r.bearer);
            List<Object> l = new ArrayList<>();
            for (Comment c : comments.values()) {
                if (c.replyId == num(r.param("id")) && c.replyId != 0) l.add(comment(c, t == null ? "" : t.empId, false));
            }
            return l;
        });
        route("POST", WS + "set/comment", TopicArea::setComment);
        route("POST", WS + "likes", r -> {
            Comment c = comments.get(num(r.param("comment_id")));
            List<Object> l = new ArrayList<>();
            if (c != null) {
                c.marks.forEach((eid, m) -> l.add(map("like", m[0] == 1, "eid", eid, "oid", c.oid, "comment_id", c.id,
                        "create_time", m[1], "like_time", m[1], "is_read", m[2] > 0, "read_time", m[2])));
            }
            return map("likes", l);
        });

        route("POST", CH + "follows", r -> {
            String key = followKey(r.param("owner_type"), r.param("owner_id"));
            List<Object> all = new ArrayList<>(follows.getOrDefault(key, Collections.emptyMap()).values());
            int begin = (int) Math.max(1, num(r.param("begin"))), limit = (int) Math.max(1, num(r.param("limit")));
            List<Object> l = all.subList(Math.min(all.size(), (begin - 1) * limit), Math.min(all.size(), begin * limit));
            return map("totalCount", all.size(), "itemList", new ArrayList<>(l));
        });
        route("POST", CH + "follow", TopicArea::follow);

        route("POST", CH + "tags", r -> {
            List<Object> l = new ArrayList<>();
            for (Tag g : tags.values()) {
                if (g.ownerId == num(r.param("owner_id")) && g.type.equals(r.param("type", ""))) l.add(tag(g));
            }
            return l;
        });
        route("POST", CH + "add_tags", TopicArea::addTag);
        route("PUT", CH + "tags", r -> {
            Tag g = tags.get(num(r.param("id")));
            if (g == null) return fail(101, "标签不存在");
            String name = r.param("name", "").trim();
            if (name.isEmpty()) return fail(400, "请输入标签名称");
            for (Tag o : tags.values()) {
                if (o != g && o.ownerId == g.ownerId && o.type.equals(g.type) && o.name.equals(name)) return fail(400, "标签名称已存在");
            }
            g.name = name;
            g.color = (int) num(r.param("color"));
            return null;
        });
        route("DELETE", CH + "tags", r -> {
            long id = num(r.param("id"));
            if (tags.remove(id) == null) return fail(101, "标签不存在");
            for (Set<Long> s : objectTags.values()) s.remove(id);
            return null;
        });
        route("POST", CH + "set_tag", r -> {
            objectTags.computeIfAbsent(num(r.param("object_id")), k -> new LinkedHashSet<>()).addAll(known(ids(r, "tag_id")));
            return null;
        });
        route("POST", CH + "remove_tag", r -> {
            objectTags.getOrDefault(num(r.param("object_id")), new LinkedHashSet<>()).removeAll(ids(r, "tag_id"));
            return null;
        });
        route("POST", CH + "logs", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> m : logs) {
                if (String.valueOf(m.get("owner_type")).equals(String.valueOf(num(r.param("owner_type"))))
                        && String.valueOf(m.get("owner_id")).equals(String.valueOf(num(r.param("owner_id"))))) l.add(0, m);
            }
            return l;
        });

        route("POST", WS + "new_chat", r -> {
            Store.Token t = Store.token(r.bearer);
            String title = r.param("title", "").trim();
            if (t == null || t.empId == null) return fail(401, "未登录");
            if (title.isEmpty()) return fail(400, "请输入讨论主题");
            if (TeamArea.role(num(r.param("channel_id")), t.empId) == null) return fail(403, "暂无权限创建讨论");
            return ChatServer.get().createChat("channel", (int) num(r.param("channel_id")), ChatServer.DISCUSSION, title,
                    t.orgId, t.empId, Collections.emptyList());
        });
        route("POST", WS + "close_chat/{chat_id}", r -> hostOnly(r, c -> ChatServer.get().setChatState(c, true, false)));
        route("POST", WS + "open_chat/{chat_id}", r -> hostOnly(r, c -> ChatServer.get().setChatState(c, false, false)));
        route("POST", WS + "delete_chat/{chat_id}", r -> hostOnly(r, c -> ChatServer.get().setChatState(c, true, true)));
        route("POST", WS + "chat_set_top/{chat_id}", r -> pin(r, true));
        route("POST", WS + "chat_unset_top/{chat_id}", r -> pin(r, false));
        route("POST", WS + "transfer_host_man", r -> hostOnly(r, c -> ChatServer.get().setMemberType(c, r.param("eid"), ChatServer.OWNER)));
    }

    // ---------------------------------------------------------------- topics

    private static Object createTopic(Req r) {
        Store.Token t = Store.token(r.bearer);
        if (t == null || t.empId == null) return fail(401, "未登录");
        String title = r.param("title", "").trim();
        if (title.isEmpty()) return fail(400, "请输入标题");
        Topic x = new Topic();
        x.id = Long.parseLong(Store.newId());
        x.channelId = num(r.param("owner_id"));
        x.eid = t.empId;
        x.oid = t.orgId;
        x.title = title;
        x.content = r.param("content", "");
        x.created = x.updated = now();
        x.refType = (int) num(r.param("ref_type"));
        x.refId = r.param("ref_id");
        x.refTypeId = num(r.param("ref_type_id"));
        for (JsonElement f : array(r, "files")) x.files.add(f.getAsJsonObject().get("file_id").getAsLong());
        topics.put(x.id, x);
        if (!ids(r, "tags").isEmpty()) objectTags.put(x.id, new LinkedHashSet<>(known(ids(r, "tags"))));
        follow(1, x.id, t.orgId, t.empId);
        for (JsonElement f : array(r, "follows")) {
            JsonObject o = f.getAsJsonObject();
            follow(1, x.id, str(o, "oid"), str(o, "eid"));
        }
        log(x, t.empId, "${operator_id}创建了主题");
        teamPush(x, "channel.topic");
        return topic(x, t.empId);
    }

    /** PUT topic (title, content, tags; the creator or a team manager) or PUT topic/files (type 1 adds, 2 removes). */
    private static Object editTopic(Req r, boolean files) {
        Store.Token t = Store.token(r.bearer);
        Topic x = topics.get(num(r.param("id")));
        if (t == null) return fail(401, "未登录");
        if (x == null || x.deleted) return fail(101, "主题不存在或已删除");
        if (x.status == 1) return fail(400, "主题已关闭，无法修改");
        if (!x.eid.equals(t.empId) && !manager(x.channelId, t)) return fail(403, "无权限操作");
        List<Long> fileIds = new ArrayList<>();
        for (JsonElement f : array(r, "files")) fileIds.add(f.getAsJsonObject().get("file_id").getAsLong());
        if (files) {
            int type = (int) num(r.param("type"));
            if (type == 1) {
                for (Long f : fileIds) if (!x.files.contains(f)) x.files.add(f);
            } else if (type == 2) {
                x.files.removeAll(fileIds);
            } else {
                return fail(400, "文件操作类型错误");
            }
            log(x, t.empId, type == 1 ? "${operator_id}添加了附件" : "${operator_id}删除了附件");
        } else {
            if (r.param("title") != null) x.title = r.param("title").trim();
            if (r.param("content") != null) x.content = r.param("content");
            if (r.json != null && r.json.getAsJsonObject().has("files")) {
                x.files.clear();
                x.files.addAll(fileIds);
            }
            if (r.json != null && r.json.getAsJsonObject().has("tags")) {
                objectTags.put(x.id, new LinkedHashSet<>(known(ids(r, "tags"))));
            }
            log(x, t.empId, "${operator_id}编辑了主题");
        }
        x.updated = now();
        teamPush(x, "channel.topic");
        return null;
    }

    private static Object listTopics(Req r) {
        Store.Token t = Store.token(r.bearer);
        if (t == null) return fail(401, "未登录");
        long team = num(r.param("owner_id"));
        int status = r.param("status") == null ? -1 : (int) num(r.param("status"));
        String memberType = r.param("member_type");
        Set<Long> tagFilter = new LinkedHashSet<>();
        for (String s : r.param("tags", "").split(",")) if (!s.trim().isEmpty()) tagFilter.add(Long.parseLong(s.trim()));
        List<Topic> l = new ArrayList<>();
        for (Topic x : topics.values()) {
            if (x.channelId != team || x.deleted || status != -1 && x.status != status) continue;
            if ("1".equals(memberType) && !followed(1, x.id, t.empId) || "2".equals(memberType) && !x.eid.equals(t.empId)) continue;
            if (!tagFilter.isEmpty() && Collections.disjoint(tagFilter, objectTags.getOrDefault(x.id, Collections.emptySet()))) continue;
            l.add(x);
        }
        Comparator<Topic> order = "2".equals(r.param("create_order")) ? Comparator.comparingLong((Topic x) -> x.created)
                : Comparator.comparingLong((Topic x) -> x.updated);
        l.sort(Comparator.comparing((Topic x) -> !x.top).thenComparing(order.thenComparingLong(x -> x.id).reversed()));
        int begin = (int) Math.max(1, num(r.param("begin"))), limit = (int) Math.max(1, num(r.param("limit")));
        List<Object> items = new ArrayList<>();
        for (Topic x : l.subList(Math.min(l.size(), (begin - 1) * limit), Math.min(l.size(), begin * limit))) items.add(topic(x, t.empId));
        return map("totalCount", l.size(), "itemList", items);
    }

    /** operation 1 close (resolve), 2 reopen, 3 delete, 4 pin, 5 unpin; pins are for team managers. */
    private static Object operate(Req r) {
        Store.Token t = Store.token(r.bearer);
        if (t == null) return fail(401, "未登录");
        int op = (int) num(r.param("operation"));
        List<Topic> l = new ArrayList<>();
        for (Long id : ids(r, "topic_ids")) {
            Topic x = topics.get(id);
            if (x == null || x.deleted) return fail(101, "主题不存在或已删除");
            l.add(x);
        }
        if (op < 1 || op > 5) return fail(400, "非法操作");
        for (Topic x : l) {
            if (op >= 4 ? !manager(x.channelId, t) : !x.eid.equals(t.empId) && !manager(x.channelId, t)) return fail(403, "无权限操作");
        }
        for (Topic x : l) {
            x.status = op == 1 ? 1 : op == 2 ? 0 : x.status;
            x.achieved = op == 1 ? now() : x.achieved;
            x.deleted |= op == 3;
            x.top = op == 4 || op != 5 && x.top;
            x.updated = now();
            log(x, t.empId, new String[]{"${operator_id}关闭了主题", "${operator_id}重新打开了主题", "${operator_id}删除了主题",
                    "${operator_id}置顶了主题", "${operator_id}取消置顶了主题"}[op - 1]);
        }
        Set<Long> done = new LinkedHashSet<>();
        for (Topic x : l) if (done.add(x.channelId)) teamPush(x, op == 3 ? "channel.topic.delete" : op >= 4 ? "channel.topic.top" : "channel.topic");
        return null;
    }

    private static Map<String, Object> topic(Topic x, String viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", x.id);
        m.put("topic_id", x.id);
        m.put("channel_id", x.channelId);
        m.put("eid", x.eid);
        m.put("u_eid", x.eid);
        m.put("title", x.title);
        m.put("content", x.content);
        m.put("status", x.status);
        m.put("is_top", x.top);
        m.put("create_time", x.created);
        m.put("update_time", x.updated);
        m.put("achieve_time", x.achieved);
        m.put("ref_type", x.refType);
        m.put("ref_id", x.refId);
        m.put("ref_type_id", x.refTypeId);
        Set<Long> tagIds = objectTags.getOrDefault(x.id, Collections.emptySet());
        List<String> names = new ArrayList<>();
        for (Long id : tagIds) names.add(tags.get(id).name);
        m.put("tag_ids", tagIds(x.id));
        m.put("tags", String.join(",", names));
        List<Object> files = new ArrayList<>();
        for (Long f : x.files) {
            Map<String, Object> info = fileInfo.apply(f);
            Map<String, Object> fm = map("file_id", f, "deleted", info == null);
            if (info != null) for (String k : Arrays.asList("name", "size", "type", "url")) fm.put(k, info.get(k));
            files.add(fm);
        }
        m.put("topic_files", files);
        m.put("topicattach_count", files.size());
        LinkedHashSet<String> participants = new LinkedHashSet<>(Collections.singleton(x.eid));
        int count = 0, unread = 0;
        for (Comment c : comments.values()) {
            if (c.ownerId != x.id || !"COMMENT_TYPE_TOPIC".equals(c.ownerType) || c.deleted) continue;
            participants.add(c.eid);
            count++;
            long[] mark = c.marks.get(viewer);
            if (!c.eid.equals(viewer) && (mark == null || mark[2] == 0)) unread++;
        }
        m.put("comment_count", count);
        m.put("umcomment_count", unread);
        m.put("participants", String.join(",", participants));
        m.put("participants_count", participants.size());
        Map<String, Object> f = follows.getOrDefault("1:" + x.id, Collections.emptyMap()).get(viewer);
        m.put("follow_id", f == null ? 0 : f.get("id"));
        Map<String, Object> last = null;
        for (Map<String, Object> l : logs) if (l.get("owner_id").equals(x.id) && "1".equals(String.valueOf(l.get("owner_type")))) last = l;
        m.put("topic_log", last == null ? null : last.get("content"));
        Map<String, Object> team = teamInfo.apply(x.channelId);
        if (team != null) m.putAll(team);
        return m;
    }

    /** What a topic cites: chat messages (ref_type 1-3, ref_type_id = chat id) or topic comments (5), by the ids in ref_id. */
    @SuppressWarnings("unchecked")
    private static Object quote(Req r) {
        Store.Token t = Store.token(r.bearer);
        if (t == null) return fail(401, "未登录");
        int type = (int) num(r.param("ref_type"));
        long owner = num(r.param("ref_type_id"));
        List<String> ids = Arrays.asList(r.param("ref_id", "").split(","));
        List<Object> items = new ArrayList<>();
        if (type >= 1 && type <= 3) {
            Object title = ((Map<String, Object>) ChatServer.get().chatInfo((int) owner).get("chat")).get("title");
            for (Object o : ChatServer.get().messages((int) owner, t.empId)) {
                Map<String, Object> x = (Map<String, Object>) o;
                if (!ids.contains(String.valueOf(x.get("id")))) continue;
                items.add(map("title", title, "chat_id", owner, "msg_id", x.get("id"), "eid", x.get("eid"), "oid", x.get("oid"),
                        "type", x.get("type"), "msg", x.get("msg"), "ts", x.get("ts")));
            }
        } else if (type == 5 && topics.containsKey(owner)) {
            Topic x = topics.get(owner);
            for (Comment c : comments.values()) {
                if (!ids.contains(String.valueOf(c.id))) continue;
                items.add(map("title", x.title, "owner_id", x.id, "owner_eid", x.eid, "comment_id", c.id, "eid", c.eid, "oid", c.oid,
                        "type", c.type, "msg", c.msg, "ts", c.created));
            }
        }
        return map("item", items);
    }

    /** The tag ids of a topic or file, comma separated ("" for none). */
    public static String tagIds(long objectId) {
        List<String> l = new ArrayList<>();
        for (Long id : objectTags.getOrDefault(objectId, Collections.emptySet())) l.add(String.valueOf(id));
        return String.join(",", l);
    }

    /** Records an operation on a topic for its history (and the topic list's last-operation line). */
    public static void log(Topic x, String operatorEid, String text) {
        String content = StandInServer.GSON.toJson(map("default_text", text, "operator_id", operatorEid, "receiver_ids", new ArrayList<>(),
                "ref_id", String.valueOf(x.id), "ref_type", 1, "ref_type_id", x.id));
        logs.add(map("id", logs.size() + 1, "oid", x.oid, "eid", operatorEid, "operator_id", operatorEid, "channel_id", x.channelId,
                "owner_type", 1, "owner_id", x.id, "content", content, "default_text", text, "create_time", now()));
    }

    // ---------------------------------------------------------------- comments

    private static Object sendComment(Req r) {
        Store.Token t = Store.token(r.bearer);
        if (t == null || t.empId == null) return fail(401, "未登录");
        String ownerType = r.param("owner_type");
        long ownerId = num(r.param("owner_id"));
        if (ownerType == null) return fail(400, "评论类型错误");
        if (r.param("msg", "").trim().isEmpty()) return fail(400, "请输入评论内容");
        Topic x = "COMMENT_TYPE_TOPIC".equals(ownerType) ? topics.get(ownerId) : null;
        if (x != null && (x.deleted || x.status == 1)) return fail(400, x.deleted ? "主题不存在或已删除" : "主题已关闭，无法评论");
        Comment c = new Comment();
        c.id = Long.parseLong(Store.newId());
        c.ownerType = ownerType;
        c.ownerId = ownerId;
        c.channelId = num(r.param("channel_id"));
        c.eid = t.empId;
        c.oid = t.orgId;
        c.type = r.param("type", "text");
        c.msg = r.param("msg");
        c.atId = r.param("at_id");
        c.refId = r.param("ref_id");
        c.fileId = num(r.param("file_id"));
        c.replyId = num(r.param("reply_id"));
        if (c.replyId != 0 && !comments.containsKey(c.replyId)) return fail(101, "评论不存在");
        c.created = now();
        c.marks.put(t.empId, new long[]{0, 0, c.created});
        comments.put(c.id, c);
        if (x != null) x.updated = c.created;
        push(c, "xchat.comment", c.replyId != 0 ? c.replyId : c.id, null);
        return map("id", c.id);
    }

    /** mode -1: lid/rid window; 0: last page; 1: newer than id; 2: older than id. Top-level comments, newest first. */
    private static Object commentPage(Req r, String typeKey, int mode) {
        Store.Token t = Store.token(r.bearer);
        if (t == null) return fail(401, "未登录");
        long id = num(r.param("id")), lid = num(r.param("lid")), rid = r.param("rid") == null ? -1 : num(r.param("rid"));
        int limit = (int) Math.max(1, num(r.param("limit", "10")));
        List<Comment> all = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.ownerId == num(r.param("owner_id")) && c.ownerType.equals(r.param(typeKey)) && c.replyId == 0) all.add(c);
        }
        List<Comment> l = new ArrayList<>();
        for (Comment c : all) {
            boolean in = mode == 0 || mode == 1 && c.id > id || mode == 2 && c.id < id
                    || mode == -1 && c.id > lid && (rid == -1 || c.id < rid);
            if (in) l.add(c);
        }
        l.sort(Comparator.comparingLong((Comment c) -> c.id).reversed());
        if (mode == 1 && l.size() > limit) l = l.subList(l.size() - limit, l.size());
        return page(l.subList(0, Math.min(limit, l.size())), all.size(), t);
    }

    private static Map<String, Object> page(List<Comment> l, int total, Store.Token t) {
        List<Object> items = new ArrayList<>();
        for (Comment c : l) items.add(comment(c, t == null ? "" : t.empId, true));
        return map("totalCount", total, "itemList", items);
    }

    private static Map<String, Object> comment(Comment c, String viewer, boolean withReplies) {
        List<String> likes = new ArrayList<>();
        int reads = 0;
        for (Map.Entry<String, long[]> e : c.marks.entrySet()) {
            if (e.getValue()[0] == 1) likes.add(e.getKey());
            if (e.getValue()[2] > 0) reads++;
        }
        Map<String, Object> m = map("id", c.id, "type", c.type, "owner_id", c.ownerId, "eid", c.eid, "oid", c.oid, "org_id", c.oid,
                "ref_id", c.refId, "deleted", c.deleted, "delete_eid", c.deleteEid, "delete_time", c.deleteTime,
                "like_eids", String.join(",", likes), "like_count", likes.size(), "isLiked", likes.contains(viewer),
                "create_time", c.created, "update_time", c.created, "file_id", c.fileId, "msg", c.msg, "read_count", reads,
                "total_read_count", reads, "is_read", c.marks.containsKey(viewer) && c.marks.get(viewer)[2] > 0, "is_top", c.top);
        if (withReplies) {
            List<Object> replies = new ArrayList<>();
            for (Comment o : comments.values()) if (o.replyId == c.id) replies.add(comment(o, viewer, false));
            m.put("replies", replies);
            m.put("size", replies.size());
        }
        return m;
    }

    /** key like_count / deleted / read_count / is_top with value true or false, for the listed comments. */
    private static Object setComment(Req r) {
        Store.Token t = Store.token(r.bearer);
        if (t == null || t.empId == null) return fail(401, "未登录");
        String key = r.param("key");
        boolean value = Boolean.parseBoolean(r.param("value"));
        List<Comment> l = new ArrayList<>();
        for (Long id : ids(r, "comment_id")) {
            Comment c = comments.get(id);
            if (c == null) return fail(101, "评论不存在");
            if ("deleted".equals(key) && !c.eid.equals(t.empId) && !manager(c.channelId, t)) return fail(403, "无权限删除该评论");
            l.add(c);
        }
        for (Comment c : l) {
            long[] mark = c.marks.computeIfAbsent(t.empId, k -> new long[3]);
            if ("like_count".equals(key)) {
                mark[0] = value ? 1 : 0;
                mark[1] = value ? now() : 0;
            } else if ("read_count".equals(key)) {
                mark[2] = value ? now() : 0;
            } else if ("deleted".equals(key)) {
                c.deleted = value;
                c.deleteEid = value ? t.empId : null;
                c.deleteTime = value ? now() : 0;
            } else if ("is_top".equals(key)) {
                c.top = value;
            } else {
                return fail(400, "非法操作");
            }
        }
        String type = "like_count".equals(key) ? (value ? "comment.like" : "comment.like.cancle")
                : "deleted".equals(key) ? "comment.remove" : "is_top".equals(key) ? (value ? "comment.top" : "comment.top.cancle") : null;
        for (Comment c : l) if (type != null) push(c, type, c.id, "is_top".equals(key) ? null : t.empId);
        return null;
    }

    /** A comment notice (CommentNoticeBean) to the operator's clients, or (no operator) to the team's or else the organization's members. */
    private static void push(Comment c, String type, long commitId, String operatorEid) {
        TeamArea.Team team = TeamArea.teams.get(c.channelId);
        Store.Org o = Store.orgs.get(c.oid);
        Collection<String> to = operatorEid != null ? List.of(operatorEid) : team != null ? team.members.keySet()
                : o != null ? o.members.keySet() : List.of(c.eid);
        ChatServer.get().notifyUsers(c.oid, to, type, map("owner_type", c.ownerType, "owner_id", c.ownerId,
                "channel_id", c.channelId, "commit_id", List.of(commitId), "msg", c.msg));
    }

    /** A team notice (TeamComponentNoticeBean) about the topic's team to its members. */
    private static void teamPush(Topic x, String type) {
        TeamArea.Team team = TeamArea.teams.get(x.channelId);
        if (team != null) ChatServer.get().notifyUsers(x.oid, team.members.keySet(), type, map("org_id", x.oid, "channel_id", x.channelId));
    }

    /** A team manager (as the teams area tells through teamInfo's "managers"). */
    private static boolean manager(long teamId, Store.Token t) {
        Map<String, Object> team = teamInfo.apply(teamId);
        Object managers = team == null ? null : team.get("managers");
        return managers instanceof java.util.Collection && ((java.util.Collection<?>) managers).contains(t.empId);
    }

    // ---------------------------------------------------------------- follows and tags

    private static String followKey(String ownerType, String ownerId) {
        String type = String.valueOf(ownerType);
        return (type.endsWith("FILE") ? 2 : type.endsWith("CHAT") ? 3 : 1) + ":" + num(ownerId);
    }

    private static boolean followed(int ownerType, long ownerId, String eid) {
        return follows.getOrDefault(ownerType + ":" + ownerId, Collections.emptyMap()).containsKey(eid);
    }

    private static void follow(int ownerType, long ownerId, String oid, String eid) {
        follows.computeIfAbsent(ownerType + ":" + ownerId, k -> new LinkedHashMap<>())
                .computeIfAbsent(eid, k -> map("id", Long.parseLong(Store.newId()), "org_id", oid, "oid", oid, "eid", eid, "create_time", now()));
    }

    /** type 1 adds, 2 cancels; with no follows listed the caller subscribes or unsubscribes. */
    private static Object follow(Req r) {
        Store.Token t = Store.token(r.bearer);
        if (t == null || t.empId == null) return fail(401, "未登录");
        String key = followKey(r.param("owner_type"), r.param("owner_id"));
        int type = (int) num(r.param("type"));
        if (type != 1 && type != 2) return fail(400, "操作类型错误");
        Topic x = key.startsWith("1:") ? topics.get(num(r.param("owner_id"))) : null;
        if (key.startsWith("1:") && (x == null || x.deleted)) return fail(101, "主题不存在或已删除");
        List<String[]> who = new ArrayList<>();
        for (JsonElement f : array(r, "follows")) who.add(new String[]{str(f.getAsJsonObject(), "oid"), str(f.getAsJsonObject(), "eid")});
        if (who.isEmpty()) who.add(new String[]{t.orgId, t.empId});
        for (String[] w : who) {
            if (type == 1) follow(Integer.parseInt(key.substring(0, 1)), num(r.param("owner_id")), w[0] == null ? t.orgId : w[0], w[1]);
            else follows.getOrDefault(key, new LinkedHashMap<>()).remove(w[1]);
        }
        if (x != null) teamPush(x, "channel.follow");
        return null;
    }

    private static Object addTag(Req r) {
        Store.Token t = Store.token(r.bearer);
        if (t == null) return fail(401, "未登录");
        String name = r.param("name", "").trim();
        if (name.isEmpty()) return fail(400, "请输入标签名称");
        for (Tag o : tags.values()) {
            if (o.ownerId == num(r.param("owner_id")) && o.type.equals(r.param("type", "")) && o.name.equals(name)) return fail(400, "标签名称已存在");
        }
        Tag g = new Tag();
        g.id = Long.parseLong(Store.newId());
        g.name = name;
        g.color = (int) num(r.param("color"));
        g.ownerType = r.param("owner_type");
        g.ownerId = num(r.param("owner_id"));
        g.type = r.param("type", "");
        g.orgId = t.orgId;
        tags.put(g.id, g);
        return tag(g);
    }

    private static Map<String, Object> tag(Tag g) {
        return map("id", g.id, "name", g.name, "color", g.color, "org_id", g.orgId);
    }

    private static List<Long> known(List<Long> ids) {
        List<Long> l = new ArrayList<>(ids);
        l.retainAll(tags.keySet());
        return l;
    }

    // ---------------------------------------------------------------- discussions

    /** Runs the change when the caller is the discussion's host (owner) or manager. */
    private static Object hostOnly(Req r, java.util.function.IntConsumer change) {
        Store.Token t = Store.token(r.bearer);
        int chatId = (int) num(r.param("chat_id"));
        if (t == null || t.empId == null) return fail(401, "未登录");
        Integer type = memberType(chatId, t.empId);
        if (type == null) return fail(101, "讨论不存在");
        if (type < ChatServer.MANAGER) return fail(403, "只有主持人可以进行此操作");
        change.accept(chatId);
        return null;
    }

    private static Object pin(Req r, boolean top) {
        Store.Token t = Store.token(r.bearer);
        int chatId = (int) num(r.param("chat_id"));
        if (t == null || t.empId == null) return fail(401, "未登录");
        if (memberType(chatId, t.empId) == null) return fail(101, "讨论不存在");
        ChatServer.get().setUserChat(chatId, t.empId, "is_top", top);
        return null;
    }

    /** The member's type in the chat (92 owner, 85 manager, 0 member, -1 not a member), or null for no such chat. */
    @SuppressWarnings("unchecked")
    private static Integer memberType(int chatId, String eid) {
        Map<String, Object> info;
        try {
            info = ChatServer.get().chatInfo(chatId);
        } catch (IllegalArgumentException e) {
            return null;
        }
        for (Object o : (List<Object>) info.get("members")) {
            Map<String, Object> m = (Map<String, Object>) o;
            if (eid.equals(m.get("eid"))) return ((Number) m.get("type")).intValue();
        }
        return -1;
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static long num(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonArray array(Req r, String key) {
        JsonElement e = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().get(key) : null;
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A JSON array of numbers or of {"id": n} objects. */
    private static List<Long> ids(Req r, String key) {
        List<Long> l = new ArrayList<>();
        for (JsonElement e : array(r, key)) {
            l.add(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsLong() : e.getAsLong());
        }
        return l;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
