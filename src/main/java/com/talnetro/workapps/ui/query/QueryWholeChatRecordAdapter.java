/*
 * Binds chat-history search hits into rows of the shared query item layout, one ChatContentBean
 * per conversation. Each row shows the conversation name and logo and the number of matching
 * messages. Channel conversations first resolve an int chat id through getChatIdByChannelId before
 * the logo and name are set. Other conversations convert chat_id to int directly. Tapping a row
 * opens SecondQueryActivity scoped to that conversation, and tapping "more" opens
 * MoreQueryInfoActivity with the whole list. keyword, total, list and needMore must be set before
 * binding, as convert reads them.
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
import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.query.ChatContentBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 查询页面 聊天记录结果界面适配器
 */

public class QueryWholeChatRecordAdapter extends SimpleDataAdapter<ChatContentBean> {

    private Context context;
    /**
     * Must match the bound rows in count and order, since the "more" check compares positions with
     * its size.
     */
    List<ChatContentBean> list = new ArrayList<>();
    /**
     * Overall match count; a value above list.size() means results exist beyond those held.
     */
    private int total;
    /**
     * Defaults to true, the summary mode with header and "more" button.
     */
    private boolean needMore = true;
    private String keyword;


    public QueryWholeChatRecordAdapter(Context context) {
        super(context, R.layout.item_query_item);
        this.context = context;
    }

    //高亮显示的关键字
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    //总共有多少条数据
    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<ChatContentBean> list) {
        this.list = list;
    }

    public void setNeedMore(boolean needMore) {
        this.needMore = needMore;
    }

    @Override
    public void convert(final SimpleRecyclerViewViewHolder holder, final ChatContentBean chat, int position) {
        // content_hits and its first_hit must be non-null, because they are dereferenced here
        // before any view is bound and again for the record count.
        MembersDaoHelper.getInstance().queryMemberInfo(chat.content_hits.first_hit.creator);
        TextView textTitle = (TextView) holder.getView(R.id.textTitle);//title
        final TextView textImageName = (TextView) holder.getView(R.id.textImageName);//群头像展示名称
        final TextView textName = (TextView) holder.getView(R.id.textName);//群名称
        final TextView textDes = (TextView) holder.getView(R.id.textDes);//相关记录条数
        final ImageView imageLogo = (ImageView) holder.getView(R.id.imageLogo);
        //群头像
        imageLogo.setVisibility(View.GONE);
        LinearLayout linearMore = (LinearLayout) holder.getView(R.id.linearMore);
        //根据条件设置Title
        if (needMore && position == 0) {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText("聊天记录");
        } else {
            textTitle.setVisibility(View.GONE);
        }
        //根据条件设置是否显示更多按钮
        if (needMore && ((list.size() > 3 && position == 2) || (total > list.size() && position == list.size() - 1))) {
            linearMore.setVisibility(View.VISIBLE);
        } else {
            linearMore.setVisibility(View.GONE);
        }

        // Channel rows need an int chat id, which getChatIdByChannelId supplies to its callback;
        // logo and name are set only inside that callback.
        if (TextUtils.equals(chat.chat_type, ChatType.CHANNEL.name)) {
            StringHandleUtils.getChatIdByChannelId(chat.chat_type, chat.chat_id, new StringHandleUtils.IdCallBack() {
                @Override
                public void idCallBack(int chatId) {
                    // With an icon URL, the icon is loaded using the default member photo as
                    // placeholder and error image; without one, the logo comes from the resolved
                    // chat id.
                    if (!TextUtils.isEmpty(chat.icon)) {
                        GlideUtils.loadCustomerRoundImage(imageLogo, chat.icon, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true, 4, 4, 4, 4);
                        StringHandleUtils.setGroupTitle(chat.title,chatId, chat.chat_type, textName);
                    } else {
                        imageLogo.setVisibility(View.GONE);
                        StringHandleUtils.setChatLogo(chatId, chat.chat_type, imageLogo);
                        StringHandleUtils.setGroupTitle(chat.title,chatId, chat.chat_type, textName);
                    }
                }
            });
        } else {
            //圈聊名称
            if (!TextUtils.isEmpty(chat.title)) {
                textName.setText(chat.title);
            } else
                StringHandleUtils.setGroupTitle(chat.title,NumberUtils.formatLongToInt(chat.chat_id), chat.chat_type, textName);
            StringHandleUtils.setChatLogo(NumberUtils.formatLongToInt(chat.chat_id), chat.chat_type, imageLogo);
        }
        textDes.setVisibility(View.VISIBLE);
        // For example, a total of 12 renders as "12条相关聊天记录".
        textDes.setText(chat.content_hits.total + "条相关聊天记录");


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(chat.chat_type, ChatType.CHANNEL.name)) {
                    context.startActivity(new Intent(context, SecondQueryActivity.class)
                            .putExtra("queryType", 6)
                            .putExtra("channelId",chat.chat_id)
                            .putExtra("keyword", keyword)
                            .putExtra("title", textName.getText().toString()));
                } else {
                    context.startActivity(new Intent(context, SecondQueryActivity.class)
                            .putExtra("queryType", 3)
                            .putExtra("chatId",NumberUtils.formatLongToInt(chat.chat_id))
                            .putExtra("keyword", keyword)
                            .putExtra("title", textName.getText().toString()));
                }

            }
        });

        if (needMore) {
            holder.getView(R.id.linearMore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast needs list to implement Serializable, otherwise ClassCastException
                    // is thrown.
                    context.startActivity(new Intent(context, MoreQueryInfoActivity.class)
                            .putExtra("keyword", keyword)
                            .putExtra("queryType", 3)//聊天记录
                            .putExtra("entity", (Serializable) list));
                }
            });
        }

    }
}
