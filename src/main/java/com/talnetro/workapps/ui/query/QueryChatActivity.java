/*
 * Runs one of three keyword searches, picked by the queryType extra: private and group chats,
 * messages in one channel, or channels. It shows the hits in a RecyclerView. Pressing search saves
 * the keyword to history and calls the matching load method. Its callback either shows a no-result
 * message or refills objectList and calls notifyData. objectList is the same list object handed to
 * QueryChatRvAdapter, so it is only cleared and refilled, never replaced. notifyData keeps a full
 * copy in objectAllList and cuts objectList to ten rows, and the adapter's refreshAll callback
 * copies the full copy back when its more row is tapped.
 */
package com.talnetro.workapps.ui.query;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.system.SystemUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.query.ChannelMemberBean;
import com.talnetro.workapps.bean.query.ChannelMessageHitsBean;
import com.talnetro.workapps.bean.query.ChannelProjectBean;
import com.talnetro.workapps.bean.query.ChatMemberHitsBean;
import com.talnetro.workapps.bean.query.ChatProjectFirstStepBean;
import com.talnetro.workapps.bean.query.MemberHitsBean;
import com.talnetro.workapps.bean.query.SpecificChannelBean;
import com.talnetro.workapps.databinding.ActivityQueryChatBinding;
import com.talnetro.workapps.enumerate.query.QueryTypeEnum;
import com.talnetro.workapps.handledao.QueryHistoryDaoHelper;
import com.talnetro.workapps.helper.QueryRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话搜索界面
 */

public class QueryChatActivity extends BaseMVActivity<ActivityQueryChatBinding, QueryChatViewModel> {

    /**
     * Localized prefix for the edit box hint; initRv appends the active query type's description
     * to it.
     */
    private String stringSearch;

    /**
     * 区分  单聊,群聊  频道消息,频道
     */
    private int queryType;
    /**
     * Used only by loadChannelChat to pick the channel to search; it is 0 when the intent carries
     * no channelId extra.
     */
    private long channelId;
    //列表数据
    private List<Object> objectList = new ArrayList<>();
    /**
     * Full result set of the latest search, snapshotted by notifyData before objectList is
     * trimmed. notifyData reassigns this field, and refreshAll reads it at call time, so it always
     * copies the newest snapshot.
     */
    private List<Object> objectAllList = new ArrayList<>();
    /**
     * Built once in initRv around objectList, so every later change to objectList must be followed
     * by a notify call on this adapter.
     */
    private QueryChatRvAdapter queryChatRvAdapter;

    @Override
    public void initData() {
        Intent intent = getIntent();
        stringSearch = getText(R.string.search).toString();
        binding.relativeQuery.editQuery.requestFocus();
        // Missing extras fall back to 0. queryType has to be read here, before initRv, because
        // initRv chooses the hint from it.
        queryType = intent.getIntExtra("queryType", 0);
        channelId = intent.getLongExtra("channelId", 0L);
        initRv();

    }

    /**
     * Sets the search hint for the active type and attaches the adapter. The adapter's refresh
     * callback restores the untrimmed results.
     */
    private void initRv() {
        QueryTypeEnum.ChatQueryType chatQueryType = QueryTypeEnum.ChatQueryType.getTypeByValue(queryType);
        switch (chatQueryType) {
            case CHAT:
                binding.relativeQuery.editQuery.setHint(stringSearch + QueryTypeEnum.ChatQueryType.CHAT.getDesc());
                break;
            case CHANNEL_CHAT:
                binding.relativeQuery.editQuery.setHint(stringSearch + QueryTypeEnum.ChatQueryType.CHANNEL_CHAT.getDesc());
                break;
            case CHANNEL:
                binding.relativeQuery.editQuery.setHint(stringSearch + QueryTypeEnum.ChatQueryType.CHANNEL.getDesc());
                break;
        }
        // The callback refills objectList in place instead of assigning objectAllList to it,
        // because the adapter keeps its own reference to objectList.
        queryChatRvAdapter = new QueryChatRvAdapter(objectList, new QueryChatRvAdapter.AbstractRefreshToAll() {
            @Override
            public void refreshAll() {
                objectList.clear();
                objectList.addAll(objectAllList);
                queryChatRvAdapter.notifyDataSetChanged();
            }
        });
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(queryChatRvAdapter);
    }

    @Override
    public void initViewObservable() {
        // Runs when the edit box triggers a search. An empty box only shows a toast, so nothing is
        // saved or requested.
        EditSearchUtils.setEditSearch(binding.relativeQuery.editQuery, new EditSearchUtils.SearchCallBack() {
            @Override
            protected void search() {
                String searchString = binding.relativeQuery.editQuery.getText().toString();
                if (TextUtils.isEmpty(searchString)) {
                    DialogUtils.showShortToast(context, "请输入搜索内容");
                    return;
                }
                //保存搜索记录
                QueryHistoryDaoHelper.getInstance().saveHistory(searchString);

                // The type is resolved again on each search from queryType, so the dispatch always
                // matches the hint set in initRv.
                final QueryTypeEnum.ChatQueryType chatQueryType = QueryTypeEnum.ChatQueryType.getTypeByValue(queryType);
                switch (chatQueryType) {
                    case CHAT:
                        loadChatData(searchString);
                        break;
                    case CHANNEL_CHAT:
                        loadChannelChat(searchString);
                        break;
                    case CHANNEL:
                        loadChannel(searchString);
                        break;
                }
            }

        });
        binding.relativeQuery.editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text hides both the cancel icon and the result list. The list is
                // not shown again until a later search returns data.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.relativeQuery.imageCancel.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.GONE);
                } else {
                    binding.relativeQuery.imageCancel.setVisibility(View.VISIBLE);
                }
            }
        });
        // Setting empty text fires afterTextChanged above, which hides the cancel icon and the
        // results.
        binding.relativeQuery.imageCancel.setOnClickListener(v -> binding.relativeQuery.editQuery.setText(""));
        binding.relativeQuery.imageBack.setOnClickListener(v -> onBackPressed());
        binding.relativeQuery.textCancel.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard before the activity closes, for the back arrow, the cancel text
        // and the system back key alike.
        SystemUtils.hideInputKeyboard(binding.relativeQuery.editQuery);
        super.onBackPressed();
    }

    /**
     * 搜索单聊和群聊
     */
    private void loadChatData(final String search) {
        // The in-layout loading view is used instead of the callback's dialog. Success and failure
        // both hide it again.
        binding.relativeLoading.setVisibility(View.VISIBLE);
        AbstractRetrofitCallBack callBack = new AbstractRetrofitCallBack<ChatProjectFirstStepBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                binding.relativeLoading.setVisibility(View.GONE);
                if (null != result) {
                    SystemUtils.hideInputKeyboard(binding.relativeQuery.editQuery);
                    ChatProjectFirstStepBean chatProjectFirstStepBean = (ChatProjectFirstStepBean) result.data;

                    binding.relativeLoading.setVisibility(View.GONE);
                    // The search counts as empty only when both hit groups are absent or report
                    // total 0. So a response with, say, 3 member hits and no chat hits still shows
                    // the list.
                    boolean ifNoData = (null == chatProjectFirstStepBean.member_hits || chatProjectFirstStepBean.member_hits.total == 0) &&
                            (null == chatProjectFirstStepBean.chat_member_hits || chatProjectFirstStepBean.chat_member_hits.total == 0);
                    if (ifNoData) {
                        //显示无数据
                        setNoData(search);

                    } else {
                        binding.recycler.setVisibility(View.VISIBLE);
                        binding.textNoData.setVisibility(View.GONE);
                        objectList.clear();
                        objectAllList.clear();
                        // The adapter gets the type and an empty title before any row is bound,
                        // because its bind code reads these fields.
                        queryChatRvAdapter.setData(QueryChatActivity.this, queryType, "");

                        // Member hits are appended before group chat hits, which sets the row
                        // order. Both helpers tolerate a null group.
                        setPrivateChatData(chatProjectFirstStepBean.member_hits);

                        setGroupChatData(chatProjectFirstStepBean.chat_member_hits);

                        notifyData();
                    }
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                binding.relativeLoading.setVisibility(View.GONE);
            }
        };
        // Turns off the callback's own loading dialog, since relativeLoading already shows
        // progress.
        callBack.setShowLoadingDialog(false);
        QueryRequestHelper.getInstance().queryChatProjectFistStep(ChatProjectFirstStepBean.class, search, "1", callBack);
    }

    private void notifyData() {
        // Example: 25 hits leave 25 items in objectAllList and the first 10 in objectList. With 7
        // hits nothing is trimmed and both lists hold 7.
        objectAllList = new ArrayList<>(objectList);

        //只取前十条数据
        List<Object> newList = new ArrayList<>();
        if (objectList.size() > 10) {
            for (int i = 0; i < 10; i++) {
                newList.add(objectList.get(i));
            }
            objectList.clear();
            objectList.addAll(newList);
        }

        // Reset so the adapter treats the fresh results as collapsed again after an earlier
        // expand.
        queryChatRvAdapter.ifShowTenMore = false;
        queryChatRvAdapter.notifyDataSetChanged();
    }

    private void loadChannelChat(final String search) {
        binding.relativeLoading.setVisibility(View.VISIBLE);
        AbstractRetrofitCallBack callBack = new AbstractRetrofitCallBack<SpecificChannelBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                binding.relativeLoading.setVisibility(View.GONE);
                if (null != result) {
                    SpecificChannelBean specificChannelBean = (SpecificChannelBean) result.data;
                    // Only message_hits is checked for this search; a null group or total 0 shows
                    // the no-result text.
                    boolean ifNoData = null == specificChannelBean.message_hits || specificChannelBean.message_hits.total == 0;
                    if (ifNoData) {
                        //显示无数据
                        setNoData(search);
                    } else {
                        binding.textNoData.setVisibility(View.GONE);
                        binding.recycler.setVisibility(View.VISIBLE);
                        objectList.clear();
                        objectAllList.clear();
                        // The channel title from the response is passed on; the adapter shows it
                        // as the name on every message row.
                        queryChatRvAdapter.setData(QueryChatActivity.this, queryType, specificChannelBean.title);
                        //显示数据
                        setChannelChatData(specificChannelBean);
                        notifyData();
                    }
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                binding.relativeLoading.setVisibility(View.GONE);
            }
        };
        callBack.setShowLoadingDialog(false);
        // Searches within the channel given by the channelId extra.
        QueryRequestHelper.getInstance().querySpecificChannelProject(SpecificChannelBean.class, channelId, search, callBack);
    }

    private void loadChannel(final String search) {
        binding.relativeLoading.setVisibility(View.VISIBLE);
        AbstractRetrofitCallBack callBack = new AbstractRetrofitCallBack<ChannelProjectBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                binding.relativeLoading.setVisibility(View.GONE);
                if (null != result) {
                    ChannelProjectBean channelProjectBean = (ChannelProjectBean) result.data;
                    // A null member_hits or total 0 means no channels matched. The branch below
                    // shows the same message that setNoData builds.
                    boolean ifNoData = null == channelProjectBean.member_hits || channelProjectBean.member_hits.total == 0;
                    if (ifNoData) {
                        //显示无数据
                        binding.textNoData.setVisibility(View.VISIBLE);
                        binding.textNoData.setText(SpannableStringUtil.toSpannableString(QueryChatActivity.this.context, String.format(getText(R.string.no_keyword_search_result).toString(), search), search, R.color.text_blue));
                        binding.recycler.setVisibility(View.GONE);
                    } else {
                        objectList.clear();
                        objectAllList.clear();
                        binding.recycler.setVisibility(View.VISIBLE);
                        binding.textNoData.setVisibility(View.GONE);
                        queryChatRvAdapter.setData(QueryChatActivity.this, queryType, "");
                        // The result list is read directly, so this path expects member_hits to
                        // carry a result_list whenever total is non-zero.
                        setChannelData(channelProjectBean.member_hits.result_list);

                        notifyData();
                    }
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                binding.relativeLoading.setVisibility(View.GONE);
            }
        };
        callBack.setShowLoadingDialog(false);
        QueryRequestHelper.getInstance().queryChannelProject(ChannelProjectBean.class, search, callBack);
    }

    private void setNoData(String search) {
        // Shows the no-result text and hides the list. The text is built from the
        // no_keyword_search_result format string with the keyword inserted, and
        // SpannableStringUtil is given the keyword and a blue colour resource.
        binding.textNoData.setVisibility(View.VISIBLE);
        binding.textNoData.setText(SpannableStringUtil.toSpannableString(context, String.format(getText(R.string.no_keyword_search_result).toString(), search), search, R.color.text_blue));
        binding.recycler.setVisibility(View.GONE);
    }


    //设置请求数据
    private void setChannelChatData(SpecificChannelBean channelBean) {
        ChannelMessageHitsBean message_hits = channelBean.message_hits;
        // Copies into a list of Object so the typed hits can be appended to the mixed row list.
        ArrayList<Object> resultList = new ArrayList<>(message_hits.result_list);
        if (!ListUtils.isEmpty(resultList)) {
            objectList.addAll(resultList);
        }
    }

    private void setChannelData(List<ChannelMemberBean> memberBeans) {
        // Adds the matched channels to the row list; an empty list adds nothing.
        ArrayList<Object> resultList = new ArrayList<>(memberBeans);
        if (!ListUtils.isEmpty(resultList)) {
            objectList.addAll(resultList);
        }
    }

    /**
     * 设置群聊数据
     */
    private void setGroupChatData(ChatMemberHitsBean memberHitsBean) {
        // Either hit group may be missing even when the search has data, because only one group
        // needs hits. So null is skipped here rather than treated as an error.
        if (null == memberHitsBean) {
            return;
        }
        ArrayList<Object> resultList = new ArrayList<>(memberHitsBean.result_list);
        if (!ListUtils.isEmpty(resultList)) {
            objectList.addAll(resultList);
        }
    }

    /**
     * 设置单聊数据
     */
    private void setPrivateChatData(MemberHitsBean memberHitsBean) {
        // A null group is skipped for the same reason as in setGroupChatData: the other group
        // alone may carry the hits.
        if (null == memberHitsBean) {
            return;
        }
        ArrayList<Object> resultList = new ArrayList<>(memberHitsBean.result_list);
        if (!ListUtils.isEmpty(resultList)) {
            objectList.addAll(resultList);
        }
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout inflated by the base activity into the data binding for this screen.
        return R.layout.activity_query_chat;
    }

    @Override
    public int initVariableId() {
        // Binding variable id under which the base class sets QueryChatViewModel on the layout.
        return BR.viewModel;
    }
}
