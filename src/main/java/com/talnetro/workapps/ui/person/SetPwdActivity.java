/*
 * Lets the signed-in user set a password, working with SetPwdViewModel. initData passes the user
 * id from BaseApplication to the view model, and initViewObservable wires two show/hide observers
 * plus two text watchers. Unlike the reset screen, the show/hide observers use the event's Boolean
 * itself, with true meaning plain text. The submit button's state is computed here from the view
 * model's password fields rather than through an event. Format checks and the request live in the
 * view model.
 */
package com.talnetro.workapps.ui.person;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.talnetro.utilsmanager.RegexUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivitySetPwdBinding;

public class SetPwdActivity extends BaseMVActivity<ActivitySetPwdBinding, SetPwdViewModel> {

    /**
     * Value of the "isReset" string extra, null if absent.
     */
    private String isReset;

    @Override
    public void initData() {
        subTag = "设置密码忘记密码页面";
        if (getIntent() != null) isReset = getIntent().getStringExtra("isReset");
        // Must run before submit, because setPwd sends this id with the new password.
        viewModel.setUseId(BaseApplication.userId());
        binding.editPwd.setOnFocusChangeListener((v, hasFocus) -> binding.tvIllegalPswTip.setVisibility(View.GONE));
        // Fires on focus gained and lost alike, and shows the format warning when the trimmed new
        // password fails RegexUtils.isPassword; only focusing the first field hides it again.
        binding.editConfirmPwd.setOnFocusChangeListener((v, hasFocus) -> {
            String newPwd = binding.editPwd.getText().toString().trim();
            if (!RegexUtils.isPassword(newPwd)) {
                binding.tvIllegalPswTip.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void initViewObservable() {
        //点击密码隐藏/显示的点击事件
        viewModel.uiChangeObservable.pwdSwitchEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Reads the event's current value. The view model's toggle makes the first click
                // true (plain text, show icon) and the next click false (masked again).
                if (viewModel.uiChangeObservable.pwdSwitchEvent.getValue()) {//变为可见
                    binding.btnVisiblePassword.setImageResource(R.drawable.ic_show);
                    binding.editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {//变为不可见
                    binding.btnVisiblePassword.setImageResource(R.drawable.ic_hide);
                    binding.editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        //点击确认密码隐藏/显示的点击事件
        viewModel.uiChangeObservable.pwdSwitchEvent2.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (viewModel.uiChangeObservable.pwdSwitchEvent2.getValue()) {//变为可见
                    binding.btnVisiblePassword2.setImageResource(R.drawable.ic_show);
                    binding.editConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {//变为不可见
                    binding.btnVisiblePassword2.setImageResource(R.drawable.ic_hide);
                    binding.editConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        //监听密码的变化
        binding.editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the view model's fields, not the text passed in, and requires both to be
                // non-empty. Unlike the reset screen, nothing is trimmed, so a field holding only
                // spaces counts as filled.
                if (TextUtils.isEmpty(viewModel.password.get()) || TextUtils.isEmpty(viewModel.password2.get())) {
                    binding.btnSubmit.setEnabled(false);
                } else {
                    binding.btnSubmit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //监听确认密码的变化
        binding.editConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as for the first field, so editing either field re-evaluates both.
                if (TextUtils.isEmpty(viewModel.password.get()) || TextUtils.isEmpty(viewModel.password2.get())) {
                    binding.btnSubmit.setEnabled(false);
                } else {
                    binding.btnSubmit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_set_pwd;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
