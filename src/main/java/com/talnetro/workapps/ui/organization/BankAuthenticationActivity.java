/*
 * Hosts the bank-card verification form. Five text watchers copy each input into
 * BankAuthenticationViewModel, and the view model's codeSwitchEvent asks this screen to send an
 * SMS code. The screen owns the resend countdown: it starts one on the first request, replaces it
 * only when the countdown reports sending is allowed again, and cancels it in onDestroy.
 * Validation and the final verification request stay in the view model, which reads the mirrored
 * fields.
 */
package com.talnetro.workapps.ui.organization;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.system.SendAfterCountDown;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.databinding.ActivityBankAuthenticationBinding;
import com.talnetro.workapps.helper.VerifyCodeManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

public class BankAuthenticationActivity extends BaseMVActivity<ActivityBankAuthenticationBinding, BankAuthenticationViewModel> {
    /**
     * Null until the first code request and again after onDestroy; non-null means a countdown has
     * been started.
     */
    private SendAfterCountDown countDown;

    @Override
    public void initData() {
        subTag = "银行卡认证页面";
    }

    @Override
    public void initViewObservable() {
        // The view model fires this only after the mobile number passes its format check, so
        // sendVerifyCode reads a number that passed that check.
        viewModel.codeSwitchEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // The first request sends at once. Later taps resend only when sendAgainFlag is
                // set, so taps while the countdown is still running send no extra request.
                if (countDown == null) {
                    sendVerifyCode();
                } else if (countDown.sendAgainFlag) {
                    // The old countdown is stopped before a new one takes over textGetVerifyCode.
                    countDown.cancel();
                    countDown = null;
                    sendVerifyCode();
                }
            }
        });

        // Each watcher copies the full text into the matching view-model field after every edit,
        // so verify and the code request read current input without touching the views.
        binding.editBankCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.bankNum.set(s.toString());
            }
        });

        binding.editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.name.set(s.toString());
            }
        });

        binding.editIDCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.identityCard.set(s.toString());
            }
        });

        binding.editMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.mobile.set(s.toString());
            }
        });

        binding.editVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.verifyCode.set(s.toString());
            }
        });
    }

    public void sendVerifyCode() {
        // The countdown is created and started before the request goes out, so textGetVerifyCode
        // counts down even if the request fails; only the success toast depends on the response.
        countDown = new SendAfterCountDown(60000L, 1000L, binding.textGetVerifyCode, getResources());
        countDown.start();
        VerifyCodeManagerRequestHelper.getInstance().getMsmVerifyCode(viewModel.mobile.get(), "", new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                DialogUtils.showShortToast(BankAuthenticationActivity.this.context, "验证码已发送成功，请稍后");
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bank_authentication;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from running after the screen is destroyed; nulling
        // returns the field to its initial state.
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }
        super.onDestroy();
    }
}
