/*
 * Binds message search hits from one channel to rows of the shared item_query_item layout. For
 * each hit it looks up the message creator's member record for the avatar. It shows the
 * highlighted message text and, when set, the channel title. Tapping a row opens the channel chat
 * through XChatUtils with the hit's message_id. setTitle and setChannelId should be called before
 * binding or tapping, since convert and the click handler read those fields.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.welveria.xchat.model.ChatType;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.query.ChatContentFirstHitBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.xchat.XChatUtils;

public class QuerySpecificChannelChatRecordAdapter extends SimpleDataAdapter<ChatContentFirstHitBean> {

    public String keyword = "";
    private Context context;
    private String title;
    /**
     * Held as long but narrowed to int when a chat is opened.
     */
    private long channelId;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public QuerySpecificChannelChatRecordAdapter(Context context) {
        super(context, R.layout.item_query_item);
        this.context = context;
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder helper, final ChatContentFirstHitBean chatContentFirstHitBean, int position) {

        // The creator's record is read from the local member store on every bind; its avatar_url
        // is used below.
        final MemberBean memberBean = MembersDaoHelper.getInstance().queryMemberInfo(chatContentFirstHitBean.creator);

        TextView textTitle = helper.getView(R.id.textTitle);
        TextView textImageName = helper.getView(R.id.textImageName);
        TextView textName = helper.getView(R.id.textName);
        TextView textDes = helper.getView(R.id.textDes);
        ImageView imageLogo = helper.getView(R.id.imageLogo);
        LinearLayout linearMore = helper.getView(R.id.linearMore);

        String name = StringHandleUtils.getShowName(memberBean);

        // An empty or null title leaves textName as it is.
        if (!TextUtils.isEmpty(title)) {
            textName.setText(title);
        }

        // The shared layout is also used with the description hidden, so it is made visible again
        // on every bind.
        textDes.setVisibility(View.VISIBLE);
        // The highlight text is first turned into a display string according to message_type, then
        // setTextLight applies the keyword styling to textDes.
        StringHandleUtils.setTextLight(context, XChatUtils.getInstance().getMsgString(chatContentFirstHitBean.highlight, chatContentFirstHitBean.message_type), textDes);

        // item_query_item has both a letter badge and an image; this adapter always uses the
        // image.
        textImageName.setVisibility(View.GONE);
        imageLogo.setVisibility(View.VISIBLE);

        GlideUtils.loadRoundImage(imageLogo, memberBean.avatar_url, 6, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast keeps only the low 32 bits of channelId, so ids must fit in int range;
                // the hit's message_id is passed together with the CHANNEL chat type name.
                XChatUtils.getInstance().goToPrivateChat(context, (int) channelId, ChatType.CHANNEL.name, chatContentFirstHitBean.message_id);
            }
        });
    }

}
