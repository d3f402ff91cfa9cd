/*
 * Runs the chat screen of a team channel. It reads the chat id from the launching Intent, then
 * fetches the chat, its group permissions and its team, and pages messages from Client.xchatClient
 * into the adapter of the ChatViewListAndInput view. Paging uses two cursors, leftID and rightID,
 * which setData widens after every fetched page: loadLeftMsgs pages older messages before a cursor
 * and loadRightMsgs pages newer ones after a cursor. Received messages, send results and chat
 * updates arrive through xchatClient subscriptions opened in subMsgReceiveNotify. EventBus events
 * trigger reloads and progress updates on the UI thread. onDestroy releases every subscription and
 * saves the unsent input as a draft.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Intent;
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
import com.github.welveria.promise.Promise;
import com.github.welveria.promise.functions.Action;
import com.github.welveria.promise.utils.SingletonWorker;
import com.github.welveria.xchat.MsgAndProps;
import com.github.welveria.xchat.model.ChatMsgs;
import com.github.welveria.xchat.model.UserChat;
import com.github.welveria.xchat.model.msg.ChatRxMsg;
import com.github.welveria.xchat.model.msg.ChatTxMsg;
import com.github.welveria.xchat.model.msg.SendSuccessMsg;
import com.github.welveria.xchat.model.msg.UserChatMsg;
import com.telbenix.ui.xchat.models.ChatMessage;
import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.KeyBoardUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.file.FileSizeWidthUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.glide.MyGlideEngine;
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
import com.talnetro.workapps.bean.team.TeamMainInfoBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.team.MemberTypeEnum;
import com.talnetro.workapps.helper.team.ChatRequestHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.chat_msg.ChannelTopMsg;
import com.talnetro.workapps.ui.chat_msg.FileMsg;
import com.talnetro.workapps.ui.chat_msg.ImageMsg;
import com.talnetro.workapps.ui.chat_msg.QuoteMsg;
import com.talnetro.workapps.ui.chat_msg.TextMsg;
import com.talnetro.workapps.ui.chat_msg.VideoMsg;
import com.talnetro.workapps.ui.team.TeamMainActivity;
import com.talnetro.workapps.ui.xchat.channel.ChannelChatSettingActivity;
import com.talnetro.workapps.ui.xchat.chatui.ChatViewListAndInput;
import com.talnetro.workapps.utils.GetSystemPathUtils;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements Handler.Callback so that messages posted to mHandler go to listAndInput through
 * handleMessage. mHandler is shared with the list view and with the XChatUtils send calls.
 */
public class ChannelChatActivity extends BaseActivity implements Handler.Callback {
    @BindView(R.id.btnImageRight)
    ImageView btnImageRight;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textNotRead)
    TextView textNotRead;
    @BindView(R.id.list_and_input)
    ChatViewListAndInput listAndInput;
    private Subscription msgSuccessNotifySub;
    private Subscription msgFailNotifySub;
    private Subscription msgReceiveNotifySub;
    private Subscription chatNotifySub;
    private UserChat userChat;
    /**
     * Left cursor of the whole chat as reported by fetchChat. setData compares it with leftID to
     * tell when the oldest page is loaded and the channel header row should be added.
     */
    private Long mostLeftId;
    /**
     * Smallest left cursor seen across the fetched pages. It is null until the first page arrives
     * and again after clearListData, and loadLeftMsgs sends no request while it is null.
     */
    private Long leftID = null;
    /**
     * Largest right cursor seen across the fetched pages. It is null before the first page, so any
     * loadRightMsgs(rightID, ...) call made then returns null without a request.
     */
    private Long rightID = null;
    /**
     * Largest maxMsgID reported by any page. loadChat forces it to 1 when the chat is deleted.
     */
    private Integer maxMsgID = null;
    private int chatId;
    private String uid;//用户id
    private String oid;//企业id
    private String eid;//员工id
    private String bigPicPath;
    private Boolean isEixt;
    private String chatType;
    private Handler mHandler;
    private GetFileFromMobileUtils getFileFromMobileUtils;
    private ReviewSendPicDialog reviewSendPicDialog; // 预览或发送图片视频弹框
    private int keyboardHeight;
    /**
     * Scale factor between message ids and paging cursors. Ids are multiplied by it before being
     * passed as cursors, and setData multiplies any page cursor below it before comparing. For
     * message id 5 the cursor is 5 * 100000000 = 500000000.
     */
    private final int anInt = 100000000;
    /**
     * Runs the refresh that follows each received message. subMsgReceiveNotify creates it once,
     * and initialLoadMsg calls init on it only after the first page load settles.
     */
    private SingletonWorker loadReceiveMsgWorker;
    /**
     * Serialized header message built from the team title, introduction and icon. It stays null
     * until loadTeamInfo succeeds, and setTopMsg does nothing while it is null.
     */
    private String channelTopMsg;

    /**
     * preLoad sets this to true before it loads older messages. No code in this class sets it back
     * to false, so preLoad starts at most one load while the activity lives.
     */
    private boolean isPreLoad = false;
    /**
     * setData sets this when a page loaded toward older messages comes back empty. It then blocks
     * preLoad and the older-page branch of fetchLeftMsgs until clearListData resets it.
     */
    private boolean noNewMessage = false;
    private TeamMainInfoBean teamMainInfo;

    /**
     * Message to jump to. 0 opens the newest page, and -1 from the Intent means query mode with no
     * target. setData resets it to 0 once it has placed the list, so later pages don't jump again.
     */
    private int msgId;//前面的msgID
    /**
     * True when the screen opened with a nonzero msgId. In that mode the settings button is hidden
     * and its click is ignored.
     */
    private boolean isQuery;//标志是否是查看更多消息页面

    //是否有添加焦点权限
    private boolean isFocus;
    //是否有通道管理权限
    private boolean isManager;

    /**
     * Set from is_send_msg in loadInfo, and set to false when loadInfo fails with errcode 102.
     */
    private boolean canSpeck;
    private boolean canAtAll;
    private boolean isDelete;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_chat);
        ButterKnife.bind(this);
        subTag = "团队聊天页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();

        // EventBus rejects a second registration of the same subscriber, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        uid = BaseApplication.userId();
        oid = ParseCompanyToken.getOid();
        eid = ParseCompanyToken.getEmpid();
        chatType = intent.getStringExtra("chatType");
        chatId = intent.getIntExtra("chatId", 0);
        msgId = intent.getIntExtra("msgId", 0);
        // finish() does not return by itself, so initData returns right after it for an invalid chatId.
        if (chatId <= 0) {
            showShortToast("数据有误，请稍后重试");
            finish();
            return;
        }
        // A nonzero msgId switches to query mode and hides the settings button. A value of -1
        // becomes 0, so the normal newest-page load runs. Any other value also enables loading
        // newer messages, because the jump page starts below the newest message.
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

        // Publishes the open chat id for the whole application. onDestroy sets it back to 0.
        BaseApplication.nowChatId = chatId;

        listAndInput.init(chatId, chatType, this);
        // The Handler runs on the main looper with this activity as its callback, so every message
        // reaches handleMessage on the UI thread.
        mHandler = new Handler(context.getMainLooper(), this);
        listAndInput.setHandler(mHandler);
        getFileFromMobileUtils = new GetFileFromMobileUtils(this);
        reviewSendPicDialog = new ReviewSendPicDialog(this);
        loadChat();
        loadInfo();
        loadTeamInfo();
        DialogUtils.showSampleProgressDialog(context);//显示底部进度提示框
        // The keyboard height is stored so that setEmojiViewHeight can give the emoji panel and
        // the more-menu panel the same height as the keyboard. Both panels are hidden while the
        // keyboard is shown.
        KeyBoardUtils.setListener(this, new KeyBoardUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                MLog.i("团队聊天页面", "显示软键盘高度为：" + height);
                keyboardHeight = height;
                setEmojiViewHeight();
                listAndInput.relativeEmoji.setVisibility(View.GONE);
                listAndInput.relativeMoreMenu.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                MLog.i("团队聊天页面", "隐藏软键盘高度为：" + height);
                keyboardHeight = height;
            }
        });
        listAndInput.showDefault(false);
    }

    /**
     * Fetches the team linked to this chat. From it this method builds the header message and
     * reads the archived flag, the follow state and the manager rights. isManager is true only for
     * the ADMIN, OWNER and SUPER member types. A null data field leaves every derived field
     * unchanged.
     */
    private void loadTeamInfo() {
        TeamRequestHelper.getInstance().getTeamMainInfoByChatId(TeamMainInfoBean.class, chatId, new AbstractRetrofitCallBack<TeamMainInfoBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    teamMainInfo = (TeamMainInfoBean) result.data;
                    channelTopMsg = ChannelTopMsg.of(teamMainInfo.title, teamMainInfo.introduction, teamMainInfo.icon_url);
                    // Only status 1 calls setHavePigeonhole(true). Any other status leaves the
                    // list's current setting as it is.
                    if (teamMainInfo.status == 1) {
                        listAndInput.setHavePigeonhole(true);
                    }
                    // getFocus reads teamMainInfo, so it has to run after the assignment above.
                    // The attention prompt is shown only when the member type is none of the six
                    // types checked in getFocus.
                    getFocus();
                    if (!isFocus) {
                        listAndInput.setShowAttention(!isFocus);
                    }

                    // The adapter gets the channel id and name, so that rows built later can refer
                    // to this channel.
                    listAndInput.chatMessageAdapter.setChannelId(teamMainInfo.id);
                    listAndInput.chatMessageAdapter.setChannelName(teamMainInfo.title);

                    if (TextUtils.equals(teamMainInfo.type, MemberTypeEnum.MEMBER_TYPE_ADMIN.name())
                            || TextUtils.equals(teamMainInfo.type, MemberTypeEnum.MEMBER_TYPE_OWNER.name())
                            || TextUtils.equals(teamMainInfo.type, MemberTypeEnum.MEMBER_TYPE_SUPER.name())) {
                        isManager = true;
                    } else {
                        isManager = false;
                    }
                    listAndInput.setChannelManager(isManager);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        textTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click does nothing until team info has loaded. If AppManager already holds a
                // TeamMainActivity, this screen finishes to return to it instead of opening a
                // second one.
                if (teamMainInfo != null) {
                    if (AppManager.getAppManager().getActivity(TeamMainActivity.class) != null) {
                        finish();
                    } else {
                        startActivity(new Intent(context, TeamMainActivity.class)
                                .putExtra("teamId", teamMainInfo.id));
                    }
                }
            }
        });
        listAndInput.setChatListener(new ChatViewListAndInput.ChatListener() {
            @Override
            public Promise fetchLeftMsgs(boolean needPreloadMore) {
                if (needPreloadMore) {
                    if (noNewMessage) {
                        return null;
                    }
                    return loadLeftMsgs(leftID, true, false);
                } else {
                    return loadRightMsgs(rightID, 20, false, false, false);
                }
            }

            @Override
            public boolean sendMessage(String message, String type) {
                if (ListUtils.isEmpty(listAndInput.atMemberBeanList) && !listAndInput.isAtAll) {
                    sendRawMessage(type, message);
                } else {
                    String atString = listAndInput.getAtStringSend();
                    sendRawMessage(type, message, atString);
                }
                // 清空输入框
                listAndInput.inputEditText.setText("");
                return true;

            }

            @Override
            public void choosePic() {
                if (PermissionUtils.havePermission(ChannelChatActivity.this, 37
                        , "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    Matisse.from(ChannelChatActivity.this)
                            .choose(MimeType.ofImageAndVideo())
                            .countable(true)
                            .maxSelectable(1)
                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_pic_size))
                            .restrictOrientation(-1)
                            .thumbnailScale(0.85f)
                            .theme(R.style.Matisse_Zhihu)
                            .originalEnable(true)
                            .imageEngine(new MyGlideEngine())//图片加载引擎
                            .capture(false)
                            .captureStrategy(new CaptureStrategy(true, "com.sendtion.matisse.fileprovider"))//参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2与 AndroidManifest中authorities值相同
                            .setOnCheckedListener(new OnCheckedListener() {
                                @Override
                                public void onCheck(boolean isChecked) {
                                }
                            })
                            .forResult(33, 1); // 想要获得的图片选择结果

                }
            }

            @Override
            public void camera() {
                if (!getFileFromMobileUtils.getImageFromCamera(22, GetSystemPathUtils.getSdPath(context))) {
                    DialogUtils.showLongToast(context, "SD卡不可用,请检查SD卡状态");
                }
            }

            @Override
            public void chooseFile() {
                if (!getFileFromMobileUtils.getFileFromSdCard(21)) {
                    DialogUtils.showLongToast(context, "SD卡不可用,请检查SD卡状态");
                }
            }

            @Override
            public void refreshMsgListById(int msgId) {
                loadRightMsgs((long) NumberUtils.formatIntToLong(msgId - 1) * anInt, 2, false, false, false);
            }

            @Override
            public void quoteJump(int msgId) {
                int index = listAndInput.chatMessageAdapter.getMsgIdPosition(msgId, anInt);
                if (index == -1) {
                    ChannelChatActivity.this.msgId = msgId;
                    clearListData();
                    listAndInput.setNeedLoadMore(true);
                    loadLeftMsgs((long) NumberUtils.formatIntToLong(ChannelChatActivity.this.msgId + 10) * anInt, false, false);
                } else if (index < listAndInput.chatListView.getFirstVisiblePosition()) {
                    listAndInput.chatMessageAdapter.seekToPosition(index);
                }

            }

            @Override
            public void preLoad() {
                if (isPreLoad) {
                    return;
                }
                if (noNewMessage) {
                    return;
                }
                isPreLoad = true;
                loadLeftMsgs(leftID, true, true);
            }

            @Override
            public void focusTeam() {

            }

            @Override
            public void clearAndLoadListPage() {
                Client.xchatClient.fetchLastPageMsg(chatId, 20).handleOn(AndroidExecutors.mainThread())
                        .fulfilled(new Action<ChatMsgs>() {
                            @Override
                            public void run(ChatMsgs chatMsgs) {
                                clearListData();
                                listAndInput.messageList.textHaveNewMessage.setVisibility(View.GONE);
                                setData(chatMsgs, false, rightID, false, false);
                            }

                        });
            }

            @Override
            public void userIsTyping() {

            }

            @Override
            public void userHasStoppedTyping() {

            }

        });
        // With a target message, the first load pages backward from msgId + 10, so the target
        // falls inside the 20-message page with newer ids after it. For msgId 120 the cursor is
        // 130 * 100000000. Otherwise initialLoadMsg ignores the rightID argument and loads the
        // newest page.
        if (msgId != 0) {
            int loadID = msgId + 10;
            initialLoadMsg((long) NumberUtils.formatIntToLong(loadID) * anInt, null);
        } else {
            initialLoadMsg(rightID, null);
        }
    }

    // 清空数据
    private void clearListData() {
        // Clears the cursors and the no-more flag together with all adapter indexes. A stale
        // positionMap entry would make progress updates mark the wrong row.
        leftID = null;
        // maxMsgID and mostLeftId are kept, because they describe the chat rather than the loaded
        // page.
        rightID = null;
        noNewMessage = false;
        listAndInput.chatMessageAdapter.chatMessages.clear();
        listAndInput.chatMessageAdapter.positionMap.clear();
        listAndInput.chatMessageAdapter.positionTxMap.clear();
        listAndInput.chatMessageAdapter.rxd.clear();
    }


    /**
     * Sends a message without @ targets. When the send completes, the message is appended as a
     * SENT row and an UploadProgressBean with progress -1 is posted. onEventMainThread stores that
     * negative value as the row's status. It stays until a send-success replacement or another
     * progress event for the same sid.
     */
    private void sendRawMessage(String type, String message) {
        Client.xchatClient.sendRawMsg(chatType, chatId, type, message)
                .handleOn(AndroidExecutors.mainThread())
                .fulfilled(new Action<UserChatMsg>() {
                    @Override
                    public void run(UserChatMsg value) {
                        putMsgToList(value);
                        EventBus.getDefault().post(new UploadProgressBean(chatId, value.sID, -1));
                    }
                });
    }

    /**
     * Wraps the message as a SENT row keyed by its sID, appends it and scrolls to the last row.
     * UserChatMsg events from EventBus also come here, so they are shown as sent whoever wrote
     * them.
     */
    private void putMsgToList(UserChatMsg value) {
        List<ChatMsgListBean> messages = new ArrayList<>();
        messages.add(new ChatMsgListBean(value.sID, new ChatMessage(value.msg, ChatMessage.Type.SENT)));
        listAndInput.newMessages(messages);
        int lastPosition = listAndInput.chatMessageAdapter.getCount() - 1;
        listAndInput.chatMessageAdapter.seekToPosition(lastPosition);
    }

    /**
     * Finds the confirmed message among the loaded rows by comparing txID with XChatUtils.getTxId.
     * The first match keeps its sId and has its content replaced. With no match, 2 messages after
     * rightID are fetched instead, so the confirmed message can still appear.
     */
    private void replaceMsgToList(SendSuccessMsg value) {
        ArrayList<ChatMsgListBean> chatMessages = listAndInput.chatMessageAdapter.chatMessages;
        int position = -1;
        Long sid = 0L;
        for (int i = 0; i < chatMessages.size(); i++) {
            if (chatMessages.get(i).exChangeMsg.txID == XChatUtils.getInstance().getTxId(value.userChatMsg.msg)) {
                position = i;
                sid = chatMessages.get(i).sId;
                break;
            }
        }
        if (position != -1) {
            listAndInput.chatMessageAdapter.replaceMsgToList(sid, value.userChatMsg);
        } else {
            loadRightMsgs(rightID, 2, false, false, false);
        }

    }

    /**
     * Same flow as the two-argument overload. The text is wrapped in MsgAndProps, and an empty
     * string and the @ string are passed as well.
     */
    private void sendRawMessage(String type, String message, String atString) {
        Client.xchatClient.sendRawMsg(chatType, chatId, type, new MsgAndProps(message), "", atString)
                .handleOn(AndroidExecutors.mainThread())
                .fulfilled(new Action<UserChatMsg>() {
                    @Override
                    public void run(UserChatMsg value) {
                        putMsgToList(value);
                        EventBus.getDefault().post(new UploadProgressBean(chatId, value.sID, -1));
                    }
                });
    }

    /**
     * Opens the subscriptions before the first load, so messages that arrive during it are already
     * observed. loadReceiveMsgWorker.init runs when the first load settles, whether it succeeded
     * or failed. With a nonzero msgId the first load pages backward from leftId. Otherwise it
     * loads the newest 20.
     */
    private void initialLoadMsg(Long leftId, Long rightId) {
        subMsgReceiveNotify();
        if (msgId != 0) {
            loadLeftMsgs(leftId, false, false).settled(new Runnable() {
                @Override
                public void run() {
                    loadReceiveMsgWorker.init();
                }
            });
        } else {
            loadFirstPage(20, false).settled(new Runnable() {
                @Override
                public void run() {
                    loadReceiveMsgWorker.init();
                }
            });
        }
    }

    /**
     * Creates the receive worker only once, then opens four xchatClient subscriptions for this
     * chat. Received messages start the worker. Send successes replace the pending row. Send
     * failures post progress -2. Chat updates replace userChat. The streams are subscribed on the
     * io scheduler, so every callback except the receive one hops to the UI thread. onDestroy
     * releases the kept Subscription handles.
     */
    private void subMsgReceiveNotify() {
        if (loadReceiveMsgWorker == null) {
            loadReceiveMsgWorker = new SingletonWorker(new SingletonWorker.Work() {
                @Override
                public Promise run() {
                    int lastPosition = listAndInput.chatListView.getLastVisiblePosition();
                    // getLastVisiblePosition returns -1 when no row is laid out, which leaves sId
                    // null and selects the scrolling variant of loadFirstPage.
                    final Long sId = lastPosition >= 0 ? listAndInput.chatMessageAdapter.chatMessages.get(lastPosition).sId : null;
                    final boolean hasReadComplete = listAndInput.chatMessageAdapter.getCount() > 0
                            && userChat != null && userChat.rightID != null
                            && listAndInput.chatMessageAdapter.getItem(listAndInput.chatMessageAdapter.getCount() - 1).chatMessage.msg.id >= userChat.rightID;
                    if (hasReadComplete) {
                        if (sId != null && rightID != null && sId < rightID) {
                            return loadFirstPage(2, true);
                        } else {
                            return loadFirstPage(2, false);
                        }
                    } else {
                        return Client.xchatClient.fetchLastPageMsg(chatId, 1).handleOn(AndroidExecutors.mainThread())
                                .fulfilled(new Action<ChatMsgs>() {
                                    @Override
                                    public void run(ChatMsgs value) {
                                        listAndInput.messageList.textHaveNewMessage.setVisibility(View.VISIBLE);
                                    }
                                });
                    }
                }
            }, false);
        }
        msgReceiveNotifySub = Client.xchatClient.subChatRxMsg(chatId).subscribeOn(Schedulers.io()).subscribe(new Action1<UserChatMsg>() {
            @Override
            public void call(UserChatMsg userChatMsg) {
                loadReceiveMsgWorker.start();
            }
        });
        msgSuccessNotifySub = Client.xchatClient.subSendMsgSuccess(chatId).subscribeOn(Schedulers.io()).subscribe(new Action1<SendSuccessMsg>() {
            @Override
            public void call(final SendSuccessMsg sendSuccessMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        replaceMsgToList(sendSuccessMsg);
                    }
                });
            }
        });
        msgFailNotifySub = Client.xchatClient.subSendMsgFailed(chatId).subscribeOn(Schedulers.io()).subscribe(new Action1<ChatTxMsg>() {
            @Override
            public void call(final ChatTxMsg chatTxMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The failed transaction's id is widened to long and used as the sid key
                        // for positionMap. onEventMainThread stores -2 as that row's status.
                        EventBus.getDefault().post(new UploadProgressBean(chatId, NumberUtils.formatIntToLong(chatTxMsg.id), -2));
                    }
                });
            }
        });
        chatNotifySub = Client.xchatClient.subChatNotify(new int[]{chatId}).subscribeOn(Schedulers.io()).subscribe(new Action1<UserChat>() {
            @Override
            public void call(final UserChat chat) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // userChat is replaced on the UI thread, the same thread where loadChat
                        // assigns it.
                        userChat = chat;
                    }
                });
            }
        });
    }

    /**
     * Fetches the newest pageSize messages and appends them through setData. The progress dialog
     * is closed in the fulfilled and rejected callbacks and again once settled, so it is closed
     * whatever the outcome.
     */
    private Promise loadFirstPage(int pageSize, final boolean refreshMsgNoNeedSetLocation) {
        DialogUtils.showSampleProgressDialog(context);
        return Client.xchatClient.fetchLastPageMsg(chatId, pageSize).handleOn(AndroidExecutors.mainThread())
                .fulfilled(new Action<ChatMsgs>() {
                    @Override
                    public void run(ChatMsgs chatMsgs) {
                        DialogUtils.closeProgressDialog();
                        setData(chatMsgs, false, rightID, refreshMsgNoNeedSetLocation, false);
                    }
                })
                .rejected(new Action<Throwable>() {
                    @Override
                    public void run(Throwable e) {
                        DialogUtils.closeProgressDialog();
                    }
                })
                .settled(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.closeProgressDialog();
                    }
                });
    }

    /**
     * Pages 20 messages before cursor mid. It returns null without a request when mid is null, so
     * callers that chain on the result must allow for null. A true upFrontData inserts the page at
     * the top, and false appends it at the bottom.
     */
    private Promise loadLeftMsgs(Long mid, final boolean upFrontData, final boolean refreshMsgNoNeedSetLocation) {
        if (mid == null) {
            return null;
        }
        DialogUtils.showSampleProgressDialog(context);
        return Client.xchatClient.fetchPrevPageMsg(chatId, mid, 20).handleOn(AndroidExecutors.mainThread())
                .fulfilled(new Action<ChatMsgs>() {
                    @Override
                    public void run(ChatMsgs chatMsgs) {
                        DialogUtils.closeProgressDialog();
                        setData(chatMsgs, upFrontData, rightID, refreshMsgNoNeedSetLocation, false);
                    }
                })
                .rejected(new Action<Throwable>() {
                    @Override
                    public void run(Throwable e) {
                        DialogUtils.closeProgressDialog();
                    }
                })
                .settled(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.closeProgressDialog();
                    }
                });
    }

    /**
     * Pages pageSize messages after cursor aid, and returns null when aid is null. An empty page
     * turns load-more off before setData runs, so the list stops asking for newer pages.
     */
    private Promise loadRightMsgs(Long aid, int pageSize, final boolean upFrontData, final boolean needLocateTop, final boolean refreshMsgNoNeedSetLocation) {
        if (aid == null) {
            return null;
        }
        DialogUtils.showSampleProgressDialog(context);
        return Client.xchatClient.fetchNextPageMsg(chatId, aid, pageSize).handleOn(AndroidExecutors.mainThread())
                .fulfilled(new Action<ChatMsgs>() {
                    @Override
                    public void run(ChatMsgs chatMsgs) {
                        if (ListUtils.isEmpty(chatMsgs.msgs)) {
                            listAndInput.setNeedLoadMore(false);
                        }
                        DialogUtils.closeProgressDialog();
                        setData(chatMsgs, upFrontData, rightID, refreshMsgNoNeedSetLocation, needLocateTop);
                    }
                })
                .rejected(new Action<Throwable>() {
                    @Override
                    public void run(Throwable e) {
                        DialogUtils.closeProgressDialog();
                    }
                })
                .settled(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.closeProgressDialog();
                    }
                });
    }

    /**
     * Merges one fetched page into the list. It widens leftID downward and rightID upward, turns
     * messages into rows, inserts or appends them, adds the header row at the start of history,
     * places the list and marks the page read. Cursors below anInt are scaled before comparison.
     * With leftID 1500000000 and a page leftID of 12, the page gives 1200000000, which becomes the
     * new leftID.
     */
    private void setData(ChatMsgs chatMsgs, boolean upFrontData, Long aid, boolean refreshMsgNoNeedSetLocation, boolean needLocateTop) {
        // 消息数据
        List<UserChatMsg> msgs = chatMsgs.msgs;
        List<ChatTxMsg> txdList = chatMsgs.txd;

        // A page with neither messages nor txd leaves the list unchanged. When it was loaded
        // toward older messages, noNewMessage stops further older-page loads and the header row is
        // added.
        if (ListUtils.isEmpty(msgs) && ListUtils.isEmpty(txdList)) {
            if (upFrontData) {
                noNewMessage = true;
                setTopMsg();
            }
            return;
        }
        // Row count before this page. It is used below to keep the view on the same message after
        // rows are inserted above it, or to stop at the old end after an append.
        int preCount = 0;
        if (!ListUtils.isEmpty(listAndInput.chatMessageAdapter.chatMessages)) {
            preCount = listAndInput.chatMessageAdapter.chatMessages.size();
        }
        // The first page stores its cursors unscaled. Later pages are scaled when below anInt and
        // then kept only if they widen the range.
        if (leftID == null) {//分页数据记录
            leftID = chatMsgs.leftID;
        } else {
            long currentChatMsgLeft = chatMsgs.leftID;
            if (chatMsgs.leftID < anInt) {
                currentChatMsgLeft *= anInt;
            }
            if (currentChatMsgLeft < leftID) {
                leftID = currentChatMsgLeft;
            }
        }

        if (rightID == null) {
            rightID = chatMsgs.rightID;
        } else {
            long currentChatMsgRight = chatMsgs.rightID;
            if (chatMsgs.rightID < anInt) {
                currentChatMsgRight *= anInt;
            }
            if (currentChatMsgRight > rightID) {
                rightID = currentChatMsgRight;
            }
        }

        List<ChatMsgListBean> messages = new ArrayList<>();
        if (!ListUtils.isEmpty(msgs)) {
            ChatMessage.Type type;
            for (UserChatMsg s : msgs) {
                type = ChatMessage.Type.RECEIVED;
                // A message counts as SENT only when its eid equals this employee's eid. Every
                // other message is RECEIVED.
                if (eid.equals(s.msg.eid)) {
                    type = ChatMessage.Type.SENT;
                }
                ChatMsgListBean item = new ChatMsgListBean(s.sID, new ChatMessage(s.msg, type));
                // Withdraw and sys messages are never added as rows. If unread, each one is marked
                // read on its own id range, so it doesn't stay counted as unread.
                if (TextUtils.equals(item.exChangeMsg.msgType, "withdraw") || TextUtils.equals(item.exChangeMsg.msgType, "sys")) {
                    if (!item.exChangeMsg.isRead) {
                        XChatUtils.getInstance().setMsgReadStatus(chatId, s.msg.id, s.msg.id);
                    }
                } else {
                    messages.add(item);
                }
            }
        }

        // 获取一页聊天记录中的最大消息id
        if (chatMsgs.maxMsgID != null) {
            // maxMsgID only grows, and a page without maxMsgID leaves it unchanged.
            if (maxMsgID == null || chatMsgs.maxMsgID > maxMsgID) {
                maxMsgID = chatMsgs.maxMsgID;
            }
        }

        if (upFrontData) {
            listAndInput.insertMessages(messages);
        } else {
            listAndInput.newMessages(messages);
        }

        // The header row is added when fewer than 20 rows are loaded and leftID has the same
        // decimal text as mostLeftId. Comparing strings means a null mostLeftId gives "null",
        // which never matches.
        if (listAndInput.chatMessageAdapter.getCount() < 20 && null != leftID && TextUtils.equals(String.valueOf(leftID), String.valueOf(mostLeftId))) {
            setTopMsg();
        }

        int size = listAndInput.chatMessageAdapter.getCount();
        //如果有添加图片消息点时点这种情况，不需要定位
        if (refreshMsgNoNeedSetLocation) {
        } else if (upFrontData && aid != null) {
            if (msgId != 0) {
                msgId = 0;
                listAndInput.chatMessageAdapter.seekToPosition(0);
            } else {
                listAndInput.chatMessageAdapter.seekToPosition(size - preCount - 1);
            }
        } else {
            // A pending jump scrolls to the row holding msgId, or to row 0 when that message isn't
            // loaded, then clears msgId. needLocateTop scrolls to preCount - 1, the last row that
            // existed before the append. Otherwise, with more than one row, the list ends at the
            // last row.
            if (msgId != 0) {
                int position = listAndInput.chatMessageAdapter.getMsgIdPosition(msgId, anInt);
                if (position == -1) {
                    position = 0;
                }
                msgId = 0;
                listAndInput.chatMessageAdapter.seekToPosition(position);
            } else {
                if (needLocateTop && size > preCount) {
                    listAndInput.chatMessageAdapter.seekToPosition(preCount - 1);
                } else if (size > 1) {
                    listAndInput.chatListView.setSelection(130);
                    listAndInput.chatMessageAdapter.seekToPosition(listAndInput.chatMessageAdapter.getCount() - 1);
                }
            }
        }

        // The raw msgs list is passed, including withdraw and sys messages, so the read range
        // covers the whole page.
        setMsgRead(chatMsgs.msgs);
    }

    /**
     * 点击聊天室未读消息后视为该信息已全部阅读
     */
    public void setMsgRead(List<UserChatMsg> msgs) {
        try {
            if (!ListUtils.isEmpty(msgs)) {
                XChatUtils.getInstance().setMsgReadStatus(chatId, msgs.get(0).msg.id, msgs.get(msgs.size() - 1).msg.id);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Inserts the channel header at the top as a RECEIVED row with sId -1 and type ChannelTopMsg.
     * It is skipped while channelTopMsg is null, when the list is empty, or when row 0 is already
     * the header, so repeated calls add it only once.
     */
    private void setTopMsg() {
        if (null == channelTopMsg) {
            return;
        }

        if (listAndInput.chatMessageAdapter.getCount() > 0
                && !TextUtils.equals(listAndInput.chatMessageAdapter.getItem(0).exChangeMsg.msgType, "ChannelTopMsg")) {
            List<ChatMsgListBean> messages = new ArrayList<>();
            ChatRxMsg msg = new ChatRxMsg();
            msg.msg = channelTopMsg;
            msg.msgType = "ChannelTopMsg";
            messages.add(new ChatMsgListBean(-1L, new ChatMessage(msg, ChatMessage.Type.RECEIVED)));
            listAndInput.chatMessageAdapter.insertMessages(messages);
        }
    }

    /**
     * Applies the stored keyboard height to both bottom panels, with full width, so switching from
     * the keyboard to a panel keeps the layout height.
     */
    private void setEmojiViewHeight() {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                keyboardHeight);
        listAndInput.relativeEmoji.setLayoutParams(linearParams);
        listAndInput.relativeMoreMenu.setLayoutParams(linearParams);
    }

    /**
     * isFocus is true for the ADMIN, OWNER, SUPER, NORMAL, EXTERNAL and FOCUS member types, and
     * false for any other type, including null.
     */
    private void getFocus() {
        if (TextUtils.equals(MemberTypeEnum.MEMBER_TYPE_ADMIN.name(), teamMainInfo.type)
                || TextUtils.equals(MemberTypeEnum.MEMBER_TYPE_OWNER.name(), teamMainInfo.type)
                || TextUtils.equals(MemberTypeEnum.MEMBER_TYPE_SUPER.name(), teamMainInfo.type)
                || TextUtils.equals(MemberTypeEnum.MEMBER_TYPE_NORMAL.name(), teamMainInfo.type)
                || TextUtils.equals(MemberTypeEnum.MEMBER_TYPE_EXTERNAL.name(), teamMainInfo.type)
                || TextUtils.equals(MemberTypeEnum.MEMBER_TYPE_FOCUS.name(), teamMainInfo.type)) {
            isFocus = true;
        } else {
            isFocus = false;
        }
    }

    /**
     * Fetches chat metadata. It stores userChat, updates the unread badge, the last message id,
     * mostLeftId, the title and the exit state, and passes the chat to listAndInput. Titles over 8
     * characters are cut: a 10-character title with 5 members shows its first 8 characters
     * followed by "…(5)". An empty title falls back to a fixed label plus the member count.
     */
    private void loadChat() {
        final long start = System.currentTimeMillis();
        MLog.i("ChatForNewActivity", "loadChat textTitle = " + start);
        Client.xchatClient.fetchChat(chatType, chatId)
                .handleOn(AndroidExecutors.mainThread())
                .fulfilled(new Action<UserChat>() {
                    @Override
                    public void run(UserChat chat) {
                        MLog.i("ChatForNewActivity", "loadChat end = " + (System.currentTimeMillis() - start));
                        userChat = chat;

                        // 未读消息数显示（最大显示9+条）
                        setNotRead(userChat);
                        //更新最后一条消息id
                        if (null != chat.lastMsg) {
                            listAndInput.setLastMsgId(chat.lastMsg.id);
                        }
                        mostLeftId = chat.leftID;
                        if (TextUtils.isEmpty(chat.chat.title)) {
                            textTitle.setText("小站(" + chat.members.length + ")");
                        } else {
                            if (chat.chat.title.length() > 8) {
                                textTitle.setText(chat.chat.title.substring(0, 8) + "…(" + chat.members.length + ")");
                            } else {
                                textTitle.setText(chat.chat.title + "(" + chat.members.length + ")");
                            }
                        }
                        //状态判断
                        listAndInput.setUserChat(chat);
                        isEixt = chat.chat.isExited;
                        listAndInput.setExit(isEixt);
                        // For a deleted chat, maxMsgID is set to 1 and message id 1 is marked
                        // read.
                        if (chat.chat.isDeleted) {
                            maxMsgID = 1;
                            XChatUtils.getInstance().setMsgReadStatus(chatId, maxMsgID, maxMsgID);
                        }
                    }
                })
                .rejected(new Action<Throwable>() {
                    @Override
                    public void run(Throwable e) {
                        // On failure, a fallback title is set only if no title is shown yet, so a
                        // title from an earlier successful fetch stays.
                        if (TextUtils.isEmpty(textTitle.getText().toString())) {
                            textTitle.setText("聊天");
                        }
                        e.printStackTrace();
                    }
                })
                .settled(new Runnable() {
                    @Override
                    public void run() {
                        MLog.i("ChannelChatActivity", "获取会话完成");
                    }
                });
    }

    /**
     * Shows the unread badge only for a positive count, and caps the text: 3 shows "3" and 12
     * shows "9+". A null chat leaves the badge unchanged.
     */
    private void setNotRead(UserChat userChat) {
        if (userChat == null) return;
        // 未读消息数显示（最大显示9+条）
        if (userChat.unreadCount > 0) {
            textNotRead.setVisibility(View.VISIBLE);
            if (userChat.unreadCount > 9) {
                textNotRead.setText("9+");
            } else {
                textNotRead.setText("" + userChat.unreadCount);
            }
        } else {
            textNotRead.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEventMainThread(final Object event) {
        runOnUiThread(new Runnable() {
            private UserChat userChat;

            @Override
            public void run() {
                if (event instanceof EventBusEnum) {
                    EventBusEnum ebe = (EventBusEnum) event;
                    switch (ebe) {
                        // refreshChat reloads the chat metadata. refreshChatMsgList appends the
                        // newest 10 messages without clearing the list.
                        case refreshChat:
                            loadChat();
                            break;
                        case refreshChatMsgList:
                            loadFirstPage(10, false);
                            break;
                    }
                } else if (event instanceof UserChat) {
                    userChat = (UserChat) event;
                    listAndInput.chatMessageAdapter.transferBack(userChat);
                } else if (event instanceof NotifyChatIdBean) {//收到其他聊天通道消息
                    NotifyChatIdBean notifyChatIdBean = (NotifyChatIdBean) event;
                    // Only acts for this chat with a nonzero msgId. It fetches 2 messages starting
                    // from the cursor of msgId - 1 without moving the list. A "read" notification
                    // also lowers the unread count by one and redraws the badge.
                    if (chatId == notifyChatIdBean.chatId && notifyChatIdBean.msgId != 0) {
                        loadRightMsgs((long) NumberUtils.formatIntToLong(notifyChatIdBean.msgId - 1) * anInt, 2, false, false, true);
                        if (TextUtils.equals(notifyChatIdBean.notifyType, "read")) {
                            if (ChannelChatActivity.this.userChat != null) {
                                ChannelChatActivity.this.userChat.unreadCount -= 1;
                                setNotRead(ChannelChatActivity.this.userChat);
                            }
                        }
                    }
                } else if (event instanceof SendStatusNotifyBean) {//发送状态

                } else if (event instanceof UploadProgressBean) {//发送进度通知
                    UploadProgressBean uploadProgressBean = (UploadProgressBean) event;
                    if (chatId == uploadProgressBean.chatId) {
                        // positionMap maps a row's sid to its position. Progress 100 becomes
                        // status 0. Any other value, negatives included, is stored as it is: 45
                        // stays 45 and -2 stays -2. Sids missing from positionMap are ignored.
                        Integer position = listAndInput.chatMessageAdapter.positionMap.get(uploadProgressBean.sid);
                        int status = 0;
                        if (uploadProgressBean.progress < 0) {
                            status = uploadProgressBean.progress;
                        } else if (uploadProgressBean.progress == 100) {
                            status = 0;
                        } else {
                            status = uploadProgressBean.progress;
                        }

                        if (position != null) {
                            listAndInput.chatMessageAdapter.chatMessages.get(position).status = status;//=0是成功了
                            listAndInput.chatMessageAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (event instanceof UserChatMsg) {
                    UserChatMsg userChatMsg = (UserChatMsg) event;
                    // Messages from other chats are ignored. A matching one is appended and the
                    // list scrolls to it.
                    if (chatId == userChatMsg.msg.chatId) {
                        putMsgToList(userChatMsg);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseApplication.nowChatId = 0;
        if (null != msgSuccessNotifySub) {
            msgSuccessNotifySub.unsubscribe();
        }
        if (null != msgFailNotifySub) {
            msgFailNotifySub.unsubscribe();
        }
        if (msgReceiveNotifySub != null) {
            msgReceiveNotifySub.unsubscribe();
        }
        if (chatNotifySub != null) {
            chatNotifySub.unsubscribe();
        }
        //注销eventbus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        String inputContent = listAndInput.inputEditText.getText().toString().trim();
        if (null != listAndInput.quoteMsg) {
            listAndInput.quoteMsg.text = inputContent;
            inputContent = QuoteMsg.setDratMsg(QuoteMsg.getStringMsg(listAndInput.quoteMsg), inputContent, getAtString(""));
        } else {
            if (!TextUtils.isEmpty(inputContent)) {
                inputContent = QuoteMsg.setDratMsg("", inputContent, getAtString(""));
            }
        }
        Client.xchatClient.setDraft(chatId, inputContent);
    }

    /**
     * Joins the empids of the @ members with commas, so members with empids a, b and c give
     * "a,b,c". With no members but isAtAll set it returns "all". Otherwise it returns the argument
     * unchanged.
     */
    private String getAtString(String atString) {
        if (!ListUtils.isEmpty(listAndInput.atMemberBeanList)) {
            List<MemberBean> atMemberBeanList = listAndInput.atMemberBeanList;
            for (int i = 0; i < atMemberBeanList.size(); i++) {
                if (i == 0) {
                    atString = atMemberBeanList.get(i).empid;
                } else {
                    atString += "," + atMemberBeanList.get(i).empid;
                }
            }
        } else if (listAndInput.isAtAll) {
            atString = "all";
        }
        return atString;
    }

    @Override
    public boolean handleMessage(Message msg) {
        listAndInput.setHandlerCallback(msg);
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            //选择文件
            if (requestCode == 21) {
                bigPicPath = getFileFromMobileUtils.getLibPath(context, data);
                if (TextUtils.isEmpty(bigPicPath)) {
                    DialogUtils.showShortToast(context, "文件读取错误，请稍后重试");
                    return;
                }
                bigPicPath = Uri.decode(bigPicPath);
                if (!getFileFromMobileUtils.checkFileSize3(bigPicPath)) {
                    DialogUtils.showShortToast(context, "文件大小不得超出100M，请重新选择");
                    return;
                }
                if (!FileUtils.checkFileClass(bigPicPath)) {
                    DialogUtils.showMessageDialog(context, "提示", "不支持的上传格式"
                            , "知道了", null
                            , new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogUtils.closeMessageDialog();
                                }
                            }, null);
                    return;
                }
                //判断是否是视频文件，是否合规
                if (FileUtils.isVideoByType(FileUtils.getFileType(bigPicPath)) && !FileSizeWidthUtils.isVideoTimeEnough(bigPicPath)) {
                    DialogUtils.showShortToast(context, "视频文件时间太短");
                    return;
                }

                setSendCallBack(3);
            }

            //拍照后的图片地址
            if (requestCode == 22) {
                bigPicPath = getFileFromMobileUtils.resultFromCamera();
                if (TextUtils.isEmpty(bigPicPath)) {
                    DialogUtils.showShortToast(context, "图片读取错误");
                    return;
                }
                setSendCallBack(1);
            }

            // 从图库选择图片
            if (requestCode == 19) {
                bigPicPath = getFileFromMobileUtils.getLibPath(context, data);
                if (TextUtils.isEmpty(bigPicPath)) {
                    DialogUtils.showShortToast(context, "图片读取错误，您可以尝试拍照上传");
                    return;
                }
                bigPicPath = Uri.decode(bigPicPath);
                if (!getFileFromMobileUtils.checkFileClass(bigPicPath)) {
                    DialogUtils.showShortToast(context, "请选择支持的文件类型");
                    return;
                } else {
                    setSendCallBack(1);
                }
            }

            // 选择图片或视频
            if (requestCode == 33) {
                // Uses the first picked path, and the local bigPicPath leaves the field unchanged.
                // Images and videos are sent directly, without the preview dialog, and only when a
                // connection is available. Any other file type is ignored.
                List<String> picPathList = Matisse.obtainPathResult(data);
                String bigPicPath = picPathList.get(0);
                String fileType = FileUtils.getFileType(bigPicPath);
                if (FileUtils.isImageByType(fileType)) {//如果是图片的话
                    // 获取本地图片基本信息
                    String msgContent = ImageMsg.of(FileSizeWidthUtils.getName(bigPicPath), bigPicPath,
                            FileSizeWidthUtils.getSize(bigPicPath),
                            FileSizeWidthUtils.getWidth(bigPicPath),
                            FileSizeWidthUtils.getHeight(bigPicPath),
                            "");
                    if (HardwareStateCheck.isConnectInternet(this)) {
                        XChatUtils.getInstance().sendMessage(chatType, chatId, "image", msgContent, mHandler);
                    } else {
                        DialogUtils.showShortToast(context, "网络连接不可用，请稍后重试");
                    }
                } else if (FileUtils.isVideoByType(fileType)) {//如果是视频
                    String msgContent = VideoMsg.of(FileSizeWidthUtils.getName(bigPicPath), bigPicPath,
                            FileSizeWidthUtils.getSize(bigPicPath), FileSizeWidthUtils.getVideoWidth(bigPicPath),
                            FileSizeWidthUtils.getVideoHeight(bigPicPath), "", "", FileSizeWidthUtils.getVideoTime(bigPicPath));
                    if (HardwareStateCheck.isConnectInternet(this)) {
                        XChatUtils.getInstance().sendMessage(chatType, chatId, "video", msgContent, mHandler);
                    } else {
                        DialogUtils.showShortToast(context, "网络连接不可用，请稍后重试");
                    }
                }
            }

            //发送名片
            if (requestCode == 23) {
                // The card string from the result is wrapped with TextMsg and sent as a plain text
                // message with no @ targets.
                String cardString = data.getStringExtra("cardString");
                sendRawMessage("text", TextMsg.of(cardString));
            }
            //输入框@群成员
            if (requestCode == 24) {
                // Passes the @ type, the @ string and the selected members to listAndInput, which
                // getAtString and sendMessage later read.
                String type = data.getStringExtra("type");
                String atString = data.getStringExtra("atString");
                List<MemberBean> oneList = (List<MemberBean>) data.getSerializableExtra("entity");
                listAndInput.setAtInfo(type, atString, oneList);
            }
        }
    }

    /**
     * Shows the preview dialog for bigPicPath with the given type: 3 after the file picker, and 1
     * after the camera or gallery. The dialog calls back with the file path to send. Each callback
     * checks the connection first, and offline it shows a toast and sends nothing.
     */
    private void setSendCallBack(int type) {
        reviewSendPicDialog.setImage(bigPicPath, type, new ReviewSendPicDialog.SendFileCallBack() {
            @Override
            public void sendPic(String fileUrl) {
                String msgContent = ImageMsg.of(FileSizeWidthUtils.getName(fileUrl), fileUrl,
                        FileSizeWidthUtils.getSize(fileUrl),
                        FileSizeWidthUtils.getWidth(fileUrl),
                        FileSizeWidthUtils.getHeight(fileUrl),
                        "");
                if (HardwareStateCheck.isConnectInternet(ChannelChatActivity.this)) {
                    XChatUtils.getInstance().sendMessage(chatType, chatId, "image", msgContent, mHandler);
                } else {
                    DialogUtils.showShortToast(context, "网络连接不可用，请稍后重试");
                }
            }

            @Override
            public void sendVideo(String fileUrl) {
                String msgContent = VideoMsg.of(FileSizeWidthUtils.getName(fileUrl), fileUrl,
                        FileSizeWidthUtils.getSize(fileUrl), FileSizeWidthUtils.getVideoWidth(fileUrl),
                        FileSizeWidthUtils.getVideoHeight(fileUrl), "", "", FileSizeWidthUtils.getVideoTime(fileUrl));
                if (HardwareStateCheck.isConnectInternet(ChannelChatActivity.this)) {
                    XChatUtils.getInstance().sendMessage(chatType, chatId, "video", msgContent, mHandler);
                } else {
                    DialogUtils.showShortToast(context, "网络连接不可用，请稍后重试");
                }
            }

            @Override
            public void sendFile(String fileUrl) {
                // File messages are built with 0L in the position after the file type, and null as
                // the last argument.
                String msgContent = FileMsg.of(FileSizeWidthUtils.getName(fileUrl), fileUrl,
                        FileUtils.getFileType(fileUrl), 0L, FileSizeWidthUtils.getSize(fileUrl), "", null);
                if (HardwareStateCheck.isConnectInternet(ChannelChatActivity.this)) {
                    XChatUtils.getInstance().sendMessage(chatType, chatId, "file", msgContent, mHandler);
                } else {
                    DialogUtils.showShortToast(context, "网络连接不可用，请稍后重试");
                }
            }
        });
        reviewSendPicDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonReturn:
                onBackPressed();
                break;
            case R.id.btnImageRight:
                if (!HardwareStateCheck.isConnectInternet(context)) return;
                if (isQuery) return;
                if (isEixt != null && isEixt) {
                    DialogUtils.showShortToast(context, "您已退出");
                    return;
                }
                if (teamMainInfo != null) {
                    startActivity(new Intent(context, ChannelChatSettingActivity.class)
                            .putExtra("chatId", chatId)
                            .putExtra("chatType", chatType)
                            .putExtra("channelId", teamMainInfo.id));
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        if (listAndInput.chatMessageAdapter.isCheck) {
            listAndInput.chatMessageAdapter.seCheckMode(false);
            listAndInput.chatMessageAdapter.notifyDataSetChanged();
        } else {
            super.onBackPressed();
        }
    }

    public void loadInfo() {
        ChatRequestHelper.getInstance().getGroupChatInfo(GroupChatInfoBean.class, chatId, new AbstractRetrofitCallBack<GroupChatInfoBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result == null) {
                    return;
                }
                GroupChatInfoBean info = (GroupChatInfoBean) result.data;
                canSpeck = info.is_send_msg;
                canAtAll = info.is_at_all;
                listAndInput.setCanAtAll(canAtAll);
                listAndInput.setForbidSpeak(!canSpeck, true);
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                if (result != null && result.errcode == 102) {
                    canSpeck = false;
                    isDelete = true;
                    listAndInput.setForbidSpeak(true, false);
                    listAndInput.showDefault(false);
                }
            }
        });
    }

}
