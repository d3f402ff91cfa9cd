/*
 * Lets the user choose who can see a team (everyone, members only, or a hand-picked list of
 * people) and returns the choice to the caller. initData reads the current scope type, team id,
 * existing scope entries and team members from the launching intent. It turns existing scope
 * entries into display items by matching them against members read from MembersDaoHelper, and
 * shows them in a flow-laid-out list whose add and remove callbacks open other activities for
 * results. The confirm button turns the checked box into ScopesEntity records. With a nonzero team
 * id it first sends them to the server and finishes only after success.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.MaterialDialogUtils;
import com.talnetro.utilsmanager.recyclerview.FlowLayoutManager;
import com.talnetro.utilsmanager.sharepreference.OperateSharedPreferences;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.team.AddMemberAdapter;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.AddMemberParameterEntity;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.ScopesEntity;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.enumerate.AddMemberTypeEnum;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.addressbook.AddMemberActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 选择可见范围页面
 */
public class SelectSeeScopeActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.cb_member)
    CheckBox cbMember;
    @BindView(R.id.cb_assign)
    CheckBox cbAssign;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.btn_sure)
    Button btnSure;
    private AddMemberAdapter mAdapter;
    private OperateSharedPreferences sharedPreferences;//共享参数
    /**
     * 0 means members only, 1 means everyone and 2 means a chosen list; the intent default of -1
     * leaves every box unchecked.
     */
    private int scopeType;//可见范围类型
    /**
     * Rebuilt from scratch on each confirm, so it reflects only the last submitted choice.
     */
    private List<ScopesEntity> scopesEntities; //获取选择到的可见范围
    /**
     * Zero, the intent default, means no server request is made and the result is simply handed
     * back.
     */
    private long teamId;
    /**
     * Created once before the adapter and afterwards only changed in place, with
     * notifyDataSetChanged called after each change.
     */
    private List<TeamMemberBean> memberBeans; //适配器数据
    public List<ScopesEntity> scopeMembers; //已有的可见范围
    private List<MemberBean> orgMembers; //完整组织成员数据
    public List<TeamMemberBean> teamMembers;  //团队成员

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_see_scope);
        ButterKnife.bind(this);
        subTag = "选择团队可见范围页面";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        rvMember.setNestedScrollingEnabled(false);

    }

    @Override
    protected void initData() {
        tvTitle.setText("可见范围");
        ivRight1.setVisibility(View.VISIBLE);
        ivRight1.setImageResource(R.drawable.icon_creat_team_explain);
        tvRight.setVisibility(View.GONE);
        // The lists must exist before initAdapter, which passes memberBeans to the adapter, and
        // before addScopeMembers fills it.
        scopesEntities = new ArrayList<>();
        memberBeans = new ArrayList<>();
        orgMembers = new ArrayList<>();
        sharedPreferences = new OperateSharedPreferences(this);
        // All boxes start unchecked; setSelectScope then checks at most one of them, depending on
        // scopeType.
        setDefaultStatue();

        if (getIntent() != null) {
            scopeType = getIntent().getIntExtra("scopeType", -1);
            teamId = getIntent().getLongExtra("teamId", 0);
            scopeMembers = (List<ScopesEntity>) getIntent().getSerializableExtra("scopeMembers");
            teamMembers = (List<TeamMemberBean>) getIntent().getSerializableExtra("teamMembers");
        }

        orgMembers = MembersDaoHelper.getInstance().queryMembers();
        initAdapter();
        setSelectScope();
        // The help dialog shows automatically while the stored first-time flag is set; its button
        // clears the flag.
        if (sharedPreferences.getFirstSelectScope()) {
            showTip();
        }
        addScopeMembers();
    }

    /**
     * 初始化可见范围成员数据
     */
    private void addScopeMembers() {
        // Each existing scope entry is matched by target_id against an org member's empid. Only
        // the first match is used, and entries with no matching org member are skipped. For
        // example, scope entries "7" and "9" with only member 7 on record yield one item.
        if (!ListUtils.isEmpty(scopeMembers)) {
            for (ScopesEntity entity : scopeMembers) {
                for (MemberBean bean : orgMembers) {
                    if (TextUtils.equals(entity.target_id, bean.empid)) {
                        TeamMemberBean teamMemberBean = new TeamMemberBean();
                        teamMemberBean.Eid = bean.empid;
                        teamMemberBean.avatar_url = bean.avatar_url;
                        teamMemberBean.name = bean.name;
                        memberBeans.add(teamMemberBean);
                        break;
                    }
                }
            }
        }
        // Duplicate scope entries for the same person would otherwise appear twice in the list.
        removeSameItem();
        mAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        rvMember.setLayoutManager(layoutManager);
        mAdapter = new AddMemberAdapter(this, memberBeans);
        mAdapter.setCallback(new AddMemberAdapter.Callback() {
            @Override
            public void addMember() {
                AddMemberParameterEntity parameterEntity = new AddMemberParameterEntity();
                parameterEntity.addType = AddMemberTypeEnum.AddTeamScopeMember;
                // The ids already in the list go with the request, and the result comes back under
                // request code 1.
                parameterEntity.addedMemberIdList = getSelectMemberIds();
                startActivityForResult(new Intent(SelectSeeScopeActivity.this, AddMemberActivity.class).putExtra("entity", parameterEntity), 1);
            }

            @Override
            public void removeMember() {
                // Opens the album package's RemoveMemberActivity with the current ids, plus the
                // team member ids under cantSelectMembers. Its result comes back under request
                // code 2 as a list of ids to drop.
                List<String> arr = getSelectMemberIds();
                startActivityForResult(new Intent(context, com.talnetro.workapps.ui.album.RemoveMemberActivity.class)
                        .putExtra("members", (Serializable) arr)
                        .putExtra("cantSelectMembers", (Serializable) getCantSelectMemberIds()), 2);
            }
        });
        rvMember.setAdapter(mAdapter);
    }

    /**
     * 默认可见范围状态
     */
    public void setDefaultStatue() {
        cbAll.setChecked(false);
        cbMember.setChecked(false);
        cbAssign.setChecked(false);
    }

    /**
     * 设置选中可见范围
     */
    private void setSelectScope() {
        // Restores the incoming choice. Any other value, including the -1 default, checks nothing
        // and leaves the list's visibility as laid out.
        switch (scopeType) {
            case 0:
                cbMember.setChecked(true);
                rvMember.setVisibility(View.GONE);
                break;
            case 1:
                cbAll.setChecked(true);
                rvMember.setVisibility(View.GONE);
                break;
            case 2:
                cbAssign.setChecked(true);
                rvMember.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.iv_left, R.id.cb_all, R.id.cb_assign, R.id.cb_member, R.id.iv_right1, R.id.btn_sure})
    public void onViewClicked(View view) {
        // Tapping a check box always leaves exactly that box checked: all three are cleared and
        // the tapped one is rechecked, so tapping a checked box cannot uncheck it. The list of
        // people is shown only for the chosen-list option.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.cb_all:
                setDefaultStatue();
                cbAll.setChecked(true);
                scopeType = 1;
                rvMember.setVisibility(View.GONE);
                break;
            case R.id.cb_assign:
                setDefaultStatue();
                cbAssign.setChecked(true);
                scopeType = 2;
                rvMember.setVisibility(View.VISIBLE);
                break;
            case R.id.cb_member:
                setDefaultStatue();
                cbMember.setChecked(true);
                scopeType = 0;
                rvMember.setVisibility(View.GONE);
                break;
            case R.id.iv_right1:
                showTip();
                break;
            case R.id.btn_sure:
                setReturnData();
                break;
        }
    }

    /**
     * 获取已选择的成员id
     */
    private List<String> getSelectMemberIds() {
        // Returns a new list on each call, so callers can pass it on without affecting
        // memberBeans.
        List<String> arrayList = new ArrayList<>();
        if (!ListUtils.isEmpty(memberBeans)) {
            for (TeamMemberBean bean : memberBeans) {
                arrayList.add(bean.Eid);
            }
        }
        return arrayList;
    }

    /**
     * 获取不可选择的成员id
     */
    private List<String> getCantSelectMemberIds() {
        List<String> arrayList = new ArrayList<>();
        if (!ListUtils.isEmpty(teamMembers)) {
            for (TeamMemberBean bean : teamMembers) {
                arrayList.add(bean.Eid);
            }
        }
        return arrayList;
    }

    /**
     * 可见范围说明
     */
    private void showTip() {
        MaterialDialogUtils.showTipDialog(SelectSeeScopeActivity.this, "什么是可见范围", getResources().getString(R.string.team_scope_tip), "知道了", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // The first-time flag is cleared only from this button callback.
                sharedPreferences.saveFirstSelectScope(false);
            }
        });
    }

    /**
     * 设置返回数据
     */
    private void setReturnData() {
        // Reachable only when scopeType was missing or unknown and the user never tapped a box,
        // since any tap leaves one box checked.
        if (!cbAll.isChecked() && !cbMember.isChecked() && !cbAssign.isChecked()) {
            showShortToast("请至少选择一项");
            return;
        }

        if (cbAll.isChecked()) {
            scopesEntities.clear();
            ScopesEntity entity = new ScopesEntity();
            entity.target_type = "TARGET_TYPE_ALL";
            entity.target_id = "0";
            scopesEntities.add(entity);
        } else if (cbMember.isChecked()) {
            scopesEntities.clear();
            ScopesEntity entity = new ScopesEntity();
            entity.target_type = "TARGET_TYPE_MEMBERS";
            entity.target_id = "0";
            scopesEntities.add(entity);
        } else if (cbAssign.isChecked()) {
            // For a chosen list, each person becomes a TARGET_TYPE_STAFF entry keyed by Eid. An
            // empty list produces no entries and is still returned or sent.
            getScopesEntities();
        }

        if (teamId == 0) {
            returnData();
        } else {
            // returnData runs here only from onSuccessResult. Before the result is returned, other
            // screens are told through EventBus to refresh team info.
            TeamRequestHelper.getInstance().changeVisibleRange(teamId, scopesEntities, new AbstractRetrofitCallBack(this) {
                @Override
                public void onSuccessResult(NormalResult normalResult) {
                    showShortToast("修改成功");
                    EventBus.getDefault().post(EventBusEnum.refreshTeamInfo);
                    returnData();
                }
            });
        }
    }

    private void returnData() {
        Intent intent = new Intent();
        // The caller receives both the entity list and scopeType; scopeType reflects the last box
        // tapped or the incoming value.
        intent.putExtra("scopes", (Serializable) scopesEntities);
        intent.putExtra("scopeType", scopeType);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK) {
            if (data == null) return;
            if (requestCode == 1) {
                // Before the picked people are merged, the team members are added to the list and
                // duplicates removed, so after a confirmed pick the team members are in the list
                // as well.
                if (!ListUtils.isEmpty(teamMembers)) {
                    memberBeans.addAll(teamMembers);
                    removeSameItem();
                }
                getTeamMembers((List<MemberBean>) data.getSerializableExtra("selectMembers"));
            } else if (requestCode == 2) {
                setReturnData((List<String>) data.getSerializableExtra("members"));
            }
        }
    }

    /**
     * 移除返回的成员
     */
    private void setReturnData(List<String> memberIds) {
        // Each returned id removes at most the first bean with that Eid; with nothing listed there
        // is nothing to remove.
        if (ListUtils.isEmpty(memberBeans)) return;
        List<TeamMemberBean> matchedBeans = new ArrayList<>();
        for (int i = 0; i < memberIds.size(); i++) {
            String memberId = memberIds.get(i);
            for (TeamMemberBean bean : memberBeans) {
                if (TextUtils.equals(memberId, bean.Eid)) {
                    matchedBeans.add(bean);
                    break;
                }
            }
        }

        memberBeans.removeAll(matchedBeans);
        mAdapter.notifyDataSetChanged();

    }

    //选择后的团队成员
    private void getTeamMembers(List<MemberBean> list) {
        // An empty or missing pick still refreshes the list, since onActivityResult may have just
        // merged team members into it.
        if (ListUtils.isEmpty(list)) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        for (MemberBean bean : list) {
            // Each new person is appended at once, so a person repeated within the returned list
            // is caught by the existence check on a later pass. For example, picks [a, a] on an
            // empty list add a only once.
            if (ListUtils.isEmpty(memberBeans)) {
                addMember(bean);
                continue;
            }
            boolean exists = false;
            for (TeamMemberBean memberBean : memberBeans) {
                if (TextUtils.equals(memberBean.Eid, bean.empid)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                addMember(bean);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    //添加成员
    private void addMember(MemberBean bean) {
        TeamMemberBean teamMemberBean = new TeamMemberBean();
        teamMemberBean.name = bean.name;
        teamMemberBean.Eid = bean.empid;
        teamMemberBean.avatar_url = bean.avatar_url;
        memberBeans.add(teamMemberBean);
    }

    /**
     * 获取选择团队可见范围的成员
     */
    private void getScopesEntities() {
        // Cleared first so entries from an earlier confirm do not remain.
        scopesEntities.clear();
        if (ListUtils.isEmpty(memberBeans)) return;
        for (TeamMemberBean bean : memberBeans) {
            ScopesEntity entity = new ScopesEntity();
            entity.target_type = "TARGET_TYPE_STAFF";
            entity.target_id = bean.Eid;
            scopesEntities.add(entity);
        }
    }

    /**
     * 去除集合中相同项
     */
    private void removeSameItem() {
        // For each item, scans from the end and removes every later item with the same Eid, keeping
        // the earlier one. Removing only indexes above i leaves the outer position valid.
        if (ListUtils.isEmpty(memberBeans)) return;
        // For example, Eids [a, b, a, c, b]: i=0 removes index 2, giving [a, b, c, b], then i=1
        // removes index 3, giving [a, b, c].
        for (int i = 0; i < memberBeans.size() - 1; i++) {
            for (int j = memberBeans.size() - 1; j > i; j--) {
                if (TextUtils.equals(memberBeans.get(i).Eid, memberBeans.get(j).Eid)) {
                    memberBeans.remove(j);
                }
            }
        }
    }

    /**
     * Left empty: clicks on this screen go to onViewClicked through the view bindings.
     */
    @Override
    public void onClick(View v) {

    }
}
