/*
 * Shows a team's join requests as a paged, pull-to-refresh list and lets a pending request be
 * approved from its row. initData reads the team id, loads the locally stored members, installs
 * the adapter and requests page 1. Each response is appended to applyInList, which the adapter
 * displays and setApplyingNum counts. Rows find the applicant's name and avatar by id in the
 * stored members, so an applicant not stored locally shows a blank name and the default photo.
 * Tapping a row opens ApplyMemberInfoActivity. Approving from the row posts a team-members refresh
 * event and reloads from page 1.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseFragment;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.ApplyBean;
import com.talnetro.workapps.bean.team.ApplyListBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyInListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rv_apply_list)
    RecyclerView rvApplyList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_default_empty_list)
    RelativeLayout rlDefaultEmptyList;
    /**
     * Team whose requests are listed. It stays 0 when the arguments lack it, and it is passed both
     * to the list request and to the detail screen.
     */
    private long teamId;
    private String companyName;
    /**
     * One-based page to request next. Load-more raises it before fetching, and hindList lowers it
     * again when a later page brings nothing, so that same page is retried.
     */
    private int pageIndex;
    private List<ApplyBean> applyInList;//加入申请列表
    private List<MemberBean> memberBeans;//联系人列表
    private SimpleDataAdapter<ApplyBean> mAdapter;//加入申请列表适配器
    private int applyingNum;//申请中人数

    @Override
    protected void initView() {
        rvApplyList.setLayoutManager(new LinearLayoutManager(context));
        //设置SmartRefreshLayout相关属性
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        tvTip.setText("暂无加入申请");
        tvTip.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_no_members, 0, 0);
        rlDefaultEmptyList.setBackgroundResource(R.color.white);
    }

    @Override
    protected void initData() {
        applyInList = new ArrayList<>();
        memberBeans = new ArrayList<>();
        if (getArguments() != null) {
            teamId = getArguments().getLong("teamId", 0L);
        }
        pageIndex = 1;
        companyName = OrganizationDaoHelper.getInstance().queryOrganizationName();
        // The adapter is created before the request because the request's callback hands its
        // results to mAdapter.
        initAdapter();//设置适配器
        getOrganizationMembers();//从数据库中查询出联系人列表
        getApplyInList();//获取申请加入的列表信息
    }

    //从数据库中查询出联系人列表
    private void getOrganizationMembers() {
        // Replaces the empty list made in initData with the stored members. getMemberInfo treats
        // an empty result as no match.
        memberBeans = MembersDaoHelper.getInstance().queryMembers();
    }

    //设置加入申请的适配器
    private void initAdapter() {
        mAdapter = new SimpleDataAdapter<ApplyBean>(context, R.layout.adapter_team_apply_list) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, final ApplyBean applyBean, int position) {
                ImageView imageView = holder.getView(R.id.iv_photo);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvStatue = holder.getView(R.id.tv_statue);
                //根据申请人Id从联系人列表中取出对应成员并设置数据
                MemberBean bean = getMemberInfo(applyBean.eid);
                if (bean != null) {
                    String name = bean.name;
                    GlideUtils.loadRoundImage(imageView, bean.avatar_url, 4, R.drawable.default_member_photo_40, 0, false);
                    tvName.setText(name);
                } else {
                    GlideUtils.loadRoundImage(imageView, null, 4, R.drawable.default_member_photo_40, 0, false);
                    tvName.setText("");
                }
                // Holders are reused, so every bind starts disabled and is reset to the look the
                // view had when first inflated. Without this reset, a row that once showed a
                // pending request would keep its blue, clickable button after being rebound to an
                // approved one.
                tvStatue.setEnabled(false);//默认按钮失效
                // The first bind caches the view's own background and text colors as a tag keyed
                // by its id, so later binds can restore them.
                if (tvStatue.getTag(R.id.tv_statue) == null) {
                    tvStatue.setTag(R.id.tv_statue, new Object[]{tvStatue.getBackground(), tvStatue.getTextColors()});
                }
                Object[] statueDefaults = (Object[]) tvStatue.getTag(R.id.tv_statue);
                tvStatue.setBackground((Drawable) statueDefaults[0]);
                tvStatue.setTextColor((ColorStateList) statueDefaults[1]);
                // Only status 0 can be acted on: it gets the highlighted style, the text 同意 and an
                // enabled button. Statuses 1 and 2 keep the restored default look and show a
                // read-only label.
                switch (applyBean.status) {
                    case 0:
                        tvStatue.setBackgroundResource(R.drawable.shape_2_corner_f7f7f7_solid);
                        tvStatue.setTextColor(ContextCompat.getColor(context, R.color.blue_enable));
                        tvStatue.setText("同意");
                        tvStatue.setEnabled(true);//激活按钮
                        break;
                    case 1:
                        tvStatue.setText("已同意");
                        break;
                    case 2:
                        tvStatue.setText("已拒绝");
                        break;
                }
                // Passes the request's ids, audit text and status as extras, which
                // ApplyMemberInfoActivity reads back under the same keys.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//跳转到申请成员信息页面
                        startActivity(new Intent(context, ApplyMemberInfoActivity.class)
                                .putExtra("teamId", teamId)
                                .putExtra("memberId", applyBean.eid)
                                .putExtra("applyId", applyBean.id)
                                .putExtra("audit", applyBean.audit_content)
                                .putExtra("statue", applyBean.status));
                    }
                });
                // Only rows with status 0 respond, since the others stay disabled. The request is
                // approved with an empty message.
                tvStatue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击同意，该申请加入小组
                        TeamRequestHelper.getInstance().agreeOrRefuseApply(teamId, companyName, applyBean.id, true, "", new AbstractRetrofitCallBack(context) {
                            @Override
                            public void onSuccessResult(NormalResult result) {
                                showShortToast("审核成功");
                                //发送刷新小组成员的消息，并刷新本列表
                                EventBus.getDefault().post(EventBusEnum.refreshTeamMembers);
                                // Reloads from page 1 so the approved row shows its new status and
                                // the pending count in the tab title drops.
                                onRefresh(null);
                            }
                        });
                    }
                });
            }
        };
        rvApplyList.setAdapter(mAdapter);
    }

    //获取申请列表数据
    private void getApplyInList() {
        // Requests the current pageIndex. Success and failure both stop the refresh and load-more
        // spinners before touching the list, and a success with null data changes nothing else.
        TeamRequestHelper.getInstance().getApplyList(ApplyListBean.class, teamId, pageIndex, 1, -1, new AbstractRetrofitCallBack<ApplyListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (result.data != null) {
                    ApplyListBean data = (ApplyListBean) result.data;
                    if (!ListUtils.isEmpty(data.itemList)) {
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        rlDefaultEmptyList.setVisibility(View.GONE);
                        // Pages accumulate here until onRefresh clears the list. For example, a
                        // first page of 10 followed by a page of 4 leaves 14 rows and load-more
                        // disabled.
                        applyInList.addAll(data.itemList);//得到加入申请成员列表
                        // A page of fewer than 10 items is the last one and turns load-more off.
                        if (data.itemList.size() < 10) {
                            //刷新相关的设置
                            smartRefreshLayout.setEnableLoadMore(false);//禁止上拉加载
                        } else {
                            smartRefreshLayout.setEnableLoadMore(true);//允许上拉加载
                        }
                        // Hands the whole accumulated list to the adapter, not just the new page.
                        mAdapter.setmDatas(applyInList);
                        //设置申请中人数
                        setApplyingNum();
                    } else {
                        hindList();
                    }
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                hindList();
            }
        });
    }

    /**
     * Handles an empty or failed page. On page 1 it replaces the list with the empty-state
     * placeholder. On a later page it steps pageIndex back: a failed page 3 leaves pageIndex at 2,
     * the rows already shown stay, and the next load-more asks for page 3 again.
     */
    private void hindList() {
        if (pageIndex == 1) {
            smartRefreshLayout.setVisibility(View.GONE);
            rlDefaultEmptyList.setVisibility(View.VISIBLE);
        } else {
            pageIndex--;
        }
    }

    //根据成员Id从联系人列表中获取成员信息
    private MemberBean getMemberInfo(String memberId) {
        // Linear scan that compares the request's eid with each member's empid and returns the
        // first match, or null when none matches. TextUtils.equals counts two null ids as equal.
        if (ListUtils.isEmpty(memberBeans)) return null;
        for (MemberBean memberBean : memberBeans) {
            if (TextUtils.equals(memberBean.empid, memberId)) {
                return memberBean;
            }
        }
        return null;
    }

    //设置申请中人数
    private void setApplyingNum() {
        //统计申请中人数并更新标题
        applyingNum = 0;
        // Counts only status 0 among the pages loaded so far, so pending requests on pages not yet
        // loaded are left out. For example, 2 pending among 10 loaded rows gives the title
        // 加入申请（2).
        for (ApplyBean applyBean : applyInList) {
            if (applyBean.status == 0) {
                applyingNum += 1;
            }
        }
        // Writes the first tab's title through the activity's static adapter, so it relies on
        // ApplyListActivity having created that adapter.
        ApplyListActivity.fragmentAdapter.setPageTitle(0, "加入申请（" + applyingNum + ")");
    }

    @Override
    public int contentViewId() {
        return R.layout.fragment_team_apply_list;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        getApplyInList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1 and empties both the list and the adapter before fetching, so the rows
        // disappear until the new first page arrives. The refreshLayout argument is not used,
        // which is why the approve callback can pass null.
        pageIndex = 1;
        applyInList.clear();
        mAdapter.notifyDataSetChanged();
        //获取申请列表数据
        getApplyInList();
    }

    @Override
    public void onClick(View v) {

    }
}
