/*
 * Holds the bank-card verification form and its commands. A card number can be looked up to fill
 * bankName, and the number used for that lookup is remembered so verify refuses a bank name that
 * no longer matches the card. sendAgainCommand only checks the mobile format and fires
 * codeSwitchEvent; the hosting activity sends the code. verify checks the fields in a fixed order,
 * submits them with the stored user id, and on success refreshes user info and opens the
 * organization type screen.
 */
package com.talnetro.workapps.ui.organization;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.utilsmanager.RegexUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.organization.BankInfoBean;
import com.talnetro.workapps.handledao.SavePersonalTokenInfo;
import com.talnetro.workapps.handledao.UserInfoDaoHelper;
import com.talnetro.workapps.helper.UserInfoManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.BounsUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class BankAuthenticationViewModel extends BaseViewModel {
    public ObservableField<String> bankNum = new ObservableField<>();
    public ObservableField<String> bankName = new ObservableField<>();

    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> identityCard = new ObservableField<>();
    public ObservableField<String> mobile = new ObservableField<>();
    public ObservableField<String> verifyCode = new ObservableField<>();

    /**
     * Carries no useful value; call() only signals the activity to send or resend the code.
     */
    public SingleLiveEvent<Boolean> codeSwitchEvent = new SingleLiveEvent<>();   //验证码重新发送 状态

    /**
     * The application passed to the constructor, used for toasts and request callbacks.
     */
    private Context context;

    /**
     * Card number that the current bankName was looked up for.
     */
    private String bankNameNum;

    public BankAuthenticationViewModel(@NonNull Application application) {
        super(application);

        context = application;
    }

    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand chooseBankNameCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // An empty or null card number skips the lookup, leaving bankName and bankNameNum as
            // they were.
            if (!TextUtils.isEmpty(bankNum.get())) {
                getBankName();
            }
        }
    });

    private void getBankName() {
        // Captured before the request so a late response records the number actually looked up;
        // e.g. looking up 622202 and then typing a seventh digit leaves bankNameNum at 622202, and
        // verify rejects the card.
        final String lookupNum = bankNum.get();
        UserInfoManagerRequestHelper.getInstance().getBankName(BankInfoBean.class, lookupNum, new AbstractRetrofitCallBack<BankInfoBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // A null result leaves both fields untouched, so bankName and bankNameNum change
                // together.
                if (result != null) {
                    BankInfoBean bean = (BankInfoBean) result.data;
                    bankName.set(bean.bankName);
                    bankNameNum = lookupNum;
                }
            }
        });
    }

    public BindingCommand sendAgainCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The format check sits here so the activity's send path receives only numbers that
            // pass isMobileExact.
            if (!RegexUtils.isMobileExact(mobile.get())) {
                DialogUtils.showShortToast(context, "请输入正确的手机号");
            } else {
                codeSwitchEvent.call();
            }
        }
    });

    public BindingCommand verifyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            verify();
        }
    });

    private void verify() {
        String num = bankNum.get();
        String name = bankName.get();
        // Needs a non-empty number, a looked-up bank name and a match with bankNameNum, so a name
        // left from an earlier card fails with the card-number toast.
        if (TextUtils.isEmpty(num) || TextUtils.isEmpty(name) || !num.equals(bankNameNum)) {
            DialogUtils.showShortToast(context, "请输入正确的银行卡号");
            return;
        }

        String holderName = this.name.get();
        // The first check in this order that returns false stops verify, and nothing is sent.
        if (!BounsUtils.isRightName(context, holderName, "姓名")) {
            return;
        }

        String idCard = identityCard.get();
        if (!BounsUtils.isRightIdCard(context, idCard)) {
            return;
        }

        String mobileNumber = mobile.get();
        if (!BounsUtils.isRightMobile(context, mobileNumber, false)) {
            return;
        }

        String code = verifyCode.get();
        if (TextUtils.isEmpty(code)) {
            DialogUtils.showShortToast(context, "请输入验证码");
            return;
        }

        // The request sends the looked-up bank name, not typed text, along with the holder name,
        // ID, mobile and code.
        String userId = UserInfoDaoHelper.getInstance().queryUserId();
        UserInfoManagerRequestHelper.getInstance().verifyBankCard(userId, idCard, num, name, holderName, mobileNumber, code, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                DialogUtils.showShortToast(BankAuthenticationViewModel.this.context, "认证成功");
                finish();
                //再次刷新个人信息
                UserInfoManagerRequestHelper.getInstance().saveUserInfo(BankAuthenticationViewModel.this.context, SavePersonalTokenInfo.getInstance().queryToken());
                //跳转到选择组织类型界面
                startActivity(OrganizationTypeActivity.class);
            }
        });
    }
}
