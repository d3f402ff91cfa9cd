/*
 * Shows one chat conversation: it reads the chat id, chat type and an optional target message from
 * the launching intent, loads pages of messages through XChatSdkMethodManager into the
 * ChatViewListAndInput view, and sends text, card, image, video and file messages. The list is a
 * window over the history bounded by leftID and rightID. setData widens that window with each
 * fetched page and decides where to scroll, while loadFirstPage, loadLeftMsgs and loadRightMsgs
 * only choose which page to fetch. Live updates arrive two ways: Rx subscriptions on the xchat
 * client for new messages, send results and chat changes, and EventBus events handled in
 * onEventMainThread, including the UploadProgressBean events this class posts to itself after a
 * send. The subscriptions and the EventBus registration are released in onDestroy, which also
 * stores the input text as a draft.
 */
package com.talnetro.workapps.ui.xchat.chatui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.welveria.android.promise.AndroidExecutors;
import com.github.welveria.promise.functions.Action;
import com.github.welveria.xchat.MsgAndProps;
import com.github.welveria.xchat.model.ChatMsgs;
import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.UserChat;
import com.github.welveria.xchat.model.msg.ChatTxMsg;
import com.github.welveria.xchat.model.msg.SendSuccessMsg;
import com.github.welveria.xchat.model.msg.UserChatMsg;
import com.telbenix.ui.xchat.models.ChatMessage;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.file.FileSizeWidthUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.keyboard.KeyBoardUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.permission.PermissionUtils;
import com.talnetro.utilsmanager.system.GetFileFromMobileUtils;
import com.talnetro.utilsmanager.system.HardwareStateCheck;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.bean.chat.GroupChatInfoBean;
import com.talnetro.workapps.bean.chat.NotifyChatIdBean;
import com.talnetro.workapps.bean.chat.SendStatusNotifyBean;
import com.talnetro.workapps.bean.chat.UploadProgressBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.helper.team.ChatRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.chat_msg.FileMsg;
import com.talnetro.workapps.ui.chat_msg.ImageMsg;
import com.talnetro.workapps.ui.chat_msg.QuoteMsg;
import com.talnetro.workapps.ui.chat_msg.TextMsg;
import com.talnetro.workapps.ui.chat_msg.VideoMsg;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.ui.xchat.Client;
import com.talnetro.workapps.ui.xchat.MyGlideEngine;
import com.talnetro.workapps.ui.xchat.ReviewSendPicDialog;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.talnetro.workapps.ui.xchat.setting.GroupChatSettingActivity;
import com.talnetro.workapps.ui.xchat.setting.PrivateChatSettingActivity;
import com.talnetro.workapps.utils.GetSystemPathUtils;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.utils.SurgeOperator;
import com.talnetro.workapps.utils.Utils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implementing Handler.Callback lets the main-looper Handler built in initData route its messages
 * through handleMessage into the list view; the same handler is passed to XChatUtils.sendMessage
 * for image, video and file sends.
 */
public class ChatForNewActivity extends BaseActivity implements Handler.Callback {
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.btnImageRight)
    ImageView btnImageRight;
    @BindView(R.id.textNotRead)
    TextView textNotRead;
    @BindView(R.id.list_and_input)
    ChatViewListAndInput listAndInput;

    /**
     * Must be positive: initData finishes the activity otherwise, and the same check guards the
     * initial load at the end of initListener and the draft save in onDestroy.
     */
    private int chatId;
    private String chatType;
    /**
     * eid is compared with each loaded message's eid in setData to mark the message as SENT or
     * RECEIVED.
     */
    private String uid, oid, eid;
    /**
     * Lower edge of the loaded window and the cursor for fetching older pages; null means nothing
     * has been loaded yet, which makes loadLeftMsgs and preLoad return without fetching.
     */
    private Long leftID = null;
    /**
     * Upper edge of the loaded window and the cursor for fetching newer pages; when it is null,
     * replaceMsgToList falls back to loadFirstPage instead of loadRightMsgs.
     */
    private Long rightID = null;
    /**
     * Largest maxMsgID seen across all merged pages; loadChat forces it to 1 for a deleted chat
     * before marking that chat read.
     */
    private Integer maxMsgID = null;
    private Handler mHandler;
    private GetFileFromMobileUtils getFileFromMobileUtils;
    public ReviewSendPicDialog reviewSendPicDialog;
    /**
     * Holds the path picked in onActivityResult so setSendCallBack can hand it to the preview
     * dialog.
     */
    private String bigPicPath;
    private boolean canAtAll = false;
    private boolean canSpeck = true;
    /**
     * Set when loadInfo fails with errcode 102; while set, the settings button only shows a
     * no-permission toast.
     */
    private boolean isDelete = false;
    /**
     * Copied from chat.isExited in loadChat; it blocks the settings button and is passed to the
     * view in loadInfo.
     */
    private boolean isEixt;
    /**
     * True when the screen was opened with a non-zero msgId; the settings button is then hidden
     * and its click is ignored.
     */
    private boolean isQuery;
    private UserChat userChat;
    //消息ID的倍数因子
    private final long msgIdFactor = 100000000;
    //需要定位到的消息ID
    private int msgId;
    private boolean isPreLoad = false;
    private boolean noNewMessage = false;
    private boolean needInitInfo = false;
    /**
     * Last keyboard height reported by KeyBoardUtils; setEmojiViewHeight reuses it so the emoji
     * and more-menu panels take the same height as the keyboard.
     */
    private int keyboardHeight;
    /**
     * These four subscriptions are released together through Utils.batchUnsubscribe before
     * setNotifyInfo recreates them, and again in onDestroy, so repeated subscribing does not leave
     * duplicate listeners.
     */
    private Subscription msgReceiveNotifySub;
    private Subscription subscribeChat;
    private Subscription subscribeSendFail;
    private Subscription subscribeSendSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_chat);
        // Binding must happen before init so the @BindView fields are set when the setup code
        // reads them.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void initData() {
        // subTag is the log tag used by the keyboard listener below.
        subTag = "BaseActivity";
        /**
         * 注册EventBus广播
         */
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        uid = BaseApplication.userId();
        oid = ParseCompanyToken.getOid();
        eid = ParseCompanyToken.getEmpid();
        chatType = intent.getStringExtra("chatType");
        chatId = intent.getIntExtra("chatId", 0);
        msgId = intent.getIntExtra("msgId", 0);
        // An invalid chat id shows a toast and finishes; the return skips all view setup, and
        // onDestroy still unregisters EventBus while its chatId check skips the draft.
        if (chatId <= 0) {
            showShortToast("数据有误，请稍后重试");
            finish();
            return;
        }
        // A non-zero msgId means the screen was opened from a search: the settings button is
        // hidden, and a real target (not -1) enables loading newer pages because the list starts
        // in the middle of the history; loadRightMsgs turns that off when a page comes back empty.
        if (msgId != 0) {
            isQuery = true;
            if (msgId == -1) {
                msgId = 0;
            } else {
                listAndInput.setNeedLoadMore(true);
            }
            btnImageRight.setVisibility(View.GONE);
        } else {
            isQuery = false;
            btnImageRight.setVisibility(View.VISIBLE);
        }
        //记录此刻的ChatId
        BaseApplication.nowChatId = chatId;
        //对应类：ChatViewListAndInput 初始化聊天前参数
        listAndInput.init(BaseApplication.nowChatId, chatType, this);
        // The handler runs on the main looper, so messages it receives from the list view or from
        // XChatUtils sends reach handleMessage on the UI thread.
        mHandler = new Handler(context.getMainLooper(), this);
        listAndInput.setHandler(mHandler);
        getFileFromMobileUtils = new GetFileFromMobileUtils(this);
        reviewSendPicDialog = new ReviewSendPicDialog(this);
        // When the keyboard appears, its height is stored, both bottom panels are resized to match
        // and hidden, and the emoji button icon is reset, so the keyboard and the panels are not
        // shown together.
        KeyBoardUtils.setListener(this, new KeyBoardUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                MLog.i(subTag, "显示软键盘高度为：" + height);
                keyboardHeight = height;
                setEmojiViewHeight();
                listAndInput.imageExpression.setImageResource(R.drawable.ic_chat_emoji);
                listAndInput.relativeEmoji.setVisibility(View.GONE);
                listAndInput.relativeMoreMenu.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                MLog.i(subTag, "隐藏软键盘高度为：" + height);
                keyboardHeight = height;
            }
        });
        listAndInput.setDefaultShowInputStatus();
        // Fetches chat details and group permissions; the message list itself is loaded later by
        // initialLoadMsg at the end of initListener.
        initInfo();
    }

    /**
     * 初始化参数信息
     */
    private void initInfo() {
        loadChat();
        loadInfo();
    }

    /**
     * Gives the emoji panel and the more-menu panel a fixed height equal to keyboardHeight and
     * full width.
     */
    private void setEmojiViewHeight() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyboardHeight);
        listAndInput.relativeEmoji.setLayoutParams(layoutParams);
        listAndInput.relativeMoreMenu.setLayoutParams(layoutParams);
    }

    @Override
    protected void initListener() {
        // These callbacks are how the list view asks for pages, sends input and opens pickers;
        // most of them end in a fetch whose result is merged by setData.
        listAndInput.setChatListener(new ChatViewListAndInput.ChatListener() {
            @Override
            public void fetchLeftMsgs(boolean onTop) {
                // onTop asks for 20 older messages before leftID, which stops once noNewMessage is
                // set; otherwise it asks for 20 newer messages after rightID.
                if (onTop) {
                    if (noNewMessage) {
                        return;
                    }
                    loadLeftMsgs(leftID, true, false);
                } else {
                    loadRightMsgs(rightID, 20, false, false, false);
                }
            }

            @Override
            public boolean sendMessage(String text, String type) {
                // Text goes out as a plain message unless members were picked with @ or @all is
                // on; in that case the three-argument overload also carries the @ string built by
                // the view.
                if (ListUtils.isEmpty(listAndInput.atMemberBeanList) && !listAndInput.isAtAll) {
                    sendRawMessage(type, text);
                } else {
                    //检测到@功能
                    String atString = listAndInput.getAtStringSend();
                    sendRawMessage(type, text, atString);
                }
                //清空聊天框
                listAndInput.inputEditText.setText("");
                return true;
            }

            @Override
            public void choosePic() {
                // Without the storage permissions the picker is not opened; request code 37 is the
                // one passed to the permission check.
                if (!PermissionUtils.havePermission(ChatForNewActivity.this, 37,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return;
                }
                // Opens a picker for up to 9 images or videos with the original-size option; the
                // paths come back to onActivityResult under request code 33.
                Matisse.from(ChatForNewActivity.this)
                        .choose(MimeType.ofImageAndVideo())
                        .countable(true)
                        .maxSelectable(9)
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_pic_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .theme(R.style.Matisse_Zhihu)
                        .originalEnable(true)
                        .imageEngine(new MyGlideEngine())
                        .capture(false)
                        .captureStrategy(new CaptureStrategy(true, "com.sendtion.matisse.fileprovider"))
                        .setOnCheckedListener(new OnCheckedListener() {
                            @Override
                            public void onCheck(boolean isChecked) {

                            }
                        }).forResult(33, 1);
            }

            @Override
            public void camera() {
                // Request code 22 returns to onActivityResult; a false result from the camera
                // helper means the SD card path could not be used.
                if (!getFileFromMobileUtils.getImageFromCamera(22, GetSystemPathUtils.getSdPath(context))) {
                    DialogUtils.showLongToast(context,
                            "SD卡不可用,请检查SD卡状态");
                }
            }

            @Override
            public void chooseFile() {
                // Request code 21 returns the chosen file to onActivityResult, where its size,
                // type and video length are checked.
                if (!getFileFromMobileUtils.getFileFromSdCard(21)) {
                    DialogUtils.showLongToast(context,
                            "SD卡不可用,请检查SD卡状态");
                }
            }

            @Override
            public void refreshMsgListById(int historyMsgId) {
                //从指定消息的上一条开始刷新列表
                loadRightMsgs((historyMsgId - 1) * msgIdFactor, 2, false, false, false);
            }

            @Override
            public void quoteJump(int msgId) {
                // If the quoted message is already in the adapter, the list scrolls to it only
                // when it lies above the first visible row; otherwise the list is cleared and
                // refilled around the quoted id.
                int msgIdPosition = listAndInput.chatMessageAdapter.getMsgIdPosition(msgId, msgIdFactor);
                if (msgIdPosition == -1) {
                    ChatForNewActivity.this.msgId = msgId;
                    //没找到 需要清除原列表重新加载
                    clearListData();
                    listAndInput.setNeedLoadMore(true);
                    // The cursor sits ten ids past the quoted message, for example id 40 gives 50
                    // * 100000000, and isLeft is false, so setData takes its msgId branch and
                    // scrolls to the quoted message (or row 0 if it is not found).
                    loadLeftMsgs((ChatForNewActivity.this.msgId + 10) * msgIdFactor, false, false);
                } else {
                    if (msgIdPosition < listAndInput.chatListView.getFirstVisiblePosition()) {
                        listAndInput.chatMessageAdapter.seekToPosition(msgIdPosition);
                    }
                }
            }

            @Override
            public void preLoad() {
                // Only one preload runs at a time. setData clears isPreLoad when a page with data
                // arrives, and a failed fetch clears it too.
                if (isPreLoad) {
                    return;
                }
                if (noNewMessage) {
                    return;
                }
                if (leftID == null) {
                    return;
                }
                isPreLoad = true;
                loadLeftMsgs(leftID, true, true);
            }

            @Override
            public void clearAndLoadListPage() {
                // Replaces the whole list with the newest 20 messages and hides the new-message
                // banner; because clearListData runs first, setData receives a null rightID and
                // starts a fresh window.
                XChatSdkMethodManager.getInstance().fetchLastPageMsg(chatId, 20, new XChatSdkMethodManager.AbstractMsgListCallBack() {
                    @Override
                    public void successCallBack(ChatMsgs chatMsgs) {
                        clearListData();
                        listAndInput.messageList.textHaveNewMessage.setVisibility(View.GONE);
                        setData(chatMsgs, false, rightID, false, false);
                    }

                    @Override
                    public void failCallBack(Throwable e) {
                    }
                });
            }

            @Override
            public void focusTeam() {

            }

            @Override
            public void userIsTyping() {

            }

            @Override
            public void userHasStoppedTyping() {

            }
        });
        // The first load depends on how the screen was opened: a search entry goes to the target
        // message, otherwise the newest page is loaded; the id arguments do not change which
        // branch initialLoadMsg takes.
        if (chatId <= 0) {
            return;
        }
        if (msgId != 0) {
            initialLoadMsg(leftID, null);
        } else {
            initialLoadMsg(rightID, null);
        }
    }

    /**
     * Resets both window edges and both paging flags so the next page starts a new window, and
     * empties the adapter's position maps so updateProgress finds no stale rows.
     */
    private void clearListData() {
        leftID = null;
        rightID = null;
        noNewMessage = false;
        isPreLoad = false;
        listAndInput.chatMessageAdapter.chatMessages.clear();
        listAndInput.chatMessageAdapter.positionMap.clear();
        listAndInput.chatMessageAdapter.positionTxMap.clear();
        listAndInput.chatMessageAdapter.rxd.clear();
        listAndInput.chatMessageAdapter.notifyDataSetChanged();
    }

    /**
     * 发送文本信息(不包括图片视频文件等)
     *
     * @param type 消息类型
     * @param msg  消息体内容
     */
    private void sendRawMessage(String type, String msg) {
        // The promise is handled on the main thread; when it is fulfilled, the sent message is
        // appended, and the posted progress of -1 comes back through onEventMainThread to
        // updateProgress, which marks that row's status. Send failures arrive separately through
        // subscribeSendFail.
        Client.xchatClient.sendRawMsg(chatType, chatId, type, msg).handleOn(AndroidExecutors.mainThread()).fulfilled(new Action<UserChatMsg>() {
            @Override
            public void run(UserChatMsg userChatMsg) {
                putMsgToList(userChatMsg);
                EventBus.getDefault().post(new UploadProgressBean(chatId, userChatMsg.sID, -1));
            }
        });
    }

    /**
     * 加入一条消息
     *
     * @param userChatMsg
     */
    private void putMsgToList(UserChatMsg userChatMsg) {
        // Wraps the message as a SENT row, appends it through the view and scrolls to the last
        // row; it is also used for UserChatMsg events that belong to this chat.
        List<ChatMsgListBean> newChatMsg = new ArrayList<>();
        newChatMsg.add(new ChatMsgListBean(userChatMsg.sID, new ChatMessage(userChatMsg.msg, ChatMessage.Type.SENT)));
        listAndInput.newMessages(newChatMsg);
        int size = listAndInput.chatMessageAdapter.getCount();
        listAndInput.chatMessageAdapter.seekToPosition(size - 1);
    }

    /**
     * Looks for the row whose txID matches the confirmed message's transaction id and replaces it
     * in place by that row's sID; if no row matches, it fetches the two messages after rightID, or
     * the newest two when nothing is loaded.
     */
    private void replaceMsgToList(SendSuccessMsg sendSuccessMsg) {
        ArrayList<ChatMsgListBean> chatMessages = listAndInput.chatMessageAdapter.chatMessages;
        int result = -1;
        Long sid = 0L;
        for (int i = 0; i < chatMessages.size(); i++) {
            if (chatMessages.get(i).exChangeMsg.txID == XChatUtils.getInstance().getTxId(sendSuccessMsg.userChatMsg.msg)) {
                sid = chatMessages.get(i).sId;
                result = i;
                break;
            }
        }
        if (result != -1) {
            listAndInput.chatMessageAdapter.replaceMsgToList(sid, sendSuccessMsg.userChatMsg);
        } else {
            if (rightID != null) {
                loadRightMsgs(rightID, 2, false, false, false);
            } else {
                loadFirstPage(2, false);
            }
        }
    }

    /**
     * 发送文本信息(together with @staff)
     *
     * @param type 消息类型
     * @param msg  消息内容
     * @param ats  @String
     */
    private void sendRawMessage(String type, String msg, String ats) {
        // Same flow as the two-argument overload, but the text is wrapped in MsgAndProps and the @
        // string is sent with it, so mentioned members are carried by the message.
        Client.xchatClient.sendRawMsg(chatType, chatId, type, new MsgAndProps(msg), "", ats).handleOn(AndroidExecutors.mainThread()).fulfilled(new Action<UserChatMsg>() {
            @Override
            public void run(UserChatMsg userChatMsg) {
                putMsgToList(userChatMsg);
                EventBus.getDefault().post(new UploadProgressBean(chatId, userChatMsg.sID, -1));
            }
        });
    }

    /**
     * 初始加载消息
     *
     * @param leftID
     * @param rightID
     */
    private void initialLoadMsg(Long leftID, Long rightID) {
        // Subscribes to live updates first (only when connected), then loads either the search
        // target or the newest 20 messages.
        subMsgReceiveNotify();
        if (msgId != 0) {
            loadSearchList();
        } else {
            loadFirstPage(20, false);
        }
    }

    /**
     * 关键字定位历史
     */
    private void loadSearchList() {
        // Asks for the one message after msgId - 1 to learn the target's stored sID; if nothing
        // comes back, no page is loaded.
        XChatSdkMethodManager.getInstance().fetchNextPageMsg(chatId, NumberUtils.formatIntToLong(msgId - 1), 1, new XChatSdkMethodManager.AbstractMsgListCallBack() {
            @Override
            public void successCallBack(ChatMsgs datas) {
                if (datas != null && !ListUtils.isEmpty(datas.msgs)) {
                    // Example: a returned sID of 4200000000 gives 4200000000 / 100000000 + 10 =
                    // 52, so older messages are fetched before 5200000000 and the target falls
                    // inside that page; isLeft is false, so setData scrolls to the target.
                    long length = datas.msgs.get(0).sID / msgIdFactor + 10;
                    //自动刷新左侧历史消息
                    loadLeftMsgs(length * msgIdFactor, false, false);
                }
            }

            @Override
            public void failCallBack(Throwable t) {
            }
        });
    }

    /**
     * 监听 消息接收提醒 订阅
     * 定义变量废弃重复订阅情况
     */
    private void subMsgReceiveNotify() {
        // Only subscribes while connected; otherwise the refreshConnectStatus event subscribes
        // later. All four subscriptions are dropped first, so calling this again does not double
        // them.
        if (XChatUtils.getInstance().ifConnectStatus()) {
            Utils.batchUnsubscribe(msgReceiveNotifySub, subscribeChat, subscribeSendFail, subscribeSendSuccess);
            setNotifyInfo();
        }
    }

    private void setNotifyInfo() {
        // New messages are observed on the main thread and trigger receiveMsgAndRefreshList; the
        // other three streams switch to the UI thread with runOnUiThread instead.
        msgReceiveNotifySub = Client.xchatClient.subChatRxMsg(chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> receiveMsgAndRefreshList());

        subscribeSendSuccess = Client.xchatClient.subSendMsgSuccess(chatId)
                .subscribeOn(Schedulers.io())
                .subscribe(sendSuccessMsg -> runOnUiThread(() -> replaceMsgToList(sendSuccessMsg)));
        subscribeSendFail = Client.xchatClient.subSendMsgFailed(chatId)
                .subscribeOn(Schedulers.io())
                .subscribe(sendError -> runOnUiThread(() -> {
                    // A failed send posts progress -2 keyed by the failed message's id, which
                    // updateProgress writes into that row's status.
                    EventBus.getDefault().post(new UploadProgressBean(chatId, NumberUtils.formatIntToLong(sendError.id), -2));
                }));

        // Changes to this chat are passed through SurgeOperator.createDefault() before
        // refreshUserChat refetches the chat.
        subscribeChat = Client.xchatClient.subChatNotify(new int[]{chatId})
                .lift(SurgeOperator.createDefault())
                .subscribeOn(Schedulers.io())
                .subscribe(datas -> runOnUiThread(() -> {
                    refreshUserChat();
                }));
    }

    /**
     * 订阅刷新用户
     */
    private void refreshUserChat() {
        // Only replaces the cached userChat, which receiveMsgAndRefreshList uses for its bottom
        // check and the read notification uses for the unread count; unlike loadChat, it does not
        // touch the title or read state.
        if (chatId == 0 || TextUtils.isEmpty(chatType)) {
            return;
        }
        XChatSdkMethodManager.getInstance().fetchChat(chatId, chatType, new XChatSdkMethodManager.AbstractChatCallBack() {
            @Override
            public void successCallBack(UserChat userChat) {
                ChatForNewActivity.this.userChat = userChat;
            }

            @Override
            public void failCallBack(Throwable t) {
            }
        });
    }

    /**
     * 接收到消息，刷新数据列表
     */
    private void receiveMsgAndRefreshList() {
        // Decides whether a new message is appended directly or only announced with the banner,
        // based on whether the newest loaded row has reached the chat's rightID.
        try {
            int lastVisiblePosition = listAndInput.chatListView.getLastVisiblePosition();
            // -1 means no row is visible, so the newest 20 messages are loaded instead.
            if (lastVisiblePosition == -1) {
                loadFirstPage(20, false);
                return;
            }
            Long sId = listAndInput.chatMessageAdapter.chatMessages.get(lastVisiblePosition).sId;
            // Example: if the last adapter row has msg.id 120 and userChat.rightID is 120, the
            // list already holds the newest message, so the new one is appended; with a rightID of
            // 125 the user is viewing older history and only the banner is shown.
            boolean atBottom = listAndInput.chatMessageAdapter.getCount() > 0 && userChat != null && userChat.rightID != null && listAndInput.chatMessageAdapter.getItem(listAndInput.chatMessageAdapter.getCount() - 1).chatMessage.msg.id >= userChat.rightID;
            if (atBottom) {
                // When the last visible row is older than rightID, the user has scrolled up within
                // the loaded messages, so the two new messages are appended without moving the
                // scroll position.
                if (sId != null && rightID != null && sId < rightID) {
                    // 最后可见的消息早于已加载的最新消息，刷新时不重新定位
                    loadFirstPage(2, true);
                } else {
                    loadFirstPage(2, false);
                }
            } else {
                // The fetched page is not merged; a successful reply only reveals the new-message
                // banner, and clearAndLoadListPage later reloads the list.
                XChatSdkMethodManager.getInstance().fetchLastPageMsg(chatId, 1, new XChatSdkMethodManager.AbstractMsgListCallBack() {
                    @Override
                    public void successCallBack(ChatMsgs chatMsgs) {
                        listAndInput.messageList.textHaveNewMessage.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void failCallBack(Throwable e) {
                    }
                });
            }
        } catch (Exception e) {
            // Any failure while reading positions or adapter items is logged and dropped, so a bad
            // row index cannot crash the receive path.
            MLog.e("ChatForNewActivity", "receiveMsgAndRefreshList" + e.toString());
        }
    }

    /**
     * 加载 第一页
     *
     * @param count
     */
    private void loadFirstPage(int count, boolean refreshMsgNoNeedSetLocation) {
        // Only fetches of 10 or more show the progress dialog, so the two-message refreshes after
        // a new message stay silent; the page is always appended at the bottom.
        if (count >= 10) {
            DialogUtils.showSampleProgressDialog(context);
        }
        XChatSdkMethodManager.getInstance().fetchLastPageMsg(chatId, count, new XChatSdkMethodManager.AbstractMsgListCallBack() {
            @Override
            public void successCallBack(ChatMsgs msgs) {
                //加载第一页消息
                DialogUtils.closeProgressDialog();
                setData(msgs, false, rightID, refreshMsgNoNeedSetLocation, false);
            }

            @Override
            public void failCallBack(Throwable t) {
                DialogUtils.closeProgressDialog();
            }
        });
    }


    /**
     * 加载左侧历史消息
     *
     * @param leftid                       leftid为左侧对应的ID
     * @param isLeft                       isLeft是否插入到列表顶部
     * @param refreshMsgNoNeedSetLocation
     */
    private void loadLeftMsgs(Long leftid, boolean isLeft, boolean refreshMsgNoNeedSetLocation) {
        // Fetches up to 20 messages older than leftid; isLeft chooses between inserting at the top
        // and appending, and a failure clears isPreLoad so the next preload can run.
        if (leftid == null) {
            return;
        }
        DialogUtils.showSampleProgressDialog(context);
        XChatSdkMethodManager.getInstance().fetchPrevPageMsg(chatId, leftid, 20, new XChatSdkMethodManager.AbstractMsgListCallBack() {
            @Override
            public void successCallBack(ChatMsgs msgs) {
                DialogUtils.closeProgressDialog();
                setData(msgs, isLeft, rightID, refreshMsgNoNeedSetLocation, false);
            }

            @Override
            public void failCallBack(Throwable t) {
                DialogUtils.closeProgressDialog();
                isPreLoad = false;
            }
        });
    }

    /**
     * 加载右侧聊天记录
     *
     * @param rightid 传进来的rightid为最右侧对应的聊天记录ID
     * @param count   加载消息条数
     * @param isLeft  加入到左侧还是右侧
     */
    private void loadRightMsgs(Long rightid, int count, boolean isLeft, boolean needLocateTop, boolean refreshMsgNoNeedSetLocation) {
        // Fetches count messages newer than rightid; an empty page turns off further load-more
        // requests, and the dialog appears only for count of 10 or more.
        if (rightid == null) {
            return;
        }
        if (count >= 10) {
            DialogUtils.showSampleProgressDialog(context);
        }
        XChatSdkMethodManager.getInstance().fetchNextPageMsg(chatId, rightid, count, new XChatSdkMethodManager.AbstractMsgListCallBack() {
            @Override
            public void successCallBack(ChatMsgs msgs) {
                if (ListUtils.isEmpty(msgs.msgs)) {
                    listAndInput.setNeedLoadMore(false);
                }
                DialogUtils.closeProgressDialog();
                setData(msgs, isLeft, rightID, refreshMsgNoNeedSetLocation, needLocateTop);
            }

            @Override
            public void failCallBack(Throwable t) {
                DialogUtils.closeProgressDialog();
            }
        });
    }

    /**
     * @param msgs                         载入数据
     * @param isLeft                       加入到左侧
     * @param rightidArg                   最右侧的位置标记
     * @param refreshMsgNoNeedSetLocation
     * @param needLocateTop
     */
    private void setData(ChatMsgs msgs, boolean isLeft, Long rightidArg, boolean refreshMsgNoNeedSetLocation, boolean needLocateTop) {
        // Merges one fetched page into the list. rightidArg is the value of rightID when the fetch
        // returned, before this merge, so null means the list was empty; the old row count is kept
        // to compute scroll offsets.
        List<UserChatMsg> userChatMsgs = msgs.msgs;
        List<ChatTxMsg> txMsgs = msgs.txd;
        // An empty page fetched toward the top sets noNewMessage. From then on fetchLeftMsgs(true)
        // and preLoad do nothing until clearListData resets the flag. The toast is not shown for
        // background preloads. Here isPreLoad is cleared only when a page brings data.
        if (ListUtils.isEmpty(userChatMsgs) && ListUtils.isEmpty(txMsgs)) {
            if (isLeft) {
                noNewMessage = true;
                if (!isPreLoad) {
                    DialogUtils.showShortToast(context, "没有更多消息了！");
                }
            }
            return;
        }
        if (isPreLoad) {
            isPreLoad = false;
        }
        int size = 0;
        if (!ListUtils.isEmpty(listAndInput.chatMessageAdapter.chatMessages)) {
            size = listAndInput.chatMessageAdapter.chatMessages.size();
        }
        // The first page stores leftID as returned; later pages scale ids below msgIdFactor and
        // keep the smaller value. Example: with leftID 5000000000 and a page leftID of 30, the
        // page value becomes 3000000000 and replaces it.
        if (leftID == null) {
            leftID = msgs.leftID;
        } else {
            //小于倍数因子的ID先放大后再比较，取较小值
            long significantFigures = msgs.leftID;
            if (msgs.leftID < msgIdFactor) {
                significantFigures = msgs.leftID * msgIdFactor;
            }
            if (significantFigures < leftID) {
                leftID = significantFigures;
            }
        }
        // Mirror of the leftID rule that keeps the larger value: with rightID 5600000000 and a
        // page rightID of 58, the page value becomes 5800000000 and replaces it.
        if (rightID == null) {
            rightID = msgs.rightID;
        } else {
            long significantFigures = msgs.rightID;
            if (msgs.rightID < msgIdFactor) {
                significantFigures = msgs.rightID * msgIdFactor;
            }
            if (significantFigures > rightID) {
                rightID = significantFigures;
            }
        }

        //转换消息对象
        List<ChatMsgListBean> newChatMsg = new ArrayList<>();
        // Each message becomes a row, SENT when its eid equals this user's eid; withdraw and sys
        // messages get no row, but an unread one is still marked read at its own id.
        if (!ListUtils.isEmpty(userChatMsgs)) {
            for (UserChatMsg msg : userChatMsgs) {
                ChatMessage.Type type = ChatMessage.Type.RECEIVED;
                if (eid.equals(msg.msg.eid)) {
                    type = ChatMessage.Type.SENT;
                }
                ChatMsgListBean chatMsgListBean = new ChatMsgListBean(msg.sID, new ChatMessage(msg.msg, type));
                if (!TextUtils.equals(chatMsgListBean.exChangeMsg.msgType, "withdraw") && !TextUtils.equals(chatMsgListBean.exChangeMsg.msgType, "sys")) {
                    newChatMsg.add(chatMsgListBean);
                } else {
                    if (!chatMsgListBean.exChangeMsg.isRead) {
                        XChatSdkMethodManager.getInstance().setChatReadID(chatId, msg.msg.id, msg.msg.id);
                    }
                }
            }
        }
        // maxMsgID only grows; a page without maxMsgID leaves it unchanged.
        if (msgs.maxMsgID != null) {
            if (maxMsgID == null || msgs.maxMsgID > maxMsgID) {
                maxMsgID = msgs.maxMsgID;
            }
        }
        // Older pages are inserted above the existing rows; every other page is appended below
        // them.
        if (isLeft) {
            listAndInput.insertMessages(newChatMsg);
        } else {
            listAndInput.newMessages(newChatMsg);
        }
        int newSize = listAndInput.chatMessageAdapter.getCount();
        // When refreshMsgNoNeedSetLocation is true, the rows are merged but the scroll position is
        // left alone.
        if (!refreshMsgNoNeedSetLocation) {
            // For an older page inserted above existing rows, a search entry jumps to row 0;
            // otherwise the list scrolls so the rows that were already shown stay in view.
            if (isLeft && rightidArg != null) {
                if (msgId != 0) {
                    msgId = 0;
                    listAndInput.chatMessageAdapter.seekToPosition(0);
                    MLog.i("PrivateChatActivity", "run 我是搜索进来的 我在往上加载，显示在第一条");
                } else {
                    // Example: 15 rows before and 20 inserted gives newSize 35 and offset 20, so
                    // row 19 (the last inserted row, just above the old first row) is selected.
                    int offset = newSize - size;
                    MLog.i("PrivateChatActivity", "run 我是普通上拉加载，显示在上拉的消息顶部" + offset);
                    listAndInput.chatMessageAdapter.seekToPosition(offset - 1);
                }
            } else {
                // A pending search target is scrolled to once and then cleared; if it is not in
                // the adapter, row 0 is used.
                if (msgId != 0) {
                    MLog.i("PrivateChatActivity", "run 我是搜索进来的 ，显示在第一条");
                    int msgIdPosition = listAndInput.chatMessageAdapter.getMsgIdPosition(msgId, msgIdFactor);
                    int selection = (msgIdPosition == -1) ? 0 : msgIdPosition;
                    msgId = 0;
                    listAndInput.chatMessageAdapter.seekToPosition(selection);
                } else if (needLocateTop && newSize > size) {
                    listAndInput.chatMessageAdapter.seekToPosition(size - 1);
                    MLog.i("PrivateChatActivity", "run 我是搜索进来的,下拉加载更多 ，显示在哪我也不知道" + size + "  " + newSize);
                } else if (newSize > 1) {
                    MLog.i("PrivateChatActivity", "run 我是默认显示在最下边");
                    listAndInput.chatListView.setSelection(130);
                    listAndInput.chatMessageAdapter.seekToPosition(listAndInput.chatMessageAdapter.getCount() - 1);
                }
            }
        }
    }

    /**
     * 广播用接收
     * 观察者模式
     *
     * @param message
     */
    @Subscribe
    public void onEventMainThread(final Object message) {
        // Because the parameter type is Object, every posted event reaches this method; the work
        // is moved to the UI thread and dispatched by type, and any other type is ignored.
        runOnUiThread(new Runnable() {
            private UserChat userChatBean;

            @Override
            public void run() {
                if (message instanceof EventBusEnum) {
                    EventBusEnum eventBusEnum = (EventBusEnum) message;
                    switch (eventBusEnum) {
                        // refreshChat re-reads the chat title, unread count and read state;
                        // refreshChatMsgList appends the newest 10 messages with the progress
                        // dialog.
                        case refreshChat:
                            //刷新Chat信息
                            loadChat();
                            break;
                        case refreshChatMsgList:
                            //刷新消息列表
                            loadFirstPage(10, false);
                            break;
                        case refreshGroupChat:
                            //刷新群信息
                            loadInfo();
                            break;
                        // Resubscribes only when the client is connected and no message
                        // subscription exists yet, so an existing subscription is not replaced.
                        case refreshConnectStatus:
                            //连接状态变化，未订阅时重新订阅
                            if (XChatUtils.getInstance().ifConnectStatus() && msgReceiveNotifySub == null) {
                                Utils.batchUnsubscribe(msgReceiveNotifySub, subscribeChat, subscribeSendFail, subscribeSendSuccess);
                                setNotifyInfo();
                            }
                            break;
                        // Reloads chat details and group permissions, then repeats the initial
                        // subscribe-and-load step.
                        case refreshChatLoseInit:
                            //重新初始化聊天信息并加载消息
                            initInfo();
                            initialLoadMsg(rightID, null);
                            break;
                        default:
                            break;
                    }
                } else if (message instanceof UserChat) {
                    UserChat chatBean = (UserChat) message;
                    userChatBean = chatBean;
                    listAndInput.chatMessageAdapter.transferBack(userChatBean);
                } else if (message instanceof NotifyChatIdBean) {
                    NotifyChatIdBean chatBack = (NotifyChatIdBean) message;
                    // Only events for this chat with a non-zero msgId act: the two messages
                    // starting at that id are merged without scrolling, for example msgId 57 uses
                    // cursor 5600000000.
                    if (chatId == chatBack.chatId) {
                        if (chatBack.msgId != 0) {
                            //从该消息的上一条开始加载
                            loadRightMsgs((chatBack.msgId - 1) * msgIdFactor, 2, false, false, true);
                            // A read notification lowers the cached unread count by one and
                            // redraws the badge, which setNotRead hides once the count is no
                            // longer positive.
                            if (TextUtils.equals(chatBack.notifyType, "read")) {
                                if (userChat != null) {
                                    userChat.unreadCount = userChat.unreadCount - 1;
                                    setNotRead(userChat);
                                }
                            }
                        }
                    }
                } else if (message instanceof SendStatusNotifyBean) {

                } else if (message instanceof UploadProgressBean) {
                    UploadProgressBean progressBack = (UploadProgressBean) message;
                    updateProgress(progressBack);
                } else if (message instanceof UserChatMsg) {
                    // A message event for this chat is appended as a SENT row and scrolled to.
                    UserChatMsg notifyMsg = (UserChatMsg) message;
                    if (chatId == notifyMsg.msg.chatId) {
                        putMsgToList(notifyMsg);
                    }
                }
            }
        });
    }

    /**
     * Writes a send or upload status into the matching row. A positive sid is looked up directly
     * in positionMap; otherwise the temporary-id map is searched.
     */
    private void updateProgress(UploadProgressBean progressBack) {
        if (chatId == progressBack.chatId) {
            Integer position = null;
            if (progressBack.sid > 0) {
                //按sID查找位置
                position = listAndInput.chatMessageAdapter.positionMap.get(progressBack.sid);
            } else {
                //按临时ID查找位置
                int msgId = NumberUtils.formatLongToInt(progressBack.sid);
                // positionTxMap maps row positions to temporary ids, so the search compares each
                // value with the int form of sid and uses the matching key as the row position.
                Map<Integer, Integer> positionTxMap = listAndInput.chatMessageAdapter.positionTxMap;
                if (positionTxMap.size() > 0) {
                    Iterator<Map.Entry<Integer, Integer>> iterator = positionTxMap.entrySet().iterator();
                    Map.Entry<Integer, Integer> next;
                    while (iterator.hasNext()) {
                        next = iterator.next();
                        int value = next.getValue();
                        if (value == msgId) {
                            position = next.getKey();
                            break;
                        }
                    }
                }
            }
            // Negative values pass through unchanged (-1 after a confirmed send, -2 after a
            // failure), 100 becomes 0 and other values are kept, so 45 stays 45.
            int progress = -1;
            if (progressBack.progress < 0) {
                progress = progressBack.progress;
            } else if (progressBack.progress == 100) {
                progress = 0;
            } else {
                progress = progressBack.progress;
            }
            // Nothing happens when no row matches, for example after clearListData emptied the
            // maps.
            if (position != null) {
                listAndInput.chatMessageAdapter.chatMessages.get(position).status = progress;
                listAndInput.chatMessageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears the global current chat id, stops all subscriptions and EventBus delivery, and
        // remembers per chat whether the voice button was showing.
        BaseApplication.nowChatId = 0;
        Utils.batchUnsubscribe(msgReceiveNotifySub, subscribeChat, subscribeSendFail, subscribeSendSuccess);
        // 取消广播的接收
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (userChat != null) {
            XChatUtils.voiceStatusMap.put(userChat.chatId, listAndInput.buttonPressAndSay.getVisibility() == View.VISIBLE);
        }
        // The draft is written on every destroy of a valid chat.
        if (chatId > 0) {
            setDrat();
        }
        super.onDestroy();
    }

    /**
     * Builds the draft text: with a quote, the trimmed input becomes the quote text and is stored
     * with the serialized quote and the @ string; without a quote, non-empty input is stored with
     * the @ string, and empty input is passed on as the empty trimmed text.
     */
    private void setDrat() {
        String inputString = listAndInput.inputEditText.getText().toString().trim();
        QuoteMsg quoteMsg = listAndInput.quoteMsg;
        if (quoteMsg != null) {
            quoteMsg.text = inputString;
            String stringMsg = QuoteMsg.getStringMsg(quoteMsg);
            //转换一下消息体的信息
            inputString = QuoteMsg.setDratMsg(stringMsg, inputString, getAtString(""));
        } else {
            if (!TextUtils.isEmpty(inputString)) {
                inputString = QuoteMsg.setDratMsg("", inputString, getAtString(""));
            }
        }
        XChatSdkMethodManager.getInstance().setDraft(chatId, inputString, null);
    }

    private String getAtString(String atString) {
        if (!ListUtils.isEmpty(listAndInput.atMemberBeanList)) {
            List<MemberBean> atMemberBeanList = listAndInput.atMemberBeanList;
            for (int i = 0; i < atMemberBeanList.size(); i++) {
                if (i == 0) {
                    atString = atMemberBeanList.get(i).empid;
                } else {
                    atString = atString + "," + atMemberBeanList.get(i).empid;
                }
            }
        } else {
            if (listAndInput.isAtAll) {
                atString = "all";
            }
        }
        return atString;
    }

    @Override
    public boolean handleMessage(Message msg) {
        listAndInput.setHandlerCallback(msg);
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Canceled or failed results are ignored; each request code matches a launcher above.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 19 takes a library image path, URL-decodes it, checks the file class and
                // opens the preview dialog in mode 1.
                case 19:
                    //检验文件有效性
                    bigPicPath = getFileFromMobileUtils.getLibPath(context, intent);
                    if (TextUtils.isEmpty(bigPicPath)) {
                        DialogUtils.showShortToast(context, "图片读取错误，您可以尝试拍照上传");
                    } else {
                        bigPicPath = Uri.decode(bigPicPath);
                        if (!getFileFromMobileUtils.checkFileClass(bigPicPath)) {
                            DialogUtils.showShortToast(context, "请选择支持的文件类型");
                        } else {
                            setSendCallBack(1);
                        }
                    }
                    break;
                // Code 21 is a chosen file: the path must resolve, pass the size check and the
                // type check, and a video must also be long enough before the preview opens in
                // mode 3.
                case 21:
                    //检验文件有效性
                    bigPicPath = getFileFromMobileUtils.getLibPath(context, intent);
                    if (TextUtils.isEmpty(bigPicPath)) {
                        DialogUtils.showShortToast(context, "文件读取错误，请稍后重试");
                    } else {
                        bigPicPath = Uri.decode(bigPicPath);
                        if (!getFileFromMobileUtils.checkFileSize3(bigPicPath)) {
                            DialogUtils.showShortToast(context, "文件大小不得超出100M，请重新选择");
                        } else {
                            if (!FileUtils.checkFileClass(bigPicPath)) {
                                //该文件不可使用
                                DialogUtils.showMessageDialog(context, "提示", "不支持的上传格式", "知道了", null,
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                DialogUtils.closeMessageDialog();
                                            }
                                        }, null);
                                // Returning here leaves onActivityResult with nothing sent after
                                // the unsupported-format dialog.
                                return;
                            }
                            if (FileUtils.isVideoByType(FileUtils.getFileType(bigPicPath))) {
                                if (!FileSizeWidthUtils.isVideoTimeEnough(bigPicPath)) {
                                    DialogUtils.showShortToast(context, "视频文件时间太短");
                                    return;
                                }
                            }
                            setSendCallBack(3);
                        }
                    }
                    break;
                // Code 22 is the camera result; no type check is made before the preview opens in
                // mode 1.
                case 22:
                    //检验文件有效性
                    bigPicPath = getFileFromMobileUtils.resultFromCamera();
                    if (TextUtils.isEmpty(bigPicPath)) {
                        DialogUtils.showShortToast(context, "图片读取错误");
                    } else {
                        setSendCallBack(1);
                    }
                    break;
                // Code 23 sends the returned card string as a text message.
                case 23:
                    String cardString = intent.getStringExtra("cardString");
                    //发送card消息
                    sendCardMsg(cardString);
                    break;
                // Code 24 passes the picked @ members and their strings to the input view, which
                // uses them on the next send.
                case 24:
                    // @人员
                    String atSendString = intent.getStringExtra("type");
                    String atSendClientString = intent.getStringExtra("atString");
                    List<MemberBean> memberIds = (List<MemberBean>) intent.getSerializableExtra("entity");
                    listAndInput.setAtInfo(atSendString, atSendClientString, memberIds);
                    break;
                case 33:
                    List<String> obtainPathResult = Matisse.obtainPathResult(intent);
                    int size = obtainPathResult.size();
                    // Each picked path is sent on its own: images as image messages, videos as
                    // video messages, any other type is skipped, and connectivity is checked per
                    // item, so going offline shows one toast per item.
                    for (int i = 0; i < size; i++) {
                        String s = obtainPathResult.get(i);
                        String fileType = FileUtils.getFileType(s);
                        String content = null;
                        if (FileUtils.isImageByType(fileType)) {
                            //进入图片发送流程
                            /**
                             * of(name,path,size,width,height,description)
                             */
                            content = ImageMsg.of(
                                    FileSizeWidthUtils.getName(s),
                                    s,
                                    FileSizeWidthUtils.getSize(s),
                                    FileSizeWidthUtils.getWidth(s),
                                    FileSizeWidthUtils.getHeight(s),
                                    "");
                            //发送消息内容
                            if (HardwareStateCheck.isConnectInternet(ChatForNewActivity.this)) {
                                XChatUtils.getInstance().sendMessage(chatType, chatId, "image", content, mHandler);
                            } else {
                                DialogUtils.showShortToast(context, "网络连接不可用，请稍后重试");
                            }
                        } else if (FileUtils.isVideoByType(fileType)) {
                            //视频类型进行处理
                            /**
                             * of(name,path,size,width,height,videoCoverUrl,description,duration)
                             */
                            content = VideoMsg.of(
                                    FileSizeWidthUtils.getName(s),
                                    s,
                                    FileSizeWidthUtils.getSize(s),
                                    FileSizeWidthUtils.getVideoWidth(s),
                                    FileSizeWidthUtils.getVideoHeight(s),
                                    "",
                                    "",
                                    FileSizeWidthUtils.getVideoTime(s));
                            //发送消息内容
                            if (HardwareStateCheck.isConnectInternet(ChatForNewActivity.this)) {
                                XChatUtils.getInstance().sendMessage(chatType, chatId, "video", content, mHandler);
                            } else {
                                DialogUtils.showShortToast(context, "网络连接不可用，请稍后重试");
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 发送卡片消息
     *
     * @param shareString
     */
    private void sendCardMsg(String shareString) {
        // A card is sent through the plain text path, so it is appended and marked like any text
        // message.
        String content = TextMsg.of(shareString);
        String fileType = "text";
        sendRawMessage(fileType, content);
    }


    /**
     * Opens the preview dialog for bigPicPath with the given mode (1 for images, 3 for files); the
     * dialog calls one of the three callbacks with the final path, and each builds the message
     * body and sends it only when the device is online.
     */
    private void setSendCallBack(int needEditPir) {
        reviewSendPicDialog.setImage(bigPicPath, needEditPir, new ReviewSendPicDialog.SendFileCallBack() {
            @Override
            public void sendPic(String path) {
                String content = null;
                content = ImageMsg.of(
                        FileSizeWidthUtils.getName(path),
                        path,
                        FileSizeWidthUtils.getSize(path),
                        FileSizeWidthUtils.getWidth(path),
                        FileSizeWidthUtils.getHeight(path),
                        "");
                if (HardwareStateCheck.isConnectInternet(ChatForNewActivity.this)) {
                    XChatUtils.getInstance().sendMessage(chatType, chatId, "image", content, mHandler);
                } else {
                    DialogUtils.showShortToast(context, "网络连接不可用，请稍后重试");
                }
            }

            @Override
            public void sendVideo(String path) {
                String content = null;
                /**
                 * of(name,path,size,width,height,videoCoverUrl,description,duration)
                 */
                content = VideoMsg.of(
                        FileSizeWidthUtils.getName(path),
                        path,
                        FileSizeWidthUtils.getSize(path),
                        FileSizeWidthUtils.getVideoWidth(path),
                        FileSizeWidthUtils.getVideoHeight(path),
                        "",
                        "",
                        FileSizeWidthUtils.getVideoTime(path));
                if (HardwareStateCheck.isConnectInternet(ChatForNewActivity.this)) {
                    XChatUtils.getInstance().sendMessage(chatType, chatId, "video", content, mHandler);
                } else {
                    DialogUtils.showShortToast(context, "网络连接不可用，请稍后重试");
                }
            }

            @Override
            public void sendFile(String path) {
                String content = null;
                /**
                 * of(name,path,fileType,fileId,size,fileCoverUrl,text)
                 */
                content = FileMsg.of(
                        FileSizeWidthUtils.getName(path),
                        path,
                        FileUtils.getFileType(path),
                        0L,
                        FileSizeWidthUtils.getSize(path),
                        "",
                        null);
                if (HardwareStateCheck.isConnectInternet(ChatForNewActivity.this)) {
                    XChatUtils.getInstance().sendMessage(chatType, chatId, "file", content, mHandler);

                } else {
                    DialogUtils.showShortToast(context, "网络连接不可用，请稍后重试");
                }
            }
        });
        reviewSendPicDialog.show();
    }

    @Override
    public void onClick(View v) {
        // The settings button does nothing offline or for a search entry, and shows a toast
        // instead of opening settings when the user has left the group or lacks permission.
        switch (v.getId()) {
            case R.id.btnImageRight:
                if (!HardwareStateCheck.isConnectInternet(context)) {
                    return;
                }
                /**
                 * 1.1 搜索进来的时候,不需要加载聊天详情
                 * 1.2 不需要点击详情
                 * 所以在初始化时判断是否是搜索进来
                 */
                if (isQuery) {
                    return;
                }
                if (isEixt) {
                    DialogUtils.showShortToast(context, "您已退出群聊");
                    return;
                }
                if (isDelete) {
                    DialogUtils.showShortToast(context, "暂无权限");
                    return;
                }
                Bundle data = new Bundle();
                data.putInt("chatId", chatId);
                data.putString("chatType", chatType);
                // User and self chats open the private settings screen; every other type opens the
                // group settings screen.
                if (TextUtils.equals(chatType, ChatType.USER.name) || TextUtils.equals(chatType, ChatType.SELF.name)) {
                    PrivateChatSettingActivity.launch(context, chatId, chatType);
                } else {
                    GroupChatSettingActivity.launch(context, chatId, chatType);
                }
                break;
            case R.id.buttonReturn:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In multi-select mode, Back only leaves that mode and redraws the list; otherwise the
        // activity closes normally.
        if (listAndInput.chatMessageAdapter.isCheck) {
            listAndInput.cancelChooseMode();
            listAndInput.chatMessageAdapter.notifyDataSetChanged();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 加载群信息的IM资料，身份信息
     */
    private void loadChat() {
        // Fetches the chat, updates the title, unread badge and view state, and marks the chat
        // read up to its rightID.
        if (TextUtils.isEmpty(chatType)) {
            return;
        }
        XChatSdkMethodManager.getInstance().fetchChat(chatId, chatType, new XChatSdkMethodManager.AbstractChatCallBack() {
            @Override
            public void successCallBack(UserChat userChatArg) {
                userChat = userChatArg;
                // The last message id is passed to the view; a chat without a last message skips
                // this.
                if (userChat.lastMsg != null) {
                    listAndInput.setLastMsgId(userChat.lastMsg.id);
                }
                setNotRead(userChat);
                String title = StringHandleUtils.getGroupTitle(userChat.chat.title, userChat);
                // Group titles show the member count: an empty title with 5 members reads "群聊(5)",
                // and otherwise the title is followed by "(5)".
                if (TextUtils.equals(chatType, ChatType.USERS.name) || TextUtils.equals(chatType, "whole")) {
                    if (TextUtils.isEmpty(userChat.chat.title)) {
                        title = "群聊(" + userChat.members.length + ")";
                        textTitle.setText(title);
                    } else {
                        textTitle.setText(userChat.chat.title + "(" + userChat.members.length + ")");
                    }
                } else {
                    textTitle.setText(title);
                }
                listAndInput.setUserChat(userChatArg);
                isEixt = userChatArg.chat.isExited;
                // A deleted chat is first marked read at id 1 before the rightID read mark below.
                if (userChatArg.chat.isDeleted) {
                    maxMsgID = 1;
                    XChatSdkMethodManager.getInstance().setChatReadID(chatId, maxMsgID, maxMsgID);
                }
                //客户端ui上设置为已读
                int longReadId = NumberUtils.formatLongToInt(userChatArg.rightID);
                // rightID is narrowed to int before it is used as the read id.
                XChatSdkMethodManager.getInstance().setChatReadID(chatId, longReadId, longReadId);
            }

            @Override
            public void failCallBack(Throwable t) {
                // On failure, a fallback title is set only when none is shown yet, so an earlier
                // title is kept.
                if (TextUtils.isEmpty(textTitle.getText().toString())) {
                    textTitle.setText("聊天");
                }
            }
        });
    }

    /**
     * The badge shows the count only when it is positive; zero or negative hides it, and a null
     * chat changes nothing.
     */
    private void setNotRead(UserChat userChatArg) {
        if (userChatArg == null) {
            return;
        }
        if (userChatArg.unreadCount > 0) {
            textNotRead.setVisibility(View.VISIBLE);
            textNotRead.setText("" + userChatArg.unreadCount);
        } else {
            textNotRead.setVisibility(View.GONE);
        }
    }

    /**
     * 加载 信息
     */
    public void loadInfo() {
        // Only group chat types request group info; success clears isDelete and applies the speak
        // and @all permissions, together with the current isEixt value.
        if (TextUtils.equals(chatType, ChatType.USERS.name) || TextUtils.equals(chatType, ChatType.WHOLE.name)) {
            ChatRequestHelper.getInstance().getGroupChatInfo(GroupChatInfoBean.class, chatId, new AbstractRetrofitCallBack<GroupChatInfoBean>(context) {
                @Override
                public void onSuccessResult(NormalResult normalResult) {
                    if (normalResult != null) {
                        isDelete = false;
                        GroupChatInfoBean mGroupChatInfoBean = (GroupChatInfoBean) normalResult.data;
                        canSpeck = mGroupChatInfoBean.is_send_msg;
                        canAtAll = mGroupChatInfoBean.is_at_all;
                        listAndInput.setExit(isEixt);
                        listAndInput.setCanAtAll(canAtAll);
                        listAndInput.setForbidSpeak(!canSpeck, true, "");
                    }
                }

                @Override
                public void onFailureResult(NormalResult normalResult) {
                    super.onFailureResult(normalResult);
                    // Error 102 disables speaking with the server's message and sets isDelete so
                    // the settings button is blocked.
                    if (normalResult != null && normalResult.errcode == 102) {
                        canSpeck = false;
                        isDelete = true;
                        listAndInput.setForbidSpeak(true, false, normalResult.errmsg);
                    }
                }
            });
        }
    }
}
