/*
 * Shows one row per top-level bookmark folder, and each row holds a two-column grid of that
 * folder's child folders. The folders to show are appended through setFolderList, while the full
 * folder and mark lists from the constructor serve only as lookup tables: a row finds its children
 * by parentId and the first mark filed under it by folder_id. Each bind builds a fresh child
 * adapter from these lookups.
 */
package com.talnetro.workapps.adapter.bookmark;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.bookmark.FoldersBean;
import com.talnetro.workapps.bean.bookmark.MarksBean;

import java.util.ArrayList;
import java.util.List;

public class BookMarketAdapter extends RecyclerView.Adapter<BookMarketAdapter.BookMarketViewHolder> {
    private Context mContext;
    private List<FoldersBean> folderList, dbFolders;

    private List<MarksBean> dbMarks;

    /**
     * dbFolders and dbMarks are kept by reference and scanned on every bind; either may be null or
     * empty, in which case rows get no children or no mark.
     */
    public BookMarketAdapter(Context mContext, List<FoldersBean> dbFolders, List<MarksBean> dbMarks) {
        this.mContext = mContext;
        folderList = new ArrayList<>();
        this.dbFolders = dbFolders;
        this.dbMarks = dbMarks;
    }

    /**
     * Appends rather than replaces, so calling it twice with the same list shows each folder
     * twice; afterwards all rows are redrawn.
     */
    public void setFolderList(List<FoldersBean> folderList) {
        this.folderList.addAll(folderList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BookMarketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_book_market_item, parent, false);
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

    /**
     * Scans in dbFolders order; TextUtils.equals treats two nulls as equal, so a folder with a
     * null id collects every folder whose parentId is null.
     */
    private List<FoldersBean> getChildFolders(String parentId) {
        List<FoldersBean> childFolders = new ArrayList<>();
        if (!ListUtils.isEmpty(dbFolders)) {
            for (FoldersBean folderBean : dbFolders) {
                if (TextUtils.equals(folderBean.parentId, parentId)) {
                    childFolders.add(folderBean);
                }
            }
        }

        return childFolders;
    }

    /**
     * Returns the first match in dbMarks order, or null when none matches, and null makes the
     * child grid fall back to a plain folder icon.
     */
    private MarksBean getFirstMarketInfo(String folderId) {
        if (!ListUtils.isEmpty(dbMarks)) {
            for (MarksBean bean : dbMarks) {
                if (TextUtils.equals(bean.folder_id, folderId)) {
                    return bean;
                }
            }
        }
        return null;
    }

    public class BookMarketViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;
        @BindView(R.id.rv_child)
        RecyclerView rvChild;

        private BookMarketChildAdapter childAdapter;

        public BookMarketViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindView(int position) {
            FoldersBean folderInfo = folderList.get(position);

            tvGroupName.setText(folderInfo.name);

            // A new layout manager and child adapter on each bind keep a recycled row from showing
            // the previous folder's children; the child list is set before setAdapter because the
            // child adapter reads it for its item count.
            rvChild.setLayoutManager(new GridLayoutManager(mContext, 2));
            childAdapter = new BookMarketChildAdapter(mContext, getFirstMarketInfo(folderInfo.id));
            childAdapter.setFolderList(getChildFolders(folderInfo.id));
            rvChild.setAdapter(childAdapter);
        }
    }
}
