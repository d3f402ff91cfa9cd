/*
 * Shows one team's archived (resolved) topics as a paged, filterable list. The team comes from the
 * "teamId" extra. initData sets the filter defaults, loads cached members for name lookup, builds
 * the adapter and the three filter dialogs, then requests page 1 and the tag list. The filter
 * fields, pageIndex and topics are shared state: loadData reads them on every request, and each
 * filter callback resets paging and clears the list before reloading. A row's menu stores the
 * chosen topic in topicId for topicOperate, which on success broadcasts refreshTopicList and
 * reloads.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.dialog.MaterialDialogUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.IdEntity;
import com.talnetro.workapps.bean.ListDialogItemEntity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.TagListBean;
import com.talnetro.workapps.bean.team.TopicBean;
import com.talnetro.workapps.bean.team.TopicListBean;
import com.talnetro.workapps.callback.PositionCallBack;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.TagRequestHelper;
import com.talnetro.workapps.helper.team.TopicRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.team.dialog.TopicSortDialog;
import com.talnetro.workapps.ui.team.dialog.TopicTagSelectDialog;
import com.talnetro.workapps.ui.team.dialog.TopicTypeSelectDialog;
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
 * Serves as SmartRefreshLayout's refresh and load-more listener, and as an EventBus subscriber
 * from initData until onDestroy.
 */
public class ArchiveTopicActivity extends BaseActivity
        implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rv_topics)
    RecyclerView rvTopics;
    @BindView(R.id.tv_my_subscription)
    TextView tvMySubscription;
    @BindView(R.id.iv_condition)
    ImageView ivCondition;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_default_empty_list)
    RelativeLayout rlDefaultEmptyList;

    /**
     * Stays 0 when the intent carries no "teamId"; it is sent with every request and every
     * activity started from here.
     */
    private long teamId;
    private TopicTypeSelectDialog typeSelectDialog;
    private TopicTagSelectDialog tagSelectDialog;
    private TopicSortDialog sortDialog;

    private SimpleDataAdapter<TopicBean> mAdapter;
    /**
     * The page to request, counted from 1. onLoadMore raises it and a failed request lowers it
     * again.
     */
    private int pageIndex;
    /**
     * Total reported by the last successful response; onLoadMore compares the loaded count against
     * it.
     */
    private int totalCount;
    /**
     * The same list object is handed to the adapter and is serialized into
     * ArchiveTopicManagerActivity intents.
     */
    private List<TopicBean> topics;

    /**
     * Comma-joined tag ids, or null until the tag dialog first returns.
     */
    private String tagIds;
    /**
     * -1 means no member filter; set from the type dialog position.
     */
    private int member_type;  //成员操作类型(1订阅 2创建)
    private List<TagListBean> tagList;
    /**
     * -1 means unset; the sort dialog sets exactly one of these two to 2 and the other to -1.
     */
    private int createOrder;
    private int updateOrder;
    /**
     * Last sort choice, restored into the sort dialog each time it opens.
     */
    private int sortPosition;

    /**
     * Holds the single topic picked from a row menu; topicOperate sends this list.
     */
    private List<IdEntity> topicId;

    /**
     * showListDialog switches on the index into this array, so reordering it changes which action
     * runs.
     */
    private String[] dialogItem = new String[]{"未解决", "操作记录", "删除", "多选"};
    private List<ListDialogItemEntity> items;
    private List<ListDialogItemEntity> sortItems;
    /**
     * Read once from the local store; used only to turn a topic's u_eid into a display name.
     */
    private List<MemberBean> memberBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive_topic);
        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        subTag = "已归档话题列表页";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("已解决主题");
        tvRight.setVisibility(View.GONE);
        tvTip.setText("暂无已解决主题");
        ivRight1.setImageResource(R.drawable.icon_team_search);
        // Hidden, and its branch in onViewClicked does nothing.
        ivRight1.setVisibility(View.GONE);
        rvTopics.setLayoutManager(new LinearLayoutManager(context));
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        subTag = "已归档话题列表页";
        // Matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        topics = new ArrayList<>();
        tagList = new ArrayList<>();
        topicId = new ArrayList<>();
        items = new ArrayList<>();
        sortItems = new ArrayList<>();
        // Start on page 1 with no sort and no member filter.
        pageIndex = 1;
        createOrder = -1;
        updateOrder = -1;
        member_type = -1;
        if (getIntent() != null) {
            teamId = getIntent().getLongExtra("teamId", 0L);
        }
        // Members load before the adapter so row binding can resolve names. initDialog runs before
        // loadTopicTagData because that request's success callback fills tagSelectDialog.
        getOrganizationMembers();
        initAdapter();
        initDialog();
        loadData();
        loadTopicTagData();
    }

    private void getOrganizationMembers() {
        memberBeans = MembersDaoHelper.getInstance().queryMembers();
    }

    private void initAdapter() {
        // convert binds one row: title, archiver name with archive time, a menu button and click
        // and long-press handlers.
        mAdapter = new SimpleDataAdapter<TopicBean>(context, R.layout.adapter_archive_topic_list_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, final TopicBean topicBean, int position) {
                ImageView ivOperate = (ImageView) holder.getView(R.id.iv_operate);
                TextView tvTopicName = (TextView) holder.getView(R.id.tv_topic_name);
                TextView tvTopicDynamic = (TextView) holder.getView(R.id.tv_topic_dynamic);

                ivOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each row captures its own topic id for the menu.
                        showListDialog(topicBean.id);
                    }
                });
                tvTopicName.setText(topicBean.title);
                // achieve_time is in seconds and is scaled to milliseconds. The L suffix keeps the
                // product in long arithmetic, so a seconds value near 1,700,000,000 becomes
                // 1,700,000,000,000 ms without int overflow. An unknown archiver gives an empty
                // name.
                tvTopicDynamic.setText(getMemberName(topicBean.u_eid)
                        + getResources().getString(R.string.one_space)
                        + "归档于" + DateUtils.longToStrDate("yy/MM/dd HH:mm", topicBean.achieve_time * 1000L));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen flagged as archived for this team and topic.
                        startActivity(new Intent(ArchiveTopicActivity.this, TopicDetailActivity2.class)
                                .putExtra("isArchive", true)
                                .putExtra("isFocus", true)
                                .putExtra("teamId", teamId)
                                .putExtra("topicId", topicBean.id));
                    }
                });

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Passes the whole loaded list; the Serializable cast holds because topics
                        // is an ArrayList.
                        startActivity(new Intent(ArchiveTopicActivity.this, ArchiveTopicManagerActivity.class)
                                .putExtra("topicList", (Serializable) topics)
                                .putExtra("teamId", teamId));
                        // Returning true consumes the long press, so the row's click handler does
                        // not also fire.
                        return true;
                    }
                });
            }
        };
        rvTopics.setAdapter(mAdapter);
    }

    public void loadData() {
        // The request carries the current team, tag, member-type and sort filters and pageIndex;
        // changing any of those fields before calling alters the query.
        TopicRequestHelper.getInstance().getTopicList(TopicListBean.class, 1, teamId, tagIds,
                1, member_type, createOrder, updateOrder, pageIndex, new AbstractRetrofitCallBack<TopicListBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        // Both indicators are stopped, whichever gesture started the load.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // A null payload switches to the empty placeholder even if earlier pages
                        // were shown.
                        if (result.data == null) {
                            setListVisible(false);
                            return;
                        }
                        TopicListBean data = (TopicListBean) result.data;
                        totalCount = data.totalCount;
                        // An empty page leaves the current list in place. A non-empty first page
                        // replaces it, and later pages extend it.
                        if (!ListUtils.isEmpty(data.itemList)) {
                            if (pageIndex == 1) {
                                topics.clear();
                            }
                            topics.addAll(data.itemList);
                        }
                        // Visibility follows the accumulated list, not just this page.
                        if (!ListUtils.isEmpty(topics)) {
                            setListVisible(true);
                        } else {
                            setListVisible(false);
                        }
                        // The adapter receives the same list reference on every load.
                        mAdapter.setmDatas(topics);
                    }

                    @Override
                    public void onFailureResult(NormalResult result) {
                        super.onFailureResult(result);
                        // Undoes onLoadMore's increment so the next attempt asks for the same
                        // page; page 1 is never decremented.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                });
    }

    private void setListVisible(boolean isVisible) {
        // The list and the empty placeholder are always shown exclusively.
        smartRefreshLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        rlDefaultEmptyList.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    private void showListDialog(long topic_id) {
        // Cleared first so the request carries only this topic.
        topicId.clear();
        topicId.add(new IdEntity(topic_id));
        DialogUtils.showItemDialog(ArchiveTopicActivity.this, "主题操作", dialogItem, -1, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Index 0 reopens the topic and index 2 deletes it, both after confirmation. Index
                // 1 shows its history and index 3 opens multi-select management.
                switch (position) {
                    case 0:
                        MaterialDialogUtils.showTipDialog(ArchiveTopicActivity.this, "", "确定将主题设为未解决？",
                                "确定", "取消", R.color.blue_enable, -1, new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Code 2 in topicOperate marks the topic unresolved.
                                        topicOperate(2);
                                        dialog.dismiss();
                                    }
                                }, null);
                        break;
                    case 1:
                        startActivity(new Intent(ArchiveTopicActivity.this, OperateHistoryActivity.class)
                                .putExtra("teamId", teamId)
                                .putExtra("ownerId", topic_id)
                                .putExtra("ownerType", 1));
                        break;
                    case 2:
                        MaterialDialogUtils.showTipDialog(ArchiveTopicActivity.this, "删除主题", "确定删除该主题？",
                                "删除", "取消", R.color.red, -1, new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Code 3 in topicOperate deletes the topic.
                                        topicOperate(3);
                                        dialog.dismiss();
                                    }
                                }, null);
                        break;
                    case 3:
                        // Same target as a row long press.
                        startActivity(new Intent(ArchiveTopicActivity.this, ArchiveTopicManagerActivity.class)
                                .putExtra("topicList", (Serializable) topics)
                                .putExtra("teamId", teamId));
                        break;
                }
                // Closes the menu after every choice; the confirmation dialogs are separate and
                // stay open.
                DialogUtils.closeItemDialog();
            }
        });
    }

    /**
     * 归档话题操作（2 设为未解决，3 删除）
     */
    private void topicOperate(int type) {
        // Reads the team and the ids in topicId at call time. The callback uses type to pick the
        // success message.
        TopicRequestHelper.getInstance().topicOperate(teamId, type, topicId, new AbstractRetrofitCallBack(ArchiveTopicActivity.this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (type == 2) {
                    showShortToast("激活成功");
                } else if (type == 3) {
                    showShortToast("删除成功");
                }
                // This activity is itself subscribed, so onMessageEvent also receives this event.
                EventBus.getDefault().post(EventBusEnum.refreshTopicList);
                // onRefresh ignores its argument, so null is accepted.
                onRefresh(null);
            }
        });
    }

    /**
     * Returns an empty string when no cached member matches.
     */
    private String getMemberName(String empid) {
        MemberBean memberBean = getMemberInfo(empid);
        if (memberBean != null) {
            return memberBean.name;
        }
        return "";
    }

    /**
     * Linear scan of the cached members. TextUtils.equals compares by content and treats two nulls
     * as equal.
     */
    private MemberBean getMemberInfo(String empid) {
        if (ListUtils.isEmpty(memberBeans)) {
            return null;
        }
        for (MemberBean member : memberBeans) {
            if (TextUtils.equals(member.empid, empid)) {
                return member;
            }
        }
        return null;
    }

    /**
     * Left empty; the header clicks are routed through onViewClicked instead.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: 20 loaded with totalCount 20 shows the toast and sends no request. Before any
        // response totalCount is 0, so load-more stops here.
        if (topics.size() >= totalCount) {
            showShortToast("已全部加载完成");
            smartRefreshLayout.finishLoadMore();
            return;
        }
        // Incremented before loadData, which reads pageIndex.
        pageIndex++;
        loadData();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts at page 1 with the current filters.
        pageIndex = 1;
        topics.clear();
        loadData();
        smartRefreshLayout.finishLoadMore();
    }

    @OnClick({R.id.iv_left, R.id.iv_condition, R.id.tv_my_subscription, R.id.iv_sort, R.id.iv_right1})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_condition:
                // Hands the dialog the tags chosen last, which start as an empty list.
                tagSelectDialog.setTagList(tagList);
                tagSelectDialog.show();
                break;
            case R.id.iv_sort:
                sortDialog.show();
                // Restores the previous choice after the dialog is shown.
                sortDialog.setPosition(sortPosition);
                break;
            case R.id.tv_my_subscription:
                typeSelectDialog.show();
                break;
            case R.id.iv_right1:
                break;
        }
    }

    private void initDialog() {
        // Positions map to member_type: 0 gives -1 (all), 1 gives 1 and 2 gives 2.
        typeSelectDialog = new TopicTypeSelectDialog(this, teamId, true);
        typeSelectDialog.setCallBack(new PositionCallBack() {
            @Override
            public void returnPosition(int position) {
                if (position == 0) {
                    tvMySubscription.setText("全部主题");
                    member_type = -1;
                } else if (position == 1) {
                    tvMySubscription.setText("我订阅的");
                    member_type = 1;
                } else if (position == 2) {
                    tvMySubscription.setText("我创建的");
                    member_type = 2;
                }
                // Any filter change restarts paging from an empty list.
                pageIndex = 1;
                topics.clear();
                loadData();
            }
        });
        setTypeData();
        sortDialog = new TopicSortDialog(this);
        sortDialog.setCallBack(new PositionCallBack() {
            @Override
            public void returnPosition(int position) {
                // Position 0 orders by update time and position 1 by creation time. Only one order
                // field is sent with a value other than -1.
                sortPosition = position;
                if (position == 0) {
                    updateOrder = 2;
                    createOrder = -1;
                } else if (position == 1) {
                    createOrder = 2;
                    updateOrder = -1;
                }
                ivSort.setImageResource(R.drawable.ic_sort_blue);
                pageIndex = 1;
                topics.clear();
                loadData();
            }
        });
        setSortData();
        tagSelectDialog = new TopicTagSelectDialog(this, teamId, false);
        // A non-empty selection is joined into tagIds. Example: ids 5 and 9 build "5,9," and the
        // substring drops the trailing comma to give "5,9". Because the list is non-empty, at
        // least one comma exists to remove.
        tagSelectDialog.setCallBack(list -> {
            if (!ListUtils.isEmpty(list)) {
                tagList = list;
                tagIds = "";
                for (TagListBean tagListBean : list) {
                    tagIds += tagListBean.id + ",";
                }
                tagIds = tagIds.substring(0, tagIds.length() - 1);
                ivCondition.setImageResource(R.drawable.icon_team_manager_blue);
            } else {
                // An empty selection clears the tag filter to "" but leaves tagList as it was.
                tagIds = "";
            }
            pageIndex = 1;
            topics.clear();
            loadData();
        });
    }

    /**
     * Entry order must match the positions handled by the type callback. Entries are appended, so
     * each call adds three more.
     */
    public void setTypeData() {
        ListDialogItemEntity allEntity = new ListDialogItemEntity();
        allEntity.name = "全部主题";
        allEntity.num = 0;
        ListDialogItemEntity subscribedEntity = new ListDialogItemEntity();
        subscribedEntity.name = "我订阅的";
        subscribedEntity.num = 0;
        ListDialogItemEntity createdEntity = new ListDialogItemEntity();
        createdEntity.name = "我创建的";
        createdEntity.num = 0;
        items.add(allEntity);
        items.add(subscribedEntity);
        items.add(createdEntity);
        typeSelectDialog.setData(items);
    }

    /**
     * Order must match the sort callback: update time first, creation time second.
     */
    private void setSortData() {
        ListDialogItemEntity updateEntity = new ListDialogItemEntity();
        updateEntity.name = "按更新时间排序";
        sortItems.add(updateEntity);
        ListDialogItemEntity createEntity = new ListDialogItemEntity();
        createEntity.name = "按创建时间排序";
        sortItems.add(createEntity);
        sortDialog.setDatas(sortItems);
    }

    /**
     * 加载话题标签列表
     */
    private void loadTopicTagData() {
        // On success, a non-empty list shows the filter icon and fills the tag dialog; an empty
        // list hides the icon. Null data leaves both unchanged.
        TagRequestHelper.getInstance().getTagList(TagListBean.class, "TAG_OWNER_TYPE_CHANNEL", teamId, "TAG_TYPE_TOPIC", new AbstractRetrofitCallBack<TagListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    // Unchecked cast of the payload to a tag list.
                    List<TagListBean> tagListBeans = (List<TagListBean>) result.data;
                    if (!ListUtils.isEmpty(tagListBeans)) {
                        ivCondition.setVisibility(View.VISIBLE);
                        tagSelectDialog.setTagList(tagListBeans);
                    } else {
                        ivCondition.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so the view updates in loadData's callback stay on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEnum event) {
        // Reloads from page 1 with the current filters. The list is not cleared first; the first
        // page replaces it.
        if (event == EventBusEnum.refreshTopicList) {
            pageIndex = 1;
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check prevents an exception if registration never happened or was already undone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
