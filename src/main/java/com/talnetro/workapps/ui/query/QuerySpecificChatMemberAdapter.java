/*
 * Binds member search results for one chat to rows of the shared item_query_item layout. Each row
 * shows the stored member's name and rounded avatar, looked up again by empid. Tapping any row
 * opens the same chat, given by chatId and chatType, and then calls updateUserChat on the shared
 * xchat client. setChatId and setChatType must be called before rows are tapped; until then chatId
 * is 0 and chatType is null.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.xchat.Client;
import com.talnetro.workapps.ui.xchat.XChatUtils;

public class QuerySpecificChatMemberAdapter extends SimpleDataAdapter<MemberBean> {

    public String keyword = "";
    private Context context;
    private String title;
    private int chatId;
    /**
     * Passed unchanged to goToPrivateChat when a row is tapped.
     */
    private String chatType;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public QuerySpecificChatMemberAdapter(Context context) {
        super(context, R.layout.item_query_item);
        this.context = context;
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder helper, MemberBean memberBean, int position) {
        // The bound item gives only empid; the name and avatar come from the stored record
        // returned here.
        final MemberBean data = MembersDaoHelper.getInstance().queryMemberInfo(memberBean.empid);

        TextView textTitle = helper.getView(R.id.textTitle);
        TextView textImageName = helper.getView(R.id.textImageName);
        TextView textName = helper.getView(R.id.textName);
        TextView textDes = helper.getView(R.id.textDes);
        ImageView imageLogo = helper.getView(R.id.imageLogo);
        LinearLayout linearMore = helper.getView(R.id.linearMore);

        // The raw name field is shown here, not the getShowName text used by the other member
        // adapters.
        textName.setText(data.name);

        textImageName.setVisibility(View.GONE);
        imageLogo.setVisibility(View.VISIBLE);

        GlideUtils.loadRoundImage(imageLogo, data.avatar_url, 6, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row leads to the same chat; the row's member is not part of the call, and
                // 0 is passed as the last argument.
                XChatUtils.getInstance().goToPrivateChat(context, chatId, chatType, 0);

                // This runs after the navigation call and is given only the chat id.
                Client.xchatClient.updateUserChat(chatId);

            }
        });
    }

}
