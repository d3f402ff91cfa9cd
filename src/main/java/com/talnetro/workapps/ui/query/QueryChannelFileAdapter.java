/*
 * Renders files that matched a search inside a channel. Each row shows the file title, the
 * highlighted snippet, and an icon chosen by FileTypeManger from the title. It follows the same
 * preview rules as the other channel query adapters: a header on row 0 and a "more" entry driven
 * by list, total and needMore. Tapping a row opens ReviewFileActivity for that file. Tapping
 * "more" opens SecondQueryActivity with query type 8.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnetro.utilsmanager.image.FileTypeManger;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.query.FileResultBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.file.ReviewFileActivity;

import java.util.ArrayList;
import java.util.List;

public class QueryChannelFileAdapter extends SimpleDataAdapter<FileResultBean> {
    private Context context;
    private boolean needMore = true;
    private String keyword;
    /**
     * Used only by the "more" check and must mirror the bound data through setList.
     */
    List<FileResultBean> list = new ArrayList<>();
    /**
     * The hit count from the search. When it exceeds list size, the last loaded row gets the
     * "more" entry.
     */
    private int total;
    private long channelId;
    private String title;

    public QueryChannelFileAdapter(Context context) {
        super(context, R.layout.item_query_item);
        this.context = context;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<FileResultBean> list) {
        this.list = list;
    }

    public void setNeedMore(boolean needMore) {
        this.needMore = needMore;
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder holder, final FileResultBean fileResultBean, int position) {
        MembersDaoHelper.getInstance().queryMemberInfo(fileResultBean.creator);
        TextView titleView = (TextView) holder.getView(R.id.textTitle);
        TextView imageNameView = (TextView) holder.getView(R.id.textImageName);
        TextView nameView = (TextView) holder.getView(R.id.textName);
        TextView desView = (TextView) holder.getView(R.id.textDes);
        ImageView logoView = (ImageView) holder.getView(R.id.imageLogo);
        LinearLayout moreView = (LinearLayout) holder.getView(R.id.linearMore);
        if (needMore && position == 0) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText("文件");
        } else {
            titleView.setVisibility(View.GONE);
        }
        //条目数大于3或者条目数大于已有数据的时候，需要显示查看更多
        if (needMore && ((list.size() > 3 && position == 2) || (total > list.size() && position == list.size() - 1))) {
            moreView.setVisibility(View.VISIBLE);
        } else {
            moreView.setVisibility(View.GONE);
        }
        nameView.setText(fileResultBean.title);
        // Unlike the chat rows, the snippet line is shown even when highlight is empty.
        desView.setVisibility(View.VISIBLE);
        StringHandleUtils.setTextLight(context, fileResultBean.highlight, desView);
        // The icon is derived from the file title at size 48, so titles without a recognizable
        // type rely on whatever FileTypeManger falls back to.
        FileTypeManger.setImgBackground(fileResultBean.title, logoView, 48);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // owner_type 2 is passed along with the file id to the review screen.
                context.startActivity(new Intent(context, ReviewFileActivity.class)
                        .putExtra("fileId", fileResultBean.file_id)
                        .putExtra("owner_type", 2));
            }
        });
        // The click target is bound only in preview mode, matching when the "more" view can be
        // visible.
        if (needMore) {
            holder.getView(R.id.linearMore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, SecondQueryActivity.class).putExtra("queryType", 8).putExtra("channelId", channelId).putExtra("keyword", keyword).putExtra("title", title));
                }
            });
        }
    }
}
