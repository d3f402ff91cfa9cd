/*
 * Holds the state for a member's personal info page and turns taps on it into navigation.
 * setEntity copies a MemberBean into observable fields, maps the gender code to a label and sets
 * one empty flag per contact field. The click commands then read those flags and the stored bean
 * to open the edit page with an updateType value, to offer a dialog of missing contact types, or
 * to open the privacy page. loadStatus separately fetches settings for the current employee id and
 * fills nowStatus. setEntity must run before any command, since the commands pass entity.get() and
 * rely on the flags it sets.
 */
package com.talnetro.workapps.ui.organization;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.addressbook.MemberSettingBean;
import com.talnetro.workapps.helper.StaffManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class OrganizationPersonalInfoViewModel extends BaseViewModel {
    public ObservableField<MemberBean> entity = new ObservableField<>();
    public ObservableField<String> sex = new ObservableField<>();

    public ObservableField<Boolean> isVerify = new ObservableField<>(false);

    public ObservableField<String> organizationName = new ObservableField<>("");//组织名字
    public ObservableField<String> nowStatus = new ObservableField<>("");//当前在做的事
    public ObservableField<String> telephone = new ObservableField<>("");//固定电话

    /**
     * These five optional-contact flags start true, so before setEntity runs getTypeList offers
     * all five types and privateCommand reports none of them present.
     */
    public ObservableField<Boolean> isEmptyTel = new ObservableField<>(true);//是否设置座机
    public ObservableField<Boolean> isEmptyQQ = new ObservableField<>(true);//是否设置QQ
    public ObservableField<Boolean> isEmptyWeChat = new ObservableField<>(true);//是否设置微信
    public ObservableField<Boolean> isEmptyContactAddress = new ObservableField<>(true);//是否设置联系地址
    public ObservableField<Boolean> isEmptySite = new ObservableField<>(true);//是否设置个人站点
    /**
     * True when at least one of the five optional contacts is empty; it is recomputed only inside
     * setEntity.
     */
    public ObservableField<Boolean> isNeedMoreContact = new ObservableField<>(false);

    /**
     * Unlike the optional-contact flags, position, phone and email start false and take no part in
     * isNeedMoreContact or the add-more dialog; they only reach privateCommand.
     */
    public ObservableField<Boolean> isEmptyPosition = new ObservableField<>(false);
    public ObservableField<Boolean> isEmptyPhone = new ObservableField<>(false);
    public ObservableField<Boolean> isEmptyEmail = new ObservableField<>(false);
    /**
     * Raw gender code from the bean, kept for privateCommand; the default 0 matches the empty sex
     * label.
     */
    public ObservableField<Integer> gender = new ObservableField<>(0);

    public SingleLiveEvent<Boolean> picEvent = new SingleLiveEvent<>();

    public OrganizationPersonalInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * entity must be non-null because its fields are read directly; every check uses
     * TextUtils.isEmpty, so both null and "" count as empty.
     */
    public void setEntity(MemberBean entity) {
        this.entity.set(entity);
        gender.set(entity.gender);
        // Code 0 gives an empty label, 1 gives 男, and any other value, such as 2 or -1, falls
        // through to 女.
        if (entity.gender == 0) {
            sex.set("");
        } else if (entity.gender == 1) {
            sex.set("男");
        } else {
            sex.set("女");
        }
        if (TextUtils.isEmpty(entity.position)) {
            isEmptyPosition.set(true);
        } else {
            isEmptyPosition.set(false);
        }

        if (TextUtils.isEmpty(entity.email)) {
            isEmptyEmail.set(true);
        } else {
            isEmptyEmail.set(false);
        }

        if (TextUtils.isEmpty(entity.mobile)) {
            isEmptyPhone.set(true);
        } else {
            isEmptyPhone.set(false);
        }

        if (TextUtils.isEmpty(entity.telephone)) {
            isEmptyTel.set(true);
        } else {
            isEmptyTel.set(false);
        }

        if (TextUtils.isEmpty(entity.qq)) {
            isEmptyQQ.set(true);
        } else {
            isEmptyQQ.set(false);
        }

        if (TextUtils.isEmpty(entity.weixin)) {
            isEmptyWeChat.set(true);
        } else {
            isEmptyWeChat.set(false);
        }

        if (TextUtils.isEmpty(entity.address)) {
            isEmptyContactAddress.set(true);
        } else {
            isEmptyContactAddress.set(false);
        }

        if (TextUtils.isEmpty(entity.website)) {
            isEmptySite.set(true);
        } else {
            isEmptySite.set(false);
        }

        // Example: with telephone and website set but qq, weixin and address empty this gives
        // true, and the add-more dialog would then list QQ, 微信 and 联系地址.
        if (isEmptyTel.get() || isEmptyQQ.get() || isEmptyWeChat.get() || isEmptyContactAddress.get() || isEmptySite.get()) {
            isNeedMoreContact.set(true);
        } else {
            isNeedMoreContact.set(false);
        }
    }

    //点击设置状态
    public BindingCommand setStatusCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(SetEmojiStatusActivity.class);
        }
    });

    //点击组织详情
    public BindingCommand organizationDetailCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(OrganizationDetailActivity.class);
        }
    });

    //点击昵称
    public BindingCommand nickNameCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Each edit command sends the same two extras and differs only in the updateType
            // value; the bean extra is null if setEntity has not been called yet.
            Bundle bundle = new Bundle();
            bundle.putInt("updateType", 1);
            bundle.putSerializable("memberBean", entity.get());
            startActivity(UpdatePersonInfoActivity.class, bundle);
        }
    });

    //点击性别
    public BindingCommand sexCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("updateType", 2);
            bundle.putSerializable("memberBean", entity.get());
            startActivity(UpdatePersonInfoActivity.class, bundle);
        }
    });

    //点击手机号码
    public BindingCommand phoneCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("updateType", 3);
            bundle.putSerializable("memberBean", entity.get());
            startActivity(UpdatePersonInfoActivity.class, bundle);
        }
    });

    //点击座机
    public BindingCommand telPhoneCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // Uses updateType 5, the same value goToUpdate sends for 座机, so the row tap and the
            // add-more dialog open the same edit mode.
            bundle.putInt("updateType", 5);
            bundle.putSerializable("memberBean", entity.get());
            startActivity(UpdatePersonInfoActivity.class, bundle);
        }
    });

    //点击邮箱
    public BindingCommand emailCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("updateType", 4);
            bundle.putSerializable("memberBean", entity.get());
            startActivity(UpdatePersonInfoActivity.class, bundle);
        }
    });

    //点击QQ
    public BindingCommand qqCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("updateType", 6);
            bundle.putSerializable("memberBean", entity.get());
            startActivity(UpdatePersonInfoActivity.class, bundle);
        }
    });

    //点击微信
    public BindingCommand weChatCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("updateType", 7);
            bundle.putSerializable("memberBean", entity.get());
            startActivity(UpdatePersonInfoActivity.class, bundle);
        }
    });

    //点击联系地点
    public BindingCommand contactAddressCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("updateType", 8);
            bundle.putSerializable("memberBean", entity.get());
            startActivity(UpdatePersonInfoActivity.class, bundle);
        }
    });

    //点击个人站点
    public BindingCommand siteCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("updateType", 9);
            bundle.putSerializable("memberBean", entity.get());
            startActivity(UpdatePersonInfoActivity.class, bundle);
        }
    });

    //点击添加更多联系方式
    public BindingCommand addMoreContact = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The list is built from the empty flags at tap time, so only missing contact types
            // are offered; if all five are set, the dialog gets an empty list.
            List<String> typeList = getTypeList();
            DialogUtils.showItemDialog(context, "选择添加类型", typeList, R.color.text_color, new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The chosen label is mapped back to an updateType by goToUpdate, so the
                    // labels produced by getTypeList must stay identical to the ones compared
                    // there.
                    DialogUtils.closeItemDialog();
                    goToUpdate(typeList.get(position));
                }
            });
        }
    });

    //点击隐私保护
    public BindingCommand privateCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Each have flag is the inverse of the matching empty flag, and gender is sent as the
            // raw code rather than the label.
            Bundle bundle = new Bundle();
            bundle.putBoolean("haveTel", !isEmptyTel.get());
            bundle.putBoolean("haveQQ", !isEmptyQQ.get());
            bundle.putBoolean("haveWeChat", !isEmptyWeChat.get());
            bundle.putBoolean("haveContactAddress", !isEmptyContactAddress.get());
            bundle.putBoolean("haveSite", !isEmptySite.get());
            bundle.putBoolean("havePosition", !isEmptyPosition.get());
            bundle.putBoolean("haveEmail", !isEmptyEmail.get());
            bundle.putBoolean("havePhone", !isEmptyPhone.get());

            bundle.putInt("gender", gender.get());
            startActivity(PrivateProtectActivity.class, bundle);
        }
    });

    /**
     * Compares against the exact dialog labels; a label that matches none of the five falls
     * through and nothing is opened.
     */
    private void goToUpdate(String type) {
        if (TextUtils.equals(type, "座机")) {
            Bundle bundle = new Bundle();
            bundle.putInt("updateType", 5);
            bundle.putSerializable("memberBean", entity.get());
            startActivity(UpdatePersonInfoActivity.class, bundle);
        } else if (TextUtils.equals(type, "QQ")) {
            Bundle bundle = new Bundle();
            bundle.putInt("updateType", 6);
            bundle.putSerializable("memberBean", entity.get());
            startActivity(UpdatePersonInfoActivity.class, bundle);
        } else if (TextUtils.equals(type, "微信")) {
            Bundle bundle = new Bundle();
            bundle.putInt("updateType", 7);
            bundle.putSerializable("memberBean", entity.get());
            startActivity(UpdatePersonInfoActivity.class, bundle);
        } else if (TextUtils.equals(type, "联系地址")) {
            Bundle bundle = new Bundle();
            bundle.putInt("updateType", 8);
            bundle.putSerializable("memberBean", entity.get());
            startActivity(UpdatePersonInfoActivity.class, bundle);
        } else if (TextUtils.equals(type, "个人站点")) {
            Bundle bundle = new Bundle();
            bundle.putInt("updateType", 9);
            bundle.putSerializable("memberBean", entity.get());
            startActivity(UpdatePersonInfoActivity.class, bundle);

        }
    }

    /**
     * The order of these checks fixes the order of the dialog rows: 座机, QQ, 微信, 联系地址, 个人站点.
     */
    private List<String> getTypeList() {
        List<String> strings = new ArrayList<>();
        if (isEmptyTel.get()) {
            strings.add("座机");
        }
        if (isEmptyQQ.get()) {
            strings.add("QQ");
        }
        if (isEmptyWeChat.get()) {
            strings.add("微信");
        }
        if (isEmptyContactAddress.get()) {
            strings.add("联系地址");
        }
        if (isEmptySite.get()) {
            strings.add("个人站点");
        }
        return strings;
    }

    //更新状态信息
    public void loadStatus () {
        // The request is keyed by the employee id taken from the company token, not by the member
        // shown in entity.
        String empid = ParseCompanyToken.getEmpid();
        StaffManagerRequestHelper.getInstance().getMemberSetting(MemberSettingBean.class, empid, new AbstractRetrofitCallBack<MemberSettingBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result != null) {
                    // result.data is cast unchecked to a list of MemberSettingBean.
                    List<MemberSettingBean> memberSettingBeans = (List<MemberSettingBean>) result.data;
                    // A null or empty list leaves nowStatus unchanged.
                    if (!ListUtils.isEmpty(memberSettingBeans)) {
                        String status = "";
                        String desc = "";
                        // Scans every setting: if a name appears more than once the last value
                        // wins, and a missing name leaves its part as "". For example, an emoji
                        // value plus status_desc "busy" gives the emoji followed directly by busy,
                        // with no separator.
                        for (int i = 0; i < memberSettingBeans.size(); i++) {
                            MemberSettingBean memberSettingBean = memberSettingBeans.get(i);
                            if (TextUtils.equals(memberSettingBean.name, "status_emoji")) {
                                status = memberSettingBean.value;
                            }
                            if (TextUtils.equals(memberSettingBean.name, "status_desc")) {
                                desc = memberSettingBean.value;
                            }
                        }
                        nowStatus.set(status + desc);
                    }
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                // The base failure handling runs first, and then any open progress dialog is
                // closed.
                DialogUtils.closeProgressDialog();
            }
        });
    }

}
