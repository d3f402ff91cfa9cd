/*
 * Lists the messages one member sent in one chat, page by page through load-more. initData reads
 * chatId and memberId, sets up a load-more-only refresh layout and a recycler, then requests the
 * first page. Each response sets the adapter's title, chat id and chat type, appends hits to
 * hitBeanList and sets haveMore by comparing the server's total with the list size. onLoadMore
 * advances start and requests the next page. The fields start, haveMore and hitBeanList are shared
 * between the callback and onLoadMore.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.query.QuerySpecificChatRecordAdapter;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.query.ChatContentFirstHitBean;
import com.talnetro.workapps.bean.query.SpecificChatRecord;
import com.talnetro.workapps.databinding.ActivitySearchMemberChatBinding;
import com.talnetro.workapps.helper.QueryRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchMemberChatActivity extends BaseMVActivity<ActivitySearchMemberChatBinding, SearchMemberChatViewModel>
        implements View.OnClickListener, OnLoadMoreListener {
    private int chatId;
    private String memberId;

    private QuerySpecificChatRecordAdapter queryMemberChatRecordAdapter;
    /**
     * Page position sent with each request. It starts at 0 and advances by one for each load-more.
     */
    int start = 0;
    /**
     * It starts false, so load-more before the first response only shows the all-loaded toast.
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
        Intent intent= getIntent();
        chatId=intent.getIntExtra("chatId",0);
        memberId=intent.getStringExtra("memberId");
        // Finishes and returns when chatId is missing or not positive, so no request is made.
        if(chatId<=0){
           finish();
           return;
        }

        binding.smartRefreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off; only the load-more gesture fetches data.
        binding.smartRefreshLayout.setEnableRefresh(false);

        binding.recyclerRecord.setLayoutManager(new LinearLayoutManager(context));
        queryMemberChatRecordAdapter=new QuerySpecificChatRecordAdapter(context);
        binding.recyclerRecord.setAdapter(queryMemberChatRecordAdapter);

        loadData();
    }

    /**
     * Holds every loaded page. The adapter is given this same list after each page is added.
     */
    List<ChatContentFirstHitBean> hitBeanList=new ArrayList<>();
    private void loadData(){
        QueryRequestHelper.getInstance().querySpecificMemberChat(SpecificChatRecord.class,chatId, memberId, start, new AbstractRetrofitCallBack<SpecificChatRecord>(context) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                if(normalResult!=null){
                    SpecificChatRecord specificChatRecord= (SpecificChatRecord) normalResult.data;
                    // Set on every response, before the data changes, so rows bind with the
                    // server's title and chat type.
                    queryMemberChatRecordAdapter.setTitle(specificChatRecord.title);
                    queryMemberChatRecordAdapter.setChatId(chatId);
                    queryMemberChatRecordAdapter.setChatType(specificChatRecord.chat_type);

                    // The no-data view appears only when the first page is empty; a later empty
                    // page keeps the rows already loaded.
                    if(start==0&&ListUtils.isEmpty(specificChatRecord.hits)){
                        binding.relativeNoData.setVisibility(View.VISIBLE);
                    }else{
                        binding.relativeNoData.setVisibility(View.GONE);
                        if(!ListUtils.isEmpty(specificChatRecord.hits)){
                            hitBeanList.addAll(specificChatRecord.hits);
                            queryMemberChatRecordAdapter.setmDatas(hitBeanList);
                            queryMemberChatRecordAdapter.notifyDataSetChanged();
                        }

                        // For example, with total 25 and pages of 10, the list holds 20 after two
                        // pages, so haveMore is true; after the third page it holds 25, so
                        // haveMore is false.
                        if(specificChatRecord.total>hitBeanList.size()){
                            haveMore=true;
                        }else {
                            haveMore=false;
                        }
                    }
                }
            }

            @Override
            public void onFailureResult(NormalResult normalResult) {
                super.onFailureResult(normalResult);
                // A failed page is asked for again by the next load-more.
                if (start > 0) {
                    start--;
                    haveMore = true;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Only the return button is handled; it closes the screen.
        switch (v.getId()){
            case R.id.buttonReturn:
                finish();
                break;
        }
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if(!haveMore){
            // Shows a toast that everything has been loaded and closes the footer without sending
            // a request.
            DialogUtils.showShortToast(context, "已全部加载完成");
            binding.smartRefreshLayout.finishLoadMore();
            return ;
        }else {
            // The request is asynchronous, so the footer below closes before the new page arrives.
            // haveMore stays false until that page's response sets it again.
            haveMore=false;
            start=start+1;
            loadData();
        }
        // Closes the footer for the request path as well.
        binding.smartRefreshLayout.finishLoadMore();
    }

}
