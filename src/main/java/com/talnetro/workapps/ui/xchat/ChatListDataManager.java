/*
 * Keeps in-memory chat lists, one for user, group, whole and self chats and a static one for
 * channel chats, and refills them from the chat SDK. The getters start a load only while a list is
 * empty and the last load did not return an empty result. Server chat notices reload at once while
 * the fragment is resumed; otherwise they set a needLoad flag for later. Each successful load
 * clears and refills its list, then posts an EventBus refresh event.
 */
package com.talnetro.workapps.ui.xchat;

import androidx.fragment.app.Fragment;

import com.github.welveria.xchat.ChatFilterPair;
import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.utils.L;
import com.talnetro.workapps.utils.SurgeOperator;
import com.talnetro.workapps.utils.stream.FakeStream;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatListDataManager {

    private static ChatListDataManager instance;
    /**
     * The getters return these same list objects, which loads clear and refill in place, so views
     * holding them see the new contents.
     */
    private static List<UserChat> channelChatList = new ArrayList<>();
    private List<UserChat> personChatList = new ArrayList<>();
    /**
     * Public, and reset to false only by a successful load of the matching list.
     */
    public boolean needLoadChat = false;
    public boolean needLoadChannelChat = false;
    /**
     * True after the last load returned an empty or null list, so the getter does not reload on
     * every call when there are no chats.
     */
    private boolean ifEmptyList = false;
    private boolean ifEmptyChannelList = false;

    private ChatListDataManager() {

    }

    public static ChatListDataManager getInstance() {
        if (instance == null) {
            synchronized (ChatListDataManager.class) {
                if (instance == null) {
                    instance = new ChatListDataManager();
                }
            }
        }
        return instance;
    }


    public List<UserChat> getChatListData() {
        // After a successful load of zero chats, ifEmptyList is true and this call skips the load.
        if (ListUtils.isEmpty(personChatList) && !ifEmptyList) {
            loadChats(false, ChatType.USER, ChatType.USERS, ChatType.WHOLE, ChatType.SELF);
        }
        //小红点统计
        XChatSdkMethodManager.getInstance().queryUnreadMsgCountByType(null);
        // Returned at once; a load started above fills it later, so the first call may return an
        // empty list.
        return personChatList;
    }

    public List<UserChat> getChannelChatList() {
        if (ListUtils.isEmpty(channelChatList) && !ifEmptyChannelList) {
            loadChats(true, ChatType.CHANNEL);
        }
        return channelChatList;
    }

    /**
     * 通知单聊、自己、群聊、群组
     */
    public Subscription subChatNotify(Fragment fragment) {
        return subChatNotify(fragment, false, ChatType.USER, ChatType.USERS, ChatType.WHOLE, ChatType.SELF);
    }

    /**
     * 通知频道
     */
    public Subscription subChannelChatNotify(Fragment fragment) {
        return subChatNotify(fragment, true, ChatType.CHANNEL);
    }

    public Subscription subChatNotify(Fragment fragment, boolean isLoadChannelChatList, ChatType... chatTypeList) {
        try {
            // Builds one filter pair per non-null chat type, holding the type's name, for the
            // server subscription.
            ChatFilterPair[] chatFilterPairs = FakeStream.of(chatTypeList).skipNull().map(t -> {
                ChatFilterPair p = new ChatFilterPair();
                p.chatType = t.name;
                return p;
            }).takeAll().toArray(new ChatFilterPair[chatTypeList.length]);

            //连接状态
            if (Client.xchatClient.getXRPC() == null && XChatUtils.getInstance().ifConnectStatus()) {
                // Callers must handle a null result, which is also returned when building the
                // subscription throws.
                return null;
            }
            // Subscribes on the io scheduler and observes on the main thread, so the handler below
            // runs on the main thread.
            return Client.xchatClient.subChatNotify(chatFilterPairs)
                    .lift(SurgeOperator.createDefault())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(chatList -> {
                        // While paused, notices only set the flag, so repeated notices become one
                        // pending reload.
                        if (fragment.isResumed()) {
                            loadChats(isLoadChannelChatList, chatTypeList);
                        } else {
                            if (isLoadChannelChatList) {
                                needLoadChannelChat = true;
                            } else {
                                needLoadChat = true;
                            }
                        }
                    });
        } catch (Exception e) {
            L.e(e);
            return null;
        }
    }

    /**
     * 获取会话列表
     */
    public void loadChats() {
        loadChats(false, ChatType.USER, ChatType.USERS, ChatType.WHOLE, ChatType.SELF);
    }

    public void loadChannelChats() {
        loadChats(true, ChatType.CHANNEL);
    }

    /**
     * The flag picks which list, needLoad flag and event are touched, so it should agree with the
     * types passed, true with CHANNEL.
     */
    public void loadChats(boolean isLoadChannelChatList, ChatType... chatTypeList) {
        XChatSdkMethodManager.getInstance().getChatList(false, new XChatSdkMethodManager.AbstractChatListCallBack() {
            @Override
            void successCallBack(List<UserChat> chatList) {
                //每次同步先清空再添加
                if (isLoadChannelChatList) {
                    needLoadChannelChat = false;
                    // Clearing first makes each list a snapshot of the latest result instead of
                    // gaining duplicates; an empty result leaves the list empty.
                    channelChatList.clear();
                } else {
                    needLoadChat = false;
                    personChatList.clear();
                }
                if (!ListUtils.isEmpty(chatList)) {
                    if (isLoadChannelChatList) {
                        channelChatList.addAll(chatList);
                        ifEmptyChannelList = false;
                    } else {
                        personChatList.addAll(chatList);
                        ifEmptyList = false;
                    }
                } else {
                    if (isLoadChannelChatList) {
                        ifEmptyChannelList = true;
                    } else {
                        ifEmptyList = true;
                    }
                }
                //通知刷新
                if (isLoadChannelChatList) {
                    EventBus.getDefault().post(EventBusEnum.refreshChannelChatMsgList);
                } else {
                    EventBus.getDefault().post(EventBusEnum.refreshChatListDataChanged);
                }
            }

            @Override
            void failCallBack(Throwable throwable) {
                //超时或未初始化时标记需要重新加载
                if (throwable != null && (throwable.toString().contains("超时") || throwable.toString().contains("未初始化"))) {
                    // Only failures whose text contains the timeout or not-initialized wording
                    // mark a reload as pending; other errors or a null throwable change nothing.
                    if (isLoadChannelChatList) {
                        if (!needLoadChannelChat) {
                            needLoadChannelChat = true;
                        }
                    } else {
                        if (!needLoadChat) {
                            needLoadChat = true;
                        }
                    }
                }
            }
        }, chatTypeList);
    }
}
