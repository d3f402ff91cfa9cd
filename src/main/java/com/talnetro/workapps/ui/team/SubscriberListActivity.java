/*
 * Shows the subscribers of one topic (type 1) or one file or folder (type 2) as a paged list, and
 * lets the user add or remove them. initData reads the intent extras and loads the local member
 * cache first, then requests page one and builds the adapter. Each row resolves its subscriber eid
 * against that cache to get a name and avatar. Adding goes through AddSubscriberActivity and
 * removing is a long press; both call addOrCancelSubscribe and then patch subscriberList locally
 * instead of refetching. An archived team blocks both actions, and an EventBus
 * refreshSubscriberList event for the same teamId reloads from page one.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.MaterialDialogUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.FollowBean;
import com.talnetro.workapps.bean.team.SubscriberBean;
import com.talnetro.workapps.bean.team.SubscriberListBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.SubscriberRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.addressbook.MemberInfoActivity;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.view.MyRelativeTitle;
import com.talnetro.workapps.view.TipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:小站成员订阅人列表
 */

public class SubscriberListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rv_subscriber)
    RecyclerView rvSubscriber;
    @BindView(R.id.toolbar)
    MyRelativeTitle toolbar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_default_empty_list)
    RelativeLayout rlDefaultEmptyList;
    /**
     * typeId is read according to type. teamId is sent with add and cancel requests and compared
     * with channel_id in incoming events. Both stay 0 when the extras are missing, and
     * deleteSubscriber returns early when typeId is 0.
     */
    private long typeId, teamId;//type=1--topicID,type=2--fileID或folderID
    /**
     * pageIndex is 1-based and is sent with a fixed page size of 20. onLoadMore increments it and
     * a failed request rolls it back.
     */
    private int type, pageIndex;
    /**
     * Holds every page loaded so far. The same list is handed to the adapter and passed to
     * AddSubscriberActivity, so it must stay Serializable (ArrayList is).
     */
    private List<SubscriberBean> subscriberList;
    /**
     * Reusable request body. It is cleared before each add or delete, and after a successful add,
     * addData reads it to know which eids were sent.
     */
    private List<FollowBean> followList;
    /**
     * Local member cache searched by empid. It is only filled from initData, so it stays as it was
     * when the screen opened.
     */
    private List<MemberBean> allMembers;
    private SimpleDataAdapter<SubscriberBean> mAdapter;
    private String selfEid, oid;
    /**
     * Shown instead of opening the picker when the add button is tapped on an archived team.
     */
    public TipDialog archiveDialog;
    private boolean isTeamArchive;//是否归档（false--未归档，true--已归档）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriber_list);
        ButterKnife.bind(this);
        subTag = "订阅人列表页面";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        toolbar.textTitle.setText("订阅人");
        toolbar.setBtnRightVisible(View.VISIBLE);
        toolbar.setRightBtnTextColor(ContextCompat.getColor(this, R.color.blue_enable));
        rvSubscriber.setLayoutManager(new LinearLayoutManager(context));
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        tvTip.setText("暂无订阅人");
        toolbar.setRightBtnText("添加");
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, which is guarded by isRegistered.
        EventBus.getDefault().register(this);
        pageIndex = 1;
        subscriberList = new ArrayList<>();
        followList = new ArrayList<>();
        allMembers = new ArrayList<>();
        Intent intent = getIntent();
        if (null != intent) {
            teamId = intent.getLongExtra("teamId", 0);
            typeId = intent.getLongExtra("typeId", 0);
            // Defaults to -1 when absent; then neither the topic nor the file refresh event is
            // posted after add or delete.
            type = intent.getIntExtra("type", -1);
            isTeamArchive = intent.getBooleanExtra("isTeamArchive", false);
        }
        selfEid = ParseCompanyToken.getEmpid();
        oid = ParseCompanyToken.getOid();
        archiveDialog = new TipDialog(this, R.drawable.icon_warning, "小站已归档", "无法进行讨论、创建主题等操作，如需激活，请尽快联系管理员！", "", "知道了");
        // The cache must be loaded before rows are bound, because convert looks each eid up in
        // allMembers.
        getAllMembers();//查询所有成员
        getSubscriberList();//获取订阅人列表
        // The adapter is built after the request is issued; the success callback uses mAdapter, so
        // it must exist by the time the response is handled.
        initAdapter();//初始化adapter
    }

    /**
     * 获取订阅人列表
     */

    private void getSubscriberList() {
        SubscriberRequestHelper.getInstance().getSubscriberList(SubscriberListBean.class, type, typeId, pageIndex, 20, new AbstractRetrofitCallBack<SubscriberListBean>(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    SubscriberListBean data = (SubscriberListBean) result.data;
                    // Page 1 replaces the list and later pages append. Example: page 1 returns 20
                    // items, then load-more fetches page 2 with 5 items, giving 25 rows and the
                    // title count 25.
                    if (pageIndex == 1) {
                        subscriberList.clear();
                    }
                    if (!ListUtils.isEmpty(data.itemList)) {
                        subscriberList.addAll(data.itemList);
                    }
                    mAdapter.setmDatas(subscriberList);
                    // The count in the title is the number of items loaded so far, not a server
                    // total.
                    setTitle();
                }
                //展示数据
                showDate();
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                showDate();
            }
        });
    }

    /**
     * 展示数据或者展示列表为空
     */

    private void showDate() {
        if (!ListUtils.isEmpty(subscriberList)) {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            rlDefaultEmptyList.setVisibility(View.GONE);
        } else {
            smartRefreshLayout.setVisibility(View.GONE);
            rlDefaultEmptyList.setVisibility(View.VISIBLE);
        }
    }

    //设置标题
    private void setTitle() {
        // A non-empty list shows its size in brackets; an empty or null list shows the plain
        // title.
        if (!ListUtils.isEmpty(subscriberList) && subscriberList.size() > 0) {
            toolbar.textTitle.setText("订阅人(" + subscriberList.size() + ")");
        } else {
            toolbar.textTitle.setText("订阅人");
        }
    }

    /**
     * 查询所有成员
     */

    private void getAllMembers() {
        allMembers = MembersDaoHelper.getInstance().queryMembers();
    }

    //初始化adapter
    private void initAdapter() {
        mAdapter = new SimpleDataAdapter<SubscriberBean>(context, R.layout.adapter_add_team_member) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, SubscriberBean bean, int position) {
                // The row layout includes a checkbox that this screen does not use, so it is
                // hidden.
                CheckBox checkBox = (CheckBox) holder.getView(R.id.check);
                ImageView photo = (ImageView) holder.getView(R.id.iv_photo);
                TextView name = (TextView) holder.getView(R.id.tv_name);
                checkBox.setVisibility(View.GONE);
                // Linear scan of the member cache on every bind; null means the eid is not in the
                // cache.
                MemberBean memberBean = queryMemberInfo(bean.eid);
                if (null != memberBean) {
                    name.setText(memberBean.name);
                    GlideUtils.loadRoundImage(photo, memberBean.avatar_url, 4, R.drawable.default_member_photo_36, 0, true);
                    holder.itemView.setOnLongClickListener(v -> {
                        // Returning false leaves the long press unconsumed and shows no dialog.
                        if (isTeamArchive)//小站已归档，不能进行操作
                        {
                            return false;
                        }
                        MaterialDialogUtils.showSampleDialog(context, "您确定要删除此订阅人？", "确定").onPositive((dialog, which) -> {
                            FollowBean followBean = new FollowBean();
                            // Deletion is keyed on empid, which equals bean.eid because of the
                            // lookup in queryMemberInfo.
                            followBean.eid = memberBean.empid;
                            deleteSubscriber(followBean);
                        }).show();
                        return true;
                    });
                } else {
                    name.setText("");
                    GlideUtils.loadRoundImage(photo, null, 4, R.drawable.default_member_photo_36, 0, true);
                    // Recycled holders may still carry a delete listener from an earlier row, so
                    // it is cleared for rows that cannot be resolved.
                    holder.itemView.setOnLongClickListener(null);
                }
                // Opening the profile does not depend on the cache, so rows with unknown eids are
                // still clickable.
                holder.itemView.setOnClickListener(v -> {
                    startActivity(new Intent(SubscriberListActivity.this, MemberInfoActivity.class).putExtra("memberId", bean.eid));
                });
            }
        };
        rvSubscriber.setAdapter(mAdapter);
    }

    /**
     * 删除订阅人
     */

    private void deleteSubscriber(FollowBean followBean) {
        if (typeId == 0) {
            return;
        }
        followList.clear();
        if (null != followBean) {
            followBean.oid = oid;
            followList.add(followBean);
        }
        // The fifth argument is 2 here and 1 in addSubscriber(); the two calls otherwise send the
        // same teamId, type, typeId and followList.
        SubscriberRequestHelper.getInstance().addOrCancelSubscribe(teamId, type, typeId, followList, 2, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // On success the row is removed locally instead of reloading the list.
                refreshData(followBean);
            }
        });
    }

    /**
     * 刷新数据
     */

    private void refreshData(FollowBean followBean) {
        for (SubscriberBean bean : subscriberList) {
            if (TextUtils.equals(bean.eid, followBean.eid)) {
                subscriberList.remove(bean);
                // Only the first matching eid is removed. The break is required because changing
                // the list inside a for-each would make the next iteration throw
                // ConcurrentModificationException.
                break;
            }
        }
        // Tells the topic or file detail screen to reload its subscriber data.
        if (type == 1)//刷新主题详情
        {
            EventBus.getDefault().post(EventBusEnum.refreshTopicDetail);
        } else if (type == 2)//刷新文件详情
        {
            EventBus.getDefault().post(EventBusEnum.refreshFileDetail);
        }
        setTitle();
        showDate();
        mAdapter.setmDatas(subscriberList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //右边文字按钮
            case R.id.btnRight:
                if (isTeamArchive)//已经处于归档状态，不可点击
                {
                    archiveDialog.show();
                    return;
                }
                operate();
                break;
            case R.id.buttonReturn://返回键
                finish();
                break;
        }
    }

    /**
     * 点击右上角的添加订阅人
     */

    private void operate() {
        // Request code 1 is matched in onActivityResult. The current list is passed so the picker
        // can see who is already subscribed.
        startActivityForResult(new Intent(context, AddSubscriberActivity.class).putExtra("subscriberList", (Serializable) subscriberList)
                .putExtra("teamId", teamId), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://添加订阅人回调
                    // A RESULT_OK with no intent adds nothing.
                    if (null == data) {
                        return;
                    }
                    List<TeamMemberBean> selectMembers = (List<TeamMemberBean>) data.getSerializableExtra("selectMembers");
                    setSelectMembers(selectMembers);
                    break;
            }
        }
    }

    /**
     * 保存选择结果
     */

    private void setSelectMembers(List<TeamMemberBean> selectTeamMembers) {
        // Collects picked members whose Eid is already in subscriberList. Example: picking A, B
        // and C while B is subscribed gives resultMembers [B], so only A and C are sent.
        List<TeamMemberBean> resultMembers = new ArrayList<>();
        for (TeamMemberBean member : selectTeamMembers) {
            for (SubscriberBean bean : subscriberList) {
                if (TextUtils.equals(bean.eid, member.Eid))//已存在的不能选中
                {
                    resultMembers.add(member);
                }
            }
        }
        // Mutates the list taken from the result intent; removeAll drops every occurrence, even if
        // a member was collected more than once.
        selectTeamMembers.removeAll(resultMembers);//剔除重复的成员
        //添加订阅人
        addSubscriber(selectTeamMembers);
    }

    /**
     * 添加订阅人
     */

    private void addSubscriber(List<TeamMemberBean> selectTeamMembers) {
        // If nothing remains after filtering, no request is made.
        if (!ListUtils.isEmpty(selectTeamMembers)) {
            followList.clear();
            for (TeamMemberBean bean : selectTeamMembers) {
                FollowBean followBean = new FollowBean();
                followBean.eid = bean.Eid;
                followBean.oid = oid;
                followList.add(followBean);
            }
            addSubscriber();
        }
    }

    /**
     * 添加订阅人
     */

    public void addSubscriber() {
        //调用接口添加订阅人
        SubscriberRequestHelper.getInstance().addOrCancelSubscribe(teamId, type, typeId, followList, 1, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                showShortToast("添加成功");
                if (type == 1)//刷新主题详情
                {
                    EventBus.getDefault().post(EventBusEnum.refreshTopicDetail);
                } else if (type == 2)//刷新文件详情
                {
                    EventBus.getDefault().post(EventBusEnum.refreshFileDetail);
                }
                // The server list is not refetched; the new rows are built from followList.
                addData();
            }
        });
    }

    /**
     * 添加数据
     */

    private void addData() {
        // Adds a row for each sent eid found in the member cache and stops at the first match.
        // Eids missing from the cache get no row until the next refresh.
        for (FollowBean bean : followList) {
            for (MemberBean memberBean : allMembers) {
                if (TextUtils.equals(memberBean.empid, bean.eid)) {
                    SubscriberBean subscriberBean = new SubscriberBean();
                    subscriberBean.eid = memberBean.empid;
                    subscriberBean.oid = memberBean.oid;
                    subscriberList.add(subscriberBean);
                    break;
                }
            }
        }
        setTitle();
        showDate();
        mAdapter.setmDatas(subscriberList);
    }

    /**
     * 查询成员基本信息
     *
     * @param eid 成员id
     * @return 用户实体
     */

    private MemberBean queryMemberInfo(String eid) {
        // Returns null for an empty cache or no match; convert treats null as an unknown member.
        if (!ListUtils.isEmpty(allMembers)) {
            for (MemberBean memberBean : allMembers) {
                if (TextUtils.equals(eid, memberBean.empid)) {
                    return memberBean;
                }
            }
        }
        return null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets to page 1 and empties the list before the request. The refresh spinner is stopped
        // right away instead of waiting for the response.
        pageIndex = 1;
        subscriberList.clear();
        smartRefreshLayout.finishRefresh();
        getSubscriberList();//获取订阅人列表
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Incremented before the request so getSubscriberList sends the next page; onFailureResult
        // rolls it back.
        pageIndex++;
        getSubscriberList();//获取订阅人列表
        smartRefreshLayout.finishLoadMore(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceiver(NoticeEventBusEnum noticeEventBusEnum) {
        if (null != noticeEventBusEnum && noticeEventBusEnum.type == EventBusEnum.refreshSubscriberList && null != noticeEventBusEnum.teamComponentNoticeBean) {
            if (noticeEventBusEnum.teamComponentNoticeBean.channel_id == teamId) {
                // Only refreshSubscriberList events whose channel_id equals teamId trigger a
                // reload. The null argument is fine because onRefresh does not read its parameter.
                onRefresh(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
