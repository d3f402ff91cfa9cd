/*
 * Screen where a user fills in identity details to join an organization. initData reads the
 * organization id and memo settings from the intent, fills in phone or email from the stored user,
 * and sets the title and button texts. loadStatus then fetches the join status and overwrites
 * those memo values and texts. Text watchers copy each edit field into the view model. An EventBus
 * refreshIdentityConfirm event repeats loadStatus; registration happens in initData and is undone
 * in onDestroy.
 */
package com.talnetro.workapps.ui.organization;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.organization.OrganizationJoinStatusBean;
import com.talnetro.workapps.bean.user.UserInfoBean;
import com.talnetro.workapps.databinding.ActivityIdentityConfirmBinding;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.handledao.UserInfoDaoHelper;
import com.talnetro.workapps.helper.CompanyManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IdentityConfirmActivity extends BaseMVActivity<ActivityIdentityConfirmBinding, IdentityConfirmViewModel> {
    /**
     * Organization id from the "comid" extra; it is handed to the view model and used by every
     * status request.
     */
    private String comid;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_identity_confirm;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag="身份确认页面";
        Intent intent = getIntent();
        comid = intent.getStringExtra("comid");
        // Registered here so refreshIdentityConfirm events can reload the status; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        String memoTip = intent.getStringExtra("memo_tip");
        boolean memoSwitch = intent.getBooleanExtra("memo_switch", false);
        // A missing or empty comid finishes the activity.
        if (TextUtils.isEmpty(comid)) {
            finish();
        }
        viewModel.comid = this.comid;
        viewModel.memo_tip = memoTip;
        viewModel.memo_switch = memoSwitch;
        // The intent's switch sets the first texts. On gives "confirm identity info" with "submit
        // application", and off gives "complete identity info" with "enter now". loadStatus may
        // replace them.
        if (memoSwitch) {
            binding.textTitle.setText("确认身份信息");
            binding.btnConfirm.setText("提交申请");
        } else {
            binding.textTitle.setText("完善身份信息");
            binding.btnConfirm.setText("立即进入");
        }
        //初始化用户信息
        UserInfoBean userInfoBean = UserInfoDaoHelper.getInstance().queryUserInfo();
        // A stored mobile number fills in the phone field and sets havePhone; without one, the
        // stored email is filled in instead.
        if (!TextUtils.isEmpty(userInfoBean.mobile)) {
            viewModel.editPhone.set(userInfoBean.mobile);
            viewModel.havePhone.set(true);
        } else {
            viewModel.havePhone.set(false);
            viewModel.editEmail.set(userInfoBean.email);
        }
        loadStatus();
    }

    @Override
    public void initViewObservable() {
        // Each watcher copies its field's text into the matching view model field after every
        // change, so the view model holds the current input when the button is used.
        binding.editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.editName.set(s.toString());
            }
        });
        binding.editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.editPhone.set(s.toString());
            }
        });
        binding.editEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.editEmail.set(s.toString());
            }
        });
        binding.editRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.editRemark.set(s.toString());
            }
        });
    }

    /**
     * Refreshes the memo settings from the server; a null result or null data leaves the values
     * taken from the intent in place.
     */
    private void loadStatus() {
        CompanyManagerRequestHelper.getInstance()
                .getOrganizationJoinStatus(OrganizationJoinStatusBean.class, comid,
                        new AbstractRetrofitCallBack<OrganizationJoinStatusBean>(context) {
                            @Override
                            public void onSuccessResult(NormalResult result) {
                                if (result != null && result.data != null) {
                                    OrganizationJoinStatusBean organizationJoinStatusBean = (OrganizationJoinStatusBean) result.data;
                                    viewModel.memo_tip = organizationJoinStatusBean.join_memo_desc;
                                    // Any join_memo_switch above 0 counts as on. For example, 1
                                    // gives the submit-application texts and 0 gives the enter-now
                                    // texts.
                                    viewModel.memo_switch = organizationJoinStatusBean.join_memo_switch > 0;
                                    if (organizationJoinStatusBean.join_memo_switch > 0) {
                                        binding.textTitle.setText("确认身份信息");
                                        binding.btnConfirm.setText("提交申请");
                                    } else {
                                        binding.textTitle.setText("完善身份信息");
                                        binding.btnConfirm.setText("立即进入");
                                    }
                                }
                            }
                        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, matching the registration done in initData.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventBusEnum event) {
        switch (event) {
            case refreshIdentityConfirm:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadStatus();
                    }
                });
                break;
        }
    }
}
