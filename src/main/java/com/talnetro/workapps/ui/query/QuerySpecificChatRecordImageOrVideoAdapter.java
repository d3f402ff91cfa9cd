/*
 * Binds image and video hits from a chat-record search into item_query_image_video cells. Per
 * cell, only the play overlay's visibility is set: it is hidden for images and shown for
 * everything else.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.query.ChatContentFirstHitBean;

/**
 * 查询图片\视频
 */

public class QuerySpecificChatRecordImageOrVideoAdapter extends SimpleDataAdapter<ChatContentFirstHitBean> {
    public String keyword = "";
    private Context context;


    public QuerySpecificChatRecordImageOrVideoAdapter(Context context) {
        super(context, R.layout.item_query_image_video);
        this.context = context;
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder holder, ChatContentFirstHitBean chatContentFirstHitBean, int position) {
        ImageView imageLogo = (ImageView) holder.getView(R.id.imageLogo);
        ImageView imagePlay = (ImageView) holder.getView(R.id.imagePlay);
        // Only the exact type "image" hides the play icon. TextUtils.equals also accepts null, so
        // a null type, or any other type such as "video", shows it.
        if (TextUtils.equals(chatContentFirstHitBean.message_type, "image")) {
            imagePlay.setVisibility(View.GONE);
        } else {
            imagePlay.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
