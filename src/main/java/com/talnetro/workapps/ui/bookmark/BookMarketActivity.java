/*
 * Shows the bookmark market as a list of top-level folders. It reads the market from the local
 * database first and falls back to a network request only when no cached folders exist. A
 * successful response is saved to the database and then rendered the same way as cached data.
 * setDate hands the adapter the full folder and mark lists plus the filtered top-level folders.
 */
package com.talnetro.workapps.ui.bookmark;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.bookmark.BookMarketAdapter;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.bookmark.BookMarkBean;
import com.talnetro.workapps.bean.bookmark.BookMarketListBean;
import com.talnetro.workapps.bean.bookmark.FoldersBean;
import com.talnetro.workapps.bean.bookmark.MarksBean;
import com.talnetro.workapps.handledao.BookMarketDaoHelper;
import com.talnetro.workapps.helper.BookMarkRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 书签市场
 */

public class BookMarketActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    private List<FoldersBean> folders;
    private BookMarketAdapter marketAdapter;
    private List<FoldersBean> dbFolders;
    private List<MarksBean> dbMarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_market);
        ButterKnife.bind(this);
        subTag = "书签市场页面";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("书签市场");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvGroup.setLayoutManager(new LinearLayoutManager(this));
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens search with searchType 3. The company bookmark page passes 2 for its own
                // search.
                startActivity(new Intent(BookMarketActivity.this,MarkSearchActivity.class).putExtra("searchType",3));
            }
        });
    }

    @Override
    protected void initData() {
        // Starts with empty lists, so a missing database record leaves dbFolders empty and getData
        // goes to the network.
        folders = new ArrayList<>();
        dbFolders = new ArrayList<>();
        dbMarks = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvGroup.setLayoutManager(manager);
        getData();
    }

    /**
     * Decides between cache and network using only the folders. Cached marks without folders still
     * trigger a network fetch.
     */
    private void getData() {
        BookMarkBean bookMarketBean = BookMarketDaoHelper.getInstance().queryBookMarketDate();
        if (bookMarketBean != null) {
            dbFolders = bookMarketBean.Folders;
            dbMarks = bookMarketBean.Marks;
        }
        if (ListUtils.isEmpty(dbFolders)) {  // 数据库无数据则从网络请求
            getDataFromNet();
        } else {
            setDate();
        }
    }

    /**
     * Top-level folders are those whose parentId is exactly "0". TextUtils.equals returns false
     * for a null parentId, so such folders are left out. For example, folders with parentId "0",
     * "0" and "5" give two top-level entries.
     */
    private void setDate() {
        if (!ListUtils.isEmpty(dbFolders)) {
            folders.clear();
            for (FoldersBean folder:dbFolders) {
                if (TextUtils.equals("0",folder.parentId)){
                    folders.add(folder);
                }
            }
        }
        // A new adapter is built on every call and gets the complete folder and mark lists,
        // presumably to resolve children. Only the top-level list is passed to setFolderList.
        marketAdapter = new BookMarketAdapter(this,dbFolders,dbMarks);
        rvGroup.setAdapter(marketAdapter);
        marketAdapter.setFolderList(folders);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Only onSuccessResult is handled here. When data or its list is null, nothing is saved and
     * the list stays empty.
     */
    private void getDataFromNet() {
        BookMarkRequestHelper.getInstance().getAllBookMarket(BookMarketListBean.class,
                new AbstractRetrofitCallBack<BookMarketListBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        if (result.data != null) {
                            BookMarketListBean list = (BookMarketListBean) result.data;
                            if (list.list != null) {
                                // Saved before rendering, so the next visit is served from the
                                // database and skips the request.
                                BookMarketDaoHelper.getInstance().saveMarkFolders(list);
                                dbFolders = list.list.Folders;
                                dbMarks = list.list.Marks;
                                setDate();
                            }
                        }
                    }
                });
    }

}
