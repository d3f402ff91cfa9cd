/*
 * Shows the bookmarks stored locally under one folder, which arrives as a serialized "folderInfo"
 * extra, and lets the user open the search screen or add a listed bookmark through the edit
 * screen. onCreate binds the views and then hands off to the base class's init. initView wires the
 * back and search taps and the list layout. initData reads the folder, sets the title, builds the
 * adapter and loads rows from the bookmark database helper. With no folder, the title shows the
 * default label and the list stays empty.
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
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.bookmark.FoldersBean;
import com.talnetro.workapps.bean.bookmark.MarksBean;
import com.talnetro.workapps.handledao.BookMarketDaoHelper;

import java.util.ArrayList;
import java.util.List;

public class MarketMarksActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_marks)
    RecyclerView rvMarks;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * Null when the intent lacks the extra; the title then uses the default label and getData
     * loads nothing.
     */
    private FoldersBean folderInfo;
    private List<MarksBean> markList;
    private SimpleDataAdapter<MarksBean> mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_marks);
        // Binding must come before init so the view fields are set when the setup methods use
        // them.
        ButterKnife.bind(this);
        subTag = "书签市场书签列表页";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the search screen with searchType set to 3; that screen reads the value.
                startActivity(new Intent(MarketMarksActivity.this, MarkSearchActivity.class).putExtra("searchType", 3));
            }
        });
        rvMarks.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            folderInfo = (FoldersBean) getIntent().getSerializableExtra("folderInfo");
        }
        // Created before getData runs, so clear and addAll always have a list to work on.
        markList = new ArrayList<>();
        if (folderInfo != null) {
            // A folder with an empty or null name also falls back to the default label.
            tvTitle.setText(!TextUtils.isEmpty(folderInfo.name) ? folderInfo.name : "书签");
        } else {
            tvTitle.setText("书签");
        }
        // The adapter must exist before getData, which hands the loaded rows to it.
        initAdapter();
        getData();
    }

    private void initAdapter() {
        // Each row shows the bookmark's icon cropped to a circle, its title, and an add button.
        mAdapter = new SimpleDataAdapter<MarksBean>(MarketMarksActivity.this, R.layout.adapter_market_marks_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, MarksBean marksBean, int position) {
                ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvAdd = (TextView) holder.getView(R.id.tv_add);
                GlideUtils.loadCircleImage(ivIcon, marksBean.icon, 0, 0, false);
                tvName.setText(marksBean.title);
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The add button opens the edit screen with this bookmark and the
                        // "isisCustomize" flag set to true.
                        startActivity(new Intent(MarketMarksActivity.this, EditMarkActivity.class)
                                .putExtra("markInfo", marksBean)
                                .putExtra("isisCustomize", true));
                    }
                });
            }
        };
        rvMarks.setAdapter(mAdapter);
    }

    /**
     * Queries the folder's bookmarks synchronously on the calling thread, which is the main thread
     * when called from initData. When ListUtils reports the result empty, the adapter is not
     * touched, so the list keeps whatever it showed before.
     */
    private void getData() {
        if (folderInfo == null) {
            return;
        }
        List<MarksBean> list = BookMarketDaoHelper.getInstance().queryMarks(folderInfo.id);
        if (!ListUtils.isEmpty(list)) {
            // The rows are copied into the activity's own list, and that list is what the adapter
            // receives.
            markList.clear();
            markList.addAll(list);
            mAdapter.setmDatas(markList);
        }
    }

    /**
     * Taps on this screen go to the listeners set in initView, so this override is left empty.
     */
    @Override
    public void onClick(View view) {

    }
}
