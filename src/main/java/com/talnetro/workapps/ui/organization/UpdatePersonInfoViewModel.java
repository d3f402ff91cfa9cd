/*
 * View model for a form that edits one field of a staff member's record. updateType picks which
 * field updateInfo sends. The clear commands empty one input and reset its paired NotEmpty flag.
 * deleteContactCommand asks for confirmation, blanks every text field and then runs the same
 * updateInfo submission. On success, updateInfo raises refresh flags on two screens, posts
 * refreshStaffInfo on EventBus and closes the page. entity must hold a MemberBean before
 * updateInfo runs, because its empid and comid are read without a null check.
 */
package com.talnetro.workapps.ui.organization;

import android.app.Application;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.helper.StaffManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.BounsUtils;
import com.talnetro.workapps.ui.person.PersonCardActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import org.greenrobot.eventbus.EventBus;

public class UpdatePersonInfoViewModel extends BaseViewModel {

    //修改类型
    public ObservableField<Integer> updateType = new ObservableField<>(0);
    //需要修改的人员信息
    public ObservableField<MemberBean> entity = new ObservableField<>();

    //标题内容
    public ObservableField<String> title = new ObservableField<>("");

    public ObservableField<String> deleteString = new ObservableField<>("");
    //昵称信息
    public ObservableField<String> name = new ObservableField<>("");
    //员工性别 默认0，1 男 2 女
    public ObservableField<Integer> sex = new ObservableField<>(0);
    /**
     * Flag paired with name; clearName resets it to false together with the text.
     */
    public ObservableField<Boolean> aliasNotEmpty = new ObservableField<>(false);


    //员工手机号
    public ObservableField<String> mobile = new ObservableField<>("");
    /**
     * Each NotEmpty flag below is paired with the field above it and is reset to false by that
     * field's clear command.
     */
    public ObservableField<Boolean> phoneNotEmpty = new ObservableField<>(false);

    //员工电话号码
    public ObservableField<String> tel = new ObservableField<>("");
    public ObservableField<Boolean> telNotEmpty = new ObservableField<>(false);
    //员工邮箱信息
    public ObservableField<String> email = new ObservableField<>("");
    public ObservableField<Boolean> emailNotEmpty = new ObservableField<>(false);
    //员工QQ信息
    public ObservableField<String> qq = new ObservableField<>("");
    public ObservableField<Boolean> qqNotEmpty = new ObservableField<>(false);
    //员工微信信息
    public ObservableField<String> wechat = new ObservableField<>("");
    public ObservableField<Boolean> weChatNotEmpty = new ObservableField<>(false);

    //员工联系地址
    public ObservableField<String> address = new ObservableField<>("");
    public ObservableField<Boolean> contactAddressNotEmpty = new ObservableField<>(false);
    /**
     * Site text; updateInfo sends it only when updateType is 9.
     */
    public ObservableField<String> site = new ObservableField<>("");
    public ObservableField<Boolean> siteNotEmpty = new ObservableField<>(false);


    //设置联系人删除按钮是否显示
    public ObservableField<Boolean> isShowDelete = new ObservableField<>(false);

    public UpdatePersonInfoViewModel(@NonNull Application application) {
        super(application);
    }


    /********** 清空昵称输入框 ************/
    public BindingCommand clearName = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            name.set("");
            aliasNotEmpty.set(false);
        }
    });

    /********** 选择性别时，设置对应的性别 ************/
    public BindingCommand boyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            sex.set(1);
        }
    });
    public BindingCommand girlCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            sex.set(2);
        }
    });

    /********** 重置手机号码操作，清空输入框信息 ************/
    public BindingCommand clearPhone = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            mobile.set("");
            phoneNotEmpty.set(false);
        }
    });

    /********** 重置电话号码与邮箱操作，清空输入框信息 ************/
    public BindingCommand clearTel = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            tel.set("");
            telNotEmpty.set(false);
        }
    });
    public BindingCommand clearEmail = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            email.set("");
            emailNotEmpty.set(false);
        }
    });

    /********** 重置site信息操作，清空输入框信息 ************/
    public BindingCommand clearSiteCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            site.set("");
            siteNotEmpty.set(false);
        }
    });

    /********** 删除联系信息操作，确认后清空全部信息并提交 ************/
    public BindingCommand deleteContactCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //弹出删除该联系人确认操作
            DialogUtils.showItemDialog(context, "", new String[]{"确认删除"}, R.color.red_fe3b30, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The dialog is closed first, so it is not left on screen while the fields are
                    // cleared and the request is sent.
                    DialogUtils.closeItemDialog();

                    // Every text field is blanked, but updateInfo still sends only the field
                    // chosen by updateType. With updateType 3, for example, mobile goes out as an
                    // empty string and the other text parameters stay null; with type 0 every text
                    // parameter is sent as an empty string.
                    name.set("");
                    mobile.set("");
                    tel.set("");
                    email.set("");
                    qq.set("");
                    wechat.set("");
                    address.set("");
                    site.set("");

                    //提交修改人员信息
                    updateInfo();
                }
            });
        }
    });
    /********** 重置QQ操作，清空输入框信息 ************/
    public BindingCommand clearQQ = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            qq.set("");
            qqNotEmpty.set(false);
        }
    });

    /********** 重置微信操作，清空输入框信息 ************/
    public BindingCommand clearWeChat = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            wechat.set("");
            weChatNotEmpty.set(false);
        }
    });

    /********** 重置联系地址操作，清空输入框信息 ************/
    public BindingCommand clearContactAddress = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            address.set("");
            contactAddressNotEmpty.set(false);
        }
    });

    /**
     * 修改人员信息参数
     */
    public void updateInfo() {
        // Each text parameter stays null unless the switch below chooses its field.
        String updateName = null;
        // Unboxed from sex, which starts at 0 and is set to 1 or 2 only by the gender commands; it
        // is passed on every call, whatever updateType is.
        int updateSex = sex.get();
        String updateMobile = null;
        String updateEmail = null;
        String updateTel = null;
        String updateQQ = null;
        String updateWeChat = null;
        String updateAddress = null;
        String updateSite = null;

        // Unboxed from updateType, whose initial value 0 falls through to the default branch.
        switch (updateType.get()) {
            case 1:
                // The nickname must pass BounsUtils.isNikeName, or the method returns without
                // sending anything.
                if (!BounsUtils.isNikeName(context, name.get())) {
                    return;
                }
                updateName = name.get();
                break;
            case 2:
                // A sex of 0 means no choice was made, so a toast is shown and nothing is sent.
                // Otherwise no text field is set, and only updateSex carries the change.
                if (updateSex == 0) {
                    DialogUtils.showShortToast(context, "请选择性别");
                    return;
                }
                break;
            case 3:
                updateMobile = mobile.get();
                break;
            case 4:
                updateEmail = email.get();
                break;
            case 5:
                updateTel = tel.get();
                break;
            case 6:
                updateQQ = qq.get();
                break;
            case 7:
                updateWeChat = wechat.get();
                break;
            case 8:
                updateAddress = address.get();
                break;
            case 9:
                updateSite = site.get();
                break;
            // Reached for 0 or any value outside 1 to 9; every text parameter becomes an empty
            // string instead of null.
            default:
                updateName = "";
                updateMobile = "";
                updateEmail = "";
                updateTel = "";
                updateQQ = "";
                updateWeChat = "";
                updateAddress = "";
                updateSite = "";
                break;
        }

        // entity.get() is dereferenced directly here; empid and comid identify the record to
        // update.
        String empid = entity.get().empid;// 员工id
        final String comid = entity.get().comid;

        // Only the success path is handled here, so a failed request leaves the form open and
        // unchanged.
        StaffManagerRequestHelper.getInstance().updateStaffInfo(comid, empid, null, updateName, updateSex, updateMobile, updateEmail, updateTel, updateQQ, updateWeChat, updateAddress, updateSite, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                // The static refresh flag on the organization info screen is set before the event
                // is posted.
                OrganizationPersonalInfoActivity.needRefresh = true;

                //刷新当前公司员工数据
                EventBus.getDefault().post(EventBusEnum.refreshStaffInfo);

                //刷新名片相关的员工信息
                PersonCardActivity.needRefresh = true;
                // The page closes only after the server reports success.
                UpdatePersonInfoViewModel.this.finish();
            }
        });
    }
}
