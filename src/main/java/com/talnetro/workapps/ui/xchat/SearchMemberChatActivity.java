/*
 * Lists one member's messages in one chat page by page, using load-more only because
 * pull-to-refresh is turned off. initData reads chatId and memberId from the intent, sets up the
 * list and requests page 0; each load-more asks for the next page while haveMore is true.
 * Responses are appended to hitBeanList, and start together with haveMore decide which response is
 * accepted and whether another page is fetched.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.query.ChatContentFirstHitBean;
import com.talnetro.workapps.bean.query.SpecificChatRecord;
import com.talnetro.workapps.databinding.ActivitySearchMemberChatBinding;
import com.talnetro.workapps.helper.QueryRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.query.QuerySpecificChatRecordAdapter;
import com.talnetro.workapps.view.MyRecyclerViewHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

//某人聊天内容详情：
public class SearchMemberChatActivity extends BaseMVActivity<ActivitySearchMemberChatBinding, SearchMemberChatViewModel> implements View.OnClickListener, OnLoadmoreListener {
    private QuerySpecificChatRecordAdapter queryMemberChatRecordAdapter;
     /**
      * Page index sent to the server. It starts at 0 and grows by one each time that page's results arrive.
      */
     int start=0;
    private int chatId;
    private String memberId;
    /**
     * False until a response reports more hits than are held, so a load-more before then only
     * shows the completion toast.
     */
    private boolean haveMore=false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_member_chat;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        chatId = intent.getIntExtra("chatId", 0);
        memberId = intent.getStringExtra("memberId");

        binding.smartRefreshLayout.setRefreshHeader(new MyRecyclerViewHeader(context));
        binding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(context));

        binding.smartRefreshLayout.setOnLoadmoreListener(this);
        binding.smartRefreshLayout.setEnableRefresh(false);

        binding.recyclerRecord.setLayoutManager(new LinearLayoutManager(context));
        queryMemberChatRecordAdapter = new QuerySpecificChatRecordAdapter(context);
        binding.recyclerRecord.setAdapter(queryMemberChatRecordAdapter);
        loadData();
    }
    /**
     * Holds all hits received so far in page order; the same list is handed to the adapter after
     * each page.
     */
    List<ChatContentFirstHitBean> hitBeanList=new ArrayList<>();
    private void loadData() {
        // The page is captured so a response is accepted only if start still equals it; a second
        // response for the same page, arriving after start has moved on, is ignored instead of
        // being appended twice.
        final int page=start;
        QueryRequestHelper.getInstance().querySpecificMemberChat(SpecificChatRecord.class, chatId,memberId, page, new AbstractRetrofitCallBack<SpecificChatRecord>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result!=null && page==start){
                    start++;
                    SpecificChatRecord data = (SpecificChatRecord) result.data;
                    queryMemberChatRecordAdapter.setTitle(data.title);
                    queryMemberChatRecordAdapter.setChatId(chatId);
                    queryMemberChatRecordAdapter.setChatType(data.chat_type);
                    // The empty view appears only when the first page has no hits; an empty later
                    // page leaves the list as it is.
                    if (page==0 && ListUtils.isEmpty(data.hits)){
                        binding.relativeNoData.setVisibility(View.VISIBLE);
                    }
                    else {
                        binding.relativeNoData.setVisibility(View.GONE);
                        if (!ListUtils.isEmpty(data.hits)){
                            hitBeanList.addAll(data.hits);
                            queryMemberChatRecordAdapter.setmDatas(hitBeanList);
                            queryMemberChatRecordAdapter.notifyDataSetChanged();
                        }

                        // The server total is compared with everything held: a total of 25 with 10
                        // hits held allows another page, while 25 held stops paging.
                        if (data.total>hitBeanList.size()){
                            haveMore=true;
                        }else {
                            haveMore=false;
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.buttonReturn){
            finish();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (haveMore){
            // The index advances only when this page's results arrive; repeated requests for it are ignored.
            loadData();
            // The footer is closed right after the request is sent, not when the response arrives.
            binding.smartRefreshLayout.finishLoadmore();
        }else {
            DialogUtils.showShortToast(context,"已全部加载完成");
            binding.smartRefreshLayout.finishLoadmore();
        }
    }
}
