/*
 * A dialog that lists members who have not joined, each selectable, with a send-invite button
 * whose label counts the selection. The adapter is built in the constructor, so
 * setNoJoinMemberList works before the views exist, and initView later attaches it to the list.
 * Selection is tracked twice and kept in step: each member's isChecked flag and selectMemberList.
 * The select-all button sets both at once. onStop clears every selection so the next showing
 * starts empty.
 */
package com.talnetro.workapps.ui.addressbook;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.view.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class NoJoinMemberDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;
    @BindView(R.id.tv_send_invite)
    TextView tvSendInvite;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;

    private Context context;
    private List<MemberBean> noJoinMemberList;
    private SimpleDataAdapter<MemberBean> mAdapter;
    private List<MemberBean> selectMemberList;

    public NoJoinMemberDialog(Context context) {
        super(context);
        this.context = context;
        noJoinMemberList = new ArrayList<>();
        selectMemberList = new ArrayList<>();
        // Created here, not in initView, so mAdapter is non-null when a caller hands over the list
        // before showing the dialog.
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new SimpleDataAdapter<MemberBean>(context, R.layout.adapter_add_team_member) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, MemberBean memberBean, int position) {
                CheckBox check = holder.getView(R.id.check);
                ImageView ivPhoto = holder.getView(R.id.iv_photo);
                TextView tvPhoto = holder.getView(R.id.tv_photo);
                TextView tvName = holder.getView(R.id.tv_name);

                // A remark of exactly "@" falls back to the member's name; any other remark is
                // shown instead of the name.
                String memberName = TextUtils.equals("@", memberBean.remark) ? memberBean.name : memberBean.remark;
                check.setVisibility(View.GONE);
                if (TextUtils.isEmpty(memberBean.avatar_url)) {
                    ivPhoto.setVisibility(View.GONE);
                    tvPhoto.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(memberName)) {
                        // With no avatar, the text badge shows the last two characters, e.g.
                        // "ABCDE" shows "DE"; names of one or two characters are shown whole.
                        tvPhoto.setText(memberName.length() > 2 ? memberName.substring(memberName.length() - 2) : memberName);
                    }
                } else {
                    ivPhoto.setVisibility(View.VISIBLE);
                    tvPhoto.setVisibility(View.GONE);
                    GlideUtils.loadRoundImage(ivPhoto, memberBean.avatar_url, 4, R.drawable.default_member_photo_40,
                            R.drawable.default_member_photo_40, false);
                }
                // Names over 10 characters are cut, e.g. a 12-character name becomes its first 10
                // characters plus "...".
                tvName.setText(memberName.length() > 10 ? memberName.substring(0, 10) + "..." : memberName);
                check.setChecked(memberBean.isChecked);
                // Toggles the member's flag and its place in selectMemberList together, then
                // refreshes the count on the invite button.
                holder.itemView.setOnClickListener((View v) -> {
                    if (memberBean.isChecked) {
                        memberBean.isChecked = false;
                        if (selectMemberList.contains(memberBean)) {
                            selectMemberList.remove(memberBean);
                        }
                    } else {
                        memberBean.isChecked = true;
                        selectMemberList.add(memberBean);
                    }
                    check.setChecked(memberBean.isChecked);
                    setSelectNum();
                });
                // Tapping a row opens MemberInfoActivity for this member's empid and closes the
                // dialog. Since setOnClickListener keeps only the last listener, this one is what
                // runs on itemView.
                holder.itemView.setOnClickListener((View v) -> {
                    context.startActivity(new Intent(context, MemberInfoActivity.class)
                            .putExtra("memberId", memberBean.empid));
                    dismiss();
                });
            }
        };
        mAdapter.setmDatas(noJoinMemberList);
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_no_join_member;
    }

    @Override
    protected void initView() {
        rvMember.setLayoutManager(new LinearLayoutManager(context));
        // Keeps as many off-screen rows cached as there are members when the view is built.
        rvMember.setItemViewCacheSize(noJoinMemberList.size());
        tvSelectAll.setEnabled(true);
        tvSendInvite.setText("发送邀请");
        // The count reflects the list held at the moment initView runs.
        tvTitle.setText("未加入(" + noJoinMemberList.size() + ")");
        rvMember.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }

    public void setNoJoinMemberList(List<MemberBean> noJoinMemberList) {
        // Replaces the reference that selectAll and initView read, as well as the adapter's data.
        this.noJoinMemberList = noJoinMemberList;
        mAdapter.setmDatas(noJoinMemberList);
    }

    private void setSelectNum() {
        // An empty selection shows the plain label; three selected members show the label followed
        // by "(3)".
        String title = ListUtils.isEmpty(selectMemberList) ? "发送邀请" : "发送邀请(" + selectMemberList.size() + ")";
        tvSendInvite.setText(title);
    }

    @OnClick({R.id.iv_close, R.id.tv_send_invite, R.id.tv_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_send_invite:
                // Sending needs at least one selected member; otherwise only a toast is shown.
                if (ListUtils.isEmpty(selectMemberList)) {
                    ToastUtils.showShort("请先选择要邀请的成员");
                } else {
                    inviteMember();
                }
                break;
            case R.id.tv_select_all:
                selectAll(true);
                break;
        }
    }

    private void inviteMember() {
    }

    /**
     * Sets every member's flag, then either adds all of them to the selection and disables the
     * select-all button, or clears the selection. Re-setting the adapter data redraws the
     * checkboxes.
     */
    private void selectAll(boolean isSelect) {
        for (MemberBean member : noJoinMemberList) {
            member.isChecked = isSelect;
        }
        if (isSelect) {
            selectMemberList.addAll(noJoinMemberList);
            tvSelectAll.setEnabled(false);
            setSelectNum();
        } else {
            selectMemberList.clear();
        }
        mAdapter.setmDatas(noJoinMemberList);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing here means reopening the dialog starts with nothing selected.
        selectAll(false);
    }
}
