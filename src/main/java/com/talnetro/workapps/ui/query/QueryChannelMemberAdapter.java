/*
 * Renders channel members who matched a search. Each row shows a display name from getShowName,
 * with the keyword highlighted when one is set, and the member logo or initials. Section header
 * and "more" visibility follow list, total and needMore, exactly as in the other channel query
 * adapters. Tapping a row opens MemberInfoActivity by empid. Tapping "more" opens
 * SecondQueryActivity with query type 9, carrying the keyword, channel and title.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.ui.addressbook.MemberInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class QueryChannelMemberAdapter extends SimpleDataAdapter<MemberBean> {
    private Context context;
    private boolean needMore = true;
    private String keyword;
    /**
     * Kept separately from the bound data and read only by the "more" rule, so setList must be
     * called whenever the data changes.
     */
    List<MemberBean> list = new ArrayList<>();
    private int total;
    private long channelId;
    private String title;

    public QueryChannelMemberAdapter(Context context) {
        super(context, R.layout.item_query_item);
        this.context = context;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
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

    public void setList(List<MemberBean> list) {
        this.list = list;
    }

    public void setNeedMore(boolean needMore) {
        this.needMore = needMore;
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder holder, final MemberBean memberBean, int position) {
        TextView titleView = (TextView) holder.getView(R.id.textTitle);
        TextView imageNameView = (TextView) holder.getView(R.id.textImageName);
        TextView nameView = (TextView) holder.getView(R.id.textName);
        TextView desView = (TextView) holder.getView(R.id.textDes);
        ImageView logoView = (ImageView) holder.getView(R.id.imageLogo);
        String showName = StringHandleUtils.getShowName(memberBean);
        LinearLayout moreView = (LinearLayout) holder.getView(R.id.linearMore);
        if (needMore && position == 0) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText("成员");
        } else {
            titleView.setVisibility(View.GONE);
        }
        //条目数大于3或者条目数大于已有数据的时候，需要显示查看更多
        if (needMore && ((list.size() > 3 && position == 2) || (total > list.size() && position == list.size() - 1))) {
            moreView.setVisibility(View.VISIBLE);
        } else {
            moreView.setVisibility(View.GONE);
        }
        // A null or empty keyword shows the plain name, with no spannable.
        if (!TextUtils.isEmpty(keyword)) {
            nameView.setText(SpannableStringUtil.toSpannableString(context, showName, keyword, R.color.text_blue));
        } else {
            nameView.setText(showName);
        }
        // setMemberLogo receives both the image and the initials view, so it can decide which of
        // the two represents the member.
        StringHandleUtils.setMemberLogo(memberBean.avatar_url, showName, logoView, imageNameView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MemberInfoActivity.class).putExtra("memberId", memberBean.empid));
            }
        });
        // With needMore false, the "more" view stays hidden and gets no listener.
        if (needMore) {
            holder.getView(R.id.linearMore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, SecondQueryActivity.class).putExtra("keyword", keyword).putExtra("channelId", channelId).putExtra("queryType", 9).putExtra("title", title));
                }
            });
        }
    }
}
