/*
 * Lets the user search members by keyword and returns the picked member to the calling screen.
 * initData reads the "teamId" extra, and that value drives both the hint and the adapter choice:
 * -1 means an address-book search shown through queryAdMemberAdapter, and any other id means a
 * search inside that team shown through querySecondRvAdapter. When a search is submitted, the
 * keyword is saved to history and the matching request is sent. Its callback either fills the
 * attached adapter or shows a no-result message. Tapping a row in either adapter goes to
 * returnDate, which hands the MemberBean back and closes the screen.
 */
package com.talnetro.workapps.ui.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.utilsmanager.keyboard.KeyBoardUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.query.QueryAdMemberAdapter;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.query.QueryFirstStepBean;
import com.talnetro.workapps.bean.query.QueryGlobalGroupBean;
import com.talnetro.workapps.bean.query.SpecificMemberBean;
import com.talnetro.workapps.enumerate.organization.MemberIdentityEnum;
import com.talnetro.workapps.enumerate.query.QueryTypeEnum;
import com.talnetro.workapps.handledao.QueryHistoryDaoHelper;
import com.talnetro.workapps.helper.QueryRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.query.EditSearchUtils;
import com.talnetro.workapps.ui.query.QuerySecondRvAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 搜索成员页面
 */

public class SearchMemberActivity extends BaseActivity {
    @BindView(R.id.textNoData)
    TextView textNoData;
    @BindView(R.id.imageCancel)
    ImageView imageCancel;
    @BindView(R.id.editQuery)
    EditText editQuery;
    @BindView(R.id.textTitleContent)
    TextView textTitleContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Holds -1 when no team was passed; any other value is the team whose members are searched.
     * initData and the search callback both branch on this one field.
     */
    private long teamId;
    private QuerySecondRvAdapter querySecondRvAdapter;
    private QueryAdMemberAdapter queryAdMemberAdapter;
    /**
     * Passed to querySecondRvAdapter's constructor. setChannelMemberData clears and refills this
     * same list before calling notifyDataSetChanged, so the adapter is never rebuilt.
     */
    List<Object> listAll = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_channel_query);
        // Must run after setContentView so the @BindView fields can find their views in the
        // inflated layout.
        ButterKnife.bind(this);
        subTag = "搜索成员页面";
        init();
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // The -1 default marks a missing extra, so a caller that sends no team gets the
            // address-book search.
            teamId = getIntent().getLongExtra("teamId", -1L);
        }

        // Both adapters are always created; only the one matching teamId is attached to the list.
        initAdapter();

        if (teamId != -1L) {
            editQuery.setHint("搜索小站成员");
            recycler.setAdapter(querySecondRvAdapter);
        } else {
            editQuery.setHint("搜索通讯录");
            recycler.setAdapter(queryAdMemberAdapter);
        }
    }

    private void initAdapter() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        querySecondRvAdapter = new QuerySecondRvAdapter(listAll, R.layout.item_rv_query_item);
        // Both adapters send a tapped member to returnDate, so a selection ends the screen the
        // same way in either mode.
        querySecondRvAdapter.setCallBack(bean -> returnDate(bean));

        queryAdMemberAdapter = new QueryAdMemberAdapter(context);
        queryAdMemberAdapter.setCallBack(bean -> returnDate(bean));
    }

    private void returnDate(MemberBean bean) {
        Intent intent = new Intent();
        // Passing an object to putExtra like this requires MemberBean to be Serializable or
        // Parcelable. The caller reads it back under "memberInfo".
        intent.putExtra("memberInfo", bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textCancel:
                finish();
                break;
            case R.id.imageCancel:
                // Clearing the text fires afterTextChanged, which also hides this button and the
                // result list.
                editQuery.setText("");
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        EditSearchUtils.setEditSearch(editQuery, new EditSearchUtils.SearchCallBack() {
            @Override
            protected void search() {
                String keyWord = editQuery.getText().toString();
                // An empty keyword stops here, before anything is written to history or sent.
                if (TextUtils.isEmpty(keyWord)) {
                    showShortToast("请输入搜索内容");
                    return;
                }

                // The keyword is stored in history before the request, so a search that later
                // fails or finds nothing is still recorded.
                QueryHistoryDaoHelper.getInstance().saveHistory(keyWord);

                if (teamId == -1L) {
                    loadAdData(keyWord);
                } else {
                    loadChannelMember(keyWord);
                }

                // The keyboard closes right after dispatch; the request runs asynchronously, so
                // results may arrive later.
                KeyBoardUtils.closeSoftKeyInput(SearchMemberActivity.this);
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
                // Typing alone never searches; only submission does. Emptying the box hides the
                // list but leaves textNoData as it was.
                if (TextUtils.isEmpty(s.toString())) {
                    imageCancel.setVisibility(View.GONE);
                    recycler.setVisibility(View.GONE);
                } else {
                    imageCancel.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * 获取通讯录
     *
     * @param keyword
     */
    private void loadAdData(String keyword) {
        // Uses the global first-step query and reads only its member_hits part. A null result
        // leaves the screen unchanged.
        QueryRequestHelper.getInstance().queryGlobalFirstStep(QueryFirstStepBean.class,
                keyword, new AbstractRetrofitCallBack<QueryFirstStepBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        if (result != null) {
                            QueryFirstStepBean bean = (QueryFirstStepBean) result.data;

                            // A missing member_hits block or a total of 0 both count as no match.
                            if (bean.member_hits == null || bean.member_hits.total == 0) {
                                setNoData(keyword);
                            } else {
                                textNoData.setVisibility(View.GONE);

                                if (bean.member_hits != null && bean.member_hits.total != 0) {
                                    recycler.setVisibility(View.VISIBLE);
                                    // The keyword is handed to the adapter before the filtered
                                    // rows are set.
                                    queryAdMemberAdapter.setKeyword(keyword);
                                    if (bean.member_hits != null) {
                                        setSearchMemberResult(bean.member_hits.result_list);
                                    }
                                } else {
                                    recycler.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 查询某一个小站的成员
     *
     * @param keyWord
     */
    private void loadChannelMember(String keyWord) {
        AbstractRetrofitCallBack callBack = new AbstractRetrofitCallBack<SpecificMemberBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result != null) {
                    SpecificMemberBean bean = (SpecificMemberBean) result.data;
                    setChannelMemberData(bean, keyWord);
                }
            }
        };
        // Team search runs without the loading dialog; loadAdData keeps the callback's default
        // behaviour.
        callBack.setShowLoadingDialog(false);
        QueryRequestHelper.getInstance().querySpecificChannelMember(SpecificMemberBean.class, teamId,
                keyWord, callBack);
    }

    /**
     * 设置小站成员数据
     *
     * @param bean
     * @param keyword
     */
    private void setChannelMemberData(SpecificMemberBean bean, String keyword) {
        // A null body, missing hits or zero total all fall back to the no-result message.
        if (bean == null || bean.member_hits == null || bean.member_hits.total == 0) {
            setNoData(keyword);
        } else {
            // Builds the query descriptor from the CHANNEL_MEMBER type, the keyword, the
            // response's chat_type and title, and the current teamId. It is then handed to the
            // adapter with setData.
            QueryGlobalGroupBean groupBean = new QueryGlobalGroupBean(QueryTypeEnum.SecondQueryType.CHANNEL_MEMBER.getValue(),
                    keyword, 0, bean.chat_type, bean.title, teamId);
            textNoData.setVisibility(View.GONE);
            // Clearing first makes each search replace the previous rows instead of appending to
            // them.
            listAll.clear();
            recycler.setVisibility(View.VISIBLE);
            listAll.addAll(bean.member_hits.result_list);
            querySecondRvAdapter.setData(context, groupBean);
            querySecondRvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置查询为空
     *
     * @param keyword
     */
    private void setNoData(String keyword) {
        textNoData.setVisibility(View.VISIBLE);
        // The message embeds the keyword in quotes and passes that keyword and the text_blue color
        // resource to the span utility.
        textNoData.setText(SpannableStringUtil.toSpannableString(context, "没有找到\""
                + keyword + "\"相关结果", keyword, R.color.text_blue));
        recycler.setVisibility(View.GONE);
    }

    /**
     * 设置成员查询结果
     *
     * @param member_hits
     */
    private void setSearchMemberResult(List<MemberBean> member_hits) {
        // Removes members whose enable or active is -1, or whose emp_type equals the GUEST enum
        // name. For example, [A active 1, B enable -1, C emp_type "GUEST"] reaches the adapter as
        // [A]. Matches are gathered first and removed afterwards, because removing inside the
        // index loop would skip entries. The passed list itself is modified.
        List<MemberBean> tempList = new ArrayList<>();
        for (int i = 0; i < member_hits.size(); i++) {
            if (member_hits.get(i).enable == -1 || member_hits.get(i).active == -1
                    || TextUtils.equals(member_hits.get(i).emp_type, MemberIdentityEnum.GUEST.name())) {
                tempList.add(member_hits.get(i));
            }
        }
        member_hits.removeAll(tempList);
        queryAdMemberAdapter.setmDatas(member_hits);
    }
}
