/*
 * Wraps an RNXRPCClient to give a chat client: `setXRPC` installs the client, and `open` stores
 * the user identity as the default call context, rebuilds the per-user event streams and issues
 * the connect call. The request methods send positional argument arrays to named remote procedures
 * and turn each `Reply` into model objects inside `Promise.then` transforms. Incoming events
 * arrive on per-user topics, are mapped to models, and are re-exposed as filtered RxJava
 * observables through the `sub*` methods. Message payloads are decoded through per-kind codec
 * fetchers whose codecs are added with the `register*` methods. `setXRPC` must run before any
 * other call, and `open` must run before the `sub*` methods that read the observables built in
 * `setup`.
 */
package com.github.welveria.xchat;

import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableNativeArray;
import com.github.welveria.msg.codec.MsgCodec;
import com.github.welveria.promise.Promise;
import com.github.welveria.promise.Transform;
import com.github.welveria.rn.xrpc.Event;
import com.github.welveria.rn.xrpc.RNXRPCClient;
import com.github.welveria.rn.xrpc.Reply;
import com.github.welveria.rn.xrpc.Request;
import com.github.welveria.xchat.model.ChatMsgs;
import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.InBox;
import com.github.welveria.xchat.model.MsgReadableArray;
import com.github.welveria.xchat.model.MsgReadableMap;
import com.github.welveria.xchat.model.SimpleUserChat;
import com.github.welveria.xchat.model.UnreadMsgCountByType;
import com.github.welveria.xchat.model.User;
import com.github.welveria.xchat.model.UserChat;
import com.github.welveria.xchat.model.msg.ChatNotifyMsg;
import com.github.welveria.xchat.model.msg.ChatRxMsg;
import com.github.welveria.xchat.model.msg.ChatTxMsg;
import com.github.welveria.xchat.model.msg.ReadEventMsg;
import com.github.welveria.xchat.model.msg.SendSuccessMsg;
import com.github.welveria.xchat.model.msg.TxType;
import com.github.welveria.xchat.model.msg.UserChatMsg;
import com.github.welveria.xchat.model.msg.UserNotifyMsg;
import com.github.welveria.xchat.model.msg.XChatMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * One instance holds a single RPC client and one user's event streams; calling `open` again
 * replaces the streams for the new uid.
 */
public class XChat {
    /**
     * Created once and never replaced, so `subStatusChange` subscribers keep receiving statuses
     * after a reopen; as a `BehaviorSubject` it replays the latest status to each new subscriber.
     */
    private BehaviorSubject<Status> statusNotifySubject = BehaviorSubject.create();
    private PublishSubject<SendMsgsArgs> sendMsgsRequests = PublishSubject.create();
    /**
     * Each message kind has its own fetcher, so a codec registered for a domain applies only to
     * that kind's payloads. `MsgReadableMap` and `MsgReadableArray` wrappers consult the fetcher
     * when decoding.
     */
    private DefaultDomainMsgCodecFetcher chatDomainMsgCodecFetcher = new DefaultDomainMsgCodecFetcher();
    private DefaultDomainMsgCodecFetcher chatNotifyDomainMsgCodecFetcher = new DefaultDomainMsgCodecFetcher();
    private DefaultDomainMsgCodecFetcher userNotifyDomainMsgCodecFetcher = new DefaultDomainMsgCodecFetcher();
    private DefaultDomainMsgCodecFetcher readEventDomainMsgCodecFetcher = new DefaultDomainMsgCodecFetcher();

    /**
     * Set at most once by `setXRPC`; every remote call and subscription goes through it, so it
     * must be set before `open` or any request method.
     */
    private RNXRPCClient xrpc;
    /**
     * This and the next three observables are assigned only in `setup`, so they are null until
     * `open` has run once.
     */
    private Observable<XChatMsg> xchatMsgObservable;
    private Observable<List<SimpleUserChat>> chatNotifyObservable;
    private Observable<Integer> chatMsgNotifyObservable;
    private Observable<List<Integer>> xchatChatsSyncedObservable;
    /**
     * Kept so the next `setup` can cancel the previous status subscription before creating a new
     * one.
     */
    private Subscription statusSub;
    private String oid;
    private String uid;
    private String eid;
    private String wsurl;

    public void setXRPC(RNXRPCClient client) {
        // A second call throws instead of swapping clients, so streams and calls built on the
        // first client are never split across two clients.
        if (this.xrpc != null) {
            throw new RuntimeException("xrpc had been set");
        }
        this.xrpc = client;
        // The default context starts empty and is replaced with uid, oid and eid when `open` runs.
        Bundle context = new Bundle();
        xrpc.setDefaultContext(context);
    }

    public RNXRPCClient getXRPC() {
        return xrpc;
    }

    /**
     * Steps run in a fixed order: identity fields, then the default context so later calls carry
     * the user ids, then `setup`, then the connect call. Because of this order, the status
     * subscription already exists when the connect request is issued.
     */
    public Promise<Reply> open(final String uid, final String oid, final String eid, final String wsurl, final String token, String[] chatIDs) {
        this.uid = uid;
        this.oid = oid;
        this.eid = eid;
        this.wsurl = wsurl;
        Bundle context = new Bundle();
        context.putString("uid", uid);
        context.putString("oid", oid);
        context.putString("eid", eid);
        // Replaces any earlier default context, so calls made after this point carry this user's
        // ids.
        xrpc.setDefaultContext(context);
        setup(uid, oid, eid);
        Bundle ctx = new Bundle();
        // A null `chatIDs` becomes an empty array, so the `to_sync_chat_ids` key is present on
        // every connect call; this per-call context holds only the sync list.
        ctx.putStringArray("to_sync_chat_ids", chatIDs == null ? new String[]{} : chatIDs);
        return xrpc.call("xchat.user.connect", new Object[]{wsurl, token}, ctx);
    }

    /**
     * Same as the full overload with no chats to sync; the null it passes is turned into an empty
     * array.
     */
    public Promise<Reply> open(final String uid, final String oid, final String eid, final String wsurl, final String token) {
        return this.open(uid, oid, eid, wsurl, token, null);
    }

    /**
     * Topics are suffixed with the uid, so each user gets separate streams. Only the status stream
     * is subscribed here; the other four are assigned as observables and take effect when callers
     * subscribe through the `sub*` methods.
     */
    private void setup(final String uid, String oid, String eid) {
        // Cancelling the old subscription stops a reopened client from forwarding status events
        // from the previous uid's topic into the shared subject.
        if (statusSub != null && !statusSub.isUnsubscribed()) {
            statusSub.unsubscribe();
        }
        statusSub = xrpc.sub(String.format("xchat.event.status.%s", uid)).map(new Func1<Event, Status>() {
            @Override
            public Status call(Event ev) {
                // Argument 0 is the state name. Argument 1 is optional room metadata, left null
                // when the event has only one argument or an explicit null.
                String state = ev.args.getString(0);
                ReadableMap roomMeta = null;
                if (ev.args.size() > 1 && !ev.args.isNull(1)) {
                    roomMeta = ev.args.getMap(1);
                }
                // The four connection states are upper case, but the ready state arrives as
                // lower-case "ready". Any other string falls through to null.
                switch (state) {
                    case "CLOSED":
                        return new Status(Status.State.CLOSED, roomMeta);
                    case "DISCONNECTED":
                        return new Status(Status.State.DISCONNECTED, roomMeta);
                    case "CONNECTING":
                        return new Status(Status.State.CONNECTING, roomMeta);
                    case "CONNECTED":
                        return new Status(Status.State.CONNECTED, roomMeta);
                    case "ready":
                        return new Status(Status.State.READY, roomMeta);
                }
                return null;
            }
        }).subscribe(new Action1<Status>() {
            @Override
            public void call(Status status) {
                // Null results from unknown state names are dropped here, so the subject only ever
                // emits real `Status` values.
                if (status != null) {
                    statusNotifySubject.onNext(status);
                }
            }
        });

        // Each event carries one array of chat maps. Each map yields a `SimpleUserChat` from its
        // chat_type, chat_id and ref_id keys, and `flatMap` with `just` emits exactly one list per
        // event, including an empty list for an empty array.
        chatNotifyObservable = xrpc.sub(String.format("xchat.event.chat.%s", uid)).flatMap(new Func1<Event, Observable<List<SimpleUserChat>>>() {
            @Override
            public Observable<List<SimpleUserChat>> call(Event ev) {
                ReadableArray userChats = ev.args.getArray(0);
                List<SimpleUserChat> ucList = new ArrayList<>();
                for (int i = 0; i < userChats.size(); i++) {
                    ReadableMap ucMap = userChats.getMap(i);
                    ucList.add(new SimpleUserChat(ucMap.getString("chat_type"), ucMap.getInt("chat_id"), ucMap.getInt("ref_id")));
                }
                return Observable.just(ucList);
            }
        });
        // Flattens each event into single ids: an event with [5, 7] emits 5 and then 7, and an
        // empty array emits nothing.
        chatMsgNotifyObservable = xrpc.sub(String.format("xchat.event.chat.msg.%s", uid)).flatMap(new Func1<Event, Observable<Integer>>() {
            @Override
            public Observable<Integer> call(Event ev) {
                ReadableArray msgIdList = ev.args.getArray(0);
                List<Integer> msgIds = new ArrayList<>();
                for (int i = 0; i < msgIdList.size(); i++) {
                    msgIds.add(msgIdList.getInt(i));
                }
                return Observable.from(msgIds);
            }
        });

        // Argument 0 names the message kind and argument 1 holds its payload. Each kind is decoded
        // through its own codec fetcher, so a codec registered for chat messages does not affect
        // notify or read-event payloads.
        xchatMsgObservable = xrpc.sub(String.format("xchat.event.msg.%s", uid)).map(new Func1<Event, XChatMsg>() {
            @Override
            public XChatMsg call(Event ev) {
                XChatMsg xChatMsg = null;

                // Debug logging of the raw event name, positional args and keyword args before
                // decoding.
                Log.d("消息订阅", String.format("event: %s", ev.event));
                Log.d("消息订阅", String.format("args: %s", ev.args.toString()));
                Log.d("消息订阅", String.format("kwargs: %s", ev.kwargs.toString()));

                String type = ev.args.getString(0);
                switch (type) {
                    case "chat_notify":
                        xChatMsg = ChatNotifyMsg.fromReadableMap(new MsgReadableMap(chatNotifyDomainMsgCodecFetcher, ev.args.getMap(1)));
                        break;
                    case "chat":
                        // A chat payload nests the message under "msg" and, optionally, the user
                        // chat under "uc". When present, the user chat is decoded with the same
                        // chat fetcher and attached to the message.
                        ReadableMap chatPayload = ev.args.getMap(1);
                        UserChatMsg userChatMsg = UserChatMsg.fromReadableMap(new MsgReadableMap(chatDomainMsgCodecFetcher, chatPayload.getMap("msg")));
                        if (chatPayload.hasKey("uc")) {
                            userChatMsg.msg.userChat = UserChat.fromReadableMap(new MsgReadableMap(chatDomainMsgCodecFetcher, chatPayload.getMap("uc")));
                        }
                        xChatMsg = userChatMsg;
                        break;
                    case "user_notify":
                        xChatMsg = UserNotifyMsg.fromReadableMap(new MsgReadableMap(userNotifyDomainMsgCodecFetcher, ev.args.getMap(1)));
                        break;
                    case "read":
                        xChatMsg = ReadEventMsg.fromReadableMap(new MsgReadableMap(readEventDomainMsgCodecFetcher, ev.args.getMap(1)));
                        break;
                }
                return xChatMsg;
            }
        });

        // Maps each event to the list of chat ids named in argument 0. The list is presized to the
        // array length, one list per event.
        xchatChatsSyncedObservable = xrpc.sub(String.format("xchat.event.chats.synced.%s", uid)).map(new Func1<Event, List<Integer>>() {
            @Override
            public List<Integer> call(Event event) {
                ReadableArray chatIds = event.args.getArray(0);
                List<Integer> chatIdList = new ArrayList<>(chatIds.size());
                for (int i = 0; i < chatIds.size(); i++) {
                    chatIdList.add(chatIds.getInt(i));
                }
                return chatIdList;
            }
        });
    }

    /**
     * Each call returns a new handler registration. Every incoming request becomes a
     * `CookingRequest` that carries the request's own promise, so the subscriber is the one that
     * answers the remote caller.
     */
    public Observable<CookingRequest> cooking() {
        return xrpc.register("xchat.handler.msg.cooking").map(new Func1<Request, CookingRequest>() {
            @Override
            public CookingRequest call(Request request) {
                // Positional layout: 0 domain, 1 chat type, 2 message type, 3 message id, 4 chat
                // id. The id is read with `getDefaultLong`, and the chat id falls back to 0 when
                // absent.
                MsgReadableArray args = new MsgReadableArray(chatDomainMsgCodecFetcher, request.args);
                String chatType = args.getString(1);
                String msgType = args.getString(2);
                String msgDomain = args.getString(0);
                Long msgID = args.getDefaultLong(3);
                int chatID = args.getDefaultInt(4, 0);
                // The codec handed to the subscriber is the one registered for this request's
                // domain in the chat-message fetcher.
                MsgCodec<String> codec = chatDomainMsgCodecFetcher.get(msgDomain);
                return new CookingRequest(msgDomain, chatType, msgType, msgID, chatID, codec, request.promise);
            }
        });
    }

    /**
     * Every `sendMsg` and `sendRawMsg` overload ends here. The array's order is the remote
     * procedure's positional signature. The body goes through `toValue()` and the transmit type
     * through its `name`, and the first reply argument is decoded as the stored `UserChatMsg`.
     */
    private Promise<UserChatMsg> doSendMsgs(final SendMsgsArgs sendMsgsArgs) {
        Object[] args = {sendMsgsArgs.chatType, sendMsgsArgs.chatId, sendMsgsArgs.msgType, sendMsgsArgs.msgAndProps.toValue(), sendMsgsArgs.domain, sendMsgsArgs.type.name, sendMsgsArgs.atIds};
        return xrpc.call("xchat.api.msg.send", args, null).then(new Transform<Reply, UserChatMsg>() {
            @Override
            public UserChatMsg run(Reply reply) throws Throwable {
                return UserChatMsg.fromReadableMap(new MsgReadableMap(chatDomainMsgCodecFetcher, reply.args.getMap(0)));
            }
        });
    }

    /**
     * 发送消息
     *
     * @param chatType
     * @param chatId
     * @param msgType
     * @param msgAndProps
     * @param msgDomain
     * @param txType
     * @param atIds
     * @return
     */
    public Promise<UserChatMsg> sendMsg(String chatType, int chatId, String msgType, MsgAndProps msgAndProps, String msgDomain, TxType txType, String atIds) {
        SendMsgsArgs sendMsgsArgs = new SendMsgsArgs(chatType, chatId, msgType, msgAndProps, msgDomain, txType, atIds);
        return doSendMsgs(sendMsgsArgs);
    }

    /**
     * Wraps the raw string body in `MsgAndProps` so both body forms reach `doSendMsgs` the same
     * way.
     */
    public Promise<UserChatMsg> sendMsg(String chatType, int chatId, String msgType, String msgAndProps, String msgDomain, TxType txType, String atIds) {
        MsgAndProps props = new MsgAndProps(msgAndProps);
        return this.sendMsg(chatType, chatId, msgType, props, msgDomain, txType, atIds);
    }

    /**
     * Defaults to `TxType.ripe` and an empty at-list. `sendRawMsg` differs only by passing
     * `TxType.raw`.
     */
    public Promise<UserChatMsg> sendMsg(String chatType, int chatId, String msgType, String msgAndProps, String msgDomain) {
        return this.sendMsg(chatType, chatId, msgType, msgAndProps, msgDomain, TxType.ripe, "");
    }

    /**
     * The empty string is sent as the message domain.
     */
    public Promise<UserChatMsg> sendMsg(String chatType, int chatId, String msgType, String msgAndProps) {
        return this.sendMsg(chatType, chatId, msgType, msgAndProps, "");
    }

    /**
     * Raw variant of the full overload: everything is passed through unchanged except the transmit
     * type, which is fixed to `TxType.raw`.
     */
    public Promise<UserChatMsg> sendRawMsg(String chatType, int chatId, String msgType, MsgAndProps msgAndProps, String msgDomain, String atIds) {
        return this.sendMsg(chatType, chatId, msgType, msgAndProps, msgDomain, TxType.raw, atIds);
    }

    public Promise<UserChatMsg> sendRawMsg(String chatType, int chatId, String msgType, String msgAndProps, String msgDomain) {
        return this.sendMsg(chatType, chatId, msgType, msgAndProps, msgDomain, TxType.raw, "");
    }

    /**
     * Delegates with an empty domain; through the five-argument `sendRawMsg`, the at-list is also
     * empty.
     */
    public Promise<UserChatMsg> sendRawMsg(String chatType, int chatId, String msgType, String msgAndProps) {
        return this.sendRawMsg(chatType, chatId, msgType, msgAndProps, "");
    }

    /**
     * 列出会话
     *
     * @param chatIDPairs
     * @return
     */
    public Promise<List<UserChat>> fetchChatList(ChatIdentityPair... chatIDPairs) {
        // Each pair is sent as its own positional argument via `toValue()`. Calling with no pairs
        // sends an empty argument array.
        Object[] args = new Object[chatIDPairs.length];
        for (int i = 0; i < chatIDPairs.length; i++) {
            args[i] = chatIDPairs[i].toValue();
        }
        return xrpc.call("xchat.api.chat.list", args, null).then(new Transform<Reply, List<UserChat>>() {
            @Override
            public List<UserChat> run(Reply reply) {
                List<UserChat> chatList = new ArrayList<>();
                // This reply carries the chat list as one JSON string in argument 0, so it is
                // parsed with fastjson and built through `UserChat.fromJsonObject` instead of
                // bridge maps.
                JSONArray userChats = JSON.parseArray(reply.args.getString(0));
                for (int i = 0; i < userChats.size(); i++) {
                    chatList.add(UserChat.fromJsonObject(userChats.getJSONObject(i)));
                }
                return chatList;
            }
        });
    }

    /**
     * 获取最后一页消息
     *
     * @param chatId
     * @param size
     * @return
     */
    public Promise<ChatMsgs> fetchLastPageMsg(int chatId, int size) {
        // The first reply argument is the message array. `parseChatMsgs` decodes it the same way
        // for last, previous and next pages.
        return xrpc.call("xchat.api.chat.lastPageMsg", new Object[]{chatId, size}, null).then(new Transform<Reply, ChatMsgs>() {
            @Override
            public ChatMsgs run(Reply reply) {
                return parseChatMsgs(reply.args.getArray(0));
            }
        });
    }

    /**
     * 获取之前的第一页消息
     *
     * @param chatId
     * @param msgId
     * @param size
     * @return
     */
    public Promise<ChatMsgs> fetchPrevPageMsg(int chatId, Long msgId, int size) {
        // The message id is sent as a double. A null `msgId` throws `NullPointerException` here,
        // and doubles hold longs exactly only up to 2^53 (9007199254740992).
        return xrpc.call("xchat.api.chat.prevPageMsg", new Object[]{chatId, msgId.doubleValue(), size}, null).then(new Transform<Reply, ChatMsgs>() {
            @Override
            public ChatMsgs run(Reply reply) {
                return parseChatMsgs(reply.args.getArray(0));
            }
        });
    }

    /**
     * 获取下一页消息
     *
     * @param chatId
     * @param msgId
     * @param size
     * @return
     */
    public Promise<ChatMsgs> fetchNextPageMsg(int chatId, Long msgId, int size) {
        // Same encoding as the previous-page call: `msgId` must be non-null and is sent as a
        // double.
        return xrpc.call("xchat.api.chat.nextPageMsg", new Object[]{chatId, msgId.doubleValue(), size}, null).then(new Transform<Reply, ChatMsgs>() {
            @Override
            public ChatMsgs run(Reply reply) {
                return parseChatMsgs(reply.args.getArray(0));
            }
        });
    }

    /**
     * Each element is read with `getMsgMap` so its payload decodes through the chat-message
     * codecs. The `ChatMsgs` is built with null as its second argument, and an empty array gives
     * an empty list.
     */
    private ChatMsgs parseChatMsgs(ReadableArray array) {
        MsgReadableArray msgs = new MsgReadableArray(chatDomainMsgCodecFetcher, array);
        List<UserChatMsg> chatMsgs = new ArrayList<>();
        for (int i = 0; i < msgs.size(); i++) {
            chatMsgs.add(UserChatMsg.fromReadableMap(msgs.getMsgMap(i)));
        }
        return new ChatMsgs(chatMsgs, null);
    }

    /**
     * 推送自定义用户信息
     *
     * @param userInfo
     */
    public void pubUserInfo(String userInfo) {
        // Sent with `emit`, so no reply is awaited and nothing is returned. The first element
        // selects the "pubUserInfo" action on the client publish event.
        Object[] args = {"pubUserInfo", userInfo};
        xrpc.emit("xchat.event.client.pub", args, null);
    }

    /**
     * 撤回消息
     *
     * @param chatType
     * @param chatId
     * @param chatMsgId
     */
    public Promise<Reply> withdrawMsgs(String chatType, int chatId, int chatMsgId) {
        // The promise resolves with the raw `Reply`; no parsing is applied.
        Object[] args = {chatType, chatId, chatMsgId};
        return xrpc.call("xchat.api.msg.withdraw", args, null);
    }

    /**
     * 给消息点赞
     *
     * @param chatId
     * @param msgId
     * @return
     */
    public Promise<Reply> msgLike(int chatId, int msgId) {
        // Goes through the generic client-call procedure with method name "syncLikeMsg". The
        // trailing boolean is true for a like, and `msgUnLike` sends the same call with false.
        return xrpc.call("xchat.api.client.call", new Object[]{"syncLikeMsg", chatId, msgId, true}, null);
    }

    /**
     * 给消息取消赞
     *
     * @param chatId
     * @param msgId
     * @return
     */
    public Promise<Reply> msgUnLike(int chatId, int msgId) {
        return xrpc.call("xchat.api.client.call", new Object[]{"syncLikeMsg", chatId, msgId, false}, null);
    }

    /**
     * 更新UserChat信息
     *
     * @param chatId
     */
    public Promise<Reply> updateUserChat(int chatId) {
        // Returns the raw reply; the caller handles any result payload.
        return xrpc.call("xchat.api.chat.update", new Object[]{chatId}, null);
    }

    /**
     * 保存草稿
     *
     * @param chatId
     * @param draft
     * @return
     */
    public Promise<Reply> setDraft(int chatId, String draft) {
        // The draft text is sent as given.
        return xrpc.call("xchat.api.chat.set.draft", new Object[]{chatId, draft}, null);
    }

    /**
     * 获取user_chat info
     *
     * @param chatType
     * @param refId
     * @param app
     * @param users
     * @param attr
     * @param extra
     * @return
     */
    public Promise<UserChat> newChat(ChatType chatType, String refId, User[] users, String chatName, String app, int scope, Map attr, Map extra) {
        // Users, attr and extra are sent as JSON strings. A null `users` array is sent as an empty
        // string rather than "null", and the chat type goes as its `name`. The argument order is
        // positional.
        Object[] args;
        if (users != null) {
            args = new Object[]{chatType.name, refId, JSON.toJSONString(users), chatName, app, scope, JSON.toJSONString(attr), JSON.toJSONString(extra)};
        } else {
            args = new Object[]{chatType.name, refId, "", chatName, app, scope, JSON.toJSONString(attr), JSON.toJSONString(extra)};
        }
        return xrpc.call("xchat.api.chat.new", args, null).then(new Transform<Reply, UserChat>() {
            @Override
            public UserChat run(Reply value) throws Throwable {
                ReadableMap info = value.args.getMap(0);
                return UserChat.fromReadableMap(new MsgReadableMap(chatDomainMsgCodecFetcher, info));
            }
        });
    }

    /**
     * Uses app "workapps", scope 0, and empty maps that fastjson serialises as "{}".
     */
    public Promise<UserChat> newChat(ChatType chatType, String refId, User[] users, String chatName) {
        return newChat(chatType, refId, users, chatName, "workapps", 0, new HashMap(), new HashMap());
    }

    /**
     * 获取user_chat info
     *
     * @param chatType
     * @param chatId
     * @return
     */
    public Promise<UserChat> fetchChat(String chatType, int chatId) {
        // The first reply argument is decoded as a `UserChat` with the chat-message codecs, just
        // as join, exit and title changes decode it.
        return xrpc.call("xchat.api.chat.fetch", new Object[]{chatType, chatId}, null).then(new Transform<Reply, UserChat>() {
            @Override
            public UserChat run(Reply value) throws Throwable {
                ReadableMap info = value.args.getMap(0);
                return UserChat.fromReadableMap(new MsgReadableMap(chatDomainMsgCodecFetcher, info));
            }
        });
    }

    /**
     * Resolves with the user chat returned by the server, decoded like `fetchChat`.
     */
    public Promise<UserChat> joinChat(int chatId, String chatType, String refId, String app) {
        Object[] args = {chatId, chatType, refId, app};
        return xrpc.call("xchat.api.chat.join", args, null).then(new Transform<Reply, UserChat>() {
            @Override
            public UserChat run(Reply value) throws Throwable {
                ReadableMap info = value.args.getMap(0);
                return UserChat.fromReadableMap(new MsgReadableMap(chatDomainMsgCodecFetcher, info));
            }
        });
    }

    /**
     * Also decodes and returns the server's updated `UserChat`.
     */
    public Promise<UserChat> exitChat(int chatId, String chatType, String refId) {
        Object[] args = {chatId, chatType, refId};
        return xrpc.call("xchat.api.chat.exit", args, null).then(new Transform<Reply, UserChat>() {
            @Override
            public UserChat run(Reply value) throws Throwable {
                ReadableMap info = value.args.getMap(0);
                return UserChat.fromReadableMap(new MsgReadableMap(chatDomainMsgCodecFetcher, info));
            }
        });
    }

    /**
     * Resolves with the user chat after the title change.
     */
    public Promise<UserChat> setChatTitle(int chatId, String title) {
        return xrpc.call("xchat.api.chat.title.set", new Object[]{chatId, title}, null).then(new Transform<Reply, UserChat>() {
            @Override
            public UserChat run(Reply value) throws Throwable {
                ReadableMap info = value.args.getMap(0);
                return UserChat.fromReadableMap(new MsgReadableMap(chatDomainMsgCodecFetcher, info));
            }
        });
    }

    /**
     * 将chatID的会话设置已读到readID
     *
     * @param chatId
     * @param readID
     * @param peerReadId
     */
    public void setChatReadID(int chatId, Integer readID, Integer peerReadId) {
        // Fire-and-forget emit. Both read ids are boxed, so either can be passed as null and is
        // forwarded unchanged.
        xrpc.emit("xchat.event.chat.set.read_id", new Object[]{chatId, readID, peerReadId}, null);
    }

    /**
     * 获取用户的收件箱
     *
     * @param chatType
     * @param offset
     * @param limit
     * @return
     */
    public Promise<List<InBox>> fetchMsgInbox(String chatType, int offset, int limit) {
        // Each inbox entry goes bridge map, then `HashMap`, then `JSONObject` text, and fastjson
        // binds that text to `InBox`. An empty array gives an empty list.
        return xrpc.call("xchat.api.msg.inbox", new Object[]{chatType, offset, limit}, null).then(new Transform<Reply, List<InBox>>() {
            @Override
            public List<InBox> run(Reply reply) {
                ReadableArray array = reply.args.getArray(0);
                List<InBox> result = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    ReadableMap map = array.getMap(i);
                    HashMap<String, Object> hashMap = map.toHashMap();
                    result.add(JSON.parseObject(new JSONObject(hashMap).toString(), InBox.class));
                }
                return result;
            }
        });
    }

    /**
     * 设置属性
     *
     * @param chatId
     * @param key
     * @param value
     * @return
     */
    public Promise<Boolean> setChat(int chatId, String key, Object value) {
        // The value is forwarded as-is in the argument array, and the first reply argument is
        // returned as the success flag.
        return xrpc.call("xchat.api.chat.set", new Object[]{chatId, key, value}, null).then(new Transform<Reply, Boolean>() {
            @Override
            public Boolean run(Reply reply) throws Throwable {
                return reply.args.getBoolean(0);
            }
        });
    }

    /**
     * 设置free dnd 模式
     *
     * @param chatId
     * @param dndDuration
     * @return
     */
    public Promise<Boolean> setChatDnd(int chatId, int dndDuration) {
        // The duration is sent as an int and the reply's first boolean is returned.
        return xrpc.call("xchat.api.chat.set.dnd", new Object[]{chatId, dndDuration}, null).then(new Transform<Reply, Boolean>() {
            @Override
            public Boolean run(Reply reply) throws Throwable {
                return reply.args.getBoolean(0);
            }
        });
    }

    /**
     * 获取合并转发明细
     *
     * @param chatType
     * @param chatId
     * @param msgId
     * @return
     */
    public Promise<List<ChatRxMsg>> forwardMsgDetails(String chatType, int chatId, int msgId) {
        // The procedure arguments are packed into a bridge array and passed with the procedure
        // name through the generic "xchat.api.call".
        WritableArray args = new WritableNativeArray();
        args.pushString(chatType);
        args.pushInt(chatId);
        args.pushInt(msgId);
        return xrpc.call("xchat.api.call", new Object[]{"xchat.msg.forward.details", args}, null).then(new Transform<Reply, List<ChatRxMsg>>() {
            @Override
            public List<ChatRxMsg> run(Reply reply) {
                // A false first argument throws inside the transform, so the promise chain gets an
                // exception instead of a list. Only when it is true is argument 1 read as the
                // message array.
                if (!reply.args.getBoolean(0)) {
                    throw new RuntimeException("请求失败");
                }
                MsgReadableArray array = new MsgReadableArray(chatDomainMsgCodecFetcher, reply.args.getArray(1));
                List<ChatRxMsg> msgs = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    msgs.add(ChatRxMsg.fromReadableMap(array.getMsgMap(i)));
                }
                return msgs;
            }
        });
    }

    /**
     * Backed by the shared subject, so it works before `open` and replays the latest status to new
     * subscribers.
     */
    public Observable<Status> subStatusChange() {
        return statusNotifySubject.asObservable();
    }

    /**
     * Reads the field built in `setup`, so calling this before `open` throws
     * `NullPointerException`.
     */
    public Observable<List<Integer>> subChatsSynced() {
        return xchatChatsSyncedObservable.asObservable();
    }

    /**
     * With no pairs every notification list passes. Otherwise a list passes as soon as one chat
     * leaves filter true after a pair's checks. A non-null chatId assigns the result outright, a
     * non-null chatType does so only when chatId is null and otherwise narrows it, while a
     * non-null refId can only narrow the value already held.
     */
    public Observable<List<SimpleUserChat>> subChatNotify(ChatFilterPair... pairs) {
        return chatNotifyObservable.asObservable().filter(new Func1<List<SimpleUserChat>, Boolean>() {
            @Override
            public Boolean call(List<SimpleUserChat> uchats) {
                // Starts true only when no pairs are given. With pairs, every match returns early,
                // so reaching the end means no match.
                boolean filter = pairs.length == 0;

                for (ChatFilterPair pair : pairs) {
                    for (SimpleUserChat uchat : uchats) {
                        if (pair.chatId != null) {
                            // Trace for pair {chatId=5, chatType="group"} against chat {5,
                            // "single"}: this line sets true, then the chatType check gives (false
                            // || true) && false = false, and the next chat is tried.
                            filter = pair.chatId.equals(uchat.chatId);
                        }
                        if (pair.chatType != null) {
                            filter = (pair.chatId == null || filter) && pair.chatType.equals(uchat.chatType);
                        }
                        if (pair.refId != null) {
                            // `filter` is false whenever a pair check begins, so a pair holding
                            // only refId never passes a list by itself.
                            filter = filter && pair.refId.equals(uchat.refId);
                        }
                        if (filter) {
                            return true;
                        }
                    }
                }

                return filter;
            }
        });
    }

    /**
     * With no ids every list passes. Otherwise a list passes when any chat's boxed `chatId` equals
     * any given id.
     */
    public Observable<List<SimpleUserChat>> subChatNotify(int... chatIDs) {
        return chatNotifyObservable.asObservable().filter(new Func1<List<SimpleUserChat>, Boolean>() {
            @Override
            public Boolean call(List<SimpleUserChat> uchats) {
                if (chatIDs.length == 0) {
                    return true;
                }
                for (int chatID : chatIDs) {
                    for (SimpleUserChat uchat : uchats) {
                        // The `int` is autoboxed to `Integer` for `equals`, so the comparison is
                        // by value.
                        if (uchat.chatId.equals(chatID)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    public Observable<XChatMsg> subXChatMsg() {
        // Removes the nulls produced for unknown message types.
        return xchatMsgObservable.filter(new Func1<XChatMsg, Boolean>() {
            @Override
            public Boolean call(XChatMsg xChatMsg) {
                return xChatMsg != null;
            }
        });
    }

    public Observable<UserChatMsg> subChatRxMsg() {
        return xchatMsgObservable.filter(new Func1<XChatMsg, Boolean>() {
            @Override
            public Boolean call(XChatMsg xChatMsg) {
                // Uses exact class identity, so instances of a subclass of `UserChatMsg` are not
                // emitted by this stream.
                return xChatMsg != null && xChatMsg.getClass() == UserChatMsg.class;
            }
        }).map(new Func1<XChatMsg, UserChatMsg>() {
            @Override
            public UserChatMsg call(XChatMsg xChatMsg) {
                return (UserChatMsg) xChatMsg;
            }
        });
    }

    /**
     * Narrows the chat-message stream to one chat by comparing `msg.chatId`.
     */
    public Observable<UserChatMsg> subChatRxMsg(@Nonnull final int chatId) {
        return subChatRxMsg().filter(new Func1<UserChatMsg, Boolean>() {
            @Override
            public Boolean call(UserChatMsg userChatMsg) {
                return chatId == userChatMsg.msg.chatId;
            }
        });
    }

    public Observable<ChatNotifyMsg> subChatNotifyMsg() {
        return xchatMsgObservable.filter(new Func1<XChatMsg, Boolean>() {
            @Override
            public Boolean call(XChatMsg xChatMsg) {
                // Exact class match, as in `subChatRxMsg`; only `ChatNotifyMsg` instances
                // themselves pass.
                return xChatMsg != null && xChatMsg.getClass() == ChatNotifyMsg.class;
            }
        }).map(new Func1<XChatMsg, ChatNotifyMsg>() {
            @Override
            public ChatNotifyMsg call(XChatMsg xChatMsg) {
                return (ChatNotifyMsg) xChatMsg;
            }
        });
    }

    public Observable<SendSuccessMsg> subSendMsgSuccess(int chatID) {
        // Chat-filtered notifications whose type is "msg.send.success" are converted with
        // `SendSuccessMsg.from`.
        return subChatNotifyMsg(chatID).filter(new Func1<ChatNotifyMsg, Boolean>() {
            @Override
            public Boolean call(ChatNotifyMsg msg) {
                String msgType = "msg.send.success";
                return msgType.equals(msg.msgType);
            }
        }).map(new Func1<ChatNotifyMsg, SendSuccessMsg>() {
            @Override
            public SendSuccessMsg call(ChatNotifyMsg msg) {
                return SendSuccessMsg.from(msg);
            }
        });
    }

    public Observable<ChatTxMsg> subSendMsgFailed(int chatID) {
        return subChatNotifyMsg(chatID).filter(new Func1<ChatNotifyMsg, Boolean>() {
            @Override
            public Boolean call(ChatNotifyMsg msg) {
                String msgType = "msg.send.failed";
                return msgType.equals(msg.msgType);
            }
        }).map(new Func1<ChatNotifyMsg, ChatTxMsg>() {
            @Override
            public ChatTxMsg call(ChatNotifyMsg msg) {
                // For failure notices, the notification's `msg` field holds JSON text, which
                // fastjson binds to a `ChatTxMsg`.
                return JSON.parseObject(msg.msg, ChatTxMsg.class);
            }
        });
    }

    public Observable<ReadEventMsg> subReadEventMsg() {
        return xchatMsgObservable.filter(new Func1<XChatMsg, Boolean>() {
            @Override
            public Boolean call(XChatMsg xChatMsg) {
                // Read events are selected by exact class and cast.
                return xChatMsg != null && xChatMsg.getClass() == ReadEventMsg.class;
            }
        }).map(new Func1<XChatMsg, ReadEventMsg>() {
            @Override
            public ReadEventMsg call(XChatMsg xChatMsg) {
                return (ReadEventMsg) xChatMsg;
            }
        });
    }

    public Observable<ChatNotifyMsg> subChatNotifyMsg(@Nonnull final int chatID) {
        return subChatNotifyMsg().filter(new Func1<ChatNotifyMsg, Boolean>() {
            @Override
            public Boolean call(ChatNotifyMsg chatNotifyMsg) {
                // Keeps only notifications whose `chatId` equals the requested chat.
                return chatNotifyMsg.chatId == chatID;
            }
        });
    }

    /**
     * 查询未读会话, 根据不同的会话类型
     */
    public Promise<UnreadMsgCountByType> queryUnreadMsgCountByType() {
        // Sent with an empty argument array; the first reply argument is decoded with the
        // chat-message codecs.
        Object[] args = {};
        return xrpc.call("xchat.api.chat.queryUnreadMsgCountByType", args, null).then(new Transform<Reply, UnreadMsgCountByType>() {
            @Override
            public UnreadMsgCountByType run(Reply value) throws Throwable {
                ReadableMap info = value.args.getMap(0);
                return UnreadMsgCountByType.fromReadableMap(new MsgReadableMap(chatDomainMsgCodecFetcher, info));
            }
        });
    }

    /**
     * 重发消息
     *
     * @param msgId
     * @return
     */
    public Promise<UserChatMsg> reSendMsg(int msgId) {
        // Resubmits a stored message by id and resolves with the message decoded from the first
        // reply argument.
        return xrpc.call("xchat.api.msg.reopen", new Object[]{msgId}, null).then(new Transform<Reply, UserChatMsg>() {
            @Override
            public UserChatMsg run(Reply value) throws Throwable {
                return UserChatMsg.fromReadableMap(new MsgReadableMap(chatDomainMsgCodecFetcher, value.args.getMap(0)));
            }
        });
    }

    /**
     * 打开消息
     *
     * @param chatType
     * @param chatId
     * @param msgId
     * @return
     */
    public Promise<Map> openMsg(String chatType, int chatId, int msgId) {
        return xrpc.call("xchat.api.msg.open", new Object[]{chatType, chatId, msgId}, null).then(new Transform<Reply, Map>() {
            @Override
            public HashMap run(Reply value) throws Throwable {
                // The result is the first reply argument converted to a plain `HashMap`, with no
                // codec decoding.
                return value.args.getMap(0).toHashMap();
            }
        });
    }

    /**
     * 获取用户的登录设备
     *
     * @return
     */
    public Promise<List<User>> fetchLoginDevices() {
        // Unlike `queryUnreadMsgCountByType`, this passes null instead of an empty array for the
        // arguments. Each device entry is bound to `User` through the same map-to-JSON round trip
        // used for the inbox.
        return xrpc.call("xchat.api.chat.login.devices.fetch", null, null).then(new Transform<Reply, List<User>>() {
            @Override
            public List<User> run(Reply reply) {
                ReadableArray array = reply.args.getArray(0);
                List<User> result = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    ReadableMap map = array.getMap(i);
                    HashMap<String, Object> hashMap = map.toHashMap();
                    result.add(JSON.parseObject(new JSONObject(hashMap).toString(), User.class));
                }
                return result;
            }
        });
    }

    /**
     * 分页查询会话列表
     *
     * @param lastTimeStamp
     * @param limit
     * @return
     */
    public Promise<List<UserChat>> queryChannelChatList(long lastTimeStamp, int limit) {
        // The start time is captured at call time, so each logged value is milliseconds since the
        // request was issued. The timestamp is sent as a double, exact for values up to 2^53.
        final long start = System.currentTimeMillis();
        return xrpc.call("xchat.api.chat.channelChatList", new Object[]{(double) lastTimeStamp, limit}, null).then(new Transform<Reply, List<UserChat>>() {
            @Override
            public List<UserChat> run(Reply reply) {
                List<UserChat> chatList = new ArrayList<>();

                // The four logs mark elapsed time before reading the JSON string, after reading
                // it, after parsing, and after building the list.
                Log.d("Xchat", String.format("queryChannelChatList: %dms", System.currentTimeMillis() - start));
                String json = reply.args.getString(0);
                Log.d("Xchat", String.format("queryChannelChatList: %dms", System.currentTimeMillis() - start));
                JSONArray userChats = JSON.parseArray(json);
                Log.d("Xchat", String.format("queryChannelChatList: %dms", System.currentTimeMillis() - start));
                for (int i = 0; i < userChats.size(); i++) {
                    UserChat userChat = UserChat.fromJsonObject(userChats.getJSONObject(i));
                    chatList.add(userChat);
                }
                Log.d("Xchat", String.format("queryChannelChatList: %dms", System.currentTimeMillis() - start));
                return chatList;
            }
        });
    }

    /**
     * 注册消息的编解码
     *
     * @param msgDomain
     * @param codec
     */
    synchronized public void registerChatDomainMsgCodec(String msgDomain, MsgCodec<String> codec) {
        // The register methods are synchronized on this instance, so registrations made through
        // them do not overlap each other. A codec registered here applies to chat messages,
        // cooking requests, page fetches and user-chat decoding.
        this.chatDomainMsgCodecFetcher.register(msgDomain, codec);
    }

    /**
     * Codecs registered here decode only "chat_notify" event payloads.
     */
    synchronized public void registerChatNotifyDomainMsgCodec(String msgDomain, MsgCodec<String> codec) {
        this.chatNotifyDomainMsgCodecFetcher.register(msgDomain, codec);
    }

    /**
     * Codecs registered here decode only "user_notify" event payloads.
     */
    synchronized public void registerUserNotifyDomainMsgCodec(String msgDomain, MsgCodec<String> codec) {
        this.userNotifyDomainMsgCodecFetcher.register(msgDomain, codec);
    }
}
