/*
 * Hosts the group administrator explanation screen: it sets its subTag, inflates
 * activity_group_manager_person and binds its view model under BR.viewModel.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.os.Bundle;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;

public class GroupManagerPersonActivity extends BaseMVActivity{
    @Override
    public void initData() {
        subTag = "群管理员说明管理页面";
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_group_manager_person;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
