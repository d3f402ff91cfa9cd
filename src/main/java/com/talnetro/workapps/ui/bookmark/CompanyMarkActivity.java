/*
 * Lists one level of organization bookmarks: the links and subfolders whose parent is parentId,
 * read from the local database. Subfolders are turned into MarksBean entries with type 1 and
 * appended after the links, so one adapter shows both. Tapping a link opens it in another app,
 * while tapping a folder starts another instance of this activity for that folder. A
 * refreshOrgBookMarkList event on the EventBus re-reads the database for the current level.
 */
package com.talnetro.workapps.ui.bookmark;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.bookmark.FoldersBean;
import com.talnetro.workapps.bean.bookmark.MarksBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.handledao.CompanyBookMarkDaoHelper;
import com.talnetro.workapps.ui.organization.GoToMainUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 组织书签
 */

public class CompanyMarkActivity extends BaseActivity {
    @BindView(R.id.iv_right1)
    ImageView ivRight1;

    /**
     * Created with the main looper as the activity is built on the main thread, so delayed
     * refreshes run on the UI thread.
     */
    private Handler mHandler = new Handler();
    /**
     * "0" is the root level. A folder passed in through the intent replaces it with that folder's
     * id.
     */
    private String parentId = "0";
    private List<MarksBean> markList;
    private List<FoldersBean> folderList;
    private List<FoldersBean> dbFolders;
    private List<MarksBean> dbMarks;

    private SimpleDataAdapter<MarksBean> mAdapter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_operate)
    ImageView ivOperate;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv_book_mark)
    RecyclerView rvBookMark;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Set only when the activity was opened for a subfolder. A null value means the root list.
     */
    private FoldersBean folderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_mark_main);
        ButterKnife.bind(this);
        subTag = "组织书签列表";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("组织书签");
        rvBookMark.setLayoutManager(new LinearLayoutManager(this));
        smartRefreshLayout.setEnableRefresh(false);  // 是否启用下拉刷新功能(默认启用)
        smartRefreshLayout.setEnableLoadMore(false);  // 是否启用上拉加载功能(默认启用)
        ivOperate.setVisibility(View.GONE);
        rlSearch.setOnClickListener(v -> startActivity(new Intent(CompanyMarkActivity.this, MarkSearchActivity.class).putExtra("searchType", 2)));
    }

    @Override
    protected void initData() {

        // Registered here, before any refresh request is made, so a refresh event sent in response
        // is not missed. onDestroy removes the registration.
        EventBus.getDefault().register(this);
        markList = new ArrayList<>();
        folderList = new ArrayList<>();
        dbFolders = new ArrayList<>();
        dbMarks = new ArrayList<>();


        if (getIntent() != null) {
            folderInfo = (FoldersBean) getIntent().getSerializableExtra("folderInfo");
        }
        // The adapter must exist before setData, because setData hands its result to mAdapter.
        initAdapter();

        if (folderInfo != null) {
            ivRight1.setVisibility(View.VISIBLE);
            parentId = folderInfo.id;
        } else {
            ivRight1.setVisibility(View.VISIBLE);
            parentId = "0";
        }

        setData();
        // Shows cached rows at once through setData, then calls the shared helper for company
        // bookmarks. Fresh data reaches this screen through the refresh event.
        GoToMainUtils.getInstance().getCompanyBookMark(this);
    }

    private void initAdapter() {
        mAdapter = new SimpleDataAdapter<MarksBean>(context, R.layout.adapter_team_member_list) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, MarksBean bean, int position) {
                ImageView ivPhoto = (ImageView) holder.getView(R.id.iv_photo);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);

                // Type 0 is a link with its own icon, loaded as a circle. Any other type is drawn
                // with the folder icon, which covers the type 1 rows built from folders.
                if (bean.type == 0) {
                    GlideUtils.loadCircleImage(ivPhoto, bean.icon, 0, 0, false);
                } else {
                    ivPhoto.setImageResource(R.drawable.icon_mark_folder);
                }

                tvName.setText(bean.title);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.type == 0) {
                            Uri uri;
                            // Uri.parse or startActivity can throw, for example for a null url or
                            // when no app handles the link. The error is only logged, so a bad
                            // bookmark does not crash the list.
                            try {
                                uri = Uri.parse(bean.url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            } catch (Exception e) {
                                MLog.e("组织书签列表", e.toString());
                            }
                        } else {
                            // Rebuilds just enough folder data for the child screen: its id
                            // becomes the child's parentId for the database queries, and the name
                            // is carried along.
                            FoldersBean childFolder = new FoldersBean();
                            childFolder.name = bean.title;
                            childFolder.id = bean.id;
                            childFolder.parentId = bean.folder_id;
                            startActivity(new Intent(CompanyMarkActivity.this, CompanyMarkActivity.class).putExtra("folderInfo", childFolder));
                        }
                    }
                });
            }
        };

        rvBookMark.setAdapter(mAdapter);
    }

    /**
     * Rebuilds markList in place and passes the same list object to the adapter each time. For
     * example, 2 links and 1 subfolder give 3 rows, with the folder last as type 1. The isEmpty
     * checks guard the query results before they are copied.
     */
    private void setData() {
        dbFolders.clear();
        dbMarks.clear();
        dbFolders = CompanyBookMarkDaoHelper.getInstance().queryFolders(parentId);
        dbMarks = CompanyBookMarkDaoHelper.getInstance().queryMarks(parentId);

        folderList.clear();
        markList.clear();

        if (!ListUtils.isEmpty(dbFolders)) {
            folderList.addAll(dbFolders);
        }

        if (!ListUtils.isEmpty(dbMarks)) {
            markList.addAll(dbMarks);
        }

        // Folders are converted to MarksBean rows because the adapter holds only MarksBean. The
        // type 1 marker is what the adapter later checks to draw and open them as folders.
        if (!ListUtils.isEmpty(folderList)) {
            for (FoldersBean folderInfo : folderList) {
                MarksBean markInfo = new MarksBean();
                markInfo.id = folderInfo.id;
                markInfo.title = folderInfo.name;
                markInfo.folder_id = folderInfo.parentId;
                markInfo.type = 1;
                markList.add(markInfo);
            }
        }

        mAdapter.setmDatas(markList);
    }

    @OnClick({R.id.iv_left, R.id.iv_right1, R.id.iv_operate})
    public void onViewClicked(View view) {
        // All three bound buttons call this method, but only the back button has a case. Clicks on
        // the other two do nothing here.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    /****  事件总线接受消息   ****/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(EventBusEnum busEnum) {
        switch (busEnum) {
            case refreshOrgBookMarkList:
                // Waits 200 ms before re-reading the database for the current parentId. Each open
                // level receives the event and refreshes itself.
                mHandler.postDelayed(() -> setData(),200);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard covers the case where initData never registered, since unregistering an
        // unknown subscriber would fail.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
