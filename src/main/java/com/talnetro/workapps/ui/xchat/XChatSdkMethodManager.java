/*
 * Wraps the asynchronous chat client calls used by the chat screens behind one lazily created
 * singleton. Each public method first checks that Client.xchatClient has an XRPC endpoint, and
 * some also require XChatUtils to report a connection. It then starts the client call, switches
 * most results onto the Android main thread and hands the outcome to one of the small abstract
 * callback types declared at the end. Some successes also broadcast refresh events or result
 * objects through the default EventBus, so other screens update without holding a callback.
 * Exceptions thrown while a request is built or started are caught inside each method and not
 * rethrown, so in that case the caller's callback never fires.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.github.welveria.android.promise.AndroidExecutors;
import com.github.welveria.rn.xrpc.Reply;
import com.github.welveria.xchat.ChatIdentityPair;
import com.github.welveria.xchat.model.ChatMsgs;
import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.InBox;
import com.github.welveria.xchat.model.UnreadMsgCountByType;
import com.github.welveria.xchat.model.User;
import com.github.welveria.xchat.model.UserChat;
import com.github.welveria.xchat.model.msg.ChatRxMsg;
import com.google.gson.Gson;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.utils.L;
import com.talnetro.workapps.utils.stream.FakeStream;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import x.common.component.log.Logger;
import x.common.util.JsonUtils;

/**
 * Callers can reach this class only through getInstance, because the constructor is private. The
 * only state shared between calls is the static Gson.
 */
public class XChatSdkMethodManager {
    /**
     * volatile, so a thread that sees a non-null instance in the unsynchronized check also sees
     * the fully constructed object and the gson written just before it.
     */
    private static volatile XChatSdkMethodManager instance = null;

    private XChatSdkMethodManager() {
    }

    /**
     * Assigned only inside getInstance, before instance is published. joinChat serializes with it,
     * and that is always possible because no manager exists until gson has been set.
     */
    private static Gson gson;

    /**
     * Double-checked locking: the first check keeps later calls lock-free. The second check,
     * inside the lock, stops two threads that both saw null from each creating their own manager
     * and Gson.
     */
    public static XChatSdkMethodManager getInstance() {
        if (instance == null) {
            synchronized (XChatSdkMethodManager.class) {
                if (instance == null) {
                    // Written before instance, so the volatile write of instance also makes gson
                    // visible to other threads.
                    gson = new Gson();
                    instance = new XChatSdkMethodManager();
                }
            }
        }
        return instance;
    }


    /**
     * getChatList 获取用户会话列表
     *
     * @param forceRefresh 是否强制刷新
     * @param back         回调
     * @param chatTypes    会话类型
     *                     USER： 私聊
     *                     USERS： 群聊
     *                     SELF： 备忘录
     */
    public void getChatList(final boolean forceRefresh,
                            final AbstractChatListCallBack back,
                            final ChatType... chatTypes) {
        // Every method below is wrapped the same way. An exception thrown while building or
        // starting the request is passed to L.e and swallowed, so back is not called in that case.
        try {
            // Without an XRPC endpoint the request cannot be sent. The callback fails at once with
            // a null throwable, so failCallBack implementations must accept null.
            if (Client.xchatClient.getXRPC() == null) {
                if (back != null) {
                    back.failCallBack(null);
                }
                return;
            }
            // Each requested type becomes one ChatIdentityPair with a null second argument and the
            // same forceRefresh flag. For example, (true, USER, USERS) builds two pairs, both
            // forced. With no types the array is empty and is still sent.
            int typesLen = chatTypes.length;
            ChatIdentityPair[] pairs = new ChatIdentityPair[typesLen];
            for (int i = 0; i < typesLen; i++) {
                pairs[i] = new ChatIdentityPair(chatTypes[i], null, forceRefresh);
            }
            // Captured before the request so that the success handler can log the elapsed
            // milliseconds.
            final long startTime = System.currentTimeMillis();
            Log.i("ChatFragment", "获取会话列表开始" + startTime);
            // handleOn(mainThread) makes both fulfilled and rejected run on the Android main
            // thread, so the callback may update views directly.
            Client.xchatClient.fetchChatList(pairs)
                    .handleOn(AndroidExecutors.mainThread())
                    .fulfilled(userChats -> {
                        MLog.i("ChatFragment", "run chats = " + (System.currentTimeMillis() - startTime));
                        if (back != null) {
                            back.successCallBack(userChats);
                        }
                    })
                    .rejected(reason -> {
                        if (back != null) {
                            back.failCallBack(reason);
                        }
                    });
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * 获取最新消息
     */
    public void fetchLastPageMsg(int chatId, int currentSize,
                                 final AbstractMsgListCallBack back) {
        try {
            if (Client.xchatClient.getXRPC() == null) {
                if (back != null) {
                    back.failCallBack(null);
                }
                return;
            }
            // chatId and currentSize are passed through unchanged, and the ChatMsgs result reaches
            // back on the main thread.
            Client.xchatClient.fetchLastPageMsg(chatId, currentSize).handleOn(AndroidExecutors.mainThread())
                    .fulfilled(chatMsgs -> {
                        if (back != null) {
                            back.successCallBack(chatMsgs);
                        }
                    }) //获取成功
                    .rejected(reason -> {
                        DialogUtils.closeProgressDialog();
                        if (back != null) {
                            back.failCallBack(reason);
                        }
                    })//错误回调 可选
                    .settled(DialogUtils::closeProgressDialog);
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * 获取消息
     *
     * @param chatId         群组id
     * @param lastLoadMaxMid 当前最小消息ID
     * @param loadPageSize   加载消息的大小
     * @param back           回调
     */
    public void fetchPrevPageMsg(int chatId,
                                 final Long lastLoadMaxMid,
                                 int loadPageSize,
                                 final AbstractMsgListCallBack back) {
        try {
            if (Client.xchatClient.getXRPC() == null) {
                if (back != null) {
                    back.failCallBack(null);
                }
                return;
            }
            // Same shape as fetchNextPageMsg: lastLoadMaxMid (possibly null, since it is a boxed
            // Long) and loadPageSize go to the client as given, and only the client method
            // differs.
            Client.xchatClient.fetchPrevPageMsg(chatId, lastLoadMaxMid, loadPageSize).handleOn(AndroidExecutors.mainThread())
                    .fulfilled(chatMsgs -> {
                        if (back != null) {
                            back.successCallBack(chatMsgs);
                        }
                    })
                    .rejected(reason -> {
                        if (back != null) {
                            back.failCallBack(reason);
                        }
                    })
                    .settled(DialogUtils::closeProgressDialog);
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * 获取下一页消息
     *
     * @param chatId         群组id
     * @param lastLoadMaxMid 当前最大消息ID
     * @param loadPageSize   加载消息的大小
     * @param back           回调
     */
    public void fetchNextPageMsg(int chatId,
                                 final Long lastLoadMaxMid,
                                 int loadPageSize,
                                 final AbstractMsgListCallBack back) {
        try {
            if (Client.xchatClient.getXRPC() == null) {
                if (back != null) {
                    back.failCallBack(null);
                }
                return;
            }
            // Unlike fetchLastPageMsg, the rejection handler here does not close the dialog
            // itself; closing relies on the settled step alone.
            Client.xchatClient.fetchNextPageMsg(chatId, lastLoadMaxMid, loadPageSize).handleOn(AndroidExecutors.mainThread())
                    .fulfilled(chatMsgs -> {
                        if (back != null) {
                            back.successCallBack(chatMsgs);
                        }
                    })
                    .rejected(reason -> {
                        if (back != null) {
                            back.failCallBack(reason);
                        }
                    })
                    .settled(DialogUtils::closeProgressDialog);
        } catch (Exception e) {
            L.e(e);
        }
    }


    /**
     * fetchChat 获取会话
     *
     * @param chatType 会话类型
     * @param title    会话名
     * @param back     回调
     */
    public void fetchChat(int chatType,
                          String title,
                          final AbstractChatCallBack back) {
        try {
            if (Client.xchatClient.getXRPC() == null) {
                if (back != null) {
                    back.failCallBack(null);
                }
                return;
            }
            // A null or empty title is refused locally with a null throwable before any request is
            // made. TextUtils.isEmpty treats the two the same.
            if (TextUtils.isEmpty(title)) {
                if (back != null) {
                    back.failCallBack(null);
                }
                return;
            }
            final long startTime = System.currentTimeMillis();
            MLog.i("ChatForNewActivity", "fetchChat textTitle = " + startTime);
            // The client takes the title first and the type second, the reverse of this method's
            // parameter order.
            Client.xchatClient.fetchChat(title, chatType)
                    .handleOn(AndroidExecutors.mainThread())
                    .fulfilled(userChat -> {
                        MLog.i("ChatForNewActivity", "fetchChat end = " + (System.currentTimeMillis() - startTime));
                        if (back != null) {
                            back.successCallBack(userChat);
                        }
                    })
                    .rejected(reason -> {
                        if (back != null) {
                            back.failCallBack(reason);
                        }
                    });
        } catch (Exception e) {
            L.e(e);
        }
    }


    /**
     * 群组增加成员
     *
     * @param chatId 会话id
     * @param uri    源URI
     * @param users  需要增加成员
     * @param title  群组名称
     * @param back   回调
     */
    public void joinChat(int chatId,
                         String uri,
                         List<MemberBean> users,
                         String title,
                         final AbstractChatCallBack back) {
        try {
            // Unlike the fetch methods, joinChat returns silently here and in the next checks, so
            // back receives neither success nor failure.
            if (Client.xchatClient.getXRPC() == null) {
                return;
            }
            if (!XChatUtils.getInstance().ifConnectStatus()) {
                return;
            }
            // oid and curEmpid come from the signed-in user. Every member added below is built
            // under that same oid.
            String oid = XChatUtils.getInstance().getOid();
            String curEmpid = XChatUtils.getInstance().getEid();

            // A null or empty list stops here. The loop after this check removes the current user
            // from the caller's own list, in place, and only the first match: [A, self, B] becomes
            // [A, B]. If users held only the current user, the array built next is empty and is
            // still sent.
            if (ListUtils.isEmpty(users)) {
                return;
            }
            //剔除自己
            for (int i = 0; i < users.size(); i++) {
                if (TextUtils.equals(users.get(i).empid, curEmpid)) {
                    users.remove(i);
                    break;
                }
            }
            // Each remaining member becomes a User with an empty first field, the shared oid, its
            // empid and a fixed client tag. Gson then turns the array into the JSON string that
            // joinChat sends.
            User[] newUsers = new User[users.size()];
            for (int i = 0; i < users.size(); i++) {
                newUsers[i] = new User("", oid, users.get(i).empid, "teamix-app-android");
            }

            Client.xchatClient.joinChat(chatId, uri, gson.toJson(newUsers), title)
                    .handleOn(AndroidExecutors.mainThread())
                    .fulfilled(userChat -> {
                        // Three refresh events go out before the callback, so the group, chat list
                        // and chat views start reloading even when back is null.
                        EventBus.getDefault().post(EventBusEnum.refreshGroupChat);

                        EventBus.getDefault().post(EventBusEnum.refreshChatListAndLoad);
                        EventBus.getDefault().post(EventBusEnum.refreshChat);
                        if (back != null) {
                            back.successCallBack(userChat);
                        }
                    })
                    .rejected(reason -> {
                        if (back != null) {
                            back.failCallBack(reason);
                        }
                    });
        } catch (Exception e) {
            L.e(e);
        }
    }


    /**
     * newChat 新建聊天会话,打开新聊天页面
     *
     * @param context    页面
     * @param users      成员
     * @param goToChat   新建会话是否进入聊天页面
     * @param abstractChatCallBack 回调
     */
    public void newChat(Context context,
                        List<MemberBean> users,
                        boolean goToChat,
                        final AbstractChatCallBack abstractChatCallBack) {
        try {
            // Here a missing endpoint shows a relogin toast instead of notifying the callback.
            // context is dereferenced for this, so it must be non-null.
            if (Client.xchatClient.getXRPC() == null) {
                DialogUtils.showShortToast(context, context.getText(R.string.chat_no_use_please_relogin).toString());
                return;
            }
            // A lost connection and an empty member list both return without any toast or
            // callback.
            if (!XChatUtils.getInstance().ifConnectStatus()) {
                return;
            }
            if (ListUtils.isEmpty(users)) {
                return;
            }

            String oid = XChatUtils.getInstance().getOid();
            String empid = XChatUtils.getInstance().getEid();

            ChatType chatType;
            // The type is chosen before the current user is removed. [self] gives SELF and keeps
            // self as the only member. [self, A] drops self and leaves [A], so the type is USER.
            // [A, B] or [self, A, B] ends as [A, B], so the type is USERS. As in joinChat, the
            // caller's list is modified.
            if (users.size() == 1 && TextUtils.equals(users.get(0).empid, empid)) {
                //备忘录
                chatType = ChatType.SELF;
            } else {
                //剔除自己
                for (int i = 0; i < users.size(); i++) {
                    if (TextUtils.equals(users.get(i).empid, empid)) {
                        users.remove(i);
                        break;
                    }
                }
                //单聊群聊
                if (users.size() > 1) {
                    chatType = ChatType.USERS;
                } else {
                    chatType = ChatType.USER;
                }
            }

            // The array is built after the removal, so it holds every member except the current
            // user, apart from the SELF case, where it holds only the current user.
            User[] newUsers = new User[users.size()];
            for (int i = 0; i < users.size(); i++) {
                MemberBean member = users.get(i);
                newUsers[i] = new User("", oid, member.empid, "teamix-app-android");
            }
            // Copy read by the success lambda to pass the chat type name when the chat page is
            // opened.
            final ChatType newChatType = chatType;
            // Empty strings fill the two text arguments; only the type and the members vary
            // between calls.
            Client.xchatClient.newChat(chatType, "", newUsers, "")
                    .handleOn(AndroidExecutors.mainThread())
                    .fulfilled(userChat -> {
                        // With goToChat set, the chat page opens for the returned chatId and a
                        // list refresh is posted. Otherwise the callback is the only effect.
                        if (goToChat) {
                            XChatUtils.getInstance().goToPrivateChat(context, userChat.chatId, newChatType.name, 0);
                            EventBus.getDefault().post(EventBusEnum.refreshChatListAndLoad);
                        }

                        if (abstractChatCallBack != null) {
                            abstractChatCallBack.successCallBack(userChat);
                        }
                    })
                    .rejected(reason -> {
                        if (abstractChatCallBack != null) {
                            abstractChatCallBack.failCallBack(reason);
                        }
                    });
        } catch (Exception e) {
            L.e(e);
        }
    }


    /**
     * exitChat  退出聊天
     *
     * @param chatId 会话id
     * @param uri    源URI
     * @param emps   成员
     * @param back   回调
     */
    public void exitChat(int chatId,
                         String uri,
                         List<String> emps,
                         final AbstractChatCallBack back) {
        try {
            if (Client.xchatClient.getXRPC() == null) {
                return;
            }
            if (!XChatUtils.getInstance().ifConnectStatus()) {
                return;
            }
            //List<String> users可以是多个
            String users = JsonUtils.toJson(FakeStream.from(emps)
                    .skipNull()
                    .map(it -> new User(XChatUtils.getInstance().oid, it)).takeAll());
            // users was built just above by dropping null ids from emps, wrapping each remaining
            // id in a User with the shared oid and JSON-encoding the list. For example, ["e1",
            // null, "e2"] yields a two-element array. The log prints uri under the chatType label.
            Logger.getLogger("FixExitChat").d("chatId: %d, chatType: %s, users: %s",
                    chatId,
                    uri,
                    users);
            // The client receives the member list as a JSON string, not as objects, and any number
            // of members is accepted.
            Client.xchatClient.exitChat(chatId, uri, users)
                    .handleOn(AndroidExecutors.mainThread())
                    .fulfilled(userChat -> {
                        if (back != null) {
                            back.successCallBack(userChat);
                        }
                    })
                    .rejected(reason -> {
                        if (back != null) {
                            back.failCallBack(reason);
                        }
                    });
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * 修改群名称
     *
     * @param chatId 会话id
     * @param title  群组名称
     * @param back   回调
     */
    public void setChatTitle(int chatId,
                             String title,
                             final AbstractChatCallBack back) {
        try {
            if (Client.xchatClient.getXRPC() == null) {
                return;
            }
            if (!XChatUtils.getInstance().ifConnectStatus()) {
                return;
            }
            // title is sent unchanged; unlike fetchChat, there is no empty check here.
            Client.xchatClient.setChatTitle(chatId, title).handleOn(AndroidExecutors.mainThread()).fulfilled(userChat -> {
                if (back != null) {
                    back.successCallBack(userChat);
                }
            }).rejected(reason -> {
                if (back != null) {
                    back.failCallBack(reason);
                }
            });
        } catch (Exception e) {
            L.e(e);
        }
    }


    /**
     * withdrawMsgs 撤回消息
     *
     * @param uri    会话URI
     * @param chatId 会话id
     * @param msgId  消息ID
     * @param back   回调
     */
    public void withdrawMsgs(String uri, int chatId, int msgId,
                             final AbstractOperateCallBack back) {
        try {
            if (Client.xchatClient.getXRPC() == null) {
                // Only the endpoint is checked. withdrawMsgs, both like methods, updateUserChat
                // and setDraft skip the connection-status check that the membership methods make.
                return;
            }
            // There is no handleOn here or in the next four operations, so these callbacks run on
            // whatever thread the client's promise settles on. Callers that update views must
            // switch threads themselves.
            Client.xchatClient.withdrawMsgs(uri, chatId, msgId).fulfilled(reply -> {
                if (back != null) {
                    back.successCallBack(reply);
                }
            }).rejected(reason -> {
                if (back != null) {
                    back.failCallBack(reason);
                }
            });
        } catch (Exception e) {
            L.e(e);
        }
    }


    /**
     * 操作消息点赞
     *
     * @param chatId 会话id
     * @param msgId  消息id
     * @param back  回调
     */
    public void msgLike(int chatId, int msgId, final AbstractOperateCallBack back) {
        try {
            if (Client.xchatClient.getXRPC() == null) {
                return;
            }
            // Same pattern as withdrawMsgs: the Reply is passed straight to back.
            Client.xchatClient.msgLike(chatId, msgId).fulfilled(reply -> {
                if (back != null) {
                    back.successCallBack(reply);
                }
            }).rejected(reason -> {
                if (back != null) {
                    back.failCallBack(reason);
                }
            });
        } catch (Exception e) {
            L.e(e);
        }
    }


    /**
     * 取消消息点赞
     *
     * @param chatId 会话id
     * @param msgId  消息id
     * @param back  回调
     */
    public void msgUnLike(int chatId, int msgId, final AbstractOperateCallBack back) {
        try {
            if (Client.xchatClient.getXRPC() == null) {
                return;
            }
            // A separate client call from msgLike, taking the same arguments.
            Client.xchatClient.msgUnLike(chatId, msgId).fulfilled(reply -> {
                if (back != null) {
                    back.successCallBack(reply);
                }
            }).rejected(reason -> {
                if (back != null) {
                    back.failCallBack(reason);
                }
            });
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * 群组状态同步
     *
     * @param chatId 会话id
     * @param back   回调
     */
    public void updateUserChat(int chatId, final AbstractOperateCallBack back) {
        try {
            if (Client.xchatClient.getXRPC() == null) {
                return;
            }
            // The Reply is forwarded as it is. Unlike joinChat and setChat, no refresh event is
            // posted here.
            Client.xchatClient.updateUserChat(chatId).fulfilled(reply -> {
                if (back != null) {
                    back.successCallBack(reply);
                }
            }).rejected(reason -> {
                if (back != null) {
                    back.failCallBack(reason);
                }
            });
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * 设置草稿箱消息
     *
     * @param chatId 会话id
     * @param draft  草稿箱消息
     * @param back   回调
     */
    public void setDraft(int chatId, String draft, final AbstractOperateCallBack back) {
        try {
            if (Client.xchatClient.getXRPC() == null) {
                return;
            }
            // draft is sent as given, including null or empty, with no local check.
            Client.xchatClient.setDraft(chatId, draft).fulfilled(reply -> {
                if (back != null) {
                    back.successCallBack(reply);
                }
            }).rejected(reason -> {
                if (back != null) {
                    back.failCallBack(reason);
                }
            });
        } catch (Exception e) {
            L.e(e);
        }
    }


    /**
     * 更新会话最新读取消息位置
     *
     * @param chatId      会话id
     * @param msgId       消息id
     * @param totalUnRead 未读总数
     */
    public void setChatReadID(int chatId, int msgId, int totalUnRead) {
        try {
            if (Client.xchatClient.getXRPC() == null) {
                return;
            }
            // Fire-and-forget: the returned promise gets no handlers, so the caller never learns
            // whether this call succeeded.
            Client.xchatClient.setChatReadID(chatId, msgId, totalUnRead);
        } catch (Exception e) {
            L.e(e);
        }
    }


    /**
     * Requests the InBox list for one message and delivers it on the main thread. The client
     * receives chatUrl first, then chatId, then msgId, unlike this method's order.
     */
    public void fetchMsgInbox(int chatId, final String chatUrl, int msgId,
                              final AbstractReadLikeListCallBack back) {
        try {
            if (Client.xchatClient.getXRPC() == null) {
                return;
            }
            if (!XChatUtils.getInstance().ifConnectStatus()) {
                return;
            }
            Client.xchatClient.fetchMsgInbox(chatUrl, chatId, msgId)
                    .handleOn(AndroidExecutors.mainThread())
                    .fulfilled(inBoxes -> {
                        if (back != null) {
                            back.successCallBack(inBoxes);
                        }
                    })
                    .rejected(reason -> {
                        if (back != null) {
                            back.failCallBack(reason);
                        }
                    });
        } catch (Exception e) {
            L.e(e);
        }
    }


    /**
     * Sends title and optionOn for one chat. On success a chat-list refresh is posted before the
     * callback receives the Boolean result.
     */
    public void setChat(int chatId, String title, boolean optionOn,
                        final AbstractOperate2CallBack back) {
        try {
            if (Client.xchatClient.getXRPC() == null) {
                return;
            }
            if (!XChatUtils.getInstance().ifConnectStatus()) {
                return;
            }
            Client.xchatClient.setChat(chatId, title, optionOn)
                    .handleOn(AndroidExecutors.mainThread())
                    .fulfilled(aBoolean -> {
                        //刷新下会话列表
                        EventBus.getDefault().post(EventBusEnum.refreshChatListAndLoad);

                        if (back != null) {
                            back.successCallBack(aBoolean);
                        }
                    })
                    .rejected(reason -> {
                        if (back != null) {
                            back.failCallBack(reason);
                        }
                    });
        } catch (Exception e) {
            L.e(e);
        }
    }


    /**
     * 设置消息免打扰
     *
     * @param chatId   会话id
     * @param optionOn 免打扰状态
     * @param back     回调
     */
    public void setChatDnd(int chatId, int optionOn,
                           final AbstractOperate2CallBack back) {
        // optionOn is an int here, unlike the boolean in setChat, and is forwarded unchanged. No
        // refresh event follows success.
        try {
            if (Client.xchatClient.getXRPC() == null) {
                return;
            }
            if (!XChatUtils.getInstance().ifConnectStatus()) {
                return;
            }
            //todo 查看返回值
            Client.xchatClient.setChatDnd(chatId, optionOn)
                    .handleOn(AndroidExecutors.mainThread())
                    .fulfilled(aBoolean -> {
                        if (back != null) {
                            back.successCallBack(aBoolean);
                        }
                    })
                    .rejected(reason -> {
                        if (back != null) {
                            back.failCallBack(reason);
                        }
                    });
        } catch (Exception e) {
            L.e(e);
        }
    }


    /**
     * 合并转发消息
     *
     * @param uri      来源uri
     * @param chatId   会话id
     * @param mergeMid 合并消息id
     * @param back     回调
     */
    public void forwardMsgDetails(String uri,
                                  int chatId,
                                  int mergeMid,
                                  final AbstractTransferMsgListCallBack back) {
        try {
            if (Client.xchatClient.getXRPC() == null) {
                return;
            }
            if (!XChatUtils.getInstance().ifConnectStatus()) {
                return;
            }
            // uri, chatId and mergeMid pass through unchanged, and the ChatRxMsg list is handed to
            // back as it is.
            Client.xchatClient.forwardMsgDetails(uri, chatId, mergeMid)
                    .handleOn(AndroidExecutors.mainThread())
                    .fulfilled(chatRxMsgs -> {
                        if (back != null) {
                            back.successCallBack(chatRxMsgs);
                        }
                    })
                    .rejected(reason -> {
                        if (back != null) {
                            back.failCallBack(reason);
                        }
                    });
        } catch (Exception e) {
            L.e(e);
        }
    }


    /**
     * 查询用户不同消息类型的未读数，并通过EventBus发出
     */
    public void queryUnreadMsgCountByType(final AbstractUnreadCountCallBack back) {
        try {
            if (Client.xchatClient.getXRPC() == null) {
                return;
            }
            if (!XChatUtils.getInstance().ifConnectStatus()) {
                return;
            }
            // A non-null result is broadcast on EventBus first, so subscribers to
            // UnreadMsgCountByType update even when back is null. back still receives null if the
            // client returns null.
            Client.xchatClient.queryUnreadMsgCountByType()
                    .handleOn(AndroidExecutors.mainThread())
                    .fulfilled(unreadMsgCountByType -> {
                        //更新每种消息的未读数
                        if (unreadMsgCountByType != null) {
                            EventBus.getDefault().post(unreadMsgCountByType);
                        }
                        if (back != null) {
                            back.successCallBack(unreadMsgCountByType);
                        }
                    })
                    .rejected(reason -> {
                        if (back != null) {
                            back.failCallBack(reason);
                        }
                    });
        } catch (Exception e) {
            L.e(e);
        }
    }


    /**
     * 重新发送消息
     *
     * @param id 消息ID
     */
    public void reSend(final int id) {
        try {
            if (Client.xchatClient.getXRPC() == null) {
                return;
            }
            if (!XChatUtils.getInstance().ifConnectStatus()) {
                return;
            }
            // Only success is handled here: the resent message is posted on EventBus for
            // subscribers, and a rejection has no handler. Without handleOn, the post is made from
            // the client's thread, and EventBus then delivers it according to each subscriber's
            // thread mode.
            Client.xchatClient.reSendMsg(id).fulfilled(chatRxMsg -> EventBus.getDefault().post(chatRxMsg));
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * 打开消息
     *
     * @param uri    会话URI
     * @param chatId 会话id
     * @param id     消息ID
     */
    public void openMsg(String uri,int chatId, int id) {
        try {
            if (Client.xchatClient.getXRPC() == null) {
                return;
            }
            if (!XChatUtils.getInstance().ifConnectStatus()) {
                return;
            }
            // Fire-and-forget like setChatReadID; nothing observes the result.
            Client.xchatClient.openMsg(uri,chatId, id);
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * 在线登录设备
     *
     * @param back  回调
     */
    public void fetchLoginDevices(final AbstractLoginDeviceCallBack back) {
        try {
            if (Client.xchatClient.getXRPC() == null) {
                return;
            }
            if (!XChatUtils.getInstance().ifConnectStatus()) {
                return;
            }
            // The devices arrive as a User list and reach back on the main thread.
            Client.xchatClient.fetchLoginDevices().handleOn(AndroidExecutors.mainThread()).fulfilled(users -> {
                if (back != null) {
                    back.successCallBack(users);
                }
            }).rejected(reason -> {
                if (back != null) {
                    back.failCallBack(reason);
                }
            });
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * Its abstract methods are package-private, so only classes in this package can subclass it,
     * unlike the public callback types below.
     */
    public static abstract class AbstractChatListCallBack {
        abstract void successCallBack(List<UserChat> data);

        abstract void failCallBack(Throwable throwable);
    }

    /**
     * Shared by the three page fetches. failCallBack gets null when there is no XRPC endpoint.
     */
    public static abstract class AbstractMsgListCallBack {
        public abstract void successCallBack(ChatMsgs data);

        public abstract void failCallBack(Throwable throwable);
    }

    /**
     * Shared by fetchChat, joinChat, newChat, exitChat and setChatTitle. Only fetchChat passes
     * null to failCallBack, from its endpoint and title guards.
     */
    public static abstract class AbstractChatCallBack {
        public abstract void successCallBack(UserChat data);

        public abstract void failCallBack(Throwable throwable);
    }

    /**
     * Used by the five operations that skip handleOn, so both methods may run off the main thread.
     */
    public static abstract class AbstractOperateCallBack {
        public abstract void successCallBack(Reply data);

        public abstract void failCallBack(Throwable throwable);
    }

    /**
     * Used by setChat and setChatDnd. The Boolean comes straight from the client, and for setChat
     * the list refresh has already been posted.
     */
    public static abstract class AbstractOperate2CallBack {
        public abstract void successCallBack(Boolean data);

        public abstract void failCallBack(Throwable throwable);
    }

    /**
     * Used only by fetchMsgInbox, always on the main thread.
     */
    public static abstract class AbstractReadLikeListCallBack {
        public abstract void successCallBack(List<InBox> data);

        public abstract void failCallBack(Throwable throwable);
    }

    /**
     * Used only by forwardMsgDetails, always on the main thread.
     */
    public static abstract class AbstractTransferMsgListCallBack {
        public abstract void successCallBack(List<ChatRxMsg> data);

        public abstract void failCallBack(Throwable throwable);
    }

    /**
     * successCallBack may receive null; any non-null value has already been posted on EventBus.
     */
    public static abstract class AbstractUnreadCountCallBack {
        public abstract void successCallBack(UnreadMsgCountByType data);

        public abstract void failCallBack(Throwable throwable);
    }

    /**
     * Used only by fetchLoginDevices. Neither method is called when the endpoint or the connection
     * is missing.
     */
    public static abstract class AbstractLoginDeviceCallBack {
        public abstract void successCallBack(List<User> data);

        public abstract void failCallBack(Throwable throwable);
    }
}
