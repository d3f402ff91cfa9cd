/*
 * Backs the card selection screen. It holds the loaded MemberBean, one availability flag and one
 * ticked flag for each of seven contact fields, and a running count of ticked fields. Each of the
 * seven BindingCommands sets its own ticked flag and calls setChooseCount, which adjusts
 * checkCount and fires chooseChangeEvent for the activity to observe. setData derives each
 * availability flag from whether the matching member field is empty, and sets isHaveContent from
 * all seven flags.
 */
package com.talnetro.workapps.ui.xchat;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.workapps.bean.addressbook.MemberBean;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class CardChooseContactViewModel extends BaseViewModel {
    /**
     * Running count of ticked fields, kept only by setChooseCount. For example, ticking phone and
     * QQ and then unticking phone leaves 1.
     */
    public int checkCount;
    public ObservableField<MemberBean> memberBean;
    /**
     * Starts true, and only setData can turn it false, so before data arrives confirm is held back
     * only by checkCount.
     */
    public ObservableField<Boolean> isHaveContent;//联系内容
    /**
     * The isHave flags mark which fields the member actually has; setData refreshes all seven on
     * each call.
     */
    public ObservableField<Boolean> isHavePhone;//手机
    public ObservableField<Boolean> isHaveTel;//座机
    public ObservableField<Boolean> isHaveQQ;//QQ
    public ObservableField<Boolean> isHaveWeChat;//微信
    public ObservableField<Boolean> isHaveEmail;//邮箱
    public ObservableField<Boolean> isHaveAddress;//地址
    public ObservableField<Boolean> isHaveSite;//站点
    /**
     * Ticked flags, read by CardChooseActivity when it builds the card text.
     */
    public ObservableField<Boolean> phoneCheck;
    public ObservableField<Boolean> telCheck;
    public ObservableField<Boolean> qqCheck;
    public ObservableField<Boolean> wechatCheck;
    public ObservableField<Boolean> emailCheck;
    public ObservableField<Boolean> addressCheck;
    public ObservableField<Boolean> siteCheck;
    /**
     * Fired after every toggle so the activity can recolour its confirm button.
     */
    public SingleLiveEvent<Boolean> chooseChangeEvent;

    public CardChooseContactViewModel(@NonNull Application application) {
        super(application);
        checkCount = 0;
        memberBean = new ObservableField<>();
        isHaveContent = new ObservableField<>(true);
        isHavePhone = new ObservableField<>(false);
        isHaveTel = new ObservableField<>(false);
        isHaveQQ = new ObservableField<>(false);
        isHaveWeChat = new ObservableField<>(false);
        isHaveEmail = new ObservableField<>(false);
        isHaveAddress = new ObservableField<>(false);
        isHaveSite = new ObservableField<>(false);
        phoneCheck = new ObservableField<>(false);
        telCheck = new ObservableField<>(false);
        qqCheck = new ObservableField<>(false);
        wechatCheck = new ObservableField<>(false);
        emailCheck = new ObservableField<>(false);
        addressCheck = new ObservableField<>(false);
        siteCheck = new ObservableField<>(false);
        chooseChangeEvent = new SingleLiveEvent<>();
    }

    /**
     * Receives the new checked state from the bound checkbox. The flag is set before the count
     * changes, so observers see both updated.
     */
    public BindingCommand<Boolean> phoneCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean checked) {
            phoneCheck.set(checked);
            setChooseCount(checked);
        }
    });

    public BindingCommand<Boolean> telCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean checked) {
            telCheck.set(checked);
            setChooseCount(checked);
        }
    });

    public BindingCommand<Boolean> qqCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean checked) {
            qqCheck.set(checked);
            setChooseCount(checked);
        }
    });

    public BindingCommand<Boolean> wechatCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean checked) {
            wechatCheck.set(checked);
            setChooseCount(checked);
        }
    });

    public BindingCommand<Boolean> emailCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean checked) {
            emailCheck.set(checked);
            setChooseCount(checked);
        }
    });

    public BindingCommand<Boolean> addressCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean checked) {
            addressCheck.set(checked);
            setChooseCount(checked);
        }
    });

    public BindingCommand<Boolean> siteCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean checked) {
            siteCheck.set(checked);
            setChooseCount(checked);
        }
    });

    /**
     * True adds one and false subtracts one. For example, 0 becomes 1 on tick and goes back to 0
     * on untick.
     */
    private void setChooseCount(Boolean checked) {
        if (checked)
            checkCount++;
        else
            checkCount--;
        // Posts with no value; observers read checkCount instead.
        chooseChangeEvent.call();
    }

    /**
     * Dereferences data right away, so callers must pass a non-null bean.
     */
    public void setData(MemberBean data) {
        memberBean.set(data);
        // TextUtils.isEmpty treats null and "" alike, so an absent field leaves its flag false.
        if (!TextUtils.isEmpty(data.mobile)) {
            isHavePhone.set(true);
        } else {
            isHavePhone.set(false);
        }
        if (!TextUtils.isEmpty(data.telephone)) {
            isHaveTel.set(true);
        } else {
            isHaveTel.set(false);
        }
        if (!TextUtils.isEmpty(data.email)) {
            isHaveEmail.set(true);
        } else {
            isHaveEmail.set(false);
        }
        if (!TextUtils.isEmpty(data.qq)) {
            isHaveQQ.set(true);
        } else {
            isHaveQQ.set(false);
        }
        if (!TextUtils.isEmpty(data.weixin)) {
            isHaveWeChat.set(true);
        } else {
            isHaveWeChat.set(false);
        }
        if (!TextUtils.isEmpty(data.address)) {
            isHaveAddress.set(true);
        } else {
            isHaveAddress.set(false);
        }
        if (!TextUtils.isEmpty(data.website)) {
            isHaveSite.set(true);
        } else {
            isHaveSite.set(false);
        }
        // isHaveContent becomes false only when all seven fields are empty, which makes
        // CardChooseActivity ignore the confirm button.
        if (!isHavePhone.get() && !isHaveTel.get() && !isHaveQQ.get() && !isHaveWeChat.get() &&
                !isHaveEmail.get() && !isHaveAddress.get() && !isHaveSite.get())
            isHaveContent.set(false);
        else
            isHaveContent.set(true);
    }
}
