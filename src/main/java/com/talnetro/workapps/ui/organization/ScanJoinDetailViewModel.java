/*
 * Holds the observable state for a page about joining an organization, plus two actions:
 * backCommand closes the page and joinCommand opens IdentityConfirmActivity. All flags start false
 * and entity starts empty; nothing in this class sets them.
 */
package com.talnetro.workapps.ui.organization;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.workapps.bean.organization.OrganizationBean;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ScanJoinDetailViewModel extends BaseViewModel {

    /**
     * Empty until assigned from outside this class; nothing here reads it.
     */
    public ObservableField<OrganizationBean> entity = new ObservableField<>();
    public ObservableField<Boolean> haveInvitePerson = new ObservableField<>(false);
    public ObservableField<Boolean> isVerify = new ObservableField<>(false);//是否需要身份验证
    public ObservableField<Boolean> isAdd = new ObservableField<>(false);

    public ObservableField<Boolean> isReview = new ObservableField<>(false);//申请信息是否待审核
    public ObservableField<Boolean> isApplication = new ObservableField<>(false);
    public ObservableField<Boolean> isAlreadyAdd = new ObservableField<>(false);//是否已经加入组织

    public ScanJoinDetailViewModel(@NonNull Application application) {
        super(application);
    }

    //界面UI事件
    //返回事件
    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    //加入事件
    public BindingCommand joinCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Starts the identity confirmation screen with no extras, so this call passes nothing
            // from entity or the flags.
            startActivity(IdentityConfirmActivity.class);
        }
    });
}
