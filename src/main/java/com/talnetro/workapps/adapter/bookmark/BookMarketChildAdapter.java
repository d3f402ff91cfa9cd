/*
 * Shows the child folders of one bookmark folder as tiles, and a tap on a tile opens the mark
 * screen for that folder. The parent row supplies one mark at construction and the folder list
 * afterwards; every tile shows that mark's icon, or a plain folder icon when the mark is null.
 */
package com.talnetro.workapps.adapter.bookmark;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.bookmark.FoldersBean;
import com.talnetro.workapps.bean.bookmark.MarksBean;
import com.talnetro.workapps.ui.bookmark.MarkMainActivity;

import java.util.List;

public class BookMarketChildAdapter extends RecyclerView.Adapter<BookMarketChildAdapter.BookMarketViewHolder> {
    private Context mContext;
    private List<FoldersBean> folderList;

    private MarksBean firstMarket;

    public BookMarketChildAdapter(Context mContext, MarksBean firstMarket) {
        this.mContext = mContext;
        this.firstMarket = firstMarket;
    }

    /**
     * Stores the list without notifying, so it must be set before the adapter is attached, as
     * getItemCount reads it directly.
     */
    public void setFolderList(List<FoldersBean> folderList) {
        this.folderList = folderList;
    }

    @NonNull
    @Override
    public BookMarketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_book_market_adapter_item, parent, false);
        return new BookMarketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookMarketViewHolder holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return folderList.size();
    }

    public class BookMarketViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_child_name)
        TextView tvChildName;

        public BookMarketViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindView(int position) {
            final FoldersBean folderInfo = folderList.get(position);

            tvChildName.setText(folderInfo.name);

            // The same mark icon is used for every tile in this grid, not one per child folder.
            if (firstMarket != null) {
                GlideUtils.loadCircleImage(ivIcon, firstMarket.icon, 0, 0, false);
            } else {
                ivIcon.setImageResource(R.drawable.icon_mark_folder);
            }

            // The tapped folder travels in the intent under the "folderInfo" key, and the screen
            // is started from the context given at construction.
            itemView.setOnClickListener(v -> {
                mContext.startActivity(new Intent(mContext, MarkMainActivity.class)
                        .putExtra("folderInfo", folderInfo));
            });
        }
    }
}
