/*
 * Screen that reads a department id and name from the launching intent and hands them to
 * DepartmentInfoVM. The view model sets the toolbar title and fetches the department details for
 * the layout, which is bound as viewModel.
 */
package com.talnetro.workapps.ui.addressbook;

import android.os.Bundle;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivityDepartmentInfoBinding;

/**
 * @describe 部门信息
 *
 */

public class DepartmentInfoActivity extends BaseMVActivity<ActivityDepartmentInfoBinding, DepartmentInfoVM> {

    private long departmentId;
    private String departmentName;

    @Override
    public void initParam() {
        super.initParam();
        if (getIntent() != null) {
            // Missing extras leave the id at 0 and the name null, and both are passed on
            // unchanged. initData reads these fields, so it needs initParam to have run first.
            departmentId = getIntent().getLongExtra("departmentId",0);
            departmentName = getIntent().getStringExtra("departmentName");
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initTitle(departmentName);
        viewModel.getData(departmentId);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_department_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
