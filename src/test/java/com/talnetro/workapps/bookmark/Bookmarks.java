package com.talnetro.workapps.bookmark;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.bookmark.BookMarkListBean;
import com.talnetro.workapps.handledao.BookMarkDaoHelper;
import com.talnetro.workapps.helper.BookMarkRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

/** Small helpers shared by the bookmark tests. */
final class Bookmarks {
    private Bookmarks() {
    }

    /** The row view at position of a bookmark list (rv_book_mark unless another id is given). */
    static View row(Activity a, int list, int position) {
        AppTest.settle();
        RecyclerView rv = a.findViewById(list);
        rv.scrollToPosition(position);
        AppTest.settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static View row(Activity a, int position) {
        return row(a, R.id.rv_book_mark, position);
    }

    /** Picks an entry of the item dialog that DialogUtils shows. */
    static void pickItem(int position) {
        ListView lv = DialogUtils.itemDialog.findViewById(R.id.listView_content);
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
    }

    /** Fetches the personal bookmarks into the local store, as the bookmark home does after a change. */
    static void sync() {
        boolean[] done = {false};
        BookMarkRequestHelper.getInstance().getAllBookMark(BookMarkListBean.class, true,
                new AbstractRetrofitCallBack<BookMarkListBean>(BaseApplication.application) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        BookMarkDaoHelper.getInstance().saveMarkFolders((BookMarkListBean) result.data);
                        done[0] = true;
                    }
                });
        AppTest.waitUntil(() -> done[0]);
    }
}
