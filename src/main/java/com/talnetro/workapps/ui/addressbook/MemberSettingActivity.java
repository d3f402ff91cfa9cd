/*
 * Screen for further actions on a member. initParam reads the isSelf, memberId and remark extras,
 * and initData hands them to MemberSettingVM and sets whether "edit member" is shown. Missing
 * extras leave false or null.
 */
package com.talnetro.workapps.ui.addressbook;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivityMemberSettingBinding;

/**
 * 成员更多操作页面
 */
public class MemberSettingActivity extends BaseMVActivity<ActivityMemberSettingBinding, MemberSettingVM> {

    private boolean isSelf;//是否查看的是个人信息
    private String memberId;//被查看成员的id
    private String remark;//备注

    @Override
    public void initParam() {
        super.initParam();
        ButterKnife.bind(this);
        // When there is no intent, every field keeps its default: false or null.
        if (getIntent() != null) {
            isSelf = getIntent().getBooleanExtra("isSelf", false);
            memberId = getIntent().getStringExtra("memberId");
            remark = getIntent().getStringExtra("remark");
        }
    }

    @Override
    public void initData() {
        super.initData();
        subTag = "成员设置页面";
        // The values passed here are the ones read in initParam; they must be set before any
        // remark command fires.
        viewModel.setInfo(isSelf, memberId, remark);
        viewModel.getIdentity();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_member_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
