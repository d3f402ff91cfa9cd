/* Stand-in for the xchat chat service (wss://im.chat-service.example/ws), which can't be had. One process-wide instance keeps
   chats, members and messages in memory, answers the RPCs that XChat makes through RNXRPCClient (each client is one connection,
   a Peer) and raises the events on the topics that XChat subscribes to, for every connected client of the users concerned.
   The REST stand-in manages team and discussion chats, and pushes its notifications, through the public methods below.
   Token contract: xchat.user.connect carries a token. registerToken(token, uid, oid, eid) binds one to a user; any other token
   must be an unexpired JWT ("exp") whose payload holds "comid" (oid), "empid" (eid) and "sub" (uid; else the uid the client
   opened with), the claims of the company token the app holds. Members are identified by eid. Message ids count from 1 in
   each chat; a message's sID is its id * FACTOR. Times are in seconds. A member invited with a history setting (join's
   4th argument: "none", a number of days, or all) sees the chat's messages from that point on. */
package standin.chat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

public final class ChatServer {
    public static final long FACTOR = 100000000L;
    /** Channel chats with this app are the team discussions that channelChatList lists. */
    public static final String DISCUSSION = "discussion";
    public static final int OWNER = 92, MANAGER = 85;
    private static final List<String> MEDIA = Arrays.asList("image", "video", "voice", "file");
    private static final ChatServer INSTANCE = new ChatServer();

    /** The server's view of one connected client. */
    public interface Peer {
        void event(String topic, List<Object> args);

        /** Hands a raw message to the client's cooking handler; false when it has none. */
        boolean cook(List<Object> args, BiConsumer<List<Object>, Throwable> done);
    }

    private static final class Conn {
        final Peer peer;
        final String uid, oid, eid, topicUid;
        /** The kind of client, from the connection's context ("teamix-app-pc" for the PC client). */
        String clientId = "teamix-app-android";

        Conn(Peer peer, String uid, String oid, String eid, String topicUid) {
            this.peer = peer;
            this.uid = uid;
            this.oid = oid;
            this.eid = eid;
            this.topicUid = topicUid;
        }
    }

    private static final class Room {
        int id, refId, txSeq;
        String type, app, title, oid, ownerEid;
        boolean finished, deleted;
        long created = now(), active = created;
        final Map<String, Mem> members = new LinkedHashMap<>();
        final List<Msg> msgs = new ArrayList<>();
    }

    /** A member, with the member's own settings for the chat. */
    private static final class Mem {
        final String eid;
        int type, dnd, readId, atMeId, atAllId;
        /** The first message the member may see (history visibility when invited). */
        int from = 1;
        boolean exited, act, top, removed;
        String draft = "";

        Mem(String eid) {
            this.eid = eid;
        }
    }

    private static final class Msg {
        int id, txId, status;
        String oid, eid, type, msg, domain, atIds;
        long created = now(), updated = created;
        final Set<String> likes = new LinkedHashSet<>(), opened = new HashSet<>();
    }

    /** A message on its way from a client; kept while it fails so that reopen can retry it. */
    private static final class Tx {
        int id, chatId;
        long sid, ts = now();
        String chatType, oid, eid, msgType, msg, domain, txType, atIds;
        boolean failed;
    }

    private final Map<String, String[]> tokens = new HashMap<>();
    private final Map<Peer, Conn> conns = new LinkedHashMap<>();
    private final Map<Integer, Room> rooms = new LinkedHashMap<>();
    private final Map<Integer, Tx> failedTxs = new HashMap<>();
    private int lastChatId, lastTxId;
    private List<Runnable> outbox;

    public static ChatServer get() {
        return INSTANCE;
    }

    public synchronized void reset() {
        tokens.clear();
        conns.clear();
        rooms.clear();
        failedTxs.clear();
        lastChatId = 0;
        lastTxId = 0;
    }

    public synchronized void registerToken(String token, String uid, String oid, String eid) {
        tokens.put(token, new String[]{uid, oid, eid});
    }

    // ---- calls for the REST stand-in ----

    public int createChat(String type, int refId, String app, String title, String oid, String ownerEid, Collection<String> eids) {
        return apply(() -> newRoom(type, refId, app, title, oid, ownerEid, eids).id);
    }

    public void renameChat(int chatId, String operatorEid, String title) {
        apply(() -> setTitle(room(chatId), operatorEid, title));
    }

    public void addMembers(int chatId, String operatorEid, Collection<String> eids) {
        apply(() -> join(room(chatId), operatorEid, eids, null));
    }

    public void removeMembers(int chatId, String operatorEid, Collection<String> eids) {
        apply(() -> exit(room(chatId), operatorEid, eids));
    }

    /** OWNER moves the ownership (the old owner becomes a plain member), MANAGER or 0 sets or clears a manager. */
    public void setMemberType(int chatId, String eid, int type) {
        apply(() -> {
            Room r = room(chatId);
            if (type == OWNER) {
                Mem old = r.members.get(r.ownerEid);
                if (old != null) {
                    old.type = 0;
                }
                r.ownerEid = eid;
            }
            member(r, eid).type = type;
            return changed(r, r.members.keySet());
        });
    }

    /** Closes or reopens, deletes or restores a chat. */
    public void setChatState(int chatId, boolean finished, boolean deleted) {
        apply(() -> {
            Room r = room(chatId);
            r.finished = finished;
            r.deleted = deleted;
            return changed(r, r.members.keySet());
        });
    }

    /** One member's own setting: "is_top", "is_remove" or "dnd". */
    public void setUserChat(int chatId, String eid, String key, Object value) {
        apply(() -> option(room(chatId), eid, key, value));
    }

    /** The chat as one of its members sees it, with the current members (chat, members, ...). */
    public synchronized Map<String, Object> chatInfo(int chatId) {
        Room r = room(chatId);
        return userChat(r, view(r, r.ownerEid));
    }

    /** The chat as the given member (or an outsider) sees it. */
    public synchronized Map<String, Object> chatInfo(int chatId, String eid) {
        Room r = room(chatId);
        return userChat(r, view(r, eid));
    }

    /** A message that a member posts through the REST service (e.g. a group notice), announced to every member. */
    public void post(int chatId, String eid, String type, String body, String atIds) {
        apply(() -> {
            Room r = room(chatId);
            return announce(r, add(r, r.oid, eid, type, body, "", atIds, 0));
        });
    }

    /** A server notification (a chat_notify outside any chat, as XChat.subChatNotifyMsg hands it on) to every client whose
        user (uid) or member (eid) is listed; oid is the organization it concerns (null: each client's own); msg: text or JSON. */
    public void notifyUsers(String oid, Collection<String> ids, String msgType, Object msg) {
        String body = msg == null || msg instanceof String ? (String) msg : JSON.toJSONString(msg);
        apply(() -> {
            for (Conn o : conns.values()) {
                if (ids.contains(o.uid) || ids.contains(o.eid)) {
                    event(o, "xchat.event.msg.%s", "chat_notify", map("domain", "", "chat_type", "", "chat_id", 0, "uid", o.uid,
                            "oid", oid == null ? o.oid : oid, "eid", o.eid, "ts", now(), "msg_type", msgType, "msg", body, "txSID", null, "rxSID", null));
                }
            }
            return null;
        });
    }

    /** Unread messages of a member in every chat outside channels. */
    public synchronized int unreadCount(String eid) {
        Map<String, Object> chat = cast(unreadByType(eid).get("chat"));
        return (Integer) chat.get("all") + (Integer) chat.get("none");
    }

    /** Every message of a chat, as the given member sees it. */
    public synchronized List<Object> messages(int chatId, String viewerEid) {
        Room r = room(chatId);
        Mem v = r.members.get(viewerEid);
        List<Object> l = new ArrayList<>();
        for (Msg x : r.msgs) {
            if (v == null || x.id >= v.from) {
                l.add(rx(r, x, viewerEid));
            }
        }
        return l;
    }

    // ---- calls from clients ----

    /** Runs one RPC or client event; reply gets the result before the events it raised go out. */
    public void call(Peer peer, String method, List<Object> args, Map<String, Object> ctx, BiConsumer<List<Object>, Throwable> reply) {
        Object[] res = new Object[2];
        apply(() -> {
            try {
                res[0] = dispatch(peer, method, args, ctx);
            } catch (Throwable e) {
                res[1] = e;
            }
            return null;
        }, () -> reply.accept(cast(res[0]), (Throwable) res[1]));
    }

    private List<Object> dispatch(Peer peer, String method, List<Object> a, Map<String, Object> ctx) {
        if ("xchat.user.connect".equals(method)) {
            return connect(peer, str(a, 1), ctx);
        }
        Conn c = conns.get(peer);
        if (c == null) {
            throw new IllegalStateException("xchat未初始化: not connected");
        }
        switch (method) {
            case "xchat.api.chat.list":
                Set<String> types = new HashSet<>();
                for (Object pair : a) {
                    types.add(str(cast(pair), 1));
                }
                return chatList(c, r -> types.isEmpty() || types.contains(r.type));
            case "xchat.api.chat.channelChatList":
                return channelChatList(c, num(a, 0), num(a, 1));
            case "xchat.api.chat.fetch":
                return reply(userChat(room(num(a, 1)), c));
            case "xchat.api.chat.new":
                return reply(userChat(newChat(c, a), c));
            case "xchat.api.chat.join":
                return reply(userChat(join(room(num(a, 0)), c.eid, eids(str(a, 2)), str(a, 3)), c));
            case "xchat.api.chat.exit":
                return reply(userChat(exit(room(num(a, 0)), c.eid, eids(str(a, 2))), c));
            case "xchat.api.chat.title.set":
                return reply(userChat(setTitle(room(num(a, 0)), c.eid, str(a, 1)), c));
            case "xchat.api.chat.set":
                return reply(option(room(num(a, 0)), c.eid, str(a, 1), a.get(2)) != null);
            case "xchat.api.chat.set.dnd":
                return reply(option(room(num(a, 0)), c.eid, "dnd", a.get(1)) != null);
            case "xchat.api.chat.set.draft":
                return reply(option(room(num(a, 0)), c.eid, "draft", a.get(1)) != null);
            case "xchat.api.chat.update":
                return reply(userChat(changed(room(num(a, 0)), Collections.singleton(c.eid)), c));
            case "xchat.api.chat.queryUnreadMsgCountByType":
                return reply(unreadByType(c.eid));
            case "xchat.api.chat.lastPageMsg":
                return page(c, num(a, 0), Long.MAX_VALUE, num(a, 1), false);
            case "xchat.api.chat.prevPageMsg":
                return page(c, num(a, 0), (long) dbl(a, 1), num(a, 2), false);
            case "xchat.api.chat.nextPageMsg":
                return page(c, num(a, 0), (long) dbl(a, 1), num(a, 2), true);
            case "xchat.api.chat.login.devices.fetch":
                List<Object> devices = new ArrayList<>();
                for (Conn o : conns.values()) {
                    if (Objects.equals(o.uid, c.uid)) {
                        devices.add(device(o));
                    }
                }
                return reply(devices);
            case "xchat.api.msg.send":
                return send(c, a);
            case "xchat.api.msg.reopen":
                return reopen(c, num(a, 0));
            case "xchat.api.msg.withdraw":
                return reply(withdraw(c, room(num(a, 1)), num(a, 2)));
            case "xchat.api.msg.open":
                return reply(open(c, room(num(a, 1)), num(a, 2)));
            case "xchat.api.msg.inbox":
                return reply(inbox(room(num(a, 1)), num(a, 2)));
            case "xchat.api.client.call":
                if (!"syncLikeMsg".equals(str(a, 0))) {
                    throw new UnsupportedOperationException("unknown client call " + str(a, 0));
                }
                return reply(like(c, room(num(a, 1)), num(a, 2), Boolean.TRUE.equals(a.get(3))));
            case "xchat.api.call":
                if (!"xchat.msg.forward.details".equals(str(a, 0))) {
                    throw new UnsupportedOperationException("unknown api call " + str(a, 0));
                }
                List<Object> in = cast(a.get(1));
                return forwardDetails(c, room(num(in, 1)), num(in, 2));
            case "xchat.event.chat.set.read_id":
                markRead(room(num(a, 0)), c.eid, num(a, 1));
                return new ArrayList<>();
            case "xchat.event.client.pub":
                return new ArrayList<>();
        }
        throw new UnsupportedOperationException("unknown method " + method);
    }

    private List<Object> connect(Peer peer, String token, Map<String, Object> ctx) {
        String[] who = identify(token);
        String ctxUid = (String) ctx.get("uid");
        if (who == null || who[1] == null || who[2] == null) {
            throw new SecurityException("xchat: invalid token");
        }
        String uid = who[0] != null ? who[0] : ctxUid;
        Conn c = new Conn(peer, uid, who[1], who[2], ctxUid != null && !ctxUid.isEmpty() ? ctxUid : uid);
        if (ctx.get("client_id") != null) {
            c.clientId = ctx.get("client_id").toString();
        }
        conns.put(peer, c);
        for (Conn o : conns(Collections.singleton(c.eid))) {
            if (o != c) {
                event(o, "xchat.event.msg.%s", "chat_notify", map("domain", "", "chat_type", "", "chat_id", 0, "oid", c.oid, "eid", c.eid,
                        "ts", now(), "msg_type", "online", "msg", JSON.toJSONString(device(c)), "txSID", null, "rxSID", null));
            }
        }
        List<Object> synced = new ArrayList<>();
        for (Room r : rooms.values()) {
            Mem m = r.members.get(c.eid);
            if (m != null && !m.exited) {
                synced.add(r.id);
            }
        }
        event(c, "xchat.event.status.%s", "CONNECTED");
        event(c, "xchat.event.status.%s", "ready");
        event(c, "xchat.event.chats.synced.%s", synced);
        return reply(true);
    }

    private static Map<String, Object> device(Conn c) {
        return map("uid", c.uid, "oid", c.oid, "eid", c.eid, "client_id", c.clientId);
    }

    private String[] identify(String token) {
        if (token == null) {
            return null;
        }
        String[] who = tokens.get(token);
        String[] parts = token.split("\\.");
        if (who != null || parts.length != 3) {
            return who;
        }
        try {
            JSONObject claims = JSON.parseObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            if (claims.containsKey("exp") && claims.getLongValue("exp") < now()) {
                return null;
            }
            return new String[]{claims.getString("sub"), claims.getString("comid"), claims.getString("empid")};
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- chats ----

    private Room newRoom(String type, int refId, String app, String title, String oid, String ownerEid, Collection<String> eids) {
        Room r = new Room();
        r.id = ++lastChatId;
        r.type = type;
        r.refId = refId;
        r.app = app == null ? "workapps" : app;
        r.title = title == null ? "" : title;
        r.oid = oid;
        r.ownerEid = ownerEid;
        rooms.put(r.id, r);
        member(r, ownerEid).type = OWNER;
        member(r, ownerEid).act = true;
        for (String eid : eids) {
            member(r, eid);
        }
        return changed(r, r.members.keySet());
    }

    /** Private and self chats are found again; any other type makes a new chat. */
    private Room newChat(Conn c, List<Object> a) {
        String type = str(a, 0);
        List<String> eids = eids(str(a, 2));
        eids.remove(c.eid);
        for (Room r : rooms.values()) {
            boolean self = "self".equals(type) && r.members.size() == 1;
            boolean pair = "user".equals(type) && eids.size() == 1 && r.members.size() == 2 && r.members.containsKey(eids.get(0));
            if (type.equals(r.type) && !r.deleted && r.members.containsKey(c.eid) && (self || pair)) {
                view(r, c.eid).removed = false;
                return changed(r, Collections.singleton(c.eid));
            }
        }
        String refId = str(a, 1);
        Room r = newRoom(type, refId == null || refId.isEmpty() ? 0 : Integer.parseInt(refId), str(a, 4), str(a, 3), c.oid, c.eid, eids);
        if ("users".equals(type)) {
            notice(r, c.eid, eids, "${operator_id}邀请${receiver_ids}加入了群聊");
        }
        return r;
    }

    /** history: "none" (newcomers see no earlier message), a number of days, or all (null, "all"). */
    private Room join(Room r, String operatorEid, Collection<String> eids, String history) {
        int from = 1;
        if ("none".equals(history)) {
            from = r.msgs.size() + 1;
        } else if (history != null && history.matches("\\d+")) {
            long since = now() - Long.parseLong(history) * 86400;
            from = r.msgs.size() + 1;
            for (int i = r.msgs.size(); i >= 1 && r.msgs.get(i - 1).created >= since; i--) {
                from = i;
            }
        }
        List<String> added = new ArrayList<>();
        for (String eid : eids) {
            Mem m = r.members.get(eid);
            if (m == null || m.exited) {
                m = member(r, eid);
                m.exited = false;
                m.from = from;
                m.readId = Math.max(m.readId, from - 1);
                added.add(eid);
            }
        }
        if (!added.isEmpty()) {
            notice(r, operatorEid, added, "${operator_id}邀请${receiver_ids}加入了群聊");
        }
        return r;
    }

    /** A member may leave; only the owner or a manager removes others. */
    private Room exit(Room r, String operatorEid, Collection<String> eids) {
        Mem op = r.members.get(operatorEid);
        boolean self = eids.size() == 1 && eids.contains(operatorEid);
        if (!self && (op == null || op.type == 0) && !"channel".equals(r.type)) {
            throw new SecurityException("only the owner or a manager removes members");
        }
        List<String> gone = new ArrayList<>();
        for (String eid : eids) {
            Mem m = r.members.get(eid);
            if (m != null && !m.exited) {
                m.exited = true;
                gone.add(eid);
            }
        }
        if (!gone.isEmpty()) {
            notice(r, operatorEid, gone, self ? "${operator_id}退出了群聊" : "${operator_id}将${receiver_ids}移出了群聊");
            changed(r, gone);
        }
        return r;
    }

    private Room setTitle(Room r, String operatorEid, String title) {
        r.title = title == null ? "" : title;
        notice(r, operatorEid, Collections.emptyList(), "${operator_id}修改群名为“" + r.title + "”");
        return r;
    }

    private Room option(Room r, String eid, String key, Object value) {
        Mem m = view(r, eid);
        if ("is_top".equals(key)) {
            m.top = Boolean.TRUE.equals(value);
        } else if ("is_remove".equals(key)) {
            m.removed = Boolean.TRUE.equals(value);
        } else if ("dnd".equals(key)) {
            m.dnd = ((Number) value).intValue();
        } else if ("draft".equals(key)) {
            m.draft = value == null ? "" : value.toString();
        } else {
            throw new IllegalArgumentException("unknown chat option " + key);
        }
        return changed(r, Collections.singleton(eid));
    }

    private List<Object> chatList(Conn c, Predicate<Room> keep) {
        List<Room> list = new ArrayList<>();
        for (Room r : rooms.values()) {
            Mem m = r.members.get(c.eid);
            if (m != null && !m.exited && !m.removed && !r.deleted && keep.test(r)) {
                list.add(r);
            }
        }
        list.sort((x, y) -> {
            int top = Boolean.compare(y.members.get(c.eid).top, x.members.get(c.eid).top);
            return top != 0 ? top : Long.compare(y.active, x.active);
        });
        return jsonChats(c, list);
    }

    /** status: 1 ongoing, 2 all, 3 created by me, 4 joined by me. */
    private List<Object> channelChatList(Conn c, int refId, int status) {
        List<Room> list = new ArrayList<>();
        for (Room r : rooms.values()) {
            Mem m = r.members.get(c.eid);
            boolean mine = m != null && !m.exited;
            if ("channel".equals(r.type) && DISCUSSION.equals(r.app) && r.refId == refId && !r.deleted
                    && (status != 1 || !r.finished) && (status != 3 || c.eid.equals(r.ownerEid)) && (status != 4 || mine && m.act)) {
                list.add(r);
            }
        }
        list.sort((x, y) -> Long.compare(y.active, x.active));
        return jsonChats(c, list);
    }

    private List<Object> jsonChats(Conn c, List<Room> list) {
        List<Object> l = new ArrayList<>();
        for (Room r : list) {
            l.add(userChat(r, c));
        }
        return reply(JSON.toJSONString(l));
    }

    /** Unread counts of the chats outside channels, split into normal and do-not-disturb chats. */
    private Map<String, Object> unreadByType(String eid) {
        int[] chat = new int[2];
        for (Room r : rooms.values()) {
            Mem m = r.members.get(eid);
            if (m != null && !m.exited && !r.deleted && !"channel".equals(r.type)) {
                chat[m.dnd == 0 ? 0 : 1] += unread(r, m);
            }
        }
        return map("chat", map("all", chat[0], "none", chat[1]));
    }

    private List<Object> forwardDetails(Conn c, Room r, int msgId) {
        try {
            JSONObject fwd = JSON.parseObject(msg(r, msgId).msg);
            Room from = room(fwd.getIntValue("chat_id"));
            List<Object> l = new ArrayList<>();
            for (Object id : fwd.getJSONArray("msg_ids")) {
                l.add(rx(from, msg(from, ((Number) id).intValue()), c.eid));
            }
            return new ArrayList<>(Arrays.asList(true, l));
        } catch (RuntimeException e) {
            return reply(false);
        }
    }

    // ---- messages ----

    private List<Object> page(Conn c, int chatId, long sid, int size, boolean after) {
        Room r = room(chatId);
        Mem m = r.members.get(c.eid);
        if (m == null && !"channel".equals(r.type)) {
            throw new SecurityException("not a member of chat " + chatId);
        }
        long bound = sid < FACTOR ? sid * FACTOR : sid;
        List<Object> l = new ArrayList<>();
        for (Msg x : r.msgs) {
            if ((m == null || x.id >= m.from) && (after ? x.id * FACTOR > bound : x.id * FACTOR < bound)) {
                l.add(map("sID", x.id * FACTOR, "is_tx", false, "msg", rx(r, x, c.eid)));
            }
        }
        return reply(after ? l.subList(0, Math.min(size, l.size())) : l.subList(Math.max(0, l.size() - size), l.size()));
    }

    private List<Object> send(Conn c, List<Object> a) {
        Tx t = new Tx();
        Room r = room(num(a, 1));
        t.id = --lastTxId;
        t.chatId = r.id;
        t.sid = r.msgs.size() * FACTOR + ++r.txSeq % FACTOR;
        t.chatType = r.type;
        t.oid = c.oid;
        t.eid = c.eid;
        t.msgType = str(a, 2);
        Object body = a.get(3);
        t.msg = body instanceof List ? str(cast(body), 0) : str(a, 3);
        t.domain = str(a, 4) == null ? "" : str(a, 4);
        t.txType = str(a, 5);
        t.atIds = str(a, 6);
        later(() -> {
            List<Object> cook = Arrays.asList(t.domain, t.msgType, t.msg, t.id, t.chatId);
            if (!"raw".equals(t.txType) || !MEDIA.contains(t.msgType) || !c.peer.cook(cook, (res, err) -> apply(() -> {
                if (err == null && res != null && !res.isEmpty() && res.get(0) != null) {
                    t.msg = res.get(0).toString();
                }
                return err == null ? commit(t) : fail(t);
            }))) {
                apply(() -> commit(t));
            }
        });
        return tx(t);
    }

    private List<Object> reopen(Conn c, int txId) {
        Tx t = failedTxs.get(txId);
        if (t == null || !t.eid.equals(c.eid)) {
            throw new IllegalArgumentException("no failed message " + txId);
        }
        t.failed = false;
        later(() -> apply(() -> commit(t)));
        return tx(t);
    }

    /** Turns a message on its way into a message of the chat, or fails it. */
    private Object commit(Tx t) {
        Room r = rooms.get(t.chatId);
        Mem m = r == null || r.deleted || r.finished ? null : r.members.get(t.eid);
        if ((m == null || m.exited) && r != null && "channel".equals(r.type) && !r.deleted && !r.finished) {
            m = member(r, t.eid);
            m.exited = false;
        }
        if (m == null || m.exited) {
            return fail(t);
        }
        failedTxs.remove(t.id);
        m.act = true;
        Msg x = add(r, t.oid, t.eid, t.msgType, t.msg, t.domain, t.atIds, t.id);
        String json = JSON.toJSONString(rx(r, x, t.eid));
        for (Conn o : conns(Collections.singleton(t.eid))) {
            event(o, "xchat.event.msg.%s", "chat_notify", notifyMap(r, t.eid, "msg.send.success", json, t.sid, x.id * FACTOR));
        }
        return announce(r, x);
    }

    private Object fail(Tx t) {
        t.failed = true;
        failedTxs.put(t.id, t);
        String json = JSON.toJSONString(txMap(t));
        for (Conn o : conns(Collections.singleton(t.eid))) {
            event(o, "xchat.event.msg.%s", "chat_notify", notifyMap(rooms.get(t.chatId), t.eid, "msg.send.failed", json, t.sid, null));
        }
        return t;
    }

    private Msg add(Room r, String oid, String eid, String type, String body, String domain, String atIds, int txId) {
        Msg x = new Msg();
        x.id = r.msgs.size() + 1;
        x.txId = txId;
        x.oid = oid;
        x.eid = eid;
        x.type = type;
        x.msg = body;
        x.domain = domain == null ? "" : domain;
        x.atIds = atIds == null ? "" : atIds;
        r.msgs.add(x);
        r.active = x.created;
        view(r, eid).readId = x.id;
        List<String> ats = Arrays.asList(x.atIds.split(","));
        for (Mem m : r.members.values()) {
            m.removed = false;
            if (ats.contains("all")) {
                m.atAllId = x.id;
            } else if (ats.contains(m.eid)) {
                m.atMeId = x.id;
            }
        }
        return x;
    }

    /** Tells every member about a new message. */
    private Msg announce(Room r, Msg x) {
        for (Conn o : conns(active(r))) {
            Map<String, Object> ucm = map("sID", x.id * FACTOR, "is_tx", false, "msg", rx(r, x, o.eid));
            event(o, "xchat.event.msg.%s", "chat", map("msg", ucm, "uc", userChat(r, o)));
        }
        changed(r, active(r));
        return x;
    }

    /** A "notify" message from the server, e.g. "A invited B". */
    private void notice(Room r, String eid, List<String> receivers, String text) {
        String body = JSON.toJSONString(map("default_text", text, "operator_id", eid, "receiver_ids", receivers));
        announce(r, add(r, r.oid, eid, "notify", body, "", "", 0));
    }

    private Object withdraw(Conn c, Room r, int msgId) {
        Msg x = msg(r, msgId);
        if (!x.eid.equals(c.eid)) {
            throw new SecurityException("only the sender withdraws a message");
        }
        x.status = 1;
        x.updated = now();
        chatNotify(r, active(r), "withdraw", String.valueOf(msgId));
        return true;
    }

    private Object open(Conn c, Room r, int msgId) {
        Msg x = msg(r, msgId);
        x.opened.add(c.eid);
        chatNotify(r, Collections.singleton(c.eid), "open", String.valueOf(msgId));
        return rx(r, x, c.eid);
    }

    private Object like(Conn c, Room r, int msgId, boolean like) {
        Msg x = msg(r, msgId);
        if (like ? x.likes.add(c.eid) : x.likes.remove(c.eid)) {
            chatNotify(r, active(r), "like", JSON.toJSONString(map("chat_id", r.id, "msg_id", msgId, "eid", c.eid, "like", like)));
        }
        return true;
    }

    private List<Object> inbox(Room r, int msgId) {
        Msg x = msg(r, msgId);
        List<Object> l = new ArrayList<>();
        for (Mem m : r.members.values()) {
            if (!m.exited && !m.eid.equals(x.eid)) {
                l.add(map("eid", m.eid, "is_read", m.readId >= msgId, "like", x.likes.contains(m.eid)));
            }
        }
        return l;
    }

    /** Moves the reader's read mark forward and tells each sender whose messages were read. */
    private void markRead(Room r, String eid, int readId) {
        Mem m = view(r, eid);
        int from = m.readId;
        if (readId <= from) {
            return;
        }
        m.readId = Math.min(readId, r.msgs.size());
        Map<String, Msg> newest = new HashMap<>();
        for (Msg x : r.msgs.subList(from, m.readId)) {
            if (!x.eid.equals(eid)) {
                newest.put(x.eid, x);
            }
        }
        for (Msg x : newest.values()) {
            for (Conn o : conns(Collections.singleton(x.eid))) {
                event(o, "xchat.event.msg.%s", "read", map("id", x.id, "chat_id", r.id, "msg_id", x.id, "read_count", readCount(r, x)));
            }
        }
        changed(r, Collections.singleton(eid));
    }

    // ---- events ----

    /** Tells the members' clients that their user chat changed (chat list topic). */
    private Room changed(Room r, Collection<String> eids) {
        for (Conn o : conns(eids)) {
            event(o, "xchat.event.chat.%s", Collections.singletonList(map("chat_type", r.type, "chat_id", r.id, "ref_id", r.refId)));
        }
        return r;
    }

    private void chatNotify(Room r, Collection<String> eids, String type, String msg) {
        for (Conn o : conns(eids)) {
            event(o, "xchat.event.msg.%s", "chat_notify", notifyMap(r, o.eid, type, msg, null, null));
        }
        changed(r, eids);
    }

    private Map<String, Object> notifyMap(Room r, String eid, String type, String msg, Long txSID, Long rxSID) {
        return map("domain", "", "chat_type", r.type, "chat_id", r.id, "oid", r.oid, "eid", eid, "ts", now(),
                "msg_type", type, "msg", msg, "txSID", txSID, "rxSID", rxSID);
    }

    private static List<String> active(Room r) {
        List<String> l = new ArrayList<>();
        for (Mem m : r.members.values()) {
            if (!m.exited) {
                l.add(m.eid);
            }
        }
        return l;
    }

    private List<Conn> conns(Collection<String> eids) {
        List<Conn> l = new ArrayList<>();
        for (Conn o : conns.values()) {
            if (eids.contains(o.eid)) {
                l.add(o);
            }
        }
        return l;
    }

    private void event(Conn c, String topic, Object... args) {
        String name = String.format(topic, c.topicUid);
        later(() -> c.peer.event(name, Arrays.asList(args)));
    }

    private void later(Runnable r) {
        outbox.add(r);
    }

    private <T> T apply(Supplier<T> work) {
        return apply(work, null);
    }

    /** Runs work under the lock; the events it raised go out afterwards, after first. */
    private <T> T apply(Supplier<T> work, Runnable first) {
        List<Runnable> out;
        T result;
        synchronized (this) {
            if (outbox != null) {
                T res = work.get();
                if (first != null) {
                    first.run();
                }
                return res;
            }
            outbox = new ArrayList<>();
            try {
                result = work.get();
            } finally {
                out = outbox;
                outbox = null;
            }
        }
        if (first != null) {
            first.run();
        }
        for (Runnable r : out) {
            r.run();
        }
        return result;
    }

    // ---- wire maps (the keys the client model reads) ----

    private Map<String, Object> userChat(Room r, Conn c) {
        return userChat(r, view(r, c.eid));
    }

    private Map<String, Object> userChat(Room r, Mem m) {
        List<Object> members = new ArrayList<>();
        String target = "self".equals(r.type) ? m.eid : "";
        for (Mem o : r.members.values()) {
            if (!o.exited) {
                members.add(map("eid", o.eid, "type", o.type, "is_act", o.act));
                if ("user".equals(r.type) && !o.eid.equals(m.eid)) {
                    target = o.eid;
                }
            }
        }
        Map<String, Object> chat = map("id", r.id, "type", r.type, "title", r.title, "ref_id", r.refId, "app", r.app, "oid", r.oid,
                "owner_eid", r.ownerEid, "is_finish", r.finished, "is_deleted", r.deleted, "is_exited", m.exited, "created", r.created);
        Msg last = r.msgs.isEmpty() ? null : r.msgs.get(r.msgs.size() - 1);
        return map("chat_id", r.id, "chat_type", r.type, "ref_id", r.refId, "is_top", m.top, "is_remove", m.removed, "dnd", m.dnd, "draft", m.draft,
                "unread_count", m.exited ? 0 : unread(r, m), "active_ts", r.active, "at_me", m.atMeId > m.readId, "at_all", m.atAllId > m.readId,
                "left_id", last == null ? null : 1, "right_id", last == null ? null : last.id, "target_eid", target,
                "last_msg", last == null ? null : rx(r, last, m.eid), "chat", chat, "members", members);
    }

    private Map<String, Object> rx(Room r, Msg x, String viewer) {
        Mem v = r.members.get(viewer);
        return map("id", x.id, "tx_id", x.txId, "domain", x.domain, "chat_id", r.id, "chat_type", r.type, "oid", x.oid, "eid", x.eid,
                "type", x.type, "msg", x.msg, "create_time", x.created, "update_time", x.updated, "ts", x.updated,
                "read_count", readCount(r, x), "total_read_count", others(r, x), "like_count", x.likes.size(),
                "like_eid", String.join(",", x.likes), "size", x.msg == null ? 0 : x.msg.length(), "at_id", x.atIds, "ref_id", r.refId,
                "is_delete", false, "is_read", x.eid.equals(viewer) || v != null && v.readId >= x.id, "like", x.likes.contains(viewer),
                "is_open", x.opened.contains(viewer), "status", x.status);
    }

    private Map<String, Object> txMap(Tx t) {
        return map("id", t.id, "oid", t.oid, "eid", t.eid, "isRx", false, "is_failed", t.failed, "isFailed", t.failed,
                "status", t.failed ? "failed" : "sending", "type", t.txType, "domain", t.domain, "chat_type", t.chatType,
                "chat_id", t.chatId, "ts", t.ts, "msg_type", t.msgType, "msg", t.msg, "state", new HashMap<>());
    }

    private List<Object> tx(Tx t) {
        return reply(map("sID", t.sid, "is_tx", true, "msg", txMap(t)));
    }

    // ---- helpers ----

    private int unread(Room r, Mem m) {
        int n = 0;
        for (Msg x : r.msgs.subList(Math.min(m.readId, r.msgs.size()), r.msgs.size())) {
            n += x.eid.equals(m.eid) ? 0 : 1;
        }
        return n;
    }

    private int readCount(Room r, Msg x) {
        int n = 0;
        for (Mem m : r.members.values()) {
            n += !m.exited && !m.eid.equals(x.eid) && m.readId >= x.id ? 1 : 0;
        }
        return n;
    }

    private int others(Room r, Msg x) {
        int n = 0;
        for (Mem m : r.members.values()) {
            n += !m.exited && !m.eid.equals(x.eid) ? 1 : 0;
        }
        return n;
    }

    private Room room(int chatId) {
        Room r = rooms.get(chatId);
        if (r == null) {
            throw new IllegalArgumentException("no chat " + chatId);
        }
        return r;
    }

    private Msg msg(Room r, int msgId) {
        if (msgId < 1 || msgId > r.msgs.size()) {
            throw new IllegalArgumentException("no message " + msgId + " in chat " + r.id);
        }
        return r.msgs.get(msgId - 1);
    }

    private Mem member(Room r, String eid) {
        return r.members.computeIfAbsent(eid, Mem::new);
    }

    /** The member, or for an outsider a detached record marked as exited. */
    private Mem view(Room r, String eid) {
        Mem m = r.members.get(eid);
        if (m == null) {
            m = new Mem(eid);
            m.exited = true;
        }
        return m;
    }

    /** Users come as a JSON array of {oid, eid, ...}. */
    private static List<String> eids(String usersJson) {
        List<String> l = new ArrayList<>();
        if (usersJson != null && usersJson.startsWith("[")) {
            for (Object u : JSONArray.parseArray(usersJson)) {
                String eid = ((JSONObject) u).getString("eid");
                if (eid != null && !eid.isEmpty() && !l.contains(eid)) {
                    l.add(eid);
                }
            }
        }
        return l;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static List<Object> reply(Object value) {
        return new ArrayList<>(Collections.singletonList(value));
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) {
        return (T) o;
    }

    private static String str(List<Object> a, int i) {
        return i < a.size() && a.get(i) != null ? a.get(i).toString() : null;
    }

    private static double dbl(List<Object> a, int i) {
        Object v = i < a.size() ? a.get(i) : null;
        return v instanceof Number ? ((Number) v).doubleValue() : v == null ? 0 : Double.parseDouble(v.toString());
    }

    private static int num(List<Object> a, int i) {
        return (int) dbl(a, i);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
