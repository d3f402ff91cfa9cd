/*
 * Shows one team channel's chat. It loads pages of messages through XChatSdkMethodManager into the
 * ChatViewListAndInput adapter, and sends text, at-mentions, cards, images, videos and files.
 * leftID and rightID mark the loaded range, and setData widens them after every page.
 * loadFirstPage, loadLeftMsgs and loadRightMsgs all end in setData, which also chooses where the
 * list scrolls. Live changes come in through four Rx subscriptions on the xchat client and through
 * EventBus events, and both are handled on the UI thread. A floating team bar hides while the list
 * scrolls and comes back when it is idle, and onDestroy saves the unsent input as a draft.
 */
package com.talnetro.workapps.ui.xchat.channel;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.welveria.android.promise.AndroidExecutors;
import com.github.welveria.promise.functions.Action;
import com.github.welveria.xchat.MsgAndProps;
import com.github.welveria.xchat.model.ChatMsgs;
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
import com.talnetro.workapps.bean.chat.NotifyChatIdBean;
import com.talnetro.workapps.bean.chat.SendStatusNotifyBean;
import com.talnetro.workapps.bean.chat.UploadProgressBean;
import com.talnetro.workapps.bean.team.TeamMainInfoBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.team.MemberTypeEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.chat_msg.ChannelTopMsg;
import com.talnetro.workapps.ui.chat_msg.FileMsg;
import com.talnetro.workapps.ui.chat_msg.ImageMsg;
import com.talnetro.workapps.ui.chat_msg.QuoteMsg;
import com.talnetro.workapps.ui.chat_msg.TextMsg;
import com.talnetro.workapps.ui.chat_msg.VideoMsg;
import com.talnetro.workapps.ui.xchat.Client;
import com.talnetro.workapps.ui.xchat.MyGlideEngine;
import com.talnetro.workapps.ui.xchat.ReviewSendPicDialog;
import com.talnetro.workapps.ui.xchat.ShowXChatDialog;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.talnetro.workapps.ui.xchat.chatui.ChatViewListAndInput;
import com.talnetro.workapps.utils.AndroidUtils;
import com.talnetro.workapps.utils.GetSystemPathUtils;
import com.talnetro.workapps.utils.IntMark;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.utils.SurgeOperator;
import com.talnetro.workapps.utils.Utils;
import com.talnetro.workapps.widget.SimpleAnimationListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: 团队聊天界面
 **/

public class ChannelChatActivity extends BaseActivity implements Handler.Callback {
    /**
     * Opens ChannelChatSettingActivity. initData hides it in query mode, and onClick also refuses
     * it then.
     */
    @BindView(R.id.btnImageRight)
    ImageView btnImageRight;

    private String oid;
    private String eid;
    private String uid;
    private String chatType;
    /**
     * Taken from the intent. A value of zero or less makes initData finish the activity at once.
     */
    private int chatId;
    /**
     * Message to jump to. Zero means normal mode. setData sets it back to 0 once it has positioned
     * the list at that message.
     */
    private int msgId;
    private long teamId;
    private UserChat userChat;
    private Long mostLeftId;
    /**
     * These four subscriptions are always cancelled together through Utils.batchUnsubscribe:
     * before resubscribing and in onDestroy.
     */
    private Subscription msgReceiveNotifySub;
    private Subscription subscribeChat;
    private Subscription subscribeSendSuccess;
    private Subscription subscribeSendFail;
    //加载聊天记录的时候用到的三个变量
    private Long leftID = null;
    /**
     * Together with leftID above, bounds the loaded messages on the scaled sID scale. Null means
     * nothing is loaded yet, and loadLeftMsgs or loadRightMsgs then return without fetching.
     * clearListData sets both back to null.
     */
    private Long rightID = null;
    /**
     * Largest maxMsgID reported by any page. It only grows, except that loadChat sets it to 1 for
     * a deleted chat.
     */
    private Integer maxMsgID = null;
    private String channelTopMsg;
    /**
     * Message numbers are multiplied by this to reach the sID scale used for paging. For example,
     * message 42 becomes 4,200,000,000, as in quoteJump and refreshMsgListById.
     */
    private final long msgIdFactor = 100000000L;//消息号因子
    private int keyboardHeight;//键盘高度
    /**
     * While true, further preLoad calls return without fetching.
     */
    private boolean isPreLoad = false;//是否正在预加载
    /**
     * Set by setData when an older page comes back empty. clearListData clears it.
     */
    private boolean noNewMessage = false;//是否不需要加载新记录
    private GetFileFromMobileUtils getFileFromMobileUtils;
    private ReviewSendPicDialog reviewSendPicDialog;
    private String bigPicPath;
    /**
     * Stays null until loadChat succeeds, so onClick tests for null before unboxing it.
     */
    private Boolean isExit;
    private boolean isDelete;
    private String stringDiscussClosed;
    /**
     * True when the intent carried a nonzero msgId. It blocks the settings button.
     */
    private boolean isQuery;
    /**
     * Lets loadChat show the float bar and request team info only on its first success, not on
     * later refreshChat events.
     */
    private boolean ifFistLoadChat = true;
    /**
     * Set from the member array length in loadChat and passed to the channel info dialog.
     */
    private int memberCount = 0;
    /**
     * Bound to the main looper. Its messages reach handleMessage, which hands them to
     * listAndInput.
     */
    private Handler mHandler;

    @BindView(R.id.relativeHost)
    RelativeLayout relativeHost;
    @BindView(R.id.relativeTitleCenter)
    RelativeLayout relativeTitleCenter;
    @BindView(R.id.relativeRoot)
    RelativeLayout relativeRoot;
    @BindView(R.id.textNotRead)
    TextView textNotRead;
    @BindView(R.id.textDiscussName)
    TextView textDiscussName;
    @BindView(R.id.textHost)
    TextView textHost;
    @BindView(R.id.textTitle)
    TextView textTitle;

    /**
     * True when the team role is one of the six types checked in getFocus.
     */
    private boolean isFocus;
    /**
     * True for owner, admin and super roles only.
     */
    private boolean isManager;
    private ListView mChatListView;

    /**
     * 浮动窗口相关
     */
    private TeamMainInfoBean teamMainInfo;
    /**
     * Float bar height plus its top and bottom margins. It is applied once as top padding of the
     * list.
     */
    private int mFloatBarHeight;
    /**
     * Fade-in animation. Its end listener calls showFloatBar, so the bar turns visible after it
     * runs.
     */
    private Animation mFloatBarAnimation;
    @BindView(R.id.list_and_input)
    ChatViewListAndInput listAndInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_chat);
        ButterKnife.bind(this);
        subTag = "团队聊天页面";
        init();
    }

    /**
     * Reads the ids and the mode from the intent and wires the list component, the handler and the
     * keyboard listener. It then prepares the float bar and starts loadChat.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The guard stops a second registration. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        uid = BaseApplication.userId();
        oid = ParseCompanyToken.getOid();
        eid = ParseCompanyToken.getEmpid();
        stringDiscussClosed = getText(R.string.discuss_closed).toString();
        chatType = intent.getStringExtra("chatType");
        chatId = intent.getIntExtra("chatId", 0);
        msgId = intent.getIntExtra("msgId", 0);
        // Without a valid chat id nothing can be fetched, so the screen closes after a toast.
        if (chatId <= 0) {
            showShortToast("数据有误，请稍后重试");
            finish();
            return;
        }

        // For example, msgId -1 gives query mode with msgId 0 and no load-more. msgId 57 gives
        // query mode with load-more enabled. msgId 0 gives normal mode with the settings button
        // shown.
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

        // Global marker of the chat now on screen. onDestroy sets it back to 0.
        BaseApplication.nowChatId = chatId;
        listAndInput.init(chatId, chatType, this);
        // Created before setHandler so listAndInput and the send calls in onActivityResult get a
        // live handler.
        mHandler = new Handler(context.getMainLooper(), this);
        listAndInput.setHandler(mHandler);
        getFileFromMobileUtils = new GetFileFromMobileUtils(this);
        reviewSendPicDialog = new ReviewSendPicDialog(this);
        // The keyboard height is stored each time it changes. It is used to size the emoji and
        // more-menu panels.
        KeyBoardUtils.setListener(this, new KeyBoardUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int h) {
                MLog.i("团队聊天页面", "显示软键盘高度为：" + h);
                keyboardHeight = h;
                // Resizes both panels to the keyboard height, then hides them so they don't stack
                // under the open keyboard.
                setEmojiViewHeight();
                listAndInput.relativeEmoji.setVisibility(View.GONE);
                listAndInput.relativeMoreMenu.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int h) {
                MLog.i("团队聊天页面", "隐藏软键盘高度为：" + h);
                keyboardHeight = h;
            }
        });
        // 默认键盘模式布局
        listAndInput.setDefaultShowInputStatus();

        // The scroll listener, the animation and the height listener are all set up before
        // loadChat, whose success first shows the bar.
        setupChatListView();
        setupFloatBarAnimation();
        listenFloatBarHeight();
        loadChat();
    }


    /**
     * Hides the float bar during active scrolling and brings it back at the top of the list or
     * after scrolling stops.
     */
    private void setupChatListView() {
        listAndInput.addChatListViewScrollListener(new AbsListView.OnScrollListener() {
            // These marks keep the first visible index and visible count from the previous
            // onScroll call, so changes can be detected.
            private IntMark firstMark = new IntMark(0);
            private IntMark visibleMark = new IntMark(0);
            private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

            @Override
            public void onScrollStateChanged(AbsListView view, int newState) {
                this.scrollState = newState;
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // The bar returns through the 2000 ms delayed fade-in, not at once.
                    showFloatBarDelay();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // At the top of the list the bar is shown at once, whatever the scroll state.
                if (firstVisibleItem == 0) {
                    showFloatBar();
                } else {
                    // 滚动过程隐藏
                    if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        // Hides only while a scroll gesture or fling is under way, and only when
                        // either IntMark compare reports true for the new values.
                        if (firstMark.compare(firstVisibleItem) || visibleMark.compare(visibleItemCount)) {
                            hideFloatBar();
                        }
                    }

                }
                // Updated on every call, including the first-item case, so the next compare sees
                // the latest values.
                firstMark.set(firstVisibleItem);
                visibleMark.set(visibleItemCount);
            }
        });
    }

    /**
     * Loads the alpha_in animation used by mShowFloatBarRunnable.
     */
    private void setupFloatBarAnimation() {
        mFloatBarAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        mFloatBarAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                showFloatBar();
            }
        });
    }

    /**
     * Measures the float bar after layout and pads the chat list top by that amount, so the first
     * messages are not covered.
     */
    private void listenFloatBarHeight() {
        mChatListView = findViewById(R.id.list);
        relativeHost.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = relativeHost.getHeight();
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) relativeHost.getLayoutParams();
                if (height > 0) {
                    // For example, a height of 120 with margins of 8 and 8 gives 136.
                    mFloatBarHeight = height + layoutParams.topMargin + layoutParams.bottomMargin;
                    // Removed only after a nonzero height is seen, so the padding is applied
                    // exactly once.
                    relativeHost.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    AndroidUtils.setRelativePaddingTop(mChatListView, 0, mFloatBarHeight);
                }
            }
        });
    }


    // 悬浮条动画
    private void showFloatBarDelay() {
        // Posts the fade-in after 2000 ms only when the bar is not already visible.
        if (relativeHost.getVisibility() != View.VISIBLE) {
            relativeHost.postDelayed(mShowFloatBarRunnable, 2000);
        }
    }

    private void showFloatBar() {
        // Cancels a pending delayed fade-in first. Nothing is shown until loadChat has set
        // userChat and the title text.
        relativeHost.removeCallbacks(mShowFloatBarRunnable);
        if (userChat == null || TextUtils.isEmpty(textDiscussName.getText())) {
            return;
        }
        relativeHost.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the fade-in. The animation end listener then calls showFloatBar.
     */
    private Runnable mShowFloatBarRunnable = () -> {
        relativeHost.startAnimation(mFloatBarAnimation);
    };

    private void hideFloatBar() {
        // Also drops any pending delayed show, so a hide during scrolling is not undone by an
        // earlier idle post.
        relativeHost.removeCallbacks(mShowFloatBarRunnable);
        relativeHost.setVisibility(View.GONE);
    }

    /**
     * 查询团队信息
     */
    private void loadTeamInfo(long team_id) {
        // Runs once, from the first loadChat success. It fills the title, the archive flag, the
        // follow button, the adapter channel info and the manager flag.
        TeamRequestHelper.getInstance().getTeamMainInfo(TeamMainInfoBean.class, team_id, new AbstractRetrofitCallBack<TeamMainInfoBean>(getApplication()) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    teamMainInfo = (TeamMainInfoBean) result.data;
                    // Kept for the channel top message. It is built from title, introduction and
                    // icon.
                    channelTopMsg = ChannelTopMsg.of(teamMainInfo.title, teamMainInfo.introduction, teamMainInfo.icon_url);
                    textTitle.setText(teamMainInfo.title);
                    // Status 1 switches the input to the pigeonhole state.
                    if (teamMainInfo.status == 1) {
                        listAndInput.setHavePigeonhole(true);
                    }
                    // getFocus must run first because the next check reads isFocus.
                    getFocus();

                    if (!isFocus) {
                        // 未关注时显示关注按钮
                        listAndInput.setShowAttention(!isFocus);
                    }

                    listAndInput.chatMessageAdapter.setChannelId(teamMainInfo.id);
                    listAndInput.chatMessageAdapter.setChannelName(teamMainInfo.title);

                    //判断当前用户是否是管理员
                    if (TextUtils.equals(teamMainInfo.type, MemberTypeEnum.MEMBER_TYPE_OWNER.name())
                            || TextUtils.equals(teamMainInfo.type, MemberTypeEnum.MEMBER_TYPE_ADMIN.name())
                            || TextUtils.equals(teamMainInfo.type, MemberTypeEnum.MEMBER_TYPE_SUPER.name())) {
                        isManager = true;
                    } else {
                        isManager = false;
                    }
                    // Owner, admin and super count as manager. Any other type, including null,
                    // clears the flag.
                    listAndInput.setChannelManager(isManager);
                }
            }
        });
    }

    /**
     * Connects the title tap, the list and input callbacks, then starts the first load. msgId
     * chooses between search mode and the latest page.
     */
    @Override
    protected void initListener() {
        relativeTitleCenter.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (teamMainInfo != null) {
                            // 点击团队名称弹窗显示详情
                            ShowXChatDialog.getInstance().showChannelInfoDialog(ChannelChatActivity.this, teamMainInfo, memberCount);
                        }
                    }
                }
        );

        // 拉取之前和之后的消息，得到消息以后传递给 adapter
        listAndInput.setChatListener(new ChatViewListAndInput.ChatListener() {
            @Override
            public void fetchLeftMsgs(boolean isPullDown) {
                // A pull-down requests an older page from leftID unless an earlier empty page set
                // noNewMessage. Otherwise 20 newer messages after rightID are requested.
                if (isPullDown) {
                    if (noNewMessage) {
                        return;
                    }
                    loadLeftMsgs(leftID, true, false);
                } else {
                    loadRightMsgs(rightID, 20, false, false, false);
                }
            }

            /**
             * 发送消息
             * @param chatMsg 消息内容
             */
            @Override
            public boolean sendMessage(String chatMsg, String msgType) {
                // A plain send is used only when no members are picked and at-all is off.
                // Otherwise the at-string from listAndInput goes with the message.
                if (ListUtils.isEmpty(listAndInput.atMemberBeanList) && !listAndInput.isAtAll ){
                    sendRawMessage(msgType, chatMsg);
                } else {
                    String atString = listAndInput.getAtStringSend();
                    sendRawMessage(msgType, chatMsg, atString);
                }
                // Clears the input right after the send is started, not after the server replies.
                listAndInput.inputEditText.setText("");
                return true;
            }

            @Override
            public void choosePic() {
                // 如果相册权限取消，第三方开源库无法调用相册
                if (PermissionUtils.havePermission(ChannelChatActivity.this, 37, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Up to 9 images or videos. The result arrives with request code 33 and is
                    // handled in onActivityResult.
                    Matisse.from(ChannelChatActivity.this)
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
                            })
                            .forResult(33, 1);
                }
            }

            @Override
            public void camera() {
                // Request code 22 is handled in onActivityResult. A false return shows the SD card
                // toast.
                if (!getFileFromMobileUtils.getImageFromCamera(22, GetSystemPathUtils.getSdPath(BaseActivity.context))) {
                    DialogUtils.showLongToast(BaseActivity.context, "SD卡不可用,请检查SD卡状态");
                }
            }

            @Override
            public void chooseFile() {
                // Request code 21 goes to the file branch of onActivityResult.
                if (!getFileFromMobileUtils.getFileFromSdCard(21)) {
                    DialogUtils.showLongToast(BaseActivity.context, "SD卡不可用,请检查SD卡状态");
                }
            }


            /**
             * 加载指定消息id之后的消息
             * @param id 新消息id
             */
            @Override
            public void refreshMsgListById(int id) {
                // For example, id 5 fetches 2 messages after 400,000,000, which is just below
                // message 5 on the sID scale.
                loadRightMsgs((id - 1) * msgIdFactor, 2, false, false, false);
            }

            @Override
            public void quoteJump(int id) {
                // Returns -1 when the quoted message is not in the loaded list.
                int position = listAndInput.chatMessageAdapter.getMsgIdPosition(id, msgIdFactor);
                if (position == -1) {
                    msgId = id;
                    clearListData();
                    listAndInput.setNeedLoadMore(true);
                    // Clears the list and loads an older page ending ten messages past the target.
                    // For id 42 that is 5,200,000,000. setData then seeks to msgId.
                    loadLeftMsgs((msgId + 10) * msgIdFactor, false, false);
                } else if (position < listAndInput.chatListView.getFirstVisiblePosition()) {
                    // Scrolls only when the target is above the first visible row. A row already
                    // visible or below it is left as is.
                    listAndInput.chatMessageAdapter.seekToPosition(position);
                }
            }

            @Override
            public void preLoad() {
                // Returns while a preload is flagged or after an empty older page.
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
            public void clearAndLoadListPage() {
                // Replaces the list with the latest 20 messages and hides the new-message hint.
                // rightID is null after clearListData, so setData scrolls to the end.
                XChatSdkMethodManager.getInstance().fetchLastPageMsg(chatId, 20, new XChatSdkMethodManager.AbstractMsgListCallBack() {
                    @Override
                    public void successCallBack(ChatMsgs msgs) {
                        clearListData();
                        listAndInput.messageList.textHaveNewMessage.setVisibility(View.GONE);
                        setData(msgs, false, rightID, false, false);
                    }

                    @Override
                    public void failCallBack(Throwable e) {

                    }
                });
            }

            @Override
            public void focusTeam() {
                // 关注团队
            }

            @Override
            public void userHasStoppedTyping() {

            }

            @Override
            public void userIsTyping() {

            }
        });
        // 初始化加载数据
        if (chatId <= 0) {
            // initData has already finished the activity in this case.
            return;
        }
        // Query mode starts from the searched message. Normal mode loads the latest page.
        if (msgId != 0) {
            initialLoadMsg(leftID, null);
        } else {
            initialLoadMsg(rightID, null);
        }
    }

    /**
     * Any of these six role types counts as following. Any other type, or null, counts as not
     * following.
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

    private void loadSearchList() {
        // Fetches one message after msgId - 1 to learn the target's sID.
        XChatSdkMethodManager.getInstance().fetchNextPageMsg(chatId, NumberUtils.formatIntToLong(msgId - 1), 1, new XChatSdkMethodManager.AbstractMsgListCallBack() {
            @Override
            public void successCallBack(ChatMsgs msgs) {
                if (msgs != null && !ListUtils.isEmpty(msgs.msgs)) {
                    UserChatMsg msg = msgs.msgs.get(0);
                    // For example, sID 5,000,000,000 gives 50 - 10 = 40, so the load starts from
                    // 4,000,000,000.
                    long leftID = ((msg.sID / msgIdFactor) - 10) * msgIdFactor;
                    // isLeft is false, so setData appends and then seeks to msgId.
                    loadLeftMsgs(leftID, false, false);
                }
            }

            @Override
            public void failCallBack(Throwable e) {

            }
        });
    }

    /**
     * Resets both bounds and noNewMessage and empties the four adapter collections, so the next
     * page starts a fresh range.
     */
    private void clearListData() {
        leftID = null;
        rightID = null;
        noNewMessage = false;
        listAndInput.chatMessageAdapter.chatMessages.clear();
        listAndInput.chatMessageAdapter.positionMap.clear();
        listAndInput.chatMessageAdapter.positionTxMap.clear();
        listAndInput.chatMessageAdapter.rxd.clear();
        listAndInput.chatMessageAdapter.notifyDataSetChanged();
    }

    private void sendRawMessage(String msgType, String msgContent) {
        // Callbacks run on the main thread. On success the sent message is appended at once.
        Client.xchatClient.sendRawMsg(chatType, chatId, msgType, msgContent).handleOn(AndroidExecutors.mainThread()).fulfilled(new Action<UserChatMsg>() {
            @Override
            public void run(UserChatMsg msg) {
                putMsgToList(msg);
                // Progress -1 marks the item with this sID through the UploadProgressBean branch
                // of onEventMainThread.
                EventBus.getDefault().post(new UploadProgressBean(chatId, msg.sID, -1));
            }
        });
    }

    /**
     * Always adds the message as SENT and scrolls to the last row.
     */
    private void putMsgToList(UserChatMsg msg) {
        List<ChatMsgListBean> chatMessageList = new ArrayList<>();
        ChatMessage chatMessage = new ChatMessage(msg.msg, ChatMessage.Type.SENT);
        chatMessageList.add(new ChatMsgListBean(msg.sID, chatMessage));
        listAndInput.newMessages(chatMessageList);
        int lastPosition = listAndInput.chatMessageAdapter.getCount() - 1;
        listAndInput.chatMessageAdapter.seekToPosition(lastPosition);
    }

    /**
     * Finds the pending row by transaction id and replaces it with the delivered message, keeping
     * its sId.
     */
    private void replaceMsgToList(SendSuccessMsg msg) {
        ArrayList<ChatMsgListBean> chatMessages = listAndInput.chatMessageAdapter.chatMessages;
        Long sId = 0L;
        int position = -1;
        for (int i = 0; i < chatMessages.size(); i++) {
            // Only the first match is replaced.
            if (chatMessages.get(i).exChangeMsg.txID == XChatUtils.getInstance().getTxId(msg.userChatMsg.msg)) {
                sId = chatMessages.get(i).sId;
                position = i;
                break;
            }
        }
        if (position != -1) {
            listAndInput.chatMessageAdapter.replaceMsgToList(sId, msg.userChatMsg);
        } else {
            // If the row is not loaded, 2 messages after rightID are fetched instead.
            loadRightMsgs(rightID, 2, false, false, false);
        }
    }

    /**
     * Same flow as the plain send, but the content is wrapped in MsgAndProps and the at-string is
     * attached.
     */
    private void sendRawMessage(String msgType, String msgContent, String atString) {
        Client.xchatClient.sendRawMsg(chatType, chatId, msgType, new MsgAndProps(msgContent), "", atString).handleOn(AndroidExecutors.mainThread()).fulfilled(new Action<UserChatMsg>() {
            @Override
            public void run(UserChatMsg msg) {
                putMsgToList(msg);
                EventBus.getDefault().post(new UploadProgressBean(chatId, msg.sID, -1));
            }
        });
    }

    /**
     * Subscribes to live updates, then loads the search page or the latest 20 messages depending
     * on msgId.
     */
    private void initialLoadMsg(Long leftID, Long rightID) {
        subMsgReceiveNotify();
        if (msgId != 0) {
            loadSearchList();
        } else {
            loadFirstPage(20, false);
        }
    }

    /**
     * Only subscribes when connected. When offline, the refreshConnectStatus event subscribes
     * later.
     */
    private void subMsgReceiveNotify() {
        if (XChatUtils.getInstance().ifConnectStatus()) {
            // Old subscriptions are dropped first so each event is not handled twice.
            Utils.batchUnsubscribe(msgReceiveNotifySub, subscribeChat, subscribeSendFail, subscribeSendSuccess);
            setNotifyInfo();
        }
    }

    private void setNotifyInfo() {
        // Incoming messages are handled on the main thread. The other three streams move to the UI
        // thread through runOnUiThread.
        msgReceiveNotifySub = Client.xchatClient.subChatRxMsg(chatId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> receiveMsgAndRefreshList());
        subscribeSendSuccess = Client.xchatClient.subSendMsgSuccess(chatId).subscribeOn(Schedulers.io()).subscribe(msg ->
                runOnUiThread(() -> {
                    replaceMsgToList(msg);
                }));
        // A failed send posts progress -2 for that message id, so its row shows the failure.
        subscribeSendFail = Client.xchatClient.subSendMsgFailed(chatId).subscribeOn(Schedulers.io()).subscribe(msg ->
                runOnUiThread(() -> {
                    EventBus.getDefault().post(new UploadProgressBean(chatId, NumberUtils.formatIntToLong(msg.id), -2));
                }));
        // SurgeOperator is applied to chat notifications before each refresh of userChat.
        subscribeChat = Client.xchatClient.subChatNotify(new int[]{chatId}).lift(SurgeOperator.createDefault()).subscribeOn(Schedulers.io()).subscribe(list -> {
            runOnUiThread(() -> refreshUserChat());
        });
    }

    /**
     * Refreshes only userChat. It skips the fetch when chatId is 0 or chatType is empty.
     */
    private void refreshUserChat() {
        if (chatId != 0 && !TextUtils.isEmpty(chatType)) {
            XChatSdkMethodManager.getInstance().fetchChat(chatId, chatType, new XChatSdkMethodManager.AbstractChatCallBack() {
                @Override
                public void successCallBack(UserChat chat) {
                    userChat = chat;
                }

                @Override
                public void failCallBack(Throwable e) {

                }
            });
        }
    }

    /**
     * On a new incoming message, it either loads the tail or shows the new-message hint, depending
     * on whether the user already sees the latest message.
     */
    private void receiveMsgAndRefreshList() {
        int lastVisiblePosition = listAndInput.chatListView.getLastVisiblePosition();
        // -1 means no rows are laid out, so the latest 20 are loaded.
        if (lastVisiblePosition == -1) {
            loadFirstPage(20, false);
            return;
        }
        // sId of the last visible row. It is compared with rightID below.
        Long maxSId = listAndInput.chatMessageAdapter.chatMessages.get(lastVisiblePosition).sId;
        boolean isAllShowing = false;
        // True only when the adapter's last item has an id at or past userChat.rightID.
        if (listAndInput.chatMessageAdapter.getCount() > 0 && userChat != null && userChat.rightID != null &&
                (listAndInput.chatMessageAdapter.getItem(listAndInput.chatMessageAdapter.getCount() - 1).chatMessage.msg.id >= userChat.rightID)) {
            isAllShowing = true;
        }
        if (isAllShowing) {
            // When the last visible row is before rightID, the 2 new messages are added without
            // moving the list.
            if (maxSId != null && rightID != null && maxSId < rightID) {
                loadFirstPage(2, true);
            } else {
                loadFirstPage(2, false);
            }
        } else {
            // Not at the end: one message is fetched and its result ignored. Success only shows
            // the hint.
            XChatSdkMethodManager.getInstance().fetchLastPageMsg(chatId, 1, new XChatSdkMethodManager.AbstractMsgListCallBack() {
                @Override
                public void successCallBack(ChatMsgs msgs) {
                    listAndInput.messageList.textHaveNewMessage.setVisibility(View.VISIBLE);
                }

                @Override
                public void failCallBack(Throwable e) {

                }
            });
        }
    }

    /**
     * Loads the newest pageSize messages and passes them to setData as a right-side page.
     */
    private void loadFirstPage(int pageSize, boolean refreshMsgNoNeedSetLocation) {
        // For example, 20 shows the progress dialog, but the 2-message live refresh does not.
        if (pageSize >= 10) {
            DialogUtils.showSampleProgressDialog(context);
        }
        XChatSdkMethodManager.getInstance().fetchLastPageMsg(chatId, pageSize, new XChatSdkMethodManager.AbstractMsgListCallBack() {
            @Override
            public void successCallBack(ChatMsgs msgs) {
                DialogUtils.closeProgressDialog();
                setData(msgs, false, rightID, refreshMsgNoNeedSetLocation, false);
            }

            @Override
            public void failCallBack(Throwable e) {
                DialogUtils.closeProgressDialog();
            }
        });
    }

    /**
     * Requests up to 20 messages before leftID. A null bound means nothing is loaded, so it
     * returns.
     */
    private void loadLeftMsgs(Long leftID, boolean isLeft, boolean refreshMsgNoNeedSetLocation) {
        if (leftID == null) {
            return;
        }
        DialogUtils.showSampleProgressDialog(context);
        XChatSdkMethodManager.getInstance().fetchPrevPageMsg(chatId, leftID, 20, new XChatSdkMethodManager.AbstractMsgListCallBack() {
            @Override
            public void successCallBack(ChatMsgs msgs) {
                DialogUtils.closeProgressDialog();
                setData(msgs, isLeft, rightID, refreshMsgNoNeedSetLocation, false);
            }

            @Override
            public void failCallBack(Throwable e) {
                DialogUtils.closeProgressDialog();
            }
        });
    }


    /**
     * Requests pageSize messages after the given bound. An empty result turns off load-more.
     */
    private void loadRightMsgs(Long rightID, int pageSize, boolean isLeft, boolean needLocateTop, boolean refreshMsgNoNeedSetLocation) {
        if (rightID == null) {
            return;
        }
        if (pageSize >= 10) {
            DialogUtils.showSampleProgressDialog(context);
        }
        XChatSdkMethodManager.getInstance().fetchNextPageMsg(chatId, rightID, pageSize, new XChatSdkMethodManager.AbstractMsgListCallBack() {
            @Override
            public void successCallBack(ChatMsgs msgs) {
                if (ListUtils.isEmpty(msgs.msgs)) {
                    listAndInput.setNeedLoadMore(false);
                }
                DialogUtils.closeProgressDialog();
                // The field rightID is passed here, not the parameter, so setData sees the bound
                // as it was before this page.
                setData(msgs, isLeft, ChannelChatActivity.this.rightID, refreshMsgNoNeedSetLocation, needLocateTop);
            }

            @Override
            public void failCallBack(Throwable e) {
                DialogUtils.closeProgressDialog();
            }
        });
    }

    /**
     * Merges one page into the adapter, widens the loaded bounds, filters out withdraw and sys
     * messages, and chooses where to scroll.
     */
    private void setData(ChatMsgs msgs, boolean isLeft, Long lastRightID, boolean refreshMsgNoNeedSetLocation, boolean needLocateTop) {
        List<UserChatMsg> messages = msgs.msgs;
        List<ChatTxMsg> txMsgs = msgs.txd;
        // An empty older-page result sets noNewMessage. After that, pull-down and preLoad return
        // at once until clearListData sets it back to false.
        if (ListUtils.isEmpty(messages) && ListUtils.isEmpty(txMsgs)) {
            if (isLeft) {
                noNewMessage = true;
            }
            return;
        }
        // Item count before the merge. It is used to work out where the new items sit.
        int count = 0;
        if (!ListUtils.isEmpty(listAndInput.chatMessageAdapter.chatMessages)) {
            count = listAndInput.chatMessageAdapter.chatMessages.size();
        }
        Long left = null;
        // The first page sets the bound directly. Later pages are scaled and may only widen it.
        if (leftID == null) {
            leftID = msgs.leftID;
        } else {
            left = msgs.leftID;
            // For example, leftID 37 becomes 3,700,000,000 before the comparison.
            if (msgs.leftID < msgIdFactor) {
                left = msgs.leftID * msgIdFactor;
            }
            // Only a lower value replaces leftID. The bound below does the same for higher rightID
            // values.
            if (left < leftID) {
                leftID = left;
            }
        }

        Long right = null;
        if (rightID == null) {
            rightID = msgs.rightID;
        } else {
            right = msgs.rightID;
            if (msgs.rightID < msgIdFactor) {
                right = msgs.rightID * msgIdFactor;
            }
            if (right > rightID) {
                rightID = right;
            }
        }

        List<ChatMsgListBean> chatMessageList = new ArrayList<>();
        ChatMsgListBean chatMsgListBean;
        if (!ListUtils.isEmpty(messages)) {
            for (UserChatMsg msg : messages) {
                // The message is SENT when its employee id equals the current eid, and RECEIVED
                // otherwise.
                ChatMessage.Type type = ChatMessage.Type.RECEIVED;
                if (eid.equals(msg.msg.eid)) {
                    type = ChatMessage.Type.SENT;
                }
                ChatMessage chatMessage = new ChatMessage(msg.msg, type);
                chatMsgListBean = new ChatMsgListBean(msg.sID, chatMessage);
                // Withdraw and sys messages are not listed. If unread, they are marked read up to
                // their own id.
                if (!TextUtils.equals(chatMsgListBean.exChangeMsg.msgType, "withdraw") && !TextUtils.equals(chatMsgListBean.exChangeMsg.msgType, "sys")) {
                    chatMessageList.add(chatMsgListBean);
                } else {
                    if (!chatMsgListBean.exChangeMsg.isRead) {
                        XChatSdkMethodManager.getInstance().setChatReadID(chatId, msg.msg.id, msg.msg.id);
                    }
                }
            }
        }

        // Keeps the largest maxMsgID seen.
        if (msgs.maxMsgID != null && (maxMsgID == null || msgs.maxMsgID > maxMsgID)) {
            maxMsgID = msgs.maxMsgID;
        }
        // Older pages go through insertMessages. All others go through newMessages.
        if (isLeft) {
            listAndInput.insertMessages(chatMessageList);
        } else {
            listAndInput.newMessages(chatMessageList);
        }
        int count2 = listAndInput.chatMessageAdapter.getCount();
        // Skipped for live refreshes that must not move the list.
        if (!refreshMsgNoNeedSetLocation) {
            if (isLeft && lastRightID != null) {
                // A pending jump on an older page seeks to row 0 and clears msgId.
                if (msgId != 0) {
                    msgId = 0;
                    listAndInput.chatMessageAdapter.seekToPosition(0);
                } else {
                    // For example, 5 rows before and 25 after seeks to row 19.
                    listAndInput.chatMessageAdapter.seekToPosition(count2 - count - 1);
                }
            } else {
                if (msgId != 0) {
                    // If the target is not found, the list seeks to row 0. msgId is cleared either
                    // way.
                    int position = listAndInput.chatMessageAdapter.getMsgIdPosition(msgId, msgIdFactor);
                    if (position == -1) {
                        position = 0;
                    }
                    msgId = 0;
                    listAndInput.chatMessageAdapter.seekToPosition(position);
                } else {
                    // For example, 10 rows before and 12 after seeks to row 9. Otherwise, with
                    // more than one row, the list scrolls to the last row.
                    if (needLocateTop && count2 > count) {
                        listAndInput.chatMessageAdapter.seekToPosition(count - 1);
                    } else if (count2 > 1) {
                        listAndInput.chatListView.setSelection(130);
                        listAndInput.chatMessageAdapter.seekToPosition(listAndInput.chatMessageAdapter.getCount() - 1);
                    }
                }
            }
        }
    }


    /**
     * Both panels get the stored keyboard height, so switching from the keyboard keeps the input
     * bar in place.
     */
    private void setEmojiViewHeight() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyboardHeight);
        listAndInput.relativeEmoji.setLayoutParams(layoutParams);
        listAndInput.relativeMoreMenu.setLayoutParams(layoutParams);
    }


    /**
     * Loads chat metadata: member count, last message id, title, owner name, exit and close state.
     * Then it marks messages read up to rightID.
     */
    private void loadChat() {
        XChatSdkMethodManager.getInstance().fetchChat(chatId, chatType, new XChatSdkMethodManager.AbstractChatCallBack() {
            @Override
            public void successCallBack(UserChat chat) {
                userChat = chat;
                // A null member array counts as 0.
                memberCount = userChat.members == null ? 0 : userChat.members.length;
                if (chat.lastMsg != null) {
                    listAndInput.setLastMsgId(chat.lastMsg.id);
                }
                mostLeftId = chat.leftID;
                textDiscussName.setText(chat.chat.title);
                String name = MembersDaoHelper.getInstance().queryMemberName(chat.chat.ownerEid);
                textHost.setText(name);
                // Only the first success shows the bar and requests team info, using the chat's
                // refId as the team id.
                if (ifFistLoadChat) {
                    showFloatBar();
                    ifFistLoadChat = false;
                    teamId = NumberUtils.formatIntToLong(userChat.chat.refId);
                    loadTeamInfo(teamId);
                }

                listAndInput.setUserChat(chat);
                isDelete = chat.chat.isDeleted;
                // Exited and deleted chats both count as exited.
                isExit = (chat.chat.isExited || chat.chat.isDeleted);
                listAndInput.setExit(isExit);
                // Closes input when the chat is finished, using the discuss-closed text.
                listAndInput.setForbidSpeak(chat.chat.isFinish, true, stringDiscussClosed);
                // A deleted chat has its read id set to 1.
                if (chat.chat.isDeleted) {
                    maxMsgID = 1;
                    XChatSdkMethodManager.getInstance().setChatReadID(chatId, maxMsgID, maxMsgID);
                }

                //设置已读状态
                int rightId = NumberUtils.formatLongToInt(chat.rightID);
                // rightID is converted to int before being sent as the read position.
                XChatSdkMethodManager.getInstance().setChatReadID(chatId, rightId, rightId);
            }

            @Override
            public void failCallBack(Throwable e) {

            }
        });
    }


    /**
     * EventBus数据回调
     *
     * @param message
     */
    @Subscribe
    public void onEventMainThread(Object message) {
        // Every event is moved to the UI thread, since posters may use other threads.
        runOnUiThread(new Runnable() {
            // This field belongs to the Runnable. The UserChat branch below writes here, not to
            // the activity's userChat.
            private UserChat userChat;

            @Override
            public void run() {
                if (message instanceof EventBusEnum) {
                    EventBusEnum eventBusEnum = (EventBusEnum) message;
                    switch (eventBusEnum) {
                        case refreshChat:
                            loadChat();
                            break;
                        case refreshChatMsgList:
                            loadFirstPage(10, false);
                            break;
                        case refreshConnectStatus:
                            // Subscribes only when connected and the receive subscription has
                            // never been set.
                            if (XChatUtils.getInstance().ifConnectStatus() && msgReceiveNotifySub == null) {
                                Utils.batchUnsubscribe(msgReceiveNotifySub, subscribeChat, subscribeSendFail, subscribeSendSuccess);
                                setNotifyInfo();
                            }
                            break;
                        // Reloads metadata and messages after initialization was lost.
                        case refreshChatLoseInit:
                            loadChat();
                            initialLoadMsg(rightID, null);
                            break;
                        default:
                            break;
                    }
                } else if (message instanceof UserChat) {
                    userChat = (UserChat) message;
                    listAndInput.chatMessageAdapter.transferBack(userChat);
                } else if (message instanceof NotifyChatIdBean) {
                    NotifyChatIdBean notifyChatIdBean = (NotifyChatIdBean) message;
                    // Only events for this chat with a nonzero id apply. For example, msgId 8
                    // fetches 2 messages after 700,000,000 without moving the list.
                    if (chatId == notifyChatIdBean.chatId && notifyChatIdBean.msgId != 0) {
                        loadRightMsgs((notifyChatIdBean.msgId - 1) * msgIdFactor, 2, false, false, true);
                    }
                } else if (message instanceof SendStatusNotifyBean) {
                    // 发送状态通知在此不处理
                } else if (message instanceof UploadProgressBean) {
                    UploadProgressBean uploadProgressBean = (UploadProgressBean) message;
                    if (chatId == uploadProgressBean.chatId) {
                        // positionMap maps an sId to its adapter row. If no row exists, the event
                        // is ignored.
                        Integer position = listAndInput.chatMessageAdapter.positionMap.get(uploadProgressBean.sid);
                        int progress = 0;
                        // Negative values are kept, 100 becomes 0, and other values are kept. For
                        // example, -2 stays -2, 45 stays 45, and 100 becomes 0.
                        if (uploadProgressBean.progress < 0) {
                            progress = uploadProgressBean.progress;
                        } else if (uploadProgressBean.progress != 100) {
                            progress = uploadProgressBean.progress;
                        }
                        if (position != null) {
                            listAndInput.chatMessageAdapter.chatMessages.get(position).status = progress;
                            listAndInput.chatMessageAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (message instanceof UserChatMsg) {
                    UserChatMsg userChatMsg = (UserChatMsg) message;
                    // Only messages of this chat are appended.
                    if (chatId == userChatMsg.msg.chatId) {
                        putMsgToList(userChatMsg);
                    }
                }
            }
        });
    }

    /**
     * Clears the current-chat marker, drops all subscriptions and EventBus, remembers the
     * voice-input state, and saves the input as a draft.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseApplication.nowChatId = 0;
        Utils.batchUnsubscribe(msgReceiveNotifySub, subscribeChat, subscribeSendFail, subscribeSendSuccess);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (userChat != null) {
            // Stores whether the press-and-speak button was showing, keyed by chat.
            XChatUtils.voiceStatusMap.put(userChat.chatId, listAndInput.buttonPressAndSay.getVisibility() == View.VISIBLE);
        }
        String text = listAndInput.inputEditText.getText().toString().trim();
        QuoteMsg currMsg = listAndInput.quoteMsg;
        // With a quote, the draft combines the quote, the trimmed text and the at-list. Without
        // one, non-empty text is combined with the at-list, and otherwise the trimmed text is
        // passed as it is.
        if (currMsg != null) {
            currMsg.text = text;
            text = QuoteMsg.setDratMsg(QuoteMsg.getStringMsg(currMsg), text, getAtString(""));
        } else if (!TextUtils.isEmpty(text)) {
            text = QuoteMsg.setDratMsg("", text, getAtString(""));
        }
        if (chatId > 0) {
            XChatSdkMethodManager.getInstance().setDraft(chatId, text, null);
        }
    }

    /**
     * Builds the comma-joined empids of picked members, for example "a,b". With no members but
     * at-all on, it gives "all". Otherwise the argument comes back unchanged.
     */
    private String getAtString(String atString) {
        if (!ListUtils.isEmpty(listAndInput.atMemberBeanList)) {
            List<MemberBean> atBeans = listAndInput.atMemberBeanList;
            for (int i = 0; i < atBeans.size(); i++) {
                if (i == 0) {
                    atString = atBeans.get(i).empid;
                } else {
                    atString += "," + atBeans.get(i).empid;
                }
            }
        } else if (listAndInput.isAtAll) {
            atString = "all";
        }
        return atString;
    }


    /**
     * Passes every message to listAndInput. Returning false leaves the message unconsumed.
     */
    @Override
    public boolean handleMessage(Message msg) {
        listAndInput.setHandlerCallback(msg);
        return false;
    }

    /**
     * Handles camera (22), library image (19), file (21), card (23), at-picker (24) and Matisse
     * (33) results. Any result other than RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 拍照
                case 22:
                    // The camera path goes to the review dialog as type 1.
                    bigPicPath = getFileFromMobileUtils.resultFromCamera();
                    if (!TextUtils.isEmpty(bigPicPath)) {
                        setSendCallBack(1);
                    } else {
                        DialogUtils.showShortToast(context, "图片读取错误");
                        return;
                    }
                    break;
                case 19:
                    bigPicPath = getFileFromMobileUtils.getLibPath(context, intent);
                    if (!TextUtils.isEmpty(bigPicPath)) {
                        bigPicPath = Uri.decode(bigPicPath);
                        // Undecoded paths are decoded first. Unsupported types show a toast
                        // instead of the dialog.
                        if (getFileFromMobileUtils.checkFileClass(bigPicPath)) {
                            setSendCallBack(1);
                        } else {
                            DialogUtils.showShortToast(context, "请选择支持的文件类型");
                        }
                    } else {
                        DialogUtils.showShortToast(context, "图片读取错误，您可以尝试拍照上传");
                    }
                    break;
                case 21:
                    bigPicPath = getFileFromMobileUtils.getLibPath(context, intent);
                    if (!TextUtils.isEmpty(bigPicPath)) {
                        bigPicPath = Uri.decode(bigPicPath);
                        // Checks run in order: size, format, then minimum video length. Any
                        // failure stops before the dialog.
                        if (!getFileFromMobileUtils.checkFileSize3(bigPicPath)) {
                            DialogUtils.showShortToast(context, "文件大小不得超出100M，请重新选择");
                            return;
                        }
                        if (!FileUtils.checkFileClass(bigPicPath)) {
                            DialogUtils.showMessageDialog(context, "提示", "不支持的上传格式", "知道了", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DialogUtils.closeMessageDialog();
                                }
                            }, null);
                            return;
                        }
                        String type = FileUtils.getFileType(bigPicPath);
                        if (FileUtils.isVideoByType(type)) {
                            if (!FileSizeWidthUtils.isVideoTimeEnough(bigPicPath)) {
                                DialogUtils.showShortToast(context, "视频文件时间太短");
                                return;
                            }
                        }
                        // Files go to the review dialog as type 3.
                        setSendCallBack(3);
                    } else {
                        DialogUtils.showShortToast(context, "文件读取错误，请稍后重试");
                        return;
                    }
                    break;
                // The card string is sent as a text message.
                case 23:
                    String cardString = intent.getStringExtra("cardString");
                    sendCardMsg(cardString);
                    break;
                // Passes the picked members and the at-string to the input, for use by sendMessage
                // and getAtString.
                case 24:
                    String type = intent.getStringExtra("type");
                    String atString = intent.getStringExtra("atString");
                    List<MemberBean> atMemberBeans = (List<MemberBean>) intent.getSerializableExtra("entity");
                    listAndInput.setAtInfo(type, atString, atMemberBeans);
                    break;
                case 33:
                    {
                        List<String> resultPaths = Matisse.obtainPathResult(intent);
                        int pathCount = resultPaths.size();
                        // Each picked path is sent as its own message. Types other than image or
                        // video are skipped, and connectivity is checked per item.
                        for (int i = 0; i < pathCount; i++) {
                            String path = resultPaths.get(i);
                            String fileType = FileUtils.getFileType(path);
                            if (FileUtils.isImageByType(fileType)) {
                                String fileImage = ImageMsg.of(FileSizeWidthUtils.getName(path), path, FileSizeWidthUtils.getSize(path),
                                        FileSizeWidthUtils.getWidth(path), FileSizeWidthUtils.getHeight(path), "");
                                if (HardwareStateCheck.isConnectInternet(context)) {
                                    XChatUtils.getInstance().sendMessage(chatType, chatId, "image", fileImage, mHandler);
                                } else {
                                    DialogUtils.showShortToast(context, "网络连接不可用，请稍后重试");
                                }
                            } else {
                                if (FileUtils.isVideoByType(fileType)) {
                                    String fileVideo = VideoMsg.of(FileSizeWidthUtils.getName(path), path, FileSizeWidthUtils.getSize(path),
                                            FileSizeWidthUtils.getVideoWidth(path), FileSizeWidthUtils.getVideoHeight(path), "", "", FileSizeWidthUtils.getVideoTime(path));
                                    if (HardwareStateCheck.isConnectInternet(context)) {
                                        XChatUtils.getInstance().sendMessage(chatType, chatId, "video", fileVideo, mHandler);
                                    } else {
                                        DialogUtils.showShortToast(context, "网络连接不可用，请稍后重试");
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 发送群名片
     *
     * @param cardString
     */
    private void sendCardMsg(String cardString) {
        // Wraps the card string with TextMsg.of and sends it through the plain raw-send path.
        sendRawMessage("text", TextMsg.of(cardString));
    }

    /**
     * Shows the review dialog for bigPicPath. The dialog calls back with the final url as an
     * image, video or file message, each sent only when online.
     */
    private void setSendCallBack(int type) {
        reviewSendPicDialog.setImage(bigPicPath, type, new ReviewSendPicDialog.SendFileCallBack() {
            @Override
            public void sendPic(String url) {
                String fileImage = ImageMsg.of(FileSizeWidthUtils.getName(url), url, FileSizeWidthUtils.getSize(url),
                        FileSizeWidthUtils.getWidth(url), FileSizeWidthUtils.getHeight(url), "");
                if (HardwareStateCheck.isConnectInternet(ChannelChatActivity.this)) {
                    XChatUtils.getInstance().sendMessage(chatType, chatId, "image", fileImage, mHandler);
                } else {
                    DialogUtils.showShortToast(BaseActivity.context, "网络连接不可用，请稍后重试");
                }
            }

            @Override
            public void sendVideo(String url) {
                String fileVideo = VideoMsg.of(FileSizeWidthUtils.getName(url), url, FileSizeWidthUtils.getSize(url),
                        FileSizeWidthUtils.getVideoWidth(url), FileSizeWidthUtils.getVideoHeight(url), "", "", FileSizeWidthUtils.getVideoTime(url));
                if (HardwareStateCheck.isConnectInternet(ChannelChatActivity.this)) {
                    XChatUtils.getInstance().sendMessage(chatType, chatId, "video", fileVideo, mHandler);
                } else {
                    DialogUtils.showShortToast(BaseActivity.context, "网络连接不可用，请稍后重试");
                }
            }

            @Override
            public void sendFile(String url) {
                String fileFile = FileMsg.of(FileSizeWidthUtils.getName(url), url, FileUtils.getFileType(url), 0L,
                        FileSizeWidthUtils.getSize(url), "", null);
                if (HardwareStateCheck.isConnectInternet(ChannelChatActivity.this)) {
                    XChatUtils.getInstance().sendMessage(chatType, chatId, "file", fileFile, mHandler);
                } else {
                    DialogUtils.showShortToast(BaseActivity.context, "网络连接不可用，请稍后重试");
                }
            }
        });
        reviewSendPicDialog.show();
    }

    /**
     * The settings button needs a network connection, normal mode, not exited, and loaded team
     * info. Otherwise it does nothing, or shows a toast when exited.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                onBackPressed();
                break;
            case R.id.btnImageRight:
                if (!HardwareStateCheck.isConnectInternet(context)) {
                    return;
                }
                if (isQuery) {
                    return;
                }
                if (isExit != null && isExit) {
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
        }
    }

    /**
     * Back first leaves multi-select mode. Only when not selecting does it close the activity.
     */
    @Override
    public void onBackPressed() {
        if (listAndInput.chatMessageAdapter.isCheck) {
            listAndInput.cancelChooseMode();
            listAndInput.chatMessageAdapter.notifyDataSetChanged();
        } else {
            super.onBackPressed();
        }
    }
}
