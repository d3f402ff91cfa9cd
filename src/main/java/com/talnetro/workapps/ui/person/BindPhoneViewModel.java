/*
 * View model for the phone-binding form, holding the phone number and verification code. Tapping
 * the send button checks the number and fires codeSwitchEvent, and the activity then does the
 * countdown and the SMS request. Tapping bind checks both inputs again and calls bindPhone with
 * the logged-in user's id.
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

public class BindPhoneViewModel extends BaseViewModel {

    //手机号码
    public ObservableField<String> phone = new ObservableField<>("");
    //验证码
    public ObservableField<String> code = new ObservableField<>("");

    /**
     * Carries codeSwitchEvent to BindPhoneActivity, which observes it.
     */
    public UIChangeObservable uiChangeObservable = new UIChangeObservable();

    public BindPhoneViewModel(@NonNull Application application) {
        super(application);
    }

    // 发送验证码按钮点击事件
    public BindingCommand setSendCodeOnClickCommand = new BindingCommand<>(new BindingAction() {
        // A bad number shows a toast and stops here; a good one asks the activity to send the code.
        @Override
        public void call() {
            //校验手机号
            if (!RegexUtils.isMobileExact(phone.get())) {
                DialogUtils.showShortToast(context, "请输入正确的手机号");
                return;
            }
            // call() fires the event without a useful payload; the activity observer ignores the
            // value and reacts only to the signal.
            uiChangeObservable.codeSwitchEvent.call();
        }
    });

    //关闭页面命令
    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    //绑定按钮点击事件
    public BindingCommand setVerifyOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            verify();
        }
    });

    /**
     * 检查输入并绑定手机号
     */
    private void verify() {
        //手机号码需合法
        String phoneNum = phone.get();
        // The number is checked again because it can be edited after the code was sent.
        if (!RegexUtils.isMobileExact(phoneNum)) {
            DialogUtils.showShortToast(context, "请输入正确的手机号");
            return;
        }

        String verify = code.get();
        // TextUtils.isEmpty treats both null and "" as missing.
        if (TextUtils.isEmpty(verify)) {
            DialogUtils.showShortToast(context, "请输入验证码");
            return;
        }

        /****** 执行@绑定手机号@命令 ******/
        UserInfoManagerRequestHelper.getInstance().bindPhone(Long.parseLong(BaseApplication.userId()), phoneNum, verify, new AbstractRetrofitCallBack(context) {

            @Override
            public void onSuccessResult(NormalResult normalResult) {
                // The success toast appears only when the result carries data; the screen stays
                // open either way.
                if (normalResult.data != null) {
                    DialogUtils.showShortToast(context, "绑定成功");
                }
            }
        });
    }


    /**
     * 定义Ui 变换的一些内容
     */
    public class UIChangeObservable {
        //验证码事件
        public SingleLiveEvent<Integer> codeSwitchEvent = new SingleLiveEvent<>();
    }
}
