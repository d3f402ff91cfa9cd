/*
 * Renders chat messages that matched a search inside one channel, using the shared query item
 * layout. Each row looks up the message creator locally to get a name and an avatar, then shows
 * the highlighted message text. The host must feed state through the setters before binding: list,
 * total, keyword, channelId, title and needMore. The "more" row and the section header depend on
 * these values. Tapping a row opens the channel chat at the matched message. Tapping "more" opens
 * SecondQueryActivity with query type 6, carrying the same keyword, channel and title.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;

public class QueryChannelChatAdapter extends SimpleDataAdapter<ChatContentFirstHitBean> {
    private Context context;
    /**
     * When true, the adapter is shown as a preview section with a header and a "more" entry.
     * Setting it false drops both, for example on a full results page.
     */
    private boolean needMore = true;
    private String keyword;
    /**
     * This list is separate from the adapter's own data and is used only for the "more" check, so
     * it must be kept in step through setList.
     */
    List<ChatContentFirstHitBean> list = new ArrayList<>();
    /**
     * The total number of hits reported for the search. It can be larger than list when only part
     * of the results was loaded.
     */
    private int total;
    private long channelId;
    private String title;

    public QueryChannelChatAdapter(Context context) {
        super(context, R.layout.item_query_item);
        this.context = context;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public void setList(List<ChatContentFirstHitBean> list) {
        this.list = list;
    }

    public void setNeedMore(boolean needMore) {
        this.needMore = needMore;
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder holder, final ChatContentFirstHitBean chatContentFirstHitBean, int position) {
        // The creator id is resolved to a MemberBean from the local member store on every bind.
        MemberBean memberBean = MembersDaoHelper.getInstance().queryMemberInfo(chatContentFirstHitBean.creator);
        String showName = StringHandleUtils.getShowName(memberBean);
        TextView titleView = (TextView) holder.getView(R.id.textTitle);
        TextView imageNameView = (TextView) holder.getView(R.id.textImageName);
        TextView nameView = (TextView) holder.getView(R.id.textName);
        TextView desView = (TextView) holder.getView(R.id.textDes);
        ImageView logoView = (ImageView) holder.getView(R.id.imageLogo);
        LinearLayout moreView = (LinearLayout) holder.getView(R.id.linearMore);
        if (needMore && position == 0) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText("讨论");
        } else {
            titleView.setVisibility(View.GONE);
        }
        //条目数大于3或者条目数大于已有数据的时候，需要显示查看更多
        if (needMore && ((list.size() > 3 && position == 2) || (total > list.size() && position == list.size() - 1))) {
            moreView.setVisibility(View.VISIBLE);
        } else {
            moreView.setVisibility(View.GONE);
        }
        nameView.setText(showName);
        // Without highlighted text, the description line is hidden so a recycled holder does not
        // keep an old snippet.
        if (TextUtils.isEmpty(chatContentFirstHitBean.highlight)) {
            desView.setVisibility(View.GONE);
        } else {
            desView.setVisibility(View.VISIBLE);
            // The highlight is first converted according to message_type by XChatUtils, then
            // styled by setTextLight.
            StringHandleUtils.setTextLight(context, XChatUtils.getInstance().getMsgString(chatContentFirstHitBean.highlight, chatContentFirstHitBean.message_type), desView);
        }
        // The initials view is hidden and the image view is shown, so a row reused from a member
        // adapter does not show a stale name badge.
        imageNameView.setVisibility(View.GONE);
        logoView.setVisibility(View.VISIBLE);
        GlideUtils.loadRoundImage(logoView, memberBean.avatar_url, 6, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // channelId is narrowed to int for this call. The message_id lets the chat screen
                // open at the matched message.
                XChatUtils.getInstance().goToPrivateChat(context, (int) channelId, ChatType.CHANNEL.name, chatContentFirstHitBean.message_id);
            }
        });
        // The "more" listener is attached only in preview mode, which matches the visibility rule
        // above.
        if (needMore) {
            holder.getView(R.id.linearMore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, SecondQueryActivity.class).putExtra("queryType", 6).putExtra("channelId", channelId).putExtra("keyword", keyword).putExtra("title", title));
                }
            });
        }
    }
}
