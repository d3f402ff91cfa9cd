/*
 * Searches the messages of one chat by keyword, and opens narrower searches by date, image,
 * member, file or link. Typing mirrors the text into the view model. The search action resets
 * paging and calls loadRecordData, which requests results through QueryRequestHelper and passes
 * them to setChatRecordData to fill the adapter. Refresh starts again at zero and load-more
 * increments start; both reuse the keyword that the last result stored on the adapter. loadChat
 * fetches the chat's members into memberBeans when the screen starts.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.query.QuerySpecificChatRecordAdapter;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.query.ChatContentFirstHitBean;
import com.talnetro.workapps.bean.query.SpecificChatRecord;
import com.talnetro.workapps.databinding.ActivityQueryChatRecordBinding;
import com.talnetro.workapps.enumerate.query.QueryTypeEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.handledao.QueryHistoryDaoHelper;
import com.talnetro.workapps.helper.QueryRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.query.QueryEnterManager;
import com.talnetro.workapps.ui.xchat.EditWithAddOrSearchUtils;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询聊天记录
 */
public class QueryChatRecordActivity extends BaseMVActivity<ActivityQueryChatRecordBinding, QueryChatRecordViewModel> implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Holds the last search response. onLoadMore compares the accumulated list size against its
     * total.
     */
    private SpecificChatRecord specificChatRecord;
    private QuerySpecificChatRecordAdapter queryWholeChatRecordAdapter;
    private int chatId;
    /**
     * Read from the "channelId" extra, defaulting to 0. It is used only for file and link searches
     * when the chat type is a channel.
     */
    private long channelId;
    private String chatType;
    private String title;
    /**
     * Replaced by the member list from each successful chat fetch.
     */
    private List<MemberBean> memberBeans = new ArrayList<>();
    /**
     * Sent with every request: 0 for a new search or a refresh, then increased by one for each
     * load-more.
     */
    private int start = 0;

    /**
     * Collects hits across loads and is cleared only when a response arrives with start at 0.
     */
    List<ChatContentFirstHitBean> chatContentList = new ArrayList<>();


    @Override
    public void initData() {
        subTag = "查找聊天记录页面";

        Intent intent = getIntent();
        chatId = intent.getIntExtra("chatId", 0);
        channelId = intent.getLongExtra("channelId", 0);
        chatType = intent.getStringExtra("chatType");
        title = intent.getStringExtra("title");

        // Only chatId is checked; a missing chatType or title passes through as null.
        if (chatId <= 0) {
            finish();
            return;
        }
        viewModel.chatId = chatId;
        viewModel.chatType = chatType;

        // The fetch runs asynchronously while the rest of the setup continues.
        loadChat();

        binding.smartRefreshLayout.setOnRefreshListener(this);
        binding.smartRefreshLayout.setOnLoadMoreListener(this);

        //查询结果
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        queryWholeChatRecordAdapter = new QuerySpecificChatRecordAdapter(context);
        binding.recycler.setAdapter(queryWholeChatRecordAdapter);
    }


    @Override
    public void initViewObservable() {
        binding.editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String queryString = editable.toString();
                viewModel.queryString.set(queryString);
                // queryNotEmpty follows the text, so it is false for an empty field and true
                // otherwise.
                if (TextUtils.isEmpty(queryString)) {//为空
                    viewModel.queryNotEmpty.set(false);
                } else {
                    viewModel.queryNotEmpty.set(true);
                }
            }
        });
        EditWithAddOrSearchUtils.getInstance().setSearch(binding.editQuery, new EditWithAddOrSearchUtils.CallBackSearch() {
            @Override
            public void search() {
                final String key = viewModel.queryString.get();
                // An empty key shows a toast and sends no request, leaving the paging state as it
                // was.
                if (TextUtils.isEmpty(key)) {
                    DialogUtils.showShortToast(context, "请输入搜索内容");
                    return;
                }
                // Resetting start makes the response replace the earlier results instead of
                // appending to them. The history is saved as soon as the request is sent, whatever
                // the result.
                start = 0;
                loadRecordData(key);
                QueryHistoryDaoHelper.getInstance().saveHistory(key);
            }
        });
    }


    private void loadRecordData(String key) {
        QueryRequestHelper.getInstance().querySpecificChatRecord(SpecificChatRecord.class, chatId, key, start, new AbstractRetrofitCallBack<SpecificChatRecord>(context) {
            @Override
            public void onSuccessResult(NormalResult<SpecificChatRecord> returnValue) {
                // A null result is ignored, and the list keeps its current contents.
                if (returnValue != null) {
                    specificChatRecord = returnValue.data;
                    setChatRecordData(specificChatRecord, key);
                }
            }
        });
    }

    private void setChatRecordData(SpecificChatRecord specificChatRecord, String key) {
        // The chat id comes from this screen, but the type and title come from the response. The
        // keyword stored here is what refresh and load-more reuse.
        queryWholeChatRecordAdapter.setChatId(chatId);
        queryWholeChatRecordAdapter.setChatType(specificChatRecord.chat_type);
        queryWholeChatRecordAdapter.setTitle(specificChatRecord.title);
        queryWholeChatRecordAdapter.setKeyword(key);

        // With no hits, the list is hidden and the empty state is shown, but chatContentList is
        // left as it was.
        if (specificChatRecord.total == 0) {
            binding.smartRefreshLayout.setVisibility(View.GONE);
            viewModel.isEmptyList.set(true);
        } else {
            viewModel.isEmptyList.set(false);
            // Appends unless this is the first batch. For example, with a total of 45: a first
            // search may fill 20 hits, and each load-more adds the next batch until the size
            // reaches 45.
            if (start == 0) chatContentList.clear();
            binding.smartRefreshLayout.setVisibility(View.VISIBLE);
            chatContentList.addAll(specificChatRecord.hits);
            queryWholeChatRecordAdapter.setmDatas(chatContentList);
            queryWholeChatRecordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Once the list holds the full total, for example 45 of 45, further load-more only shows a
        // toast.
        if (chatContentList.size() >= specificChatRecord.total) {
            DialogUtils.showShortToast(context, "已全部加载完成");
            binding.smartRefreshLayout.finishLoadMore();
            return;
        }
        start++;
        loadRecordData(queryWholeChatRecordAdapter.keyword);
        // The loading indicator is dismissed right after the request is sent, before the response
        // arrives; refresh does the same.
        binding.smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        start = 0;
        loadRecordData(queryWholeChatRecordAdapter.keyword);
        binding.smartRefreshLayout.finishRefresh();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(final View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.imageCancel:
                // Clears the query, hides the results and brings back the type shortcuts.
                viewModel.queryString.set("");
                binding.smartRefreshLayout.setVisibility(View.GONE);
                binding.relativeType.setVisibility(View.VISIBLE);
                viewModel.isEmptyList.set(false);
                break;
            case R.id.btnCancel:
                finish();
                break;
            case R.id.textDate:
                bundle = new Bundle();
                bundle.putInt("chatId", chatId);
                bundle.putString("chatType", chatType);
                startActivity(QueryDateActivity.class, bundle);
                break;
            case R.id.textImage:
                QueryEnterManager.getInstance().goToImageVideoActivity(this, chatId, chatType);
                break;
            case R.id.textMember:
                bundle = new Bundle();
                bundle.putInt("chatId", chatId);
                bundle.putString("chatType", chatType);
                bundle.putBoolean("isSearch", true);
                startActivity(GroupChatMemberActivity.class, bundle);
                break;
            case R.id.textFile:
                // A channel searches by channelId with chat id 0; any other type searches by
                // chatId with channel id 0.
                if (TextUtils.equals(chatType, ChatType.CHANNEL.name)) {
                    QueryEnterManager.getInstance().goToSecondQueryActivity((Activity) context, "", QueryTypeEnum.SecondQueryType.CHANNEL_FILE.getValue(), 0, channelId);
                } else {
                    QueryEnterManager.getInstance().goToSecondQueryActivity((Activity) context, "", QueryTypeEnum.SecondQueryType.CHAT_FILE.getValue(), chatId, 0L);
                }
                break;
            case R.id.textLink:
                if (TextUtils.equals(chatType, ChatType.CHANNEL.name)) {
                    QueryEnterManager.getInstance().goToSecondQueryActivity((Activity) context, "", QueryTypeEnum.SecondQueryType.CHANNEL_THEME.getValue(), 0, channelId);
                } else {
                    QueryEnterManager.getInstance().goToSecondQueryActivity((Activity) context, "", QueryTypeEnum.SecondQueryType.CHAT_LINK.getValue(), chatId, 0L);
                }
                break;
        }
    }

    /**
     * Only the member list is refreshed here, and a failed fetch leaves the previous list in
     * place.
     */
    private void loadChat() {
        XChatSdkMethodManager.getInstance().fetchChat(chatId, chatType, new XChatSdkMethodManager.AbstractChatCallBack() {
            @Override
            public void successCallBack(UserChat chat) {
                memberBeans = MembersDaoHelper.getInstance().queryMembersByIds(chat.members);
            }

            @Override
            public void failCallBack(Throwable throwable) {
            }
        });
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_query_chat_record;
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


}
