/*
 * Shows the form for joining an organization. It hands the comid intent extra to
 * CompleteIdentityViewModel, prefills contact details from the stored user record, and mirrors
 * each edited field into the view model through text watchers. Validation and submission happen in
 * the view model's sureCommand.
 */
package com.talnetro.workapps.ui.organization;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.user.UserInfoBean;
import com.talnetro.workapps.databinding.ActivityCompleteIdentityJoinBinding;
import com.talnetro.workapps.handledao.UserInfoDaoHelper;

public class CompleteIdentityActivity extends BaseMVActivity<ActivityCompleteIdentityJoinBinding, CompleteIdentityViewModel> {
    @Override
    public void initData() {
        subTag = "身份完善页面";

        // comid is copied here because join sends it with the request; a missing extra leaves it
        // null.
        String comid = getIntent().getStringExtra("comid");
        viewModel.comid = comid;

        UserInfoBean bean = UserInfoDaoHelper.getInstance().queryUserInfo();
        // A stored mobile is preferred: it is prefilled and havePhone becomes true. Without one,
        // havePhone is false and the stored email is prefilled instead; e.g. a record with an
        // empty mobile and an email set prefills only the email.
        if (!TextUtils.isEmpty(bean.mobile)) {
            viewModel.editPhone.set(bean.mobile);
            viewModel.havePhone.set(true);
        } else {
            viewModel.havePhone.set(false);
            viewModel.editEmail.set(bean.email);
        }
    }

    @Override
    public void initViewObservable() {
        // These watchers write the full text into the view-model fields after each edit, so join
        // reads what is on screen; prefilled values reach the fields through the set calls in
        // initData.
        binding.editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.editName.set(s.toString());
            }
        });

        binding.editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.editPhone.set(s.toString());
            }
        });

        binding.editEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.editEmail.set(s.toString());
            }
        });

        // The remark is not validated in join and is sent as typed, even when empty.
        binding.editRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.editRemark.set(s.toString());
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_complete_identity_join;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
