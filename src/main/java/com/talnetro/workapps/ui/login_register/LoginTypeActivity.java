/*
 * Shows the login-method choice screen: it inflates activity_login_type and binds
 * LoginTypeViewModel under the layout's viewModel variable, and the view model handles each
 * choice.
 */
package com.talnetro.workapps.ui.login_register;

import android.os.Bundle;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivityLoginTypeBinding;

/**
 * 登录方式选择页：账号密码登录、验证码登录、微信登录或注册。
 */
public class LoginTypeActivity extends BaseMVActivity<ActivityLoginTypeBinding, LoginTypeViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_type;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // Sets only the page label; all choice handling lives in the view model.
        subTag = "登录方式选择页面";
    }
}
