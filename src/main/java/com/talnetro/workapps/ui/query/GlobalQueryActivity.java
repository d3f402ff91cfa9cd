/*
 * Runs the app-wide search screen: the user types a query and presses the keyboard search action,
 * or taps a saved history entry, and loadGlobal sends it through two chained requests, the second
 * using the cache_id returned by the first. When both succeed, setQueryData turns the six kinds of
 * hits into one QueryGlobalGroupBean per non-empty kind with a short preview list, or shows a
 * no-result message, and then records the query in history. History is kept both in
 * QueryHistoryDaoHelper and in the in-memory history field, which the history adapter displays and
 * item clicks index into. Emptying the text returns the screen to its start state of category
 * shortcuts plus history.
 */
package com.talnetro.workapps.ui.query;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.keyboard.KeyBoardUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.recyclerview.FlowLayoutManager;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.query.QueryHistoryAdapter;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.query.ChannelContentHitsBean;
import com.talnetro.workapps.bean.query.ChannelMemberHitsBean;
import com.talnetro.workapps.bean.query.ChatContentHitsBean;
import com.talnetro.workapps.bean.query.ChatMemberHitsBean;
import com.talnetro.workapps.bean.query.DeptHitsBean;
import com.talnetro.workapps.bean.query.MemberHitsBean;
import com.talnetro.workapps.bean.query.QueryFirstStepBean;
import com.talnetro.workapps.bean.query.QueryGlobalGroupBean;
import com.talnetro.workapps.bean.query.QuerySecondStepBean;
import com.talnetro.workapps.constants.ConstantsNetworkUrl;
import com.talnetro.workapps.enumerate.query.QueryTypeEnum;
import com.talnetro.workapps.handledao.QueryHistoryDaoHelper;
import com.talnetro.workapps.helper.QueryRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.BaseWebViewActivity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 全局搜索
 */
public class GlobalQueryActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.relativeLoading)
    RelativeLayout relativeLoading;
    @BindView(R.id.editQuery)
    EditText editQuery;
    @BindView(R.id.imageCancel)
    ImageView imageCancel;
    @BindView(R.id.textChat)
    TextView textChat;
    @BindView(R.id.textChannel)
    TextView textChannel;
    @BindView(R.id.textAddressBook)
    TextView textAddressBook;
    @BindView(R.id.textApp)
    TextView textApp;
    @BindView(R.id.relativeQuerySpecific)
    RelativeLayout relativeQuerySpecific;
    @BindView(R.id.textQuery)
    TextView textQuery;
    @BindView(R.id.textNoData)
    TextView textNoData;
    @BindView(R.id.linearWebQuery)
    RelativeLayout linearWebQuery;
    @BindView(R.id.recyclerHistory)
    RecyclerView recyclerHistory;
    @BindView(R.id.relativeQueryHistory)
    RelativeLayout relativeQueryHistory;

    /**
     * 查询历史记录适配器
     */
    private QueryHistoryAdapter queryHistoryAdapter;
    /**
     * 搜索内容，允许全网搜索
     */
    private String stringAllNetQuery;
    /**
     * Resource strings cached by initResource: the toast shown for an empty query, and the title
     * passed to the web search page.
     */
    private String stringInputSearchContent;
    private String stringSearch;

    /**
     * 全局搜索结果适配器
     */
    private QueryGroupRvAdapter adapter;

    /**
     * 历史记录数据集合
     */
    private List<String> history = new ArrayList<>();
    /**
     * 全局查询结果数据集合
     */
    private List<QueryGlobalGroupBean> globalGroupBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it; any code
        // touching the bound fields has to run after the bind.
        setContentView(R.layout.activity_global_query);
        ButterKnife.bind(this);

        init();

        subTag = "全局搜索页面";
    }

    @Override
    protected void initData() {

        initResource();

        initRecyclerView();

        // Focusing the field together with a visible soft input state opens the keyboard as the
        // screen appears.
        editQuery.requestFocus();
        //弹出键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Replaces the field with the stored list; it is reversed in place before display, and
        // setHistory later puts each new query at index 0.
        history = QueryHistoryDaoHelper.getInstance().getHistory();

        if (!ListUtils.isEmpty(history)) {
            Collections.reverse(history);

            relativeQueryHistory.setVisibility(View.VISIBLE);

            queryHistoryAdapter.setmDatas(history);
            queryHistoryAdapter.notifyDataSetChanged();
        } else {
            relativeQueryHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the three strings once so the search callbacks do not fetch resources on every search.
     */
    private void initResource() {
        stringInputSearchContent = getText(R.string.input_search_content).toString();
        stringSearch = getText(R.string.search).toString();
        stringAllNetQuery = getText(R.string.all_net_query).toString();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);

        recycler.setLayoutManager(manager);

        // The results adapter is built over globalGroupBeanList, which loadGlobal clears and
        // setQueryData refills before calling notifyDataSetChanged.
        adapter = new QueryGroupRvAdapter(context, globalGroupBeanList, false);
        recycler.setAdapter(adapter);

        recyclerHistory.setLayoutManager(new FlowLayoutManager());
        queryHistoryAdapter = new QueryHistoryAdapter(context);
        recyclerHistory.setAdapter(queryHistoryAdapter);
    }

    @Override
    protected void initListener() {
        // The position comes from the history adapter and indexes history directly, so the adapter
        // must show history in the same order; setHistory, onResume and the delete dialog keep
        // them in step by handing it history again.
        queryHistoryAdapter.setItemOnClick(new QueryHistoryAdapter.CallBack() {
            @Override
            public void itemClick(int position, View view) {
                String s = history.get(position);
                // setText fires the TextWatcher below, which hides the no-data text and shows the
                // clear icon because the text is non-empty.
                editQuery.setText(s);
                //查询
                loadGlobal(s);
            }
        });

        //输入跳转搜索
        EditSearchUtils.setEditSearch(editQuery, new EditSearchUtils.SearchCallBack() {
            @Override
            protected void search() {
                String s = editQuery.getText().toString();

                // The check is on the raw text, so a query made only of spaces is still sent.
                if (TextUtils.isEmpty(s)) {
                    showShortToast(stringInputSearchContent);
                } else {
                    loadGlobal(s);

                    // The keyboard is closed only once a search has actually started.
                    KeyBoardUtils.closeSoftKeyInput(GlobalQueryActivity.this);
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
            public void afterTextChanged(Editable editable) {
                // Any edit hides the no-result message left by the previous search, since it no
                // longer matches the typed text.
                textNoData.setVisibility(View.GONE);

                // Emptying the field, by hand or through the clear icon, brings back the start
                // layout; loaded groups stay in globalGroupBeanList until the next search clears
                // them.
                if (TextUtils.isEmpty(editable)) {
                    imageCancel.setVisibility(View.GONE);

                    //重置到初始化
                    resetToBegin();
                } else {
                    imageCancel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Records a completed query: it is persisted through the DAO helper, then moved to the front
     * of the in-memory list. Example: history [b, a] with query a gives [a, b]; a new query c
     * gives [c, b, a]. List.remove drops only the first equal entry.
     */
    private void setHistory(String s) {
        QueryHistoryDaoHelper.getInstance().saveHistory(s);

        //先删除再添加
        history.remove(s);
        history.add(0, s);

        queryHistoryAdapter.setmDatas(history);
        queryHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Dispatches clicks by view id; ids not listed fall to default and do nothing.
        switch (view.getId()) {
            case R.id.imageCancel:
                // Clearing the text also fires the TextWatcher reset; resetToBegin then runs again
                // with the same outcome.
                editQuery.setText("");

                resetToBegin();
                break;
            case R.id.textCancel:
                finish();
                break;
            // The three category shortcuts open the specific search screen with only the type
            // value differing; the other arguments are passed as false, zeros and empty strings.
            case R.id.textChat:
                //查看聊天列表
                QueryEnterManager.getInstance().goToGlobalChannelQueryActivity(this, QueryTypeEnum.SpecificQueryType.CHAT.getValue(), false, 0, 0, "", "");
                break;
            case R.id.textChannel:
                //查看频道列表
                QueryEnterManager.getInstance().goToGlobalChannelQueryActivity(this, QueryTypeEnum.SpecificQueryType.CHANNEL.getValue(), false, 0, 0, "", "");
                break;
            case R.id.textAddressBook:
                //通讯录搜索
                QueryEnterManager.getInstance().goToGlobalChannelQueryActivity(this, QueryTypeEnum.SpecificQueryType.ADDRESS_BOOK.getValue(), false, 0, 0, "", "");
                break;
            case R.id.textQuery:
                // The query is URL-encoded as UTF-8 and appended to the search URL constant, so "a
                // b" becomes "a+b"; the page opens in BaseWebViewActivity titled with the cached
                // search string. If encoding or starting the activity throws, the error is only
                // logged.
                try {
                    String s = URLEncoder.encode(editQuery.getText().toString(), "UTF-8");

                    startActivity(new Intent(context, BaseWebViewActivity.class).putExtra("title", stringSearch).putExtra("url", ConstantsNetworkUrl.URL_BAIDU_SEARCH + s));
                } catch (Exception e) {
                    MLog.e("GlobalQueryActivity", "onClick" + e.toString());
                }
                break;
            // Shows a one-item dialog; choosing that item closes the dialog, deletes the persisted
            // history, empties the in-memory list, refreshes the adapter and hides the history
            // panel.
            case R.id.imageDelete:
                //删除历史记录
                DialogUtils.showItemDialog(context, getText(R.string.sure_to_delete_all_search_history).toString(), new String[]{getText(R.string.delete).toString()}, R.color.red_fe3b30,
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                DialogUtils.closeMessageDialog();

                                QueryHistoryDaoHelper.getInstance().deleteHistory();

                                history.clear();
                                queryHistoryAdapter.setmDatas(history);
                                queryHistoryAdapter.notifyDataSetChanged();

                                relativeQueryHistory.setVisibility(View.GONE);
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Restores the start state: results and the web-search entry hidden, category shortcuts shown,
     * and the history panel shown only when history has entries. textNoData is hidden by the
     * TextWatcher, not here.
     */
    private void resetToBegin() {
        recycler.setVisibility(View.GONE);
        linearWebQuery.setVisibility(View.GONE);

        relativeQuerySpecific.setVisibility(View.VISIBLE);

        if (!ListUtils.isEmpty(history)) {
            relativeQueryHistory.setVisibility(View.VISIBLE);
        } else {
            relativeQueryHistory.setVisibility(View.GONE);
        }
    }

    /**
     * 全局搜索
     */
    private void loadGlobal(final String s) {
        // The search runs as two requests in sequence: the first returns member and department
        // hits plus a cache_id, the second is sent with the same query and that cache_id and
        // returns chat and channel hits. Nothing is shown until both succeed.
        relativeLoading.setVisibility(View.VISIBLE);

        // The loading view shown above is hidden when the first step fails or has no result, and
        // otherwise in the second-step callbacks, on success or on failure.
        AbstractRetrofitCallBack callBack = new AbstractRetrofitCallBack<QueryFirstStepBean>(context) {
            @Override
            public void onSuccessResult(NormalResult<QueryFirstStepBean> normalResult) {
                // A null first-step result ends the search without showing any results.
                if (normalResult != null) {
                    final QueryFirstStepBean queryFirstStepBean = normalResult.data;

                    // s is captured from loadGlobal, so the second step queries the same text as
                    // the first even if the field has changed meanwhile.
                    QueryRequestHelper.getInstance().queryGlobalSecondStep(QuerySecondStepBean.class, s, queryFirstStepBean.cache_id,
                            new AbstractRetrofitCallBack<QuerySecondStepBean>(BaseActivity.context) {
                                @Override
                                public void onSuccessResult(NormalResult<QuerySecondStepBean> normalResult) {
                                    relativeLoading.setVisibility(View.GONE);

                                    // The keyboard is hidden once the results arrive.
                                    KeyBoardUtils.hindKeyBoard(BaseActivity.context, editQuery);

                                    QuerySecondStepBean querySecondStepBean = normalResult.data;

                                    //加载设置数据
                                    globalGroupBeanList.clear();
                                    setQueryData(queryFirstStepBean, querySecondStepBean, s);
                                }

                                @Override
                                public void onFailureResult(NormalResult<QuerySecondStepBean> normalResult) {
                                    super.onFailureResult(normalResult);

                                    relativeLoading.setVisibility(View.GONE);
                                }
                            });
                } else {
                    relativeLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailureResult(NormalResult<QueryFirstStepBean> normalResult) {
                super.onFailureResult(normalResult);

                relativeLoading.setVisibility(View.GONE);
            }
        };
        // setShowLoadingDialog(false) is applied to the first-step callback only; progress for
        // this search is shown by relativeLoading.
        callBack.setShowLoadingDialog(false);
        QueryRequestHelper.getInstance().queryGlobalFirstStep(QueryFirstStepBean.class, s, callBack);
    }

    /**
     * 加载设置数据
     */
    private void setQueryData(QueryFirstStepBean queryFirstStepBean, QuerySecondStepBean querySecondStepBean, String s) {
        // Hides the start-state panels; this runs only after both requests have succeeded.
        relativeQuerySpecific.setVisibility(View.GONE);
        relativeQueryHistory.setVisibility(View.GONE);

        //全网搜索入口，高亮关键字
        SpannableString spannableString = SpannableStringUtil.toSpannableString(context,
                stringAllNetQuery + s, s, R.color.text_blue);
        textQuery.setText(spannableString);

        // bool is true when at least one of the six hit groups is non-null with a non-zero total.
        // Example: every group null except dept_hits with total 2 gives true. A group counted here
        // still adds nothing below if its result_list is empty.
        boolean bool = false;
        if ((queryFirstStepBean.member_hits != null && queryFirstStepBean.member_hits.total != 0)
                || (queryFirstStepBean.dept_hits != null && queryFirstStepBean.dept_hits.total != 0)
                || (querySecondStepBean.chat_member_hits != null && querySecondStepBean.chat_member_hits.total != 0)
                || (querySecondStepBean.chat_content_hits != null && querySecondStepBean.chat_content_hits.total != 0)
                || (querySecondStepBean.channel_member_hits != null && querySecondStepBean.channel_member_hits.total != 0)
                || (querySecondStepBean.channel_content_hits != null && querySecondStepBean.channel_content_hits.total != 0)) {
            bool = true;
        }

        // The web-search entry is shown whether or not there are hits.
        linearWebQuery.setVisibility(View.VISIBLE);

        if (bool) {
            recycler.setVisibility(View.VISIBLE);

            //设置数据并进行显示
            setPrivateChatData(queryFirstStepBean.member_hits, s);//私聊
            setDepartmentData(queryFirstStepBean.dept_hits, s);//部门
            setGroupChatData(querySecondStepBean.chat_member_hits, s);//群聊
            setChatRecordData(querySecondStepBean.chat_content_hits, s);//聊天记录
            setChannelData(querySecondStepBean.channel_member_hits, s);//频道
            setChannelContentData(querySecondStepBean.channel_content_hits, s);//频道内容

            adapter.notifyDataSetChanged();
        } else {
            // With no hits the list is hidden, and the no-result text is built by formatting the
            // resource string with the query, again highlighting the query.
            recycler.setVisibility(View.GONE);

            textNoData.setVisibility(View.VISIBLE);

            String noResultStr = getText(R.string.no_keyword_search_result).toString();
            textNoData.setText(SpannableStringUtil.toSpannableString(context, String.format(noResultStr, s), s, R.color.text_blue));
        }

        //设置搜索记录
        setHistory(s);
    }

    /**
     * Each set*Data method follows one rule: a null group or an empty result_list adds nothing;
     * otherwise one QueryGlobalGroupBean is appended with the kind, the server total, the query, a
     * preview from getList and the full results. This one adds the channel-content group.
     */
    private void setChannelContentData(ChannelContentHitsBean channel_content_hits, String searchContent) {
        if (channel_content_hits == null) {
            return;
        }
        if (!ListUtils.isEmpty(channel_content_hits.result_list)) {
            // Copied into a List<Object> so every hit type can share getList and the group bean
            // constructor.
            List<Object> results = new ArrayList<>(channel_content_hits.result_list);
            globalGroupBeanList.add(new QueryGlobalGroupBean(QueryTypeEnum.GlobalQueryType.CHANNEL_CONTENT.getValue(),
                    channel_content_hits.total, searchContent, true, getList(channel_content_hits.total, results), results));
        }
    }

    /**
     * Same rule as setChannelContentData, adding the channel group.
     */
    private void setChannelData(ChannelMemberHitsBean channel_member_hits, String searchContent) {
        if (channel_member_hits == null) {
            return;
        }
        if (!ListUtils.isEmpty(channel_member_hits.result_list)) {
            List<Object> results = new ArrayList<>(channel_member_hits.result_list);
            globalGroupBeanList.add(new QueryGlobalGroupBean(QueryTypeEnum.GlobalQueryType.CHANNEL.getValue(),
                    channel_member_hits.total, searchContent, true, getList(channel_member_hits.total, results), results));
        }
    }

    /**
     * Same rule, adding the chat-record group.
     */
    private void setChatRecordData(ChatContentHitsBean chat_content_hits, String searchContent) {
        if (chat_content_hits == null) {
            return;
        }
        if (!ListUtils.isEmpty(chat_content_hits.result_list)) {
            List<Object> results = new ArrayList<>(chat_content_hits.result_list);
            globalGroupBeanList.add(new QueryGlobalGroupBean(QueryTypeEnum.GlobalQueryType.CHAT_RECORD.getValue(),
                    chat_content_hits.total, searchContent, true, getList(chat_content_hits.total, results), results));
        }
    }

    /**
     * Same rule, adding the group-chat group.
     */
    private void setGroupChatData(ChatMemberHitsBean chat_member_hits, String searchContent) {
        if (chat_member_hits == null) {
            return;
        }
        if (!ListUtils.isEmpty(chat_member_hits.result_list)) {
            List<Object> results = new ArrayList<>(chat_member_hits.result_list);
            globalGroupBeanList.add(new QueryGlobalGroupBean(QueryTypeEnum.GlobalQueryType.GROUP_CHAT.getValue(),
                    chat_member_hits.total, searchContent, true, getList(chat_member_hits.total, results), results));
        }
    }

    /**
     * Same rule, adding the department group.
     */
    private void setDepartmentData(DeptHitsBean dept_hits, String searchContent) {
        if (dept_hits == null) {
            return;
        }
        if (!ListUtils.isEmpty(dept_hits.result_list)) {
            List<Object> results = new ArrayList<>(dept_hits.result_list);
            globalGroupBeanList.add(new QueryGlobalGroupBean(QueryTypeEnum.GlobalQueryType.DEPARTMENT.getValue(),
                    dept_hits.total, searchContent, true, getList(dept_hits.total, results), results));
        }
    }

    /**
     * Same rule, adding the private-chat group from member hits.
     */
    private void setPrivateChatData(MemberHitsBean member_hits, String searchContent) {
        if (member_hits == null) {
            return;
        }
        if (!ListUtils.isEmpty(member_hits.result_list)) {
            List<Object> results = new ArrayList<>(member_hits.result_list);
            globalGroupBeanList.add(new QueryGlobalGroupBean(QueryTypeEnum.GlobalQueryType.CHAT_MEMBER.getValue(),
                    member_hits.total, searchContent, true, getList(member_hits.total, results), results));
        }
    }

    /**
     * 获得列表数据
     * <p>
     * total和结果数都大于三时只取前三条
     */
    public List<Object> getList(int total, List<Object> results) {
        // Trims to three only when both the total and the list size exceed three. Example: total
        // 10 with 5 results gives the first 3; total 3 with 5 results keeps all 5; total 10 with 2
        // results keeps 2; an empty list gives an empty list.
        List<Object> list = new ArrayList<>();

        if (total > 3 && results.size() > 3) {
            list.add(results.get(0));
            list.add(results.get(1));
            list.add(results.get(2));
        } else {
            list.addAll(results);
        }

        return list;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads history on each resume so the shown list matches the stored one; the field gets
        // a new list, so later item clicks index into it. Panel visibility is not changed here.
        history = QueryHistoryDaoHelper.getInstance().getHistory();

        if (!ListUtils.isEmpty(history)) {
            Collections.reverse(history);
        }

        queryHistoryAdapter.setmDatas(history);
        queryHistoryAdapter.notifyDataSetChanged();
    }
}
