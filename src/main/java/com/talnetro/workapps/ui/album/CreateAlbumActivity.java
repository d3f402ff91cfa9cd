/*
 * Form for creating a new album or editing an existing one; CreateAlbumViewModel performs the
 * submit. initData copies the "albumInfoBean" extra into the view model and derives the visibility
 * label. The text watchers mirror both fields into the view model and enable the create button
 * only while name and introduction are both non-empty. The scope picker, opened with request code
 * 22, replaces the view model's scopes, and the label is derived again.
 */
package com.talnetro.workapps.ui.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.album.AlbumInfoBean;
import com.talnetro.workapps.bean.album.ScopeBean;
import com.talnetro.workapps.databinding.ActivityCreateAlbumBinding;
import com.talnetro.workapps.enumerate.team.VisibleRangeEnum;

import java.util.List;

/**
 * 创建相册页面
 */
public class CreateAlbumActivity extends BaseMVActivity<ActivityCreateAlbumBinding, CreateAlbumViewModel> implements View.OnClickListener {

    @Override
    public void initData() {
        subTag = "创建相册页面";
        Intent intent = getIntent();
        // A missing extra means create mode.
        boolean isUpdate = intent.getBooleanExtra("isUpdate",false);
        AlbumInfoBean albumInfoBean = (AlbumInfoBean)intent.getSerializableExtra("albumInfoBean");
        // With no bean passed, the view model keeps its defaults: empty scopes, null text and the
        // all-members label.
        if(albumInfoBean != null){
            viewModel.albumBean = albumInfoBean;
            // The view model now holds the bean's own scope list object rather than a copy, so
            // changes made through either reference are seen by both.
            viewModel.scopeBeans = albumInfoBean.scopes;
            viewModel.name.set(albumInfoBean.name);
            viewModel.des.set(albumInfoBean.introduction);

            if(ListUtils.isEmpty(albumInfoBean.scopes)){
                viewModel.visibleString.set("组织全员可见");
            }else {
                boolean isAll = false;
                // Any entry of type TARGET_TYPE_ALL selects the all-members label, whatever else
                // is listed. For example, a list with one other entry and one ALL entry still
                // gives the all-members label.
                for(int i = 0 ; i < albumInfoBean.scopes.size() ; i++){
                    if(TextUtils.equals(albumInfoBean.scopes.get(i).target_type,VisibleRangeEnum.TARGET_TYPE_ALL.name())){
                        isAll = true;
                        break;
                    }
                }

                if(isAll){
                    viewModel.visibleString.set("组织全员可见");
                }else {
                    viewModel.visibleString.set("指定成员可见");
                }
            }

        }
        // Set last, after any prefill, so the view model knows which submit path createCommand
        // takes.
        viewModel.isUpdate.set(isUpdate);
    }

    @Override
    public void initViewObservable() {
        binding.editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String name = s.toString();
                String des = viewModel.des.get();
                viewModel.name.set(name);

                // The introduction is read from the view model, where its own watcher stores it.
                // If it was never typed or prefilled it is null and the button stays disabled.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(des)) {
                    binding.btnCreate.setEnabled(false);
                } else {
                    binding.btnCreate.setEnabled(true);
                }
            }
        });

        binding.editDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String des = s.toString();
                String name = viewModel.name.get();
                viewModel.des.set(des);

                // Mirror of the name watcher's rule: both fields must be non-empty, whichever one
                // changed.
                if (TextUtils.isEmpty(des) || TextUtils.isEmpty(name)) {
                    binding.btnCreate.setEnabled(false);
                } else {
                    binding.btnCreate.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.textSetting:
                // Hands the current scopes to the picker, whose answer returns under request code
                // 22.
                VisibleScopeActivity.startForResult(CreateAlbumActivity.this,viewModel.scopeBeans,22);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without data leaves the current scopes and label
        // untouched.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 22:
                    // The unchecked cast relies on the picker putting a List of ScopeBean under
                    // "scopes".
                    List<ScopeBean> scopeBeans = (List<ScopeBean>) data.getSerializableExtra("scopes");
                    viewModel.scopeBeans = scopeBeans;
                    // Same label rule as in initData: an empty list or any ALL entry means all
                    // members, otherwise specified members. The two copies must stay in step.
                    if(ListUtils.isEmpty(scopeBeans)){
                        viewModel.visibleString.set("组织全员可见");
                    }else {
                        boolean isAll = false;
                        for(int i = 0 ; i < scopeBeans.size() ; i++){
                            if(TextUtils.equals(scopeBeans.get(i).target_type,VisibleRangeEnum.TARGET_TYPE_ALL.name())){
                                isAll = true;
                                break;
                            }
                        }

                        if(isAll){
                            viewModel.visibleString.set("组织全员可见");
                        }else {
                            viewModel.visibleString.set("指定成员可见");
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_create_album;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
