/*
 * Runs a keyword search over one scope (address book, chats, or channels), chosen by the queryType
 * intent extra, and shows the hits as grouped rows in a RecyclerView. initData reads the extras,
 * builds the adapter over globalGroupBeanList and, when a keyword was passed in, starts the search
 * at once through initRecyclerView; later searches come from the input box's search action set up
 * in initListener. Each load method shows relativeLoading and sends its request through
 * QueryRequestHelper. On success it either shows the no-data text, or clears globalGroupBeanList,
 * appends one QueryGlobalGroupBean per non-empty hit group with a preview of at most three items
 * from getList, and notifies the adapter. channelId is shared state: a nonzero value sends channel
 * searches to the single-channel request, and each single-channel success replaces it with the
 * server's channel_id.
 */
package com.talnetro.workapps.ui.query;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.utilsmanager.keyboard.KeyBoardUtils;
import com.talnetro.utilsmanager.system.SystemUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.query.ChannelContentHitsBean;
import com.talnetro.workapps.bean.query.ChannelMemberHitsBean;
import com.talnetro.workapps.bean.query.ChannelMessageHitsBean;
import com.talnetro.workapps.bean.query.ChannelProjectBean;
import com.talnetro.workapps.bean.query.ChatContentHitsBean;
import com.talnetro.workapps.bean.query.ChatMemberHitsBean;
import com.talnetro.workapps.bean.query.ChatProjectFirstStepBean;
import com.talnetro.workapps.bean.query.ChatProjectSecondStepBean;
import com.talnetro.workapps.bean.query.DeptHitsBean;
import com.talnetro.workapps.bean.query.FileHitsBean;
import com.talnetro.workapps.bean.query.MemberHitsBean;
import com.talnetro.workapps.bean.query.QueryFirstStepBean;
import com.talnetro.workapps.bean.query.QueryGlobalGroupBean;
import com.talnetro.workapps.bean.query.SpecificChannelBean;
import com.talnetro.workapps.bean.query.TopicHitsBean;
import com.talnetro.workapps.enumerate.organization.MemberIdentityEnum;
import com.talnetro.workapps.enumerate.query.QueryTypeEnum;
import com.talnetro.workapps.handledao.QueryHistoryDaoHelper;
import com.talnetro.workapps.helper.QueryRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so that onClick can dispatch the back, clear, cancel and channel
 * sub-search buttons by view id.
 */
public class QueryGlobalChannelActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.editQuery)
    EditText editQuery;
    @BindView(R.id.imageCancel)
    ImageView imageCancel;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.textNoData)
    TextView textNoData;
    @BindView(R.id.textTitleContent)
    TextView textTitleContent;
    /**
     * Loading overlay shown while a request is pending. The callbacks hide it once a result or a
     * failure arrives; the chat search keeps it up across both of its requests.
     */
    @BindView(R.id.relativeLoading)
    RelativeLayout relativeLoading;

    /**
     * Panel of channel sub-search entries. It is shown when a channel-scoped search has no keyword
     * yet (initRecyclerView, resetToBegin) and hidden once single-channel results arrive.
     */
    @BindView(R.id.relativeTop)
    RelativeLayout relativeTop;

    /**
     * Built over globalGroupBeanList in initData. The load methods refill that list and then call
     * notifyDataSetChanged so the rows are redrawn.
     */
    private QueryGroupRvAdapter adapter;
    private Gson gson = new Gson();
    private String title = "";
    private int queryType;//值对应 QueryTypeEnum.SpecificQueryType
    /**
     * 0 means no channel was given, which sends channel searches to the global loadChannelData2. A
     * nonzero value selects loadChannelData, and each single-channel success overwrites it with
     * the response's channel_id.
     */
    private long channelId = 0;
    private long groupId;
    /**
     * Localized search prefix loaded in initData. It is joined with a scope description to build
     * the input hint, for example the prefix followed by ADDRESS_BOOK.getDesc().
     */
    private String stringSearch;
    /**
     * Result groups in display order. A non-empty search clears the list before appending, so
     * groups from an earlier keyword are not mixed with new ones.
     */
    private List<QueryGlobalGroupBean> globalGroupBeanList = new ArrayList<>();

    /**
     * 是否搜索其他团队
     */
    private boolean isSearchOtherTeam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_channel_query);
        // ButterKnife.bind fills the @BindView fields, so it has to run before init() and before
        // anything else that touches those views.
        ButterKnife.bind(this);
        init();
        subTag = "团队搜索页面";
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        imageBack.setVisibility(View.VISIBLE);
        String stringExtra = intent.getStringExtra("keyword");
        // The default of -1 marks a missing extra, and the check below closes the screen in that
        // case.
        queryType = intent.getIntExtra("queryType", -1);
        channelId = intent.getLongExtra("channelId", 0);
        groupId = intent.getLongExtra("groupId", 0);
        title = intent.getStringExtra("title");
        //edit提示
        if (!TextUtils.isEmpty(title))
            editQuery.setHint(title);
        if (queryType == -1)//如果没有对应的类型, 就直接关闭
            finish();
        editQuery.requestFocus();
        // Read here so it is set before any search callback decides whether to show content hits.
        isSearchOtherTeam = getIntent().getBooleanExtra("isSearchOtherTeam", false);
        // A keyword passed in is placed in the box and the clear icon is shown, so the screen
        // opens already holding the search text; the request itself is started by
        // initRecyclerView.
        if (!TextUtils.isEmpty(stringExtra)) {
            imageCancel.setVisibility(View.VISIBLE);
            editQuery.setText(stringExtra);
        }
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QueryGroupRvAdapter(context, globalGroupBeanList, false);
        recycler.setAdapter(adapter);
        // Must be loaded before initRecyclerView, which prefixes every hint with it.
        stringSearch = getText(R.string.search).toString();
        initRecyclerView(intent, stringExtra); //初始化recyclerView
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView(Intent intent, String stringExtra) {
        // Maps the int queryType to SpecificQueryType. Each case replaces any hint taken from
        // title with the prefix plus the scope description, and searches right away only when a
        // keyword came in with the intent.
        QueryTypeEnum.SpecificQueryType specificQueryType = QueryTypeEnum.SpecificQueryType.getTypeByValue(queryType);
        switch (specificQueryType) {
            case ADDRESS_BOOK:
                editQuery.setHint(stringSearch + QueryTypeEnum.SpecificQueryType.ADDRESS_BOOK.getDesc());
                if (!TextUtils.isEmpty(stringExtra))
                    loadAdData(stringExtra);
                break;
            case CHAT:
                editQuery.setHint(stringSearch + QueryTypeEnum.SpecificQueryType.CHAT.getDesc());
                if (!TextUtils.isEmpty(stringExtra))
                    loadChatData(stringExtra);
                break;
            case CHANNEL:
                editQuery.setHint(stringSearch + QueryTypeEnum.SpecificQueryType.CHANNEL.getDesc());
                // With a channel and a keyword, the single-channel search runs and the entry panel
                // is hidden. With a channel but no keyword, the panel stays visible so a
                // sub-search can be picked. Without a channel, the global channel search is used.
                if (channelId != 0) {
                    if (!TextUtils.isEmpty(stringExtra)) {
                        loadChannelData(stringExtra);
                        relativeTop.setVisibility(View.GONE);
                    } else {
                        relativeTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!TextUtils.isEmpty(stringExtra))
                        loadChannelData2(stringExtra);
                }
                break;
        }
    }

    @Override
    protected void initListener() {
        // Search action: empty text only shows a toast. Otherwise the keyword is saved to history
        // and routed by scope, and the soft keyboard is closed afterwards.
        EditSearchUtils.setEditSearch(editQuery, new EditSearchUtils.SearchCallBack() {
            @Override
            protected void search() {
                //搜索
                String queryStr = editQuery.getText().toString();
                if (TextUtils.isEmpty(queryStr))
                    showShortToast("请输入搜索内容");
                else {
                    //保存搜索数据
                    QueryHistoryDaoHelper.getInstance().saveHistory(queryStr);
                    // This routing mirrors initRecyclerView, including the channelId test for
                    // channel searches, so a change to one needs the same change in the other.
                    QueryTypeEnum.SpecificQueryType specificQueryType = QueryTypeEnum.SpecificQueryType.getTypeByValue(queryType);
                    switch (specificQueryType) {
                        case ADDRESS_BOOK:
                            loadAdData(queryStr);
                            break;
                        case CHAT:
                            loadChatData(queryStr);
                            break;
                        case CHANNEL:
                            if (channelId != 0)
                                loadChannelData(queryStr);
                            else
                                loadChannelData2(queryStr);
                            break;
                    }
                    //隐藏软键盘
                    KeyBoardUtils.closeSoftKeyInput(QueryGlobalChannelActivity.this);
                }
            }
        });

        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box, whether by typing or through imageCancel, hides the clear icon
                // and calls resetToBegin; non-empty text shows the icon. Typing itself sends no
                // request.
                if (TextUtils.isEmpty(s.toString())) {
                    imageCancel.setVisibility(View.GONE);
                    resetToBegin();
                } else
                    imageCancel.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.imageCancel:
                // Setting empty text fires afterTextChanged, and that listener does the hiding and
                // the reset.
                editQuery.setText("");
                break;
            case R.id.textCancel:
                //取消搜索事件
                QueryEnterManager.getInstance().closeAllSearchActivity();
                break;
            //进入频道内话题、文件、成员、聊天的二级搜索页面
            case R.id.textTheme:
                // Each channel sub-search opens with an empty keyword and the current channelId,
                // which may be the id taken from the last single-channel response.
                QueryEnterManager.getInstance().goToSecondQueryActivity((Activity) context, "", QueryTypeEnum.SecondQueryType.CHANNEL_THEME.getValue(), 0, channelId);
                break;
            case R.id.textFile:
                QueryEnterManager.getInstance().goToSecondQueryActivity((Activity) context, "", QueryTypeEnum.SecondQueryType.CHANNEL_FILE.getValue(), 0, channelId);
                break;
            case R.id.textMember:
                QueryEnterManager.getInstance().goToSecondQueryActivity((Activity) context, "", QueryTypeEnum.SecondQueryType.CHANNEL_MEMBER.getValue(), 0, channelId);
                break;
            case R.id.textChat:
                QueryEnterManager.getInstance().goToSecondQueryActivity((Activity) context, "", QueryTypeEnum.SecondQueryType.CHANNEL_CHAT.getValue(), 0, channelId);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The soft keyboard is hidden before the default back handling runs.
        SystemUtils.hideInputKeyboard(editQuery);
        super.onBackPressed();
    }

    /**
     * 回到最初状态
     */
    private void resetToBegin() {
        // Only hides the list. globalGroupBeanList and textNoData keep their state, and the top
        // panel returns when queryType is 1 and a channel is set.
        recycler.setVisibility(View.GONE);
        if (queryType == 1 && channelId != 0) {
            relativeTop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取通讯录数据
     */
    private void loadAdData(String queryStr) {
        // loadAdData: one request returns both department and member hits, and departments are
        // listed first.
        relativeLoading.setVisibility(View.VISIBLE);
        AbstractRetrofitCallBack<QueryFirstStepBean> abstractRetrofitCallBack = new AbstractRetrofitCallBack<QueryFirstStepBean>(context) {
            @Override
            public void onSuccessResult(NormalResult resultBean) {
                relativeLoading.setVisibility(View.GONE);
                if (null != resultBean) {
                    QueryFirstStepBean queryFirstStepBean = (QueryFirstStepBean) resultBean.data;
                    DeptHitsBean dept_hits = queryFirstStepBean.dept_hits;
                    // The result counts as empty only when both the member hits and the department
                    // hits are missing or have total 0. For example, department total 0 with
                    // member total 4 still shows the list.
                    boolean isEmpty = queryFirstStepBean.member_hits == null || queryFirstStepBean.member_hits.total == 0;
                    isEmpty = isEmpty && (dept_hits == null || dept_hits.total == 0);
                    if (isEmpty) {
                        setNoData(queryStr);
                    } else {
                        textNoData.setVisibility(View.GONE);
                        recycler.setVisibility(View.VISIBLE);
                        // Cleared only on a non-empty result. On an empty one, setNoData hides the
                        // recycler and leaves the old entries in place.
                        globalGroupBeanList.clear();
                        if (dept_hits != null && dept_hits.total > 0)
                            setGroupData(dept_hits, queryStr);
                        if (queryFirstStepBean.member_hits != null && queryFirstStepBean.member_hits.total > 0)
                            setSearchMemberResult(queryFirstStepBean.member_hits.result_list, queryStr);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailureResult(NormalResult errorBean) {
                super.onFailureResult(errorBean);
                relativeLoading.setVisibility(View.GONE);
            }
        };
        // Keeps the callback from showing its own dialog, since relativeLoading already covers the
        // wait; the other load methods do the same.
        abstractRetrofitCallBack.setShowLoadingDialog(false);
        QueryRequestHelper.getInstance().queryGlobalFirstStep(QueryFirstStepBean.class, queryStr, abstractRetrofitCallBack);
    }

    /**
     * 设置群组数据
     */
    private void setGroupData(DeptHitsBean dept_hits, String queryStr) {
        // Copies result_list into a List<Object> so it fits QueryGlobalGroupBean's lists. The full
        // list and its first three items are both stored.
        List<Object> groupList = new ArrayList<>(dept_hits.result_list);
        globalGroupBeanList.add(new QueryGlobalGroupBean(QueryTypeEnum.GlobalQueryType.DEPARTMENT.getValue(), dept_hits.total, queryStr, true, getList(dept_hits.total, groupList), groupList));
    }

    /**
     * 结果多于3条时只取前3条
     */
    public List<Object> getList(int total, List<Object> groupList) {
        // Keeps the first three items only when both total and the list size exceed 3. For
        // example, total 10 and size 10 gives 3 items; total 10 and size 2 gives both items; total
        // 2 and size 5 gives all 5.
        List<Object> previewList = new ArrayList<>();
        if (total > 3 && groupList.size() > 3) {
            previewList.add(groupList.get(0));
            previewList.add(groupList.get(1));
            previewList.add(groupList.get(2));
        } else previewList.addAll(groupList);
        return previewList;
    }

    /**
     * 设置没有数据情况
     */
    private void setNoData(String queryStr) {
        textNoData.setVisibility(View.VISIBLE);
        // no_keyword_search_result is a format string that takes the keyword. The keyword is then
        // passed with R.color.text_blue so SpannableStringUtil can highlight it.
        String endString = getText(R.string.no_keyword_search_result).toString();
        endString = String.format(endString, queryStr);
        textNoData.setText(SpannableStringUtil.toSpannableString(context, endString, queryStr, R.color.text_blue));
        recycler.setVisibility(View.GONE);
    }

    /**
     * 设置通讯录搜索的人事数据
     */
    private void setSearchMemberResult(List<MemberBean> result_list, String queryStr) {
        List<Object> memberList = new ArrayList<>();
        List<Object> removeList = new ArrayList<>();
        int size = result_list.size();
        for (int k = 0; k < size; k++) {
            // Drops members whose enable or active is -1, or whose emp_type equals the GUEST
            // constant's name. The removals are gathered first and removed afterwards, so the loop
            // index stays valid.
            if (result_list.get(k).enable == -1 || result_list.get(k).active == -1
                    || TextUtils.equals(result_list.get(k).emp_type, MemberIdentityEnum.GUEST.name()))
                removeList.add(result_list.get(k));
        }
        // removeAll changes the result_list held by the response bean itself, not a copy.
        result_list.removeAll(removeList);
        memberList.addAll(result_list);
        // The count passed here is the list size taken after filtering, not member_hits.total.
        // The filtered list serves as both the preview and the full list.
        globalGroupBeanList.add(new QueryGlobalGroupBean(QueryTypeEnum.GlobalQueryType.ADDRESS_BOOK.getValue(), memberList.size(), queryStr, false, memberList, memberList));
    }


    /**
     * Two-step chat search. The first response supplies member hits, group-chat hits and a
     * cache_id, and the second request needs that cache_id to return chat content hits. The
     * loading overlay stays up until the second step finishes.
     */
    private void loadChatData(String queryStr) {
        relativeLoading.setVisibility(View.VISIBLE);
        AbstractRetrofitCallBack<ChatProjectFirstStepBean> abstractRetrofitCallBack = new AbstractRetrofitCallBack<ChatProjectFirstStepBean>(context) {
            @Override
            public void onSuccessResult(NormalResult resultBean) {
                if (null != resultBean) {
                    ChatProjectFirstStepBean chatProjectFirstStepBean = (ChatProjectFirstStepBean) resultBean.data;
                    QueryRequestHelper.getInstance().queryChatProjectSecondStep(ChatProjectSecondStepBean.class, queryStr, chatProjectFirstStepBean.cache_id, new AbstractRetrofitCallBack<ChatProjectSecondStepBean>(BaseActivity.context) {
                        @Override
                        public void onSuccessResult(NormalResult resultBean) {
                            relativeLoading.setVisibility(View.GONE);
                            if (null != resultBean) {
                                ChatProjectSecondStepBean chatProjectSecondStepBean = (ChatProjectSecondStepBean) resultBean.data;
                                // Emptiness combines both steps: the result is empty only when
                                // member hits, group-chat hits and content hits are all missing or
                                // have total 0.
                                boolean isEmpty = chatProjectFirstStepBean.member_hits == null || chatProjectFirstStepBean.member_hits.total == 0;
                                isEmpty = isEmpty && (chatProjectFirstStepBean.chat_member_hits == null || chatProjectFirstStepBean.chat_member_hits.total == 0);
                                isEmpty = isEmpty && (chatProjectSecondStepBean.chat_content_hits == null || chatProjectSecondStepBean.chat_content_hits.total == 0);
                                if (isEmpty) {
                                    setNoData(queryStr);
                                } else {
                                    recycler.setVisibility(View.VISIBLE);
                                    textNoData.setVisibility(View.GONE);
                                    globalGroupBeanList.clear();
                                    // Groups are listed as private chats, then group chats, then
                                    // chat records. Each setter skips a null hits bean or an empty
                                    // list on its own.
                                    setPrivateChatData(chatProjectFirstStepBean.member_hits, queryStr);
                                    setGroupChatData(chatProjectFirstStepBean.chat_member_hits, queryStr);
                                    setChatRecordData(chatProjectSecondStepBean.chat_content_hits, queryStr);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onFailureResult(NormalResult errorBean) {
                            super.onFailureResult(errorBean);
                            relativeLoading.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void onFailureResult(NormalResult errorBean) {
                super.onFailureResult(errorBean);
                relativeLoading.setVisibility(View.GONE);
            }
        };
        abstractRetrofitCallBack.setShowLoadingDialog(false);
        QueryRequestHelper.getInstance().queryChatProjectFistStep(ChatProjectFirstStepBean.class, queryStr, "1", abstractRetrofitCallBack);

    }

    /**
     * 设置聊天内容数据
     */
    private void setChatRecordData(ChatContentHitsBean chat_content_hits, String queryStr) {
        // Returns on null. An empty result_list adds no group, even when total is above 0, so no
        // group is shown without items.
        if (chat_content_hits == null) return;
        List<Object> recordList = new ArrayList<>(chat_content_hits.result_list);
        if (!ListUtils.isEmpty(chat_content_hits.result_list))
            globalGroupBeanList.add(new QueryGlobalGroupBean(QueryTypeEnum.GlobalQueryType.CHAT_RECORD.getValue(), chat_content_hits.total, queryStr, true, getList(chat_content_hits.total, recordList), recordList));
    }

    /**
     * 设置群聊项目数据
     */
    private void setGroupChatData(ChatMemberHitsBean chat_member_hits, String queryStr) {
        // Same pattern as setChatRecordData, applied to the group-chat hits from the first step.
        if (chat_member_hits == null) return;
        List<Object> groupChatList = new ArrayList<>(chat_member_hits.result_list);
        if (!ListUtils.isEmpty(chat_member_hits.result_list))
            globalGroupBeanList.add(new QueryGlobalGroupBean(QueryTypeEnum.GlobalQueryType.GROUP_CHAT.getValue(), chat_member_hits.total, queryStr, true, getList(chat_member_hits.total, groupChatList), groupChatList));
    }

    /**
     * 设置私聊人员数据
     */
    private void setPrivateChatData(MemberHitsBean member_hits, String queryStr) {
        // Same pattern, applied to the member hits from the first step and stored under
        // CHAT_MEMBER.
        if (member_hits == null) return;
        List<Object> memberList = new ArrayList<>(member_hits.result_list);
        if (!ListUtils.isEmpty(member_hits.result_list))
            globalGroupBeanList.add(new QueryGlobalGroupBean(QueryTypeEnum.GlobalQueryType.CHAT_MEMBER.getValue(), member_hits.total, queryStr, true, getList(member_hits.total, memberList), memberList));
    }


    /**
     * 加载频道数据
     */
    private void loadChannelData(String queryStr) {
        // Searches a single channel using the current channelId. Success replaces channelId and
        // hides the entry panel whether or not anything matched.
        relativeLoading.setVisibility(View.VISIBLE);
        AbstractRetrofitCallBack<SpecificChannelBean> callBack = new AbstractRetrofitCallBack<SpecificChannelBean>(context) {
            @Override
            public void onSuccessResult(NormalResult resultBean) {
                relativeLoading.setVisibility(View.GONE);
                if (null != resultBean) {
                    relativeTop.setVisibility(View.GONE);
                    SpecificChannelBean specificChannelBean = (SpecificChannelBean) resultBean.data;
                    // Assigned before the setters run, because each of them hands channelId to the
                    // adapter.
                    channelId = specificChannelBean.channel_id;
                    // Empty only when member, message, topic and file hits are all missing or have
                    // total 0.
                    boolean isEmpty = specificChannelBean.member_hits == null || specificChannelBean.member_hits.total == 0;
                    isEmpty = isEmpty && (specificChannelBean.message_hits == null || specificChannelBean.message_hits.total == 0);
                    isEmpty = isEmpty && (specificChannelBean.topic_hits == null || specificChannelBean.topic_hits.total == 0);
                    isEmpty = isEmpty && (specificChannelBean.file_hits == null || specificChannelBean.file_hits.total == 0);
                    if (isEmpty) {
                        setNoData(queryStr);
                    } else {
                        textNoData.setVisibility(View.GONE);
                        recycler.setVisibility(View.VISIBLE);
                        globalGroupBeanList.clear();
                        // Display order: members, chat messages, topics, files.
                        setChannelMemberData(specificChannelBean, queryStr);
                        setChannelChatData(specificChannelBean, queryStr);
                        setChannelTopicData(specificChannelBean, queryStr);
                        setChannelFileData(specificChannelBean, queryStr);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailureResult(NormalResult errorBean) {
                super.onFailureResult(errorBean);
                relativeLoading.setVisibility(View.GONE);
            }
        };
        callBack.setShowLoadingDialog(false);
        QueryRequestHelper.getInstance().querySpecificChannelProject(SpecificChannelBean.class, channelId, queryStr, callBack);
    }

    /**
     * 加载频道数据 ( 全局 )
     */
    private void loadChannelData2(String queryStr) {
        relativeLoading.setVisibility(View.VISIBLE);
        AbstractRetrofitCallBack<ChannelProjectBean> callBack = new AbstractRetrofitCallBack<ChannelProjectBean>(context) {
            @Override
            public void onSuccessResult(NormalResult resultBean) {
                relativeLoading.setVisibility(View.GONE);
                if (null != resultBean) {
                    ChannelProjectBean channelProjectBean = (ChannelProjectBean) resultBean.data;
                    // Empty only when both the channel hits and the content hits are missing or
                    // have total 0.
                    boolean isEmpty = (channelProjectBean.member_hits == null || channelProjectBean.member_hits.total == 0)
                            && (channelProjectBean.content_hits == null || channelProjectBean.content_hits.total == 0);
                    if (isEmpty) {
                        setNoData(queryStr);
                    } else {
                        recycler.setVisibility(View.VISIBLE);
                        textNoData.setVisibility(View.GONE);
                        globalGroupBeanList.clear();
                        setChannelData(channelProjectBean.member_hits, queryStr);
                        // For other-team searches, only the channel group is added.
                        if (!isSearchOtherTeam)
                            setChannelContentData(channelProjectBean.content_hits, queryStr);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailureResult(NormalResult errorBean) {
                super.onFailureResult(errorBean);
                relativeLoading.setVisibility(View.GONE);
            }
        };
        callBack.setShowLoadingDialog(false);
        QueryRequestHelper.getInstance().queryChannelProject(ChannelProjectBean.class, queryStr, callBack);
    }

    /**
     * 设置频道相关内容数据 ( 全局 )
     */
    private void setChannelContentData(ChannelContentHitsBean content_hits, String queryStr) {
        // Returns on null. An empty result_list adds nothing, and at most three items go into the
        // preview.
        if (content_hits == null) return;
        List<Object> contentList = new ArrayList<>(content_hits.result_list);
        if (!ListUtils.isEmpty(content_hits.result_list))
            globalGroupBeanList.add(new QueryGlobalGroupBean(QueryTypeEnum.GlobalQueryType.CHANNEL_CONTENT.getValue(), content_hits.total, queryStr, true, getList(content_hits.total, contentList), contentList));
    }

    /**
     * 设置频道项目
     */
    private void setChannelData(ChannelMemberHitsBean member_hits, String queryStr) {
        // Channel hits from the global search, stored under the CHANNEL group type.
        if (member_hits == null) return;
        List<Object> contentSuggestList = new ArrayList<>(member_hits.result_list);
        if (!ListUtils.isEmpty(member_hits.result_list))
            globalGroupBeanList.add(new QueryGlobalGroupBean(QueryTypeEnum.GlobalQueryType.CHANNEL.getValue(), member_hits.total, queryStr, true, getList(member_hits.total, contentSuggestList), contentSuggestList));
    }

    /**
     * 设置频道内文件数据
     */
    private void setChannelFileData(SpecificChannelBean specificChannelBean, String queryStr) {
        FileHitsBean fileHitsBean = specificChannelBean.file_hits;
        if (fileHitsBean == null) return;
        List<Object> memberList = new ArrayList<>(fileHitsBean.result_list);
        if (!ListUtils.isEmpty(fileHitsBean.result_list)) {
            // After a single-channel group is added, the current channelId is given to the
            // adapter; the topic, chat and member setters do the same.
            globalGroupBeanList.add(new QueryGlobalGroupBean(QueryTypeEnum.GlobalQueryType.CHANNEL_FILE.getValue(), fileHitsBean.total, queryStr, true, getList(fileHitsBean.total, memberList), memberList));
            adapter.setChannelId(channelId);
        }
    }

    /**
     * 设置频道内相关主题数据
     */
    private void setChannelTopicData(SpecificChannelBean specificChannelBean, String queryStr) {
        // Topic hits are stored under CHANNEL_THEME, the same value family the textTheme
        // sub-search uses in the second-query enum.
        TopicHitsBean topicHitsBean = specificChannelBean.topic_hits;
        if (topicHitsBean == null) return;
        List<Object> topicList = new ArrayList<>(topicHitsBean.result_list);
        if (!ListUtils.isEmpty(topicHitsBean.result_list)) {
            globalGroupBeanList.add(new QueryGlobalGroupBean(QueryTypeEnum.GlobalQueryType.CHANNEL_THEME.getValue(), topicHitsBean.total, queryStr, true, getList(topicHitsBean.total, topicList), topicList));
            adapter.setChannelId(channelId);
        }
    }

    /**
     * 设置频道内聊天数据
     */
    private void setChannelChatData(SpecificChannelBean specificChannelBean, String queryStr) {
        // Message hits from the single-channel response, stored under CHANNEL_CHAT.
        ChannelMessageHitsBean messageHitsBean = specificChannelBean.message_hits;
        if (messageHitsBean == null) return;
        List<Object> chatList = new ArrayList<>(messageHitsBean.result_list);
        if (!ListUtils.isEmpty(messageHitsBean.result_list)) {
            globalGroupBeanList.add(new QueryGlobalGroupBean(QueryTypeEnum.GlobalQueryType.CHANNEL_CHAT.getValue(), messageHitsBean.total, queryStr, true, getList(messageHitsBean.total, chatList), chatList));
            adapter.setChannelId(channelId);
        }
    }

    /**
     * 设置频道内人员资料
     */
    private void setChannelMemberData(SpecificChannelBean specificChannelBean, String queryStr) {
        // Member hits from the single-channel response. Unlike setSearchMemberResult, nothing is
        // filtered, and the count passed is the server total.
        MemberHitsBean memberHitsBean = specificChannelBean.member_hits;
        if (memberHitsBean == null) return;
        List<Object> memberList = new ArrayList<>(memberHitsBean.result_list);
        if (!ListUtils.isEmpty(memberHitsBean.result_list)) {
            globalGroupBeanList.add(new QueryGlobalGroupBean(QueryTypeEnum.GlobalQueryType.CHANNEL_MEMBER.getValue(), memberHitsBean.total, queryStr, true, getList(memberHitsBean.total, memberList), memberList));
            adapter.setChannelId(channelId);
        }
    }

}
