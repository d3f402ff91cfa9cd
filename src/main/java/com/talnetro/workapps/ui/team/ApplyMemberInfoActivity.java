/*
 * Shows one join applicant's details and lets a pending request be approved or refused. initData
 * reads the request's team, applicant, request id, audit text and status from the extras set by
 * the list row, loads the stored members and fills the views. The company name is read last, but
 * before any click can use it. A successful review posts refreshApplyList on EventBus and closes
 * the screen.
 */
package com.talnetro.workapps.ui.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyMemberInfoActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.ll_no_review)
    LinearLayout llNoReview;
    @BindView(R.id.reviewed)
    TextView reviewed;
    @BindView(R.id.extra_info)
    TextView extraInfo;
    @BindView(R.id.ll_extra_info)
    LinearLayout llExtraInfo;
    @BindView(R.id.ll_come_from)
    LinearLayout llComeFrom;
    @BindView(R.id.come_from)
    TextView comeFrom;
    private String memberId;
    private long teamId;
    private List<MemberBean> members;//联系人列表数据
    private long applyId;//申请Id
    private String extraInfoStr;//审核信息
    private int statue;//申请状态
    private String companyName;//公司名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_member_info);
        ButterKnife.bind(this);
        subTag = "申请成员信息页面";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("个人信息");
    }

    @Override
    protected void initData() {
        //获取teamId、memberId等申请信息
        if (getIntent() != null) {
            // Missing extras leave the ids at 0, memberId and the audit text null, and the status
            // at 0, which is treated as pending.
            teamId = getIntent().getLongExtra("teamId", 0);
            memberId = getIntent().getStringExtra("memberId");
            applyId = getIntent().getLongExtra("applyId", 0);
            extraInfoStr = getIntent().getStringExtra("audit");
            statue = getIntent().getIntExtra("statue", 0);
        }
        members = new ArrayList<>();
        //获取联系人列表数据
        getOrganizationMembers();
        //设置数据
        setMemberInfo();
        companyName = OrganizationDaoHelper.getInstance().queryOrganizationName();
    }

    //设置数据
    private void setMemberInfo() {
        // Status 0 shows the agree and refuse controls. Status 1 shows agreed, and any other value
        // shows refused.
        if (statue == 0) {
            llNoReview.setVisibility(View.VISIBLE);
            reviewed.setVisibility(View.GONE);
        } else {
            llNoReview.setVisibility(View.GONE);
            reviewed.setVisibility(View.VISIBLE);
            if (statue == 1) {
                reviewed.setText("已同意申请");
            } else {
                reviewed.setText("已拒绝申请");
            }
        }
        // If the applicant is not among the stored members, none of the fields below are filled,
        // including the audit text, so the layout's defaults stay.
        MemberBean memberBean = getMemberInfo();
        if (memberBean != null) {
            String name = memberBean.name;
            //加载头像，失败时显示默认头像
            GlideUtils.loadRoundImage(ivPhoto, memberBean.avatar_url, 4, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, false);
            tvName.setText(name);
            // The phone and email rows are hidden when the value is null or empty.
            if (TextUtils.isEmpty(memberBean.mobile)) {
                llPhone.setVisibility(View.GONE);
            } else {
                llPhone.setVisibility(View.VISIBLE);
                phone.setText(memberBean.mobile);
            }
            if (TextUtils.isEmpty(memberBean.email)) {
                llEmail.setVisibility(View.GONE);
            } else {
                llEmail.setVisibility(View.VISIBLE);
                email.setText(memberBean.email);
            }
            if (TextUtils.isEmpty(extraInfoStr)) {
                llExtraInfo.setVisibility(View.GONE);
            } else {
                llExtraInfo.setVisibility(View.VISIBLE);
                extraInfo.setText(extraInfoStr);
            }
        }
    }

    //从联系人列表中查询出该成员的信息
    private MemberBean getMemberInfo() {
        // Same lookup as the list screen: the first member whose empid equals memberId, otherwise
        // null.
        if (!ListUtils.isEmpty(members)) {
            for (MemberBean bean : members) {
                if (TextUtils.equals(bean.empid, memberId)) {
                    return bean;
                }
            }
        }
        return null;
    }

    //从数据库中查询出联系人列表
    private void getOrganizationMembers() {
        members = MembersDaoHelper.getInstance().queryMembers();
    }

    /**
     * These clicks come through ButterKnife's binding rather than onClick below. The back arrow
     * closes the screen, and the two buttons review the request.
     */
    @OnClick({R.id.iv_left, R.id.agree, R.id.refuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.agree:
                reviewApply(true);
                break;
            case R.id.refuse:
                reviewApply(false);
                break;
        }
    }

    //同意或拒绝申请
    private void reviewApply(boolean agree) {
        // Sends the decision with an empty message. The refresh event and finish happen only in
        // the success callback.
        TeamRequestHelper.getInstance().agreeOrRefuseApply(teamId, companyName, applyId, agree, "", new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                showShortToast("审核成功");
                EventBus.getDefault().post(EventBusEnum.refreshApplyList);
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {

    }


}
