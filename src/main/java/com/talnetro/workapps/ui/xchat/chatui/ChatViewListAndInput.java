/*
 * A chat screen view that stacks a message list over an input bar and manages both. Scrolling
 * drives paging through ChatListener (older messages at the top, newer ones at the bottom while
 * needLoadMore is set) and reports the visible range as read through XChatSdkMethodManager. The
 * input bar covers text with @-mentions (AtTextWatcher), an emoji grid plus a recent-use grid
 * backed by EmojiDaoHelper, quoted replies, drafts from UserChat, and hold-to-talk voice clips.
 * Voice recording is a state machine: touch events post numbered messages to mHandler, which must
 * route them back into setHandlerCallback, and these share mStatus, mVoiceLength and
 * mCurrentRecUri with startRec and stopRec. The message adapter calls back through
 * ChatBottomCallBack for multi-select, quoting and forwarding. The caller must run init(chatId,
 * chatType, activity) first, then setHandler and setChatListener.
 */
package com.talnetro.workapps.ui.xchat.chatui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.UserChat;
import com.telbenix.ui.xchat.models.ChatMessage;
import com.talnetro.utilsmanager.DensityUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.image.FileTypeManger;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.permission.PermissionUtils;
import com.talnetro.utilsmanager.system.SystemUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.bean.chat.DraftBean;
import com.talnetro.workapps.bean.chat.ForwardMsgEntity;
import com.talnetro.workapps.bean.organization.EmojiBean;
import com.talnetro.workapps.bean.organization.EmojiListBean;
import com.talnetro.workapps.handledao.EmojiDaoHelper;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.CompanyManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.chat_msg.FileMsg;
import com.talnetro.workapps.ui.chat_msg.ImageMsg;
import com.talnetro.workapps.ui.chat_msg.QuoteMsg;
import com.talnetro.workapps.ui.chat_msg.TextMsg;
import com.talnetro.workapps.ui.chat_msg.TransferDes;
import com.talnetro.workapps.ui.chat_msg.TransferMsg;
import com.talnetro.workapps.ui.chat_msg.VideoMsg;
import com.talnetro.workapps.ui.chat_msg.VoiceMsg;
import com.talnetro.workapps.ui.file.FileUploadOrDownloadUtils;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.ui.xchat.AtMemberListUtils;
import com.talnetro.workapps.ui.xchat.CardChooseActivity;
import com.talnetro.workapps.ui.xchat.ChooseAtPersonActivity;
import com.talnetro.workapps.ui.xchat.Client;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.talnetro.workapps.ui.xchat.chatui.msgview.ChatVoicePlayer;
import com.talnetro.workapps.view.AtTextWatcher;
import com.talnetro.workapps.view.MyEditText;
import com.talnetro.workapps.widget.OnScrollListenerProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 聊天视图
 */
public class ChatViewListAndInput extends LinearLayout implements ChatBottomCallBack {
    /**
     * Host activity, set in init; used to launch the card and @-person pickers for a result and to
     * reach the input method service.
     */
    public Activity activity;
    /**
     * Request code for the card picker launched from textCard; the host activity's result handling
     * has to use the same number.
     */
    public final int REQUEST_CODE_SEND_CARD = 23;
    /**
     * Request code for the @-person picker launched from triggerAt.
     */
    public final int REQUEST_CODE_SEND_AT = 24;

    /**
     * Set through setChatListener. Some call sites check it for null, but the scroll listener,
     * textNotAttention and loadLastPageMessage call it directly, so it must be set before the list
     * scrolls or those controls are used.
     */
    public ChatListener chatListener;
    /**
     * Focus state from the previous focus change, so the stopped-typing callback fires only on a
     * true-to-false transition.
     */
    private boolean previousFocusState = false;
    /**
     * Longest allowed recording in seconds. The countdown starts when 10 seconds remain, and the
     * recording ends when it reaches zero.
     */
    private int mMaxDuration = 60;

    /**
     * Child list view found in initializeViews; init passes it chatId, chatType and this view as
     * its callback.
     */
    public ChatMessageList messageList;
    public ListView chatListView;
    public ChatMessageAdapter chatMessageAdapter;
    /**
     * The voice upload, the quote preview download and the read receipts use
     * chatMessageAdapter.chatId instead, so changing only this field does not redirect them.
     */
    public int chatId;
    public String chatType;

    public RelativeLayout inputBar;
    public MyEditText inputEditText;
    public ImageView imageVoice;        //语音按钮
    public ImageView imageChangeToEdit; //改成输键盘图标
    public ImageView imageExpression;
    public ImageView imageMore;
    public TextView buttonPressAndSay;          //按住说话
    private TextView btnSend;
    private TextView textNotAttention;          //没关注
    private View relativeNotAttention;
    private TextView textCantSpeak;             //禁止说话时底部显示内容

    private LinearLayout rcChat_popup;
    public ImageView imageViewRecord;
    private TextView textCountdown;
    private TextView textDescribe;

    public RelativeLayout relativeMoreMenu;
    public RelativeLayout relativeEmoji;
    public RelativeLayout relativeHistoryEmoji;
    private RecyclerView recycleEmoji;
    private RecyclerView recycleHistoryEmoji;
    public ImageView imageDeleteEmoji;
    private TextView textPic;
    private TextView textCamera;
    private TextView textLocate;
    private TextView textCard;
    private TextView textFile;

    public LinearLayout linearHandleMsg;
    public TextView textTransfer;
    public TextView textCreateTheme;
    public TextView textCancel;

    private RelativeLayout relativeQuoteMsg;
    private TextView textSendName;
    private ImageView imageSendCancel;
    private RelativeLayout relativeSendImage;
    private ImageView imageSendPic;
    private ImageView imageSendFile;
    private ImageView imageSendPlay;
    private TextView textSendContent;

    private SimpleDataAdapter<EmojiBean> mAdapter;
    private SimpleDataAdapter<EmojiBean> mHistoryAdapter;
    /**
     * These four flags together decide getIsCanClick; each setter below also toggles the input bar
     * on its own.
     */
    public boolean isForbid = false;
    public boolean isAttention = true;
    public boolean isExit = false;
    public boolean isPigeonhole = false;
    /**
     * Backing list for mAdapter, filled from the local "chat" emoji table or from the network.
     */
    List<EmojiBean> emojiList = new ArrayList<>();
    /**
     * Copy of the recent-use emoji list in the order shown, refreshed after each emoji tap.
     */
    List<EmojiBean> emojiHistoryList = new ArrayList<>();

    private Context context;
    private AtTextWatcher atTextWatcher;

    /**
     * First and last visible positions from the previous onScroll frame; setScrollListenerInfo
     * compares the new frame against them to find the scroll direction.
     */
    private int endFirstItemIndex = 0;
    private int endLastItemIndex = 0;

    private Animation enterAnimation;
    private Animation outAnimation;
    /**
     * Members picked through @ for the current input. It is cleared whenever the input becomes
     * empty and is read by getAtStringSend.
     */
    public List<MemberBean> atMemberBeanList = new ArrayList<>();   //@的用户
    /**
     * Loaded once, when the view object is constructed, from the local member table.
     */
    public List<MemberBean> memberBeanList = MembersDaoHelper.getInstance().queryMembers();   //所有的用户
    /**
     * The quote being replied to. While it is non-null, the send button sends a "quote" message
     * built from it instead of plain text.
     */
    public QuoteMsg quoteMsg;
    public UserChat userChat;
    /**
     * Passed to the @-person picker so it can offer the everyone entry.
     */
    private boolean canAtAll = false;
    public boolean isChannelManager = false;
    public boolean isAtAll = false;       //是否@全体
    /**
     * Set by setNeedLoadMore; the bottom-of-list fetch in the scroll listener runs only while this
     * is true.
     */
    public boolean needLoadMore = false;

    /**
     * Quote thumbnail bounds in pixels (40dp and 10dp), set in init and used by getImageWidth.
     */
    private int maxQuoteImageWidth;
    private int minQuoteImageWidth;
    private ListScrollListener listScrollListener;
    /**
     * Fan-out proxy installed as the list's only scroll listener, so that this view and any
     * listener added through addChatListViewScrollListener all receive scroll events.
     */
    private OnScrollListenerProxy mChatListViewScrollListener = new OnScrollListenerProxy();;
    /**
     * Id of the newest message known to exist. The bottom fetch runs only while the last loaded
     * message has a lower id.
     */
    private int lastMsgId;


    public ChatViewListAndInput(Context context) {
        this(context, null);
    }

    public ChatViewListAndInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatViewListAndInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Only stores the context; the layout is not inflated and no view fields are bound until the
     * public init(chatId, chatType, activity) runs.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
    }

    /**
     * Inflates chat_view_list_and_input into this view, then binds and wires everything. Order
     * matters: initializeViews must run before messageList.init because it assigns messageList,
     * and setEmojiAdapter must run before loadEmoji because loadEmoji writes into mAdapter and
     * mHistoryAdapter.
     */
    public void init(final int chatId, final String chatType, Activity activity) {
        this.chatType = chatType;
        this.chatId = chatId;
        this.activity = activity;

        //加载布局文件
        LayoutInflater.from(getContext()).inflate(R.layout.chat_view_list_and_input, this, true);

        // Both panel animations last 300 ms. The same two objects are shared by the emoji panel
        // and the more-menu panel.
        enterAnimation = AnimationUtils.loadAnimation(context, R.anim.enter_from_bottom);
        enterAnimation.setDuration(300);

        outAnimation = AnimationUtils.loadAnimation(context, R.anim.out_from_bottom);
        outAnimation.setDuration(300);

        setOrientation(VERTICAL);

        maxQuoteImageWidth = DensityUtils.dp2px(context, 40);
        minQuoteImageWidth = DensityUtils.dp2px(context, 10);
        initializeViews();

        // The adapter is taken from messageList after its init, so chatMessageAdapter is null
        // until this line has run.
        messageList.init(chatId, chatType, activity, this);
        chatListView = messageList.getListView();
        chatMessageAdapter = messageList.getAdapter();
        // Any touch on the list collapses the emoji and more panels and hides the keyboard.
        // Returning false lets the list still handle the touch for scrolling and item clicks.
        chatListView.setOnTouchListener((v, event) -> {
            showDefault(false);
            relativeEmoji.setVisibility(GONE);
            relativeMoreMenu.setVisibility(GONE);
            return false;
        });

        // 设置ChatMessageList的滚动事件
        chatListView.setOnScrollListener(mChatListViewScrollListener);
        // Registered on the proxy rather than on the list, so this listener and any added later
        // all see the same events.
        mChatListViewScrollListener.addOnScrollListener(new AbsListView.OnScrollListener() {

            // First visible position from the latest onScroll. delayLoading sets it to -1 so the
            // top fetch cannot fire again until a new onScroll reports a position.
            private Integer lastFirstVisibleItem = 0;
            // Set while a fetch was just triggered. It blocks both fetch branches for 100 ms;
            // within one state change the top fetch sets it first, so the bottom fetch is skipped.
            private boolean isLoading = false;

            @Override
            public void onScrollStateChanged(final AbsListView view, final int scrollState) {
                // Preloading is requested on every scroll-state change while the first visible row
                // is within the first six positions (0 to 5).
                if (chatListView.getFirstVisiblePosition() <= 5) {
                    chatListener.preLoad();
                }

                // Fetches older messages when scrolling stops with row 0 or 1 at the top.
                if (!isLoading &&
                        scrollState == SCROLL_STATE_IDLE &&
                        (lastFirstVisibleItem == 0 || lastFirstVisibleItem == 1)) {
                    isLoading = true;
                    chatListener.fetchLeftMsgs(true);
                    delayLoading();
                }
                // 如果还有消息，判断滑动到底部，则拉取后续所有的消息
                if(!isLoading && scrollState == SCROLL_STATE_IDLE && chatListView.getLastVisiblePosition() == chatListView.getCount() - 1 && needLoadMore) {
                    // Fetches newer messages when scrolling stops at the last row, needLoadMore is
                    // set and the last loaded message's id is below lastMsgId. For example,
                    // lastMsgId 120 and last loaded id 100 triggers fetchLeftMsgs(false); if the
                    // last loaded id is 120, nothing is fetched.
                    if (chatMessageAdapter.chatMessages.size()>0 && lastMsgId > chatMessageAdapter.chatMessages.get(chatMessageAdapter.chatMessages.size()-1).chatMessage.msg.id) {
                        chatListener.fetchLeftMsgs(false);
                        delayLoading();
                    }
                }
            }

            // Clears the loading guard after 100 ms. new Handler() binds to the calling thread's
            // looper, here the thread delivering scroll callbacks.
            private void delayLoading() {
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    isLoading = false;
                    lastFirstVisibleItem = -1;
                }, 100);
            }

            @Override
            public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
                // Direction detection runs on every scroll frame, before lastFirstVisibleItem is
                // updated.
                setScrollListenerInfo(firstVisibleItem, visibleItemCount);

                lastFirstVisibleItem = firstVisibleItem;

                // The read check runs inside the callback handed to StringHandleUtils.setThread
                // and uses the firstVisibleItem and visibleItemCount captured from this frame.
                StringHandleUtils.setThread(new StringHandleUtils.ThreadCallBack() {
                    @Override
                    public void callBack() {
                        boolean needSetReadId = false;

                        // Scans the visible range and stops at the first unread message; a single
                        // unread message is enough to report the whole range.
                        for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; ++i) {
                            if (ListUtils.isEmpty(chatMessageAdapter.chatMessages)) {
                                return;
                            }
                            // List positions are used directly as chatMessages indices, so each
                            // list row must correspond one-to-one to an adapter entry.
                            ChatMsgListBean chatMsgListBean = chatMessageAdapter.chatMessages.get(i);

                            if (!chatMsgListBean.exChangeMsg.isRead) {
                                needSetReadId = true;
                                break;
                            }
                        }

                        // 标识当前可见范围内的消息已读
                        if (needSetReadId) {
                            // One call marks the whole visible span as read, from the first
                            // visible message id to the last. For example, rows 10 to 14 holding
                            // ids 200 to 204 give setChatReadID(chatId, 200, 204).
                            ChatMessage leftChatMessage = chatMessageAdapter.chatMessages.get(firstVisibleItem).chatMessage;
                            ChatMessage rightChatMessage = chatMessageAdapter.chatMessages.get(firstVisibleItem + visibleItemCount - 1).chatMessage;
                            XChatSdkMethodManager.getInstance().setChatReadID(leftChatMessage.msg.chatId, leftChatMessage.msg.id, rightChatMessage.msg.id);
                        }
                    }
                });
            }
        });

        setButtonOnClickListener();
        setUserTypingListener();
        setUserStoppedTypingListener();
        setEmojiAdapter();
        loadEmoji();
        recycleEmoji.setLayoutManager(new GridLayoutManager(context, 6));
        recycleEmoji.setAdapter(mAdapter);

        recycleHistoryEmoji.setLayoutManager(new GridLayoutManager(context, 6));
        recycleHistoryEmoji.setAdapter(mHistoryAdapter);

    }

    /**
     * Compares this frame's first and last visible positions with the previous frame's. For
     * example, previous 10..20 and now 8..18 calls upScroll because the last index dropped;
     * previous 10..20 and now 12..22 calls downScroll; an unchanged frame calls neither.
     */
    private void setScrollListenerInfo(int firstVisibleItem, int visibleItemCount) {
        int endCurFrameLastItemIndex = firstVisibleItem + visibleItemCount - 1;
        boolean isUpScroll = false;

        // The second test catches a smaller first index when the last index did not move. It is
        // ignored when the previous first index was 0.
        if (endLastItemIndex > endCurFrameLastItemIndex
                || (endFirstItemIndex > firstVisibleItem && endFirstItemIndex > 0)) {
            isUpScroll = true;
        }

        // 上拉
        if (isUpScroll) {
            // listener回调
            if (listScrollListener != null) {
                listScrollListener.upScroll();
            }
        } else {
            // 下拉
            if (endLastItemIndex < endCurFrameLastItemIndex && endLastItemIndex > 0) {
                // listener回调
                if (listScrollListener != null) {
                    listScrollListener.downScroll();
                }
            }
        }

        // 记录当前帧的数据作为下一次计算的参考
        endFirstItemIndex = firstVisibleItem;
        // The current frame is saved in every case, including when no callback fired, so the next
        // frame compares against it.
        endLastItemIndex = endCurFrameLastItemIndex;
    }

    //聊天录音
    private Handler mHandler;

    /**
     * The recording flow posts what-codes 1 to 6 to this handler and expects each one to be
     * delivered to setHandlerCallback. It must be set before the press-to-talk button is touched.
     */
    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    /**
     * Returns whatever the proxy's addOnScrollListener returns.
     */
    public boolean addChatListViewScrollListener(AbsListView.OnScrollListener l) {
        return mChatListViewScrollListener.addOnScrollListener(l);
    }

    /**
     * 加载表情列表和最近使用
     */
    private void loadEmoji() {
        //加载本地数据
        List<EmojiBean> list = EmojiDaoHelper.getInstance().queryEmojiList("chat");

        // Local emoji rows come first; the network is asked only when the local "chat" list is
        // empty.
        if (ListUtils.isEmpty(list)) {
            getEmojiFromNet();
        } else {
            emojiList.clear();
            emojiList.addAll(list);
            mAdapter.setmDatas(emojiList);
            mAdapter.notifyDataSetChanged();
        }

        //加载最近使用历史数据
        List<EmojiBean> historyEmojis = EmojiDaoHelper.getInstance().queryEmojiList("chat_history");
        //数据逆序
        Collections.reverse(historyEmojis);
        // The history query must return a non-null list, because the reverse call above runs
        // before this emptiness check. The panel is hidden when there is no history.
        if (!ListUtils.isEmpty(historyEmojis)) {
            relativeHistoryEmoji.setVisibility(View.VISIBLE);
            emojiHistoryList.clear();
            emojiHistoryList.addAll(historyEmojis);
            mHistoryAdapter.setmDatas(historyEmojis);
            mHistoryAdapter.notifyDataSetChanged();
        }else{
            relativeHistoryEmoji.setVisibility(View.GONE);
        }
    }

    /**
     * 请求服务器最新表情
     */
    private void getEmojiFromNet() {
        // Fills the grid only when the response has a non-empty list; an empty or null response
        // leaves the current grid unchanged. This method does not store the list locally, so an
        // empty local table leads to a network request on every init.
        CompanyManagerRequestHelper.getInstance().getEmojiList(EmojiListBean.class, "chat", new AbstractRetrofitCallBack<EmojiListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result != null) {
                    EmojiListBean data = (EmojiListBean) result.data;
                    if (data != null && !ListUtils.isEmpty(data.list)) {
                        emojiList.clear();
                        emojiList.addAll(data.list);
                        mAdapter.setmDatas(emojiList);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Builds both emoji grids. A tap on either grid records the emoji as recently used, shows the
     * history panel, appends the emoji's characters at the end of the input whatever the cursor
     * position, and moves the cursor to the end.
     */
    public void setEmojiAdapter() {
        //表情adapter
        mAdapter = new SimpleDataAdapter<EmojiBean>(context, R.layout.item_emoji) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, EmojiBean emojiBean, int position) {

                TextView textEmoji = (TextView) holder.getView(R.id.textEmoji);
                holder.setText(R.id.textEmoji, emojiBean.emoji_chars);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //保存最近使用
                        emojiBean.type = "chat_history";
                        // The type is changed on the same bean object held in emojiList before it
                        // is saved, so the saved history row carries "chat_history".
                        setHistoryNoSave(emojiBean);
                        relativeHistoryEmoji.setVisibility(View.VISIBLE);
                        // The concatenation goes through toString, so the input is replaced as
                        // plain characters. setText also runs the AtTextWatcher callbacks, which
                        // show the send button.
                        inputEditText.setText(inputEditText.getText() + emojiBean.emoji_chars);
                        int length = inputEditText.getText().toString().length();
                        inputEditText.setSelection(length);
                    }
                });
            }
        };

        mHistoryAdapter = new SimpleDataAdapter<EmojiBean>(context, R.layout.item_emoji) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, EmojiBean emojiBean, int position) {
                TextView textEmoji = (TextView) holder.getView(R.id.textEmoji);
                holder.setText(R.id.textEmoji, emojiBean.emoji_chars);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setHistoryNoSave(emojiBean);
                        relativeHistoryEmoji.setVisibility(View.VISIBLE);
                        inputEditText.setText(inputEditText.getText() + emojiBean.emoji_chars);
                        int length = inputEditText.getText().toString().length();
                        inputEditText.setSelection(length);
                    }
                });
            }
        };
    }

    /**
     * 保存最近使用的表情并刷新列表
     */
    private void setHistoryNoSave(EmojiBean emojiBean) {
        // Saves the emoji, then reloads and reverses the whole history list, so the grid shows the
        // stored order reversed after every tap.
        EmojiDaoHelper.getInstance().saveHistoryEmoji(emojiBean);
        List<EmojiBean> list = EmojiDaoHelper.getInstance().queryEmojiList("chat_history");
        //数据逆序
        Collections.reverse(list);

        emojiHistoryList.clear();
        emojiHistoryList.addAll(list);
        mHistoryAdapter.setmDatas(emojiHistoryList);
        mHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * Binds every child view from the inflated layout, and also gets the AudioManager and the
     * slide-to-cancel distance.
     */
    private void initializeViews() {
        messageList = (ChatMessageList) this.findViewById(R.id.chat_list);
        inputBar = findViewById(R.id.input_bar);
        inputEditText = findViewById(R.id.editMessage);
        imageVoice = findViewById(R.id.imageVoice);
        imageChangeToEdit = findViewById(R.id.imageChangeToEdit);
        imageExpression = findViewById(R.id.imageExpression);
        imageMore = findViewById(R.id.imageMore);
        buttonPressAndSay = findViewById(R.id.buttonPressAndSay);
        btnSend = findViewById(R.id.btnSend);
        textNotAttention = findViewById(R.id.textNotAttention);
        relativeNotAttention = findViewById(R.id.relativeNotAttention);
        textCantSpeak = findViewById(R.id.textCantSpeak);

        // 语音按钮弹窗
        rcChat_popup = findViewById(R.id.rcChat_popup);
        imageViewRecord = findViewById(R.id.imageViewRecord);
        textCountdown = findViewById(R.id.textCountdown);
        textDescribe = findViewById(R.id.textDescribe);


        relativeMoreMenu = findViewById(R.id.relativeMoreMenu);
        relativeEmoji = findViewById(R.id.relativeEmoji);
        relativeHistoryEmoji = findViewById(R.id.relativeHistoryEmoji);
        recycleEmoji = findViewById(R.id.recycleEmoji);
        recycleHistoryEmoji = findViewById(R.id.recycleHistoryEmoji);
        imageDeleteEmoji = findViewById(R.id.imageDeleteEmoji);

        textPic = findViewById(R.id.textPic);
        textCamera = findViewById(R.id.textCamera);
        textLocate = findViewById(R.id.textLocate);
        textCard = findViewById(R.id.textCard);
        textFile = findViewById(R.id.textFile);

        linearHandleMsg = findViewById(R.id.linearHandleMsg);
        textTransfer = findViewById(R.id.textTransfer);
        textCreateTheme = findViewById(R.id.textCreateTheme);
        textCancel = findViewById(R.id.textCancel);

        //引用消息的内容
        relativeQuoteMsg = findViewById(R.id.relativeQuoteMsg);
        textSendName = findViewById(R.id.textSendName);
        relativeSendImage = findViewById(R.id.relativeSendImage);
        imageSendPic = findViewById(R.id.imageSendPic);
        imageSendFile = findViewById(R.id.imageSendFile);
        imageSendCancel = findViewById(R.id.imageSendCancel);
        imageSendPlay = findViewById(R.id.imageSendPlay);
        textSendContent = findViewById(R.id.textSendContent);

        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        final Resources resources = getResources();
        // 70dp in pixels. For example, density 3.0 gives 210 px that the finger must move upward
        // to cancel a recording.
        mOffsetLimit = 70 * resources.getDisplayMetrics().density;

    }

    /**
     * Recording state machine fed by mHandler. Code 1 is a one-second countdown tick with arg1 =
     * seconds left, 2 means the finger slid into the cancel zone, 3 refreshes the mic level, 4
     * starts recording, 5 stops it (obj is a Boolean), and 6 means the finger is back outside the
     * cancel zone.
     */
    public void setHandlerCallback(Message msg) {
        switch (msg.what) {
            case 1:// 每秒回调
                // The first tick arrives with arg1 == mMaxDuration only when the limit is 10
                // seconds or less; otherwise it arrives with arg1 = 10.
                if (msg.arg1 == mMaxDuration || mStatus == 6.0) {
                    textCountdown.setVisibility(View.VISIBLE);
                }

                textCountdown.setText(msg.arg1 + "s");
                if (msg.arg1 > 0) {
                    // Reposts itself one second later with arg1 lowered by one. With a 60 s limit,
                    // ticks show 10s, 9s, down to 0s, covering seconds 50 to 60 of the recording.
                    mHandler.sendMessageDelayed(Message.obtain(mHandler, 1, --msg.arg1, 0), 1000);
                } else {
                    // 时长到了且还没松手
                    textCountdown.setVisibility(View.VISIBLE);
                    // Time is up with the finger still down: ends the recording with obj = true.
                    // Case 5 reads obj only in the cancelled state, so a timeout while the finger
                    // is in the cancel zone sends the clip.
                    Message msgEnd = Message.obtain();
                    msgEnd.what = 5;
                    msgEnd.obj = true;
                    mHandler.sendMessage(msgEnd);
                }
                break;

            case 2:// 手指上滑取消
                textDescribe.setText("松开手指，取消发送");
                imageViewRecord.setImageResource(R.drawable.vonice_cancel);
                mStatus = 2.0;
                textCountdown.setVisibility(View.VISIBLE);
                break;
            case 3:// 动态变化mic大小
                // The 150 ms level loop stops itself while the recording is cancelled (2.0) or too
                // short (7.0). Case 6 restarts it when the finger leaves the cancel zone.
                if (mStatus != 2.0 && mStatus != 7.0) {
                    mHandler.sendMessageDelayed(Message.obtain(mHandler, 3), 150);
                    // Level = amplitude / 600 / 5 using integer division. For example, amplitude
                    // 9000 gives 15 and then 3, which shows vonice4; any amplitude of 21000 or
                    // more reaches the default vonice8.
                    int voiceDb = getCurrentVoiceDb() / 5;
                    //动态改变
                    switch (voiceDb) {
                        case 0:
                            imageViewRecord.setImageResource(R.drawable.vonice1);
                            break;
                        case 1:
                            imageViewRecord.setImageResource(R.drawable.vonice2);
                            break;
                        case 2:
                            imageViewRecord.setImageResource(R.drawable.vonice3);
                            break;
                        case 3:
                            imageViewRecord.setImageResource(R.drawable.vonice4);
                            break;
                        case 4:
                            imageViewRecord.setImageResource(R.drawable.vonice5);
                            break;
                        case 5:
                            imageViewRecord.setImageResource(R.drawable.vonice6);
                            break;
                        case 6:
                            imageViewRecord.setImageResource(R.drawable.vonice7);
                            break;
                        default:
                            imageViewRecord.setImageResource(R.drawable.vonice8);
                            break;
                    }
                }

                break;

            case 4: // 手指按下，开始录音并计时
                // startRec may return without recording when permission is missing; mStatus is
                // still set to 4.0 on the next line.
                startRec();
                mStatus = 4.0;
                mVoiceLength = SystemClock.elapsedRealtime();

                // With a limit above 10 s, the countdown tick is delayed until 10 s remain. For
                // example, 60 s gives a delay of 50000 ms and a first tick with arg1 = 10.
                if (mMaxDuration <= 10) {
                    mHandler.sendMessage(Message.obtain(mHandler, 1, mMaxDuration, 0));
                } else {
                    mHandler.sendMessageDelayed(Message.obtain(mHandler, 1, 10, 0), (mMaxDuration - 10) * 1000);
                }
                textCountdown.setVisibility(View.VISIBLE);
                mHandler.sendMessageDelayed(Message.obtain(mHandler, 3), 150);
                textDescribe.setText("手指上滑，取消发送");
                imageViewRecord.setImageResource(R.drawable.vonice1);
                break;

            case 5: // 结束录音
                // Drops any pending start, tick, cancel or level message so that nothing touches
                // the views after stopping. Pending code 6 messages are not removed.
                mHandler.removeMessages(4);
                mHandler.removeMessages(1);
                mHandler.removeMessages(2);
                mHandler.removeMessages(3);
                // Cancelled: stopRec receives the posted flag, which is false from a finger lift
                // (the file is deleted) and true from the timeout.
                if (mStatus == 2.0) {// 取消
                    stopRec((Boolean) msg.obj);
                } else if (mStatus == 7.0) {// 时间太短
                    textDescribe.setText("时间太短");
                    imageViewRecord.setImageResource(R.drawable.vonice0);
                    stopRec(false);
                } else {// 正常结束
                    stopRec(true);
                }
                break;

            case 6:
                // Coming back from the cancel zone restarts the level loop that case 3 stopped.
                // Later moves find mStatus already 6.0 and only reset the text.
                if (mStatus == 2.0) {
                    textCountdown.setVisibility(View.VISIBLE);
                    mHandler.sendMessageDelayed(Message.obtain(mHandler, 3), 150);
                }
                // Case 5 treats 6.0 the same as 4.0, as a normal end that sends the clip.
                mStatus = 6.0; // 继续录音
                textDescribe.setText("手指上滑，取消发送");
                imageViewRecord.setImageResource(R.drawable.vonice1);
                textCountdown.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    private MediaRecorder mMediaRecorder;
    /**
     * Recording state values used here: 0.0 idle, 2.0 cancelling, 4.0 recording, 6.0 recording
     * after leaving the cancel zone, 7.0 too short. Only these constants are assigned, so the
     * exact double comparisons hold.
     */
    private double mStatus; // 当前录音状态

    /**
     * elapsedRealtime in milliseconds at start, stored as a double. stopRec subtracts it from the
     * stop time to get the clip length.
     */
    private double mVoiceLength; //录音开始时间
    private Uri mCurrentRecUri;
    public AudioManager mAudioManager;
    /**
     * Upward finger distance in pixels beyond which a move counts as cancel; set in
     * initializeViews.
     */
    private float mOffsetLimit;  //上滑取消距离
    /**
     * Y position of the ACTION_DOWN that started the current press; every move is measured against
     * it, not against the previous move.
     */
    private float lastTouchY;

    /**
     * Used only in stopRec to check that the recorded file can be prepared for playback; it is
     * released straight away.
     */
    private MediaPlayer player;

    /**
     * Get Amplitude from Recorder to judge how loudly the user is recording now
     *
     * @return volume
     */
    int getCurrentVoiceDb() {
        // Returns 0 before the first recording and after a stop, when no recorder exists.
        if (mMediaRecorder == null)
            return 0;
        // getMaxAmplitude reports the peak since the previous call, up to 32767, so the result
        // ranges from 0 to 54.
        return mMediaRecorder.getMaxAmplitude() / 600;
    }


    /**
     * Inner method: start
     */
    // 开始录音
    void startRec() {
        // Requires microphone and storage permission. If PermissionUtils.havePermission returns
        // false, nothing is recorded, the popup stays hidden and mStatus is left alone.
        if (PermissionUtils.havePermission((Activity) context, 0,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            rcChat_popup.setVisibility(View.VISIBLE);
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            try {
                // A recorder left from an earlier press is reset and released before a new one is
                // created.
                if (mMediaRecorder != null) {
                    mMediaRecorder.reset();
                    mMediaRecorder.release();
                    MLog.i("UIEntityConversation", "startRec activity = 我有问题哦，我重置了");
                }

                // MediaRecorder requires this order: audio source, then output format, then
                // encoder, then output file, then prepare, then start.
                mMediaRecorder = new MediaRecorder();
                mMediaRecorder.setAudioChannels(1);
                //设置麦克风
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                //输出格式
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                //设置音频编码
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

                //输出文件
                mCurrentRecUri = Uri.fromFile(new File(context.getCacheDir(), System.currentTimeMillis() + ".aac"));
                // The clip is written to the app cache directory under the current time in
                // milliseconds, for example <cache>/1700000000000.aac.
                mMediaRecorder.setOutputFile(mCurrentRecUri.getPath());
                mMediaRecorder.prepare();
                mMediaRecorder.start();
            } catch (RuntimeException e) {
                // start or a setter failed: the recorder is released and nulled and the popup is
                // hidden. mCurrentRecUri still points at the intended file.
                MLog.i("UIEntityConversation", "startRec var3 = " + e);
                if (mMediaRecorder != null) {
                    mMediaRecorder.reset();
                    mMediaRecorder.release();
                }

                mMediaRecorder = null;
                rcChat_popup.setVisibility(View.GONE);
                e.printStackTrace();
            } catch (IOException e) {
                // prepare failed. The recorder was already constructed before prepare, so it is
                // non-null here.
                MLog.i("UIEntityConversation", "startRec var4 = " + e);
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;
                e.printStackTrace();
                rcChat_popup.setVisibility(View.GONE);
            }

            // Set even when the recorder failed, so the later stop follows the normal-end path,
            // finds no recorder and only resets the UI.
            mStatus = 4.0;
        }

    }

    /**
     * Inner method: stop
     */
    // 结束录音
    void stopRec(boolean isSend) {
        // Resets the press-to-talk button and hides the popup whatever state the recording is in.
        buttonPressAndSay.setBackgroundResource(R.drawable.edit_chat_circle);
        buttonPressAndSay.setText("按住说话");
        rcChat_popup.setVisibility(View.GONE);
        if (mMediaRecorder != null) {
            try {
                // stop throws a RuntimeException when no audio was captured; the recorder is still
                // released in finally.
                mMediaRecorder.stop();
            } catch (final RuntimeException e) {
                e.printStackTrace();
            } finally {
                mMediaRecorder.release();
                mMediaRecorder = null;
            }

            // The duration check adds 400 to the elapsed seconds and truncates to an int, so any
            // clip under one second comes out as exactly 400 and is dropped silently. For example,
            // 0.6 s gives 400.6, which becomes 400 and returns; 1.2 s gives 401 and continues.
            if (isSend) {
                // 过滤小于1秒的无效录音
                double mVoiceDuration = (double)((int)(((double) SystemClock.elapsedRealtime() - mVoiceLength) / 1000 + 400));
                if (mVoiceDuration == 400) {
                    return;
                }
                //过滤不存在的文件
                final File mAudioFile = new File(mCurrentRecUri.getPath());
                // These early returns, and the one after the playback check, skip the reset of
                // mStatus at the end of this method.
                if (!mAudioFile.exists()) {
                    return;
                }

                // Preparing a MediaPlayer on the file checks that the clip is playable before
                // uploading it.
                player = new MediaPlayer();
                boolean isException = false;
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(mAudioFile);
                    player.setDataSource(fis.getFD());
                    player.prepare();
                } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
                    isException = true;
                    e.printStackTrace();
                } finally {
                    // stop is called only after a successful prepare, since stop is valid only in
                    // the prepared state.
                    if (!isException) {
                        player.stop();
                    }
                    player.release();
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                //录音文件无法加载
                if (isException) {
                    // A clip that cannot be prepared for playback is not uploaded; a toast is
                    // shown instead.
                    DialogUtils.showShortToast(context, "语音录制失败");
                    return;
                }
                // 上传录音文件
                if (null != mCurrentRecUri) {
                    File file = FileUtils.uriToFile(mCurrentRecUri);
                    String realPath = FileUtils.getPath(file);
                    // Copies the URI into a final local so that the upload callback still sees
                    // this clip's URI after a new recording replaces mCurrentRecUri.
                    final Uri recUri = mCurrentRecUri;
                    // Clip length in milliseconds, taken when stopping, not when the upload
                    // finishes. For example, 3.5 s gives 3500.
                    final int voiceDuration = (int) ((double) SystemClock.elapsedRealtime() - mVoiceLength);
                    // Uploads the file as type 1 for this chat. Only the complete callback sends
                    // the "voice" message; a failure sends nothing and shows a toast.
                    FileUploadOrDownloadUtils.getInstance().UploadFileWithProgress(context, realPath, 1,
                            NumberUtils.formatIntToLong(chatMessageAdapter.chatId), 0, new FileUploadOrDownloadUtils.UploadProgressCallBack() {
                        @Override
                        public void complete(String attachment, long handleId) {
                            //上传成功
                            String voiceMsg = null;
                            String name = FileUtils.getName(file);
                            // The size is read from the URI when the upload completes.
                            int tempUriSize = (int)FileUtils.getUriSize(context, recUri);
                            // The length passed to VoiceMsg is in milliseconds, measured from
                            // mVoiceLength at the moment the recording stopped.
                            voiceMsg = VoiceMsg.of(name, attachment, tempUriSize, voiceDuration);

                            // Chat type and id come from the adapter, not from this view's fields.
                            Client.xchatClient.sendMsg(chatMessageAdapter.chatType, chatMessageAdapter.chatId, "voice", voiceMsg);
                        }

                        @Override
                        public void fistStepComplete() {

                        }

                        @Override
                        public void failure(String msg) {
                            // post runs the toast on the UI thread, whichever thread delivers the
                            // failure.
                            post(() -> DialogUtils.showShortToast(context, "语音发送失败"));
                        }

                        @Override
                        public void progress(int percent, String key) {

                        }
                    });
                }
            } else {
                // 如果是取消状态，录音也取消
                final File file = new File(mCurrentRecUri.getPath());
                // The cancel path deletes the recorded file and clears the URI, so a later stop on
                // this clip has nothing to send.
                if (file.exists()) {
                    file.delete();
                }
                mCurrentRecUri = null;
            }
        }
        // Back to idle. This is reached only when none of the early returns fired.
        mStatus = 0.0;

    }

    /**
     * Private helper taking the view and the event; it is not the View.onTouchEvent override. It
     * turns the press-to-talk gestures into handler messages: down starts, up or cancel stops, and
     * each move chooses between cancel and continue.
     */
    private boolean onTouchEvent(final View view, final MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchY = motionEvent.getY();
            // The root view is attached as obj, but case 4 does not read it.
            mHandler.obtainMessage(4, view.getRootView()).sendToTarget();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            // 如果时长小于1s，则提示录音时间过短并取消录音
            if (motionEvent.getEventTime() - motionEvent.getDownTime() < 1000) {
                // A press shorter than 1000 ms, for example 700 ms between down and up, is marked
                // too short before the stop message is handled.
                mStatus = 7.0;
            }
            // The false flag matters only in the cancelled state; a normal end still sends because
            // case 5 calls stopRec(true) there.
            mHandler.obtainMessage(5, false).sendToTarget();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            // Compared against the down position. For example, with a 210 px limit, down at y=500
            // and a move to y=250 is 250 px upward, which cancels, while y=300 only continues.
            if ((lastTouchY - motionEvent.getY()) > mOffsetLimit) {
                mHandler.obtainMessage(2).sendToTarget(); // 发送取消录音Msg
            } else {
                mHandler.obtainMessage(6).sendToTarget(); // 发送继续录音Msg
            }
        }
        // Consumes every event so the button keeps receiving MOVE and UP for the whole press.
        return true;
    }

    private void setButtonOnClickListener() {
        btnSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed text; whitespace-only input sends nothing and keeps the field as it is.
                String s = inputEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    // With a pending quote, the text is stored in the quote and sent as a "quote"
                    // message, and the quote bar is cleared. Clearing the input then runs
                    // afterTextChanged, which also drops the @ selections.
                    if(quoteMsg != null) {
                        quoteMsg.text = s;
                        String stringMsg = QuoteMsg.getStringMsg(quoteMsg);
                        sendMessage(stringMsg, "quote");
                        relativeQuoteMsg.setVisibility(View.GONE);
                        quoteMsg = null;
                        inputEditText.setText("");
                    }else {
                        sendMessage(TextMsg.of(s), "text");
                        inputEditText.setText("");
                    }

                    //清空草稿
                    if(userChat != null && !TextUtils.isEmpty(userChat.draft)){
                        // The stored draft is cleared only if it held a quote or text;
                        // userChat.draft itself is not changed here.
                        DraftBean draftMsg = QuoteMsg.getDraftMsg(userChat.draft);
                        if(!TextUtils.isEmpty(draftMsg.quoteMsg) || !TextUtils.isEmpty(draftMsg.content)) {
                            XChatSdkMethodManager.getInstance().setDraft(chatId, "", null);
                        }
                    }
                }
            }
        });


        // Toggles the more menu. Opening it hides the emoji panel and the keyboard; closing it
        // restores text mode with the keyboard shown.
        imageMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (relativeEmoji.getVisibility() == View.VISIBLE) {
                    relativeEmoji.setVisibility(View.GONE);
                }
                hideInput();
                if (relativeMoreMenu.getVisibility() == View.VISIBLE) {
                    setRelativeMoreVisable(View.GONE);
                    showDefault(true);
                } else {
                    setRelativeMoreVisable(View.VISIBLE);
                    showDefault(false);
                }
            }
        });

        // This listener is replaced by the one set in setUserTypingListener, which init calls
        // afterwards; a view keeps only its last click listener.
        inputEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeMoreMenu.setVisibility(View.GONE);   //隐藏更多
                relativeEmoji.setVisibility(View.GONE);     //隐藏表情
                showDefault(true);
            }
        });


        // Toggles the emoji panel and swaps the button icon between the emoji and keyboard images.
        imageExpression.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeMoreMenu.setVisibility(View.GONE);

                if (relativeEmoji.getVisibility() == View.VISIBLE) {
                    imageExpression.setImageResource(R.drawable.ic_chat_emoji);
                    showDefault(true);
                    setRelativeEmojiVisable(View.GONE);
                } else {
                    showDefault(false);
                    imageExpression.setImageResource(R.drawable.ic_chat_edit);
                    setRelativeEmojiVisable(View.VISIBLE);
                }
            }
        });

        imageVoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setRelativeEmojiVisable(View.GONE);
                setRelativeMoreVisable(View.GONE);
                // Switches to press-to-talk only when the microphone permission is already
                // granted. Otherwise this tap only requests it, and the mode does not change.
                if (PermissionUtils.havePermissionNoRequest(context, Manifest.permission.RECORD_AUDIO)) {
                    setShowPressSay();
                } else {
                    try {
                        //取得相应的权限
                        PermissionUtils.havePermission((Activity) context, 0, Manifest.permission.RECORD_AUDIO);
                    } catch (Exception e) {
                        MLog.e("ChatViewListAndInput", "onClick" + e.toString());
                    }
                }
            }
        });
        imageChangeToEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                relativeMoreMenu.setVisibility(View.GONE);
                relativeEmoji.setVisibility(View.GONE);
                // The menu is already GONE at this point, so this call runs no animation.
                setRelativeMoreVisable(View.GONE);
                showDefault(true);
            }
        });

        textPic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(chatListener != null){
                    chatListener.choosePic();
                }
            }
        });
        textCamera.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(chatListener != null){
                    chatListener.camera();
                }
            }
        });
        textLocate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        textCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen card comes back through the activity's result under
                // REQUEST_CODE_SEND_CARD.
                activity.startActivityForResult(new Intent(context, CardChooseActivity.class), REQUEST_CODE_SEND_CARD);
            }
        });

        textFile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chatListener != null){
                    chatListener.chooseFile();
                }
            }
        });

        textNotAttention.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check on chatListener.
                chatListener.focusTeam();
            }
        });

        //转发选了的消息
        textTransfer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the messages currently selected in multi-select mode.
                chatMessageAdapter.transferChoose();
            }
        });

        //创建话题
        textCreateTheme.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        textCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Leaves multi-select mode.
                cancelChooseMode();
            }
        });

        //取消回复消息
        imageSendCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the pending quote; any text already typed stays in the input.
                relativeQuoteMsg.setVisibility(View.GONE);
                quoteMsg = null;
            }
        });

        //删除表情
        imageDeleteEmoji.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes backwards from the cursor start; a selected range is not deleted as a
                // whole.
                int selectionStart = inputEditText.getSelectionStart();
                String inputContent = inputEditText.getText().toString();
                if (!TextUtils.isEmpty(inputContent) && selectionStart != 0) {
                    // Deletes two characters when the two before the cursor form an emoji,
                    // otherwise one. For example, "hi😀" with the cursor at 4 tests the surrogate
                    // pair at 2..4 and deletes both characters, leaving "hi".
                    if (selectionStart >= 2) {
                        //获取光标前的两个字符
                        String string = inputContent.substring(selectionStart - 2, selectionStart);

                        //如果是表情，删除两个字符
                        if (isEmoji(string)) {
                            inputEditText.getText().delete(selectionStart - 2, selectionStart);
                        } else {
                            inputEditText.getText().delete(selectionStart - 1, selectionStart);
                        }
                    } else {
                        inputEditText.getText().delete(selectionStart - 1, selectionStart);
                    }


                }
            }
        });
    }

    /**
     * Same steps as cancelChooseMore: restores the input bar, clears both selection collections
     * and leaves check mode.
     */
    public void cancelChooseMode() {
        inputBar.setVisibility(View.VISIBLE);
        chatMessageAdapter.chooseSet.clear();
        chatMessageAdapter.chooseChatMap.clear();
        linearHandleMsg.setVisibility(View.GONE);
        chatMessageAdapter.seCheckMode(false);
        chatMessageAdapter.notifyDataSetChanged();
    }

    /**
     * Puts the bar into voice mode: the keyboard icon replaces the voice icon, and the
     * press-to-talk button replaces the text field.
     */
    private void setShowPressSay() {
        imageVoice.setVisibility(GONE);
        imageChangeToEdit.setVisibility(View.VISIBLE);
        inputEditText.setVisibility(GONE);
        buttonPressAndSay.setVisibility(View.VISIBLE);
        hideInput();
    }

    /**
     * 判断字符是否是emoji表情
     */
    public boolean isEmoji(String string) {
        Pattern pattern = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]\\ufe0f");
        Matcher matcher = pattern.matcher(string);
        if (matcher.matches()) {
            //是表情
            return true;
        }
        return false;
    }

    //获取@的人
    public String getAtStringSend() {

        // Builds a comma-separated list: "all" first when everyone is mentioned, then each picked
        // member's empid. For example, at-all with members e7 and e9 gives "all,e7,e9"; with
        // nothing picked it gives "". Duplicates are kept.
        String atStirngs = "";
        if (isAtAll) {
            atStirngs = "all";
        }

        if (!ListUtils.isEmpty(atMemberBeanList)) {
            for(int i = 0; i < atMemberBeanList.size(); i++){
                MemberBean memberBean = atMemberBeanList.get(i);
                if(TextUtils.isEmpty(atStirngs)){
                    atStirngs = memberBean.empid;
                }else{
                    atStirngs = atStirngs + ","+ memberBean.empid;
                }
            }
        }
        return atStirngs;
    }



    public void setRelativeEmojiVisable(int value) {
        // The animation runs only when the visibility actually changes; the visibility is set in
        // either case.
        if (relativeEmoji.getVisibility()!= value) {
            if (value == View.VISIBLE) {
                relativeEmoji.startAnimation(enterAnimation);
            }else {
                relativeEmoji.startAnimation(outAnimation);
            }

        }

        relativeEmoji.setVisibility(value);
    }

    /**
     * Same behaviour as setRelativeEmojiVisable, applied to the more menu.
     */
    public void setRelativeMoreVisable(int value) {
        if (relativeMoreMenu.getVisibility()!= value) {
            if (value == View.VISIBLE) {
                relativeMoreMenu.startAnimation(enterAnimation);
            }else {
                relativeMoreMenu.startAnimation(outAnimation);
            }
        }
        relativeMoreMenu.setVisibility(value);
    }


    /**
     * Returns the bar to text mode with the emoji icon and either shows or hides the keyboard. The
     * send button is shown only when the input holds text; the voice icon is shown in both cases.
     */
    public void showDefault(boolean isShowInput){
        imageVoice.setVisibility(View.VISIBLE);
        imageExpression.setImageResource(R.drawable.ic_chat_emoji);
        imageChangeToEdit.setVisibility(GONE);
        inputEditText.setVisibility(View.VISIBLE);
        if (isShowInput) {
            showInput();
        } else {
            hideInput();
        }
        buttonPressAndSay.setVisibility(GONE);

        if (TextUtils.isEmpty(inputEditText.getText().toString())) {
            imageVoice.setVisibility(View.VISIBLE);
            btnSend.setVisibility(GONE);
        }else {
            imageVoice.setVisibility(View.VISIBLE);
            btnSend.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Restores voice mode when XChatUtils.voiceStatusMap has true for this chatId; a missing entry
     * or false leaves the bar as it is.
     */
    public void setDefaultShowInputStatus() {
        Boolean isVoiceStatus = XChatUtils.voiceStatusMap.get(chatId);
        if (isVoiceStatus!= null&&isVoiceStatus) {
            setShowPressSay();
        }
    }


    /**
     * 隐藏软件盘
     */
    public void hideInput() {
        // Uses the input field's window token; exceptions are logged and ignored.
        try {
            InputMethodManager imm = ((InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE));
            View v = activity.getCurrentFocus();// 得到当前界面的焦点控件
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                MLog.i("ChatViewListAndInput", "hideInput 我隐藏了");
            }
        } catch (Exception e) {
            MLog.e("ChatViewListAndInput", "hideInput" + e.toString());
        }
    }

    /**
     * 显示键盘
     */
    private void showInput() {
        try {
            // toggleSoftInput flips the keyboard state, so it is skipped when the keyboard is
            // already up; otherwise it would hide the keyboard.
            if (SystemUtils.isSoftShowing(activity)) {
               return;
            }

            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Focus moves to the input field first so that the toggled keyboard types into it.
                inputEditText.requestFocus();
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                MLog.i("ChatViewListAndInput", "showInput 我弹出了");
            }
        } catch (Exception e) {
            MLog.e("ChatViewListAndInput", "hideInput" + e.toString());
        }
    }

    /**
     * Installs the @-aware text watcher, cursor tracking and the press-to-talk touch handler.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setUserTypingListener() {

        AtTextWatcher.AtListener atListener = new AtTextWatcher.AtListener() {
            @Override
            public void triggerAt() {
                //@会触发，跳转选@联系人选择界面
                //非单聊时跳选人列表界面
                if (chatMessageAdapter == null || userChat == null){
                    // Both the adapter and userChat are needed to decide whether and how to open
                    // the picker.
                    return;
                }
                // The picker opens only when the adapter's chat type is not USER and userChat's
                // type is not SELF; the members are stored in AtMemberListUtils first for the
                // picker to read.
                if ((!TextUtils.equals(chatMessageAdapter.chatType, ChatType.USER.name))
                        &&(!TextUtils.equals(userChat.chatType, ChatType.SELF.name)) ) {
                    //先存下聊天的人
                    AtMemberListUtils.getInstance().setAtMember(userChat.members);
                    activity.startActivityForResult(new Intent(context, ChooseAtPersonActivity.class)
                            .putExtra("chatId", chatMessageAdapter.chatId)
                            .putExtra("channelId", chatMessageAdapter.channelId)
                            .putExtra("chatType", chatMessageAdapter.chatType)
                            .putExtra("canAtAll", canAtAll), REQUEST_CODE_SEND_AT);
                }
            }

            @Override
            public void deleteAt(String atName, List<MemberBean> atMemberList) {
                // Deleting the fixed at-all name clears isAtAll; any other name removes its
                // members from atMemberBeanList, matching by equals.
                if (TextUtils.equals(atName, "所有人")) {
                    isAtAll = false;
                } else {
                    if (!ListUtils.isEmpty(atMemberList)) {
                        for (int j = 0; j < atMemberList.size(); j++) {
                            atMemberBeanList.remove(atMemberList.get(j));
                        }
                    }
                }
            }
        };

        atTextWatcher = new AtTextWatcher(atListener){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Non-empty text swaps the more button for the send button.
                if (s.length() > 0) {
                    imageDeleteEmoji.setImageResource(R.drawable.ic_chat_emoji_enable);
                    btnSend.setVisibility(View.VISIBLE);
                    imageMore.setVisibility(View.GONE);

                } else {
                    imageDeleteEmoji.setImageResource(R.drawable.ic_chat_emoji_enable);
                    // An emptied field resets all @ state, including after a send clears the
                    // input.
                    atMemberBeanList.clear();
                    isAtAll = false;
                    imageMore.setVisibility(View.VISIBLE);
                    btnSend.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s.length() > 0) {
                    // User is typing
                    if (chatListener != null) {
                        // Reported on every change while the field holds text, not just once.
                        chatListener.userIsTyping();
                    }
                }
            }
        };

        inputEditText.addTextChangedListener(atTextWatcher);

        // Replaces the listener set in setButtonOnClickListener, adding a cursor sync with
        // AtTextWatcher before collapsing the panels.
        inputEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectionStart = inputEditText.getSelectionStart();
                atTextWatcher.setSelection(inputEditText,selectionStart);
                relativeMoreMenu.setVisibility(View.GONE);   //隐藏更多
                relativeEmoji.setVisibility(View.GONE);     //隐藏表情
                showDefault(true);
            }
        });

        inputEditText.setEditTextSelectChange(new MyEditText.EditTextSelectChange() {

            @Override
            public void change(int selStart, int selEnd) {
                // Every selection change is forwarded to AtTextWatcher as either a cursor position
                // or a range.
                if (selStart == selEnd) {
                    atTextWatcher.setSelection(inputEditText,selStart);
                } else {
                    atTextWatcher.setSelection(inputEditText,selStart,selEnd);
                }
            }
        });

        buttonPressAndSay.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The pressed look is set on every touch event; stopRec restores the normal look
                // and text.
                buttonPressAndSay.setBackgroundResource(R.drawable.press_rect20);
                buttonPressAndSay.setText("松开结束");
                return onTouchEvent(v, event);
            }
        });

    }

    //@名字方法的部分
    public void setAtInfo(String atName, String atId, List<MemberBean> atMembers) {
        // Inserts the mention text first, then records who was mentioned; the at-all name sets
        // isAtAll instead of adding members.
        atTextWatcher.insertTextForAt(inputEditText, atId, atName, atMembers);
        if (TextUtils.equals(atName, "所有人")) {
            isAtAll = true;
        } else {
            atMemberBeanList.addAll(atMembers);
        }
    }

    private void setUserStoppedTypingListener() {
        inputEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Reports stopped typing only when focus changes from gained to lost.
                if (previousFocusState && !hasFocus) {
                    if (chatListener != null) chatListener.userHasStoppedTyping();
                }
                previousFocusState = hasFocus;
            }
        });
    }


    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params) {
        return super.addViewInLayout(child, index, params);
    }

    public String getTypedMessage() {
        return inputEditText.getText().toString();
    }

    public void setChatListener(ChatListener chatListener) {
        this.chatListener = chatListener;
    }

    public void setListScrollListener(ListScrollListener listener) {
        listScrollListener = listener;
    }

    /**
     * Messages are dropped when no listener is set, and the listener's boolean result is ignored.
     */
    public void sendMessage(String msg, final String msgType) {
        if (chatListener != null) {
            chatListener.sendMessage(msg, msgType);
        }
    }

    public void newMessages(List<ChatMsgListBean> messages) {
        // Appends the messages, then sends one read receipt per unread message, with the same id
        // as both ends of the range.
        chatMessageAdapter.addMessages(messages);
        //每收到一个消息发送自己的已读回执
        for (ChatMsgListBean message : messages) {
            if (!message.exChangeMsg.isRead) {
                XChatSdkMethodManager.getInstance().setChatReadID(chatMessageAdapter.chatId,
                        message.chatMessage.msg.id, message.chatMessage.msg.id);
            }
        }
    }

    public void insertMessages(List<ChatMsgListBean> messages) {
        chatMessageAdapter.insertMessages(messages);
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    public void setCanAtAll(boolean atAll) {
        this.canAtAll = atAll;
    }

    /**
     * Needs chatMessageAdapter, so it must be called after init.
     */
    public void setChannelManager(boolean channelManager) {
        isChannelManager = channelManager;
        chatMessageAdapter.setIsChannelManager(isChannelManager);
    }

    public void setNeedLoadMore(boolean needLoadMore) {
        this.needLoadMore = needLoadMore;
    }

    public void setLastMsgId(int lastMsgId){
        this.lastMsgId = lastMsgId;
    }

    /**
     * Updates only this view's fields; the adapter keeps its own chat type and id.
     */
    public void setChatTypAndId(String chatType, int chatId) {
        this.chatType = chatType;
        this.chatId = chatId;

    }

    public interface ListScrollListener {
        public void upScroll();
        public void downScroll();
    }

    /**
     * fetchLeftMsgs(true) is called at the top of the list for older messages and
     * fetchLeftMsgs(false) at the bottom for newer ones.
     */
    public interface ChatListener {
        boolean sendMessage(String message, String msgType);
        void userIsTyping();
        void userHasStoppedTyping();

        void fetchLeftMsgs(boolean first);
        void preLoad();
        void quoteJump(int msgId);
        void clearAndLoadListPage();
        void choosePic();
        void camera();
        void chooseFile();
        void focusTeam();
        void refreshMsgListById(int msgId);
    }

    @Override
    public void showDefaultInput(boolean isShowKeyBord) {
        showDefault(isShowKeyBord);
    }

    @Override
    public void bottomHide() {
        showDefault(false);
        setRelativeMoreVisable(View.GONE);
        setRelativeEmojiVisable(View.GONE);
        imageExpression.setImageResource(R.drawable.ic_chat_emoji);
    }

    @Override
    public boolean getIsCanClick( ) {
        // True only when the user has not exited, is not muted, the chat is not archived, and
        // isAttention is true.
        return  !isExit && !isForbid && !isPigeonhole && isAttention;
    }

    /**
     * Enters multi-select: the adapter shows checkboxes, and the selection action bar replaces the
     * input bar.
     */
    @Override
    public void chooseMore() {
        chatMessageAdapter.seCheckMode(true);
        chatMessageAdapter.notifyDataSetChanged();
        inputBar.setVisibility(View.GONE);
        showDefault(false);
        linearHandleMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshMsgListById(int msgId) {
        if(chatListener != null){
            chatListener.refreshMsgListById(msgId);
        }
    }

    @Override
    public void cancelChooseMore() {
        inputBar.setVisibility(View.VISIBLE);
        chatMessageAdapter.chooseSet.clear();
        chatMessageAdapter.chooseChatMap.clear();
        linearHandleMsg.setVisibility(View.GONE);
        chatMessageAdapter.seCheckMode(false);
        chatMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCheckBottom() {
        // Forward and create-topic are enabled when either selection collection has at least one
        // entry.
        if (chatMessageAdapter.chooseSet.size() > 0 || chatMessageAdapter.chooseChatMap.size() > 0) {
            textTransfer.setEnabled(true);
            textCreateTheme.setEnabled(true);
        } else {
            textTransfer.setEnabled(false);
            textCreateTheme.setEnabled(false);
        }
    }



    @Override
    public void isCreateThemeEnable(boolean checkTheme) {

    }

    @Override
    public void isTransferEnable(boolean checkTheme) {

    }

    @Override
    public void setQuotMsg(String msg) {
        setQuotMsgDes(msg);
    }

    @Override
    public void earPlay(ChatMsgListBean message) {
        // Switches the voice player's output: speakerphone on moves to the earpiece, otherwise to
        // the speaker. The message argument is not used.
        AudioManager audioManager = ChatVoicePlayer.getInstance(activity).getManager();

        if(audioManager == null){
            return;
        }
        //在扬声器与听筒之间切换
        boolean speakerphoneOn = audioManager.isSpeakerphoneOn();
        if(speakerphoneOn){
            changeToReceiver(audioManager);
        }else{
            changeToSpeaker(audioManager);
        }

    }

    @Override
    public void atMemberBean(MemberBean memberBean) {
        if(memberBean != null){
            atMemberBeanList.add(memberBean);
        }
    }

    @Override
    public ForwardMsgEntity getTransferEntityData(boolean isChannelChat) {
        return getTransferEntity(isChannelChat);
    }

    public ListView getListView() {
        return chatListView;
    }

    @Override
    public void clearAllMsgAndGo(int msgId) {
        if(chatListener != null){
            chatListener.quoteJump(msgId);
        }
    }

    @Override
    public void loadLastPageMessage() {
        // Called without a null check on chatListener.
        chatListener.clearAndLoadListPage();
    }

    @Override
    public void reEditText(String text) {
        // Appends the text and opens the keyboard unless the user is muted or has exited; archive
        // and attention state are not checked.
        if(!isForbid && !isExit) {
            String s = inputEditText.getText() + text;
            inputEditText.setText(s);
            inputEditText.setSelection(s.length());
            showInput();
        }
    }

    /**
     * Returns before the toast when no manager is given; changeToReceiver shows its toast first.
     */
    public void changeToSpeaker(AudioManager audioManager) {
        if (audioManager == null) {
            return;
        }
        DialogUtils.showShortToast(context, "当前为扬声器播放");
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
    }

    public void changeToReceiver(AudioManager audioManager) {
        DialogUtils.showShortToast(context, "当前为听筒播放");
        if(audioManager == null){
            return;
        }
        // Communication mode with the speakerphone off routes playback to the earpiece.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(false);// 关闭扬声器
    }

    /**
     * true hides the input bar and, unless the user is muted or exited, shows the not-followed
     * bar; false hides that bar and shows the input bar.
     */
    public void setShowAttention(boolean isAttention) {
        this.isAttention = isAttention;
        if(this.isAttention){
            inputBar.setVisibility(GONE);
            if(!isForbid && !isExit) {
                relativeNotAttention.setVisibility(View.VISIBLE);
            }else{
                relativeNotAttention.setVisibility(View.GONE);
            }
        }else{
            relativeNotAttention.setVisibility(View.GONE);
            inputBar.setVisibility(VISIBLE);
        }
    }

    /**
     * An empty reason is replaced by the admin-mute text or the no-permission text. Each of these
     * state setters shows or hides inputBar on its own, so the last call wins; for example,
     * setForbidSpeak(false) after setExit(true) shows the input bar again.
     */
    public void setForbidSpeak(boolean isForbidSpeak, boolean isAdminForbid ,String forbidReason) {
        isForbid = isForbidSpeak;
        if (TextUtils.isEmpty(forbidReason)) {
            if (isAdminForbid) {
                forbidReason = "你已被管理员禁言";
            } else {
                forbidReason = "暂无权限";
            }
        }

        if (isForbidSpeak) {
            inputBar.setVisibility(GONE);
            textCantSpeak.setText(forbidReason);
            textCantSpeak.setVisibility(View.VISIBLE);
        }else{
            textCantSpeak.setVisibility(View.GONE);
            inputBar.setVisibility(VISIBLE);
        }
    }

    public void setExit(boolean isExit) {
        this.isExit =isExit;
        if (isExit) {
            inputBar.setVisibility(GONE);
            relativeNotAttention.setVisibility(View.GONE);
            // The notice depends on this view's chatType: CHANNEL chats get the deleted-discussion
            // text, all others the left-group text.
            textCantSpeak.setText(TextUtils.equals(chatType, ChatType.CHANNEL.name) ? "讨论已删除" : "你已退出群聊");
            textCantSpeak.setVisibility(View.VISIBLE);
        } else {
            textCantSpeak.setVisibility(View.GONE);
            inputBar.setVisibility(VISIBLE);
        }
    }

    public void setHavePigeonhole(boolean isHavePigeonhole) {
        isPigeonhole = isHavePigeonhole;
        if (isPigeonhole) {
            inputBar.setVisibility(GONE);
            textCantSpeak.setText("该小站已归档");
            textCantSpeak.setVisibility(View.VISIBLE);
        } else {
            textCantSpeak.setVisibility(View.GONE);
            inputBar.setVisibility(VISIBLE);
        }
    }

    /**
     * userChat must be non-null, since its draft is read directly. The adapter of messageList
     * receives the same object.
     */
    public void setUserChat(UserChat userChat) {
        this.userChat = userChat;

        messageList.messageAdapter.setUserChat(userChat);

        //设置草稿消息
        if(!TextUtils.isEmpty(userChat.draft)){
            setQuotMsg(userChat);
        }
    }

    /**
     * 设置草稿中的引用消息、文字和@的人
     */
    private void setQuotMsg(UserChat userChat) {
        // A draft holding a quote restores it through setQuotMsgDes, which also appends the
        // quote's stored text; plain content is appended only when there is no quote.
        if (userChat == null || TextUtils.isEmpty(userChat.draft)) {
            return;
        }
        DraftBean draftMsg = QuoteMsg.getDraftMsg(userChat.draft);
        if (!TextUtils.isEmpty(draftMsg.quoteMsg)) {
            relativeQuoteMsg.setVisibility(View.VISIBLE);
            setQuotMsgDes(draftMsg.quoteMsg);
        } else {
            relativeQuoteMsg.setVisibility(View.GONE);
            inputEditText.setText(inputEditText.getText().toString() + draftMsg.content);
            inputEditText.setSelection(inputEditText.getText().toString().length());
        }

        //@人显示
        if (!TextUtils.isEmpty(draftMsg.atIds)) {
            // An "all" token in the draft ids sets isAtAll. The full id string, including that
            // token, is then used to look up members to restore.
            String[] atStrings = draftMsg.atIds.split(",");
            for (int i = 0; i < atStrings.length; i++) {
                if (TextUtils.equals("all", atStrings[i])) {
                    isAtAll = true;
                    break;
                }
            }
            List<MemberBean> members = MembersDaoHelper.getInstance().queryMembersByStringIds(draftMsg.atIds);
            if (!ListUtils.isEmpty(members)) {
                atMemberBeanList.addAll(members);
            }
        }
    }

    public void setQuotMsgDes(String msg) {
        // Parses the quote and shows its sender name. Media types get a thumbnail or icon; any
        // other type is shown as text through getMsgString.
        quoteMsg = QuoteMsg.getMsg(msg);
        relativeQuoteMsg.setVisibility(View.VISIBLE);

        String queryMemberName = MembersDaoHelper.getInstance().queryMemberName(quoteMsg.quote_eid);
        textSendName.setText(queryMemberName+"：");

        if(TextUtils.equals(quoteMsg.quote_msg_type, "image") || TextUtils.equals(quoteMsg.quote_msg_type, "video")
                || TextUtils.equals(quoteMsg.quote_msg_type, "voice") || TextUtils.equals(quoteMsg.quote_msg_type, "file") ){
            relativeSendImage.setVisibility(View.VISIBLE);
            // The image check stands alone; the video, voice and file checks form a separate
            // else-if chain, so an image quote matches only this block.
            if(TextUtils.equals(quoteMsg.quote_msg_type, "image")){
                imageSendPic.setVisibility(View.VISIBLE);
                imageSendFile.setVisibility(View.GONE);
                imageSendPlay.setVisibility(View.GONE);
                final ImageMsg imageMsg = ImageMsg.getMsg(quoteMsg.quote_text);
                FileUploadOrDownloadUtils.getInstance().getRealPath(context, imageMsg.url, 1,
                        NumberUtils.formatIntToLong(chatMessageAdapter.chatId), new FileUploadOrDownloadUtils.RealPathCallBack() {
                            @Override
                            public void getPath(String realPath) {
                                // The thumbnail frame is getImageWidth(w, h) wide and
                                // getImageWidth(h, w) high, so the longer side gets the maximum
                                // size.
                                GlideUtils.loadImage(imageSendPic, realPath+GlideUtils.getThumb(0), getImageWidth(imageMsg.w, imageMsg.h),
                                        getImageWidth(imageMsg.h, imageMsg.w), R.drawable.icon_member_error_photo, R.drawable.icon_member_error_photo, true);
                            }
                        });
                textSendContent.setText("");
            }

            if(TextUtils.equals(quoteMsg.quote_msg_type, "video")){
                imageSendPic.setVisibility(View.VISIBLE);
                imageSendFile.setVisibility(View.GONE);
                imageSendPlay.setVisibility(View.VISIBLE);
                final VideoMsg videoMsg = VideoMsg.getMsg(quoteMsg.quote_text);
                FileUploadOrDownloadUtils.getInstance().getRealPath(context, videoMsg.url, 1,
                        NumberUtils.formatIntToLong(chatMessageAdapter.chatId), new FileUploadOrDownloadUtils.RealPathCallBack() {
                            @Override
                            public void getPath(String realPath) {
                                GlideUtils.loadImage(imageSendPic, realPath+GlideUtils.getThumb(0), getImageWidth(videoMsg.w, videoMsg.h),
                                        getImageWidth(videoMsg.h, videoMsg.w), R.drawable.icon_member_error_photo, R.drawable.icon_member_error_photo, true);
                            }
                        });
                textSendContent.setText("");
            } else if(TextUtils.equals(quoteMsg.quote_msg_type, "voice")){
                imageSendPic.setVisibility(View.GONE);
                imageSendFile.setVisibility(View.VISIBLE);
                imageSendPlay.setVisibility(View.GONE);
                imageSendFile.setImageResource(R.drawable.ic_msg_voice_receive);
                textSendContent.setText("");
            } else if(TextUtils.equals(quoteMsg.quote_msg_type, "file")){
                imageSendPic.setVisibility(View.GONE);
                imageSendFile.setVisibility(View.VISIBLE);
                imageSendPlay.setVisibility(View.GONE);
                FileMsg fileMsg = FileMsg.getMsg(quoteMsg.quote_text);

                // Picks the file-type icon at size 24 and shows the file name as the quote text.
                FileTypeManger.setImgBackground(fileMsg.fileType, imageSendFile, 24);
                textSendContent.setText(fileMsg.name);
            }

        }else{
            relativeSendImage.setVisibility(View.GONE);
            String msgString = XChatUtils.getInstance().getMsgString(quoteMsg.quote_text, quoteMsg.quote_msg_type);
            textSendContent.setText(msgString);
        }

        // Text saved with the quote (from a draft) is appended to the input, and the cursor moves
        // to the end.
        if(!TextUtils.isEmpty(quoteMsg.text)){
            inputEditText.setText(inputEditText.getText().toString()+quoteMsg.text);
            int length = inputEditText.getText().toString().length();
            inputEditText.setSelection(length);
        }
        showInput();
    }

    public int getImageWidth(int w, int h) {
        // The longer side gets the full maximum; a shorter side is scaled from it and clamped to
        // the minimum. For example, at density 3 (max 120 px, min 30 px), w=300, h=600 gives
        // 120*300/600 = 60; w=10, h=1000 gives 1, which becomes 30.
        int frameW = w >= h?maxQuoteImageWidth:maxQuoteImageWidth*w/h;
        if (frameW < minQuoteImageWidth) {
            frameW = minQuoteImageWidth;
        }
        return frameW;
    }

    /**
     * Builds the forward card from userChat (which must be non-null) and the adapter's selection:
     * a title based on the chat type, a preview of up to four "name:text" lines, and the ids to
     * forward.
     */
    public ForwardMsgEntity getTransferEntity(boolean isChannelChat) {
        ForwardMsgEntity forwardMsgEntity = new ForwardMsgEntity();
        String sendName = "";
        // Direct and self chats name the first one or two members; group chats and chats whose
        // chatType field is "whole" get the group title; channels get the channel title; any other
        // type leaves the title empty.
        if (TextUtils.equals(userChat.chatType,ChatType.USER.name) || TextUtils.equals(userChat.chatType,ChatType.SELF.name)) {
            if(userChat.members != null && userChat.members.length>0){
                if (userChat.members.length > 1) {
                    sendName = MembersDaoHelper.getInstance().queryMemberName(userChat.members[0].eid)+"和"+
                            MembersDaoHelper.getInstance().queryMemberName(userChat.members[1].eid)+ "的聊天记录";
                } else {
                    sendName = MembersDaoHelper.getInstance().queryMemberName(userChat.members[0].eid) + "的聊天记录";
                }
            }
        } else if(TextUtils.equals(userChat.chatType, ChatType.USERS.name) || TextUtils.equals(chatType, "whole")){
            sendName = "群聊的聊天记录";
        }else if(TextUtils.equals(userChat.chatType, ChatType.CHANNEL.name)){
            sendName = "小站讨论的聊天记录";
        }
        forwardMsgEntity.sendTitle = sendName;

        String content = "";
        List<Integer> chatIds = new ArrayList<>();
        int displayNum = 0;
        // In multi-select, every id in chooseSet is forwarded in its iteration order. Preview
        // lines come only from ids that also have an entry in chooseChatMap, up to four; for
        // example, six selections give four lines.
        if(chatMessageAdapter.chooseSet.size()>0){
            Iterator<Integer> iterator = chatMessageAdapter.chooseSet.iterator();
            while (iterator.hasNext()){
                Integer next = iterator.next();
                chatIds.add(next);
            }

            if(chatMessageAdapter.chooseChatMap.size()>4){
                displayNum = 4;
            }else{
                displayNum = chatMessageAdapter.chooseChatMap.size();
            }
            int i = 0;
            iterator = chatMessageAdapter.chooseSet.iterator();
            while (iterator.hasNext()){
                Integer next = iterator.next();
                ChatMsgListBean chatMsgListBean = chatMessageAdapter.chooseChatMap.get(next);
                // Ids without an entry in chooseChatMap are skipped without using up one of the
                // preview slots.
                if(chatMsgListBean == null){
                    continue;
                }

                if(i <= displayNum-1) {
                    String msg = chatMsgListBean.exChangeMsg.msg;
                    String msgType = chatMsgListBean.exChangeMsg.msgType;
                    if (TextUtils.isEmpty(content)) {
                        content = content + MembersDaoHelper.getInstance().queryMemberName(chatMsgListBean.chatMessage.msg.eid)
                                +":" + XChatUtils.getInstance().getMsgString(msg, msgType);
                    } else {
                        content = content + "\n" + MembersDaoHelper.getInstance().queryMemberName(chatMsgListBean.chatMessage.msg.eid)
                                +":" + XChatUtils.getInstance().getMsgString(msg, msgType);
                    }
                    i++;
                }else{
                    break;
                }
            }

        }else{
            // With no multi-selection, the single message chosen for forwarding supplies both the
            // only id and the only preview line; if there is none, the card has no ids and no
            // content.
            if(chatMessageAdapter.singeleTransferChatMessage != null){
                chatIds.add(chatMessageAdapter.singeleTransferChatMessage.chatMessage.msg.id);
                String msg = chatMessageAdapter.singeleTransferChatMessage.exChangeMsg.msg;
                String msgType = chatMessageAdapter.singeleTransferChatMessage.exChangeMsg.msgType;
                content = MembersDaoHelper.getInstance().queryMemberName(chatMessageAdapter.singeleTransferChatMessage.chatMessage.msg.eid)
                            +":" + XChatUtils.getInstance().getMsgString(msg, msgType);
            }
        }
        // The card uses this view's chatType and chatId, not the adapter's.
        forwardMsgEntity.msg = TransferMsg.of(TransferDes.of(sendName, content), chatType,
                 chatId, chatIds);
        forwardMsgEntity.isChannelChat = isChannelChat;
        forwardMsgEntity.type = "forward";
        return forwardMsgEntity;
    }
}
