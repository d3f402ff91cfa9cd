/*
 * Shows the full member results of a search, starting from the list passed in the intent and
 * letting the user search again. initData reads the keyword and the serialized member list, fills
 * the search box, and gives the list to QueryWholeMemberAdapter with needMore off.
 * initViewObservable wires the search action: a non-empty query is saved to history and sent to
 * QueryNetworkHelper.getGlobalFirst, and its member_hits replace the adapter's data. A missing or
 * zero-total result shows a highlighted no-result message. The text watcher hides that message and
 * toggles the clear icon as the user types.
 */
package com.talnetro.workapps.ui.query;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.keyboard.KeyBoardUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.query.QueryWholeMemberAdapter;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.query.MemberHitsBean;
import com.talnetro.workapps.bean.query.QueryFirstStepBean;
import com.talnetro.workapps.databinding.ActivityQueryMoreMemberBinding;
import com.talnetro.workapps.handledao.QueryHistoryDaoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面「展示更多」成员页面
 */
public class QueryMoreMemberActivity extends BaseMVActivity<ActivityQueryMoreMemberBinding, QueryMoreMemberViewModel> {
    private String stringInputSearchContent;

    private QueryWholeMemberAdapter queryWholeMemberAdapter;
    /**
     * Reused across searches: it is cleared and refilled, and the same instance is passed to the
     * adapter as both list and data.
     */
    private List<MemberBean> privateChatList = new ArrayList<>();

    private int queryType;

    @Override
    public void initData() {
        Intent intent = getIntent();
        queryType = intent.getIntExtra("queryType", 0);
        String keyword = intent.getStringExtra("keyword");
        // A null or empty keyword leaves the box empty and the clear icon hidden.
        if (!TextUtils.isEmpty(keyword)) {
            binding.relativeQuery.editQuery.setText(keyword);
            binding.relativeQuery.imageCancel.setVisibility(View.VISIBLE);
        }
        initStringResource();
        // initAdapter calls list.size(), so the caller must supply this extra as a List of
        // MemberBean.
        List<MemberBean> list = (List<MemberBean>) intent.getSerializableExtra("entity");
        initAdapter(keyword, list);
    }

    private void initStringResource() {
        stringInputSearchContent = getText(R.string.input_search_content).toString();
    }

    /**
     * 初始化适配器
     *
     * @param keyword
     * @param list
     */
    private void initAdapter(String keyword, List<MemberBean> list) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(QueryMoreMemberActivity.this));
        queryWholeMemberAdapter = new QueryWholeMemberAdapter(context);
        binding.recyclerView.setAdapter(queryWholeMemberAdapter);
        queryWholeMemberAdapter.setmDatas(list);
        queryWholeMemberAdapter.setKeyword(keyword);
        // Total equals the passed list's size, and needMore is off for this page.
        queryWholeMemberAdapter.setTotal(list.size());
        queryWholeMemberAdapter.setNeedMore(false);
        queryWholeMemberAdapter.setList(list);
        queryWholeMemberAdapter.notifyDataSetChanged();
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initViewObservable() {
        EditSearchUtils.setEditSearch(binding.relativeQuery.editQuery, new EditSearchUtils.SearchCallBack() {
            @Override
            protected void search() {
                String inputSearch = binding.relativeQuery.editQuery.getText().toString();
                // An empty query only shows a toast; nothing is searched or saved to history.
                if (TextUtils.isEmpty(inputSearch)) {
                    DialogUtils.showShortToast(QueryMoreMemberActivity.this.context, stringInputSearchContent);
                    return;
                }
                // History is saved before the request, so queries that find nothing are recorded
                // too.
                QueryHistoryDaoHelper.getInstance().saveHistory(inputSearch);
                loadGlobal(inputSearch);
                KeyBoardUtils.closeSoftKeyInput(QueryMoreMemberActivity.this);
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
                // Any edit hides the previous no-result text; the clear icon follows whether the
                // box holds text.
                binding.textNoData.setVisibility(View.GONE);
                if (TextUtils.isEmpty(s.toString())) {
                    binding.relativeQuery.imageCancel.setVisibility(View.GONE);
                } else {
                    binding.relativeQuery.imageCancel.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void loadGlobal(String keyword) {
        binding.relativeLoading.setVisibility(View.VISIBLE);
        QueryNetworkHelper.getInstance().getGlobalFirst(context, keyword, new QueryNetworkHelper.AbstractGlobalFirstCallBack() {
            @Override
            void getFirstCallBack(QueryFirstStepBean bean) {
                binding.relativeLoading.setVisibility(View.GONE);
                // A missing member_hits or a total of 0 counts as no result. The keyword is
                // formatted into the string resource and passed with text_blue to
                // SpannableStringUtil for highlighting.
                if (bean.member_hits == null || bean.member_hits.total == 0) {
                    binding.textNoData.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.textNoData.setText(SpannableStringUtil.toSpannableString(QueryMoreMemberActivity.this.context, String.format(getText(R.string.no_keyword_search_result).toString(), keyword), keyword, R.color.text_blue));
                    return;
                }
                binding.textNoData.setVisibility(View.GONE);
                setPrivateChatData(bean.member_hits, keyword);
            }

            @Override
            void onFailure(NormalResult result) {
                // On failure only the loading overlay is hidden; earlier results stay on screen.
                binding.relativeLoading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 调整私聊数据展示
     *
     * @param privateChat
     */
    private void setPrivateChatData(MemberHitsBean privateChat, String keyword) {
        if (privateChat == null || privateChat.total == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            return;
        }
        // Total comes from the response's count, not from result_list's size.
        queryWholeMemberAdapter.setTotal(privateChat.total);
        queryWholeMemberAdapter.setKeyword(keyword);
        privateChatList.clear();
        binding.recyclerView.setVisibility(View.VISIBLE);
        privateChatList.addAll(privateChat.result_list);
        queryWholeMemberAdapter.setList(privateChatList);
        queryWholeMemberAdapter.setmDatas(privateChatList);
        queryWholeMemberAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化根布局
     *
     * @return
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_query_more_member;
    }

    /**
     * 初始化 ViewModel 的 id
     *
     * @return BR的ID
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
