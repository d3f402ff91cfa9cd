/*
 * Shows the exit-organization screen: reads the "tag" string and the "entity" list from the
 * launching intent and passes both to the view model through setData. btnRight only closes the
 * screen.
 */
package com.talnetro.workapps.ui.organization;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivityExitOrganizationBinding;

import java.util.List;

//退出组织页面
public class ExitOrganizationActivity extends BaseMVActivity<ActivityExitOrganizationBinding, ExitOrganizationViewModel>
        implements View.OnClickListener {

    private String tag;

    @Override
    public void initData() {
        subTag = "退出组织页面";
        Intent intent = getIntent();
        tag = intent.getStringExtra("tag");
        // Raw, unchecked list; a missing extra passes null to setData.
        List list = (List) intent.getSerializableExtra("entity");
        viewModel.setData(list, tag);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // btnRight closes the screen without any other action.
            case R.id.btnRight:
                finish();
                break;
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_exit_organization;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
