/*
 * Shows the second step of resetting a password: it takes the step-one result from the launching
 * intent, hands it to ResetPswViewModel, and reacts to that view model's one-shot events. The view
 * model fires events for close, for each show/hide toggle and for any text change. The observers
 * here swap each editor's transformation method and icon, and recompute from both fields whether
 * submit is enabled. initParam stores the intent value that initData later pushes into the view
 * model, so that value must be read first.
 */
package com.talnetro.workapps.ui.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.talnetro.utilsmanager.RegexUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.user.ResetPswStep1Response;
import com.talnetro.workapps.databinding.ActivityResetPswBinding;

/**
 * Description: 重置密码页面
 */
public class ResetPswActivity extends BaseMVActivity<ActivityResetPswBinding, ResetPswViewModel> {

    /**
     * Step-one result read from the "response" extra; it stays null if the extra is missing, and
     * it is what the submit request later reads id and authcode from.
     */
    private ResetPswStep1Response response;

    @Override
    public void initParam() {
        super.initData();
        if (getIntent() != null) {
            response = (ResetPswStep1Response) getIntent().getSerializableExtra("response");
        }
    }

    @Override
    public void initData() {
        super.initData();
        subTag = "重置密码页面";
        viewModel.setResponse(response);
        binding.editPwd.setOnFocusChangeListener((v, hasFocus) -> binding.tvIllegalPswTip.setVisibility(View.GONE));
        // Runs when focus is gained and when it is lost, since hasFocus is ignored. It shows the
        // format warning when the trimmed new password fails RegexUtils.isPassword, and never
        // hides it; only focusing the first field hides it.
        binding.editConfirmPwd.setOnFocusChangeListener((v, hasFocus) -> {
            String newPwd = binding.editPwd.getText().toString().trim();
            if (!RegexUtils.isPassword(newPwd)) {
                binding.tvIllegalPswTip.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.closeEvent.observe(this, integer -> finish());
        viewModel.uc.SwitchEvent.observe(this, integer -> {
            // The current transformation method decides the direction, not the event value: masked
            // text becomes plain with the show icon, and anything else becomes masked with the
            // hide icon.
            if (binding.editPwd.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {//变为可见
                binding.btnVisiblePassword.setImageResource(R.drawable.ic_show);
                binding.editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {//变为不可见
                binding.btnVisiblePassword.setImageResource(R.drawable.ic_hide);
                binding.editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
        viewModel.uc.sureSwitchEvent.observe(this, integer -> {
            if (binding.editConfirmPwd.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {//变为可见
                binding.btnVisiblePassword2.setImageResource(R.drawable.ic_show);
                binding.editConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {//变为不可见
                binding.btnVisiblePassword2.setImageResource(R.drawable.ic_hide);
                binding.editConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
        // The Boolean only alternates to force a new emission. Both fields are re-read and
        // trimmed, so a field of only spaces counts as empty and keeps submit disabled with the
        // greyed background.
        viewModel.uc.btnSwitchEvent.observe(this, aBoolean -> {
            String pwd = binding.editPwd.getText().toString().trim();
            String confirmPwd = binding.editConfirmPwd.getText().toString().trim();
            if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(confirmPwd)) {//不可编辑
                binding.btnSubmit.setEnabled(false);
                binding.btnSubmit.setBackgroundResource(R.drawable.blue_circle_enable_false);
            } else {//可编辑
                binding.btnSubmit.setEnabled(true);
                binding.btnSubmit.setBackgroundResource(R.drawable.blue_circle_enable);
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_reset_psw;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
