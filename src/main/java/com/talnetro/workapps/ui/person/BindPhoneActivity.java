/*
 * Screen for binding a phone number, backed by BindPhoneViewModel. The view model checks the
 * number and fires codeSwitchEvent; this activity reacts by starting a 60-second countdown on
 * btnSendAgain and requesting an SMS code. countDown is the shared state: null means no countdown
 * is running. It is replaced on each send and cancelled in onDestroy.
 */
package com.talnetro.workapps.ui.person;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.system.SendAfterCountDown;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.databinding.ActivityBindPhoneBinding;
import com.talnetro.workapps.helper.VerifyCodeManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

/*
 *@描述: 绑定手机号
 */

public class BindPhoneActivity extends BaseMVActivity<ActivityBindPhoneBinding, BindPhoneViewModel> {
    //发送验证码按钮状态
    private final int SEND_CODE = 0;
    private final int SENDING_CODE = 1;
    private final int SEND_AGAIN_CODE = 2;

    /**
     * Null when no countdown exists; sendVerifyCode creates a new one and the observer or
     * onDestroy cancels it.
     */
    private SendAfterCountDown countDown;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bind_phone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag = "绑定手机号页面";
    }

    @Override
    protected void onDestroy() {
        // The countdown was given binding.btnSendAgain, so it is cancelled here to stop it
        // updating that button after the screen is gone.
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }
        super.onDestroy();
    }

    @Override
    public void initViewObservable() {

        viewModel.uiChangeObservable.codeSwitchEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // With no countdown, the code is sent at once. With a finished countdown whose
                // sendAgainFlag is set, the old timer is dropped and a new send starts. A tap
                // while the countdown is still running is ignored.
                if (countDown == null) {
                    sendVerifyCode();
                } else if (countDown.sendAgainFlag) {
                    countDown.cancel();
                    countDown = null;
                    sendVerifyCode();
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    public void sendVerifyCode() {
        // 60000 ms in total with 1000 ms ticks gives 60 ticks. The countdown starts before the
        // request, so the button is held even if the request fails.
        countDown = new SendAfterCountDown(60000, 1000, binding.btnSendAgain, getResources());
        countDown.start();

        // The phone number has already passed RegexUtils.isMobileExact in the view model before
        // this event fires. Success only shows a toast.
        VerifyCodeManagerRequestHelper.getInstance().getMsmVerifyCode(viewModel.phone.get(), "", new AbstractRetrofitCallBack(context) {

            @Override
            public void onSuccessResult(NormalResult normalResult) {
                DialogUtils.showShortToast(context, "验证码已发送成功，请稍后");
            }
        });
    }
}
