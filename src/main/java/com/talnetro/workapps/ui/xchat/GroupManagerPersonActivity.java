package com.talnetro.workapps.ui.xchat;

import android.os.Bundle;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;

/**
 * description: 群管理员说明管理页面
 */
public class GroupManagerPersonActivity extends BaseMVActivity {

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
        // Binding variable id for the view model; GroupManagerPersonViewModel uses the same id for
        // its items.
        return BR.viewModel;
    }
}
