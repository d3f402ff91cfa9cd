/*
 * Binds file search hits from one channel to rows of the shared item_query_item layout. The
 * highlighted file text goes into the name line, the description line is hidden, and the icon
 * comes from the hit's message_type. Tapping a row starts ReviewFileActivity with the file id and
 * a fixed owner_type extra.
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
import com.talnetro.workapps.ui.file.ReviewFileActivity;

public class QuerySpecificChannelFileAdapter extends SimpleDataAdapter<FileResultBean> {

    public String keyword = "";
    private Context context;
    private String title;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public QuerySpecificChannelFileAdapter(Context context) {
        super(context, R.layout.item_query_item);
        this.context = context;
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder helper, final FileResultBean fileResultBean, int position) {

        TextView textTitle = helper.getView(R.id.textTitle);
        TextView textImageName = helper.getView(R.id.textImageName);
        TextView textName = helper.getView(R.id.textName);
        TextView textDes = helper.getView(R.id.textDes);
        ImageView imageLogo = helper.getView(R.id.imageLogo);
        LinearLayout linearMore = helper.getView(R.id.linearMore);

        // The layout is shared with adapters that use the description line, so it is hidden on
        // each bind.
        textDes.setVisibility(View.GONE);
        // setTextLight renders the highlight string into textName with the keyword styled.
        StringHandleUtils.setTextLight(context, fileResultBean.highlight, textName);

        // The icon is picked from message_type here, not from a file name.
        FileTypeManger.setImgBackground(fileResultBean.message_type, imageLogo, 48);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are read by ReviewFileActivity under the keys "fileId" and
                // "owner_type"; owner_type is always 2 from this list.
                context.startActivity(new Intent(context, ReviewFileActivity.class)
                        .putExtra("fileId", fileResultBean.file_id)
                        .putExtra("owner_type", 2)
                );
            }
        });

    }

}
