/*
 * Shows the files and topics that reference one file, identified by the "fileId" intent extra, in
 * a pull-to-refresh list. onCreate sets the layout, binds the views and hands off to the base
 * class's init(). initData rejects a missing id, caches the member list and issues the first
 * request. getQuoteList sends the id to the server, and on success or failure setShowDateStatue
 * stops the spinner and switches between the list and the empty-state layout. Each row shows the
 * referencing item's type, title, creator name and creation time.
 */
package com.talnetro.workapps.ui.file;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.file.FileIdBean;
import com.talnetro.workapps.bean.file.FileQuoteBean;
import com.talnetro.workapps.bean.file.FileQuoteListBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件引用列表
 */
public class FileQuoteListActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_quote)
    RecyclerView rvQuote;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_default_empty_list)
    RelativeLayout rlDefaultEmptyList;

    /**
     * Zero means no id was passed, and initData closes the screen in that case.
     */
    private long fileId; // 文件id
    /**
     * Loaded once in initData and scanned by queryMemberName for every row, so member changes made
     * later appear only after the screen is reopened.
     */
    private List<MemberBean> orgMembers; // 机构成员列表
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place on each successful
     * load, and setShowDateStatue reads it to decide which view to show.
     */
    private List<FileQuoteBean> fileQuoteBeanList;
    private SimpleDataAdapter<FileQuoteBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_quote_list);
        ButterKnife.bind(this);
        subTag ="文件引用列表";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        ivLeft.setOnClickListener(v -> finish());
        rvQuote.setLayoutManager(new LinearLayoutManager(this));
        tvTitle.setText("引用");
        tvTip.setText("暂无引用记录");
        // Pulling down reruns the same request as the first load; setShowDateStatue stops the
        // spinner afterwards.
        swipe.setOnRefreshListener(()->getQuoteList());
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            fileId = getIntent().getLongExtra("fileId",0);
        }
        // getLongExtra returns the default 0 when the extra is absent, so a missing intent and a
        // missing extra both end here; returning skips the adapter and request setup.
        if (fileId == 0) {
            finish();
            return;
        }
        fileQuoteBeanList = new ArrayList<>();
        orgMembers = MembersDaoHelper.getInstance().queryMembers(); // 获取成员列表，以供获取成员名称
        initAdapter();
        getQuoteList();
    }

    @Override
    public void onClick(View view) {

    }

    private void initAdapter(){
        mAdapter = new SimpleDataAdapter<FileQuoteBean>(this, R.layout.adapter_file_quote) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, FileQuoteBean data, int position) {
                TextView tvQuoteType = (TextView) holder.getView(R.id.tv_quote_type);
                TextView tvQuoteName = (TextView) holder.getView(R.id.tv_quote_name);
                TextView tvQuoteTime = (TextView) holder.getView(R.id.tv_quote_time);
                // Type 1 gets a blue label and type 2 a red one; any other value sets neither text
                // nor style on the label.
                if(data.object_type==1){//主题
                    tvQuoteType.setText("主题");
                    tvQuoteType.setTextColor(ContextCompat.getColor(FileQuoteListActivity.this,R.color.blue_enable));
                    tvQuoteType.setBackgroundResource(R.drawable.blue_rect2_stoke);
                }else if(data.object_type==2){//文件
                    tvQuoteType.setText("文件");
                    tvQuoteType.setTextColor(ContextCompat.getColor(FileQuoteListActivity.this,R.color.red_fe3b30));
                    tvQuoteType.setBackgroundResource(R.drawable.red_rect2_stoke);
                }
                tvQuoteName.setText(data.title);
                String time = DateUtils.formatDate(String.valueOf(data.create_time),"yyyy/MM/dd HH:mm");
                tvQuoteTime.setText(queryMemberName(data.eid) + " " + time);
            }
        };
        rvQuote.setAdapter(mAdapter);
    }

    /**
     * 获取文件引用列表
     */
    private void getQuoteList(){
        // The request takes a list of ids, so the single file id is wrapped in a one-element list.
        List<FileIdBean> files = new ArrayList<>();
        files.add(new FileIdBean(fileId));
        FileRequestHelper.getInstance().getFileQuoteList(FileQuoteListBean.class, files, new AbstractRetrofitCallBack<FileQuoteListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                // A null result leaves the previous rows in place, and the status update below
                // still runs so the spinner stops.
                if(normalResult != null){
                    FileQuoteListBean fileQuoteList = (FileQuoteListBean) normalResult.data;
                    fileQuoteBeanList.clear();
                    // An empty or missing itemList leaves the backing list empty, which makes
                    // setShowDateStatue show the empty-state layout.
                    if(!ListUtils.isEmpty(fileQuoteList.itemList))fileQuoteBeanList.addAll(fileQuoteList.itemList);
                    mAdapter.setmDatas(fileQuoteBeanList);
                }
                setShowDateStatue();
            }

            @Override
            public void onFailureResult(NormalResult normalResult) {
                super.onFailureResult(normalResult);
                // Failure keeps whatever was loaded before and only resets the spinner and view
                // visibility.
                setShowDateStatue();
            }
        });
    }

    private void setShowDateStatue(){
        swipe.setRefreshing(false);
        // Shows the list when at least one row is present and the empty-state layout otherwise.
        if(ListUtils.isEmpty(fileQuoteBeanList)){
            swipe.setVisibility(View.GONE);
            rlDefaultEmptyList.setVisibility(View.VISIBLE);
        }else {
            swipe.setVisibility(View.VISIBLE);
            rlDefaultEmptyList.setVisibility(View.GONE);
        }
    }

    /**
     * Scans the list in order and returns the name of the first member whose empid matches;
     * TextUtils.equals treats two nulls as equal. Returns "未知" when the list is empty or nothing
     * matches.
     */
    private String queryMemberName(String empid){
        if(!ListUtils.isEmpty(orgMembers)){
            for (MemberBean member : orgMembers){
                if(TextUtils.equals(empid,member.empid)) return member.name;
            }
        }
        return "未知";
    }

}
