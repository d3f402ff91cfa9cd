/*
 * Runs a second-level search limited to one chat or one channel, with the search kind given by the
 * "queryType" intent extra. initData reads the extras, and initRv picks the label, the target ID
 * and the adapter, then may run a first search. Each load method sends a request through
 * QueryRequestHelper whose callback hands the response to a matching set method. The set methods
 * fill the shared listAll, record the keyword and context in queryGlobalGroupBean and refresh the
 * adapter. Search, pull-to-refresh and load-more all reuse the same loaders, with the page index
 * begin deciding whether listAll is replaced or extended.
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

import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.utilsmanager.keyboard.KeyBoardUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.chat.QueryChatMsgBean;
import com.talnetro.workapps.bean.chat.QueryChatMsgBodyBean;
import com.talnetro.workapps.bean.query.ChannelMessageHitsBean;
import com.talnetro.workapps.bean.query.ChatContentFirstHitBean;
import com.talnetro.workapps.bean.query.ChatRecordBean;
import com.talnetro.workapps.bean.query.ChatRecordBean2;
import com.talnetro.workapps.bean.query.FileRecordBean;
import com.talnetro.workapps.bean.query.QueryGlobalGroupBean;
import com.talnetro.workapps.bean.query.SpecificChatRecord;
import com.talnetro.workapps.bean.query.SpecificMemberBean;
import com.talnetro.workapps.bean.query.TopicRecordBean;
import com.talnetro.workapps.enumerate.query.QueryTypeEnum;
import com.talnetro.workapps.handledao.QueryHistoryDaoHelper;
import com.talnetro.workapps.helper.ChatRequestHelper;
import com.talnetro.workapps.helper.QueryRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh and load-more listener, so both gestures route through queryType to the
 * same load methods that the search box uses.
 */
public class SecondQueryActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTag)
    TextView textTag;
    @BindView(R.id.textTitleContent)
    TextView textTitleContent;
    @BindView(R.id.editQuery)
    EditText editQuery;
    @BindView(R.id.imageCancel)
    ImageView imageCancel;

    /**
     * Hosts the list and raises onRefresh and onLoadMore on this activity once initData registers
     * it.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Full-screen loading overlay shown by the load methods when isLoading is true (member loads
     * show it unconditionally) and hidden again in the success or failure callbacks or in
     * setNoData.
     */
    @BindView(R.id.relativeLoading)
    RelativeLayout relativeLoading;
    /**
     * Empty-result message, set and shown by setNoData only when a non-empty keyword produced zero
     * hits.
     */
    @BindView(R.id.textNoData)
    TextView textNoData;
    /**
     * 二次搜索页面类型
     */
    private int queryType;
    /**
     * 搜索内容缓存
     */
    private QueryGlobalGroupBean queryGlobalGroupBean;
    /**
     * Used by every search kind except CHAT_FILE and CHAT_LINK; all three adapters are built
     * around the same listAll instance, so mutating listAll and notifying is enough to redraw.
     */
    private QuerySecondRvAdapter querySecondRvAdapter;  //通用搜索结果
    private QuerySecondChatFileRvAdapter querySecondChatFileRvAdapter;  //聊天文件
    private QuerySecondChatLinkRvAdapter querySecondChatLinkRvAdapter;  //聊天链接
    /**
     * Written only by the search-box callback; the loaders mostly take their keyword as a
     * parameter or from queryGlobalGroupBean.
     */
    private String key;
    //各分类的搜索结果对象
    private SpecificMemberBean specificMemberBean;  //指定频道成员
    private FileRecordBean fileRecordBean;  //指定频道群文件数据类对象
    private TopicRecordBean topicRecordBean;        //指定频道话题
    private ChatRecordBean chatRecordBean;    //指定频道群聊天类对象
    private ChatRecordBean2 chatRecordBean2;    //指定频道群聊天类对象
    private SpecificChatRecord specificChatRecord;            //指定聊天的记录、文件、链接数据
    /**
     * Passed as the type argument of querySpecificChatRecordByType and compared again in the
     * callback to pick setChatFile or setChatLink.
     */
    public final String FILE = "file";      //文件
    public final String URL = "url";      //链接
    /**
     * Sent as the page argument by the paged loaders; the set methods clear listAll only while it
     * is 0, so any other value appends.
     */
    private int begin = 0;      //初始为0，滑到底部自增1，重刷归0
    //聊天ID和频道ID，每个页面可能都要用到这其中一个
    private int chatId = 0;
    /**
     * Both IDs stay 0 unless initRv reads them from the intent for the current kind; chat kinds
     * fill chatId, channel kinds fill channelId, CHANNEL_SPECIAL_CHAT fills both.
     */
    private long channelId = 0l;
    //集合：全局集合，所有类型都用这个展示，不做重复的过多定义，到最后各自根据类型填充
    List<Object> listAll = new ArrayList<>();


    /**
     * setContentView must precede ButterKnife.bind, and binding must happen before any code
     * touches the annotated view fields, otherwise they are still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_query);
        ButterKnife.bind(this);
        init();
        subTag = "二次搜索页面";
    }

    /**
     * Reads the intent, sets the header widgets and the refresh listeners, then leaves the
     * per-kind setup to initRv.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        imageBack.setVisibility(View.VISIBLE);
        textTag.setVisibility(View.VISIBLE);
        // -1 marks a missing extra; finish() only schedules closing, so the rest of this method
        // still runs.
        queryType = intent.getIntExtra("queryType", -1);    //搜索类型
        String keyword = intent.getStringExtra("keyword");
        textTitleContent.setVisibility(View.GONE);
        if (queryType == -1) {
            finish();
        }

        // Pre-fills the box and shows the clear button so the carried-over keyword can be searched
        // immediately by initRv.
        if (!TextUtils.isEmpty(keyword)) {
            editQuery.setText(keyword);
            imageCancel.setVisibility(View.VISIBLE);
        }

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        //==================================== 每个分类的数据和布局设置 =====================================
        recycler.setLayoutManager(new LinearLayoutManager(this));

        initRv(intent, keyword);
    }

    /**
     * Maps queryType to the enum and, per kind, sets the tag text, reads the relevant ID, installs
     * the adapter and, when a keyword was passed, starts the first search with the loading
     * overlay; an unknown value leaves the list without an adapter.
     */
    private void initRv(Intent intent, String keyword) {
        QueryTypeEnum.SecondQueryType queryTypeEnum = QueryTypeEnum.SecondQueryType.getTypeByValue(queryType);
        if (queryTypeEnum == null) {
            return;
        }
        switch (queryTypeEnum) {
            case CHAT_MEMBER:
                textTag.setText(QueryTypeEnum.SecondQueryType.CHAT_MEMBER.getDesc());
                // Read with a default of 0, so a missing extra sends chat ID 0 in every later
                // request.
                chatId = intent.getIntExtra("chatId", 0); //聊天组群ID
                initAdapter();
                if (!TextUtils.isEmpty(keyword)) {
                    //首次搜索执行
                    loadChatMember(keyword);
                }
                break;
            case CHANNEL_MEMBER:
                textTag.setText(QueryTypeEnum.SecondQueryType.CHANNEL_MEMBER.getDesc());
                channelId = intent.getLongExtra("channelId", 0); //频道ID
                initAdapter();
                if (!TextUtils.isEmpty(keyword)) {
                    loadChannelMember(keyword);
                }
                break;
            case CHAT_RECORD:
                textTag.setText(QueryTypeEnum.SecondQueryType.CHAT_RECORD.getDesc());
                chatId = intent.getIntExtra("chatId", 0); //聊天组群ID
                initAdapter();
                if (!TextUtils.isEmpty(keyword)) {
                    //首次搜索执行
                    loadChatOrRecord(keyword, true);
                }
                break;
            case CHANNEL_CHAT:
                textTag.setText(QueryTypeEnum.SecondQueryType.CHANNEL_CHAT.getDesc());
                channelId = intent.getLongExtra("channelId", 0); //频道ID
                initAdapter();
                if (!TextUtils.isEmpty(keyword)) {
                    loadChannelChatRecord(keyword, true);
                }
                break;
            case CHANNEL_SPECIAL_CHAT:
                // Takes the label of CHANNEL_CHAT but reads both IDs, because
                // loadChannelChatRecord2 sends channelId and chatId together.
                textTag.setText(QueryTypeEnum.SecondQueryType.CHANNEL_CHAT.getDesc());
                channelId = intent.getLongExtra("channelId", 0); //频道ID
                chatId = intent.getIntExtra("chatId", 0);
                initAdapter();
                if (!TextUtils.isEmpty(keyword)) {
                    loadChannelChatRecord2(keyword, true);
                }
                break;
            case CHANNEL_THEME:
                textTag.setText(QueryTypeEnum.SecondQueryType.CHANNEL_THEME.getDesc());
                channelId = intent.getLongExtra("channelId", 0); //频道ID
                initAdapter();
                if (!TextUtils.isEmpty(keyword)) {
                    loadChannelThemeRecord(keyword, true);
                }
                break;
            case CHANNEL_FILE:
                textTag.setText(QueryTypeEnum.SecondQueryType.CHANNEL_FILE.getDesc());
                channelId = intent.getLongExtra("channelId", 0); //频道ID
                initAdapter();
                if (!TextUtils.isEmpty(keyword)) {
                    loadChannelFile(keyword, true);
                }
                break;
            case CHAT_FILE:
                textTag.setText(QueryTypeEnum.SecondQueryType.CHAT_FILE.getDesc());
                chatId = intent.getIntExtra("chatId", 0); //聊天组群ID
                // File results need their own row layout and adapter; unlike the other kinds they
                // load even without a keyword.
                querySecondChatFileRvAdapter = new QuerySecondChatFileRvAdapter(listAll, R.layout.item_query_chat_file);
                recycler.setAdapter(querySecondChatFileRvAdapter);
                //首次进入以空关键字加载全部文件，显示loading
                loadChatRecordType("", FILE, true);
                break;
            case CHAT_LINK:
                textTag.setText(QueryTypeEnum.SecondQueryType.CHAT_LINK.getDesc());
                chatId = intent.getIntExtra("chatId", 0); //聊天组群ID
                // Link results mirror the file case with the link adapter and the url row layout.
                querySecondChatLinkRvAdapter = new QuerySecondChatLinkRvAdapter(listAll, R.layout.item_query_chat_url);
                recycler.setAdapter(querySecondChatLinkRvAdapter);
                //首次进入以空关键字加载全部链接，显示loading
                loadChatRecordType("", URL, true);
                break;
        }
    }

    /**
     * Creates a fresh general adapter over listAll and attaches it, replacing any adapter set
     * earlier.
     */
    private void initAdapter() {
        querySecondRvAdapter = new QuerySecondRvAdapter(listAll, R.layout.item_rv_query_item);
        recycler.setAdapter(querySecondRvAdapter);
    }

    /**
     * Wires the keyboard search action and a text watcher on editQuery; both run for every kind.
     */
    @Override
    protected void initListener() {
        EditSearchUtils.setEditSearch(editQuery, new EditSearchUtils.SearchCallBack() {
            @Override
            protected void search() {
                // An empty box shows a toast and sends nothing, so no request ever carries an
                // empty keyword from here.
                key = editQuery.getText().toString();
                if (TextUtils.isEmpty(key)) {
                    showShortToast("请输入搜索内容");
                    return;
                }
                //保存历史数据库
                QueryHistoryDaoHelper.getInstance().saveHistory(key);
                //切换为第一页
                begin = 0;
                // Passes isLoading true so the overlay appears for a user-started search, unlike
                // refresh and load-more which pass false.
                loadKeywordByType(key, true);
                KeyBoardUtils.closeSoftKeyInput(SecondQueryActivity.this);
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
                //不为空时取消按钮显示，否则隐藏
                if (TextUtils.isEmpty(s.toString())) {
                    imageCancel.setVisibility(View.GONE);
                    resetToBegin();
                } else {
                    imageCancel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 根据类型加载数据
     *
     * @param keyword
     */
    private void loadKeywordByType(String keyword, boolean isLoading) {
        QueryTypeEnum.SecondQueryType queryTypeEnum = QueryTypeEnum.SecondQueryType.getTypeByValue(queryType);
        if (queryTypeEnum == null) {
            return;
        }
        switch (queryTypeEnum) {
            case CHAT_MEMBER:
                loadChatMember(keyword);
                break;
            case CHANNEL_MEMBER:
                loadChannelMember(keyword);
                break;
            case CHAT_RECORD:
                loadChatOrRecord(keyword, isLoading);
                break;
            case CHANNEL_CHAT:
                loadChannelChatRecord(keyword, isLoading);
                break;
            case CHANNEL_SPECIAL_CHAT:
                loadChannelChatRecord2(keyword, isLoading);
                break;
            case CHANNEL_THEME:
                loadChannelThemeRecord(keyword, isLoading);
                break;
            case CHANNEL_FILE:
                loadChannelFile(keyword, isLoading);
                break;
            case CHAT_FILE:
                //2个请求，1.querySpecificChatRecordByType  2.queryMsgById
                loadChatRecordType(keyword, FILE, isLoading);
                break;
            case CHAT_LINK:
                loadChatRecordType(keyword, URL, isLoading);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        begin++;
        editQuery.getText();
        QueryTypeEnum.SecondQueryType tempQueryType = QueryTypeEnum.SecondQueryType.getTypeByValue(queryType);
        // queryGlobalGroupBean is only set once a search returned hits, so before that load-more
        // just ends the spinner; begin has still been incremented but the next search or refresh
        // resets it to 0.
        if (tempQueryType != null && queryGlobalGroupBean != null) {
            switch (tempQueryType) {
                // CHAT_MEMBER and CHANNEL_MEMBER have no case here, so for them the switch falls
                // through to finishLoadMore without a request.
                case CHAT_RECORD:
                    if (listAll.size() < specificChatRecord.total) {
                        loadChatOrRecord(queryGlobalGroupBean.keyword, false);
                    } else {
                        showShortToast("已全部加载完成");
                        smartRefreshLayout.finishLoadMore();
                        return;
                    }
                    break;
                case CHANNEL_CHAT:
                    // The total compared here is the outer ChatRecordBean.total, while
                    // setChannelChatRecordData checks the total inside its hits.
                    if (listAll.size() < chatRecordBean.total) {
                        loadChannelChatRecord(queryGlobalGroupBean.keyword, false);
                    } else {
                        showShortToast("已全部加载完成");
                        smartRefreshLayout.finishLoadMore();
                        return;
                    }
                    break;
                case CHANNEL_SPECIAL_CHAT:
                    if (listAll.size() < chatRecordBean2.total) {
                        loadChannelChatRecord2(queryGlobalGroupBean.keyword, false);
                    } else {
                        showShortToast("已全部加载完成");
                        smartRefreshLayout.finishLoadMore();
                        return;
                    }
                    break;
                case CHANNEL_THEME:
                    if (listAll.size() < topicRecordBean.total) {
                        loadChannelThemeRecord(queryGlobalGroupBean.keyword, false);
                    } else {
                        showShortToast("已全部加载完成");
                        smartRefreshLayout.finishLoadMore();
                        return;
                    }
                    break;
                case CHANNEL_FILE:
                    if (listAll.size() < fileRecordBean.total) {
                        loadChannelFile(queryGlobalGroupBean.keyword, false);
                    } else {
                        showShortToast("已全部加载完成");
                        smartRefreshLayout.finishLoadMore();
                        return;
                    }
                    break;
                case CHAT_FILE:
                    if (listAll.size() < specificChatRecord.total) {
                        //2个请求，1.querySpecificChatRecordByType  2.queryMsgById
                        loadChatRecordType(queryGlobalGroupBean.keyword, FILE, false);
                    } else {
                        showShortToast("已全部加载完成");
                        smartRefreshLayout.finishLoadMore();
                        return;
                    }
                    break;
                case CHAT_LINK:
                    if (listAll.size() < specificChatRecord.total) {
                        loadChatRecordType(queryGlobalGroupBean.keyword, URL, false);
                    } else {
                        showShortToast("已全部加载完成");
                        smartRefreshLayout.finishLoadMore();
                        return;
                    }
                    break;
            }
            // Ends the spinner as soon as the request is issued, not when its response arrives;
            // the appended rows show later through the adapter notify.
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        if (queryGlobalGroupBean == null) {
            smartRefreshLayout.finishRefresh();
            return;
        }
        begin = 0;
        loadKeywordByType(queryGlobalGroupBean.keyword, false);
        // Like load-more, the refresh spinner stops right after the request is issued.
        smartRefreshLayout.finishRefresh();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageBack:
                finish();
                break;
            case R.id.imageCancel:
                // Setting empty text fires afterTextChanged, which hides this button and the
                // result list.
                editQuery.setText("");
                break;
            case R.id.textCancel:
                QueryEnterManager.getInstance().closeAllSearchActivity();
                break;
        }
    }

    /**
     * 清空输入时隐藏结果列表
     */
    private void resetToBegin() {
        recycler.setVisibility(View.GONE);
    }

    /**
     * 按类型（文件/链接）查询指定聊天的记录
     */
    private void loadChatRecordType(String key, String type, boolean isLoading) {
        if (isLoading) {
            relativeLoading.setVisibility(View.VISIBLE);
        }
        AbstractRetrofitCallBack<SpecificChatRecord> abstractRetrofitCallBack = new AbstractRetrofitCallBack<SpecificChatRecord>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // The success path leaves the overlay up on purpose; it is hidden by setNoData or
                // by the second request's callback.
                if (result != null) {
                    specificChatRecord = (SpecificChatRecord) result.data;
                    if (TextUtils.equals(FILE, type)) {
                        setChatFile(specificChatRecord, key);

                    } else if (TextUtils.equals(URL, type)) {
                        setChatLink(specificChatRecord, key);
                    }
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                relativeLoading.setVisibility(View.GONE);
            }
        };
        // The built-in loading dialog is turned off because relativeLoading is used instead; every
        // loader here does the same.
        abstractRetrofitCallBack.setShowLoadingDialog(false);
        QueryRequestHelper.getInstance().querySpecificChatRecordByType(SpecificChatRecord.class, chatId, key,
                type, begin, abstractRetrofitCallBack);

    }

    /**
     * Second half of the file search: turns each hit into a QueryChatMsgBodyBean of chatId and its
     * message_id, so a page with 3 hits yields 3 bodies, and asks queryMsgById for their full
     * messages.
     */
    private void setChatFile(SpecificChatRecord data, String key) {
        if (data == null || data.total == 0) {
            setNoData(key);
            return;
        }
        //==================================  保存查询类型封装对象 传聊天搜索文件一次   ========================================
        queryGlobalGroupBean = new QueryGlobalGroupBean(queryType, key, chatId, "", "",
                channelId);
        recycler.setVisibility(View.VISIBLE);
        textNoData.setVisibility(View.GONE);
        List<QueryChatMsgBodyBean> beanList = new ArrayList<>();
        for (int i = 0; i < data.hits.size(); i++) {
            ChatContentFirstHitBean bean = data.hits.get(i);
            QueryChatMsgBodyBean bodyBean = new QueryChatMsgBodyBean(chatId, bean.message_id);
            beanList.add(bodyBean);
        }
        // Replaces listAll on page 0 and appends on later pages; the adapter gets
        // queryGlobalGroupBean as well so rows can use the keyword and chat context.
        AbstractRetrofitCallBack abstractRetrofitCallBack = new AbstractRetrofitCallBack<QueryChatMsgBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                relativeLoading.setVisibility(View.GONE);
                if (result != null) {
                    //content数据
                    List data = (List) result.data;
                    //第一页时先清空
                    if (begin == 0) {
                        listAll.clear();
                    }
                    listAll.addAll(data);
                    querySecondChatFileRvAdapter.setData(BaseActivity.context, queryGlobalGroupBean);
                    querySecondChatFileRvAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                relativeLoading.setVisibility(View.GONE);
            }
        };
        abstractRetrofitCallBack.setShowLoadingDialog(false);
        //第二个请求：按消息ID查询消息内容
        ChatRequestHelper.getInstance().queryMsgById(QueryChatMsgBean.class, beanList, abstractRetrofitCallBack);
    }

    //无数据时调用
    private void setNoData(String key) {
        relativeLoading.setVisibility(View.GONE);
        recycler.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(key)) {
            textNoData.setVisibility(View.VISIBLE);
            //没有搜到结果，关键字高亮
            textNoData.setText(SpannableStringUtil.toSpannableString(context,
                    String.format(getText(R.string.no_keyword_search_result).toString(), key), key,
                    R.color.text_blue));
        }
    }

    /**
     * Same two-step flow as setChatFile, feeding the link adapter instead of the file adapter.
     */
    private void setChatLink(SpecificChatRecord data, String key) {
        if (data == null || data.total == 0) {
            setNoData(key);
            return;
        }
        ////==================================  保存查询类型封装对象 传聊天搜索文件一次   ========================================
        queryGlobalGroupBean = new QueryGlobalGroupBean(queryType, key, chatId, "", "",
                channelId);
        recycler.setVisibility(View.VISIBLE);
        textNoData.setVisibility(View.GONE);

        List<QueryChatMsgBodyBean> beanList = new ArrayList<>();
        for (int i = 0; i < data.hits.size(); i++) {
            ChatContentFirstHitBean bean = data.hits.get(i);
            QueryChatMsgBodyBean bodyBean = new QueryChatMsgBodyBean(chatId, bean.message_id);
            beanList.add(bodyBean);
        }
        // Page 0 replaces listAll and later pages append, matching the file flow.
        AbstractRetrofitCallBack abstractRetrofitCallBack = new AbstractRetrofitCallBack<QueryChatMsgBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                relativeLoading.setVisibility(View.GONE);
                if (result != null) {
                    //content数据
                    List data = (List) result.data;
                    if (begin == 0) {
                        listAll.clear();
                    }
                    listAll.addAll(data);
                    querySecondChatLinkRvAdapter.setData(BaseActivity.context, queryGlobalGroupBean);
                    querySecondChatLinkRvAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                relativeLoading.setVisibility(View.GONE);
            }
        };
        abstractRetrofitCallBack.setShowLoadingDialog(false);
        //第二个请求：按消息ID查询消息内容
        ChatRequestHelper.getInstance().queryMsgById(QueryChatMsgBean.class, beanList, abstractRetrofitCallBack);
    }

    /**
     * 加载聊天组群成员
     *
     * @param key
     */

    private void loadChatMember(String key) {
        relativeLoading.setVisibility(View.VISIBLE);
        AbstractRetrofitCallBack<SpecificMemberBean> abstractRetrofitCallBack = new AbstractRetrofitCallBack<SpecificMemberBean>(context) {

            @Override
            public void onSuccessResult(NormalResult result) {
                relativeLoading.setVisibility(View.GONE);
                if (result != null) {
                    SpecificMemberBean data = (SpecificMemberBean) result.data;
                    setChatMember(data, key);
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                relativeLoading.setVisibility(View.GONE);
            }
        };
        abstractRetrofitCallBack.setShowLoadingDialog(false);
        QueryRequestHelper.getInstance().querySpecificChatMember(SpecificMemberBean.class, chatId, key, abstractRetrofitCallBack);

    }

    /**
     * 展示聊天成员数据
     *
     * @param data
     */

    private void setChatMember(SpecificMemberBean data, String key) {
        if (data == null || data.member_hits == null || data.member_hits.total == 0) {
            setNoData(key);
            return;
        }

        //==================================  保存查询类型封装对象   ========================================
        queryGlobalGroupBean = new QueryGlobalGroupBean(queryType, key, chatId, data.chat_type, data.title,
                0l);

        textNoData.setVisibility(View.GONE);
        listAll.clear();
        recycler.setVisibility(View.VISIBLE);
        listAll.addAll(data.member_hits.result_list);
        querySecondRvAdapter.setData(context, queryGlobalGroupBean);
        querySecondRvAdapter.notifyDataSetChanged();
    }

    /**
     * Channel counterpart of loadChatMember; the response is kept in specificMemberBean before
     * being shown.
     */
    private void loadChannelMember(String key) {

        relativeLoading.setVisibility(View.VISIBLE);
        AbstractRetrofitCallBack<SpecificMemberBean> abstractRetrofitCallBack = new AbstractRetrofitCallBack<SpecificMemberBean>(context) {

            @Override
            public void onSuccessResult(NormalResult result) {
                relativeLoading.setVisibility(View.GONE);
                if (result != null) {
                    specificMemberBean = (SpecificMemberBean) result.data;
                    setChannelMemberData(specificMemberBean, key);
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                relativeLoading.setVisibility(View.GONE);
            }
        };
        abstractRetrofitCallBack.setShowLoadingDialog(false);
        QueryRequestHelper.getInstance().querySpecificChannelMember(SpecificMemberBean.class, channelId, key, abstractRetrofitCallBack);

    }

    /**
     * 展示频道成员
     *
     * @param data
     */

    private void setChannelMemberData(SpecificMemberBean data, String key) {
        if (data == null || data.member_hits == null || data.member_hits.total == 0) {
            setNoData(key);
            return;
        }

        //==================================  保存查询类型封装对象   ========================================
        queryGlobalGroupBean = new QueryGlobalGroupBean(queryType, key, chatId, data.chat_type, data.title,
                channelId);
        textNoData.setVisibility(View.GONE);
        if (begin == 0) {
            listAll.clear();
        }
        recycler.setVisibility(View.VISIBLE);
        listAll.addAll(data.member_hits.result_list);
        querySecondRvAdapter.setData(context, queryGlobalGroupBean);
        querySecondRvAdapter.notifyDataSetChanged();
    }

    /**
     * 请求频道文件
     *
     * @param key
     * @param isLoading
     */

    private void loadChannelFile(String key, boolean isLoading) {
        if (isLoading) {
            relativeLoading.setVisibility(View.VISIBLE);
        }
        AbstractRetrofitCallBack<FileRecordBean> abstractRetrofitCallBack = new AbstractRetrofitCallBack<FileRecordBean>(context) {

            @Override
            public void onSuccessResult(NormalResult result) {
                relativeLoading.setVisibility(View.GONE);
                if (result != null) {
                    fileRecordBean = (FileRecordBean) result.data;
                    setChannelFileData(fileRecordBean, key);
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                relativeLoading.setVisibility(View.GONE);
            }
        };
        abstractRetrofitCallBack.setShowLoadingDialog(false);
        QueryRequestHelper.getInstance().querySpecificChannelFileRecord(FileRecordBean.class, channelId, key, begin, abstractRetrofitCallBack);
    }

    /**
     * 指定频道话题
     *
     * @param key
     * @param isLoading
     */

    private void loadChannelThemeRecord(String key, boolean isLoading) {
        if (isLoading) {
            relativeLoading.setVisibility(View.VISIBLE);
        }
        AbstractRetrofitCallBack<TopicRecordBean> abstractRetrofitCallBack = new AbstractRetrofitCallBack<TopicRecordBean>(context) {

            @Override
            public void onSuccessResult(NormalResult result) {
                relativeLoading.setVisibility(View.GONE);
                if (result != null) {
                    topicRecordBean = (TopicRecordBean) result.data;
                    setChannelTopicData(topicRecordBean, key);
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                relativeLoading.setVisibility(View.GONE);
            }
        };
        abstractRetrofitCallBack.setShowLoadingDialog(false);

        QueryRequestHelper.getInstance().querySpecificChannelTopicRecord(TopicRecordBean.class, channelId, key, begin, abstractRetrofitCallBack);
    }

    /**
     * 指定频道聊天
     *
     * @param key
     * @param isLoading
     */

    private void loadChannelChatRecord(String key, boolean isLoading) {
        if (isLoading) {
            relativeLoading.setVisibility(View.VISIBLE);
        }
        AbstractRetrofitCallBack<ChatRecordBean> abstractRetrofitCallBack = new AbstractRetrofitCallBack<ChatRecordBean>(context) {

            @Override
            public void onSuccessResult(NormalResult result) {
                relativeLoading.setVisibility(View.GONE);
                if (result != null) {
                    chatRecordBean = (ChatRecordBean) result.data;
                    ChannelMessageHitsBean hitsBean = chatRecordBean.hits;
                    setChannelChatRecordData(chatRecordBean.title, hitsBean, key);
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                relativeLoading.setVisibility(View.GONE);
            }
        };
        abstractRetrofitCallBack.setShowLoadingDialog(false);

        QueryRequestHelper.getInstance().querySpecificChannelChatRecord(ChatRecordBean.class, channelId, key, begin, abstractRetrofitCallBack);
    }

    /**
     * 指定频道内指定聊天
     *
     * @param key
     * @param isLoading
     */

    private void loadChannelChatRecord2(String key, boolean isLoading) {
        if (isLoading) {
            relativeLoading.setVisibility(View.VISIBLE);
        }
        AbstractRetrofitCallBack<ChatRecordBean2> abstractRetrofitCallBack = new AbstractRetrofitCallBack<ChatRecordBean2>(context) {

            @Override
            public void onSuccessResult(NormalResult result) {
                relativeLoading.setVisibility(View.GONE);
                if (result != null) {
                    chatRecordBean2 = (ChatRecordBean2) result.data;
                    setChannelChatRecordData2(chatRecordBean2, key);
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                relativeLoading.setVisibility(View.GONE);
            }
        };
        abstractRetrofitCallBack.setShowLoadingDialog(false);

        QueryRequestHelper.getInstance().querySpecificChatRecord(ChatRecordBean2.class, channelId, chatId, key, begin, abstractRetrofitCallBack);
    }

    /**
     * Paged search of messages in one chat by chatId; the response in specificChatRecord also
     * drives load-more for CHAT_RECORD.
     */
    private void loadChatOrRecord(String key, boolean isLoading) {
        if (isLoading) {
            relativeLoading.setVisibility(View.VISIBLE);
        }
        AbstractRetrofitCallBack<SpecificChatRecord> abstractRetrofitCallBack = new AbstractRetrofitCallBack<SpecificChatRecord>(context) {

            @Override
            public void onSuccessResult(NormalResult result) {
                relativeLoading.setVisibility(View.GONE);
                if (result != null) {
                    specificChatRecord = (SpecificChatRecord) result.data;
                    setChatRecordData(specificChatRecord, key);
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                relativeLoading.setVisibility(View.GONE);
            }
        };
        abstractRetrofitCallBack.setShowLoadingDialog(false);

        QueryRequestHelper.getInstance().querySpecificChatRecord(SpecificChatRecord.class, chatId, key, begin, abstractRetrofitCallBack);
    }

    /**
     * 频道文件展示数据
     *
     * @param data
     */
    private void setChannelFileData(FileRecordBean data, String key) {

        if (data == null || data.total == 0) {
            setNoData(key);
            return;
        }

        //==================================  保存查询类型封装对象   ========================================
        queryGlobalGroupBean = new QueryGlobalGroupBean(queryType, key, chatId, "", data.title,
                channelId);
        textNoData.setVisibility(View.GONE);
        if (begin == 0) {
            listAll.clear();
        }
        recycler.setVisibility(View.VISIBLE);
        listAll.addAll(data.hits);
        querySecondRvAdapter.setData(context, queryGlobalGroupBean);
        querySecondRvAdapter.notifyDataSetChanged();
    }

    /**
     * 频道话题数据
     *
     * @param data
     */
    private void setChannelTopicData(TopicRecordBean data, String key) {
        if (data == null || data.total == 0) {
            setNoData(key);
            return;
        }

        //==================================  保存查询类型封装对象   ========================================
        queryGlobalGroupBean = new QueryGlobalGroupBean(queryType, key, chatId, "", data.title,
                channelId);
        textNoData.setVisibility(View.GONE);
        if (begin == 0) {
            listAll.clear();
        }
        recycler.setVisibility(View.VISIBLE);
        listAll.addAll(data.hits);
        querySecondRvAdapter.setData(context, queryGlobalGroupBean);
        querySecondRvAdapter.notifyDataSetChanged();
    }

    /**
     * 频道聊天
     *
     * @param data
     */
    private void setChannelChatRecordData(String title, ChannelMessageHitsBean data, String key) {
        if (data == null || data.total == 0) {
            setNoData(key);
            return;
        }

        //==================================  保存查询类型封装对象   ========================================
        queryGlobalGroupBean = new QueryGlobalGroupBean(queryType, key, chatId, "", title,
                channelId);
        textNoData.setVisibility(View.GONE);
        if (begin == 0) {
            listAll.clear();
        }
        recycler.setVisibility(View.VISIBLE);
        listAll.addAll(data.result_list);
        querySecondRvAdapter.setData(context, queryGlobalGroupBean);
        querySecondRvAdapter.notifyDataSetChanged();
    }

    /**
     * 频道内指定聊天记录
     *
     * @param data
     */
    private void setChannelChatRecordData2(ChatRecordBean2 data, String key) {
        if (data == null || data.total == 0) {
            setNoData(key);
            return;
        }

        //==================================  保存查询类型封装对象   ========================================
        queryGlobalGroupBean = new QueryGlobalGroupBean(queryType, key, chatId, "", data.title,
                channelId);
        textNoData.setVisibility(View.GONE);
        if (begin == 0) {
            listAll.clear();
        }
        recycler.setVisibility(View.VISIBLE);
        if (data.hits != null && data.hits.message_hits != null) {
            listAll.addAll(data.hits.message_hits);
        }
        querySecondRvAdapter.setData(context, queryGlobalGroupBean);
        querySecondRvAdapter.notifyDataSetChanged();
    }

    /**
     * 聊天组群展示数据
     *
     * @param data
     */
    private void setChatRecordData(SpecificChatRecord data, String key) {
        if (data == null || data.total == 0) {
            setNoData(key);
            return;
        }

        //==================================  保存查询类型封装对象   ========================================
        queryGlobalGroupBean = new QueryGlobalGroupBean(queryType, key, chatId, data.chat_type, data.title,
                channelId);
        textNoData.setVisibility(View.GONE);
        if (begin == 0) {
            listAll.clear();
        }
        recycler.setVisibility(View.VISIBLE);
        listAll.addAll(data.hits);
        querySecondRvAdapter.setData(context, queryGlobalGroupBean);
        querySecondRvAdapter.notifyDataSetChanged();
    }


}
