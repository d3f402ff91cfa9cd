/*
 * Holds the state and actions behind the privacy switches. Each of nine profile fields has an
 * observable that its switch shows, a plain boolean for the last server-confirmed state, and a
 * command that receives the switch's new value. A command ignores a value equal to its observable;
 * otherwise it stores the value in the observable and calls setSetting, which sends that one
 * setting to the server. Only on success is a refresh event posted and the matching boolean
 * updated through changeStatue. previewCommand opens the member page for the current user.
 */
package com.talnetro.workapps.ui.organization;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberSettingBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.helper.StaffManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.addressbook.MemberInfoActivity;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 成员隐私保护
 */

public class PrivateProtectViewModel extends BaseViewModel {
    /**
     * All nine start false until the activity's loadStatus sets them. Each holds what its switch
     * shows and is the value its command compares incoming values against.
     */
    public ObservableField<Boolean> isOpenSex = new ObservableField<>(false);//隐私是否开启
    public ObservableField<Boolean> isOpenRole = new ObservableField<>(false);//隐私是否开启
    public ObservableField<Boolean> isOpenPhone = new ObservableField<>(false);//隐私是否开启
    public ObservableField<Boolean> isOpenTel = new ObservableField<>(false);//隐私是否开启
    public ObservableField<Boolean> isOpenQQ = new ObservableField<>(false);//隐私是否开启
    public ObservableField<Boolean> isOpenWechat = new ObservableField<>(false);//隐私是否开启
    public ObservableField<Boolean> isOpenEmail = new ObservableField<>(false);//隐私是否开启
    public ObservableField<Boolean> isOpenAddress = new ObservableField<>(false);//隐私是否开启
    public ObservableField<Boolean> isOpenSite = new ObservableField<>(false);//隐私是否开启

    /**
     * Last state known to be on the server, from loadStatus or a successful save. The commands
     * compare against the observables, not against these flags.
     */
    public boolean isOpenSexBool = false;
    public boolean isOpenRoleBool = false;
    public boolean isOpenPhoneBool = false;
    public boolean isOpenTelBool = false;
    public boolean isOpenQQBool = false;
    public boolean isOpenWechatBool = false;
    public boolean isOpenEmailBool = false;
    public boolean isOpenAddressBool = false;
    public boolean isOpenSiteBool = false;

    //界面UI事件
    //性别隐私开关事件
    public BindingCommand<Boolean> sexCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean isOpen) {
            // Skips a value equal to the state shown, such as the switch reporting a state
            // just loaded, so no save request is sent. A null isOpen throws.
            if (isOpen.equals(isOpenSex.get()))
                return;
            isOpenSex.set(isOpen);
            setSetting("secret_gender", isOpen);
        }
    });
    //角色隐私开关事件
    public BindingCommand<Boolean> roleCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean isOpen) {
            // Same guard as sexCommand; it depends on loadStatus having set isOpenRole before the
            // switch reports its loaded state.
            if (isOpen.equals(isOpenRole.get()))
                return;
            // The observable is updated before the request is sent. A repeated report of the same
            // value is therefore skipped even while the save is pending, and the observable keeps
            // the new value whatever the request's outcome.
            isOpenRole.set(isOpen);
            setSetting("secret_position", isOpen);
        }
    });
    //手机号隐私开关事件
    public BindingCommand<Boolean> phoneCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean isOpen) {
            if (isOpen.equals(isOpenPhone.get()))
                return;
            isOpenPhone.set(isOpen);
            setSetting("secret_mobile", isOpen);
        }
    });
    //公话隐私开关事件
    public BindingCommand<Boolean> telCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean isOpen) {
            if (isOpen.equals(isOpenTel.get()))
                return;
            isOpenTel.set(isOpen);
            setSetting("secret_telephone", isOpen);
        }
    });
    //QQ隐私开关事件
    public BindingCommand<Boolean> qqCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean isOpen) {
            if (isOpen.equals(isOpenQQ.get()))
                return;
            isOpenQQ.set(isOpen);
            setSetting("secret_qq", isOpen);
        }
    });
    //微信隐私开关事件
    public BindingCommand<Boolean> wechatCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean isOpen) {
            if (isOpen.equals(isOpenWechat.get()))
                return;
            isOpenWechat.set(isOpen);
            setSetting("secret_wechat", isOpen);
        }
    });
    //邮箱隐私开关事件
    public BindingCommand<Boolean> emailCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean isOpen) {
            if (isOpen.equals(isOpenEmail.get()))
                return;
            isOpenEmail.set(isOpen);
            setSetting("secret_email", isOpen);
        }
    });
    //通信地址隐私开关事件
    public BindingCommand<Boolean> addressCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean isOpen) {
            if (isOpen.equals(isOpenAddress.get()))
                return;
            isOpenAddress.set(isOpen);
            setSetting("secret_address", isOpen);
        }
    });
    //个人网站隐私开关事件
    public BindingCommand<Boolean> siteCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean isOpen) {
            if (isOpen.equals(isOpenSite.get()))
                return;
            isOpenSite.set(isOpen);
            setSetting("secret_website", isOpen);
        }
    });
    //预览我的人员界面
    public BindingCommand previewCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens MemberInfoActivity with the same employee id that the activity's loadStatus
            // queries, so it shows the current user's own member page.
            context.startActivity(new Intent(context, MemberInfoActivity.class).putExtra("memberId", ParseCompanyToken.getEmpid()));
        }
    });

    public PrivateProtectViewModel(@NonNull Application application) {
        super(application);
    }

    //设置本人资料隐私设置
    //key-参数名、isOpen:是否开启隐私
    private void setSetting(String key, Boolean isOpen) {
        // A one-element list is sent, so each switch change carries only its own setting.
        List<MemberSettingBean> settings = new ArrayList<>();
        // isOpen true becomes "0" and false becomes "1", the convention loadStatus reads back.
        // isOpen is unboxed here, so it must not be null.
        MemberSettingBean memberSettingBean = new MemberSettingBean(key, isOpen ? "0" : "1");
        settings.add(memberSettingBean);
        StaffManagerRequestHelper.getInstance().setMemberSetting(settings, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // The refreshPersonStatus event is posted before the local flag is updated. Only
                // this success path changes the flag, so after any other outcome the Bool keeps
                // its old value while the observable holds the new one.
                EventBus.getDefault().post(EventBusEnum.refreshPersonStatus);
                // Passes the same 0 or 1 that was sent: saving isOpen true for secret_qq calls
                // changeStatue("secret_qq", 0), which sets isOpenQQBool to true.
                changeStatue(key, isOpen ? 0 : 1);
            }
        });
    }

    //修改隐私返回状态保存内存
    private void changeStatue(String key, int value) {
        // Each key is tested independently, and a key matching none of the nine names changes no
        // flag. Value 0 sets the flag true and any other value sets it false, mirroring the
        // mapping in the activity's loadStatus.
        if (TextUtils.equals(key, "secret_gender")) {
            if (value == 0)
                isOpenSexBool = true;
            else
                isOpenSexBool = false;
        }
        if (TextUtils.equals(key, "secret_position")) {
            if (value == 0)
                isOpenRoleBool = true;
            else
                isOpenRoleBool = false;
        }

        if (TextUtils.equals(key, "secret_mobile")) {
            if (value == 0)
                isOpenPhoneBool = true;
            else
                isOpenPhoneBool = false;
        }

        if (TextUtils.equals(key, "secret_telephone")) {
            if (value == 0)
                isOpenTelBool = true;
            else
                isOpenTelBool = false;
        }

        if (TextUtils.equals(key, "secret_email")) {
            if (value == 0)
                isOpenEmailBool = true;
            else
                isOpenEmailBool = false;
        }

        if (TextUtils.equals(key, "secret_qq")) {
            if (value == 0)
                isOpenQQBool = true;
            else
                isOpenQQBool = false;
        }

        if (TextUtils.equals(key, "secret_wechat")) {
            if (value == 0)
                isOpenWechatBool = true;
            else
                isOpenWechatBool = false;
        }

        if (TextUtils.equals(key, "secret_address")) {
            if (value == 0)
                isOpenAddressBool = true;
            else
                isOpenAddressBool = false;
        }

        if (TextUtils.equals(key, "secret_website")) {
            if (value == 0)
                isOpenSiteBool = true;
            else
                isOpenSiteBool = false;
        }
    }


}
