/*
 * Shows the installed version and starts an update check, asking for file permission first.
 * initData fills the version text and starts the version fetch in the view model. When the view
 * model raises its checkUpdate event, the observer either requests file permission with request
 * code 0 or calls viewModel.checkUpdate directly. onRequestPermissionsResult continues the check
 * only when the first result is a grant.
 */
package com.talnetro.workapps.ui.setting;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.permission.FileUtil;
import com.talnetro.utilsmanager.system.SystemUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivityAboutBinding;

/**
 * Description：关于
 */
public class AboutActivity extends BaseMVActivity<ActivityAboutBinding, AboutViewModel> implements View.OnClickListener {

    @Override
    public void initData() {
        subTag = "关于页面";
        // The fetch is asynchronous. Until it succeeds, haveNewVersion stays false and checkUpdate
        // does nothing.
        viewModel.getVersionInfo();
        // For a now_version text P and version name 1.2.0, the label reads Pv1.2.0.
        String versionStr = getResources().getString(R.string.now_version) + "v" + SystemUtils.getVersionName(this);
        binding.textVersion.setText(versionStr);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The request code 0 used here must match the code tested in onRequestPermissionsResult,
        // or the check never resumes after a grant.
        viewModel.uc.checkUpdate.observe(this, aBoolean -> {
            // 检查文件读取权限
            if (!FileUtil.getFilePermission(AboutActivity.this)) {
                FileUtil.applyPermission(AboutActivity.this, 0);
                return;
            }
            viewModel.checkUpdate();
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.buttonReturn) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read. An empty result array, which happens when the request is
        // interrupted, does not go on to the update check.
        if (requestCode == 0) {
            if (grantResults.length != 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort("请您先打开文件权限。");
                } else {
                    viewModel.checkUpdate();
                }
            } else {
                ToastUtils.showShort("请您先打开文件权限。");
            }
        }
    }
}
