/*
 * Drives the join-status screen for one organization held in entity, which nothing in this class
 * fills; the observable flags decide which actions are shown. Apply and join-now both open
 * IdentityConfirmActivity with the organization id and its memo settings. Confirm and refuse call
 * the server, post refreshOrgList on EventBus so that organization lists reload, and then enter
 * the organization or close the screen. Every action returns early while entity is still empty.
 */
package com.talnetro.workapps.ui.organization;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.organization.OrganizationJoinStatusBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.helper.CompanyManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import org.greenrobot.eventbus.EventBus;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 加入组织状态页面的视图模型：申请加入、立即加入、确认或拒绝邀请、进入组织
 */
public class JoinStatusViewModel extends BaseViewModel {
    public ObservableField<OrganizationJoinStatusBean> entity = new ObservableField<>();
    public ObservableField<String> member_count = new ObservableField<>("");
    public ObservableField<String> createDate = new ObservableField<>("");
    public ObservableField<String> type_name = new ObservableField<>("");
    public ObservableField<Boolean> isVerify = new ObservableField<>(false);
    public ObservableField<Boolean> havejoin = new ObservableField<>(false);
    public ObservableField<Boolean> isInReview = new ObservableField<>(false);
    public ObservableField<Boolean> isShowApplicationAdd = new ObservableField<>(false);
    public ObservableField<Boolean> isShowAddNow = new ObservableField<>(false);
    public ObservableField<Boolean> isShowConfirmAdd = new ObservableField<>(false);

    public JoinStatusViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand backCommand = new BindingCommand(this::finish);

    //申请加入（需要审核）和立即加入（自动通过）都先填写身份信息
    public BindingCommand addApplicationCommand = new BindingCommand(this::toIdentityConfirm);

    /**
     * Goes to the same identity step as addApplicationCommand; the two differ only in which button
     * is bound to them.
     */
    public BindingCommand addNowCommand = new BindingCommand(this::toIdentityConfirm);

    //确认加入（曾在该组织或被邀请）
    public BindingCommand confirmAddCommand = new BindingCommand(() -> {
        // Nothing is sent before the status data has been set.
        OrganizationJoinStatusBean data = entity.get();
        if (data == null) return;
        CompanyManagerRequestHelper.getInstance().joinOrganization(data.id, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // Other screens are told to reload their organization lists, and then
                // GoToMainUtils switches into the organization that was just joined.
                EventBus.getDefault().post(EventBusEnum.refreshOrgList);
                GoToMainUtils.getInstance().goToMain(context, data.id);
            }
        });
    });

    //拒绝加入
    public BindingCommand refuseAddCommand = new BindingCommand(() -> {
        OrganizationJoinStatusBean data = entity.get();
        if (data == null) return;
        CompanyManagerRequestHelper.getInstance().refuseJoinOrganization(data.id, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                EventBus.getDefault().post(EventBusEnum.refreshOrgList);
                // After refusing, the lists are told to reload and this screen closes.
                finish();
            }
        });
    });

    //已加入，进入组织
    public BindingCommand enterMainCommand = new BindingCommand(() -> {
        OrganizationJoinStatusBean data = entity.get();
        if (data != null) GoToMainUtils.getInstance().goToMain(context, data.id);
    });

    /**
     * Puts the organization id under "comid", the memo switch under "memo_switch" and the memo
     * hint under "memo_tip"; the switch is true for any positive value, so 1 gives true and 0
     * gives false.
     */
    private void toIdentityConfirm() {
        OrganizationJoinStatusBean data = entity.get();
        if (data == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("comid", data.id);
        bundle.putBoolean("memo_switch", data.join_memo_switch > 0);
        bundle.putString("memo_tip", data.join_memo_desc);
        startActivity(IdentityConfirmActivity.class, bundle);
    }
}
