/*
 * Lists departments in a member picker and, for each row, collects the selectable members of that
 * department and all its descendant departments. The check icon is filled only when every one of
 * those members is already in selectMembers. Taps on the check report the opposite of the drawn
 * state, together with the member list, through Callback, and row taps report the department. The
 * team list, the added ids and the selected ids are read on every bind, so set them before the
 * list binds. After changing them, notify the adapter so rows redraw.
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

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.addressbook.DepartmentBean;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.enumerate.organization.MemberIdentityEnum;
import com.talnetro.workapps.handledao.DepartmentsDaoHelper;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员选择器 部门列表适配器：勾选框选中或取消该部门（含子部门）全部可选成员，点击行进入该部门
 */
public class AddMemberDepartmentAdapter extends RecyclerView.Adapter<AddMemberDepartmentAdapter.ItemViewHolder> {
    private Context mContext;
    private List<DepartmentBean> departments;
    /**
     * Members already in the team: a member whose empid equals any TeamMemberBean.Eid here is left
     * out.
     */
    private List<TeamMemberBean> teamMemberList;
    /**
     * Ids to leave out of selection; null or empty leaves out nobody.
     */
    private List<String> addedMemberIdList;
    /**
     * Currently selected member ids; null leaves every row unchecked.
     */
    private List<String> selectMembers;
    private Callback callback;

    public AddMemberDepartmentAdapter(Context context, List<DepartmentBean> departments) {
        this.mContext = context;
        this.departments = departments;
    }

    public void setTeamMemberList(List<TeamMemberBean> teamMemberList) {
        this.teamMemberList = teamMemberList;
    }

    public void setAddedMemberIdList(List<String> addedMemberIdList) {
        this.addedMemberIdList = addedMemberIdList;
    }

    public void setSelectMembers(List<String> selectMembers) {
        this.selectMembers = selectMembers;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_add_member_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        DepartmentBean department = departments.get(position);
        // The local department and member stores are queried for the whole subtree on every bind,
        // so the work grows with the subtree's size.
        List<MemberBean> members = selectableMembers(department.id);
        boolean checked = !members.isEmpty() && selectMembers != null
                && selectMembers.containsAll(MembersDaoHelper.getInstance().getMemberIdList(members));
        holder.tvName.setText(department.name);
        holder.ivPhoto.setVisibility(View.GONE);
        holder.tvIdentity.setVisibility(View.GONE);
        holder.check.setEnabled(!members.isEmpty());
        holder.check.setImageResource(checked ? R.drawable.icon_circle_checked : R.drawable.icon_circle_unchecked);
        // The listener captures checked as it was at bind time and sends its inverse: tapping a
        // checked row asks to remove, tapping an unchecked row asks to add. The icon only changes
        // when the row is rebound.
        holder.check.setOnClickListener(v -> {
            if (callback != null) callback.addOrRemoveDepartmentMembers(!checked, members);
        });
        holder.itemView.setOnClickListener(v -> {
            if (callback != null) callback.departmentItemClick(department);
        });
    }

    @Override
    public int getItemCount() {
        return departments == null ? 0 : departments.size();
    }

    /**
     * 部门及其子部门里可选的成员：去掉自己、访客、已禁用、已在小站或已添加的人
     */
    private List<MemberBean> selectableMembers(long departmentId) {
        List<MemberBean> result = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        ids.add(departmentId);
        for (int i = 0; i < ids.size(); i++) {
            for (DepartmentBean child : DepartmentsDaoHelper.getInstance().queryDepartments(ids.get(i))) {
                ids.add(child.id);
            }
            for (MemberBean member : MembersDaoHelper.getInstance().queryMembers(String.valueOf(ids.get(i)))) {
                if (isSelectable(member) && !containsMember(result, member.empid)) result.add(member);
            }
        }
        return result;
    }

    private boolean isSelectable(MemberBean member) {
        // Excludes the current user, members whose enable or active is -1, and guests, before
        // checking the caller-supplied exclusion lists.
        if (TextUtils.equals(member.empid, ParseCompanyToken.getEmpid()) || member.enable == -1 || member.active == -1
                || TextUtils.equals(member.emp_type, MemberIdentityEnum.GUEST.name())) {
            return false;
        }
        if (!ListUtils.isEmpty(addedMemberIdList) && addedMemberIdList.contains(member.empid)) {
            return false;
        }
        if (!ListUtils.isEmpty(teamMemberList)) {
            for (TeamMemberBean teamMember : teamMemberList) {
                if (TextUtils.equals(teamMember.Eid, member.empid)) return false;
            }
        }
        return true;
    }

    /**
     * Linear search by empid, so collecting members is quadratic in their number.
     */
    private static boolean containsMember(List<MemberBean> members, String empid) {
        for (MemberBean member : members) {
            if (TextUtils.equals(member.empid, empid)) return true;
        }
        return false;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView check;
        ImageView ivPhoto;
        TextView tvName;
        TextView tvIdentity;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.check);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvName = itemView.findViewById(R.id.tv_name);
            tvIdentity = itemView.findViewById(R.id.tv_identity);
        }
    }

    public interface Callback {
        void departmentItemClick(DepartmentBean clickDepartment);

        /**
         * isAddMember is true to add and false to remove; the list holds every selectable member
         * of the department's subtree, not only its direct members.
         */
        void addOrRemoveDepartmentMembers(boolean isAddMember, List<MemberBean> childDepartmentItem);
    }
}
