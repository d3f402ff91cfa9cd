/*
 * Shows a list of FileBean items by writing each item's name into the textFileName view of its
 * row. The row layout comes from the layoutId passed to the constructor, and the list's context is
 * kept in a field.
 */
package com.talnetro.workapps.ui.file;

import android.content.Context;
import android.widget.AbsListView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.file.FileBean;
import com.talnetro.workapps.view.AdapterHolder;
import com.talnetro.workapps.view.MAdapter;

import java.util.Collection;

public class FolderListAdapter extends MAdapter<FileBean> {

    Context context;

    public FolderListAdapter(AbsListView mListShow, Collection<FileBean> mListData, int layoutId) {
        super(mListShow, mListData, layoutId);
        context = mListShow.getContext();
    }

    @Override
    public void convert(AdapterHolder holder, FileBean bean, boolean isScrolling, int position) {
        holder.setText(R.id.textFileName, bean.name);
    }
}
