/*
 * Lists the team members passed in the intent, lets the user check them one by one or all at once,
 * and mirrors the checked ones as avatars in a horizontal strip. selectMembers is the shared
 * selection: the adapter callback and the select-all toggle both change it, and refreshSelectDate
 * redraws the commit label, bottom bar and avatar strip from it. The commit button only opens a
 * confirmation dialog, whose callback builds one exit entry per selected member and sends them all
 * in a single request. On success the screen closes and posts refreshTeamMembers.
 */
package com.talnetro.workapps.ui.team;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.adapter.team.RemoveTeamMemberAdapter;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.team.ExitTeamEntity;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.team.dialog.RemoverMemberTipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 删除成员
 */

public class RemoveMemberActivity extends BaseActivity implements RemoveTeamMemberAdapter.Callback {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;
    @BindView(R.id.rv_add_members)
    RecyclerView rvAddMembers;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Members from the intent; selectMember changes their isChecked flags and then asks
     * memberAdapter to redraw.
     */
    private List<TeamMemberBean> memberList;
    private long teamId;
    private RemoveTeamMemberAdapter memberAdapter;
    private List<TeamMemberBean> selectMembers;
    private SimpleDataAdapter<TeamMemberBean> selectMemberAdapter;
    private RemoverMemberTipDialog removerMemberTipDialog;
    /**
     * Switches the title and the dialog wording between followers and members.
     */
    private boolean isFocus;
    private int scopeType;
    /**
     * Mirrors the right button text: true while it reads "取消全选".
     */
    private boolean isSelectAll;
    /**
     * Request payload, rebuilt from selectMembers on every confirmation.
     */
    private List<ExitTeamEntity> removeMembers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_team_member);
        // Binding follows setContentView, since it looks the views up in the inflated layout.
        ButterKnife.bind(this);
        subTag = "移除团队成员页面";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        ivLeft.setVisibility(View.GONE);
        tvLeft.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        tvLeft.setText(getResources().getString(R.string.cancel));
        tvRight.setText("全选");
        rvMember.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAddMembers.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        memberList = new ArrayList<>();
        selectMembers = new ArrayList<>();
        removeMembers = new ArrayList<>();
        if (getIntent() != null) {
            // Missing extras default to team id 0, member mode and scope type 0.
            teamId = getIntent().getLongExtra("teamId", 0);
            isFocus = getIntent().getBooleanExtra("isFocus", false);
            memberList = (List<TeamMemberBean>) getIntent().getSerializableExtra("members");
            scopeType = getIntent().getIntExtra("scopeType", 0);
        }
        isSelectAll = false;
        tvTitle.setText(isFocus ? "关注人" : "成员");
        removerMemberTipDialog = new RemoverMemberTipDialog(this);
        removerMemberTipDialog.setScopeType(scopeType);
        removerMemberTipDialog.setTitleStr(isFocus ? "确定将该关注人移除？" : "确定将该成员移除？");
        removerMemberTipDialog.setContentStr("同时在小站可见范围内移除此人");
        removerMemberTipDialog.setTip("移除后，该小站对来宾将不可见，若想对移除的成员/关注人不可见，请在小站可见范围中设置");
        removerMemberTipDialog.setContainGuest(true);
        // The dialog passes whether the person is also taken out of the team's visible range,
        // which becomes each entry's is_exit flag.
        removerMemberTipDialog.setCallback(new RemoverMemberTipDialog.Callback() {
            @Override
            public void callback(boolean isExitGuest) {
                remove(isExitGuest);
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        memberAdapter = new RemoveTeamMemberAdapter(this, R.layout.adapter_add_team_member);
        memberAdapter.setCallback(this);
        memberAdapter.setmDatas(memberList);
        rvMember.setAdapter(memberAdapter);

        // The strip shows only rounded avatars, using the default member photo while loading or on
        // failure.
        selectMemberAdapter = new SimpleDataAdapter<TeamMemberBean>(this, R.layout.adapter_select_team_member) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, TeamMemberBean teamMemberBean, int position) {
                ImageView ivPhoto = (ImageView) holder.getView(R.id.iv_photo);
                GlideUtils.loadRoundImage(ivPhoto, teamMemberBean.avatar_url, 4, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);
                ivPhoto.setVisibility(View.VISIBLE);
            }
        };
        selectMemberAdapter.setmDatas(selectMembers);
        rvAddMembers.setAdapter(selectMemberAdapter);
    }

    @OnClick({R.id.tv_commit, R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Removal is not sent here; it waits for confirmation in the dialog callback.
                removerMemberTipDialog.show();
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                selectMember();
                break;
        }
    }

    private void selectMember() {
        for (TeamMemberBean member : memberList) {
            // Every member gets the opposite of the current select-all state, before the flag
            // itself flips below.
            member.isChecked = !isSelectAll;
        }
        if (!isSelectAll) {
            isSelectAll = true;
            tvRight.setText("取消全选");
        } else {
            isSelectAll = false;
            tvRight.setText("全选");
        }
        selectAllMember();
        memberAdapter.notifyDataSetChanged();
    }

    /**
     * 选择所有的成员
     */
    private void selectAllMember() {
        // Select-all replaces the selection with the whole member list; deselect removes every
        // member of that list from the selection, matched by equals.
        if (isSelectAll) {
            selectMembers.clear();
            selectMembers.addAll(memberList);
        } else {
            selectMembers.removeAll(memberList);
        }
        refreshSelectDate();
    }

    private void remove(boolean is_exit) {
        removeMembers.clear();
        if (!ListUtils.isEmpty(selectMembers)) {
            // Each selected member becomes one entry carrying its eid, its oid and the is_exit
            // choice from the dialog.
            for (TeamMemberBean bean : selectMembers) {
                ExitTeamEntity entity = new ExitTeamEntity();
                entity.is_exit = is_exit;
                entity.eid = bean.Eid;
                entity.oid = bean.Oid;
                removeMembers.add(entity);
            }
        }
        TeamRequestHelper.getInstance().exitTeam(teamId, removeMembers, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                showShortToast("移除成功");
                finish();
                // Screens listening for refreshTeamMembers reload their member lists.
                EventBus.getDefault().post(EventBusEnum.refreshTeamMembers);
            }
        });
    }

    @Override
    public void callback(boolean isChecked, TeamMemberBean bean) {
        if (isChecked) {
            selectMembers.add(bean);
        } else {
            if (selectMembers.contains(bean)) {
                selectMembers.remove(bean);
            }
        }

        // The select-all state is derived from sizes. Example: with 3 members, checking the third
        // makes both sizes 3, so the button reads "取消全选"; unchecking one sets it back to "全选".
        if (selectMembers.size() == memberList.size()) {
            isSelectAll = true;
            tvRight.setText("取消全选");
        } else {
            isSelectAll = false;
            tvRight.setText("全选");
        }

        refreshSelectDate();
    }

    private void refreshSelectDate() {
        if (selectMembers.size() > 0) {
            // Example: two selected show "移除（2）" and reveal the bottom bar, while none selected
            // hide it.
            tvCommit.setText("移除（" + selectMembers.size() + "）");
            llBottom.setVisibility(View.VISIBLE);
        } else {
            tvCommit.setText("移除");
            llBottom.setVisibility(View.GONE);
        }
        // The selection list is handed back to the strip adapter so it shows the current avatars.
        selectMemberAdapter.setmDatas(selectMembers);
    }

    /**
     * Clicks on the bound views go through onViewClicked, so this handler does nothing.
     */
    @Override
    public void onClick(View view) {
    }
}
