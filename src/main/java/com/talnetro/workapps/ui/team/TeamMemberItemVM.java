/*
 * Builds the view state for one team member cell and handles its tap. The constructor first fills
 * name and avatar from the organization member list through getMemberInfo, then picks what to
 * show. A LAST_MEMBER placeholder hides name and identity and shows the last-item view. A real
 * member shows its name only in remark mode, and an owner or external icon only outside it.
 * Tapping the placeholder opens TeamMembersActivity for the team; tapping a member opens
 * MemberInfoActivity by Eid.
 */
package com.talnetro.workapps.ui.team;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.handledao.MemberRemarkDaoHelper;
import com.talnetro.workapps.ui.addressbook.MemberInfoActivity;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class TeamMemberItemVM extends ItemViewModel<BaseViewModel> {

    public ObservableInt showIdentity = new ObservableInt(View.GONE);
    public ObservableInt showNameObser = new ObservableInt(View.VISIBLE);
    public ObservableInt lastItem = new ObservableInt(View.GONE);
    public ObservableField<Drawable> identityIcon = new ObservableField<>();
    /**
     * The same object passed in as bean, changed in place by getMemberInfo and the constructor, so
     * the caller's bean gets the new name and avatar too.
     */
    public TeamMemberBean teamMemberBean;
    private String teamName;
    private String empid;

    public BindingCommand itemClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The "LAST_MEMBER" placeholder item opens the full member list
            if (TextUtils.equals(teamMemberBean.Type, "LAST_MEMBER")) {
                Bundle bundle = new Bundle();
                bundle.putInt("tabIndex", teamMemberBean.active);
                bundle.putLong("teamId", teamMemberBean.ChannelId);
                bundle.putString("identity", teamMemberBean.typeStr);
                bundle.putString("teamName", teamName);
                viewModel.startActivity(TeamMembersActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("memberId", teamMemberBean.Eid);
                viewModel.startActivity(MemberInfoActivity.class, bundle);
            }
        }
    });

    /**
     * empid is read before getMemberInfo because the remark lookup there uses it. In remark mode
     * the name is overridden again by the single-argument remark query, and it keeps the name from
     * getMemberInfo when that remark is empty.
     */
    public TeamMemberItemVM(@NonNull BaseViewModel viewModel, TeamMemberBean bean, List<MemberBean> enterMember, String teamName, boolean isModifyRemark) {
        super(viewModel);
        empid=ParseCompanyToken.getEmpid();
        teamMemberBean = getMemberInfo(enterMember, bean);
        this.teamName = teamName;
        if (TextUtils.equals(bean.Type, "LAST_MEMBER")) {
            teamMemberBean.name = "";
            showNameObser.set(View.GONE);
            showIdentity.set(View.GONE);
            lastItem.set(View.VISIBLE);
        } else {
            lastItem.set(View.GONE);
            if (isModifyRemark) {
                String remark = MemberRemarkDaoHelper.getInstance().queryDesignatedMemberRemark(bean.Eid);
                teamMemberBean.name = TextUtils.isEmpty(remark) ? teamMemberBean.name : remark;
                showNameObser.set(View.VISIBLE);
            } else {
                showNameObser.set(View.GONE);
            }
        }


        // Icons are set only outside remark mode; in remark mode showIdentity keeps the GONE set
        // above. The LAST_MEMBER placeholder falls to default and stays hidden, while a null Type
        // throws here because a String switch calls hashCode.
        if (!isModifyRemark) {
            String type = bean.Type;
            switch (type) {
                case "MEMBER_TYPE_OWNER":
                    showIdentity.set(View.VISIBLE);
                    identityIcon.set(ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.icon_team_owner));
                    break;
                case "MEMBER_TYPE_EXTERNAL":
                    showIdentity.set(View.VISIBLE);
                    identityIcon.set(ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.icon_team_out_member));
                    break;
                default:
                    showIdentity.set(View.GONE);
                    break;
            }
        }

    }

    /**
     * Matches by Eid against empid and stops at the first match. The name becomes the remark
     * stored under this empid for that member if one exists, else the organization name; the
     * avatar always comes from the organization record. With no match or an empty list, the bean
     * is returned unchanged.
     */
    public TeamMemberBean getMemberInfo(List<MemberBean> enterMember, TeamMemberBean teamMemberBean) {
        if (!ListUtils.isEmpty(enterMember)) {
            for (MemberBean m : enterMember) {
                if (TextUtils.equals(teamMemberBean.Eid, m.empid)) {
                    String remark = MemberRemarkDaoHelper.getInstance().queryDesignatedMemberRemark(empid, m.empid);
                    teamMemberBean.name = TextUtils.isEmpty(remark) ? m.name : remark;
                    teamMemberBean.avatar_url = m.avatar_url;
                    break;
                }
            }
        }
        return teamMemberBean;
    }
}
