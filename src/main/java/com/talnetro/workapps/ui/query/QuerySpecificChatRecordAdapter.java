/*
 * Binds one conversation's chat-record search hits into item_query_item rows. The caller sets
 * keyword, title, chatId and chatType through the setters before the list is bound, because
 * convert reads them on every row and the click handler reuses chatId and chatType. Each row looks
 * up the hit's creator in MembersDaoHelper, then fills the name, avatar, time and message text
 * from that member and the hit.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.query.ChatContentFirstHitBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.xchat.XChatUtils;

/**
 * 查询聊天记录列表适配器
 */

public class QuerySpecificChatRecordAdapter extends SimpleDataAdapter<ChatContentFirstHitBean> {
    public String keyword = "";
    private Context context;
    private String title;
    private int chatId;
    private String chatType;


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
    public void convert(SimpleRecyclerViewViewHolder holder, final ChatContentFirstHitBean chatContentFirstHitBean, int position) {
        // The member comes from the local member store by the hit's creator id; its avatar_url and
        // name are read further down, so the lookup has to return a member.
        MemberBean member = MembersDaoHelper.getInstance().queryMemberInfo(chatContentFirstHitBean.creator);
        TextView textTitle = (TextView) holder.getView(R.id.textTitle);
        TextView textTime = (TextView) holder.getView(R.id.textTime);
        TextView textImageName = (TextView) holder.getView(R.id.textImageName);
        TextView textName = (TextView) holder.getView(R.id.textName);
        TextView textDes = (TextView) holder.getView(R.id.textDes);
        ImageView imageLogo = (ImageView) holder.getView(R.id.imageLogo);
        imageLogo.setVisibility(View.VISIBLE);
        LinearLayout linearMore = (LinearLayout) holder.getView(R.id.linearMore);
        String showMemberName = StringHandleUtils.getShowName(member);
        if (!TextUtils.isEmpty(title)) {
            textName.setText(title);
        } else {
            StringHandleUtils.setChatTitle(title, NumberUtils.formatIntToLong(chatId), chatType, textName);
        }
        // This runs after the title branch, so the row's name view ends up showing the sender's
        // display name.
        textName.setText(showMemberName);
        // update_time is in seconds; the 1000L makes the product a long, so 1700000000 s becomes
        // 1700000000000 ms without int overflow.
        textTime.setText(XChatUtils.getInstance().setTimeString(chatContentFirstHitBean.update_time * 1000L));
        textTime.setVisibility(View.VISIBLE);
        textDes.setVisibility(View.VISIBLE);
        // With no highlight, the raw content is formatted by message type; otherwise the highlight
        // text is formatted the same way and rendered with its marks by setTextLight.
        if (TextUtils.isEmpty(chatContentFirstHitBean.highlight)) {
            textDes.setText(XChatUtils.getInstance().getMsgString(chatContentFirstHitBean.content, chatContentFirstHitBean.message_type));
        } else {
            StringHandleUtils.setTextLight(context, XChatUtils.getInstance().getMsgString(chatContentFirstHitBean.highlight, chatContentFirstHitBean.message_type),
                    textDes);
        }
        StringHandleUtils.setMemberLogo(member.avatar_url,member.name,imageLogo,textImageName);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the conversation, passing the hit's message_id along with the chat id and
                // type.
                XChatUtils.getInstance().goToPrivateChat(context, chatId, chatType, chatContentFirstHitBean.message_id);
            }
        });
    }
}
