/*
 * Shows a team's archived topics, passed in through the intent, as a checkable list and sends the
 * chosen ones to the server to be activated or deleted. initData reads the team id and topic list,
 * loads the stored members once and builds the adapter, whose rows label each topic with the
 * archiving member's name and time. Row checkboxes and the select-all action both feed choseTopics
 * and refresh the count on the active button. A tap on the active or delete button turns
 * choseTopics into topicIdList, posts it with the matching type and closes the screen.
 */
package com.talnetro.workapps.ui.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.IdEntity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.TopicBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.TopicRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ArchiveTopicManagerActivity extends BaseActivity {
    @BindView(R.id.rv_topics)
    RecyclerView rvTopics;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_manager)
    LinearLayout llManager;
    @BindView(R.id.rl_focus)
    RelativeLayout rlFocus;
    @BindView(R.id.tv_active)
    TextView tvActive;
    private long teamId;
    /**
     * Topics received from the intent; the adapter shows this same list, and select-all sets
     * isChose on its elements.
     */
    private List<TopicBean> topics;

    private SimpleDataAdapter<TopicBean> mAdapter;
    /**
     * Read from the local store once in initData and searched linearly to name who archived each
     * topic.
     */
    private List<MemberBean> memberBeans;
    /**
     * Topics currently checked, in the order they were checked; the only source for topicIdList.
     */
    private List<TopicBean> choseTopics;
    /**
     * Reused buffer of id wrappers for the operate request, cleared and refilled on every call to
     * topicOperate.
     */
    private List<IdEntity> topicIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive_topic);

        // Fills the bound fields from the layout just set, so it must come after setContentView
        // and before anything reads those views.
        ButterKnife.bind(this);
        subTag = "BaseActivity";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("已归档主题");
        ivLeft.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvLeft.setText("全选");
        tvRight.setText("取消");

        llManager.setVisibility(View.VISIBLE);
        rlFocus.setVisibility(View.GONE);

        rvTopics.setLayoutManager(new LinearLayoutManager(context));
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        subTag = "BaseActivity";
        topics = new ArrayList<>();
        choseTopics = new ArrayList<>();
        topicIdList = new ArrayList<>();
        if (getIntent() != null) {
            // Defaults to 0 when the extra is absent.
            teamId = getIntent().getLongExtra("teamId", 0);
            // Replaces the empty list made above with the caller's list; without that extra the
            // result is null, which ListUtils.isEmpty in choseAllTopic treats as empty.
            topics = (List<TopicBean>) getIntent().getSerializableExtra("topicList");
        }

        // Members are loaded before the adapter exists, so the first bind can already resolve
        // names.
        getOrganizationMembers();
        initAdapter();
    }

    private void getOrganizationMembers() {
        memberBeans = MembersDaoHelper.getInstance().queryMembers();
    }

    private void initAdapter() {
        mAdapter = new SimpleDataAdapter<TopicBean>(context, R.layout.adapter_archive_topic_list_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, final TopicBean topicBean, int postion) {
                CheckBox cbSelect = holder.getView(R.id.cb_select);
                ImageView ivOperate = holder.getView(R.id.iv_operate);
                TextView tvTopicName = holder.getView(R.id.tv_topic_name);
                TextView tvTopicDynamic = holder.getView(R.id.tv_topic_dynamic);

                cbSelect.setVisibility(View.VISIBLE);
                ivOperate.setVisibility(View.GONE);

                //内容填入
                tvTopicName.setText(topicBean.title);
                // achieve_time is taken as seconds and scaled to milliseconds, so 90 becomes 90000
                // before formatting as yy/MM/dd HH:mm; the text reads member name, a space string,
                // the archived wording, then the time.
                tvTopicDynamic.setText(getMemberName(topicBean.u_eid) + getResources().getString(R.string.one_space)
                        + "归档于" + DateUtils.longToStrDate("yy/MM/dd HH:mm",
                                Long.valueOf(topicBean.achieve_time * 1000L)));

                // Detaches the listener a recycled row may still carry, so setChecked below cannot
                // fire it and change the selection of the topic that row showed before.
                cbSelect.setOnCheckedChangeListener(null);
                cbSelect.setChecked(topicBean.isChose);
                cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        topicBean.isChose = isChecked;
                        if (isChecked) {
                            // choseTopics is changed here and in choseAllTopic. Unchecking a
                            // topic that is not in the list leaves the list as it is.
                            choseTopics.add(topicBean);
                        } else {
                            // Removal relies on TopicBean equality and drops only the first equal
                            // element.
                            if (choseTopics.contains(topicBean)) {
                                choseTopics.remove(topicBean);
                            }
                        }

                        // Example: three checked topics give 激活（3）; unchecking the last one resets
                        // the label to 激活 with no count.
                        if (choseTopics.size() > 0) {
                            tvActive.setText("激活（" + choseTopics.size() + "）");
                        } else {
                            tvActive.setText("激活");
                        }
                    }
                });
            }
        };
        mAdapter.setmDatas(topics);
        rvTopics.setAdapter(mAdapter);
    }

    /**
     * Returns an empty string rather than null when no member matches, so the row text still joins
     * cleanly.
     */
    private String getMemberName(String userId) {
        MemberBean bean = getMemberInfo(userId);
        return bean == null ? "" : bean.name;
    }

    private MemberBean getMemberInfo(String userId) {
        if (ListUtils.isEmpty(memberBeans)) {
            return null;
        }

        // The first member whose empid equals userId wins; TextUtils.equals also counts two nulls
        // as equal.
        for (MemberBean bean : memberBeans) {
            if (TextUtils.equals(bean.empid, userId)) {
                return bean;
            }
        }
        return null;
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_delete, R.id.tv_active})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                choseAllTopic();
                break;
            case R.id.tv_right:
                finish();
                break;
            case R.id.tv_active:
                // Uses type 2 for the active button and 3 for delete.
                topicOperate(2);
                break;
            case R.id.tv_delete:
                topicOperate(3);
                break;
        }
    }

    /**
     * Sets the flag on every topic and chooses it, then redraws, so each rebound row is checked
     * from isChose.
     */
    private void choseAllTopic() {
        if (!ListUtils.isEmpty(topics)) {
            for (TopicBean bean : topics) {
                bean.isChose = true;
                // Rows checked by hand are already in the list; this check keeps them from being
                // added twice.
                if (!choseTopics.contains(bean)) {
                    choseTopics.add(bean);
                }
            }
            // Updated only when there are topics; with none the label stays as it was.
            tvActive.setText("激活（" + choseTopics.size() + "）");
        }
        // Rebinding makes each checkbox show isChose as true; because the listener is detached
        // during setChecked, rebinding adds nothing more to choseTopics.
        mAdapter.notifyDataSetChanged();
    }

    //type: 2 激活, 3 删除
    private void topicOperate(final int type) {
        // Cleared first so ids from an earlier call are not sent again.
        topicIdList.clear();
        if (!ListUtils.isEmpty(choseTopics)) {
            for (TopicBean bean : choseTopics) {
                topicIdList.add(new IdEntity(bean.id));
            }
        }

        // With nothing chosen, a toast names the intended action and no request is made.
        if (ListUtils.isEmpty(topicIdList)) {
            showShortToast("请先选择需要" + (type == 2 ? "激活" : "删除") + "的话题");
            return;
        }

        // Sends the team id, type and id list; the success toast comes only from onSuccessResult.
        TopicRequestHelper.getInstance().topicOperate(teamId, type, topicIdList, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                showShortToast((type == 2 ? "激活" : "删除") + "成功");
            }
        });

        // Runs straight after the request call rather than from the callback, so the screen closes
        // without waiting for the result.
        finish();
    }

    @Override
    public void onClick(View view) {

    }
}
