/*
 * Shows the application-detail screen reached after a join request is accepted, binding
 * ApplicationDetailViewModel to its layout through the viewModel binding variable.
 */
package com.talnetro.workapps.ui.organization;

import android.os.Bundle;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivityApplicationDetailBinding;

public class ApplicationDetailActivity extends BaseMVActivity<ActivityApplicationDetailBinding, ApplicationDetailViewModel> {
    @Override
    public void initData() {
        // subTag gets a label for this screen.
        subTag = "申请详情页面";
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_application_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
