/*
 * Searches bookmarks by keyword one page at a time and opens a tapped result's URL through an
 * ACTION_VIEW intent. A non-blank keyword, a pull to refresh or a load-more sets pageIndex and
 * calls loadData, which sends the keyword, searchType and page to the server. Each response is
 * appended to markList. A sequence number in requestSeq makes the callback drop every response
 * except the latest, so pages from an older keyword cannot mix into a newer search. totalSize from
 * the last applied response tells onLoadMore when everything has been fetched.
 */
package com.talnetro.workapps.ui.bookmark;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.bookmark.MarksBean;
import com.talnetro.workapps.bean.bookmark.SearchBean;
import com.talnetro.workapps.helper.BookMarkRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MarkSearchActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.et_key_word)
    EditText etKeyWord;
    @BindView(R.id.rv_marks)
    RecyclerView rvMarks;
    @BindView(R.id.rl_default_empty_list)
    RelativeLayout rlDefaultEmptyList;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * All result pages loaded so far, in page order. It is cleared whenever a search restarts at
     * page 1.
     */
    private List<MarksBean> markList;
    private String title;
    private SimpleDataAdapter<MarksBean> mAdapter;
    //1本地书签 2查询组织书签

    private int searchType;
    /**
     * Page number, starting at 1, sent with the next request. If a load-more request fails it is
     * lowered again, so the same page is asked for next time.
     */
    private int pageIndex;
    /**
     * Total hit count from the latest applied response. It starts at 0, so load-more stops at once
     * until a response has set it.
     */
    private int totalSize;
    /**
     * Raised on each request. Only the response to the latest request is applied.
     */
    private int requestSeq;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        subTag = "书签首页";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("书签");
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        tvTip.setText("啥都木有搜到哦，搜搜其他的看看呗～");
    }

    @Override
    protected void initData() {
        markList = new ArrayList<>();
        if (getIntent() != null) {
            // Defaults to 0 when the extra is missing, and with 0 loadData sends nothing.
            searchType = getIntent().getIntExtra("searchType", 0);
            title = getIntent().getStringExtra("title");
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        pageIndex = 1;
        initAdapter();
        etKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text starts no search and leaves the current results on screen.
                if (!TextUtils.isEmpty(etKeyWord.getText().toString().trim())) {
                    // a new keyword starts a fresh search from the first page
                    pageIndex = 1;
                    markList.clear();
                    loadData();
                }
            }
        });
    }

    private void initAdapter() {

        mAdapter = new SimpleDataAdapter<MarksBean>(context, R.layout.adapter_team_member_list) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, MarksBean bean, int position) {
                ImageView photo = (ImageView) holder.getView(R.id.iv_photo);
                TextView name = (TextView) holder.getView(R.id.tv_name);
                //加载图片
                GlideUtils.loadCircleImage(photo, bean.icon, 0, 0, false);
                //set name;
                name.setText(bean.title);
                // A null url throws in Uri.parse, and having no app to open the URL throws in
                // startActivity. Either exception is caught and logged, so the tap then does
                // nothing.
                holder.itemView.setOnClickListener(v -> {
                    //加载手机自带浏览器
                    try {
                        Uri uri = Uri.parse(bean.url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        MLog.e("书签首页", e.toString());
                    }
                });
            }
        };
        rvMarks.setAdapter(mAdapter);

    }

    private void loadData() {
        String keyWord = etKeyWord.getText().toString().trim();
        // A blank keyword or an unset search type sends no request. Any refresh or load-more
        // indicator is then closed.
        if (TextUtils.isEmpty(keyWord) || searchType == 0) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            return;
        }
        // The counter is captured before the call so the callback can compare it with requestSeq.
        // For example, typing two letters quickly sends seq 1 and then seq 2; if seq 1 answers
        // last, it is dropped.
        final int seq = ++requestSeq;
        BookMarkRequestHelper.getInstance().searchMark(SearchBean.class, searchType, pageIndex, keyWord, new AbstractRetrofitCallBack<SearchBean>(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // The indicators are closed before the staleness check, so even a dropped response
                // ends the refresh or load-more spinner.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (seq != requestSeq) {
                    return;
                }
                if (result.data != null) {
                    SearchBean searchBean = (SearchBean) result.data;
                    // onLoadMore compares markList.size() with this value. With 25 hits and 20
                    // rows loaded it asks for the next page; with 25 rows loaded it stops.
                    totalSize = searchBean.totalCount;
                    if (!ListUtils.isEmpty(searchBean.list)) {
                        markList.addAll(searchBean.list);
                    }
                    if (!ListUtils.isEmpty(markList)) {
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        rlDefaultEmptyList.setVisibility(View.GONE);
                    } else {
                        smartRefreshLayout.setVisibility(View.GONE);
                        rlDefaultEmptyList.setVisibility(View.VISIBLE);
                    }
                    // The whole accumulated list goes to the adapter each time, not only the new
                    // page.
                    mAdapter.setmDatas(markList);
                } else {
                    // A later page without data keeps the rows already shown. Only a first page
                    // without data switches to the empty view.
                    if (pageIndex == 1) {
                        smartRefreshLayout.setVisibility(View.GONE);
                        rlDefaultEmptyList.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                // Only the latest request's failure undoes the page bump from onLoadMore, so the
                // next load-more asks for the same page again. The check on pageIndex keeps page 1
                // from ever being lowered.
                if (seq == requestSeq && pageIndex > 1) {
                    pageIndex--;
                }
            }
        });


    }


    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts at page 1 with an empty list. With a blank keyword, loadData only closes the
        // refresh indicator.
        pageIndex = 1;
        markList.clear();
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once every hit is loaded, the load-more indicator is closed with a toast and no request
        // is sent.
        if (markList.size() >= totalSize) {
            smartRefreshLayout.finishLoadMore();
            showShortToast("已加载全部书签");
            return;
        }
        // The page is raised before loading, and onFailureResult lowers it back if this request
        // fails.
        pageIndex++;
        loadData();
    }

    @Override
    public void onClick(View v) {

    }
}
