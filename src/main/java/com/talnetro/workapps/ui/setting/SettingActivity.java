/*
 * Hosts the settings screen: it inflates activity_setting, binds SettingViewModel to the layout's
 * viewModel variable, and on start asks the view model for the cache size shown on the page.
 */
package com.talnetro.workapps.ui.setting;

import android.os.Bundle;
import android.view.View;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivitySettingBinding;

public class SettingActivity extends BaseMVActivity<ActivitySettingBinding, SettingViewModel> implements View.OnClickListener {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag = "设置页面";
        viewModel.getCacheSize();
    }

    @Override
    public void onClick(View view) {
        // Only the return button is handled here; it closes the page through the view model.
        switch (view.getId()) {
            case R.id.buttonReturn:
                viewModel.finish();
                break;
            default:
                break;
        }
    }

}
