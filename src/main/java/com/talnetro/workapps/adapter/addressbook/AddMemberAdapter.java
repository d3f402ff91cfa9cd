/*
 * Shows members in a member-picker RecyclerView with a check icon on each row. Depending on the
 * add type, rows for people already in the team, or already added, are greyed out and disabled.
 * Callers set the team member list, added ids, selected ids, add type and callback before the list
 * binds. Each bind recomputes the checked state from selectMemberIdList, and a tap flips the
 * MemberBean's isChecked and reports it through the callback. Holders are marked non-recyclable,
 * so enabled state, identity text and listeners set for one member are not reused for another.
 */
package com.talnetro.workapps.adapter.addressbook;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.enumerate.AddMemberTypeEnum;
import com.talnetro.workapps.enumerate.team.MemberTypeEnum;
import com.talnetro.workapps.handledao.MemberRemarkDaoHelper;
import com.talnetro.workapps.utils.SetMemberInfoUtil;

import java.util.List;

/**
 * 人员选择器 人员列表适配器
 */
public class AddMemberAdapter extends RecyclerView.Adapter<AddMemberAdapter.ItemViewHolder> {
    private Context mContext;
    /**
     * Backs getItemCount and must be non-null. The isChecked flag on these beans is rewritten on
     * every bind and every tap.
     */
    private List<MemberBean> memberList;
    private List<TeamMemberBean> teamMemberList;
    /**
     * Ids of members already added. They are checked only when addType is neither of the two team
     * add types, and matching rows are greyed out and disabled.
     */
    private List<String> addedMemberIdList;
    /**
     * When null, bind skips the team and added checks entirely, so every row stays enabled.
     */
    private AddMemberTypeEnum addType;
    private Callback callback;
    /**
     * Ids treated as selected. Each bind overwrites the bean's isChecked from this list, so a tap
     * that is not reflected here is undone when the row binds again.
     */
    private List<String> selectMemberIdList;

    public AddMemberAdapter(Context context, List<MemberBean> memberList) {
        this.mContext = context;
        this.memberList = memberList;
    }

    @NonNull
    @Override
    public AddMemberAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_add_member_item, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int i) {
        itemViewHolder.bindView(i);
    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }

    public void setTeamMemberList(List<TeamMemberBean> teamMemberList) {
        this.teamMemberList = teamMemberList;
    }

    public void setAddedMemberList(List<String> addedMemberIdList) {
        this.addedMemberIdList = addedMemberIdList;
    }

    public void setSelectMemberList(List<String> selectMemberIdList) {
        this.selectMemberIdList = selectMemberIdList;
    }

    public void setAddType(AddMemberTypeEnum addType) {
        this.addType = addType;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check)
        ImageView check;
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_identity)
        TextView tvIdentity;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Turning off recycling means per-member setEnabled(false) calls and identity labels
            // never carry over to a row showing a different member.
            setIsRecyclable(false);
        }

        /**
         * Order matters here. First the icon is set from isChecked. Then setMemberIsSelect
         * overwrites both the flag and the icon from selectMemberIdList. Last, the add-type pass
         * can replace the icon with a grey or can't-check drawable for existing members.
         */
        public void bindView(int i) {
            MemberBean memberBean = memberList.get(i);
            String memberRemark = MemberRemarkDaoHelper.getInstance().queryDesignatedMemberRemark(memberBean.empid);
            String memberName = memberBean.name;
            // A non-empty remark stored for this empid replaces the member's name.
            if (!TextUtils.isEmpty(memberRemark)) {
                memberName = memberRemark;
            }
            SetMemberInfoUtil.setMemberName(tvName, memberName);
            GlideUtils.loadRoundImage(ivPhoto, memberBean.avatar_url, 4,
                    R.drawable.default_member_photo_36, 0, false);
            check.setImageResource(memberBean.isChecked ?
                    R.drawable.icon_circle_checked : R.drawable.icon_circle_unchecked);

            setMemberIsSelect(check, memberBean);

            if (addType != null) {
                setCheckStatueAndIdentity(itemView, check, memberBean, tvIdentity);
            }

            // Both the check icon and the whole row toggle the member. Views disabled by the
            // add-type pass get no click callbacks, and that is how existing members are blocked.
            check.setOnClickListener(v -> { itemClick(memberBean); });
            itemView.setOnClickListener(v -> { itemClick(memberBean); });
        }

        /**
         * Flips the bean's flag and icon and reports the new state. With no callback set, a tap
         * changes nothing, not even the icon.
         */
        private void itemClick(MemberBean memberBean) {
            if (callback == null) {
                return;
            }

            if (!memberBean.isChecked) {
                memberBean.isChecked = true;
                check.setImageResource(R.drawable.icon_circle_checked);
                callback.returnDate(true, memberBean);
            } else {
                memberBean.isChecked = false;
                check.setImageResource(R.drawable.icon_circle_unchecked);
                callback.returnDate(false, memberBean);
            }
        }
    }

    /**
     * 已选择的人显示选中图标
     */
    private void setMemberIsSelect(ImageView checkView, MemberBean memberBean) {
        // With no selection list, every member is shown unchecked.
        if (ListUtils.isEmpty(selectMemberIdList)) {
            memberBean.isChecked = false;
            checkView.setImageResource(R.drawable.icon_circle_unchecked);
            return;
        }

        String memberId = memberBean.empid;
        if (selectMemberIdList.contains(memberId)) {
            memberBean.isChecked = true;
            checkView.setImageResource(R.drawable.icon_circle_checked);
        } else {
            memberBean.isChecked = false;
            checkView.setImageResource(R.drawable.icon_circle_unchecked);
        }
    }

    /**
     * 设置选择框状态和身份类型
     */
    private void setCheckStatueAndIdentity(View rowView, ImageView checkView,
                                           MemberBean memberBean, TextView tvIdentity) {
        // Team add types compare against team membership and roles; every other add type compares
        // against addedMemberIdList.
        if (addType == AddMemberTypeEnum.AddTeamNormalMember || addType == AddMemberTypeEnum.AddTeamFocus) {
            setAddTeamMemberStatue(rowView, checkView, memberBean, tvIdentity);
        } else {
            setAddOtherStatue(rowView, checkView, memberBean, tvIdentity);
        }
    }

    private void setAddTeamMemberStatue(View rowView, ImageView checkView,
                                        MemberBean memberBean, TextView tvIdentity) {
        // With no team members, nothing is disabled, and the identity label keeps the visibility
        // the layout gives it.
        if (ListUtils.isEmpty(teamMemberList)) {
            return;
        }

        String memberId = memberBean.empid;
        // Example: when adding normal members, a team member of type MEMBER_TYPE_ADMIN is
        // disabled, gets the can't-check icon and the label 管理员. An existing MEMBER_TYPE_NORMAL
        // member is also disabled but gets the grey checked icon and no label.
        for (TeamMemberBean teamMemberBean : teamMemberList) {
            if (TextUtils.equals(memberId, teamMemberBean.Eid)) {
                checkView.setEnabled(false);
                rowView.setEnabled(false);

                // Members who already hold the target role look already chosen. Members with a
                // different role are shown as not choosable and get their role label.
                if (addType == AddMemberTypeEnum.AddTeamNormalMember) {
                    if (!TextUtils.equals(teamMemberBean.Type, MemberTypeEnum.MEMBER_TYPE_NORMAL.name())) {
                        setMemberIdentity(tvIdentity, teamMemberBean.Type);
                        checkView.setImageResource(R.drawable.icon_circle_cant_check);
                    } else {
                        checkView.setImageResource(R.drawable.icon_circle_checked_gray);
                    }
                } else if (addType == AddMemberTypeEnum.AddTeamFocus) {
                    if (!TextUtils.equals(teamMemberBean.Type, MemberTypeEnum.MEMBER_TYPE_FOCUS.name())) {
                        setMemberIdentity(tvIdentity, teamMemberBean.Type);
                        checkView.setImageResource(R.drawable.icon_circle_cant_check);
                    } else {
                        checkView.setImageResource(R.drawable.icon_circle_checked_gray);
                    }
                }
            }
        }
    }

    private void setAddOtherStatue(View rowView, ImageView checkView,
                                   MemberBean memberBean, TextView tvIdentity) {
        // For non-team add types the label is hidden first, whether or not the member matches.
        tvIdentity.setVisibility(View.GONE);

        if (ListUtils.isEmpty(addedMemberIdList)) {
            return;
        }

        String memberId = memberBean.empid;
        // The loop keeps going after a match, so a duplicate id only repeats the same settings.
        for (String addedMemberId : addedMemberIdList) {
            if (TextUtils.equals(memberId, addedMemberId)) {
                checkView.setEnabled(false);
                rowView.setEnabled(false);
                checkView.setImageResource(R.drawable.icon_circle_checked_gray);
            }
        }
    }

    /**
     * 设置用户群组身份
     */
    private void setMemberIdentity(TextView tvIdentity, String type) {
        tvIdentity.setVisibility(View.VISIBLE);
        // Type strings are compared with enum constant names. An unrecognised type leaves the
        // label visible but keeps its earlier text.
        if (TextUtils.equals(type, MemberTypeEnum.MEMBER_TYPE_OWNER.name())) {
            tvIdentity.setText("创建者");
        } else if (TextUtils.equals(type, MemberTypeEnum.MEMBER_TYPE_ADMIN.name()) ||
                TextUtils.equals(type, MemberTypeEnum.MEMBER_TYPE_SUPER.name())) {
            tvIdentity.setText("管理员");
        } else if (TextUtils.equals(type, MemberTypeEnum.MEMBER_TYPE_FOCUS.name())) {
            tvIdentity.setText("关注人");
        } else if (TextUtils.equals(type, MemberTypeEnum.MEMBER_TYPE_NORMAL.name())) {
            tvIdentity.setText("成员");
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Receives each tap's new checked state and the bean. Because bind re-derives isChecked from
     * selectMemberIdList, that list must be updated for the tap to survive a rebind.
     */
    public interface Callback {
        void returnDate(boolean IsCheck, MemberBean memberBean);
    }

}
