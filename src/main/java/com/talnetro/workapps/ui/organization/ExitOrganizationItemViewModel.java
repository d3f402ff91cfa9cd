/*
 * Backs one row of the organization list. The constructor compares an OrganizationBean with the
 * current employee id and the stored organization, and sets observable flags for the row's label,
 * verification, closed and current state. These flags are set only once, so a row shows the state
 * from when it was built. exitCommand runs the leave flow. On success the row is either removed
 * from the parent's observableList, with a refresh flag set on the page named by tag, or the app
 * is reset when the row is the organization in use.
 */
package com.talnetro.workapps.ui.organization;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.organization.OrganizationBean;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.handledao.SaveCompanyTokenInfo;
import com.talnetro.workapps.handledao.SavePersonalTokenInfo;
import com.talnetro.workapps.helper.CompanyManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.utils.ParseCompanyToken;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ExitOrganizationItemViewModel extends ItemViewModel<ExitOrganizationViewModel> {
    /**
     * Confirmation message for the leave dialog; the constructor picks it together with
     * exitString.
     */
    String tips = "";
    public ObservableField<String> exitString = new ObservableField<>();
    //是否通过（check_status为1时通过）
    public ObservableField<Boolean> isVerify = new ObservableField<>(false);
    public ObservableField<Boolean> isGuest = new ObservableField<>(false);
    public ObservableField<Boolean> isClose = new ObservableField<>(false);
    //是否当前组织
    public ObservableField<Boolean> isNow = new ObservableField<>(false);
    public OrganizationBean organizationBean;
    /**
     * Names the hosting page; after a successful leave it decides which page's needRefresh flag is
     * set.
     */
    private String tag;
    /**
     * True when the bean's creator equals the current employee id; exitCommand returns at once for
     * owners.
     */
    boolean isOwner=false;

    public ExitOrganizationItemViewModel(@NonNull ExitOrganizationViewModel viewModel, OrganizationBean organizationBean,String tag) {
        super(viewModel);
        this.organizationBean = organizationBean;
        this.tag=tag;
        if (this.organizationBean != null) {
            // A creator that matches the employee id from the parsed company token marks the user
            // as owner, which gives the dissolve label and message instead of the leave ones.
            if (TextUtils.equals(organizationBean.creator, ParseCompanyToken.getEmpid())) {
                exitString.set("解散");
                tips="确定要解散组织吗？";
                isOwner=true;
            } else {
                exitString.set("退出");
                tips="确定要退出组织吗？";
                isOwner=false;
            }
            if (this.organizationBean.check_status == 1) {
                isVerify.set(true);
            } else {
                isVerify.set(false);
            }
            // The row is the current organization when its id equals the locally stored
            // organization id; this later decides whether leaving resets the whole app.
            if (TextUtils.equals(this.organizationBean.id, OrganizationDaoHelper.getInstance().queryOrganizationId())) {
                isNow.set(true);
            }else{
                isNow.set(false);
            }
            // A status of -1 sets the closed flag; any other value clears it.
            if(this.organizationBean.status==-1){
                isClose.set(true);
            }else{
                isClose.set(false);
            }
        }
    }

    //退出组织
    public BindingCommand exitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(isOwner){
                return;
            }
            // The index is taken now, before the dialog opens, and is used after the request
            // succeeds to remove this row.
            int position = viewModel.observableList.indexOf(ExitOrganizationItemViewModel.this);
            DialogUtils.showMessageDialog(viewModel.context, "提示", tips,"退出组织","取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The branch follows the label set in the constructor, so only the leave label
                    // sends an exit request.
                    if(TextUtils.equals(exitString.get(),"退出")){
                        CompanyManagerRequestHelper.getInstance().exitOrganization(organizationBean.id, new AbstractRetrofitCallBack(viewModel.context) {
                            @Override
                            public void onSuccessResult(NormalResult result) {
                                DialogUtils.closeMessageDialog();
                                // Leaving the organization in use makes its stored data invalid,
                                // so the user must confirm and the app is reset, rather than only
                                // dropping the row.
                                if (isNow.get()) {
                                    OrganizationDialog.showExitDialog(viewModel.context, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            OrganizationDialog.exitDialog.dismiss();
                                            // Both token stores and the saved organization are
                                            // cleared before all activities finish, so the
                                            // restarted flow starts with no session for the
                                            // organization just left.
                                            SaveCompanyTokenInfo.getInstance().clearDB();
                                            SavePersonalTokenInfo.getInstance().clearDB();
                                            OrganizationDaoHelper.getInstance().deleteOrganization();
                                            AppManager.getAppManager().finishAllActivity(viewModel.context);
                                            viewModel.startActivity(ShowForNewDeviceActivity.class);
                                        }
                                    });
                                } else {
                                    // Other organizations only lose their row, and the page that
                                    // matches tag is flagged to reload its list.
                                    viewModel.observableList.remove(position);
                                    if(TextUtils.equals(tag,"企业新设备展示页")){
                                        ShowForNewDeviceActivity.needRefresh=true;
                                    }else {
                                        AllOrganizationActivity.needRefresh=true;
                                    }
                                }
                            }
                        });
                    }else{
                        // With the dissolve label no request is sent; the dialog tells the user to
                        // do this from the organization admin backend.
                        DialogUtils.showMessageDialog(viewModel.context, "", "如您需要解散组织，请登录组织管理后台进行操作。", "知道了", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtils.closeMessageDialog();
                            }
                        },null);
                    }
                }
            }, view ->DialogUtils.closeMessageDialog());
        }
    });

}
