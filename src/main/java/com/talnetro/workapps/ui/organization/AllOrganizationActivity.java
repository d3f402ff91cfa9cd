/*
 * Hosts the all-organizations screen: it gives the base activity its layout and binding variable
 * id, sets the title and an empty adapter in initData, and asks the view model to load the list.
 * The static needRefresh flag lets other screens ask for a reload, which happens on the next
 * onResume.
 */
package com.talnetro.workapps.ui.organization;

import android.os.Bundle;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivityAllOrganizationBinding;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * 全部组织页面：已加入和待加入的组织，切换组织，加入或创建组织
 */
public class AllOrganizationActivity extends BaseMVActivity<ActivityAllOrganizationBinding, AllOrganizationViewModel> {
    /**
     * Set by other screens (e.g. after leaving an organization); the list reloads on the next resume.
     */
    public static boolean needRefresh = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_all_organization;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag = "全部组织页面";
        binding.relativeTitle.setTitleText("全部组织");
        binding.setAdapter(new BindingRecyclerViewAdapter<>());
        // Reset here because loadData runs right after; a stale true would cause a duplicate load
        // on the next resume.
        needRefresh = false;
        viewModel.loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            // The flag is cleared before loading, so one request from another screen causes
            // exactly one reload.
            needRefresh = false;
            viewModel.loadData();
        }
    }
}
