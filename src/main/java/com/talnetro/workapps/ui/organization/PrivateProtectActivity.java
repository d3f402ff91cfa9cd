/*
 * Shows the current user's per-field privacy switches. It hides the row for each profile field the
 * launching screen did not mark as present, then loads the saved switch states from the server.
 * initData reads the visibility flags from the intent, sets each row's visibility, and only then
 * calls loadStatus. loadStatus fetches the member settings for the id from ParseCompanyToken and
 * writes each recognised setting into both the observable and the plain boolean of
 * PrivateProtectViewModel. Changes are saved by the view model's switch commands, which rely on
 * loadStatus having set the observables first so that loaded values are not sent back.
 */
package com.talnetro.workapps.ui.organization;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberSettingBean;
import com.talnetro.workapps.databinding.ActivityPrivateProtectBinding;
import com.talnetro.workapps.helper.StaffManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.List;

/**
 * 本人资料隐私
 */

public class PrivateProtectActivity extends BaseMVActivity<ActivityPrivateProtectBinding, PrivateProtectViewModel>
        implements View.OnClickListener {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        // The layout whose generated binding class supplies the relative* rows that initData shows
        // or hides.
        return R.layout.activity_private_protect;
    }

    @Override
    public int initVariableId() {
        // The generated data-binding id for the layout variable named viewModel.
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag = "隐私保护页面";
        // Each boolean extra defaults to false when absent, so a launch without extras hides every
        // optional row below; the caller must pass true for each field it wants shown.
        Intent intent = getIntent();
        boolean haveTel = intent.getBooleanExtra("haveTel", false);
        boolean havePosition = intent.getBooleanExtra("havePosition", false);
        boolean haveEmail = intent.getBooleanExtra("haveEmail", false);
        boolean havePhone = intent.getBooleanExtra("havePhone", false);
        boolean haveQQ = intent.getBooleanExtra("haveQQ", false);
        boolean haveWeChat = intent.getBooleanExtra("haveWeChat", false);
        boolean haveContactAddress = intent.getBooleanExtra("haveContactAddress", false);
        boolean haveSite = intent.getBooleanExtra("haveSite", false);
        // A gender of 0, including a missing extra, hides the gender row; any other number, such
        // as 1 or 2, shows it.
        int gender = intent.getIntExtra("gender", 0);
        if (gender == 0) {
            binding.relativeSex.setVisibility(View.GONE);
        } else {
            binding.relativeSex.setVisibility(View.VISIBLE);
        }
        // Each row follows only its own flag. Hiding a row changes visibility alone, and
        // loadStatus still loads that field's setting into the view model.
        if (havePosition)
            binding.relativeRole.setVisibility(View.VISIBLE);
        else
            binding.relativeRole.setVisibility(View.GONE);

        if (havePhone)
            binding.relativePhone.setVisibility(View.VISIBLE);
        else
            binding.relativePhone.setVisibility(View.GONE);
        if (haveEmail)
            binding.relativeEmail.setVisibility(View.VISIBLE);
        else
            binding.relativeEmail.setVisibility(View.GONE);
        if (haveTel)
            binding.relativeTel.setVisibility(View.VISIBLE);
        else
            binding.relativeTel.setVisibility(View.GONE);
        if (haveQQ)
            binding.relativeQQ.setVisibility(View.VISIBLE);
        else
            binding.relativeQQ.setVisibility(View.GONE);
        if (haveWeChat)
            binding.relativeWeChat.setVisibility(View.VISIBLE);
        else
            binding.relativeWeChat.setVisibility(View.GONE);
        if (haveContactAddress)
            binding.relativeAddress.setVisibility(View.VISIBLE);
        else
            binding.relativeAddress.setVisibility(View.GONE);
        if (haveSite)
            binding.relativeSite.setVisibility(View.VISIBLE);
        else
            binding.relativeSite.setVisibility(View.GONE);
        // Runs after the rows are settled. Its callback only touches view model fields, never row
        // visibility, so a late response cannot re-show a hidden row.
        loadStatus();
    }

    /**
     * Left empty: nothing is observed here, and state reaches the view through the view model
     * fields that loadStatus sets.
     */
    @Override
    public void initViewObservable() {

    }

    @Override
    public void onClick(View v) {
        // Only the return button is handled; any other view id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.buttonReturn://返回
                viewModel.finish();
                break;
        }
    }

    //获取隐私设置状态
    public void loadStatus() {
        // Queries the settings for the current user's employee id. Only onSuccessResult is
        // overridden, so this code changes no switch on any other outcome.
        String empid = ParseCompanyToken.getEmpid();
        StaffManagerRequestHelper.getInstance().getMemberSetting(MemberSettingBean.class, empid, new AbstractRetrofitCallBack<MemberSettingBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // A null result leaves every switch at its current value.
                if (result != null) {
                    // result.data is treated as a list of MemberSettingBean, each carrying a
                    // setting name and its value as a string.
                    List<MemberSettingBean> settings = (List<MemberSettingBean>) result.data;
                    // With an empty list nothing is written, so every switch keeps the initial
                    // false set in the view model.
                    if (!ListUtils.isEmpty(settings)) {
                        // Names are matched by separate ifs. An entry with an unrecognised name is
                        // skipped, and if a name appears twice the later entry wins, because each
                        // match overwrites both fields.
                        for (int i = 0; i < settings.size(); i++) {
                            MemberSettingBean bean = settings.get(i);
                            if (TextUtils.equals(bean.name, "secret_gender")) {
                                // The stored value is inverted relative to the switch: "0" means
                                // privacy is on and sets true, while "1" or any other number sets
                                // false.
                                int value = NumberUtils.formatStringToInt(bean.value);
                                if (value == 0) {
                                    // If the switch reports this change, its command compares
                                    // against the observable, sees the value as already shown and
                                    // sends no request.
                                    viewModel.isOpenSexBool = true;
                                    viewModel.isOpenSex.set(true);
                                } else {
                                    viewModel.isOpenSexBool = false;
                                    viewModel.isOpenSex.set(false);
                                }
                            }
                            if (TextUtils.equals(bean.name, "secret_position")) {
                                int value = NumberUtils.formatStringToInt(bean.value);
                                if (value == 0) {
                                    viewModel.isOpenRoleBool = true;
                                    viewModel.isOpenRole.set(true);
                                } else {
                                    viewModel.isOpenRoleBool = false;
                                    viewModel.isOpenRole.set(false);
                                }
                            }
                            // secret_mobile feeds the phone pair and secret_telephone the tel
                            // pair. These names must match the keys the view model's commands
                            // send, or a saved value would not be reloaded into its switch.
                            if (TextUtils.equals(bean.name, "secret_mobile")) {
                                int value = NumberUtils.formatStringToInt(bean.value);
                                if (value == 0) {
                                    viewModel.isOpenPhoneBool = true;
                                    viewModel.isOpenPhone.set(true);
                                } else {
                                    viewModel.isOpenPhoneBool = false;
                                    viewModel.isOpenPhone.set(false);
                                }
                            }
                            if (TextUtils.equals(bean.name, "secret_telephone")) {
                                int value = NumberUtils.formatStringToInt(bean.value);
                                if (value == 0) {
                                    viewModel.isOpenTelBool = true;
                                    viewModel.isOpenTel.set(true);
                                } else {
                                    viewModel.isOpenTelBool = false;
                                    viewModel.isOpenTel.set(false);
                                }
                            }
                            if (TextUtils.equals(bean.name, "secret_email")) {
                                int value = NumberUtils.formatStringToInt(bean.value);
                                if (value == 0) {
                                    viewModel.isOpenEmailBool = true;
                                    viewModel.isOpenEmail.set(true);
                                } else {
                                    viewModel.isOpenEmailBool = false;
                                    viewModel.isOpenEmail.set(false);
                                }
                            }
                            if (TextUtils.equals(bean.name, "secret_qq")) {
                                int value = NumberUtils.formatStringToInt(bean.value);
                                if (value == 0) {
                                    viewModel.isOpenQQBool = true;
                                    viewModel.isOpenQQ.set(true);
                                } else {
                                    viewModel.isOpenQQBool = false;
                                    viewModel.isOpenQQ.set(false);
                                }
                            }
                            if (TextUtils.equals(bean.name, "secret_wechat")) {
                                int value = NumberUtils.formatStringToInt(bean.value);
                                if (value == 0) {
                                    viewModel.isOpenWechatBool = true;
                                    viewModel.isOpenWechat.set(true);
                                } else {
                                    viewModel.isOpenWechatBool = false;
                                    viewModel.isOpenWechat.set(false);
                                }
                            }
                            if (TextUtils.equals(bean.name, "secret_address")) {
                                int value = NumberUtils.formatStringToInt(bean.value);
                                if (value == 0) {
                                    viewModel.isOpenAddressBool = true;
                                    viewModel.isOpenAddress.set(true);
                                } else {
                                    viewModel.isOpenAddressBool = false;
                                    viewModel.isOpenAddress.set(false);
                                }
                            }
                            if (TextUtils.equals(bean.name, "secret_website")) {
                                int value = NumberUtils.formatStringToInt(bean.value);
                                if (value == 0) {
                                    viewModel.isOpenSiteBool = true;
                                    viewModel.isOpenSite.set(true);
                                } else {
                                    viewModel.isOpenSiteBool = false;
                                    viewModel.isOpenSite.set(false);
                                }
                            }
                        }
                    }
                }
            }
        });
    }
}
