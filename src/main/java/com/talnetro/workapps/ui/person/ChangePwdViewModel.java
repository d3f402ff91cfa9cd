/*
 * View model for changing the password. It holds the old and new password inputs and two show/hide
 * toggles that ChangePwdActivity observes to mask or reveal each input. Submitting checks both
 * inputs and sends changePsw with the logged-in user's id.
 */
package com.talnetro.workapps.ui.person;

import android.app.Application;
import com.talnetro.workapps.base.BaseApplication;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.utilsmanager.RegexUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.helper.UserInfoManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class ChangePwdViewModel extends BaseViewModel {


    //旧密码
    public ObservableField<String> oldPassword = new ObservableField<>("");
    //新密码
    public ObservableField<String> newPassword = new ObservableField<>("");

    public UIChangeObservable uiChangeObservable = new UIChangeObservable();

    public ChangePwdViewModel(@NonNull Application application) {
        super(application);
    }


    //关闭页面命令
    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    //旧密码按钮点击事件
    public BindingCommand setOldPwdShowOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Flips the old-password toggle. An unset value counts as false, so the first tap
            // gives true and reveals the text, then true becomes false, and false becomes true.
            uiChangeObservable.oldSwitchEvent.setValue(uiChangeObservable.oldSwitchEvent.getValue() == null || !uiChangeObservable.oldSwitchEvent.getValue());
        }
    });

    //新密码按钮点击事件
    public BindingCommand setNewPwdShowOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Same flip for the new-password toggle, starting from unset, which counts as false.
            uiChangeObservable.newSwitchEvent.setValue(uiChangeObservable.newSwitchEvent.getValue() == null || !uiChangeObservable.newSwitchEvent.getValue());
        }
    });

    //修改密码按钮点击事件
    public BindingCommand setSubmitOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            updatePwd();
        }
    });

    /**
     * 开始修改密码逻辑
     */
    private void updatePwd() {
        String oldPwd = oldPassword.get();
        String newPwd = newPassword.get();
        // The old password is only checked for being non-empty; the new one must pass
        // RegexUtils.isPassword.
        if (TextUtils.isEmpty(oldPwd)) {
            DialogUtils.showShortToast(context, "请输入旧密码");
            return;
        }
        if (!RegexUtils.isPassword(newPwd)) {
            DialogUtils.showShortToast(context, "密码为8~16位英文+数字");
            return;
        }
        //提交修改密码请求
        UserInfoManagerRequestHelper.getInstance().changePsw(BaseApplication.userId(), oldPwd, newPwd, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                // The success toast is shown only when data is non-null, and the page is not
                // closed afterwards.
                if (normalResult.data != null) {
                    DialogUtils.showShortToast(context, "修改成功");
                }
            }
        });
    }

    /**
     * 定义Ui 变换的一些内容
     */
    public class UIChangeObservable {
        //旧密码的开与关
        public SingleLiveEvent<Boolean> oldSwitchEvent = new SingleLiveEvent<>();
        //新密码的开与关
        public SingleLiveEvent<Boolean> newSwitchEvent = new SingleLiveEvent<>();
    }
}
