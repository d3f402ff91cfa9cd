/*
 * Binds file hits from a chat-record search into item_query_item rows, one per hit. Each row takes
 * its name text from the hit's highlight, rendered with marks by setTextLight. Its icon comes from
 * FileTypeManger, keyed on the hit's message_type.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnetro.utilsmanager.image.FileTypeManger;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.query.ChatContentFirstHitBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;

/**
 * 查询聊天记录列表适配器
 */

public class QuerySpecificChatRecordFileAdapter extends SimpleDataAdapter<ChatContentFirstHitBean> {
    public String keyword;
    private Context context;


    public QuerySpecificChatRecordFileAdapter(Context context) {
        super(context, R.layout.item_query_item);
        this.context = context;
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder holder, final ChatContentFirstHitBean chatContentFirstHitBean, int position) {
        MembersDaoHelper.getInstance().queryMemberInfo(chatContentFirstHitBean.creator);
        TextView textTitle = (TextView) holder.getView(R.id.textTitle);
        TextView textImageName = (TextView) holder.getView(R.id.textImageName);
        TextView textName = (TextView) holder.getView(R.id.textName);
        TextView textDes = (TextView) holder.getView(R.id.textDes);
        ImageView imageLogo = (ImageView) holder.getView(R.id.imageLogo);
        LinearLayout linearMore = (LinearLayout) holder.getView(R.id.linearMore);

        // The highlight goes into textName; textDes is not touched here, so it keeps whatever
        // state the layout or a recycled row left.
        StringHandleUtils.setTextLight(context, chatContentFirstHitBean.highlight, textName);
        // The icon is picked from message_type, not from a file name or URL on the hit.
        FileTypeManger.setImgBackground(chatContentFirstHitBean.message_type, imageLogo, 48);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }
}
