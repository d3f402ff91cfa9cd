/*
 * Holds the two password fields and drives the final step of the reset. Clicks arrive as
 * BindingCommands and text changes through the two TextWatchers; rather than touching views, each
 * one pushes a toggled Boolean into one of the SingleLiveEvents in uc, which the activity
 * observes. Submit runs resetPsw, then checkPsw, then resetPswStep2, and each stops with a toast
 * at the first rule that fails. The request uses the step-one response given through setResponse.
 * On success it closes ForgetPswActivity and fires closeEvent so this screen closes too.
 */
package com.talnetro.workapps.ui.person;

import android.app.Application;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.RegexUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.user.ResetPswStep1Response;
import com.talnetro.workapps.helper.UserInfoManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.JsBridgeWebActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class ResetPswViewModel extends BaseViewModel {
    /**
     * Both fields start as "" so get() does not return null before anything is entered.
     */
    public ObservableField<String> psw = new ObservableField<>("");
    public ObservableField<String> surePsw = new ObservableField<>("");
    //清除按钮的显示隐藏
    public ObservableInt clearVisibility = new ObservableInt(View.GONE);
    /**
     * Same role as clearVisibility, but for the confirm field, driven by mTextWatcher2.
     */
    public ObservableInt sureClearVisibility = new ObservableInt(View.GONE);
    //UI事件
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Step-one result that supplies id and authcode; it must be set through setResponse before
     * submit, since resetPswStep2 reads its fields directly.
     */
    private ResetPswStep1Response response;

    public ResetPswViewModel(@NonNull Application application) {
        super(application);
    }

    //关闭按钮的点击事件
    public BindingCommand closeOnClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // null || !value makes the first click true, then false, true and so on, so every
            // click stores a different value; the observer only finishes the activity and ignores
            // the value.
            uc.closeEvent.setValue(uc.closeEvent.getValue() == null || !uc.closeEvent.getValue());
        }
    });

    //密码开关,切换是否显示明文密码
    public BindingCommand pswShowOnClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.SwitchEvent.setValue(uc.SwitchEvent.getValue() == null || !uc.SwitchEvent.getValue());
        }
    });
    //密码开关,切换是否显示明文密码
    public BindingCommand surePasShowOnclick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.sureSwitchEvent.setValue(uc.sureSwitchEvent.getValue() == null || !uc.sureSwitchEvent.getValue());
        }
    });
    //提交的点击事件
    public BindingCommand setSubmitOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            resetPsw();
        }
    });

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

    //输入框上的事件监听
    public TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The text is trimmed, so a field of only spaces keeps the clear button hidden; the
            // submit state is rechecked after every edit either way.
            if (!TextUtils.isEmpty(editable.toString().trim())) {
                clearVisibility.set(View.VISIBLE);
            } else {
                clearVisibility.set(View.GONE);
            }
            changeButtonStatue();
        }
    };
    public TextWatcher mTextWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(editable.toString().trim())) {
                sureClearVisibility.set(View.VISIBLE);
            } else {
                sureClearVisibility.set(View.GONE);
            }
            changeButtonStatue();
        }
    };

    //一个字段有变化，全盘检查
    private void changeButtonStatue() {
        // Alternates the value (null to true to false and so on) only to notify the activity,
        // which recomputes the enabled state from both editors itself.
        uc.btnSwitchEvent.setValue(uc.btnSwitchEvent.getValue() == null || !uc.btnSwitchEvent.getValue());
    }

    //重置密码
    private void resetPsw() {
        String pwd = psw.get();
        String confirmPwd = surePsw.get();
        // TextUtils.isEmpty covers both null and ""; this is the only check before checkPsw, and
        // spaces are not trimmed here.
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(confirmPwd)) {//判空
            DialogUtils.showShortToast(context, "请输入密码");
            return;
        }
        checkPsw(pwd, confirmPwd);
    }

    /**
     * 检查密码
     *
     * @param pwd        密码
     * @param confirmPwd 确认密码
     */
    private void checkPsw(String pwd, String confirmPwd) {
        // Rules run in the order length, pattern, match. A 7-character password stops at "too
        // short" and a 17-character one at "too long"; only 8 to 16 characters reach
        // RegexUtils.isPassword.
        if (pwd.length() < 8) {
            DialogUtils.showShortToast(context, "密码过短，请重新设置");
            return;
        }
        if (pwd.length() > 16) {
            DialogUtils.showShortToast(context, "密码过长，请重新设置");
            return;
        }
        //正则匹配密码
        if (!RegexUtils.isPassword(pwd)) {
            DialogUtils.showShortToast(context, "密码格式不正确，请重新设置");
            return;
        }
        // Checked last, so a mismatch is reported only once the first password is itself valid.
        if (!pwd.equals(confirmPwd)) {
            DialogUtils.showShortToast(context, "两次输入密码不一致，请确认后重试");
            return;
        }
        resetPswStep2(response);
    }

    public void setResponse(ResetPswStep1Response response) {
        this.response = response;
    }

    //重置密码第二步
    private void resetPswStep2(ResetPswStep1Response response) {
        // Sends surePsw, which equals psw by this point because checkPsw compared them; only
        // onSuccessResult is overridden here.
        UserInfoManagerRequestHelper.getInstance().resetPswStep2(response.id, response.authcode, surePsw.get(), new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult data) {
                DialogUtils.showShortToast(context, "密码重置成功");
                // Closes the earlier forgot-password screen from the activity stack first, then
                // fires closeEvent so that ResetPswActivity finishes as well.
                AppManager.getAppManager().finishActivity(ForgetPswActivity.class);
                uc.closeEvent.setValue(uc.closeEvent.getValue() == null || !uc.closeEvent.getValue());
            }
        });
    }

    /**
     * One-shot events the activity subscribes to in initViewObservable; each value is toggled
     * every time the event fires.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<Boolean> closeEvent = new SingleLiveEvent<>();//关闭界面
        public SingleLiveEvent<Boolean> SwitchEvent = new SingleLiveEvent<>();//密码开关观察者
        public SingleLiveEvent<Boolean> sureSwitchEvent = new SingleLiveEvent<>();//密码开关观察者
        public SingleLiveEvent<Boolean> btnSwitchEvent = new SingleLiveEvent<>();//按钮可点击状态
    }
}
