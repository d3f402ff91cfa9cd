/*
 * Submits a request to join the organization given by comid with the entered name, phone, email
 * and remark. Only the name is validated. On a non-null result it opens the application detail
 * screen and posts refreshSearchOrg on the default EventBus.
 */
package com.talnetro.workapps.ui.organization;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.organization.JoinStatus;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.helper.CompanyManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.BounsUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import org.greenrobot.eventbus.EventBus;

public class CompleteIdentityViewModel extends BaseViewModel {
    /**
     * Fields start as empty strings, not null, so join sends empty values for untouched inputs;
     * havePhone starts true until the activity reads the stored record.
     */
    public ObservableField<String> editName = new ObservableField<>("");
    public ObservableField<Boolean> havePhone = new ObservableField<>(true);
    public ObservableField<String> editPhone = new ObservableField<>("");
    public ObservableField<String> editRemark = new ObservableField<>("");
    public ObservableField<String> editEmail = new ObservableField<>("");

    /**
     * Set by CompleteIdentityActivity from its comid intent extra.
     */
    public String comid;

    public CompleteIdentityViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand sureCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            join();
        }
    });

    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    private void join() {
        String name = editName.get();
        // When isNikeName returns false, nothing is sent.
        if (!BounsUtils.isNikeName(context, name)) {
            return;
        }

        String phone = editPhone.get();
        String email = editEmail.get();
        String remark = editRemark.get();

        CompanyManagerRequestHelper.getInstance().applyJoinOrganization(JoinStatus.class, comid, name, phone, email,
                remark, new AbstractRetrofitCallBack<JoinStatus>(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        // The JoinStatus payload is not read; any non-null result counts as
                        // success.
                        if (result != null) {
                            startActivity(ApplicationDetailActivity.class);
                            EventBus.getDefault().post(EventBusEnum.refreshSearchOrg);
                        }
                    }
                });
    }
}
