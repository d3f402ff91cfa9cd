/*
 * Searches one chat's message history, either by keyword or by opening screens that filter by
 * date, member, link, image or file. initData reads the chat identifiers from the intent, copies
 * chatId and chatType into the view model, starts loadChat, and wires the refresh layout and
 * adapter. initViewObservable mirrors the edit text into the view model and runs a search when the
 * search action fires. loadRecordData sends the keyword and the start page to QueryRequestHelper,
 * and each response goes to setChatRecordData. That method replaces the list when start is 0 and
 * appends to it otherwise. A refresh resets start to 0, and load-more advances it until the list
 * holds the server's total.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.welveria.android.promise.AndroidExecutors;
import com.github.welveria.promise.functions.Action;
import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.query.ChatContentFirstHitBean;
import com.talnetro.workapps.bean.query.SpecificChatRecord;
import com.talnetro.workapps.databinding.ActivityQueryChatRecordBinding;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.handledao.QueryHistoryDaoHelper;
import com.talnetro.workapps.helper.QueryRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.query.QueryImageVideoActivity;
import com.talnetro.workapps.ui.query.QuerySpecificChatRecordAdapter;
import com.talnetro.workapps.ui.query.SecondQueryActivity;
import com.talnetro.workapps.view.MyRecyclerViewHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class QueryChatRecordActivity extends BaseMVActivity<ActivityQueryChatRecordBinding, QueryChatRecordViewModel>
        implements View.OnClickListener, OnLoadmoreListener, OnRefreshListener {

    /**
     * Filled by loadChat with the members matching the fetched chat's member ids.
     */
    private List<MemberBean> memberBeans = new ArrayList<>();
    private int chatId;
    /**
     * Used only by the channel branches of the link and file searches; it is 0 when the intent
     * lacks it.
     */
    private long channelId; //频道Id
    private String chatType;
    private String title;
    //查询到的聊天内容
    private SpecificChatRecord specificChatRecord;
    //聊天记录查询结果适配器
    private QuerySpecificChatRecordAdapter queryWholeChatRecordAdapter;
    //查询内容的起始位置
    private int start = 0;
    /** 列表展示的聊天内容 */
    List<ChatContentFirstHitBean> chatContentList = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_query_chat_record;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag = "查找聊天记录页面";
        Intent intent = getIntent();
        // Missing int and long extras default to 0, while chatType and title come back null when
        // absent.
        chatId = intent.getIntExtra("chatId", 0);
        channelId = intent.getLongExtra("channelId", 0);
        chatType = intent.getStringExtra("chatType");
        title = intent.getStringExtra("title");
        viewModel.chatId = chatId;
        viewModel.chatType = chatType;
        //获取会话成员信息
        loadChat();
        // header
        binding.smartRefreshLayout.setRefreshHeader(new MyRecyclerViewHeader(context));
        // footer
        binding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // The activity itself handles both pull-to-refresh and load-more.
        binding.smartRefreshLayout.setOnRefreshListener(this);
        binding.smartRefreshLayout.setOnLoadmoreListener(this);

        //查询的消息适配器
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created once here, and every later response refills it through
        // setChatRecordData.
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
            public void afterTextChanged(Editable s) {
                String queryStr = s.toString();
                viewModel.queryString.set(queryStr);
                // TextUtils.isEmpty treats both null and "" as empty, so clearing the box sets
                // queryNotEmpty to false.
                if (TextUtils.isEmpty(queryStr)) {
                    viewModel.queryNotEmpty.set(false);
                } else {
                    viewModel.queryNotEmpty.set(true);
                }
            }
        });

        // 搜索监听回调
        EditWithAddOrSearchUtils.getInstance().setSearch(binding.editQuery, new EditWithAddOrSearchUtils.CallBackSearch() {
            @Override
            public void search() {
                // Reads the view model field that afterTextChanged keeps in step with the edit
                // box.
                final String queryStr = viewModel.queryString.get();
                if (TextUtils.isEmpty(queryStr)) {
                    DialogUtils.showShortToast(context, "请输入搜索内容");
                } else {
                    // A new search starts again from page 0, so its first response replaces the
                    // old hits instead of appending to them.
                    start = 0;
                    loadRecordData(queryStr);
                    // 保存搜索历史
                    QueryHistoryDaoHelper.getInstance().saveHistory(queryStr);
                }
            }
        });
    }


    //按关键字获取消息
    private void loadRecordData(String queryStr) {
        // The request is asynchronous, and queryStr is captured so the callback can hand it to the
        // adapter.
        QueryRequestHelper.getInstance().querySpecificChatRecord(SpecificChatRecord.class,
                chatId, queryStr, start, new AbstractRetrofitCallBack<SpecificChatRecord>(context) {
                    @Override
                    public void onSuccessResult(NormalResult<SpecificChatRecord> normalResult) {
                        // A null result leaves the list and the stored record unchanged.
                        if (normalResult != null) {
                            // Kept in a field so that onLoadmore can compare the list size with
                            // this response's total.
                            specificChatRecord = normalResult.data;
                            setChatRecordData(specificChatRecord, queryStr);
                        }
                    }
                });
    }

    /** 加载数据, 并设置数据到 UI 展示  */
    private void setChatRecordData(SpecificChatRecord specificChatRecord, String queryStr) {
        // chatId comes from this screen, but the chat type and title shown by the adapter come
        // from the response.
        queryWholeChatRecordAdapter.setChatId(chatId);
        queryWholeChatRecordAdapter.setChatType(specificChatRecord.chat_type);
        queryWholeChatRecordAdapter.setTitle(specificChatRecord.title);
        // The keyword stored on the adapter is what onRefresh and onLoadmore search again. They
        // therefore reuse the last submitted keyword even if the box has been edited since.
        queryWholeChatRecordAdapter.setKeyword(queryStr);
        // A total of 0 hides the list and shows the empty state, and chatContentList keeps
        // whatever it held before.
        if(specificChatRecord.total == 0){
            //没有数据
            binding.smartRefreshLayout.setVisibility(View.GONE);
            viewModel.isEmptyList.set(true);
        }else {
            viewModel.isEmptyList.set(false);
            // For example, with start 0 the list is cleared before the hits are added, while with
            // start 2 the third page's hits are appended to the first two pages.
            if (start == 0) {
                chatContentList.clear();
            }
            binding.smartRefreshLayout.setVisibility(View.VISIBLE);
            chatContentList.addAll(specificChatRecord.hits);
            queryWholeChatRecordAdapter.setmDatas(chatContentList);
            queryWholeChatRecordAdapter.notifyDataSetChanged();
        }
    }

    /*
     * 加载更多
     * */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // For example, with a total of 45 and 40 items listed, the next page is requested; once 45
        // are listed, the toast shows instead.
        if(chatContentList.size() >= specificChatRecord.total){
            DialogUtils.showShortToast(context, "已全部加载完成");
            binding.smartRefreshLayout.finishLoadmore();
        }else {
            // start goes up by one per requested page, so it counts pages rather than items.
            start++;
            loadRecordData(queryWholeChatRecordAdapter.keyword);
            // The footer is closed right after the request is sent, so the new hits appear later,
            // when the callback runs.
            binding.smartRefreshLayout.finishLoadmore();
        }

    }

    /*
     * 刷新
     * */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Going back to page 0 makes the response replace the list instead of appending to it.
        start = 0;
        loadRecordData(queryWholeChatRecordAdapter.keyword);
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel: //取消搜索
                this.finish();;
                break;
            case R.id.imageCancel: //清除搜索内容
                // Clears the bound query, hides the results, shows relativeType again and drops
                // the empty-state flag.
                viewModel.queryString.set("");
                binding.smartRefreshLayout.setVisibility(View.GONE);
                binding.relativeType.setVisibility(View.VISIBLE);
                viewModel.isEmptyList.set(false);
                break;
            case R.id.textDate: //按日期查找
                Bundle bundle = new Bundle();
                bundle.putInt("chatId", chatId);
                bundle.putString("chatType", chatType);
                startActivity(QueryDateActivity.class, bundle);
                break;
            case R.id.textMember: //按成员查找
                Bundle bundle2 = new Bundle();
                bundle2.putInt("chatId", chatId);
                bundle2.putString("chatType", chatType);
                // isSearch is sent as true to the member screen.
                bundle2.putBoolean("isSearch", true);
                startActivity(GroupChatMemberActivity.class, bundle2);
                break;
            case R.id.textLink: //按链接查找
                // Channel chats are searched by channelId through an Intent, while all other chat
                // types send chatId, title and chatType in a Bundle. Each branch passes its own
                // queryType.
                if (TextUtils.equals(chatType, ChatType.CHANNEL.name)) {
                    //频道查询链接
                    startActivity(new Intent(context, SecondQueryActivity.class)
                            .putExtra("channelId", channelId)
                            .putExtra("queryType", 7)
                            .putExtra("title", title));
                } else {
                    //查找私聊链接
                    Bundle linkBundle = new Bundle();
                    linkBundle.putInt("chatId", chatId);
                    linkBundle.putString("title", title);
                    linkBundle.putString("chatType", chatType);
                    linkBundle.putInt("queryType", 14);
                    startActivity(SecondQueryActivity.class, linkBundle);
                }
                break;
            case R.id.textImage: //按图片查找
                // Image search uses the same Bundle whatever the chat type is.
                Bundle imageBundle = new Bundle();
                imageBundle.putInt("chatId", chatId);
                imageBundle.putString("title", title);
                imageBundle.putString("chatType", chatType);
                imageBundle.putInt("queryType", 11);
                startActivity(QueryImageVideoActivity.class, imageBundle);
                break;
            case R.id.textFile: //按文件查找
                if (TextUtils.equals(chatType, ChatType.CHANNEL.name)) {
                    // 频道查询文件
                    startActivity(new Intent(context, SecondQueryActivity.class)
                            .putExtra("channelId", channelId)
                            .putExtra("queryType", 8)
                            .putExtra("title", title));
                } else {
                    //查找私聊文件
                    Bundle fileBundle = new Bundle();
                    fileBundle.putInt("chatId", chatId);
                    fileBundle.putString("chatType", chatType);
                    fileBundle.putString("title", title);
                    fileBundle.putInt("queryType", 13);
                    startActivity(SecondQueryActivity.class, fileBundle);
                }

                break;
            default:
                break;
        }
    }

    private void loadChat() {
        // Fetches the chat asynchronously and handles the result on the main thread. Failures are
        // printed, and the settled log runs after either outcome.
        Client.xchatClient.fetchChat(chatType, chatId)
                .handleOn(AndroidExecutors.mainThread())
                .fulfilled(new Action<UserChat>() {
                    @Override
                    public void run(UserChat chat) {
                        // Replaces memberBeans with the locally stored members whose ids are
                        // listed in the chat.
                        memberBeans = MembersDaoHelper.getInstance().queryMembersByIds(chat.members);
                    }
                }).rejected(new Action<Throwable>() {
            @Override
            public void run(Throwable throwable) {
                throwable.printStackTrace();
            }
        }).settled(new Runnable() {
            @Override
            public void run() {
                Log.i("Chat", "获取会话完成");
            }
        });
    }
}
