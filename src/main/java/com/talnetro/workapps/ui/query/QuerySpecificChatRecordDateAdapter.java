/*
 * Binds one conversation's search hits into item_query_item rows. title, chatId and chatType are
 * set by the caller before binding, and every row shares them for its name and click target. Each
 * row takes its avatar from the hit's creator and its text from the hit's highlight. A click opens
 * that conversation and then reports it through Client.xchatClient.updateUserChat.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.query.ChatContentFirstHitBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.xchat.Client;
import com.talnetro.workapps.ui.xchat.XChatUtils;

/**
 * 查询日期
 */

public class QuerySpecificChatRecordDateAdapter extends SimpleDataAdapter<ChatContentFirstHitBean> {
    public String keyword = "";
    private Context context;
    private String title;
    private int chatId;
    private String chatType;


    public QuerySpecificChatRecordDateAdapter(Context context) {
        super(context, R.layout.item_query_item);
        this.context = context;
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
        // This member's avatar_url is read for the Glide load below, so the creator must be found
        // in the member store.
        MemberBean member = MembersDaoHelper.getInstance().queryMemberInfo(chatContentFirstHitBean.creator);
        TextView textTitle = (TextView) holder.getView(R.id.textTitle);
        TextView textImageName = (TextView) holder.getView(R.id.textImageName);
        TextView textName = (TextView) holder.getView(R.id.textName);
        TextView textDes = (TextView) holder.getView(R.id.textDes);
        ImageView imageLogo = (ImageView) holder.getView(R.id.imageLogo);
        LinearLayout linearMore = (LinearLayout) holder.getView(R.id.linearMore);
        String showMemberName = StringHandleUtils.getShowName(member);
        // A non-empty title is shown as is. Otherwise setChatTitle builds the name from the chat
        // id and the chat type.
        if (!TextUtils.isEmpty(title)) {
            textName.setText(title);
        } else {
            StringHandleUtils.setChatTitle(title, chatId, chatType, textName);
        }
        textDes.setVisibility(View.VISIBLE);
        // The highlight goes to setTextLight as is, with no fallback to the plain content.
        StringHandleUtils.setTextLight(context, chatContentFirstHitBean.highlight, textDes);
        // textImageName is hidden and imageLogo shown, so this row always shows the image avatar;
        // Glide rounds it with radius 6 and gets default_member_photo_40 for both fallback
        // drawables.
        textImageName.setVisibility(View.GONE);
        imageLogo.setVisibility(View.VISIBLE);
        GlideUtils.loadRoundImage(imageLogo, member.avatar_url, 6, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message id passed here is 0 rather than a hit's message_id; after starting
                // the chat, updateUserChat is called with the same chatId.
                XChatUtils.getInstance().goToPrivateChat(context, chatId, chatType, 0);
                Client.xchatClient.updateUserChat(chatId);
            }
        });
    }
}
