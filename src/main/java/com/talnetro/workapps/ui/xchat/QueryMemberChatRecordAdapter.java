/*
 * Binds each chat search hit into a result row showing the sender's avatar and display name from
 * the local member store, the hit's time, and its highlighted text. The owning screen sets title,
 * chatId and chatType before rows are bound. chatId and chatType are also used when a row is
 * tapped, to open the private chat at the hit's message.
 */
package com.talnetro.workapps.ui.xchat;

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
import com.talnetro.workapps.ui.query.StringHandleUtils;

//列表
public class QueryMemberChatRecordAdapter extends SimpleDataAdapter<ChatContentFirstHitBean> {
    private String title;
    private int chatId;
    private String chatType;
    private Context context;

    /**
     * Passes the caller's context and the query row layout to the base adapter.
     */
    public QueryMemberChatRecordAdapter(Context context) {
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
    public void convert(SimpleRecyclerViewViewHolder holder, ChatContentFirstHitBean chatContentFirstHitBean, int position) {
        // The sender is looked up by the hit's creator id, and the result feeds both the displayed
        // name and the avatar.
        MemberBean memberBean = MembersDaoHelper.getInstance().queryMemberInfo(chatContentFirstHitBean.creator);
        TextView textTitle = (TextView) holder.getView(R.id.textTitle);
        TextView textTime = (TextView) holder.getView(R.id.textTime);
        TextView textImageName = (TextView) holder.getView(R.id.textImageName);
        TextView textName = (TextView) holder.getView(R.id.textName);
        TextView textDes = (TextView) holder.getView(R.id.textDes);
        ImageView imageLogo = (ImageView) holder.getView(R.id.imageLogo);
        imageLogo.setVisibility(View.VISIBLE);
        LinearLayout linearMore = (LinearLayout) holder.getView(R.id.linearMore);
        String showName = StringHandleUtils.getShowName(memberBean);
        if (!TextUtils.isEmpty(title)){
            textName.setText(title);
        }else {
            StringHandleUtils.setChatTitle(title, NumberUtils.formatIntToLong(chatId),chatType,textName);
        }
        textName.setText(showName);

        // update_time is in seconds and is scaled to milliseconds before formatting.
        textTime.setText(XChatUtils.getInstance().setTimeString(((long) chatContentFirstHitBean.update_time * 1000)));
        textTime.setVisibility(View.VISIBLE);
        textDes.setVisibility(View.VISIBLE);
        // The highlight is first turned into display text according to message_type, then passed
        // to setTextLight.
        StringHandleUtils.setTextLight(context,XChatUtils.getInstance().getMsgString(chatContentFirstHitBean.highlight,chatContentFirstHitBean.message_type),textDes);
        StringHandleUtils.setMemberLogo(memberBean.avatar_url,memberBean.name,imageLogo,textImageName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // chatId and chatType are read when the row is tapped, not when it is bound, so
                // the latest setter values are used.
                XChatUtils.getInstance().goToPrivateChat(v.getContext(),chatId,chatType,chatContentFirstHitBean.message_id);
            }
        });
    }
}
