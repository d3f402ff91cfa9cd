/*
 * Backs the form an applicant fills in to join an organization. It holds the bound input fields,
 * checks the nickname and, when memo_switch is on, requires a remark. It then sends comid with the
 * entered name, phone, email and remark through CompanyManagerRequestHelper. The reply's status
 * picks the next screen, and both success and failure post an EventBus event. comid and
 * memo_switch are plain public fields read at send time, so they must be set before the send
 * command fires.
 */
package com.talnetro.workapps.ui.organization;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.utilsmanager.dialog.DialogUtils;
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

/**
 * @describe 申请加入组织身份确认信息填写界面
 */
public class IdentityConfirmViewModel extends BaseViewModel {
    public String comid;
    /**
     * When true, an empty remark blocks the request with a toast; when false the remark is
     * optional.
     */
    public boolean memo_switch;
    public String memo_tip;
    public ObservableField<String> editName = new ObservableField<>("");    //昵称
    public ObservableField<Boolean> havePhone = new ObservableField<>(true);    //组织是否要求录入手机
    public ObservableField<String> editPhone = new ObservableField<>("");   //手机号码
    public ObservableField<String> editRemark = new ObservableField<>("");  //组织备注
    public ObservableField<String> editEmail = new ObservableField<>(""); //邮箱

    public IdentityConfirmViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Bound to the submit control; each trigger runs one full check-and-send pass.
     */
    public BindingCommand sendApplicationCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            sendApplication();
        }
    });

    /**
     * 发送申请加入请求
     */
    private void sendApplication() {
        final String name = editName.get();
        // Stops without sending when BounsUtils.isNikeName rejects the name; phone and email are
        // passed on as entered, with no check here.
        if (!BounsUtils.isNikeName(context, name)) return;
        String phone = editPhone.get();
        String email = editEmail.get();
        String remark = editRemark.get();
        if (memo_switch) {
            // TextUtils.isEmpty treats both null and "" as missing, so a never-edited remark also
            // fails.
            if (TextUtils.isEmpty(remark)) {
                DialogUtils.showShortToast(context, "请填写备注信息");
                return;
            }
        }

        CompanyManagerRequestHelper.getInstance().applyJoinOrganization(JoinStatus.class, comid, name, phone, email, remark, new AbstractRetrofitCallBack<JoinStatus>(context) {

            @Override
            public void onSuccessResult(NormalResult result) {
                if (result != null) {
                    //判断是否需要审核、1：等待审核，2:已入组
                    JoinStatus data = (JoinStatus) result.data;
                    // Any status other than 1 or 2 opens no screen, though the refresh event below
                    // is still posted.
                    if (data.status == 1) {
                        startActivity(ApplicationDetailActivity.class);
                    } else if (data.status == 2) {
                        GoToMainUtils.getInstance().goToMain(context, comid);
                    }

                    // Posted for every non-null reply, whatever the status value.
                    EventBus.getDefault().post(EventBusEnum.refreshSearchOrg);
                }
            }

            //申请失败
            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                // Posted after the base class's failure handling, so subscribers to
                // refreshIdentityConfirm learn that the request failed.
                EventBus.getDefault().post(EventBusEnum.refreshIdentityConfirm);
            }
        });
    }

    public BindingCommand backCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
}
