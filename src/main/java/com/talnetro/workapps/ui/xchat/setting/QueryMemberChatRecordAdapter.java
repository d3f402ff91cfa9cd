/*
 * Binds message-search hits for one chat into item_query_item rows. Each row looks up the hit's
 * creator in MembersDaoHelper and shows the member's name, the formatted update time, the
 * highlighted message text and the avatar. Tapping a row opens the chat at that hit's message. The
 * caller must set title, chatId and chatType through the setters before rows bind, because convert
 * reads them on every bind.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 查找聊天第一次命中数据
 */
public class QueryMemberChatRecordAdapter extends SimpleDataAdapter<ChatContentFirstHitBean> {


    /**
     * Keeps the context for setTextLight, which renders the highlight text.
     */
    public QueryMemberChatRecordAdapter(Context context) {
        super(context, R.layout.item_query_item);
        this.context = context;
    }

    /**
     * Read on every bind, so a change appears only after rows are rebound.
     */
    private String title;
    private int chatId;
    private String chatType;
    private Context context;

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
    public void convert(SimpleRecyclerViewViewHolder viewHolder, ChatContentFirstHitBean chatContentFirstHitBean, int position) {
        // Member details come from the local member store, looked up by the hit's creator.
        MemberBean member= MembersDaoHelper.getInstance().queryMemberInfo(chatContentFirstHitBean.creator);

        TextView textTitle= viewHolder.getView(R.id.textTitle);
        TextView textTime=viewHolder.getView(R.id.textTime);
        TextView textImageName=viewHolder.getView(R.id.textImageName);
        TextView textName=viewHolder.getView(R.id.textName);
        TextView textDes=viewHolder.getView(R.id.textDes);
        ImageView imageLogo=viewHolder.getView(R.id.imageLogo);
        imageLogo.setVisibility(View.VISIBLE);
        LinearLayout linearMore=viewHolder.getView(R.id.linearMore);

        String memberName= StringHandleUtils.getShowName(member);
        //消息记录显示标题为聊天标题
        if(!TextUtils.isEmpty(title)){
            textName.setText(title);
        }else{
            StringHandleUtils.setChatTitle(title,chatId,chatType,textName);
        }
        // This runs after the title branch above, so the name view ends up showing the member
        // name.
        textName.setText(memberName);
        // update_time is in seconds. It is a long, so multiplying by 1000 stays in range; values
        // around 1.6e9 times 1000 would exceed the int range.
        textTime.setText(XChatUtils.getInstance().setTimeString(chatContentFirstHitBean.update_time*1000));
        textTime.setVisibility(View.VISIBLE);
        textDes.setVisibility(View.VISIBLE);
        // The highlight is first turned into display text according to message_type, then rendered
        // by setTextLight.
        StringHandleUtils.setTextLight(context,XChatUtils.getInstance().getMsgString(chatContentFirstHitBean.highlight,chatContentFirstHitBean.message_type),textDes);

        StringHandleUtils.setMemberLogo(member.avatar_url,member.name,imageLogo);

        // Each bind replaces the click listener, so a recycled view opens the message of the row
        // it currently shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XChatUtils.getInstance().goToPrivateChat(view.getContext(),chatId,chatType,chatContentFirstHitBean.message_id);
            }
        });
    }

}
