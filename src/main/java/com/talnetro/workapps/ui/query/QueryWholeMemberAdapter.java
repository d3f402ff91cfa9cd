/*
 * Binds member search results into rows of the shared query item layout, one MemberBean per row.
 * The display name from getQueryShowName is used for the highlighted text and for the avatar call.
 * Tapping a row asks the xchat client for a one-to-one chat with that member. When the chat
 * arrives on the main thread, the app navigates to it, posts a chat-list refresh event and updates
 * the user chat. keyword, total, list and needMore, set before binding, control the header, the
 * "more" button and highlighting.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.welveria.android.promise.AndroidExecutors;
import com.github.welveria.promise.functions.Action;
import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.User;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.ui.xchat.Client;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QueryWholeMemberAdapter extends SimpleDataAdapter<MemberBean> {

    private Context context;
    /**
     * Must match the bound rows in count and order, because the "more" check compares positions
     * with its size.
     */
    List<MemberBean> list = new ArrayList<>();
    private int total;
    /**
     * Defaults to true; false drops the header and the "more" button.
     */
    private boolean needMore = true;
    private String keyword;

    public QueryWholeMemberAdapter(Context context) {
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

    public void setList(List<MemberBean> list) {
        this.list = list;
    }

    public void setNeedMore(boolean needMore) {
        this.needMore = needMore;
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder holder, final MemberBean memberBean, int position) {
        TextView textTitle = (TextView) holder.getView(R.id.textTitle);
        TextView textImageName = (TextView) holder.getView(R.id.textImageName);
        TextView textName = (TextView) holder.getView(R.id.textName);
        TextView textDes = (TextView) holder.getView(R.id.textDes);
        ImageView imageLogo = (ImageView) holder.getView(R.id.imageLogo);
        LinearLayout linearMore = (LinearLayout) holder.getView(R.id.linearMore);
        //根据条件设置Title
        if (needMore && position == 0) {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText("成员");
        } else {
            textTitle.setVisibility(View.GONE);
        }
        //根据条件设置是否显示更多按钮
        if (needMore && ((list.size() > 3 && position == 2) || (total > list.size() && position == list.size() - 1))) {
            linearMore.setVisibility(View.VISIBLE);
        } else {
            linearMore.setVisibility(View.GONE);
        }
        // The name is computed once so the highlighted text and the avatar call use the same
        // string.
        String queryShowName = StringHandleUtils.getQueryShowName(memberBean);
        if (!TextUtils.isEmpty(keyword)) {
            textName.setText(SpannableStringUtil.toSpannableString(context, queryShowName, keyword, R.color.text_blue));
        } else {
            textName.setText(queryShowName);
        }
        // With no avatar URL, an empty URL is passed with the default member photo as placeholder
        // and error image; otherwise setMemberLogo also receives the name and textImageName.
        if (TextUtils.isEmpty(memberBean.avatar_url)) {
            GlideUtils.loadRoundImage(imageLogo, "", 6, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);
        } else {
            StringHandleUtils.setMemberLogo(memberBean.avatar_url, queryShowName, imageLogo, textImageName);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //成员点击跳转
                String oid = ParseCompanyToken.getOid();
                // The chat is requested with ChatType.USER and a single User built from the
                // company oid and the member's empid.
                Client.xchatClient.newChat(ChatType.USER, "", new User[]{new User(oid,memberBean.empid)}, "")
                        .handleOn(AndroidExecutors.mainThread())
                        .fulfilled(new Action<UserChat>() {
                            @Override
                            public void run(UserChat chat) {
                                // Order inside the action: open the chat, post refreshChatList on
                                // the default EventBus so subscribers reload the chat list, then
                                // updateUserChat with the same chat id.
                                XChatUtils.getInstance().goToPrivateChat(context, chat.chatId, ChatType.USER.name,0);
                                EventBus.getDefault().post(EventBusEnum.refreshChatList);//刷新聊天列表
                                Client.xchatClient.updateUserChat(chat.chatId);
                            }
                        });
            }
        });

        if (needMore) {
            holder.getView(R.id.linearMore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // queryType 1 marks members; the cast requires list to implement Serializable,
                    // otherwise ClassCastException is thrown.
                    context.startActivity(new Intent(context, MoreQueryInfoActivity.class)
                            .putExtra("keyword", keyword)
                            .putExtra("queryType", 1)//成员
                            .putExtra("entity", (Serializable) list));
                }
            });
        }
    }
}
