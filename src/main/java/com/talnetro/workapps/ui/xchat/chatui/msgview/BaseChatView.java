/*
 * Abstract base for one chat message row: it inflates a subclass layout, finds the shared views
 * (time, avatar, name, read and like counts, send progress, failure icon, selection box, recall
 * notice) and binds them to a ChatMsgListBean from a ChatMessageAdapter. Construction runs
 * onInflateView, the shared lookups, then onFindViewById. setUpView binds a message and callbacks,
 * fills shared views, routes the status through updateSendStatus, calls onSetUpView, then attaches
 * click listeners. The adapter's isCheck, chooseSet and chooseChatMap drive multi-select mode, and
 * its chatType decides which indicators appear. Long presses open a MsgHandlerPop whose actions
 * are handled by callBack.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.github.welveria.rn.xrpc.Reply;
import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.msg.ChatTxMsg;
import com.github.welveria.xchat.model.msg.MsgStatus;
import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.system.GetAndroidScreenSize;
import com.talnetro.utilsmanager.system.HardwareStateCheck;
import com.talnetro.utilsmanager.system.SystemUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.addressbook.MemberInfoActivity;
import com.talnetro.workapps.ui.chat_msg.NoticeMsg;
import com.talnetro.workapps.ui.chat_msg.QuoteMsg;
import com.talnetro.workapps.ui.chat_msg.TextMsg;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.ui.xchat.AtMemberListUtils;
import com.talnetro.workapps.ui.xchat.ImagePagerActivity;
import com.talnetro.workapps.ui.xchat.MsgHandlerPop;
import com.talnetro.workapps.ui.xchat.MsgLikeActivity;
import com.talnetro.workapps.ui.xchat.MsgReadStatusActivity;
import com.talnetro.workapps.ui.xchat.ShowXChatDialog;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.talnetro.workapps.ui.xchat.chatui.ChatActionCallback;
import com.talnetro.workapps.ui.xchat.chatui.ChatBottomCallBack;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageList;

/**
 * 新聊天消息布局    基类
 */

public abstract class BaseChatView extends LinearLayout {

    public final int STATUS_SENT = 0;
    /**
     * Compared against the ordinal of the message's chat type in setLogoAndName, where ordinal 1
     * marks a received message whose sender name may be shown.
     */
    public final int STATUS_RECEIVED = 1;
    private RelativeLayout relativeImageLogo;
    /**
     * The shared views are found by id in whatever layout the subclass inflates, so each may be
     * null; the code here checks before use, and viewCheck is only touched when viewNormal was
     * found.
     */
    protected TextView textTime, textName, textReadStatus, textThumbs, textNotify, textProgress;
    private RelativeLayout relativeAll;
    protected ImageView imageCheck, imageLogo, imageFail;
    protected View viewNormal, viewCheck;
    protected ProgressBar progressbar;
    protected View relativeContent;
    /**
     * Copy of message.status, refreshed on every setUpView and fed to updateSendStatus.
     */
    private int status;
    protected View center;
    /**
     * 屏幕宽度
     */
    protected int screenPixelsWidth;

    /**
     * 图片 小的宽高
     */
    protected double smallWidth;

    /**
     * 图片 大的宽高
     */
    protected double longWidth;

    /**
     * activity and context hold the same Activity given to the constructor; activity is used for
     * runOnUiThread, context for starting screens, toasts and connectivity checks.
     */
    protected Activity activity;
    protected LayoutInflater inflater;
    protected Activity context;
    //item 点击相应监听
    protected ChatMessageList.MessageListItemClickListener itemClickListener;
    //消息点击相应监听
    protected ChatActionCallback itemActionCallback;
    //底部输入栏回调
    protected ChatBottomCallBack chatBottomCallBack;
    //当前消息
    protected ChatMsgListBean message;
    //当前在 adapter 的 position
    protected int position;
    //adapter
    protected ChatMessageAdapter adapter;

    /**
     * Builds the views right away through initView, so the subclass hooks onInflateView and
     * onFindViewById run before the subclass's own constructor body and field initialisers.
     * Callbacks stay null until setUpView.
     */
    public BaseChatView(Activity context, ChatMsgListBean message, int position, ChatMessageAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        status = message.status;
        this.position = position;
        this.adapter = adapter;
        this.activity = context;
        inflater = LayoutInflater.from(context);
        screenPixelsWidth = GetAndroidScreenSize.getScreenPixelsWidth(context);
        // Image bounds as fractions of screen width: a 1080-pixel screen gives smallWidth 648 and
        // longWidth 669.6.
        smallWidth = screenPixelsWidth * 0.6;
        longWidth = screenPixelsWidth * 0.62;
        initView();
    }

    @Override
    protected void onDetachedFromWindow() {
        // itemActionCallback is only assigned in setUpView, so it may still be null here.
        if (itemActionCallback != null) itemActionCallback.onDetachedFromWindow();
        super.onDetachedFromWindow();
    }

    /**
     * Delegates to the subclass's onViewUpdate on the main thread; runOnUiThread runs at once when
     * already on that thread and posts otherwise.
     */
    public void updateView(final ChatMsgListBean message) {
        activity.runOnUiThread((Runnable) () -> onViewUpdate(message));
    }

    /**
     * A positive value is treated as progress and goes to onViewProgressUpdate; zero or negative
     * goes to onUpdateSendStatus. setUpView passes message.status here, so a status above zero
     * takes the progress path.
     */
    public void updateSendStatus(int progress) {
        activity.runOnUiThread((Runnable) () -> {
            if (progress > 0) {
                onViewProgressUpdate(progress);
            } else {
                onUpdateSendStatus(progress);
            }
        });
    }

    //初始化 view
    private void initView() {
        //初始化子类的view
        onInflateView();
        // These lookups come after onInflateView so the subclass layout is already part of this
        // view when findViewById searches it.
        textTime = findViewById(R.id.textTime);
        relativeImageLogo = findViewById(R.id.relativeImageLogo);
        relativeContent = findViewById(R.id.relativeContent);
        relativeAll = findViewById(R.id.relativeAll);
        imageCheck = findViewById(R.id.imageCheck);
        imageLogo = findViewById(R.id.imageLogo);
        textName = findViewById(R.id.textName);
        progressbar = findViewById(R.id.progressbar);
        textReadStatus = findViewById(R.id.textReadStatus);
        textThumbs = findViewById(R.id.textThumbs);
        imageFail = findViewById(R.id.imageFail);
        textNotify = findViewById(R.id.textNotify);
        center = findViewById(R.id.center);
        viewNormal = findViewById(R.id.viewNormal);
        viewCheck = findViewById(R.id.viewCheck);
        textProgress = findViewById(R.id.textProgress);
        //调用子类 findViewById()
        onFindViewById();
    }

    /**
     * 绑定消息数据与各种回调
     */
    public void setUpView(ChatMsgListBean message, int position, ChatActionCallback itemActionCallback
            , ChatMessageList.MessageListItemClickListener itemClickListener, ChatBottomCallBack chatBottomCallBack) {
        // setUpView may bind a different message than the constructor received, so message,
        // status, position and all callbacks are reassigned here.
        this.message = message;
        this.status = message.status;
        this.position = position;
        this.itemActionCallback = itemActionCallback;
        this.itemClickListener = itemClickListener;
        this.chatBottomCallBack = chatBottomCallBack;
        // Both counters are reset to hidden before setUpBaseView decides whether to show them, so
        // a rebind does not keep the previous message's visibility.
        if (textThumbs != null) textThumbs.setVisibility(GONE);
        if (textReadStatus != null) textReadStatus.setVisibility(GONE);
        //设置公共 属性值
        setUpBaseView();
        // Runs after the shared views are set and before onSetUpView; the subclass hook it reaches
        // is posted through runOnUiThread.
        updateSendStatus(status);
        //调用子类的 setUpView()方法
        onSetUpView();
        //各种点击显示
        setClickListener();
    }

    /**
     * 设置 公共 数据属性值
     */
    private void setUpBaseView() {
        // The time row is filled first, then the pending or failed indicators, and only then the
        // recall check.
        if (textTime != null) setMsgTimeAndStatus(message, position, textTime);
        setStatus();
        // A message counts as withdrawn only when its server record carries a status equal to
        // MsgStatus.WITHDRAW; a missing record or status means it is shown normally.
        boolean isDelete = message.chatMessage != null && message.exChangeMsg.chatRxMsg != null
                && message.exChangeMsg.chatRxMsg.status != null &&
                message.exChangeMsg.chatRxMsg.status.status == MsgStatus.WITHDRAW.status;
        // A withdrawn message hides the whole bubble area and shows only the notice line; avatar,
        // selection box and counters are not updated in this branch.
        if (isDelete) {
            if (relativeAll != null) relativeAll.setVisibility(GONE);
            if (textNotify != null) {
                textNotify.setVisibility(VISIBLE);
                textNotify.setText(getDeleteText());
                // LinkMovementMethod lets the re-edit ClickableSpan receive taps; without it the
                // span would only draw.
                textNotify.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            if (relativeAll != null) relativeAll.setVisibility(VISIBLE);
            if (textNotify != null) textNotify.setVisibility(GONE);
            //检查是否处于多选模式，来改变 view 显示
            if (adapter.isCheck) {
                if (viewNormal != null) {
                    viewNormal.setVisibility(GONE);
                    viewCheck.setVisibility(VISIBLE);
                }
            } else {
                if (viewNormal != null) {
                    viewNormal.setVisibility(VISIBLE);
                    viewCheck.setVisibility(GONE);
                }
            }
            setLogoAndName(message);
            setCheckStatus(message, imageCheck);
            setReadAndLike(message, textReadStatus, textThumbs);
        }
    }

    /**
     * A ChatTxMsg is a message still on its way out: it shows the failure icon when isFailed is
     * set and the spinner otherwise. Every other message hides spinner, progress text and failure
     * icon.
     */
    private void setStatus() {
        if (message.chatMessage.msg instanceof ChatTxMsg) {//判断是否是发送的消息,发送的消息显示 菊花或失败图标
            ChatTxMsg chatTxMsg = (ChatTxMsg) message.chatMessage.msg;
            if (chatTxMsg.isFailed) {
                if (imageFail != null) imageFail.setVisibility(VISIBLE);
            } else {
                if (progressbar != null) progressbar.setVisibility(VISIBLE);
            }
        } else {
            if (progressbar != null) progressbar.setVisibility(GONE);
            if (textProgress != null) textProgress.setVisibility(GONE);
            if (imageFail != null) imageFail.setVisibility(GONE);
        }
    }

    protected abstract void onFindViewById();

    protected abstract void onInflateView();

    protected abstract void onSetUpView();

    protected abstract void onViewUpdate(final ChatMsgListBean message);

    protected abstract void onViewProgressUpdate(int progress);

    protected abstract void onUpdateSendStatus(int progress);

    /**
     * 设置消息被撤回的 显示通知
     */
    private CharSequence getDeleteText() {
        // Another member's recalled message reads as that member's name, looked up by eid,
        // followed by delete_a_msg; the current user's own recall uses you_delete_a_msg.
        Context ctx = getContext();
        String eid = message.chatMessage.msg.eid;
        if (!TextUtils.equals(eid, XChatUtils.getInstance().getEid())) {
            //他人的消息：显示发送者名字
            return MembersDaoHelper.getInstance().queryMemberName(eid) + ctx.getText(R.string.delete_a_msg);
        }
        CharSequence txt = ctx.getText(R.string.you_delete_a_msg);
        // Only text and quote messages carry a string that reEditText can put back into the input
        // bar; other types get the plain notice.
        if (TextUtils.equals(message.exChangeMsg.msgType, "text") || TextUtils.equals(message.exChangeMsg.msgType, "quote")) {
            //文本和引用消息可以重新编辑
            return buildDeleteNotifyMsg(txt);
        } else {
            return txt;
        }
    }

    /**
     * Appends a full-width comma and the re_edit label, then spans only the label: for a
     * 6-character notice the comma sits at index 6, start is 7 and the span runs from 7 to the
     * end.
     */
    private CharSequence buildDeleteNotifyMsg(CharSequence txt) {
        final Context ctx = getContext();

        SpannableStringBuilder builder = new SpannableStringBuilder(txt).append('，');
        int start = builder.length();
        builder.append(ctx.getText(R.string.re_edit));
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The type is checked again at click time and the text parsed from the raw
                // exChangeMsg.msg string; chatBottomCallBack is used without a null check, so it
                // needs to have been set through setUpView.
                if (TextUtils.equals(message.exChangeMsg.msgType, "text")) {
                    TextMsg textMsg = TextMsg.getMsg(message.exChangeMsg.msg);
                    chatBottomCallBack.reEditText(textMsg.text);//重新编辑text
                } else if (TextUtils.equals(message.exChangeMsg.msgType, "quote")) {
                    QuoteMsg quoteMsg = QuoteMsg.getMsg(message.exChangeMsg.msg);
                    chatBottomCallBack.reEditText(quoteMsg.text);//重新编辑text
                }
            }

            // Colours the link text_blue and removes the default underline.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(ctx, R.color.text_blue));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    //设置 头像和 用户名
    private void setLogoAndName(ChatMsgListBean chatMessage) {
        //查询发送消息用户资料
        MemberBean correspondMember = MembersDaoHelper.getInstance().queryMemberInfo(chatMessage.chatMessage.msg.eid);
        // The sender is looked up in the local member store by eid; an unknown sender gets a blank
        // avatar and the name view is left unchanged.
        if (correspondMember != null) {
            String showName = StringHandleUtils.getShowName(correspondMember);
            if (imageLogo != null)
                StringHandleUtils.setMemberLogoRadius(StringHandleUtils.getThumbnailLogo(correspondMember.avatar_url), showName, imageLogo, 4);

            if (textName != null) {//群聊的某个用户名字需要展示
                // The name appears only on received messages in group-style chats: the type
                // ordinal must equal STATUS_RECEIVED (1) and the chat type must be neither USER
                // nor SELF.
                boolean isNeedShowName = message.chatMessage.type.ordinal() == STATUS_RECEIVED
                        && !TextUtils.equals(adapter.chatType, ChatType.USER.name) && !TextUtils.equals(adapter.chatType, ChatType.SELF.name);
                if (isNeedShowName) {
                    textName.setText(showName);
                    textName.setVisibility(VISIBLE);
                } else {
                    textName.setVisibility(GONE);
                }
            }
        } else {
            if (imageLogo != null) StringHandleUtils.setMemberLogoRadius("", "", imageLogo, 4);
        }
    }

    /**
     * 是否设置选择框选中状态
     */
    private void setCheckStatus(ChatMsgListBean chatMessage, ImageView imageCheck) {
        if (imageCheck != null) {
            if (adapter.isCheck) {
                imageCheck.setVisibility(VISIBLE);
                // A message is ticked when its id is in adapter.chooseSet, the same set
                // checkStatusHandle edits.
                if (adapter.chooseSet.size() > 0 && adapter.chooseSet.contains(chatMessage.chatMessage.msg.id)) {
                    imageCheck.setImageResource(R.drawable.icon_circle_checked);
                } else {
                    imageCheck.setImageResource(R.drawable.icon_circle_unchecked);
                }
                // Called on each bind in multi-select mode so the bottom bar can refresh its
                // state.
                if (chatBottomCallBack != null) {
                    //校验底部的状态变化
                    chatBottomCallBack.setCheckBottom();
                }
            } else {
                imageCheck.setVisibility(GONE);
            }
        }
    }

    /**
     * 各种点击事件设置
     */
    private void setClickListener() {
        //logo 点击
        logoClick();
        //消息失败点击
        failClick();
        //喜爱数量点击
        likeClick();
        //已读数量点击
        readCountClick();
        //消息内容长按点击，短按
        contentClick();
    }

    //消息内容长按点击，短按
    private void contentClick() {
        if (relativeContent != null) {
            //消息长按弹出功能列表
            relativeContent.setOnLongClickListener(v -> {
                // With a callback and no connection the press is not consumed; in every other case
                // the listener returns true, consuming it.
                if (itemActionCallback != null) {
                    if (!HardwareStateCheck.isConnectInternet(context)) return false;
                    itemActionCallback.onContentLongClick(message, v, context);
                }
                return true;
            });

            //消息内容点击
            relativeContent.setOnClickListener(v -> {
                // Content taps are ignored while offline and forwarded with the row position.
                if (itemActionCallback != null) {
                    if (!HardwareStateCheck.isConnectInternet(context)) return;
                    itemActionCallback.onContentClick(message, v, position, context);
                }
            });
        }

        //消息 整个区域 点击
        if (relativeAll != null) {
            // Whole-row taps go to the list-level itemClickListener rather than the action
            // callback, and are also ignored while offline.
            relativeAll.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    if (!HardwareStateCheck.isConnectInternet(context)) return;
                    itemClickListener.onItemClicked(message);
                }
            });
            //Item的 长按点击
            relativeAll.setOnLongClickListener(v -> {
                if (itemClickListener != null) {
                    if (!HardwareStateCheck.isConnectInternet(context)) return false;
                    itemClickListener.onItemLongClicked(message, v);
                }
                // The row long press always returns false, so it is never reported as consumed.
                return false;
            });
        }
    }


    //已读数量点击
    private void readCountClick() {
        if (textReadStatus != null) {
            textReadStatus.setOnClickListener(v -> {
                if (!HardwareStateCheck.isConnectInternet(context)) return;
                // Read lists exist only in group-style chats; USER and SELF chats ignore the tap.
                if (TextUtils.equals(adapter.chatType, ChatType.USER.name)
                        || TextUtils.equals(adapter.chatType, ChatType.SELF.name))
                    return;//单聊没用该功能
                getChatReadList(message, true);
            });
        }
    }

    //喜爱数量点击
    private void likeClick() {
        if (textThumbs != null) {
            textThumbs.setOnClickListener(v -> {
                if (!HardwareStateCheck.isConnectInternet(context)) return;
                // The like counter opens the like list through the same helper with false.
                getChatReadList(message, false);
            });
        }
    }

    //消息失败点击
    private void failClick() {
        if (imageFail != null) {
            imageFail.setOnClickListener(v -> {
                if (itemActionCallback != null) {
                    if (!HardwareStateCheck.isConnectInternet(context)) return;
                    // Only the failure icon leads to a resend, and only while online.
                    itemActionCallback.onResendClick(message);// 消息发送失败，重发按钮点击
                }
            });
        }
    }

    //logo 点击
    private void logoClick() {
        if (relativeImageLogo != null) {
            relativeImageLogo.setOnClickListener(v -> {
                if (!HardwareStateCheck.isConnectInternet(context)) return;
                // Opens the sender's member page, passing the sender eid as memberId.
                context.startActivity(new Intent(context, MemberInfoActivity.class)
                        .putExtra("memberId", message.chatMessage.msg.eid));
            });
        }
    }

    /**
     * @param readOrThumbs true 已读数量，false 点赞数量
     */
    private void getChatReadList(ChatMsgListBean msg, boolean readOrThumbs) {
        // true opens the read-status list, false the like list; both get the adapter's chatId and
        // chatType plus the message id. isShowRead is true when the server record reports at least
        // one reader, with a missing record counting as 0.
        if (readOrThumbs) {
            int readCount = 0;
            if (msg.exChangeMsg.chatRxMsg != null)
                readCount = msg.exChangeMsg.chatRxMsg.readCount;
            context.startActivity(new Intent(context, MsgReadStatusActivity.class)
                    .putExtra("chatId", adapter.chatId)
                    .putExtra("msgId", msg.chatMessage.msg.id)
                    .putExtra("chatType", adapter.chatType)
                    .putExtra("isShowRead", readCount > 0));
        } else {
            context.startActivity(new Intent(context, MsgLikeActivity.class)
                    .putExtra("chatId", adapter.chatId)
                    .putExtra("msgId", msg.chatMessage.msg.id)
                    .putExtra("chatType", adapter.chatType));
        }
    }

    /**
     * 设置 已读 和 点赞 的数量 以及显示状态
     *
     * @param readStatus 已读
     * @param textThumbs 点赞
     */
    private void setReadAndLike(ChatMsgListBean msg, TextView readStatus, TextView textThumbs) {
        // Any exception while reading the counts is logged and the views are left as set so far.
        try {
            if (readStatus != null) {
                if (message.chatMessage.msg instanceof ChatTxMsg) {//正在发送消息不显示已读
                    readStatus.setVisibility(GONE);
                } else {//普通消息
                    // 选择了消息
                    if (adapter.isCheck) {
                        readStatus.setVisibility(GONE);
                    } else {
                        //消息已读全部读或部分读
                        int readCount = 0;
                        //是否全部读标志
                        boolean isAllRead = false;

                        // All-read needs a non-zero total equal to readCount: total 5 and read 5
                        // is all read, total 5 and read 2 gives "2人已读", and read 0 gives "未读". A
                        // missing server record counts as unread.
                        if (msg.exChangeMsg.chatRxMsg != null) {
                            isAllRead = msg.exChangeMsg.chatRxMsg.totalReadCount != 0 && msg.exChangeMsg.chatRxMsg.totalReadCount == msg.exChangeMsg.chatRxMsg.readCount;
                            readCount = msg.exChangeMsg.chatRxMsg.readCount;
                        }
                        if (isAllRead) {
                            // One-to-one chats say just "已读"; other chats say "全部已读".
                            if (TextUtils.equals(adapter.chatType, ChatType.USER.name)) {
                                readStatus.setText("已读");
                            } else {
                                readStatus.setText("全部已读");
                            }
                            readStatus.setVisibility(VISIBLE);
                        } else {
                            if (readCount != 0) {
                                readStatus.setVisibility(VISIBLE);
                                readStatus.setText(readCount + "人已读");
                            } else {
                                readStatus.setText("未读");
                                readStatus.setVisibility(VISIBLE);
                            }
                        }
                        // These overrides run last: a USER chat whose userChat lists exactly one
                        // member, and any SELF chat, hide the read label whatever was set above.
                        if (TextUtils.equals(adapter.chatType, ChatType.USER.name)
                                && adapter.userChat != null && adapter.userChat.members != null
                                && adapter.userChat.members.length == 1)
                            readStatus.setVisibility(GONE);
                        if (TextUtils.equals(adapter.chatType, ChatType.SELF.name))
                            readStatus.setVisibility(GONE);
                    }
                }
            }

            // The like counter shows only for a non-zero likeCount from the server record; with no
            // record the count is zero and it stays hidden.
            if (textThumbs != null) {
                int likeCount = 0;
                if (msg.exChangeMsg.chatRxMsg != null)
                    likeCount = msg.exChangeMsg.chatRxMsg.likeCount;
                if (likeCount == 0) {
                    textThumbs.setVisibility(GONE);
                } else {
                    textThumbs.setText(likeCount + "");
                    textThumbs.setVisibility(VISIBLE);
                }
            }
        } catch (Exception e) {
            MLog.e("消息基类", "setRead" + e.toString());
        }
    }

    //显示消息时间和状态
    private void setMsgTimeAndStatus(ChatMsgListBean message, int position, TextView textTime) {
        // Pinned entries of type ChannelTopMsg never show a time. The timestamps below are read
        // from the field this.message, which setUpBaseView passes in as message, so both refer to
        // the same row.
        if (TextUtils.equals("ChannelTopMsg", message.exChangeMsg.msgType)) {
            textTime.setVisibility(GONE);
        } else {
            // Timestamps are in seconds. A pending ChatTxMsg uses its local ts; otherwise the
            // server createTime is preferred, falling back to the local ts. An exception leaves
            // the value at 0.
            long ts = 0;
            long previousTs = 0;
            try {
                if (this.message.chatMessage.msg instanceof ChatTxMsg) {
                    //发送中的消息取本地时间戳
                    ts = this.message.chatMessage.msg.ts;
                } else if (this.message.exChangeMsg.chatRxMsg != null && this.message.exChangeMsg.chatRxMsg.createTime != null) {
                    //取服务器返回的创建时间
                    ts = this.message.exChangeMsg.chatRxMsg.createTime;

                } else {
                    ts = this.message.chatMessage.msg.ts;
                }
            } catch (Exception e) {
            }
            // With no usable timestamp the time row is hidden.
            if (ts == 0) {
                textTime.setVisibility(GONE);
                return;
            }

            // Rows after the first compare with the previous adapter item, whose timestamp is
            // chosen the same way.
            if (adapter.getCount() > 1 && position != 0) {
                ChatMsgListBean msg = adapter.getItem(position - 1);

                //获取 上一条 消息 时间
                try {
                    if (msg.chatMessage.msg instanceof ChatTxMsg) {
                        previousTs = msg.chatMessage.msg.ts;

                    } else if (msg.exChangeMsg.chatRxMsg != null && msg.exChangeMsg.chatRxMsg.createTime != null) {
                        previousTs = msg.exChangeMsg.chatRxMsg.createTime;
                    } else {
                        previousTs = msg.chatMessage.msg.ts;
                    }
                } catch (Exception e) {
                }
                //由于是秒为单位 * 60 * 3 => 3分钟
                long addMinAdVisibility = 60 * 3;
                // The time shows only when more than 180 seconds passed since the previous
                // message: 1000 after 900 is 100, hidden; 1000 after 700 is 300, shown. A later
                // previous timestamp gives a negative gap and hides it; one left at 0 makes the
                // gap equal ts, so it shows.
                if (calcTime(ts, previousTs) > addMinAdVisibility) {
                    // setTimeString2 takes milliseconds, hence ts * 1000; the text is set in both
                    // branches so the view is filled even when hidden.
                    textTime.setText(XChatUtils.getInstance().setTimeString2(ts * 1000));
                    textTime.setVisibility(VISIBLE);
                } else {
                    textTime.setText(XChatUtils.getInstance().setTimeString2(ts * 1000));
                    textTime.setVisibility(GONE);
                }
            } else {//第一条消息
                // The first row, or a list with a single item, always shows its time.
                textTime.setText(XChatUtils.getInstance().setTimeString2(ts * 1000));
                textTime.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 多条选择处理方法
     *
     * @return 处于多选模式时返回 false，否则返回 true
     */
    public boolean checkStatusHandle(ChatMsgListBean chatMsg) {
        // In multi-select mode a tap toggles the message id in chooseSet and its bean in
        // chooseChatMap, kept in step, then notifies the adapter so every row rebinds and redraws
        // its tick.
        if (adapter.isCheck) {
            // Once the set holds 100 ids, taps on unselected messages do not add, while selected
            // ones can still be removed. Either way the tap is consumed by returning false.
            if (adapter.chooseSet.size() >= 100 && !adapter.chooseSet.contains(chatMsg.chatMessage.msg.id))
                return false;
            if (adapter.chooseSet.size() > 0 && adapter.chooseSet.contains(chatMsg.chatMessage.msg.id)) {
                adapter.chooseSet.remove(chatMsg.chatMessage.msg.id);
                adapter.chooseChatMap.remove(chatMsg.chatMessage.msg.id);
            } else {
                adapter.chooseSet.add(chatMsg.chatMessage.msg.id);
                adapter.chooseChatMap.put(chatMsg.chatMessage.msg.id, chatMsg);
            }
            adapter.notifyDataSetChanged();
            // false tells longClickWithPop not to open the menu; outside multi-select the true
            // result lets it continue.
            return false;
        } else {
            return true;
        }
    }

    /**
     * Handles the actions picked in the MsgHandlerPop that longClickWithPop opens.
     */
    public MsgHandlerPop.CallBack callBack = new MsgHandlerPop.CallBack() {
        @Override
        public void copy(ChatMsgListBean msg) {
            // Text, quote and text.notice messages copy their parsed text, or the raw message
            // string when that text is empty, then show a toast; other types copy nothing.
            if (TextUtils.equals(msg.exChangeMsg.msgType, "text")) {
                TextMsg textMsg = TextMsg.getMsg(msg.exChangeMsg.msg);
                SystemUtils.copyText(context, TextUtils.isEmpty(textMsg.text) ? msg.exChangeMsg.msg : textMsg.text);
                DialogUtils.showShortToast(context, "已经复制到粘贴板");
            } else if (TextUtils.equals(msg.exChangeMsg.msgType, "quote")) {
                QuoteMsg quoteMsg = QuoteMsg.getMsg(msg.exChangeMsg.msg);
                SystemUtils.copyText(context, TextUtils.isEmpty(quoteMsg.text) ? msg.exChangeMsg.msg : quoteMsg.text);
                DialogUtils.showShortToast(context, "已经复制到粘贴板");
            } else if (TextUtils.equals(msg.exChangeMsg.msgType, "text.notice")) {
                NoticeMsg textNotic = NoticeMsg.getMsg(msg.exChangeMsg.msg);
                SystemUtils.copyText(context, TextUtils.isEmpty(textNotic.text) ? msg.exChangeMsg.msg : textNotic.text);
                DialogUtils.showShortToast(context, "已经复制到粘贴板");
            }
        }

        @Override
        public void quote(ChatMsgListBean msg) {
            String quoteStr = "";
            // The sender is looked up first because it supplies both the @name and the member
            // handed to the bottom bar.
            MemberBean memberBean = MembersDaoHelper.getInstance().queryMemberInfo(msg.chatMessage.msg.eid);
            //自己的消息或单聊时不 @ 对方
            boolean isNeedShowAt = TextUtils.equals(msg.chatMessage.msg.eid, XChatUtils.getInstance().getEid())
                    || TextUtils.equals(ChatType.USER.name, adapter.chatType)
                    || TextUtils.equals(ChatType.SELF.name, adapter.chatType);
            // When isNeedShowAt holds (own message, or a USER or SELF chat) the quote gets an
            // empty mention prefix and no member is passed on.
            if (isNeedShowAt) {
                // The message id is converted with NumberUtils.formatIntToLong before building the
                // quote.
                quoteStr = QuoteMsg.of("", msg.exChangeMsg.msg, msg.exChangeMsg.msgType, msg.chatMessage.msg.eid, NumberUtils.formatIntToLong(msg.chatMessage.msg.id));
            } else {
                // The @name is followed by U+2005 (four-per-em space). memberBean is also handed
                // to the bottom bar as the mentioned member. A sender missing from the local
                // members is quoted without the @.
                String atName = memberBean != null ? "@" + memberBean.name + "\u2005" : "";
                quoteStr = QuoteMsg.of(atName, msg.exChangeMsg.msg, msg.exChangeMsg.msgType, msg.chatMessage.msg.eid, NumberUtils.formatIntToLong(msg.chatMessage.msg.id));
                if (chatBottomCallBack != null && memberBean != null)
                    chatBottomCallBack.atMemberBean(memberBean);//表示 @某人
            }
            // The built quote string goes to the bottom bar in both branches.
            if (chatBottomCallBack != null) chatBottomCallBack.setQuotMsg(quoteStr);
        }

        @Override
        public void transfer(ChatMsgListBean data) {
            // The message is stored on the adapter before the voice check, so it is set even when
            // forwarding is refused.
            adapter.singeleTransferChatMessage = data;
            if (TextUtils.equals(data.exChangeMsg.msgType, "voice")) {
                DialogUtils.showShortToast(context, "语音消息涉及个人隐私，不支持转发");
            } else {
                // The transfer screen gets its data from chatBottomCallBack, flagged when the chat
                // type is CHANNEL; this call does not null-check chatBottomCallBack.
                ShowXChatDialog.getInstance().goToTransferActivity(context, chatBottomCallBack.getTransferEntityData(TextUtils.equals(adapter.chatType, ChatType.CHANNEL.name)), null);
            }
        }

        @Override
        public void chooseMore(ChatMsgListBean msg) {
            // Switches the adapter into multi-select mode and rebinds every row so the selection
            // boxes appear.
            adapter.seCheckMode(true);
            adapter.notifyDataSetChanged();
            if (chatBottomCallBack != null) chatBottomCallBack.chooseMore();
        }

        @Override
        public void saveFile(ChatMsgListBean message) {

        }

        @Override
        public void thumbs(ChatMsgListBean msg, boolean isLike) {
            // isLike true sends msgUnLike and false sends msgLike, both without a result callback.
            if (isLike) {
                XChatSdkMethodManager.getInstance().msgUnLike(msg.chatMessage.msg.chatId, msg.chatMessage.msg.id, null);//取消点赞
            } else {
                XChatSdkMethodManager.getInstance().msgLike(msg.chatMessage.msg.chatId, msg.chatMessage.msg.id, null);//点赞
            }
        }

        @Override
        public void earPlay(ChatMsgListBean msg) {
            if (chatBottomCallBack != null) {
                chatBottomCallBack.earPlay(msg);
            }
        }

        @Override
        public void silencePlay(ChatMsgListBean msg) {
            // The adapter's whole message list is shared through AtMemberListUtils before
            // ImagePagerActivity opens at this message's id.
            AtMemberListUtils.getInstance().setChatMsgList(adapter.chatMessages);
            ImagePagerActivity.launch(context, msg.chatMessage.msg.id, true);
        }

        @Override
        public void delete(ChatMsgListBean chatMessage) {
            // Withdraws through the SDK using the adapter's chatType; on success the bottom bar
            // refreshes the list entry by message id.
            XChatSdkMethodManager.getInstance().withdrawMsgs(adapter.chatType, chatMessage.chatMessage.msg.chatId
                    , chatMessage.chatMessage.msg.id, new XChatSdkMethodManager.AbstractOperateCallBack() {
                        @Override
                        public void successCallBack(Reply bean) {
                            if (chatBottomCallBack != null)
                                chatBottomCallBack.refreshMsgListById(chatMessage.chatMessage.msg.id);
                        }

                        @Override
                        public void failCallBack(Throwable e) {

                        }
                    });
        }

        @Override
        public void createTheme(ChatMsgListBean msg) {
            // Theme creation is delegated entirely to the adapter.
            adapter.toCreateTheme(msg);
        }
    };

    /**
     * The menu opens only when the bottom bar allows clicks, the type is not "notify" and the
     * message is not withdrawn, where a missing record or status counts as not withdrawn.
     */
    public void longClickWithPop(ChatMsgListBean msg, View clickView, AudioManager audioManager) {
        if (chatBottomCallBack != null && chatBottomCallBack.getIsCanClick()
                && !TextUtils.equals(msg.exChangeMsg.msgType, "notify")//公告类型
                && (msg.exChangeMsg.chatRxMsg == null || msg.exChangeMsg.chatRxMsg.status == null
                || msg.exChangeMsg.chatRxMsg.status.status != MsgStatus.WITHDRAW.status)) {//消息被撤回
            // In multi-select mode the press toggles selection instead of opening the menu.
            if (!checkStatusHandle(msg)) return;
            if (TextUtils.isEmpty(msg.exChangeMsg.msgType)) {//没有msgType没法点开
                return;
            }

            // A new menu is built per press from the adapter's chat type, emid, channel-manager
            // flag and the given AudioManager, wired to callBack and anchored on clickView.
            MsgHandlerPop pop = new MsgHandlerPop(context, adapter.chatType, msg, adapter.emid, adapter.isChannelManager, audioManager);
            pop.setCallBack(callBack);
            pop.showPopupWindow(clickView);
        }
    }

    /**
     * @param newTs  当前变量 秒
     * @param lastTs 之前变量 秒
     * @return 两者相差值
     */
    private long calcTime(long newTs, long lastTs) {
        // Gap in seconds between the two timestamps; negative when lastTs is the later one.
        return newTs - lastTs;
    }
}
