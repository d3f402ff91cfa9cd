/*
 * Shows one applicant's details for joining a team and lets the reviewer accept or reject the
 * application. onCreate binds the views and calls init. initData reads the team, applicant,
 * application, note and status values from the intent, loads the locally stored members, fills the
 * views, then reads the organization name. The agree and refuse buttons send the decision with
 * teamId, applyId and the company name, and the screen closes once the request succeeds.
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
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 申请人成员信息页面
 */
public class MemberInfoActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.come_from)
    TextView comeFrom;
    @BindView(R.id.ll_come_from)
    LinearLayout llComeFrom;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.extra_info)
    TextView extraInfo;
    @BindView(R.id.ll_extra_info)
    LinearLayout llExtraInfo;
    @BindView(R.id.ll_no_review)
    LinearLayout llNoReview;
    @BindView(R.id.reviewed)
    TextView reviewed;

    /**
     * Team the application belongs to; 0 when the intent lacks the extra, and passed unchanged to
     * the review request.
     */
    private long teamId;
    /**
     * Compared with each stored member's empid to find the applicant to show; if the extra is
     * missing it is null, which matches only a member whose empid is also null.
     */
    private String memberId;//申请人Id
    /**
     * Sent with the review to identify the application; defaults to 0.
     */
    private long applyId;//申请Id
    /**
     * Displayed in the note row only when non-empty, and only if the applicant was found among the
     * stored members.
     */
    private String extraInfoStr;//备注信息
    /**
     * Review status from the intent: 0 means not yet reviewed, 1 agreed, any other value refused;
     * it defaults to 0, so a missing extra shows the review buttons.
     */
    private int statue;
    /**
     * The empty list created in initData is replaced by the result of the local members query.
     */
    private List<MemberBean> members;
    /**
     * Read after the views are filled, so it only matters for later button presses, where it is
     * forwarded to the review request.
     */
    private String companyName;   //公司名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_member_info);
        // Binding must follow setContentView so the annotated fields find their views; init runs
        // afterwards, once those fields are set.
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
        // Every extra is read with a default, so a missing value yields 0 or null rather than
        // failing.
        if (getIntent() != null) {
            teamId = getIntent().getLongExtra("teamId", 0);
            memberId = getIntent().getStringExtra("memberId");
            applyId = getIntent().getLongExtra("applyId", 0);
            extraInfoStr = getIntent().getStringExtra("audit");
            statue = getIntent().getIntExtra("statue", 0);
        }
        members = new ArrayList<>();
        // Members must be loaded before setMemberInfo, because the applicant lookup searches this
        // list.
        getOrganizationMembers();
        setMemberInfo();
        companyName = OrganizationDaoHelper.getInstance().queryOrganizationName();
    }


    private void setMemberInfo() {
        // Example: statue 0 shows the agree/refuse row; statue 1 hides it and shows the agreed
        // text; statue 2 or -1 both hide it and show the refused text.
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

        // If no stored member matches memberId, the photo, name, phone, email and note rows keep
        // their layout defaults.
        MemberBean bean = getMemberInfo();
        if (bean != null) {
            String name = bean.name;
            GlideUtils.loadRoundImage(ivPhoto, bean.avatar_url, 4,
                    R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, false);
            tvName.setText(name);

            // Each contact row is hidden when its value is null or empty, so a blank field leaves
            // no empty label.
            if (TextUtils.isEmpty(bean.mobile)) {
                llPhone.setVisibility(View.GONE);
            } else {
                llPhone.setVisibility(View.VISIBLE);
                phone.setText(bean.mobile);
            }

            if (TextUtils.isEmpty(bean.email)) {
                llEmail.setVisibility(View.GONE);
            } else {
                llEmail.setVisibility(View.VISIBLE);
                email.setText(bean.email);
            }

            if (TextUtils.isEmpty(extraInfoStr)) {
                llExtraInfo.setVisibility(View.GONE);
            } else {
                llExtraInfo.setVisibility(View.VISIBLE);
                extraInfo.setText(extraInfoStr);
            }
        }
    }

    /**
     * @return 获取申请人的信息
     */
    private MemberBean getMemberInfo() {
        // Linear scan that returns the first member whose empid equals memberId; an empty list or
        // no match gives null.
        if (!ListUtils.isEmpty(members)) {
            for (MemberBean bean : members) {
                if (TextUtils.equals(bean.empid, memberId)) {
                    return bean;
                }
            }
        }
        return null;
    }

    private void getOrganizationMembers() {
        //从本地获取公司成员数据
        members = MembersDaoHelper.getInstance().queryMembers();
    }


    @Override
    public void onClick(View view) {

    }

    /**
     * Back closes the screen; agree and refuse both go through reviewApply and differ only in the
     * flag.
     */
    @OnClick({R.id.iv_left, R.id.agree, R.id.refuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.agree: //同意申请
                reviewApply(true);
                break;
            case R.id.refuse://拒绝申请
                reviewApply(false);
                break;
        }
    }


    /**
     * Sends the decision for applyId; only on success does it show the confirmation toast and
     * close the screen.
     */
    private void reviewApply(boolean isAgree) {
        TeamRequestHelper.getInstance().agreeOrRefuseApply(
                teamId, companyName, applyId, isAgree, "", new AbstractRetrofitCallBack<NormalResult>(this) {
                    @Override
                    public void onSuccessResult(NormalResult entity) {
                        showShortToast("审核成功");
                        finish();
                    }
                });
    }

}
