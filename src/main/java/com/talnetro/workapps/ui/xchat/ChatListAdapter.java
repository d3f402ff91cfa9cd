package com.talnetro.workapps.ui.xchat;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.UserChat;
import com.github.welveria.xchat.model.msg.ChatRxMsg;
import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.system.HardwareStateCheck;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.chat.DraftBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.chat_msg.QuoteMsg;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.view.PopupWindowList;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one UserChat row: the background shows pin state, then title and logo, a one-line preview
 * with an optional red prefix, unread markers for the do-not-disturb mode, and tap and long-press
 * actions.
 */
public class ChatListAdapter extends SimpleDataAdapter<UserChat> {

    private Context context;
    private String myEid;
    private int white;
    private int topColor;
    private int pressColor;

    /**
     * The colours and the current employee id are read once here, so every bound row compares
     * sender ids against the same myEid.
     */
    public ChatListAdapter(Context context) {
        super(context, R.layout.item_chat_list);
        this.context = context;
        myEid = ParseCompanyToken.getEmpid();
        white = ContextCompat.getColor(context, R.color.white);
        topColor = ContextCompat.getColor(context, R.color.gray_f8f8f8);
        pressColor = ContextCompat.getColor(context, R.color.transparency_press);
        showPop = new ChatShowPop(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // -1 places the popup above its anchor view, as ChatShowPop's showPopupWindow defines.
        showPop.setShowLocation(-1);
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder holder, UserChat data, int position) {
        RelativeLayout relativeLayout = holder.getView(R.id.relativeItem);
        TextView textName = holder.getView(R.id.textName);
        TextView textMsg = holder.getView(R.id.textMsg);
        TextView textTime = holder.getView(R.id.textTime);
        ImageView imageNoDisturb = holder.getView(R.id.imageNoDisturb);
        TextView textNotReadCount = holder.getView(R.id.textNotReadCount);
        TextView textNotRead = holder.getView(R.id.textNotRead);
        ImageView imageLogo = holder.getView(R.id.imageLogo);
        View convertView = holder.itemView;
        // Rows are recycled, so both branches must set the background; pinned rows get a flat
        // colour, the others the press drawable.
        if (data.isTop) {
            relativeLayout.setBackgroundColor(topColor);
        } else {
            relativeLayout.setBackgroundResource(R.drawable.item_press_chat);
        }
        //logo
        StringHandleUtils.setChatLogo(data, imageLogo);
        //标题
        StringHandleUtils.setGroupTitle(data.chat.title, data, textName);
        //时间
        Long millis = getCreateTime(data);
        String msgType = XChatUtils.getInstance().getMsgTypeString(data.lastMsg);
        String content = XChatUtils.getInstance().getChatMsgString(data.lastMsg);
        //消息描述
        String notify = "";
        //时间
        String time = "";
        //消息内容
        String msg = "";
        // A mention wins over a draft here. In this branch the draft tag is never set, and the
        // sender name is prefixed for every chat type, including the user's own messages.
        if (data.atMe || data.atAll) {
            //有人@我提示
            String atMe = "";
            if (data.atMe) {
                atMe = "[ 有人@我 ] ";
            }
            if (data.atAll) {
                atMe = atMe + "[ @所有人 ] ";
            }
            notify = atMe;
            if (data.lastMsg != null) {
                //时间+内容
                String name = StringHandleUtils.getShowName(MembersDaoHelper.getInstance().queryMemberInfo(data.lastMsg.eid));
                msg = "";
                // Messages of type "notify" are shown without the "name: " prefix.
                if (!TextUtils.equals(msgType, "notify")) {
                    msg = name + ": ";
                }
                msg = msg + XChatUtils.getInstance().getMsgStringWithStatus(content, msgType, data.lastMsg, data.lastMsg.eid);
                time = XChatUtils.getInstance().setTimeString(millis);
            }
        } else {
            // The draft tag appears only when the parsed draft has a quote or text; otherwise
            // notify stays empty and the last message shows normally.
            if (!TextUtils.isEmpty(data.draft)) {
                //草稿
                DraftBean draftBean = QuoteMsg.getDraftMsg(data.draft);
                //引用或内容
                if (!TextUtils.isEmpty(draftBean.quoteMsg) || !TextUtils.isEmpty(draftBean.content)) {
                    notify = "[ 草稿 ] ";
                }
            }
            //消息内容显示，无消息则显示暂无消息
            if (data.lastMsg == null) {
                msg = "暂无消息";
                time = "";
            } else {
                // msg is still "" here, so info starts empty and gains only the sender prefix
                // below.
                String info = msg;
                // The sender name is prefixed only for multi-member chat types and only for other
                // people's messages, e.g. "name: text".
                boolean isGroup = TextUtils.equals(data.chatType, ChatType.USERS.name) || TextUtils.equals(data.chatType, ChatType.WHOLE.name) || TextUtils.equals(data.chatType, ChatType.CHANNEL.name);
                if (isGroup && !TextUtils.equals(myEid, data.lastMsg.eid) && !TextUtils.equals(msgType, "notify")) {
                    String showName = StringHandleUtils.getShowName(MembersDaoHelper.getInstance().queryMemberInfo(data.lastMsg.eid));
                    info = showName + ": ";
                }
                msg = info + XChatUtils.getInstance().getMsgStringWithStatus(content, msgType, data.lastMsg, data.lastMsg.eid);
                time = XChatUtils.getInstance().setTimeString(millis);
            }
        }

        //消息免打扰
        if (data.dnd == 0) {
            //正常模式消息通知刷新
            imageNoDisturb.setVisibility(View.GONE);
            textNotRead.setVisibility(View.GONE);
            StringHandleUtils.setNotRead(data, textNotReadCount);
        } else {
            //免打扰模式
            imageNoDisturb.setVisibility(View.VISIBLE);
            textNotReadCount.setVisibility(View.GONE);
            // In do-not-disturb mode the count badge is always hidden; unread messages show only
            // as a dot.
            if (data.unreadCount > 0) {
                //小红点提示
                textNotRead.setVisibility(View.VISIBLE);
                // With more than one unread message the preview is rebuilt with the count, e.g. 5
                // unread gives "[ 5条 ] name: text". This rebuild prefixes the name regardless of
                // chat type or sender.
                if (data.unreadCount > 1) {
                    //有未读消息提示
                    msg = "[ " + data.unreadCount + "条 ] ";
                    if (data.lastMsg != null) {
                        //时间+内容
                        String name = StringHandleUtils.getShowName(MembersDaoHelper.getInstance().queryMemberInfo(data.lastMsg.eid));
                        if (!TextUtils.equals(msgType, "notify")) {
                            msg = msg + name + ": ";
                        }
                        msg = msg + XChatUtils.getInstance().getMsgStringWithStatus(content, msgType, data.lastMsg, data.lastMsg.eid);
                    }
                }
            } else {
                textNotRead.setVisibility(View.GONE);
            }
        }

        // A non-empty notify means a draft or mention tag, which is coloured red ahead of the
        // text.
        if (!TextUtils.isEmpty(notify)) {
            //草稿、有人@我提示
            if (!TextUtils.isEmpty(data.draft)) {
                //草稿
                DraftBean draftBean = QuoteMsg.getDraftMsg(data.draft);
                // e.g. notify "[ 草稿 ] " and content "hi" give "[ 草稿 ] hi" with only the tag red. A
                // draft holding only a quote shows the tag alone.
                if (!TextUtils.isEmpty(draftBean.content)) {
                    String infoPrefix = notify + draftBean.content;
                    SpannableString spannableString = SpannableStringUtil.toSpannableString3(context, infoPrefix, notify, R.color.red_fe3b30);
                    textMsg.setText(spannableString);
                } else {
                    SpannableString spannableString = SpannableStringUtil.toSpannableString3(context, notify, notify, R.color.red_fe3b30);
                    textMsg.setText(spannableString);
                }
            } else {
                //有人@我提示
                if (data.lastMsg != null && TextUtils.equals(msgType, "voice")) {
                    if (data.lastMsg instanceof ChatRxMsg) {
                        //语音标红
                        if (!((ChatRxMsg) data.lastMsg).isOpen && !TextUtils.equals(data.lastMsg.eid, XChatUtils.getInstance().getEid())) {
                            SpannableString spannableString = SpannableStringUtil.toSpannableString4(context, notify + msg, notify, "[语音]", R.color.red_fe3b30);
                            textMsg.setText(spannableString);
                        } else {
                            SpannableString spannableString = SpannableStringUtil.toSpannableString3(context, notify + msg, notify, R.color.red_fe3b30);
                            textMsg.setText(spannableString);
                        }
                    } else {
                        SpannableString spannableString = SpannableStringUtil.toSpannableString3(context, notify + msg, notify, R.color.red_fe3b30);
                        textMsg.setText(spannableString);
                    }
                } else {
                    SpannableString spannableString = SpannableStringUtil.toSpannableString3(context, notify + msg, notify, R.color.red_fe3b30);
                    textMsg.setText(spannableString);
                }
            }
        } else {
            //展示最后一条消息
            if (data.lastMsg != null && TextUtils.equals(msgType, "voice")) {
                if (data.lastMsg instanceof ChatRxMsg) {
                    //语音标红
                    if (!((ChatRxMsg) data.lastMsg).isOpen && !TextUtils.equals(data.lastMsg.eid, XChatUtils.getInstance().getEid())) {
                        SpannableString spannableString = SpannableStringUtil.toSpannableString3(context, msg, "[语音]", R.color.red_fe3b30);
                        textMsg.setText(spannableString);
                    } else {
                        textMsg.setText(msg);
                    }
                } else {
                    textMsg.setText(msg);
                }
            } else {
                textMsg.setText(msg);
            }
        }

        // A null or empty time clears the field, so a recycled row never keeps a stale time.
        if (TextUtils.isEmpty(time)) {
            textTime.setText("");
        } else {
            textTime.setText(time);
        }

        // Listeners are set again on every bind so they capture this row's data, not the row that
        // was recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XChatUtils.getInstance().goToPrivateChat(context, data.chatId, data.chatType, 0);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The press colour remains until the popup's dismiss listener restores the
                // background.
                relativeLayout.setBackgroundColor(pressColor);
                showPopWindows(v, data, relativeLayout);
                return false;
            }
        });
    }

    /**
     * 获取最后消息的活跃时间戳
     */
    private Long getCreateTime(UserChat chat) {
        // activeTs is in seconds and becomes milliseconds, e.g. 1700000000 gives 1700000000000. If
        // evaluating it throws, the error is logged and 0 is returned.
        Long createTime = 0L;
        try {
            createTime = chat.activeTs * 1000L;
        } catch (Exception e) {
            MLog.e("ChatListAdapter", "getCreateTime" + e.toString());
        }
        return createTime;
    }


    /**
     * One popup list is created lazily and reused. Its anchor, items and listeners are replaced on
     * each long press.
     */
    private PopupWindowList mPopupWindowList;

    /**
     * The menu labels double as action keys: onItemClick matches the same strings, so a label
     * change must be made in both places.
     */
    private void showPopWindows(View view, UserChat data, RelativeLayout relativeItem) {
        final List<String> dataList = new ArrayList<>();
        if (data.isTop) {
            dataList.add("取消置顶");
        } else {
            dataList.add("置顶");
        }
        dataList.add("移除");
        if (mPopupWindowList == null) {
            mPopupWindowList = new PopupWindowList(view.getContext());
        }
        mPopupWindowList.setAnchorView(view);
        mPopupWindowList.setItemData(dataList);
        mPopupWindowList.setModal(true);
        mPopupWindowList.show();
        mPopupWindowList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataList as built for this long press.
                String label = dataList.get(position);
                if (TextUtils.equals(label, "置顶")) {
                    //置顶 is_top
                    XChatSdkMethodManager.getInstance().setChat(data.chatId, "is_top", true, new XChatSdkMethodManager.AbstractOperate2CallBack() {
                        @Override
                        public void successCallBack(Boolean b) {
                            DialogUtils.showShortToast(context, "已置顶");
                        }

                        @Override
                        public void failCallBack(Throwable throwable) {
                            DialogUtils.showShortToast(context, "置顶失败");
                        }
                    });
                } else if (TextUtils.equals(label, "取消置顶")) {
                    //取消置顶
                    XChatSdkMethodManager.getInstance().setChat(data.chatId, "is_top", false, new XChatSdkMethodManager.AbstractOperate2CallBack() {
                        @Override
                        public void successCallBack(Boolean b) {
                            DialogUtils.showShortToast(context, "已取消置顶");
                        }

                        @Override
                        public void failCallBack(Throwable throwable) {
                            DialogUtils.showShortToast(context, "取消失败");
                        }
                    });
                } else if (TextUtils.equals(label, "移除")) {
                    // Removal needs confirmation. Without a network connection the dialog stays
                    // open and nothing is sent.
                    DialogUtils.showMessageDialog(context, "", "确认移除？",
                            "确认", "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //判断网络
                                    if (!HardwareStateCheck.isConnectInternet(context)) {
                                        DialogUtils.showShortToast(context, "暂无网络");
                                        return;
                                    }
                                    DialogUtils.closeMessageDialog();
                                    //移除 is_remove
                                    XChatSdkMethodManager.getInstance().setChat(data.chatId, "is_remove", true, null);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogUtils.closeMessageDialog();
                                }
                            });
                }
                // The popup hides after any item, including before the removal dialog is answered.
                mPopupWindowList.hide();
            }
        });
        // Restores the background that the long press replaced, using data.isTop as it stands at
        // dismiss time.
        mPopupWindowList.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //只有置顶才会有背景色
                if (data.isTop) {
                    relativeItem.setBackgroundColor(topColor);
                } else {
                    relativeItem.setBackgroundResource(R.drawable.item_press_chat);
                }
            }
        });
    }


    private ChatShowPop showPop;

}
