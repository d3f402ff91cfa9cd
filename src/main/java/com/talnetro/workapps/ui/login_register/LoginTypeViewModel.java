package com.talnetro.workapps.ui.login_register;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.handledao.SavePersonalTokenInfo;
import com.talnetro.workapps.helper.UserInfoManagerRequestHelper;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * The login entry: choose how to log in, or register. The way chosen last is shown highlighted.
 */
public class LoginTypeViewModel extends BaseViewModel {
    public static final int TYPE_ACCOUNT = 1;
    public static final int TYPE_VERIFY = 2;
    public static final int TYPE_WE_CHAT = 3;

    /**
     * The way chosen last (TYPE_*), -1 before the first choice.
     */
    public int lastLoginType;

    public LoginTypeViewModel(@NonNull Application application) {
        super(application);
        lastLoginType = BaseApplication.sharedPreferences.getLastLoginType();
    }

    public BindingCommand loginByAccount = new BindingCommand(() -> login(TYPE_ACCOUNT));

    public BindingCommand loginByVerify = new BindingCommand(() -> login(TYPE_VERIFY));

    /**
     * WeChat login needs the WeChat app, which this device does not have.
     */
    public BindingCommand loginByWeChat = new BindingCommand(() -> ToastUtils.showShort("未安装微信，请使用其他方式登录"));

    public BindingCommand register = new BindingCommand(() -> {
        anonymousToken();
        startActivity(RegisterActivity.class);
    });

    /**
     * Codes are requested with a token: before signing in that is an anonymous one, fetched here.
     */
    private void anonymousToken() {
        if (SavePersonalTokenInfo.getInstance().queryLoginInfo() == null) {
            UserInfoManagerRequestHelper.getInstance().getAnonymousToken(context);
        }
    }

    private void login(int type) {
        anonymousToken();
        BaseApplication.sharedPreferences.setLoginType(type);
        Bundle bundle = new Bundle();
        bundle.putInt("loginType", type);
        startActivity(LoginActivity.class, bundle);
    }
}
