/*
 * Shows one team's topics in a paged, pull-to-refresh RecyclerView. Filter, tag and sort dialogs
 * change the query fields, reset paging and reload. A multi-select mode archives or deletes the
 * chosen topics. initData sets the default query fields, reads the cached members, then builds the
 * adapter and dialogs before the first load. Every reload goes through loadData, which appends the
 * returned page to topics and passes that list to the adapter. Selection is kept both in each
 * TopicBean's isChose flag and in selectTopics, and the long-press, checkbox and select-all
 * handlers update both.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseFragment;
import com.talnetro.workapps.bean.IdEntity;
import com.talnetro.workapps.bean.ListDialogItemEntity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.chat.ForwardMsgEntity;
import com.talnetro.workapps.bean.file.FileCountBean;
import com.talnetro.workapps.bean.team.OperateHistoryItemBean;
import com.talnetro.workapps.bean.team.TagListBean;
import com.talnetro.workapps.bean.team.TeamComponentNoticeBean;
import com.talnetro.workapps.bean.team.TopicBean;
import com.talnetro.workapps.bean.team.TopicListBean;
import com.talnetro.workapps.bean.team.TopicNumBean;
import com.talnetro.workapps.callback.PositionCallBack;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.TagRequestHelper;
import com.talnetro.workapps.helper.team.TopicRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.chat_msg.LinkMsg;
import com.talnetro.workapps.ui.chat_msg.SourceContent;
import com.talnetro.workapps.ui.team.dialog.TopicSortDialog;
import com.talnetro.workapps.ui.team.dialog.TopicTagSelectDialog;
import com.talnetro.workapps.ui.team.dialog.TopicTypeSelectDialog;
import com.talnetro.workapps.ui.xchat.ShowXChatDialog;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both SmartRefreshLayout listeners itself, so pull-to-refresh and load-more drive
 * paging through the pageIndex and totalCount fields.
 */
public class TopicFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.rl_default_empty_list)
    RelativeLayout rlDefaultEmptyList;

    @BindView(R.id.rv_topics)
    RecyclerView rvTopics;

    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.iv_condition)
    ImageView ivCondition;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;

    @BindView(R.id.ll_manager)
    LinearLayout llManager;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_archive)
    TextView tvArchive;

    @BindView(R.id.tv_my_subscription)
    TextView tvMySubscription;
    @BindView(R.id.rl_focus)
    RelativeLayout rlFocus;
    @BindView(R.id.tv_no_focus)
    TextView tvNoFocus;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    private SimpleDataAdapter<TopicBean> mAdapter;
    /**
     * Rows gathered across all pages loaded so far; it is cleared before any reload that restarts
     * at page 1, and the adapter reads its size to find the last row.
     */
    private List<TopicBean> topics;
    private List<TagListBean> tagList;
    private List<ListDialogItemEntity> items;
    private List<ListDialogItemEntity> sortItems;
    private List<MemberBean> memberBeans;

    /**
     * Topics ticked in choose mode, kept in step with each bean's isChose flag; topicOperate sends
     * their ids.
     */
    public List<TopicBean> selectTopics;
    /**
     * Buffer that topicOperate rebuilds from selectTopics on each call.
     */
    private List<IdEntity> topicIds;

    private TeamMainActivity activity;

    /**
     * One-based page number sent to the server; load-more raises it, refresh and every dialog
     * callback set it back to 1.
     */
    private int pageIndex; // 分页
    /**
     * Total row count reported by the latest page; onLoadMore stops once topics reaches it.
     */
    private int totalCount;

    private int memberType; // 1 我订阅的  2 我创建的  -1 全部
    private String tagIds; // 标签id 多标签，用逗号分隔
    private int createOrder; // 创建时间排序：2排序，-1无排序
    private int updateOrder; // 更新时间排序：2排序，-1无排序
    private int queryType; // 0进行中, -1全部

    /**
     * Read by the adapter's convert and click handlers to tell choose mode from normal browsing.
     */
    public boolean showChoose;

    private TopicTypeSelectDialog typeSelectDialog;
    private TopicTagSelectDialog tagSelectDialog;
    private TopicSortDialog sortDialog;
    /**
     * Last position picked in the sort dialog, handed back to the dialog each time it is reopened.
     */
    private int sortPosition;

    @Override
    public int contentViewId() {
        return R.layout.fragment_team_topic;
    }

    @Override
    protected void initView() {
        super.initView();

        rvTopics.setLayoutManager(new LinearLayoutManager(context));
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        // 暂无主题
        tvTip.setText("暂无主题");
    }

    @Override
    public void initData() {
        // EventBus throws if a subscriber is registered twice, hence the check before register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Casting here means the fragment only works inside TeamMainActivity; any other host
        // throws ClassCastException.
        activity = (TeamMainActivity) getActivity();

        subTag = "话题列表页";

        topics = new ArrayList<>();
        tagList = new ArrayList<>();
        items = new ArrayList<>();
        sortItems = new ArrayList<>();

        selectTopics = new ArrayList<>();
        topicIds = new ArrayList<>();

        pageIndex = 1;

        // 创建时间排序：2排序，-1无排序
        createOrder = -1;
        // 更新时间排序：2排序，-1无排序
        updateOrder = 2;
        // 进行中
        queryType = 0;
        // 1 我订阅的  2 我创建的  -1 全部
        memberType = -1;

        // The static isFocus flag picks the header: list controls when the user follows the team,
        // the follow prompt otherwise. onEventMainThread flips it later.
        if (TeamMainActivity.isFocus) {
            tvNoFocus.setVisibility(View.GONE);
            rlFocus.setVisibility(View.VISIBLE);
        } else {
            tvNoFocus.setVisibility(View.VISIBLE);
            rlFocus.setVisibility(View.GONE);
        }

        // Members are read once, before the adapter exists, so convert can resolve names; a
        // refresh does not reload them.
        getOrganizationMembers();

        // The adapter must exist before loadData, whose success callback calls mAdapter.setmDatas.
        // The dialogs must exist before the topic-count reply arrives, because setData writes into
        // typeSelectDialog.
        initAdapter();
        initDialog();
        loadData();

        loadTopicNumData();
    }

    private void getOrganizationMembers() {
        memberBeans = MembersDaoHelper.getInstance().queryMembers();
    }


    private void initAdapter() {
        mAdapter = new SimpleDataAdapter<TopicBean>(context, R.layout.adapter_team_topic_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, TopicBean topicBean, int position) {
                // Keeping this holder out of recycling means the listeners and states bound below
                // are never carried over to another topic's row.
                holder.setIsRecyclable(false);

                CheckBox checkBox = (CheckBox) holder.getView(R.id.cb);
                TextView tvParticipant = (TextView) holder.getView(R.id.tv_participant);
                TextView tvTop = (TextView) holder.getView(R.id.is_top);
                TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                TextView tvMsg = (TextView) holder.getView(R.id.tv_msg);
                TextView tvCommentNum = (TextView) holder.getView(R.id.tv_comment_num);
                TextView tvAnnexNum = (TextView) holder.getView(R.id.tv_annex_num);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                View divider = holder.getView(R.id.divider);
                ImageView ivOperate = (ImageView) holder.getView(R.id.iv_operate);

                tvContent.setText(topicBean.title);

                if (showChoose) {
                    checkBox.setVisibility(View.VISIBLE);
                } else {
                    checkBox.setVisibility(View.GONE);
                }
                // The box's listener is an OnClickListener rather than a checked-change listener,
                // so setting the state from the bean here fires no selection logic.
                checkBox.setChecked(topicBean.isChose);

                if (topicBean.is_top) {
                    tvTop.setVisibility(View.VISIBLE);
                } else {
                    tvTop.setVisibility(View.GONE);
                }

                // The divider is hidden only on the last loaded row, e.g. position 19 when topics
                // holds 20.
                if (position == topics.size() - 1) {
                    divider.setVisibility(View.GONE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }

                // A zero comment count shows the label text instead of the number.
                if (topicBean.comment_count > 0) {
                    tvCommentNum.setText(String.valueOf(topicBean.comment_count));
                } else {
                    tvCommentNum.setText("评论");
                }
                tvAnnexNum.setText(String.valueOf(topicBean.topicattach_count));

                // The timestamp is scaled by 1000 in long arithmetic, which avoids int overflow,
                // before being formatted.
                tvTime.setText(XChatUtils.getInstance().setTimeString(topicBean.update_time * 1000L));

                // parseContent returns null when the log JSON is missing or has no default text;
                // the message line is then emptied.
                SpannableString spannableString = parseContent(topicBean.topic_log);
                if (spannableString != null) {
                    tvMsg.setText(spannableString);
                } else {
                    tvMsg.setText("");
                }

                setUserInfo(topicBean, tvParticipant);

                // Taps do nothing in choose mode. Users who do not follow the team get a toast.
                // Otherwise the detail screen opens with the topic id and the team id.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (showChoose) return;

                        if (!TeamMainActivity.isFocus) {
                            showShortToast("你还未关注工作站，暂不支持查阅主题");
                            return;
                        }
                        startActivity(new Intent(BaseFragment.context, TopicDetailActivity2.class)
                                .putExtra("topicId", topicBean.id)
                                .putExtra("comeInTeamId", activity.teamId));
                    }
                });

                // A long press enters choose mode with a clean selection: every flag and the
                // selection list are cleared and the archive label is reset. showChooseMore then
                // rebinds all rows.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // 首先清空已选中的数据
                        for (TopicBean t : topics) {
                            t.isChose = false;
                        }
                        selectTopics.clear();
                        tvArchive.setText("归档");
                        showChooseMore(true);
                        return true;
                    }
                });

                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the flag and the list together, checking contains so a topic is
                        // never removed when absent.
                        if (!topicBean.isChose) {
                            topicBean.isChose = true;
                            selectTopics.add(topicBean);
                        } else {
                            topicBean.isChose = false;
                            if (selectTopics.contains(topicBean)) {
                                selectTopics.remove(topicBean);
                            }
                        }

                        // With a selection the labels show the count, e.g. three ticked gives
                        // "已选择3个主题" and "归档（3）". At zero the team title comes back, unless team
                        // info is missing, in which case it returns before touching either label.
                        if (selectTopics.size() > 0) {
                            activity.editTitle.setText("已选择" + selectTopics.size() + "个主题");
                            tvArchive.setText("归档（" + selectTopics.size() + "）");
                        } else {
                            if (checkTeamInfoIsNull()) return;
                            activity.editTitle.setText(activity.teamMainInfo.title);
                            tvArchive.setText(getResources().getString(R.string.archive));
                        }
                    }
                });

                // The operate icon shares the topic as a link message rather than acting on it.
                ivOperate.setOnClickListener(v -> transferTopic(topicBean));
            }
        };
        rvTopics.setAdapter(mAdapter);
    }

    private void transferTopic(TopicBean topicBean) {
        // e.g. channel_id 12 and id 34 give "/org/<oid>/ch/12/t/34", with the company id from
        // ParseCompanyToken.
        String link = "/org/" + ParseCompanyToken.getOid() + "/ch/" + topicBean.channel_id + "/t/" + topicBean.id;
        // The avatar comes from the creator's eid; if that member is not in the local cache, an
        // empty string is passed.
        MemberBean memberBean = getMemberInfo(topicBean.eid);

        ForwardMsgEntity forwardMsgEntity = new ForwardMsgEntity();
        forwardMsgEntity.type = "url";
        forwardMsgEntity.msg = LinkMsg.of(topicBean.title, memberBean == null ? "" : memberBean.avatar_url, link, topicBean.content, new SourceContent(1, topicBean.channel_id, topicBean.channel_title, topicBean.channel_icon_url, null));
        ShowXChatDialog.getInstance().goToTransferActivity(context, forwardMsgEntity, null);
    }

    /**
     * 设置参与者信息
     */
    private void setUserInfo(TopicBean data, TextView tv) {
        // participants holds comma-separated member ids, and at most three names are shown.
        try {
            if (!TextUtils.isEmpty(data.participants)) {
                if (data.participants.contains(",")) {
                    String[] ids = data.participants.split(",");


                    // e.g. "e1,e2,e3,e4" with participants_count 4 gives "A、B、C等4人参与". Two ids
                    // give both names followed directly by the count. "e1," splits to one element,
                    // since split drops trailing empty strings, and shows just that name.
                    if (ids.length >= 3) {
                        tv.setText(getMemberName(ids[0]) + "、" + getMemberName(ids[1]) + "、" + getMemberName(ids[2]) + "等" + data.participants_count + "人参与");
                    } else if (ids.length > 1) {
                        tv.setText(getMemberName(ids[0]) + "、" + getMemberName(ids[1]) + data.participants_count + "人参与");
                    } else {
                        tv.setText(getMemberName(ids[0]));
                    }

                } else {
                    // Without a comma the field is one id. getMemberInfo returns null for an id
                    // not in memberBeans, so .name throws and the catch below logs it, leaving the
                    // TextView's text as it was.
                    tv.setText(getMemberInfo(data.participants).name + "参与");
                }

            } else {
                // An empty participants field falls back to the topic creator's eid.
                tv.setText(getMemberInfo(data.eid).name + "参与");
            }
        } catch (Exception e) {
            MLog.i("话题列表页", e.toString());
        }
    }

    // 编辑按钮，切换整体状态
    public void showChooseMore(boolean isEdit) {
        // Updates the flag read by the adapter, swaps the bottom bars and tells the activity to
        // switch its title bar.
        showChoose = isEdit;
        llNormal.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        llManager.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        activity.setEditStatue(isEdit);

        // Only the per-bean flags are cleared here; selectTopics is cleared by the callers, such
        // as topicOperate and the long-press handler.
        if (!isEdit) {
            for (TopicBean topicBean : topics) {
                topicBean.isChose = false;
            }

            // Returns before notifyDataSetChanged when team info is missing, so in that case the
            // rows are not rebound.
            if (checkTeamInfoIsNull()) return;
            activity.editTitle.setText(activity.teamMainInfo.title);
        }

        mAdapter.notifyDataSetChanged();
    }

    // 全选
    public void selectAll(boolean isSelect) {
        for (TopicBean topicBean : topics) {
            topicBean.isChose = isSelect;
        }

        if (isSelect) {
            // Removing before adding keeps each loaded topic in the list once: with 2 of 5 already
            // ticked, the list ends with 5 entries, not 7.
            selectTopics.removeAll(topics);
            selectTopics.addAll(topics);
        } else {
            selectTopics.removeAll(topics);
        }

        // Both labels count all loaded rows, not the server total.
        activity.editTitle.setText(isSelect ? "已选择" + topics.size() + "个主题" : "已选择0个主题");
        tvArchive.setText(isSelect ? "归档（" + topics.size() + "）" : "归档");

        mAdapter.notifyDataSetChanged();
    }

    public void loadData() {
        // No request is sent without the host's team info.
        if (checkTeamInfoIsNull()) return;

        TopicRequestHelper.getInstance().getTopicList(TopicListBean.class, 1, activity.teamMainInfo.id, tagIds, queryType, memberType, createOrder, updateOrder, pageIndex, new AbstractRetrofitCallBack<TopicListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // A reply without data leaves the list, the views and totalCount unchanged.
                if (result.data == null) return;

                TopicListBean topicListBean = (TopicListBean) result.data;
                totalCount = topicListBean.totalCount;

                // Results are appended, so a caller that wants to start over must clear topics and
                // set pageIndex to 1 first, as onRefresh and the dialog callbacks do.
                if (!ListUtils.isEmpty(topicListBean.itemList)) {
                    topics.addAll(topicListBean.itemList);
                }
                // The empty view depends on the whole gathered list, not on this page alone, so
                // only an empty first page shows it.
                if (ListUtils.isEmpty(topics)) {
                    smartRefreshLayout.setVisibility(View.GONE);
                    rlDefaultEmptyList.setVisibility(View.VISIBLE);
                } else {
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    rlDefaultEmptyList.setVisibility(View.GONE);
                }

                mAdapter.setmDatas(topics);
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);

                // Only a failed first page switches to the empty view. A failed later page keeps
                // the rows already loaded and is asked for again on the next load-more.
                if (pageIndex == 1) {
                    smartRefreshLayout.setVisibility(View.GONE);
                    rlDefaultEmptyList.setVisibility(View.VISIBLE);
                } else {
                    pageIndex--;
                }
            }
        });
    }

    /**
     * Returns an empty string for an id not found in the member cache, so the name joins in
     * setUserInfo do not fail.
     */
    private String getMemberName(String eid) {
        MemberBean memberBean = getMemberInfo(eid);

        if (memberBean == null) return "";
        return memberBean.name;
    }

    /**
     * 根据员工ID获取员工信息
     */
    private MemberBean getMemberInfo(String eid) {
        // Linear search for the first member whose empid equals eid. Returns null when the cache
        // is empty or nothing matches.
        if (ListUtils.isEmpty(memberBeans)) return null;

        for (MemberBean memberBeanTemp : memberBeans) {
            if (TextUtils.equals(memberBeanTemp.empid, eid)) {
                return memberBeanTemp;
            }
        }
        return null;
    }

    /**
     * Required by BaseFragment; clicks are handled in onViewClicked instead.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMore(RefreshLayout smartRefreshLayout) {
        // e.g. totalCount 45 with 40 rows loaded sends the next page. With 45 loaded, only the
        // toast is shown and no request is sent.
        pageIndex++;
        if (topics.size() >= totalCount) {
            showShortToast("已全部加载完成");
            this.smartRefreshLayout.finishLoadMore();
            return;
        }
        loadData();
        // finishLoadMore runs right after the asynchronous request starts, so the footer stops
        // before the reply arrives.
        this.smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout smartRefreshLayout) {
        // The RefreshLayout argument is unused, which is why other code calls onRefresh(null).
        pageIndex = 1;
        topics.clear();
        loadData();
        this.smartRefreshLayout.finishRefresh();
    }

    @OnClick({R.id.iv_sort, R.id.iv_condition, R.id.iv_add, R.id.tv_archive, R.id.tv_delete, R.id.tv_my_subscription, R.id.tv_no_focus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_focus:
                focusTeam();
                break;
            case R.id.iv_sort:
                // The dialog is shown first, then given the previously chosen position so its
                // selection matches the current sort.
                sortDialog.show();
                sortDialog.setPosition(sortPosition);
                break;
            case R.id.iv_condition:
                tagSelectDialog.show();
                break;
            case R.id.iv_add:
                // When the team status is 1, the activity's archive dialog is shown instead of the
                // create screen. Without is_topic, a permission toast is shown.
                if (activity.teamMainInfo == null) return;

                if (activity.teamMainInfo.status == 1) {
                    if (activity.archiveDialog != null) {
                        activity.archiveDialog.show();
                    }
                } else if (!activity.teamMainInfo.is_topic) {
                    showShortToast("您暂无发布主题的权限，请联系管理员");
                    return;
                } else {
                    if (checkTeamInfoIsNull()) return;

                    startActivity(new Intent(context, CreateTopicActivity.class)
                            .putExtra("teamId", activity.teamMainInfo.id));
                }
                break;
            case R.id.tv_delete:
                topicOperate(true);
                break;
            case R.id.tv_archive:
                topicOperate(false);
                break;
            case R.id.tv_my_subscription:
                typeSelectDialog.show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusEnum ebe) {
        // Handles only focusTeam2: it sets the static flag so item taps open details, and swaps
        // the header to the list controls.
        if (ebe == EventBusEnum.focusTeam2) {
            TeamMainActivity.isFocus = true;
            tvNoFocus.setVisibility(View.GONE);
            rlFocus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts focusTeam. This fragment reacts to focusTeam2 instead, so the header changes only once
     * that event arrives.
     */
    private void focusTeam() {
        if (checkTeamInfoIsNull()) return;
        EventBus.getDefault().post(EventBusEnum.focusTeam);
    }

    // 话题归档和删除
    private void topicOperate(boolean isDelete) {
        try {
            // topicIds is rebuilt from the current selection on every call.
            topicIds.clear();
            if (ListUtils.isEmpty(selectTopics)) {
                showShortToast("请先选择主题");
                return;
            }
            for (TopicBean topicBean : selectTopics) {
                IdEntity idEntity = new IdEntity(topicBean.id);
                topicIds.add(idEntity);
            }

            // isDelete picks the operation code sent with the team id and the ids; the request is
            // made only when at least one topic is selected.
            TopicRequestHelper.getInstance().topicOperate(activity.teamMainInfo.id, isDelete ? 3 : 1, topicIds, new AbstractRetrofitCallBack(context) {
                @Override
                public void onSuccessResult(NormalResult result) {
                    showShortToast(isDelete ? "删除成功" : "归档成功");

                    // On success the selection is emptied, choose mode is left, and the list
                    // reloads from page 1.
                    selectTopics.clear();
                    showChooseMore(false);

                    onRefresh(null);
                }
            });
        } catch (Exception e) {
            MLog.e("话题列表页", e.toString());
        }
    }

    private void initDialog() {
        try {

            typeSelectDialog = new TopicTypeSelectDialog(getActivity(), activity.teamMainInfo.id, true);
            typeSelectDialog.setCallBack(new PositionCallBack() {
                @Override
                public void returnPosition(int position) {
                    // Positions follow the item order built in setData: 0 ongoing topics, 1 all, 2
                    // subscribed, 3 created. Each choice resets paging and reloads.
                    if (position == 0) {
                        tvMySubscription.setText("进行中的");
                        queryType = 0;
                        memberType = -1;
                    } else if (position == 1) {
                        tvMySubscription.setText("全部主题");
                        queryType = -1;
                        memberType = -1;
                    } else if (position == 2) {
                        tvMySubscription.setText("我订阅的");
                        queryType = -1;
                        memberType = 1;
                    } else if (position == 3) {
                        tvMySubscription.setText("我创建的");
                        queryType = -1;
                        memberType = 2;
                    }
                    topics.clear();
                    pageIndex = 1;
                    loadData();
                }
            });

            sortDialog = new TopicSortDialog(getActivity());
            sortDialog.setCallBack(new PositionCallBack() {
                @Override
                public void returnPosition(int position) {
                    // Stored so the iv_sort handler can restore it when the dialog is reopened.
                    sortPosition = position;

                    // Exactly one of the two orders is set to 2 and the other to -1 for either
                    // position.
                    if (position == 0) {
                        updateOrder = 2;
                        createOrder = -1;
                    } else if (position == 1) {
                        createOrder = 2;
                        updateOrder = -1;
                    }
                    ivSort.setImageResource(R.drawable.ic_sort_blue);

                    topics.clear();
                    pageIndex = 1;
                    loadData();
                }
            });
            // Must run after sortDialog is created, since it fills that dialog.
            setSortData();

            tagSelectDialog = new TopicTagSelectDialog(getActivity(), activity.teamMainInfo.id, false);
            // The tag list arrives asynchronously, so the dialog can be opened before its tags are
            // set.
            TagRequestHelper.getInstance().getTagList(TagListBean.class, "TAG_OWNER_TYPE_CHANNEL", activity.teamMainInfo.id, "TAG_TYPE_TOPIC",
                    new AbstractRetrofitCallBack<TagListBean>(context) {
                        @Override
                        public void onSuccessResult(NormalResult result) {
                            if (result.data != null) tagSelectDialog.setTagList((List<TagListBean>) result.data);
                        }
                    });
            tagSelectDialog.setCallBack(new TopicTagSelectDialog.CallBack() {
                @Override
                public void returnTags(List<TagListBean> tagList) {
                    // Builds a comma-joined id string: tags 5 and 9 give "5,9," and then, with the
                    // last comma cut, "5,9".
                    if (!ListUtils.isEmpty(tagList)) {
                        TopicFragment.this.tagList = tagList;
                        tagIds = "";
                        for (TagListBean tagListBean : tagList) {
                            tagIds += tagListBean.id + ",";
                        }
                        tagIds = tagIds.substring(0, tagIds.length() - 1);
                        ivCondition.setImageResource(R.drawable.icon_team_manager_blue);
                    } else {
                        // An empty choice clears the tag filter string but leaves the icon as it
                        // was.
                        tagIds = "";
                    }
                    topics.clear();
                    pageIndex = 1;
                    loadData();
                }
            });
        } catch (Exception e) {
            MLog.e("话题列表页", e.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEnum eventBusEnum) {
        // Both this and onEventMainThread receive every EventBusEnum post; this one handles only
        // refreshTopicList.
        if (eventBusEnum == EventBusEnum.refreshTopicList) {
            onRefresh(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeEventBusEnum noticeEventBusEnum) {
        // A notice refreshes the list only when its type is refreshTopicList and its channel_id
        // matches this team's id.
        if (noticeEventBusEnum == null) return;

        TeamComponentNoticeBean teamComponentNoticeBean = noticeEventBusEnum.teamComponentNoticeBean;

        if (checkTeamInfoIsNull()) return;

        if (teamComponentNoticeBean != null && noticeEventBusEnum.type == EventBusEnum.refreshTopicList && teamComponentNoticeBean.channel_id == activity.teamMainInfo.id) {
            onRefresh(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initData so the destroyed fragment receives no more events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // 获取话题数量
    private void loadTopicNumData() {
        if (checkTeamInfoIsNull()) return;

        TopicRequestHelper.getInstance().getTopicNum(FileCountBean.class, activity.teamMainInfo.id, new AbstractRetrofitCallBack<FileCountBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data == null) return;

                FileCountBean countBean = (FileCountBean) result.data;
                // setData treats a null topic count as zero for both numbers.
                setData(countBean.topic);
            }
        });
    }

    /**
     * Builds the four filter entries in the same order as the typeSelectDialog callback positions.
     * "全部主题" shows the sum, e.g. 3 followed and 2 created give 5. The first entry gets no count.
     */
    public void setData(TopicNumBean topicNum) {
        int follow_count = topicNum == null ? 0 : topicNum.follow_count;
        int create_count = topicNum == null ? 0 : topicNum.create_count;

        ListDialogItemEntity entity = new ListDialogItemEntity();
        entity.name = "进行中的";

        ListDialogItemEntity entity2 = new ListDialogItemEntity();
        entity2.name = "全部主题";
        entity2.num = follow_count + create_count;

        ListDialogItemEntity entity3 = new ListDialogItemEntity();
        entity3.name = "我订阅的";
        entity3.num = follow_count;

        ListDialogItemEntity entity4 = new ListDialogItemEntity();
        entity4.name = "我创建的";
        entity4.num = create_count;

        // The entries are appended to items; the list is not cleared here first.
        items.add(entity);
        items.add(entity2);
        items.add(entity3);
        items.add(entity4);

        typeSelectDialog.setData(items);
    }

    /**
     * Two sort entries whose order matches the sortDialog callback: 0 update time, 1 create time.
     */
    private void setSortData() {
        ListDialogItemEntity entity = new ListDialogItemEntity();
        entity.name = "按更新时间排序";

        ListDialogItemEntity entity2 = new ListDialogItemEntity();
        entity2.name = "按创建时间排序";
        sortItems.add(entity);
        sortItems.add(entity2);

        sortDialog.setDatas(sortItems);
    }


    // 解析操作日志，把占位符替换成成员名称
    private SpannableString parseContent(String logExtInfoString) {
        // Parses the row's operation-log JSON and replaces the placeholders in its default text
        // with member names from the local cache.
        Gson gson = new Gson();
        // Gson returns null for a null or empty string, and that case returns null below, clearing
        // the row's message text.
        OperateHistoryItemBean logExtInfo = gson.fromJson(logExtInfoString, OperateHistoryItemBean.class);
        MLog.i("TAG", logExtInfo + "");
        if (logExtInfo == null || TextUtils.isEmpty(logExtInfo.default_text)) {
            return null;
        }
        try {
            String ope = "";
            String receiveStr;
            String strTemp = logExtInfo.default_text;

            // The operator's name, or the unknown-user text, is also kept in ope so it can be
            // passed with a colour resource to SpannableStringUtil.
            if (strTemp.contains("${operator_id}")) {
                MemberBean memberBean = getMemberInfo(logExtInfo.operator_id);

                if (memberBean != null) {
                    ope = memberBean.name;
                    strTemp = strTemp.replace("${operator_id}", memberBean.name);
                } else {
                    ope = "未知用户";
                    strTemp = strTemp.replace("${operator_id}", "未知用户");
                }
            }
            if (strTemp.contains("${receiver_ids}")) {
                receiveStr = "";

                // Receiver ids not found in the cache are skipped, not shown as unknown.
                if (!ListUtils.isEmpty(logExtInfo.receiver_ids)) {
                    for (String idStr : logExtInfo.receiver_ids) {
                        MemberBean mb = getMemberInfo(idStr);
                        if (mb == null) {
                            continue;
                        }
                        receiveStr += mb.name + ",";
                    }
                }
                // Cuts the trailing comma, e.g. "Li,Wang," becomes "Li,Wang". An empty result
                // stays empty.
                if (receiveStr.length() > 1) {
                    receiveStr = receiveStr.substring(0, receiveStr.length() - 1);
                }
                strTemp = strTemp.replace("${receiver_ids}", receiveStr);
            }
            return SpannableStringUtil.toSpannableString2(context, strTemp, ope, R.color.color_light_blue);
        } catch (Exception e) {
            MLog.e("TAG", e.toString());
        }
        return null;
    }

    private boolean checkTeamInfoIsNull() {
        // True when the host activity or its team info is missing. Most request and title updates
        // return early on it.
        return activity == null || activity.teamMainInfo == null;
    }
}
