/*
 * Binds the channel results of a global search into item_query_item rows. It follows the same
 * header and More rules as the app results, with the header "小站" and query type 4 for
 * MoreQueryInfoActivity. A row click opens TeamMainActivity for the hit's channel_id. The
 * description line shows the best match the hit carries: title highlight first, then content
 * highlight, then matched members.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.query.ChannelMemberBean;
import com.talnetro.workapps.ui.team.TeamMainActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryWholeChannelAdapter extends SimpleDataAdapter<ChannelMemberBean> {
    private Context context;
    private String keyword;
    private int total;
    private boolean needMore = true;
    /**
     * Source for the More screen. It is kept separate from the bound rows and is cast to
     * Serializable when passed on.
     */
    List<ChannelMemberBean> list = new ArrayList<>();

    public QueryWholeChannelAdapter(Context context) {
        super(context, R.layout.item_query_item);
        this.context = context;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<ChannelMemberBean> list) {
        this.list = list;
    }

    public void setNeedMore(boolean needMore) {
        this.needMore = needMore;
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder holder, final ChannelMemberBean channelMemberBean, int position) {
        TextView textTitle = (TextView) holder.getView(R.id.textTitle);
        TextView textImageName = (TextView) holder.getView(R.id.textImageName);
        TextView textName = (TextView) holder.getView(R.id.textName);
        TextView textDes = (TextView) holder.getView(R.id.textDes);
        ImageView imageLogo = (ImageView) holder.getView(R.id.imageLogo);
        LinearLayout linearMore = (LinearLayout) holder.getView(R.id.linearMore);
        if (needMore && position == 0) {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText("小站");
        } else {
            textTitle.setVisibility(View.GONE);
        }

        // More goes on row 2 when list has over 3 items, or on the last row when total is larger
        // than list.size(). For example, a list of 3 with total 7 puts it on row 2, which is also
        // the last row.
        if (needMore && (list.size() > 3 && position == 2 || total > list.size() && position == list.size() - 1)) {
            linearMore.setVisibility(View.VISIBLE);
        } else {
            linearMore.setVisibility(View.GONE);
        }

        GlideUtils.loadCircleImage(imageLogo, channelMemberBean.icon, R.drawable.icon_member_error_photo, R.drawable.icon_member_error_photo, true);
        // A title match replaces the whole row text: the highlighted title is shown and the
        // description is hidden, even if content or member hits exist.
        if (!TextUtils.isEmpty(channelMemberBean.title_highlight)) {
            StringHandleUtils.setTextLight(context, channelMemberBean.title_highlight, textName);
            textDes.setVisibility(View.GONE);
        } else {
            textName.setText(channelMemberBean.title);
            textDes.setVisibility(View.VISIBLE);
            // Without a title match, a content highlight wins over member hits. If neither is
            // present, the description line is hidden so a recycled row shows no stale text.
            if (!TextUtils.isEmpty(channelMemberBean.content_highlight)) {
                StringHandleUtils.setTextLight(context, channelMemberBean.content_highlight, textDes);
            } else if(!ListUtils.isEmpty(channelMemberBean.member_hits)) {
                // member_hits are joined by getMemberString and prefixed with "成员:".
                textDes.setText("成员:" + StringHandleUtils.getMemberString(channelMemberBean.member_hits));
            }else{
                textDes.setVisibility(View.GONE);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, TeamMainActivity.class).putExtra("teamId", channelMemberBean.channel_id));
            }
        });
        if (needMore) {
            holder.getView(R.id.linearMore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, MoreQueryInfoActivity.class)
                            .putExtra("keyword", keyword)
                            .putExtra("queryType", 4)
                            .putExtra("entity", (Serializable) list)
                    );
                }
            });
        }
    }
}
