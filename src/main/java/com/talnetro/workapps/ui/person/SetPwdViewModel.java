/*
 * Validates and submits a new password for the user id given by SetPwdActivity. Two
 * BindingCommands toggle SingleLiveEvents that the activity uses to show or mask each field.
 * Submit runs setPwd, which checks the format through CheckFormatUtils, then checks that both
 * entries match, then sends the request and moves on through GoToNextUtil on success.
 */
package com.talnetro.workapps.ui.person;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.system.CheckFormatUtils;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.helper.UserInfoManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.JsBridgeWebActivity;
import com.talnetro.workapps.ui.login_register.GoToNextUtil;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Description: 设置密码页面ViewModel
 */

public class SetPwdViewModel extends BaseViewModel {

    public ObservableField<String> password = new ObservableField<>("");

    public ObservableField<String> password2 = new ObservableField<>("");

    /**
     * Set by the activity through setUseId and sent unchanged with the password in setPwd.
     */
    public String userId;

    public SetPwdViewModel(@NonNull Application application) {
        super(application);
    }

    public void setUseId(String useId) {
        this.userId = useId;
    }

    //UI事件
    public UIChangeObservable uiChangeObservable = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent<Boolean> pwdSwitchEvent = new SingleLiveEvent<>();//密码开关观察者
        public SingleLiveEvent<Boolean> pwdSwitchEvent2 = new SingleLiveEvent<>();//密码开关观察者
    }

    public BindingCommand setPwdShowOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The first click gives true (null counts as unset), and each later click flips the
            // value; the activity reads true as showing plain text.
            uiChangeObservable.pwdSwitchEvent.setValue(
                    uiChangeObservable.pwdSwitchEvent.getValue() == null || !uiChangeObservable.pwdSwitchEvent.getValue());
        }
    });

    public BindingCommand setPwdShowOnClickCommand2 = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uiChangeObservable.pwdSwitchEvent2.setValue(
                    uiChangeObservable.pwdSwitchEvent2.getValue() == null || !uiChangeObservable.pwdSwitchEvent2.getValue());
        }
    });

    public BindingCommand setSubmitOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            setPwd();
        }
    });

    public BindingCommand close = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Finishes the screen through BaseViewModel with no confirmation step.
            finish();
        }
    });

    /**
     * 设置密码
     */
    private void setPwd() {
        String pwd = password.get();
        String confirmPwd = password2.get();

        //检查密码格式
        if (!CheckFormatUtils.checkPassword(context, pwd)) {
            return;
        } else {
            // TextUtils.equals compares by content and treats two nulls as equal; the request is
            // sent only when both checks pass.
            if (!TextUtils.equals(pwd, confirmPwd)) {
                DialogUtils.showShortToast(context, "两次密码不一致，请重新设置");
                return;
            }
        }
        //请求设置密码
        UserInfoManagerRequestHelper.getInstance().setPwd(userId, pwd, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult data) {
                DialogUtils.showShortToast(context, "设置成功");
                // Navigation after success is left to GoToNextUtil; this screen is not finished
                // here.
                GoToNextUtil.goToNext(context);//直接跳转下一页
            }
        });
    }

    //帮助点击事件,进入帮助中心
    public BindingCommand helpClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("title", "帮助中心");
            bundle.putString("url", "https://help-center.example/helper");
            startActivity(JsBridgeWebActivity.class, bundle);
        }
    });


}
