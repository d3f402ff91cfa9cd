/*
 * Binds member hits for the global search page into item_query_item rows, with a "成员" header on
 * the first row and an optional "more" footer. Names are highlighted by the keyword, and tapping a
 * member starts a one-to-one chat through XChatSdkMethodManager. The list, total and needMore
 * values set by the caller decide where the footer appears. The footer opens the full member
 * results screen with the keyword and that list.
 */
package com.talnetro.workapps.adapter.query;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.enumerate.query.QueryTypeEnum;
import com.talnetro.workapps.ui.query.QueryEnterManager;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局搜索 - 功能 - 成员
 *
 */

public class QueryWholeMemberAdapter extends SimpleDataAdapter<MemberBean>{

    private Context context;
    private String keyword;
    /**
     * Compared with list.size() to tell whether more hits exist than the list holds.
     */
    private int total;
    private boolean needMore = true;
    /**
     * The member list used for footer placement and handed to the more-results screen; it is set
     * separately from the adapter's own row data.
     */
    List<MemberBean> list = new ArrayList<>();


    public QueryWholeMemberAdapter(Context context) {
        super(context, R.layout.item_query_item);
        this.context = context;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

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
    public void convert(SimpleRecyclerViewViewHolder holder, MemberBean memberBean, int position) {
        TextView textTitle = (TextView) holder.getView(R.id.textTitle);
        TextView textImageName = (TextView) holder.getView(R.id.textImageName);
        TextView textName = (TextView) holder.getView(R.id.textName);
        TextView textDes = (TextView) holder.getView(R.id.textDes);
        ImageView imageLogo = (ImageView) holder.getView(R.id.imageLogo);
        LinearLayout linearMore = (LinearLayout) holder.getView(R.id.linearMore);

        if (position == 0) {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText("成员");
        } else
            textTitle.setVisibility(View.GONE);

        // && binds tighter than ||, so the footer shows when needMore holds and either the list
        // has more than three members and this is row 2, or total exceeds the list size and this
        // is the list's last row. Example: a list of 5 shows it on row 2; a list of 3 with total 8
        // shows it on row 2 as the last row; a list of 3 with total 3 shows none.
        if (needMore && ((list.size() > 3) && (position == 2) || (total > list.size()) && (position == (list.size() - 1)))) {
            linearMore.setVisibility(View.VISIBLE);
        } else
            linearMore.setVisibility(View.GONE);

        String title = StringHandleUtils.getQueryShowName(memberBean);
        if (!TextUtils.isEmpty(keyword))
            textName.setText(SpannableStringUtil.toSpannableString(context, title, keyword, R.color.text_blue));
        else
            textName.setText(title);

        if (TextUtils.isEmpty(memberBean.avatar_url)) {
            GlideUtils.loadRoundImage(imageLogo, "", 4,
                    R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);
        } else
            StringHandleUtils.setMemberLogo(memberBean.avatar_url, title, imageLogo);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local list holds only the tapped member, shadows the field, and is what
                // newChat receives.
                List<MemberBean> list = new ArrayList<>();
                list.add(memberBean);
                XChatSdkMethodManager.getInstance().newChat(context, list, true, new XChatSdkMethodManager.AbstractChatCallBack() {
                    @Override
                    public void successCallBack(UserChat chat) {
                        // On success the new chat is refreshed by its chatId; the failure branch
                        // does nothing.
                        XChatSdkMethodManager.getInstance().updateUserChat(chat.chatId, null);
                    }

                    @Override
                    public void failCallBack(Throwable t) {

                    }
                });
            }
        });

        // The footer listener is attached only when needMore is set. It passes the field list, not
        // the single-member list above, and the context must be an Activity for the cast.
        if (needMore) {
            holder.getView(R.id.linearMore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QueryEnterManager.getInstance().goToMoreQueryActivity((Activity) context, keyword, QueryTypeEnum.GlobalQueryType.CHAT_MEMBER.getValue(), list);
                }
            });
        }

    }
}
