/*
 * Binds chat search results into rows of the shared query item layout, one ChatBean per row. The
 * owner sets keyword, total, list and needMore, and convert reads them to decide whether a row
 * shows the section header, the "more" button and keyword highlighting. Tapping a row opens the
 * chat, then passes the int id returned by getChatIdByChannelId to the xchat client. Tapping
 * "more" opens MoreQueryInfoActivity with the whole list. With needMore false the rows have no
 * header and no "more" button.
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
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.query.ChatBean;
import com.talnetro.workapps.ui.xchat.Client;
import com.talnetro.workapps.ui.xchat.XChatUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryWholeChatAdapter extends SimpleDataAdapter<ChatBean> {

    private Context context;
    /**
     * Results used only for the "more" check and the "more" intent; they must match the bound rows
     * in count and order, because row positions are compared with this list's size.
     */
    List<ChatBean> list = new ArrayList<>();
    /**
     * Match count reported overall; a value above list.size() means more results exist than the
     * ones held.
     */
    private int total;
    /**
     * Defaults to true, the summary mode with header and "more" button.
     */
    private boolean needMore = true;
    private String keyword;

    public QueryWholeChatAdapter(Context context) {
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

    public void setList(List<ChatBean> list) {
        this.list = list;
    }

    public void setNeedMore(boolean needMore) {
        this.needMore = needMore;
    }

    @Override
    public void convert(final SimpleRecyclerViewViewHolder holder, final ChatBean chat, int position) {
        final TextView textTitle = (TextView) holder.getView(R.id.textTitle);
        final TextView textImageName = (TextView) holder.getView(R.id.textImageName);
        final TextView textName = (TextView) holder.getView(R.id.textName);
        final TextView textDes = (TextView) holder.getView(R.id.textDes);
        ImageView imageLogo = (ImageView) holder.getView(R.id.imageLogo);
        //群头像
        imageLogo.setVisibility(View.GONE);
        LinearLayout linearMore = (LinearLayout) holder.getView(R.id.linearMore);
        //根据条件设置Title
        if (needMore && position == 0) {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText("群聊");
        } else {
            textTitle.setVisibility(View.GONE);
        }
        //根据条件设置是否显示更多按钮
        if (needMore && ((list.size() > 3 && position == 2) || (total > list.size() && position == list.size() - 1))) {
            linearMore.setVisibility(View.VISIBLE);
        } else {
            linearMore.setVisibility(View.GONE);
        }

        //设置群聊头像
        StringHandleUtils.setChatLogo(chat.chat_id, ChatType.USERS.name, imageLogo);

        //设置群聊名称
        if (!TextUtils.isEmpty(chat.title_highlight)) {
            StringHandleUtils.setTextLight(context, chat.title_highlight, textName);
        } else if (!TextUtils.isEmpty(chat.title)) {
            textName.setText(chat.title);
        } else {
            StringHandleUtils.setChatTitle(chat.title, chat.chat_id, chat.chat_type, textName);
        }

        //群聊成员
        if (!ListUtils.isEmpty(chat.member_hits)) {
            textDes.setVisibility(View.VISIBLE);
            String members = StringHandleUtils.getMemberString(chat.member_hits);
            if (!TextUtils.isEmpty(keyword))
                textDes.setText(SpannableStringUtil.toSpannableString(context, "成员:" + members, keyword, R.color.text_blue));
            else
                textDes.setText("成员:" + members);
        } else {
            textDes.setVisibility(View.GONE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //圈聊跳转
                XChatUtils.getInstance().goToPrivateChat(context, chat.chat_id,chat.chat_type,0);
                StringHandleUtils.getChatIdByChannelId(chat.chat_type, chat.chat_id, new StringHandleUtils.IdCallBack() {
                    @Override
                    public void idCallBack(int chatId) {
                        Client.xchatClient.updateUserChat(chatId);
                    }
                });
            }
        });

        // The listener is attached only in summary mode, the only mode where the button can be
        // visible.
        if (needMore) {
            holder.getView(R.id.linearMore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires list to implement Serializable, otherwise
                    // ClassCastException is thrown; queryType 2 marks the payload as chats.
                    context.startActivity(new Intent(context, MoreQueryInfoActivity.class)
                            .putExtra("keyword", keyword)
                            .putExtra("queryType", 2)//圈聊
                            .putExtra("entity", (Serializable) list));
                }
            });
        }

    }
}
