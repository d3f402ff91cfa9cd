/*
 * Password-change screen backed by ChangePwdViewModel. It observes the two visibility toggles and,
 * for each, swaps the eye icon and switches the matching input between plain and masked text. The
 * view model's commands flip the toggles.
 */
package com.talnetro.workapps.ui.person;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivityChangePwdBinding;

/*
 *@描述: 重置密码页面
 */

public class ChangePwdActivity extends BaseMVActivity<ActivityChangePwdBinding, ChangePwdViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_change_pwd;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag = "重置密码页面";
    }

    @Override
    public void initViewObservable() {

        // The observer reads getValue() instead of its parameter. The view model only ever sets
        // true or false here, so unboxing does not meet null.
        viewModel.uiChangeObservable.oldSwitchEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                //是否显示明文密码
                if (viewModel.uiChangeObservable.oldSwitchEvent.getValue()) {
                    // When true, the icon shows ic_show and HideReturnsTransformationMethod
                    // displays the old password as plain text.
                    binding.btnVisiblePasswordOld.setImageResource(R.drawable.ic_show);
                    //设置ui 明文
                    binding.editOldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.btnVisiblePasswordOld.setImageResource(R.drawable.ic_hide);
                    //设置ui 密文
                    binding.editOldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        // Same handling as the old-password toggle, but for the new-password input and its button.
        viewModel.uiChangeObservable.newSwitchEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                //是否显示明文密码
                if (viewModel.uiChangeObservable.newSwitchEvent.getValue()) {
                    binding.btnVisiblePasswordNew.setImageResource(R.drawable.ic_show);
                    //设置ui 明文
                    binding.editNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.btnVisiblePasswordNew.setImageResource(R.drawable.ic_hide);
                    //设置ui 密文
                    binding.editNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }
}
