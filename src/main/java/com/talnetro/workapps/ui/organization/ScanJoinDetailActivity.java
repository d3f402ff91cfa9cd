/*
 * Supplies the layout resource, the data-binding variable id and a page tag to the generic
 * BaseMVActivity base, which pairs this screen with ScanJoinDetailViewModel.
 */
package com.talnetro.workapps.ui.organization;

import android.os.Bundle;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivityScanJoinDetailBinding;

public class ScanJoinDetailActivity extends BaseMVActivity<ActivityScanJoinDetailBinding, ScanJoinDetailViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_scan_join_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {

        // initData does nothing but set subTag, which is a field of the base class.
        subTag = "扫描加入组织详情页面";
    }
}
