/*
 * Shows the full result list for one search category, chosen by the integer queryType extra, first
 * from the serialized list and keyword passed in the Intent and then from new searches typed into
 * editQuery. A search saves the keyword to history, then calls loadGlobal for the six listed
 * categories or loadChannel for any other type. loadGlobal may chain a second request that reuses
 * the first response's cache_id. Every result path ends in one of the set*Data methods, which
 * rebuild the shared globalGroupBeanList as a single group and refresh the one QueryGroupRvAdapter
 * built over that list, while relativeLoading, textNoData and recycler visibility mark the
 * loading, empty and result states.
 */
package com.talnetro.workapps.ui.query;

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

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.utilsmanager.keyboard.KeyBoardUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.DepartmentBean;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.query.ChannelContentBean;
import com.talnetro.workapps.bean.query.ChannelMemberBean;
import com.talnetro.workapps.bean.query.ChannelProjectBean;
import com.talnetro.workapps.bean.query.ChatBean;
import com.talnetro.workapps.bean.query.ChatContentBean;
import com.talnetro.workapps.bean.query.QueryFirstStepBean;
import com.talnetro.workapps.bean.query.QueryGlobalGroupBean;
import com.talnetro.workapps.bean.query.QuerySecondStepBean;
import com.talnetro.workapps.enumerate.query.QueryTypeEnum;
import com.talnetro.workapps.handledao.QueryHistoryDaoHelper;
import com.talnetro.workapps.helper.QueryRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多查询信息页面
 */
public class MoreQueryInfoActivity extends BaseActivity {

    @BindView(R.id.editQuery)
    EditText editQuery;

    @BindView(R.id.imageCancel)
    ImageView imageCancel;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Owned by the activity and handed to the adapter by reference in initData; the set*Data
     * methods change it in place and then notify, so reassigning it would leave the adapter
     * showing the old list.
     */
    private List<QueryGlobalGroupBean> globalGroupBeanList = new ArrayList<>();
    private QueryGroupRvAdapter adapter;

    @BindView(R.id.textNoData)
    TextView textNoData;

    /**
     * Integer value of a QueryTypeEnum.GlobalQueryType, read once from the Intent; it picks the
     * initial list in initRecyclerView and which hits each search response is read from.
     */
    private int queryType;

    @BindView(R.id.imageBack)
    ImageView imageBack;

    @BindView(R.id.relativeLoading)
    RelativeLayout relativeLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_query);
        ButterKnife.bind(this);
        init();
        subTag = "更多搜索页面";
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        imageBack.setVisibility(View.VISIBLE);
        // -1 is the default when the caller sent no queryType, and that value triggers finish().
        queryType = intent.getIntExtra("queryType", -1);
        if (queryType == -1) {
            finish();
        }
        String keyword = intent.getStringExtra("keyword");
        // A keyword from the previous screen is put in the box with the cancel icon shown, so the
        // box matches the results listed below it.
        if (!TextUtils.isEmpty(keyword)) {
            editQuery.setText(keyword);
            imageCancel.setVisibility(View.VISIBLE);
        }
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created once over globalGroupBeanList; later results reach it only
        // through that shared list.
        adapter = new QueryGroupRvAdapter(context, globalGroupBeanList, false);
        recycler.setAdapter(adapter);
        // Runs after the adapter exists because every set*Data call it reaches notifies that
        // adapter.
        initRecyclerView(intent, keyword);
    }

    /**
     * Shows the results passed in by the caller without a network call. The "entity" extra is cast
     * unchecked to the list type that matches queryType, so the sender must put a serializable
     * list of that element type; for example, CHANNEL expects a List of ChannelMemberBean. A type
     * outside the six cases leaves the list empty.
     */
    private void initRecyclerView(Intent intent, String keyword) {
        QueryTypeEnum.GlobalQueryType type = QueryTypeEnum.GlobalQueryType.getTypeByValue(queryType);
        switch (type) {
            case DEPARTMENT:
                List<DepartmentBean> departmentBeans = (List<DepartmentBean>) intent.getSerializableExtra("entity");
                setDepartmentData(departmentBeans, keyword);
                break;
            case CHAT_MEMBER:
                List<MemberBean> memberBeans = (List<MemberBean>) intent.getSerializableExtra("entity");
                setPrivateChatData(memberBeans, keyword);
                break;
            case GROUP_CHAT:
                List<ChatBean> chatBeans = (List<ChatBean>) intent.getSerializableExtra("entity");
                setGroupChatData(chatBeans, keyword);
                break;
            case CHAT_RECORD:
                List<ChatContentBean> chatContentBeans = (List<ChatContentBean>) intent.getSerializableExtra("entity");
                setChatRecordData(chatContentBeans, keyword);
                break;
            case CHANNEL:
                List<ChannelMemberBean> channelMemberBeans = (List<ChannelMemberBean>) intent.getSerializableExtra("entity");
                setChannelData(channelMemberBeans, keyword);
                break;
            case CHANNEL_CONTENT:
                List<ChannelContentBean> channelContentBeans = (List<ChannelContentBean>) intent.getSerializableExtra("entity");
                setChannelContentData(channelContentBeans, keyword);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {
        // 开始搜索
        EditSearchUtils.setEditSearch(editQuery, new EditSearchUtils.SearchCallBack() {
            @Override
            protected void search() {
                String queryStr = editQuery.getText().toString();
                // An empty box only shows a toast; nothing is saved or requested.
                if (TextUtils.isEmpty(queryStr)) {
                    showShortToast("请输入搜索内容");
                    return;
                }
                // The keyword is stored in history before the request, so it is kept even when the
                // search later fails.
                QueryHistoryDaoHelper.getInstance().saveHistory(queryStr);
                // 聊天、部门和频道类型走全局查询，其余走频道项目查询
                if (queryType == QueryTypeEnum.GlobalQueryType.CHAT_MEMBER.getValue()
                        || queryType == QueryTypeEnum.GlobalQueryType.DEPARTMENT.getValue()
                        || queryType == QueryTypeEnum.GlobalQueryType.GROUP_CHAT.getValue()
                        || queryType == QueryTypeEnum.GlobalQueryType.CHAT_RECORD.getValue()
                        || queryType == QueryTypeEnum.GlobalQueryType.CHANNEL.getValue()
                        || queryType == QueryTypeEnum.GlobalQueryType.CHANNEL_CONTENT.getValue()) {
                    loadGlobal(queryStr);
                } else {
                    // loadChannel reads both member and content hits from a single response
                    // instead of the two-step global flow.
                    loadChannel(queryStr);
                }
                // 搜索之后，关闭键盘
                KeyBoardUtils.closeSoftKeyInput(MoreQueryInfoActivity.this);
            }
        });
        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit hides the empty-state text, so an old no-result message does not stay
                // under new input.
                textNoData.setVisibility(View.GONE);
                // Clearing the box, by typing or by the cancel icon's setText(""), hides the icon
                // and the results; the list data itself is kept until the next successful search.
                if (TextUtils.isEmpty(editable.toString())) {
                    imageCancel.setVisibility(View.GONE);
                    resetToBegin();
                } else {
                    imageCancel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                finish();
                break;
            case R.id.textCancel:
                QueryEnterManager.getInstance().closeAllSearchActivity();
                break;
            case R.id.imageCancel:
                // Setting empty text triggers the TextWatcher in initListener, which does the
                // hiding.
                editQuery.setText("");
                break;
            default:
                break;
        }
    }

    // 初始化全局查询
    private void resetToBegin() {
        // Only hides the RecyclerView; globalGroupBeanList and the adapter keep their contents,
        // and a later set*Data call makes the view visible again.
        recycler.setVisibility(View.GONE);
    }

    // 请求后台-频道数据
    private void loadChannel(final String queryStr) {
        // Stays visible until either callback runs; the callback's own loading dialog is turned
        // off below, so only this inline indicator appears.
        relativeLoading.setVisibility(View.VISIBLE);
        AbstractRetrofitCallBack<ChannelProjectBean> callBack = new AbstractRetrofitCallBack<ChannelProjectBean>(context) {
            @Override
            public void onSuccessResult(NormalResult<ChannelProjectBean> model) {
                relativeLoading.setVisibility(View.GONE);
                if (model != null) {
                    ChannelProjectBean entity = model.data;
                    // 判断是否无数据
                    boolean isNoData = (entity.member_hits == null || entity.member_hits.total == 0)
                            && (entity.content_hits == null || entity.content_hits.total == 0);
                    if (isNoData) {
                        textNoData.setVisibility(View.VISIBLE);
                        // The empty message formats the keyword into no_keyword_search_result and
                        // colours that keyword with text_blue.
                        textNoData.setText(SpannableStringUtil.toSpannableString(BaseActivity.context,
                                String.format(getText(R.string.no_keyword_search_result).toString(), queryStr),
                                queryStr, R.color.text_blue));
                    } else {
                        textNoData.setVisibility(View.GONE);
                        // A null hits object is passed on as a null list, which the setter
                        // ignores.
                        setChannelData(entity.member_hits == null ? null : entity.member_hits.result_list, queryStr);
                        setChannelContentData(entity.content_hits == null ? null : entity.content_hits.result_list, queryStr);
                    }
                }
            }

            @Override
            public void onFailureResult(NormalResult<ChannelProjectBean> model) {
                super.onFailureResult(model);
                relativeLoading.setVisibility(View.GONE);
            }
        };
        callBack.setShowLoadingDialog(false);
        QueryRequestHelper.getInstance().queryChannelProject(ChannelProjectBean.class, queryStr, callBack);
    }

    /**
     * First step of the global search. On success the response goes to setFirstStepData, which
     * either renders it directly or starts the second step, so the loading indicator is left on
     * here and hidden later. On failure both the indicator and any earlier results are hidden.
     */
    private void loadGlobal(final String queryStr) {
        relativeLoading.setVisibility(View.VISIBLE);
        AbstractRetrofitCallBack<QueryFirstStepBean> callBack = new AbstractRetrofitCallBack<QueryFirstStepBean>(context) {
            @Override
            public void onSuccessResult(NormalResult<QueryFirstStepBean> model) {
                if (model != null) {
                    QueryFirstStepBean bean = model.data;
                    setFirstStepData(bean, queryStr);
                }
            }

            @Override
            public void onFailureResult(NormalResult<QueryFirstStepBean> model) {
                super.onFailureResult(model);
                relativeLoading.setVisibility(View.GONE);
                recycler.setVisibility(View.GONE);
            }
        };
        callBack.setShowLoadingDialog(false);
        QueryRequestHelper.getInstance().queryGlobalFirstStep(QueryFirstStepBean.class, queryStr, callBack);
    }

    // 后台数据-第一次请求
    private void setFirstStepData(QueryFirstStepBean entity, String keyword) {
        // The empty-state text is set before the branch is chosen, so every branch below and
        // setSecondStepData only need to toggle its visibility.
        textNoData.setText(SpannableStringUtil.toSpannableString(context,
                String.format(getText(R.string.no_keyword_search_result).toString(), keyword),
                keyword, R.color.text_blue));
        // Member and department results come from this first response alone; a hits object that is
        // null or has total 0 shows textNoData instead of changing the list.
        if (queryType == QueryTypeEnum.GlobalQueryType.CHAT_MEMBER.getValue()) {
            relativeLoading.setVisibility(View.GONE);
            // 说明没有数据
            if (entity.member_hits == null || entity.member_hits.total == 0) {
                textNoData.setVisibility(View.VISIBLE);
            } else {
                textNoData.setVisibility(View.GONE);
                setPrivateChatData(entity.member_hits.result_list, keyword);
            }
        } else if (queryType == QueryTypeEnum.GlobalQueryType.DEPARTMENT.getValue()) {
            relativeLoading.setVisibility(View.GONE);
            // 说明没有数据
            if (entity.dept_hits == null || entity.dept_hits.total == 0) {
                textNoData.setVisibility(View.VISIBLE);
            } else {
                textNoData.setVisibility(View.GONE);
                setDepartmentData(entity.dept_hits.result_list, keyword);
            }
        } else if (queryType == QueryTypeEnum.GlobalQueryType.GROUP_CHAT.getValue()
                || queryType == QueryTypeEnum.GlobalQueryType.CHAT_RECORD.getValue()
                || queryType == QueryTypeEnum.GlobalQueryType.CHANNEL.getValue()
                || queryType == QueryTypeEnum.GlobalQueryType.CHANNEL_CONTENT.getValue()) {
            // The other four categories need a second request, and relativeLoading stays visible
            // until it returns.
            AbstractRetrofitCallBack<QuerySecondStepBean> callBack = new AbstractRetrofitCallBack<QuerySecondStepBean>(context) {
                @Override
                public void onSuccessResult(NormalResult<QuerySecondStepBean> model) {
                    relativeLoading.setVisibility(View.GONE);
                    if (model != null) {
                        QuerySecondStepBean bean = model.data;
                        setSecondStepData(bean, keyword);
                    }
                }

                @Override
                public void onFailureResult(NormalResult<QuerySecondStepBean> model) {
                    super.onFailureResult(model);
                    relativeLoading.setVisibility(View.GONE);
                }
            };
            callBack.setShowLoadingDialog(false);
            // cache_id ties the second request to the first one, and the same keyword is sent
            // again; the response goes to setSecondStepData.
            QueryRequestHelper.getInstance().queryGlobalSecondStep(QuerySecondStepBean.class, keyword, entity.cache_id, callBack);
        }
    }

    // 后台数据-第二次请求
    private void setSecondStepData(QuerySecondStepBean entity, String keyword) {
        // Reads the hits object that matches queryType from the second-step response, or shows
        // textNoData when it is null or has total 0. The callback has already hidden the loading
        // indicator before this runs.
        if (queryType == QueryTypeEnum.GlobalQueryType.GROUP_CHAT.getValue()) {
            if (entity.chat_member_hits == null || entity.chat_member_hits.total == 0) {
                textNoData.setVisibility(View.VISIBLE);
            } else {
                textNoData.setVisibility(View.GONE);
                setGroupChatData(entity.chat_member_hits.result_list, keyword);
            }
        } else if (queryType == QueryTypeEnum.GlobalQueryType.CHAT_RECORD.getValue()) {
            if (entity.chat_content_hits == null || entity.chat_content_hits.total == 0) {
                textNoData.setVisibility(View.VISIBLE);
            } else {
                textNoData.setVisibility(View.GONE);
                setChatRecordData(entity.chat_content_hits.result_list, keyword);
            }
        } else if (queryType == QueryTypeEnum.GlobalQueryType.CHANNEL.getValue()) {
            if (entity.channel_member_hits == null || entity.channel_member_hits.total == 0) {
                textNoData.setVisibility(View.VISIBLE);
            } else {
                textNoData.setVisibility(View.GONE);
                setChannelData(entity.channel_member_hits.result_list, keyword);
            }
        } else if (queryType == QueryTypeEnum.GlobalQueryType.CHANNEL_CONTENT.getValue()) {
            if (entity.channel_content_hits == null || entity.channel_content_hits.total == 0) {
                textNoData.setVisibility(View.VISIBLE);
            } else {
                textNoData.setVisibility(View.GONE);
                setChannelContentData(entity.channel_content_hits.result_list, keyword);
            }
        }
    }

    // 频道内容
    private void setChannelContentData(List<ChannelContentBean> channelContentBeans, String keyword) {
        // Null or empty input changes nothing, so earlier results stay on screen. Otherwise the
        // list is cleared and refilled with one group built from the CHANNEL_CONTENT value, the
        // item count, the keyword, false and the copied list passed twice; for example, 4 beans
        // give one group with count 4.
        if (!ListUtils.isEmpty(channelContentBeans)) {
            globalGroupBeanList.clear();
            // The copy is typed List<Object> because Java does not allow a
            // List<ChannelContentBean> to be assigned to List<Object>.
            List<Object> _channelContentBeans = new ArrayList<>(channelContentBeans);
            globalGroupBeanList.add(new QueryGlobalGroupBean(QueryTypeEnum.GlobalQueryType.CHANNEL_CONTENT.getValue(), _channelContentBeans.size(),
                    keyword, false, _channelContentBeans, _channelContentBeans));
            // The view may have been hidden by resetToBegin or by a failed global search, so it is
            // shown again before notifying.
            recycler.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    // 频道成员
    private void setChannelData(List<ChannelMemberBean> channelMemberBeans, String keyword) {
        // Same pattern for CHANNEL members; the list is cleared first, so calling this after
        // another setter replaces that setter's group.
        if (!ListUtils.isEmpty(channelMemberBeans)) {
            globalGroupBeanList.clear();
            List<Object> _channelMemberBeans = new ArrayList<>(channelMemberBeans);
            globalGroupBeanList.add(new QueryGlobalGroupBean(QueryTypeEnum.GlobalQueryType.CHANNEL.getValue(), _channelMemberBeans.size(),
                    keyword, false, _channelMemberBeans, _channelMemberBeans));
            recycler.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    // 聊天记录
    private void setChatRecordData(List<ChatContentBean> chatContentBeans, String keyword) {
        // Same pattern for CHAT_RECORD, grouping ChatContentBean items.
        if (!ListUtils.isEmpty(chatContentBeans)) {
            globalGroupBeanList.clear();
            List<Object> _chatContentBeans = new ArrayList<>(chatContentBeans);
            globalGroupBeanList.add(new QueryGlobalGroupBean(QueryTypeEnum.GlobalQueryType.CHAT_RECORD.getValue(), _chatContentBeans.size(),
                    keyword, false, _chatContentBeans, _chatContentBeans));
            recycler.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    // 群聊
    private void setGroupChatData(List<ChatBean> chatBeans, String keyword) {
        // Same pattern for GROUP_CHAT, grouping ChatBean items.
        if (!ListUtils.isEmpty(chatBeans)) {
            globalGroupBeanList.clear();
            List<Object> _chatBeans = new ArrayList<>(chatBeans);
            globalGroupBeanList.add(new QueryGlobalGroupBean(QueryTypeEnum.GlobalQueryType.GROUP_CHAT.getValue(), _chatBeans.size(),
                    keyword, false, _chatBeans, _chatBeans));
            recycler.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    // 单聊
    private void setPrivateChatData(List<MemberBean> memberBeans, String keyword) {
        // Same pattern for CHAT_MEMBER, grouping MemberBean items.
        if (!ListUtils.isEmpty(memberBeans)) {
            globalGroupBeanList.clear();
            List<Object> _memberBeans = new ArrayList<>(memberBeans);
            globalGroupBeanList.add(new QueryGlobalGroupBean(QueryTypeEnum.GlobalQueryType.CHAT_MEMBER.getValue(), _memberBeans.size(),
                    keyword, false, _memberBeans, _memberBeans));
            recycler.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    // 部门
    private void setDepartmentData(List<DepartmentBean> departmentBeans, String keyword) {
        // Same pattern for DEPARTMENT, grouping DepartmentBean items.
        if (!ListUtils.isEmpty(departmentBeans)) {
            globalGroupBeanList.clear();
            List<Object> _departmentBeans = new ArrayList<>(departmentBeans);
            globalGroupBeanList.add(new QueryGlobalGroupBean(QueryTypeEnum.GlobalQueryType.DEPARTMENT.getValue(), _departmentBeans.size(),
                    keyword, false, _departmentBeans, _departmentBeans));
            recycler.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

}
