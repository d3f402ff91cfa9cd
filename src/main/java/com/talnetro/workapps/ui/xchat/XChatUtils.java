/*
 * Keeps one shared chat connection for the app and turns its event streams into app-wide EventBus
 * posts, message-preview strings and chat timestamps. getXChatToken reads the current user and
 * organisation and calls openXChat, then setMessageListener, which subscribes to status, notify,
 * read-event, received-message and cooking streams on Client.xchatClient. Received messages record
 * their chat id and type in shared fields and start a worker that runs loadChat. Cooking requests
 * upload a message's local file through uploadAndSendMsg and resolve the request with the uploaded
 * url. The remaining methods are stateless formatters and screen launchers that read the cached
 * emid.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.github.welveria.android.promise.AndroidExecutors;
import com.github.welveria.promise.Promise;
import com.github.welveria.promise.functions.Action;
import com.github.welveria.promise.utils.SingletonWorker;
import com.github.welveria.rn.xrpc.Reply;
import com.github.welveria.xchat.CookingRequest;
import com.github.welveria.xchat.Status;
import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.UserChat;
import com.github.welveria.xchat.model.msg.BaseChatMsg;
import com.github.welveria.xchat.model.msg.ChatNotifyMsg;
import com.github.welveria.xchat.model.msg.ChatRxMsg;
import com.github.welveria.xchat.model.msg.ChatTxMsg;
import com.github.welveria.xchat.model.msg.ReadEventMsg;
import com.github.welveria.xchat.model.msg.UserChatMsg;
import com.github.welveria.xchat.model.msg.XChatMsg;
import com.google.gson.Gson;
import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.chat.NotifyChatIdBean;
import com.talnetro.workapps.bean.chat.UploadProgressBean;
import com.talnetro.workapps.bean.file.FileBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.team.FileOwnerTypeEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.handledao.SaveCompanyTokenInfo;
import com.talnetro.workapps.handledao.UserInfoDaoHelper;
import com.talnetro.workapps.helper.TokenModel;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.quickservice.UploadImFileHelper;
import com.talnetro.workapps.ui.BaseWebViewActivity;
import com.talnetro.workapps.ui.chat_msg.CardMsg;
import com.talnetro.workapps.ui.chat_msg.FileMsg;
import com.talnetro.workapps.ui.chat_msg.ImageMsg;
import com.talnetro.workapps.ui.chat_msg.LinkMsg;
import com.talnetro.workapps.ui.chat_msg.NoticeMsg;
import com.talnetro.workapps.ui.chat_msg.QuoteMsg;
import com.talnetro.workapps.ui.chat_msg.TextMsg;
import com.talnetro.workapps.ui.chat_msg.TransferDes;
import com.talnetro.workapps.ui.chat_msg.TransferMsg;
import com.talnetro.workapps.ui.chat_msg.VideoMsg;
import com.talnetro.workapps.ui.chat_msg.VoiceMsg;
import com.talnetro.workapps.ui.file.FilePathManagerUtils;
import com.talnetro.workapps.ui.file.FileUploadOrDownloadUtils;
import com.talnetro.workapps.ui.file.NormalReviewFileActivity;
import com.talnetro.workapps.ui.file.ReviewFileActivity;
import com.talnetro.workapps.ui.notice.ChatDistributionUtil;
import com.talnetro.workapps.ui.team.TopicDetailActivity2;
import com.talnetro.workapps.ui.xchat.channel.ChannelChatActivity;
import com.talnetro.workapps.ui.xchat.chatui.ChatForNewActivity;
import com.talnetro.workapps.utils.AndroidUtils;
import com.talnetro.workapps.utils.L;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.utils.SetMemberInfoUtil;
import com.talnetro.workapps.utils.lifecycle.NoStickyObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class XChatUtils {
    private static final String TAG = "XChatUtils";
    /**
     * Read and written under double-checked locking in getInstance; volatile lets a thread that
     * skips the lock still see a fully built instance.
     */
    private static volatile XChatUtils instance;
    /**
     * Assigned inside the same locked block as instance, so it is set once, when the singleton is
     * built.
     */
    private static Gson gson;
    /**
     * Only these four subscriptions are stored, and closeMessageListener unsubscribes exactly
     * these four before setMessageListener subscribes again.
     */
    private Subscription chatNotifyMsg;
    private Subscription chatReadMsgNotify;
    private Subscription chatNotifyRxMsg;
    private Subscription cooking;
    public  static Map<Integer,Boolean> voiceStatusMap = new HashMap<>();

    private final TokenModel tokenModel;

    /**
     * Last state delivered by subStatus. getXChatToken sets it to null when it starts a new
     * session, and it stays null until the next status arrives. While it is null, the token
     * observer in the constructor does not reopen the connection, and sendMessage and
     * ifConnectStatus report no connection.
     */
    public Status.State xchatStatus;

    /**
     * Socket address passed to every open call; reOpenXchat assigns it again before opening.
     */
    private static String wsUrl = "wss://im.chat-service.example/ws";

    /**
     * Identity of the session opened last. getXChatToken compares uid and oid with freshly read
     * values to decide whether to reopen; emid is also used to recognise the local user in message
     * previews.
     */
    public String uid, oid, emid;

    /**
     * Chat id of the last notify message seen; it is only written in this class.
     */
    private int notifyMsgChatID;
    /**
     * Written by the received-message subscriber and read by the worker built in
     * subChatRxMsgNotify when it runs loadChat, so a run loads whichever chat arrived last.
     * closeMessageListener resets it to 0 and the type to "".
     */
    private int newMsgChatID = 0;
    private String newMsgChatType = "";

    /**
     * Built inside subChatRxMsgNotify, so it is null until setMessageListener has reached that
     * call once; setMessageListener calls init() only after the worker is assigned.
     */
    private SingletonWorker loadRxMsgWorker;

    public List<UserChat> personChatList = new ArrayList<>();

    /**
     * isConnecting mirrors the CONNECTING state from subStatus. isOpeningXchat is true while an
     * open started by openXChat is pending, and it blocks a second open until the pending one
     * fulfils or rejects.
     */
    public boolean isConnecting = false;
    public boolean isOpeningXchat = false;

    /**
     * Set to true when an open started by openXChat rejects, and back to false when one succeeds.
     */
    public boolean connectError = false;

    /**
     * Runs once, from getInstance. It registers an observer that stays for the singleton's
     * lifetime, so each org token emitted by TokenModel reaches onReceived.
     */
    private XChatUtils() {
        tokenModel = TokenModel.get();
        tokenModel.getOrgToken().observeForever(new NoStickyObserver<String>() {
            @Override
            public void onReceived(String token) {
                // Reopens with the new token only after some status has been recorded, that is,
                // after a session has started. It calls the client directly, without openXChat's
                // guards, and it reads uid, oid and emid again rather than using the cached
                // fields.
                if (xchatStatus != null) {
                    try {
                        L.v("TokenModel", "update xchat token: " + token);
                        String uid = UserInfoDaoHelper.getInstance().queryUserId();
                        String oid = ParseCompanyToken.getOid();
                        String emid = ParseCompanyToken.getEmpid();
                        Client.xchatClient.open(uid, oid, emid, wsUrl, token);
                    } catch (Exception e) {
                        L.e(e);
                    }
                }
            }
        });
    }

    public static XChatUtils getInstance() {
        if (null == instance) {
            synchronized (XChatUtils.class) {
                if (null == instance) {
                    // gson is created together with the instance, so both exist before instance is
                    // published.
                    gson = new Gson();
                    instance = new XChatUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Opens a new session only when the user or organisation differs from the cached one, or when
     * no status has been recorded yet. Example: cached oid is "A" and ParseCompanyToken now
     * returns "B", so sameSession is false, the fields are refreshed and the connection is
     * reopened. The emid value does not take part in the comparison.
     */
    public void getXChatToken() {
        String uAfter = UserInfoDaoHelper.getInstance().queryUserId();
        String oidAfter = ParseCompanyToken.getOid();
        MLog.i(TAG, "getXChatToken oidAfter = " + oidAfter + " uAfter = " + uAfter);
        MLog.i(TAG, "getXChatToken oidBefore = " + oid + " uBefore = " + uid);
        boolean sameSession = xchatStatus != null
                && !TextUtils.isEmpty(uid)
                && TextUtils.equals(uAfter, uid)
                && !TextUtils.isEmpty(oid)
                && TextUtils.equals(oidAfter, oid);
        if (sameSession) {
            return;
        }
        String token = SaveCompanyTokenInfo.getInstance().queryToken();
        uid = UserInfoDaoHelper.getInstance().queryUserId();
        oid = ParseCompanyToken.getOid();
        emid = ParseCompanyToken.getEmpid();
        MLog.i(TAG, "getXChatToken uid = " + uid + " oid = " + oid + " emid = " + emid);
        // Clearing the state makes later sameSession checks fail, and stops the token observer
        // from reopening, until the new session reports its first status.
        xchatStatus = null;
        openXChat(token, uid, oid, emid, wsUrl, null, null);
        // Subscriptions are rebuilt right after the open is requested. openXChat only starts the
        // open, so listeners are attached before the connection completes and whether or not the
        // open was started.
        setMessageListener();
    }

    /**
     * Falls back to the token parser only when the cached value is empty. The parsed value is
     * stored for later calls, and it may itself be empty.
     */
    public String getEid() {
        if (TextUtils.isEmpty(emid)) {
            emid = ParseCompanyToken.getEmpid();
        }
        return emid;
    }

    /**
     * Lazy fill in the same way as getEid, from ParseCompanyToken.getOid().
     */
    public String getOid() {
        if (TextUtils.isEmpty(oid)) {
            oid = ParseCompanyToken.getOid();
        }
        return oid;
    }

    /**
     * Returns true once the open request has been dispatched, not when the connection is up. It
     * returns false when XRPC is missing, when the token is null, when another open is pending, or
     * when an exception is thrown. The result comes back asynchronously through the handler: what
     * 99 with obj s on success (only if both handler and s are non-null), and what 98 on failure
     * (if handler is non-null).
     */
    public boolean openXChat(String token, String uid, String oid, String emid, String wsUrl, Handler handler, String s) {
        try {
            if (!isXchatCanUse()) {
                return false;
            }
            if (token == null) {
                return false;
            }
            if (isOpeningXchat) {
                return false;
            }
            // Set before the asynchronous open so that a call arriving while it is pending returns
            // false at the check above.
            isOpeningXchat = true;

            Client.xchatClient.open(uid, oid, emid, wsUrl, token, null)
                    .fulfilled(new Action<Reply>() {
                        @Override
                        public void run(Reply reply) {
                            // Both the fulfil and the reject callbacks clear the flag, so a
                            // finished open always allows the next one.
                            isOpeningXchat = false;
                            connectError = false;
                            MLog.i("xrpc", "xchat.user.connect done");
                            if (handler != null && s != null) {
                                Message message = Message.obtain();
                                message.what = 99;
                                message.obj = s;
                                handler.sendMessage(message);
                            }
                        }
                    })
                    .rejected(new Action<Throwable>() {
                        @Override
                        public void run(Throwable throwable) {
                            connectError = true;
                            isOpeningXchat = false;
                            Log.d("xrpc", "xchat.user.connect error");
                            if (handler != null) {
                                Message message = Message.obtain();
                                message.what = 98;
                                handler.sendMessage(message);
                            }
                            throwable.printStackTrace();
                        }
                    });
            return true;
        } catch (Exception e) {
            L.e(e);
            return false;
        }
    }

    /**
     * Every entry point that talks to the client checks this first: a null XRPC means the
     * connection layer is not available.
     */
    public boolean isXchatCanUse() {
        return Client.xchatClient.getXRPC() != null;
    }

    /**
     * Safe to call more than once: the stored subscriptions are removed first. If XRPC is missing
     * it returns after closing, which leaves no tracked listeners active. Any exception from a
     * step ends the sequence there, so the steps after it, including worker init, are skipped.
     */
    public void setMessageListener() {
        try {
            closeMessageListener();
            if (!isXchatCanUse()) {
                return;
            }

            // 订阅聊天信息
            subChatSynced();

            // 订阅状态改变信息
            subStatus();

            // 订阅 聊天消息
            subXChatMsg();


            // The returned handles are kept so that the next setMessageListener or
            // closeMessageListener can cancel them. Setup methods that fail return null, and
            // closeMessageListener checks for null.
            chatNotifyMsg = subChatNotifyMsg();
            chatReadMsgNotify = subChatMsgReadNotify();

            // Must run before loadRxMsgWorker.init() below, because this call creates the worker.
            chatNotifyRxMsg = subChatRxMsgNotify();
            cooking = subCooking();

            loadRxMsgWorker.init();
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * After unsubscribing, it resets the pending chat id and type so that a later worker run does
     * not use values from the closed session.
     */
    public void closeMessageListener() {
        if (chatNotifyMsg != null) {
            chatNotifyMsg.unsubscribe();
        }
        if (chatReadMsgNotify != null) {
            chatReadMsgNotify.unsubscribe();
        }
        if (chatNotifyRxMsg != null) {
            chatNotifyRxMsg.unsubscribe();
        }
        if (cooking != null) {
            cooking.unsubscribe();
        }
        newMsgChatID = 0;
        newMsgChatType = "";
    }

    private void subChatSynced() {
        try {
            Client.xchatClient.subChatsSynced()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Action1<List<Integer>>() {
                        @Override
                        public void call(List<Integer> chatIDs) {
                        }
                    });
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * debounce(1, SECONDS) passes on only the last status of a burst, after one quiet second. For
     * example, CONNECTING followed by CONNECTED 300 ms later delivers only CONNECTED. Each branch
     * sets isConnecting, BaseApplication.isOpenXChat and the stored open-state preference
     * together, and posts refreshConnectStatus. Only CONNECTED sets the open state to true.
     */
    private void subStatus() {
        try {
            Client.xchatClient.subStatusChange()
                    .debounce(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Action1<Status>() {
                        @Override
                        public void call(Status status) {
                            Log.d("XChat Status", status.state.toString());
                            // Stored before the duplicate check, so the field always holds the
                            // latest state even when the side effects below are skipped.
                            xchatStatus = status.state;
                            // Repeats of the same state are ignored, so pubUserInfo and the
                            // EventBus posts run once per change. beforeStatus is not reset by
                            // getXChatToken, so if a new session first reports the same state the
                            // previous one ended in, that report is ignored too.
                            if (beforeStatus != null && beforeStatus == xchatStatus) {
                                return;
                            }
                            beforeStatus = xchatStatus;
                            switch (status.state) {
                                case READY:
                                    isConnecting = false;
                                    BaseApplication.isOpenXChat = false;
                                    MLog.i("XChatUtils", "call status = READY");
                                    BaseApplication.sharedPreferences.setXChatOpenState(false);
                                    EventBus.getDefault().post(EventBusEnum.refreshConnectStatus);
                                    break;
                                case CLOSED:
                                    isConnecting = false;
                                    BaseApplication.isOpenXChat = false;
                                    BaseApplication.sharedPreferences.setXChatOpenState(false);
                                    MLog.i("XChatUtils", "call status = CLOSED");
                                    EventBus.getDefault().post(EventBusEnum.refreshConnectStatus);
                                    // On CLOSED, a new single-thread scheduler runs
                                    // judgeIfTokenCanUse immediately (initial delay 0) and then
                                    // again at the fixed rate given, until the process ends.
                                    ScheduledExecutorService schedule = Executors.newScheduledThreadPool(1);
                                    schedule.scheduleAtFixedRate(new Runnable() {
                                        @Override
                                        public void run() {
                                            judgeIfTokenCanUse();
                                        }
                                    }, 0, 5000, TimeUnit.SECONDS);
                                    break;
                                case CONNECTING:
                                    isConnecting = true;
                                    BaseApplication.isOpenXChat = false;
                                    BaseApplication.sharedPreferences.setXChatOpenState(false);
                                    MLog.i("XChatUtils", "call status = CONNECTING");
                                    EventBus.getDefault().post(EventBusEnum.refreshConnectStatus);
                                    break;
                                case CONNECTED:
                                    isConnecting = false;
                                    // 连接成功更新用户信息
                                    Client.xchatClient.pubUserInfo("");
                                    BaseApplication.isOpenXChat = true;
                                    MLog.i("XChatUtils", "call status = CONNECTED");
                                    BaseApplication.sharedPreferences.setXChatOpenState(true);
                                    EventBus.getDefault().post(EventBusEnum.refreshConnectStatus);
                                    break;
                                case DISCONNECTED:
                                    isConnecting = false;
                                    BaseApplication.isOpenXChat = false;
                                    BaseApplication.sharedPreferences.setXChatOpenState(false);
                                    MLog.i("XChatUtils", "call status = DISCONNECTED");
                                    EventBus.getDefault().post(EventBusEnum.refreshConnectStatus);
                                    // On DISCONNECTED the token check runs once, here, rather than
                                    // on a schedule.
                                    judgeIfTokenCanUse();
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            L.e(e);
        }

    }

    /**
     * State whose side effects last ran; subStatus compares against it to skip repeats.
     */
    private Status.State beforeStatus;

    /**
     * Only asks TokenModel for the org token. Any reconnect happens in the constructor's observer
     * when getOrgToken emits, and only while xchatStatus is non-null.
     */
    public void judgeIfTokenCanUse() {
        tokenModel.requireOrgToken();
    }

    private void subXChatMsg() {
        try {
            Client.xchatClient.subXChatMsg()
                    .subscribeOn(Schedulers.io())
                    .onBackpressureBuffer()
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Action1<XChatMsg>() {
                        @Override
                        public void call(XChatMsg xChatMsg) {
                        }
                    });
        } catch (Exception e) {
            L.e(e);
        }
    }


    /**
     * Each notify message records its chat id and goes to ChatDistributionUtil with the
     * application context. The try inside the action stops one failing message from ending the
     * subscription. The method returns null if subscribing throws.
     */
    private Subscription subChatNotifyMsg() {
        try {

            return Client.xchatClient.subChatNotifyMsg()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Action1<ChatNotifyMsg>() {
                        @Override
                        public void call(ChatNotifyMsg chatNotifyMsg) {
                            try {
                                MLog.i(TAG, "call uc = " + chatNotifyMsg);
                                notifyMsgChatID = chatNotifyMsg.chatId;
                                ChatDistributionUtil.chatDistribution(BaseApplication.mContext, chatNotifyMsg);
                            } catch (Exception e) {
                                MLog.e(TAG, "call" + e.toString());
                            }
                        }
                    });
        } catch (Exception e) {
            L.e(e);
            return null;
        }

    }

    /**
     * Each read event becomes a NotifyChatIdBean tagged "read" and posted on EventBus. Subscribing
     * is not wrapped in a try, so a setup failure propagates to setMessageListener's catch and
     * skips the steps after this one.
     */
    private Subscription subChatMsgReadNotify() {
        return Client.xchatClient.subReadEventMsg()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Action1<ReadEventMsg>() {
                    @Override
                    public void call(ReadEventMsg readEventMsg) {
                        try {

                            NotifyChatIdBean bean = new NotifyChatIdBean(readEventMsg.chatId, readEventMsg.msgId, "read");
                            EventBus.getDefault().post(bean);

                        } catch (Exception e) {
                            MLog.e(TAG, "call" + e.toString());
                        }
                    }
                });

    }

    /**
     * Creates a new worker on every call, replacing the one from an earlier setMessageListener. It
     * then subscribes to received messages; each message stores its chat id and type in the shared
     * fields and starts the worker.
     */
    private Subscription subChatRxMsgNotify() {
        try {
            loadRxMsgWorker = new SingletonWorker(new SingletonWorker.Work() {
                @Override
                public Promise run() {
                    // The fields are read when the work runs, not when start() is called, so the
                    // chat loaded is the one from the latest message stored by then.
                    return loadChat(newMsgChatType, newMsgChatID);
                }
            }, false);

            return Client.xchatClient.subChatRxMsg()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Action1<UserChatMsg>() {
                        @Override
                        public void call(UserChatMsg userChatMsg) {
                            try {
                                // Both fields are written before start() so that the worker sees
                                // this message's chat.
                                newMsgChatID = userChatMsg.msg.chatId;
                                newMsgChatType = userChatMsg.msg.userChat.chatType;

                                loadRxMsgWorker.start();

                            } catch (Exception e) {
                                L.e(e);
                            }
                        }
                    });
        } catch (Exception e) {
            L.e(e);
            return null;
        }
    }

    /**
     * The server hands each raw image, video, voice or file message here before sending it: its local
     * file is uploaded (the quick-service chat through UploadImFileHelper) and the message goes on with
     * the uploaded url. Other messages go on unchanged.
     */
    private Subscription subCooking() {
        // Not wrapped in a try: a failure while subscribing propagates to setMessageListener's
        // catch, which skips loadRxMsgWorker.init(). The action runs on whatever thread the
        // cooking stream emits on, because no scheduler is set here.
        return Client.xchatClient.cooking().subscribe(new Action1<CookingRequest>() {
            @Override
            public void call(CookingRequest request) {
                org.json.JSONObject msg = x.common.util.JsonUtils.byJson(request.msg);
                // Types not listed in canHandleTypes, and bodies that do not parse as JSON, are
                // resolved unchanged so that they are still sent.
                if (!BaseApplication.canHandleTypes.contains(request.msgType) || msg == null) {
                    request.resolve(request.msg);
                } else if (BaseApplication.get().isQuickService) {
                    UploadImFileHelper.upload(request);
                } else {
                    // The message's "url" field holds the local file to upload. optString returns
                    // "" when the field is absent, and that empty value is then passed to the
                    // uploader.
                    uploadAndSendMsg(request, msg.optString("url"));
                }
            }
        });
    }

    /**
     * 加载收到新消息的会话
     */
    private Promise loadChat(String chatType, int chatID) {
        try {
            if (!isXchatCanUse()) {
                return null;
            }

            return Client.xchatClient
                    .fetchChat(chatType, chatID)
                    .handleOn(AndroidExecutors.mainThread())
                    .fulfilled(chat -> {})
                    .rejected(new Action<Throwable>() {
                        @Override
                        public void run(Throwable throwable) {
                            throwable.printStackTrace();
                            MLog.i(TAG, "run e = " + throwable);
                        }
                    })
                    .settled(new Runnable() { // 会话加载完成
                        @Override
                        public void run() {
                            Log.i("Chat", "获取会话完成");
                        }
                    });
        } catch (Exception e) {
            L.e(e);
            return null;
        }
    }

    /**
     * Static, so a single value is shared by all calls to uploadAndSendMsg. It holds the last
     * progress posted and is reset to 0 when progress reaches 100.
     */
    public static int beforeProgress = 0;

    /**
     * 上传并发送消息
     */
    public static void uploadAndSendMsg(final CookingRequest request, String url) {


        Observable.just(request).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread()).
                subscribe(new Action1<CookingRequest>() {
                    @Override
                    public void call(final CookingRequest cookingRequest) {

                        FileUploadOrDownloadUtils.getInstance().UploadFileWithProgress(BaseApplication.application, url, 1, NumberUtils.formatIntToLong(request.chatID), 0, new FileUploadOrDownloadUtils.UploadProgressCallBack() {
                            @Override
                            public void progress(int progress, String url) {
                                // Posts only after more than 10 points of progress. Example:
                                // updates 5, 12, 18 and 25 post at 12 (12 - 0 > 10) and at 25 (25
                                // - 12 = 13), while 18 (18 - 12 = 6) is skipped.
                                if (progress - beforeProgress > 10) {
                                    MLog.e(TAG, "complete上传进度 " + progress);
                                    beforeProgress = progress;
                                    UploadProgressBean bean = new UploadProgressBean(cookingRequest.chatID, cookingRequest.id, progress);
                                    EventBus.getDefault().post(bean);
                                }
                                if (progress == 100) {
                                    beforeProgress = 0;
                                }
                            }

                            @Override
                            public void fistStepComplete() {

                            }

                            @Override
                            public void complete(String url, long file_id) {
                                MLog.e(TAG, "complete上传成功了 ");
                                String oldUrl = "";
                                String name = "";
                                // Each branch parses with its own message class. If parsing
                                // returns null, or the type matches no branch, the request is not
                                // resolved here and oldUrl stays "".
                                if (TextUtils.equals(request.msgType, "image")) {
                                    ImageMsg msg = ImageMsg.getMsg(request.msg);
                                    if (msg != null) {
                                        oldUrl = msg.url;
                                        name = msg.name;
                                        WritableMap rnMap = null;
                                        msg.url = url;
                                        rnMap = Arguments.createMap();
                                        try {
                                            rnMap.putBoolean("sendSuccess", true);
                                            cookingRequest.resolve(ImageMsg.getStringMsg(msg));
                                            UploadProgressBean bean = new UploadProgressBean(cookingRequest.chatID, cookingRequest.id, 100);
                                            EventBus.getDefault().post(bean);
                                        } catch (Exception e) {
                                            MLog.e(TAG, "onSuccessResult" + e.toString());
                                        }
                                    }

                                } else if (TextUtils.equals(request.msgType, "voice")) {
                                    VoiceMsg msg = VoiceMsg.getMsg(request.msg);
                                    if (msg != null) {
                                        oldUrl = msg.url;
                                        name = msg.name;
                                        WritableMap rnMap = null;
                                        msg.url = url;
                                        rnMap = Arguments.createMap();
                                        try {
                                            cookingRequest.resolve(VoiceMsg.getStringMsg(msg));
                                            UploadProgressBean bean = new UploadProgressBean(cookingRequest.chatID, cookingRequest.id, 100);
                                            EventBus.getDefault().post(bean);
                                        } catch (Exception e) {
                                            MLog.e(TAG, "onSuccessResult" + e.toString());
                                        }
                                    }
                                } else if (TextUtils.equals(request.msgType, "video")) {
                                    VideoMsg msg = VideoMsg.getMsg(request.msg);
                                    if (msg != null) {
                                        oldUrl = msg.url;
                                        name = msg.name;
                                        WritableMap rnMap = null;
                                        msg.url = url;
                                        rnMap = Arguments.createMap();
                                        try {
                                            cookingRequest.resolve(VideoMsg.getStringMsg(msg));
                                            UploadProgressBean bean = new UploadProgressBean(cookingRequest.chatID, cookingRequest.id, 100);
                                            EventBus.getDefault().post(bean);
                                        } catch (Exception e) {
                                            MLog.e(TAG, "onSuccessResult" + e.toString());
                                        }
                                    }
                                } else if (TextUtils.equals(request.msgType, "file")) {
                                    FileMsg msg = FileMsg.getMsg(request.msg);
                                    if (msg != null) {
                                        oldUrl = msg.url;
                                        name = msg.name;
                                        WritableMap rnMap = null;
                                        msg.url = url;
                                        msg.file_id = file_id;
                                        rnMap = Arguments.createMap();
                                        try {
                                            // Only the file branch passes an extra map to resolve;
                                            // the image, voice and video branches resolve with the
                                            // message JSON alone.
                                            cookingRequest.resolve(FileMsg.getStringMsg(msg), rnMap);
                                            UploadProgressBean bean = new UploadProgressBean(cookingRequest.chatID, cookingRequest.id, 100);
                                            EventBus.getDefault().post(bean);
                                        } catch (Exception e) {
                                            MLog.e(TAG, "onSuccessResult" + e.toString());
                                        }
                                    }
                                }

                                // The target path comes from the enterprise owner type, the chat
                                // id and the new remote url. The copy runs only when a parsed
                                // message supplied a local url, so the uploaded file is also
                                // available at that derived path.
                                String fileUrl = FilePathManagerUtils.getPath(FileOwnerTypeEnum.FILE_TYPE_ENTERPRISE.name(), request.chatID, url);
                                if (!TextUtils.isEmpty(oldUrl)) {
                                    FileUploadOrDownloadUtils.fileCopy(oldUrl, fileUrl, name);
                                }
                            }

                            @Override
                            public void failure(String failedResult) {
                                MLog.e(TAG, "complete上传失败了 ");
                                UploadProgressBean bean = new UploadProgressBean(cookingRequest.chatID, cookingRequest.id, -2);
                                EventBus.getDefault().post(bean);
                            }
                        });
                    }
                });
    }

    /**
     * 发送消息
     */
    public boolean sendMessage(String rawMsg, final int chatID, String msgID, String sourceType, Handler handler) {
        try {
            if (xchatStatus != null && xchatStatus == Status.State.CONNECTED || xchatStatus == Status.State.READY) {
                Client.xchatClient.sendRawMsg(rawMsg, chatID, msgID, sourceType)
                        .fulfilled(new Action<UserChatMsg>() {
                            @Override
                            public void run(UserChatMsg result) {
                                EventBus.getDefault().post(result);
                                UploadProgressBean bean = new UploadProgressBean(chatID, result.sID, -1);
                                EventBus.getDefault().post(bean);
                            }
                        });
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            MLog.e(TAG, "sendMessage" + e.toString());
            return false;
        }
    }

    /**
     * Reads identity and token again and opens with the caller's handler and tag. Unlike
     * getXChatToken, it does not compare sessions, clear xchatStatus or resubscribe listeners, and
     * the result of openXChat is discarded.
     */
    public void reOpenXchat(Handler handler, String s){
        String token = SaveCompanyTokenInfo.getInstance().queryToken();
        uid = UserInfoDaoHelper.getInstance().queryUserId();
        oid = ParseCompanyToken.getOid();
        emid = ParseCompanyToken.getEmpid();
        wsUrl = "wss://im.chat-service.example/ws";
        openXChat(token, uid, oid, emid, wsUrl,handler,s);
    }


    /**
     * 获取消息内容,根据消息状态判断是否撤回了消息
     */
    public String getMsgStringWithStatus(String msgJson, String msgType, BaseChatMsg baseChatMsg, String receiver) {
        if(baseChatMsg == null){
            return "";
        }
        if (baseChatMsg instanceof ChatRxMsg && ((ChatRxMsg) baseChatMsg).status != null
                && ((ChatRxMsg) baseChatMsg).status.status == 1) {
            if(TextUtils.equals(receiver,emid)){
                return "你删除一条消息";
            }else{
                return MembersDaoHelper.getInstance().queryMemberName(receiver) + "删除一条消息";
            }

        } else {
            if (TextUtils.isEmpty(msgJson)) {
                return "暂无消息";
            } else {
                if (TextUtils.equals(msgType, "text")) {
                    TextMsg textMsg = TextMsg.getMsg(msgJson);
                    return textMsg.text;
                } else if (TextUtils.equals(msgType, "voice")) {
                    return "[语音] ";
                } else if (TextUtils.equals(msgType, "video")) {
                    return "[视频] ";
                } else if (TextUtils.equals(msgType, "image")) {
                    ImageMsg imageMsg = ImageMsg.getMsg(msgJson);
                    return "[图片] ";
                } else if (TextUtils.equals(msgType, "file")) {
                    FileMsg fileMsg = FileMsg.getMsg(msgJson);
                    return "[文件] " + fileMsg.name;
                } else if (TextUtils.equals(msgType, "forward")) {
                    return "[聊天记录] ";
                } else if (TextUtils.equals(msgType, "url")) {
                    LinkMsg linkMsg = LinkMsg.getMsg(msgJson);
                    // source_type 1 gives the topic label and 2 gives the file label; any other
                    // value gives the link label, each followed by the title. A link without a
                    // source gets the bare link label.
                    if (linkMsg.source != null) {
                        if (linkMsg.source.source_type == 1) {
                            return "[主题] " + linkMsg.title;
                        } else if (linkMsg.source.source_type == 2) {
                            return "[文件] " + linkMsg.title;
                        } else {
                            return "[链接] " + linkMsg.title;
                        }
                    }
                    return "[链接] ";
                } else if (TextUtils.equals(msgType, "notify")) {
                    // Notify bodies are rendered against the local member list, with emid marking
                    // the local user. A null result falls back to the plain notice label.
                    SpannableString stringSpannableString = SetMemberInfoUtil.parseContent(BaseApplication.application, msgJson, MembersDaoHelper.getInstance().queryMembers(), emid, false);
                    if (stringSpannableString != null) {
                        return stringSpannableString.toString();
                    }
                    return "[通知] ";
                } else if (TextUtils.equals(msgType, "withdraw")) {
                    return "[通知] ";
                } else if (TextUtils.equals(msgType, "text.notice")) {
                    NoticeMsg noticeMsg = NoticeMsg.getMsg(msgJson);
                    if (TextUtils.isEmpty(noticeMsg.title)) {
                        return "[群公告] ";
                    }
                    return "[群公告] " + noticeMsg.title;
                } else if (TextUtils.equals(msgType, "quote")) {
                    return "[引用] " + QuoteMsg.getMsg(msgJson).text;
                } else if (TextUtils.equals(msgType, "card")) {
                    CardMsg cardMsg = CardMsg.getMsg(msgJson);
                    if (cardMsg != null) {
                        return cardMsg.title;
                    }
                    return "[卡片] ";
                } else {
                    return "未知消息";
                }
            }
        }
    }

    /**
     * 获取消息内容，用于记录会话最后一条信息
     *
     * @param msgJson 消息内容
     * @param msgType 消息类型
     */
    public String getMsgString(String msgJson, String msgType) {
        if (TextUtils.isEmpty(msgJson)) {
            return "暂无消息";
        } else {
            if (TextUtils.equals(msgType, "text")) {
                TextMsg textMsg = TextMsg.getMsg(msgJson);
                return textMsg.text;
            } else if (TextUtils.equals(msgType, "voice")) {
                return "[语音]";
            } else if (TextUtils.equals(msgType, "video")) {
                return "[视频]";
            } else if (TextUtils.equals(msgType, "image")) {
                ImageMsg imageMsg = ImageMsg.getMsg(msgJson);
                return "[图片]";
            } else if (TextUtils.equals(msgType, "file")) {
                FileMsg fileMsg = FileMsg.getMsg(msgJson);
                return "[文件]" + fileMsg.name;
            } else if (TextUtils.equals(msgType, "forward")) {
                return "[聊天记录]";
            } else if (TextUtils.equals(msgType, "url")) {
                LinkMsg linkMsg = LinkMsg.getMsg(msgJson);
                if (linkMsg.source != null) {
                    if (linkMsg.source.source_type == 1) {
                        return "[主题]" + linkMsg.title;
                    } else if (linkMsg.source.source_type == 2) {
                        return "[文件]" + linkMsg.title;
                    } else {
                        return "[链接]" + linkMsg.title;
                    }
                }
                return "[链接]";
            } else if (TextUtils.equals(msgType, "notify")) {
                SpannableString stringSpannableString = SetMemberInfoUtil.parseContent(BaseApplication.application, msgJson, MembersDaoHelper.getInstance().queryMembers(), emid, false);
                if (stringSpannableString != null) {
                    return stringSpannableString.toString();
                }
                return "[通知]";
            } else if (TextUtils.equals(msgType, "withdraw")) {
                return "[通知]";
            } else if (TextUtils.equals(msgType, "text.notice")) {
                NoticeMsg noticeMsg = NoticeMsg.getMsg(msgJson);
                if (TextUtils.isEmpty(noticeMsg.title)) {
                    return "[群公告]";
                }
                return "[群公告]" + noticeMsg.title;
            } else if (TextUtils.equals(msgType, "quote")) {
                return "[引用]" + QuoteMsg.getMsg(msgJson).text;
            } else if (TextUtils.equals(msgType, "card")) {
                CardMsg cardMsg = CardMsg.getMsg(msgJson);
                if (cardMsg != null) {
                    return cardMsg.title;
                }
                return "[卡片]";
            } else {
                return "未知消息";
            }
        }
    }

    /**
     * 获取消息内容，用于搜索页面显示
     */
    public String getQueryMsgString(String msgJson, String msgType) {
        if (TextUtils.isEmpty(msgJson)) {
            return "暂无消息";
        } else {
            if (TextUtils.equals(msgType, "text")) {
                TextMsg textMsg = TextMsg.getMsg(msgJson);
                return textMsg.text;
            } else if (TextUtils.equals(msgType, "voice")) {
                return "[语音] ";
            } else if (TextUtils.equals(msgType, "video")) {
                return "[视频] ";
            } else if (TextUtils.equals(msgType, "image")) {
                ImageMsg imageMsg = ImageMsg.getMsg(msgJson);
                return "[图片] " + imageMsg.name;
            } else if (TextUtils.equals(msgType, "file")) {
                FileMsg fileMsg = FileMsg.getMsg(msgJson);
                return "[文件] " + fileMsg.name;
            } else if (TextUtils.equals(msgType, "forward")) {
                TransferMsg transferMsg = TransferMsg.getMsg(msgJson);
                TransferDes transferDes = TransferDes.getMsg(transferMsg.snap);
                return "[聊天记录] " + transferDes.title;
            } else if (TextUtils.equals(msgType, "url")) {
                LinkMsg linkMsg = LinkMsg.getMsg(msgJson);
                if (linkMsg.source != null) {
                    if (linkMsg.source.source_type == 1) {
                        return "[主题] " + linkMsg.title;
                    } else if (linkMsg.source.source_type == 2) {
                        return "[文件] " + linkMsg.title;
                    } else {
                        return "[链接] " + linkMsg.title;
                    }
                }
                return "[链接] ";
            } else if (TextUtils.equals(msgType, "notify")) {
                SpannableString stringSpannableString = SetMemberInfoUtil.parseContent(BaseApplication.application, msgJson, MembersDaoHelper.getInstance().queryMembers(), emid, false);
                if (stringSpannableString != null) {
                    return stringSpannableString.toString();
                }
                return "[通知] ";
            } else if (TextUtils.equals(msgType, "withdraw")) {
                return "[通知] ";
            } else if (TextUtils.equals(msgType, "text.notice")) {
                NoticeMsg noticeMsg = NoticeMsg.getMsg(msgJson);
                if (TextUtils.isEmpty(noticeMsg.title)) {
                    return "[群公告] ";
                }
                return "[群公告] " + noticeMsg.title;
            } else if (TextUtils.equals(msgType, "quote")) {
                return "[引用] " + QuoteMsg.getMsg(msgJson).text;
            } else if (TextUtils.equals(msgType, "card")) {
                CardMsg cardMsg = CardMsg.getMsg(msgJson);
                if (cardMsg != null) {
                    return cardMsg.title;
                }
                return "[卡片] ";
            } else {
                return "未知消息";
            }
        }
    }


    /**
     * 日期处理
     *
     * @param updateAt 消息毫秒时间戳
     */
    public String setTimeString(long updateAt) {
        if (updateAt == 0) {
            return "";
        }
        Date current = null;
        try {
            //当前时间
            current = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(current);
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
            //要检查的时间毫秒数
            Date lastTime = new Date(updateAt);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(lastTime);
            int year = calendar1.get(Calendar.YEAR);
            int month = calendar1.get(Calendar.MONTH) + 1;
            int day = calendar1.get(Calendar.DAY_OF_MONTH);

            // HOUR is the 12-hour value (0–11) and HOUR_OF_DAY (0–23) picks the 上午/下午 marker.
            // Example: 14:05 gives hour 2, amOrPm 14 (下午) and minuteStr "05".
            int hour = calendar1.get(Calendar.HOUR);
            int amOrPm = calendar1.get(Calendar.HOUR_OF_DAY);
            int minute = calendar1.get(Calendar.MINUTE);
            String minuteStr = minute < 10 ? "0" + minute : minute + "";
            String am;
            if (amOrPm < 12) {
                am = "上午";
            } else {
                am = "下午";
            }
            if (currentYear == year) {
                long diff = calendar.getTimeInMillis() - calendar1.getTimeInMillis();
                if (currentMonth == month && currentDay == day) {
                    if (diff < 60000) {
                        return "刚刚";
                    }
                    if (60000 < diff && diff < 60000 * 60) {
                        // Integer division drops the remainder: 150000 / 60 / 1000 = 2 minutes.
                        return (diff / 60) / 1000 + "分钟前";
                    } else {
                        return setHourAndMinute(am, hour, minuteStr);
                    }
                } else {
                    Date yesterday = new Date();
                    Calendar calendar2 = Calendar.getInstance();//得到当前日历实例
                    calendar2.add(Calendar.DATE, -1);
                    calendar2.setTime(yesterday);
                    int yesterdayMonth = calendar2.get(Calendar.MONTH) + 1;
                    int yesterdayDay = calendar2.get(Calendar.DAY_OF_MONTH) - 1;
                    if (month == yesterdayMonth && day == yesterdayDay) {
                        return "昨天";
                    } else if (diff / (1000 * 60 * 60) < 24 * 7) {
                        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
                        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes the
                        // array starting with 星期日.
                        int w = calendar1.get(Calendar.DAY_OF_WEEK) - 1;
                        return weekDays[w];
                    } else {
                        return month + "/" + day;
                    }
                }
            } else {
                return year + "/" + month + "/" + day;
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 日期处理
     *
     * @param updateAt 消息毫秒时间戳
     */
    public String setTimeString2(long updateAt) {
        if (updateAt == 0) {
            return "";
        }
        Date current = null;
        try {
            //当前时间
            current = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(current);
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
            //要检查的时间毫秒数
            Date lastTime = new Date(updateAt);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(lastTime);
            int year = calendar1.get(Calendar.YEAR);
            int month = calendar1.get(Calendar.MONTH) + 1;
            int day = calendar1.get(Calendar.DAY_OF_MONTH);

            int hour = calendar1.get(Calendar.HOUR);
            int amOrPm = calendar1.get(Calendar.HOUR_OF_DAY);
            int minute = calendar1.get(Calendar.MINUTE);
            String minuteStr = minute < 10 ? "0" + minute : minute + "";
            String am;
            if (amOrPm < 12) {
                am = "上午";
            } else {
                am = "下午";
            }
            if (currentYear == year) {
                long diff = calendar.getTimeInMillis() - calendar1.getTimeInMillis();
                if (currentMonth == month && currentDay == day) {
                    return setHourAndMinute(am, hour, minuteStr);
                } else {
                    Date yesterday = new Date();
                    Calendar calendar2 = Calendar.getInstance();//得到当前日历实例
                    calendar2.add(Calendar.DATE, -1);
                    calendar2.setTime(yesterday);
                    int yesterdayMonth = calendar2.get(Calendar.MONTH) + 1;
                    int yesterdayDay = calendar2.get(Calendar.DAY_OF_MONTH) - 1;
                    if (month == yesterdayMonth && day == yesterdayDay) {
                        return "昨天 " + setHourAndMinute(am, hour, minuteStr);
                    } else if (diff / (1000 * 60 * 60) < 24 * 7) {
                        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
                        int w = calendar1.get(Calendar.DAY_OF_WEEK) - 1;
                        return weekDays[w] + " " + setHourAndMinute(am, hour, minuteStr);
                    } else {
                        return month + "月" + day + "日 " + setHourAndMinute(am, hour, minuteStr);
                    }
                }
            } else {
                return year + "年" + month + "月" + day + "日 " + setHourAndMinute(am, hour, minuteStr);
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 日期处理(月)
     */
    public String setTimeString3(long updateAt) {
        if (updateAt == 0) {
            return "";
        }
        Date current = null;
        try {
            //当前时间
            current = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(current);
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            //要检查的时间毫秒数
            Date lastTime = new Date(updateAt);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(lastTime);
            int year = calendar1.get(Calendar.YEAR);
            int month = calendar1.get(Calendar.MONTH) + 1;
            if (currentYear == year) {
                if (currentMonth == month) {
                    return "这个月";
                } else {
                    return year + "年" + month + "月";
                }
            } else {
                return year + "年" + month + "月";
            }

        } catch (Exception e) {
            return "";
        }

    }


    /**
     * 设置顶部的年月展示
     */
    public String setTimeRecordTop(long startTime, long endTime) {
        try {
            //要检查的时间毫秒数
            Date lastTime = new Date(startTime);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(lastTime);
            int startYear = calendar1.get(Calendar.YEAR);
            int startMonth = calendar1.get(Calendar.MONTH) + 1;
            int startDay = calendar1.get(Calendar.DAY_OF_MONTH);
            //要检查的时间毫秒数
            Date EndTime = new Date(endTime);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(EndTime);
            int endYear = calendar2.get(Calendar.YEAR);
            int endMonth = calendar2.get(Calendar.MONTH) + 1;
            int endDay = calendar2.get(Calendar.DAY_OF_MONTH);
            if (startYear == endYear) {
                if (startMonth == endMonth) {
                    if (startDay == endDay) {
                        return startYear + "-" + startMonth + "-" + startDay;
                    } else {
                        return startYear + "-" + startMonth + "-" + startDay + "~" + endYear + "-" + endMonth + "-" + endDay;
                    }
                } else {
                    return startYear + "-" + startMonth + "-" + startDay + "~" + endYear + "-" + endMonth + "-" + endDay;
                }
            } else {
                return startYear + "-" + startMonth + "-" + startDay + "~" + endYear + "-" + endMonth + "-" + endDay;
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 日期处理(月-日 时:分)
     */
    public String setTimeRecord(long updateAt) {
        try {
            //要检查的时间毫秒数
            Date lastTime = new Date(updateAt);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(lastTime);
            int month = calendar1.get(Calendar.MONTH) + 1;
            int day = calendar1.get(Calendar.DAY_OF_MONTH);

            int hour = calendar1.get(Calendar.HOUR);
            int minute = calendar1.get(Calendar.MINUTE);

            String hourStr = hour < 10 ? "0" + hour : hour + "";
            String minuteStr = minute < 10 ? "0" + minute : minute + "";

            return month + "-" + day + " " + hourStr + ":" + minuteStr;
        } catch (Exception e) {
            return "";
        }
    }


    @NotNull
    private String setHourAndMinute(String am, int hour, String minuteStr) {
        if (TextUtils.equals(am, "上午")) {
            if (hour == 0) {
                return "凌晨" + hour + ":" + minuteStr;
            } else {
                return am + hour + ":" + minuteStr;
            }
        } else {
            if (hour == 0) {
                return "中午" + 12 + ":" + minuteStr;
            } else {
                return am + hour + ":" + minuteStr;
            }
        }
    }

    /**
     * 跳转到文件详情
     */
    public void goToFileDetail(Context context, String msgStr, int cookingID) {
        FileMsg fileMsg = FileMsg.getMsg(msgStr);
        if (fileMsg.file_id != 0) {
            FileRequestHelper.getInstance().
                    getFileDetailInfo(FileBean.class, fileMsg.file_id, new AbstractRetrofitCallBack<FileBean>(context) {
                        @Override
                        public void onSuccessResult(NormalResult<FileBean> result) {
                            if (result != null) {
                                if (result.data.is_permission) {
                                    context.startActivity(new Intent(context, ReviewFileActivity.class).putExtra("fileId", fileMsg.file_id).putExtra("owner_type", 1));
                                } else {
                                    FileUploadOrDownloadUtils.getInstance().getRealPath(context, fileMsg.url, 1, cookingID, new FileUploadOrDownloadUtils.RealPathCallBack() {
                                        @Override
                                        public void getPath(String path) {
                                            NormalReviewFileActivity.launch(context, fileMsg.name, path, fileMsg.fileType, fileMsg.size);
                                        }
                                    });
                                }

                            }
                        }

                        @Override
                        public void onFailureResult(NormalResult<FileBean> result) {
                            super.onFailureResult(result);
                            if (TextUtils.equals(result.errmsg, "没有权限查看")) {
                            } else {
                            }
                        }
                    });
            return;
        } else {
            FileUploadOrDownloadUtils.getInstance().getRealPath(context, fileMsg.url, 1, cookingID, new FileUploadOrDownloadUtils.RealPathCallBack() {
                @Override
                public void getPath(String path) {
                    NormalReviewFileActivity.launch(context, fileMsg.name, path, fileMsg.fileType, fileMsg.size);
                }
            });
        }
    }

    /**
     * 跳转到链接详情
     */
    public void goToLinkDetail(Context context, String msgStr) {
        LinkMsg linkMsg = LinkMsg.getMsg(msgStr);
        if (linkMsg.source != null) {
            if (linkMsg.source.source_type == 1) {
                long topicId = LinkMsg.getId(linkMsg);
                context.startActivity(new Intent(context, TopicDetailActivity2.class).putExtra("topicId", topicId));
            } else if (linkMsg.source.source_type == 2) {
                long fileID = LinkMsg.getId(linkMsg);
                context.startActivity(new Intent(context, ReviewFileActivity.class).putExtra("fileId", fileID).putExtra("owner_type", 1));
            } else {
                context.startActivity(new Intent(context, BaseWebViewActivity.class).putExtra("url", linkMsg.url));
            }
        } else {
            context.startActivity(new Intent(context, BaseWebViewActivity.class).putExtra("url", linkMsg.url));

        }
    }

    /**
     * A channel chat type opens ChannelChatActivity and any other type opens ChatForNewActivity.
     * Both receive the same chatId, chatType and msgId extras, and both are started through
     * AndroidUtils.safeStartActivity.
     */
    public void goToPrivateChat(Context context, int fwdChatID,  String fwdChatType, int fwdMsgID) {
        if (TextUtils.equals(fwdChatType, ChatType.CHANNEL.name)) {
            AndroidUtils.safeStartActivity(context, new Intent(context, ChannelChatActivity.class).putExtra("chatId", fwdChatID)
                    .putExtra("chatType", fwdChatType).putExtra("msgId", fwdMsgID));
        } else {
            AndroidUtils.safeStartActivity(context, new Intent(context, ChatForNewActivity.class).putExtra("chatId", fwdChatID)
                    .putExtra("chatType", fwdChatType).putExtra("msgId", fwdMsgID));
        }
    }

    /**
     * Received messages report txID; every other message is cast to ChatTxMsg for its id. msg must
     * not be null, since there is no null check here, unlike the two accessors below.
     */
    public int getTxId(BaseChatMsg msg){
        if(msg.isRx()){
            return ((ChatRxMsg)msg).txID;
        }else{
            return ((ChatTxMsg)msg).id;
        }
    }

    /**
     * Returns "" for null; otherwise the raw message body from the received or sent subtype,
     * chosen by isRx().
     */
    public String getChatMsgString(BaseChatMsg msg){
        if(msg == null){
            return "";
        }
        if(msg.isRx()){
            return ((ChatRxMsg)msg).msg;
        }else{
            return ((ChatTxMsg)msg).msg;
        }
    }

    /**
     * Returns "" for null; otherwise the message type string, chosen by isRx() in the same way as
     * getChatMsgString.
     */
    public String getMsgTypeString(BaseChatMsg msg){
        if(msg == null){
            return "";
        }
        if(msg.isRx()){
            return ((ChatRxMsg)msg).msgType;
        }else{
            return ((ChatTxMsg)msg).msgType;
        }
    }

    /**
     * Xchat链接状态
     */
    public boolean ifConnectStatus() {
        // True only when the singleton's last recorded state is READY or CONNECTED; a null state,
        // which is the case just after getXChatToken starts a new session, returns false.
        if (XChatUtils.getInstance().xchatStatus != null && (XChatUtils.getInstance().xchatStatus == Status.State.READY || XChatUtils.getInstance().xchatStatus == Status.State.CONNECTED)) {
            return true;
        }
        return false;
    }

}
