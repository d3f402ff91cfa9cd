/*
 * Binds search hits inside one chosen conversation into item_query_item rows. The caller sets
 * chatId, chatType and title before binding, and every row shares them. For each hit the creator
 * is looked up in the local member store to supply the sender name and avatar, and the update time
 * is formatted. The highlighted snippet is shown when present, otherwise the plain content.
 * Tapping a row opens that conversation positioned at the hit's message_id.
 */
package com.talnetro.workapps.adapter.query;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.query.ChatContentFirstHitBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.ui.xchat.XChatUtils;

/**
 * 全局搜索 - 指定聊天框内的消息
 *
 */

public class QuerySpecificChatRecordAdapter extends SimpleDataAdapter<ChatContentFirstHitBean> {

    private Context context;
    private int chatId;
    private String chatType;
    private String title;
    public String keyword = "";

    public QuerySpecificChatRecordAdapter(Context context) {
        super(context, R.layout.item_query_item);
        this.context = context;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder holder, ChatContentFirstHitBean chatContentFirstHitBean, int position) {
        // This lookup can return null for an unknown creator; the avatar call below substitutes
        // empty strings in that case.
        MemberBean memberBean = MembersDaoHelper.getInstance().queryMemberInfo(chatContentFirstHitBean.creator);

        TextView textTime = (TextView) holder.getView(R.id.textTime);
        TextView textName = (TextView) holder.getView(R.id.textName);
        TextView textDes = (TextView) holder.getView(R.id.textDes);
        ImageView imageLogo = (ImageView) holder.getView(R.id.imageLogo);

        // The logo, time and description views are made visible explicitly because this row type
        // uses all three.
        imageLogo.setVisibility(View.VISIBLE);
        String name = StringHandleUtils.getShowName(memberBean);
        if (!TextUtils.isEmpty(title))
            textName.setText(title);
        else
            StringHandleUtils.setChatTitle(title, chatId, chatType, textName);
        textName.setText(name);

        // update_time is in seconds. It is a long, so millisecond
        // values past int range do not overflow.
        String time = XChatUtils.getInstance().setTimeString(
                chatContentFirstHitBean.update_time * 1000);

        textTime.setText(time);
        textTime.setVisibility(View.VISIBLE);

        textDes.setVisibility(View.VISIBLE);
        // Both branches pass the text through getMsgString with the message type; only the
        // highlight branch goes through setTextLight for marking.
        if (TextUtils.isEmpty(chatContentFirstHitBean.highlight)) {
            textDes.setText(XChatUtils.getInstance().getMsgString(chatContentFirstHitBean.content, chatContentFirstHitBean.message_type));
        } else {
            StringHandleUtils.setTextLight(context, XChatUtils.getInstance().getMsgString(chatContentFirstHitBean.highlight, chatContentFirstHitBean.message_type), textDes);
        }
        StringHandleUtils.setMemberLogo(memberBean == null ? "" : memberBean.avatar_url, memberBean == null ? "" : memberBean.name, imageLogo);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // chatId and chatType come from the adapter fields, so every row opens the same
                // conversation and only the message id differs.
                XChatUtils.getInstance().goToPrivateChat(context, chatId, chatType, chatContentFirstHitBean.message_id);
            }
        });
    }


}
