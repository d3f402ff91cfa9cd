/*
 * Lists a chat's image and video messages page by page, grouped into sections by month. initData
 * reads chatId from the intent, wires the adapter and the load-more listener, and requests the
 * first page with last_msg_id 0. successData splits each page into month buckets and moves
 * last_msg_id to the id of the last message received, so the next onLoadMore asks for the
 * following page. haveMore and isLoading gate onLoadMore, and an empty or failed first page swaps
 * the list for the no-data view.
 */
package com.talnetro.workapps.ui.query;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.query.QueryImageVideoAdapter;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.chat.QueryChatMsgBean;
import com.talnetro.workapps.helper.ChatRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class QueryImageVideoActivity extends BaseActivity implements OnLoadMoreListener {
    @BindView(R.id.recyclerPic)
    RecyclerView recyclerPic;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.relativeNoData)
    RelativeLayout relativeNoData;

    private QueryImageVideoAdapter queryImageVideoAdapter;

    /**
     * 0 marks the first page: it selects the reset branch in successData and the no-data handling
     * in both callbacks.
     */
    private int last_msg_id = 0;
    private int chatId;

    /**
     * Set false by an empty later page or by any failure; after that, onLoadMore only shows a
     * toast.
     */
    private boolean haveMore = true;

    /**
     * True from the request until either callback, so load-more gestures made during a request are
     * dropped.
     */
    private boolean isLoading = false;

    /**
     * Month buckets given to the adapter; every later message is compared with the first element
     * of the current bucket.
     */
    private List<List<QueryChatMsgBean>> queryChatMsgBeanList = new ArrayList<>();

    /**
     * Flat list of every message loaded; here it serves only to find the last id.
     */
    private List<QueryChatMsgBean> queryAllList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_image_video);
        ButterKnife.bind(this);
        subTag = "搜索聊天图片及视频页面";
        init();
    }

    @Override
    protected void initData() {
        chatId = getIntent().getIntExtra("chatId", 0);
        smartRefreshLayout.setOnLoadMoreListener(QueryImageVideoActivity.this);
        // Pull-to-refresh is turned off, so only load-more drives requests.
        smartRefreshLayout.setEnableRefresh(false);
        recyclerPic.setLayoutManager(new LinearLayoutManager(context));
        queryImageVideoAdapter = new QueryImageVideoAdapter(context);
        queryImageVideoAdapter.setChatId(chatId);
        recyclerPic.setAdapter(queryImageVideoAdapter);
        loadData();
    }

    private void loadData() {
        isLoading = true;
        ChatRequestHelper.getInstance().getImageAndVideoMsg(QueryChatMsgBean.class, chatId, last_msg_id, new AbstractRetrofitCallBack<QueryChatMsgBean>(context) {

            @Override
            public void onSuccessResult(NormalResult result) {
                isLoading = false;
                DialogUtils.closeProgressDialog();
                if (result != null) {
                    List<QueryChatMsgBean> list = (List) result.data;
                    // An empty first page is routed to the failure path so the no-data view shows;
                    // an empty later page only ends paging.
                    if (last_msg_id == 0 && ListUtils.isEmpty(list)) {
                        onFailureResult(result);
                        return;
                    }
                    if (!ListUtils.isEmpty(list)) {
                        haveMore = true;
                        successData(list);
                    } else {
                        haveMore = false;
                    }
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                isLoading = false;
                DialogUtils.closeProgressDialog();
                // Any failure stops further paging, but only a failed first page hides the list.
                haveMore = false;
                if (last_msg_id == 0) {
                    smartRefreshLayout.setVisibility(View.GONE);
                    relativeNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void successData(List<QueryChatMsgBean> list) {
        smartRefreshLayout.setVisibility(View.VISIBLE);
        relativeNoData.setVisibility(View.GONE);
        //首次加载
        if (last_msg_id == 0) {
            // The first page rebuilds both lists from scratch before bucketing.
            queryChatMsgBeanList.clear();
            queryAllList.clear();

            queryChatMsgBeanList.add(new ArrayList<QueryChatMsgBean>());
            int orderIndex = 0;
            for (int i = 0; i < list.size(); i++) {
                QueryChatMsgBean queryChatMsgBean = list.get(i);
                //第一个元素
                if (i == 0) {
                    queryChatMsgBeanList.get(orderIndex).add(queryChatMsgBean);
                } else {
                    // The 1000L factor turns create_time from seconds into milliseconds as a long.
                    // When getTwoTimeMonth returns more than 0, a new bucket opens; 0 appends to
                    // the current one.
                    long twoTimeMonth = DateUtils.getTwoTimeMonth(queryChatMsgBeanList.get(orderIndex).get(0).create_time * 1000L, queryChatMsgBean.create_time * 1000L);
                    if (twoTimeMonth > 0) {
                        orderIndex++;
                        queryChatMsgBeanList.add(new ArrayList<>());
                        queryChatMsgBeanList.get(orderIndex).add(queryChatMsgBean);
                    } else {
                        queryChatMsgBeanList.get(orderIndex).add(queryChatMsgBean);
                    }
                }
            }
            //往下滑动加载
        } else {
            // Later pages continue from the last bucket, so a page that begins in the month where
            // the previous page ended extends that bucket instead of opening another.
            int orderIndex = queryChatMsgBeanList.size() - 1;
            for (int i = 0; i < list.size(); i++) {
                QueryChatMsgBean queryChatMsgBean = list.get(i);
                long twoTimeMonth = DateUtils.getTwoTimeMonth(queryChatMsgBeanList.get(orderIndex).get(0).create_time * 1000L, queryChatMsgBean.create_time * 1000L);
                //不同月份
                if (twoTimeMonth > 0) {
                    orderIndex++;
                    queryChatMsgBeanList.add(new ArrayList<>());
                    queryChatMsgBeanList.get(orderIndex).add(queryChatMsgBean);
                } else {
                    queryChatMsgBeanList.get(orderIndex).add(queryChatMsgBean);
                }
            }
        }
        queryAllList.addAll(list);
        // successData runs only for non-empty pages, so the last index is valid; this id keys the
        // next request.
        last_msg_id = queryAllList.get(queryAllList.size() - 1).id;

        if (!ListUtils.isEmpty(queryChatMsgBeanList)) {
            // The whole bucket list is handed over on every page, and notifyDataSetChanged then
            // redraws all rows.
            queryImageVideoAdapter.setmDatas(queryChatMsgBeanList);
        }
        queryImageVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // finishLoadMore is called on every branch, including right after loadData starts, so the
        // spinner stops before the request returns.
        if (!haveMore) {
            DialogUtils.showShortToast(context, "已全部加载完成");
            smartRefreshLayout.finishLoadMore();
            return;
        }
        if (isLoading) {
            smartRefreshLayout.finishLoadMore();
            return;
        }
        loadData();
        smartRefreshLayout.finishLoadMore();
    }

}
