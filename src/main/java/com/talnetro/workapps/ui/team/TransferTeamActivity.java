/*
 * Lets the user pick another member to become owner of the team given by the teamId extra.
 * initData reads the local directory through MembersDaoHelper and then fetches the team's members
 * from the server. setMemberInfo drops the current owner and external members, copies name,
 * avatar, remark and active state from the directory, sorts the list with mComparator and hands it
 * to the adapter. returnPosition remembers a row index and opens the confirmation dialog;
 * callback() sends the transfer request for that row and, on success, posts refresh events and
 * closes the screen. The members list is shared by all these steps, so every index is read against
 * it.
 */
package com.talnetro.workapps.ui.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.team.TeamMembersAdapter;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.bean.team.TeamMembersBean;
import com.talnetro.workapps.callback.NoReturnCallBack;
import com.talnetro.workapps.callback.PositionCallBack;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.view.TipDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 转让小站页面
 */
public class TransferTeamActivity extends BaseActivity implements NoReturnCallBack, PositionCallBack {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    private TipDialog tipDialog;
    private TeamMembersAdapter mAdapter;
    private LinearLayoutManager manager;

    /**
     * Stays 0 when the intent carries no teamId extra, and that value is still sent in both
     * requests.
     */
    private long teamId;
    private String ownerId; // 所有者ID

    /**
     * Local directory members, used only to fill in display fields on the server's member list.
     */
    private List<MemberBean> organizationMembers;
    /**
     * Server members after filtering and sorting; this same list goes to the adapter, and
     * returnPosition indexes into it.
     */
    private List<TeamMemberBean> members;
    private PinyinComparator mComparator; //拼音排序

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_team);
        // Binding comes before init() so the @BindView fields are set before any later setup reads
        // them.
        ButterKnife.bind(this);
        subTag = "转让团队页面";

        init();
    }

    @Override
    protected void initData() {
        ivLeft.setOnClickListener(this);
        tvTitle.setText("选择新的所有者");

        organizationMembers = new ArrayList<>();
        members = new ArrayList<>();
        mComparator = new PinyinComparator();
        manager = new LinearLayoutManager(this);

        // setMemberInfo copes with a null result here by putting an empty list in its place.
        organizationMembers = MembersDaoHelper.getInstance().queryMembers();
        if (getIntent() != null) {
            teamId = getIntent().getLongExtra("teamId", 0L);
            // Null when absent; TextUtils.equals then matches only members whose Eid is also null.
            ownerId = getIntent().getStringExtra("ownerId");
        }
        // Built once and reused for every selection; only its title changes for each member.
        tipDialog = new TipDialog(this, -1, "", "你的小站角色将变为“成员”。", getResources().getString(R.string.cancel),
                getResources().getString(R.string.sure));
        tipDialog.setCallBack(this);

        // The adapter must exist before getTeamMembers, because its response reaches setMemberInfo
        // and then mAdapter.setData.
        initAdapter();
        getTeamMembers();
    }

    /**
     * 设置成员信息
     */
    private void setMemberInfo() {
        // Without directory data every member keeps the server values.
        if (organizationMembers == null) {
            organizationMembers = new ArrayList<>();
        }
        List<TeamMemberBean> tmpList = new ArrayList<>();
        for (int i = 0; i < members.size(); i++) {
            // Example: members [owner, external, C] give tmpList [owner, external], which leaves
            // [C]; collecting first and removing afterwards keeps the loop's indices stable.
            if (TextUtils.equals(ownerId, members.get(i).Eid) || TextUtils.equals(members.get(i).Type, "MEMBER_TYPE_EXTERNAL"))
                tmpList.add(members.get(i));
        }
        members.removeAll(tmpList);

        // Each remaining member takes its values from the first directory entry whose empid
        // matches; break stops the inner scan at that match.
        for (int i = 0; i < members.size(); i++) {
            for (int j = 0; j < organizationMembers.size(); j++) {
                if (TextUtils.equals(members.get(i).Eid, organizationMembers.get(j).empid)) {
                    members.get(i).avatar_url = organizationMembers.get(j).avatar_url;
                    members.get(i).name = organizationMembers.get(j).name;
                    // An empty directory remark falls back to the directory name, so the remark
                    // field always holds something shown from the directory.
                    members.get(i).remark = !TextUtils.isEmpty(organizationMembers.get(j).remark) ? organizationMembers.get(j).remark :
                            organizationMembers.get(j).name;
                    members.get(i).name_pinyin = organizationMembers.get(j).name_pinyin;
                    members.get(i).active = organizationMembers.get(j).active;
                    break;
                }
            }
        }
        // Sorting happens in place, so every later position refers to this sorted order.
        Collections.sort(members, mComparator);
        Gson gson = new Gson();
        gson.toJson(members);
        mAdapter.setData(members);
    }

    private void initAdapter() {
        mAdapter = new TeamMembersAdapter(this);
        mAdapter.setTransfer(true);
        mAdapter.setOperateCallback(this);
        rv.setLayoutManager(manager);
        rv.setAdapter(mAdapter);
    }

    public void getTeamMembers() {
        TeamRequestHelper.getInstance().getTeamMembers(TeamMembersBean.class, teamId, new AbstractRetrofitCallBack<TeamMembersBean>(this) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                // A null data field skips setMemberInfo entirely, and the adapter is never given
                // data.
                if (normalResult.data != null) {
                    TeamMembersBean bean = (TeamMembersBean) normalResult.data;
                    if (bean.members != null && !ListUtils.isEmpty(bean.members.members)) {
                        // Appends to members, which initData created empty.
                        members.addAll(bean.members.members);
                    }
                    setMemberInfo();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; clicks on any other id do nothing.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private int memberPosition;

    @Override
    public void returnPosition(int position) {
        // Kept for callback(), which runs later on confirmation and reads the member at this same
        // index.
        memberPosition = position;
        TeamMemberBean bean = members.get(memberPosition);
        tipDialog.show();
        // The title is set after show(); the name in it comes from the directory when
        // setMemberInfo found a match, otherwise from the server.
        tipDialog.setTitleStr("确定将该小站转让给" + bean.name + "？");
    }

    @Override
    public void callback() {
        // 转让
        TeamMemberBean bean = members.get(memberPosition);
        // Sends the chosen member's Oid and Eid together with teamId; the 8 and the empty string
        // are passed as they stand.
        TeamRequestHelper.getInstance().changeTeamInfo(this, 8, "", teamId, bean.Oid, bean.Eid,
                new AbstractRetrofitCallBack(this) {
                    @Override
                    public void onSuccessResult(NormalResult normalResult) {
                        showShortToast("转让成功");
                        // Both refresh events go out on the default EventBus before the screen
                        // closes, and only on success, since only onSuccessResult posts them.
                        EventBus.getDefault().post(EventBusEnum.refreshTeamMembers);
                        EventBus.getDefault().post(EventBusEnum.refreshTeamInfo);
                        finish();
                    }
                });
    }
}
