/*
 * Receives the member bean and the privacy-settings map that MemberInfoVM.seeMoreInfo serialises
 * into the intent, and passes both to MoreMemberInfoVM. The bean must be passed first, because
 * applying the map reads fields from it.
 */
package com.talnetro.workapps.ui.addressbook;

import android.os.Bundle;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.databinding.ActivityMoreMemberInfoBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * 更多成员信息页面
 */
public class MoreMemberInfoActivity extends BaseMVActivity<ActivityMoreMemberInfoBinding, MoreMemberInfoVM> {

    private Map<String, String> settingStatueMap;
    private MemberBean memberInfo;

    @Override
    public void initParam() {
        super.initParam();
        // An empty default map, replaced by the extra whenever an intent is present.
        settingStatueMap = new HashMap<>();
        if (getIntent() != null) {
            memberInfo = (MemberBean) getIntent().getSerializableExtra("memberInfo");
            settingStatueMap = (Map<String, String>) getIntent().getSerializableExtra("settingStatueMap");
        }
    }

    @Override
    public void initData() {
        super.initData();
        subTag = "成员更多信息页面";
        viewModel.initTitle();
        // Must come before setSettingStatueMap, whose visibility logic reads memberInfo.
        viewModel.setMemberInfo(memberInfo);
        viewModel.setSettingStatueMap(settingStatueMap);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_more_member_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
