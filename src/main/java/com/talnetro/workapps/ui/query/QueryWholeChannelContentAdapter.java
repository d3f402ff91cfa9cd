/*
 * Binds channel-content results of a global search into item_query_item rows, one row per channel
 * that holds matching content. The header "小站内容" and the More link follow the same needMore, list
 * and total rules as the other global adapters, with query type 5. A row click opens
 * QueryGlobalChannelActivity with query type 1, the keyword, the channel id and the channel's
 * title.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.query.ChannelContentBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryWholeChannelContentAdapter extends SimpleDataAdapter<ChannelContentBean> {
    private Context context;
    private String keyword;
    private int total;
    private boolean needMore = true;
    /**
     * The list forwarded to the More screen as Serializable; it is separate from the rows the
     * adapter binds.
     */
    List<ChannelContentBean> list = new ArrayList<>();

    public QueryWholeChannelContentAdapter(Context context) {
        super(context, R.layout.item_query_item);
        this.context = context;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<ChannelContentBean> list) {
        this.list = list;
    }

    public void setNeedMore(boolean needMore) {
        this.needMore = needMore;
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder holder, final ChannelContentBean channelContentBean, int position) {
        TextView textTitle = (TextView) holder.getView(R.id.textTitle);
        TextView textImageName = (TextView) holder.getView(R.id.textImageName);
        TextView textName = (TextView) holder.getView(R.id.textName);
        TextView textDes = (TextView) holder.getView(R.id.textDes);
        ImageView imageLogo = (ImageView) holder.getView(R.id.imageLogo);
        LinearLayout linearMore = (LinearLayout) holder.getView(R.id.linearMore);
        if (needMore && position == 0) {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText("小站内容");
        } else {
            textTitle.setVisibility(View.GONE);
        }

        // With needMore, a list of 6 shows More on row 2, and a list of 2 with total 5 shows it on
        // row 1; a list of 3 with total 3 shows no More.
        if (needMore && (list.size() > 3 && position == 2 || total > list.size() && position == list.size() - 1)) {
            linearMore.setVisibility(View.VISIBLE);
        } else {
            linearMore.setVisibility(View.GONE);
        }
        textName.setText(channelContentBean.title);
        // content_hits must be non-null here. With a total of 12, the text reads "12条相关小站内容" and
        // toSpannableString colours the "12" text_blue; zero or less hides the line.
        if (channelContentBean.content_hits.total > 0) {
            textDes.setVisibility(View.VISIBLE);
            textDes.setText(SpannableStringUtil.toSpannableString(context, channelContentBean.content_hits.total + "条相关小站内容", channelContentBean.content_hits.total + "", R.color.text_blue));
        } else {
            textDes.setVisibility(View.GONE);
        }
        GlideUtils.loadCircleImage(imageLogo, channelContentBean.icon, R.drawable.icon_member_error_photo, R.drawable.icon_member_error_photo, true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyword field is passed on as is, so a keyword the caller left unset reaches
                // the next screen as null.
                context.startActivity(new Intent(context, QueryGlobalChannelActivity.class).putExtra("keyword", keyword).putExtra("queryType", 1)
                        .putExtra("channelId", channelContentBean.channel_id).putExtra("title", channelContentBean.title));
            }
        });
        if (needMore) {
            holder.getView(R.id.linearMore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, MoreQueryInfoActivity.class)
                            .putExtra("keyword", keyword)
                            .putExtra("queryType", 5)
                            .putExtra("entity", (Serializable) list)
                    );
                }
            });
        }
    }
}
