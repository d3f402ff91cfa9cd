/*
 * Shows a team's exit applications in a paged, pull-to-refresh list, taking each applicant's name
 * and avatar from locally stored company members and opening ApplyMemberInfoActivity for pending
 * ones. initData sets up state and the adapter, loads members, then requests page 1. Refresh
 * resets to page 1 and empties the list, load-more bumps the page, and each response appends to
 * applyOutList, which the adapter shares. After each non-empty page the pending count is written
 * into the title of page 1 of ApplyListActivity's tab adapter. A refreshApplyList event on the
 * event bus triggers the same refresh path.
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 退出申请列表
 */

public class ApplyOutListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.rv_apply_list)
    RecyclerView rvApplyList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_default_empty_list)
    RelativeLayout rlDefaultEmptyList;

    private SimpleDataAdapter<ApplyBean> mAdapter;
    private long teamId;//团队id
    /**
     * 1-based page number. hindList rolls it back when a later page comes back empty or fails.
     */
    private int pageIndex;
    private List<MemberBean> memberBeans;//当前公司的所有成员
    /**
     * Accumulates every page loaded since the last refresh and is handed to the adapter as its
     * data list.
     */
    private List<ApplyBean> applyOutList;//退出申请列表
    private String companyName;
    /**
     * Recomputed from the whole accumulated list each time, not only from the latest page.
     */
    private int applyingNum;//申请中的个数

    @Override
    protected void initView() {
        rvApplyList.setLayoutManager(new LinearLayoutManager(context));
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        tvTip.setText("暂无退出申请");
        tvTip.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_no_members, 0, 0);
        rlDefaultEmptyList.setBackgroundResource(R.color.white);
    }

    @Override
    public int contentViewId() {
        return R.layout.fragment_team_apply_list;
    }

    @Override
    protected void initData() {
        // The check keeps a repeated call from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (getArguments() != null)
            this.teamId = getArguments().getLong("teamId", 0);
        applyOutList = new ArrayList<>();
        pageIndex = 1;
        companyName = OrganizationDaoHelper.getInstance().queryOrganizationName();
        // Order matters: the adapter must exist before the first response calls setmDatas, and
        // members are loaded before rows are bound so names can be resolved.
        initAdapter();
        getOrganizationMembers();
        getApplyOutList();
    }

    //获取当前公司的所有成员
    private void getOrganizationMembers() {
        memberBeans = MembersDaoHelper.getInstance().queryMembers();
    }

    private void initAdapter() {
        mAdapter = new SimpleDataAdapter<ApplyBean>(context, R.layout.adapter_team_apply_list) {

            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, ApplyBean applyBean, int position) {
                ImageView ivPhoto = (ImageView) holder.getView(R.id.iv_photo);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvStatus = (TextView) holder.getView(R.id.tv_statue);

                // Applicants missing from the local member list get the default avatar and an
                // empty name. Both branches set both views, so a recycled row keeps no earlier
                // applicant's data.
                MemberBean memberBean = getMemberInfo(applyBean.eid);
                if (memberBean != null) {
                    String name = memberBean.name;
                    GlideUtils.loadRoundImage(ivPhoto, memberBean.avatar_url, 4, R.drawable.default_member_photo_40, 0, false);
                    tvName.setText(name);
                } else {
                    GlideUtils.loadRoundImage(ivPhoto, null, 4, R.drawable.default_member_photo_40, 0, false);
                    tvName.setText("");
                }
                // The row's layout-defined background and text colors are saved in the tag on
                // first bind and restored on every bind. A holder that once showed a pending row
                // (blue text, grey shape) therefore doesn't carry those styles to an approved or
                // rejected row.
                if (tvStatus.getTag() == null)
                    tvStatus.setTag(new Object[]{tvStatus.getBackground(), tvStatus.getTextColors()});
                Object[] statusDefaults = (Object[]) tvStatus.getTag();
                tvStatus.setBackground((Drawable) statusDefaults[0]);
                tvStatus.setTextColor((ColorStateList) statusDefaults[1]);
                // Disabled by default; only pending rows (status 0) are re-enabled. Only they
                // respond to taps, even though every row gets the listener.
                tvStatus.setEnabled(false);
                switch (applyBean.status) {//申请状态（0-待审核，1-通过，2-拒绝）
                    case 0://待审核
                        tvStatus.setBackgroundResource(R.drawable.shape_2_corner_f7f7f7_solid);
                        tvStatus.setTextColor(ContextCompat.getColor(context, R.color.blue_enable));
                        tvStatus.setText("查看");
                        tvStatus.setEnabled(true);
                        break;
                    case 1:
                        tvStatus.setText("已同意");
                        break;
                    case 2:
                        tvStatus.setText("已拒绝");
                        break;
                }
                tvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the identifiers and audit text the detail screen reads; the
                        // status goes under the key "statue".
                        startActivity(new Intent(context, ApplyMemberInfoActivity.class)
                                .putExtra("teamId", teamId)
                                .putExtra("memberId", applyBean.eid)
                                .putExtra("applyId", applyBean.id)
                                .putExtra("audit", applyBean.audit_content)
                                .putExtra("statue", applyBean.status));
                    }
                });
            }
        };
        rvApplyList.setAdapter(mAdapter);
    }

    private MemberBean getMemberInfo(String empid) {
        // A null or empty member list yields null, so every row falls back to the default avatar.
        if (ListUtils.isEmpty(memberBeans))
            return null;
        // Linear scan by empid that returns the first match; each bound row costs one pass over
        // the members.
        for (MemberBean memberBean : memberBeans) {
            if (TextUtils.equals(memberBean.empid, empid))
                return memberBean;
        }
        return null;
    }

    private void getApplyOutList() {
        // Requests the current pageIndex. The response is appended to applyOutList, so starting
        // over requires clearing the list first, as onRefresh does.
        TeamRequestHelper.getInstance().getApplyList(ApplyListBean.class, teamId, pageIndex, 2, -1,
                new AbstractRetrofitCallBack<ApplyListBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        // Both finish calls are made whichever gesture triggered the request,
                        // since only one of refresh or load-more is in progress.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // A null data payload leaves the list and the page number untouched.
                        if (result.data != null) {
                            ApplyListBean listBean = (ApplyListBean) result.data;
                            if (!ListUtils.isEmpty(listBean.itemList)) {
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                rlDefaultEmptyList.setVisibility(View.GONE);
                                applyOutList.addAll(listBean.itemList);
                                // A page shorter than 10 is treated as the last one. For example,
                                // 7 items disables load-more, while exactly 10 keeps it enabled,
                                // so one more request may come back empty and be handled by
                                // hindList.
                                if (listBean.itemList.size() < 10)
                                    smartRefreshLayout.setEnableLoadMore(false);
                                else
                                    smartRefreshLayout.setEnableLoadMore(true);

                                // The adapter gets the same list instance each time, holding all
                                // pages loaded so far.
                                mAdapter.setmDatas(applyOutList);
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

    private void hindList() {
        // On page 1, an empty or failed response replaces the list with the empty-state view. On
        // later pages the counter is stepped back, for example from 3 to 2, so the next load-more
        // asks for page 3 again.
        if (pageIndex == 1) {
            smartRefreshLayout.setVisibility(View.GONE);
            rlDefaultEmptyList.setVisibility(View.VISIBLE);
        } else {
            pageIndex--;
        }
    }

    //设置是否有申请中的数量
    private void setApplyingNum() {
        // Example: after two pages holding 3 status-0 entries in total, the title becomes
        // "退出申请（3)"; with none it is plain "退出申请".
        applyingNum = 0;
        for (ApplyBean applyBean : applyOutList) {
            if (applyBean.status == 0)
                applyingNum++;
        }
        String title = applyingNum > 0 ? "退出申请（" + applyingNum + ")" : "退出申请";
        // Relies on ApplyListActivity's static fragmentAdapter already existing, with this list at
        // tab index 1.
        ApplyListActivity.fragmentAdapter.setPageTitle(1, title);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Clearing and notifying before the request removes old rows at once; the response then
        // appends to the empty list.
        applyOutList.clear();
        mAdapter.notifyDataSetChanged();
        getApplyOutList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        getApplyOutList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEnum eventBusEnum) {
        if (eventBusEnum == EventBusEnum.refreshApplyList) {
            // onRefresh doesn't use its RefreshLayout argument, so null is accepted here.
            onRefresh(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus keeps no reference to the destroyed fragment.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
