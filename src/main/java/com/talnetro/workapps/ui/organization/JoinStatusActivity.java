/*
 * Shows an organization's details and the current user's join state for the orgId passed in the
 * intent. initData registers with EventBus and requests the status. The reply fills the view
 * model's fields, loads a blurred logo behind the header and sets the visibility flags for the
 * join buttons from user_active and the audit settings. A Bitmap posted on EventBus is blurred and
 * set as the header background, and the registration is removed in onDestroy.
 */
package com.talnetro.workapps.ui.organization;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.talnetro.utilsmanager.ServiceDateUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.image.BlurUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.organization.OrganizationJoinStatusBean;
import com.talnetro.workapps.databinding.ActivityJoinStatusBinding;
import com.talnetro.workapps.helper.CompanyManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 加入组织状态页面
 */
public class JoinStatusActivity extends BaseMVActivity<ActivityJoinStatusBinding, JoinStatusViewModel> {
    private String orgId;

    @Override
    public void initData() {
        // Hides the status bar for this window.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Registered before the orgId check, so even the early-finish path relies on onDestroy to
        // unregister.
        EventBus.getDefault().register(this);
        subTag = "加入组织状态页面";
        orgId = getIntent().getStringExtra("orgId");
        // Without an orgId there is nothing to request, so the screen closes.
        if (TextUtils.isEmpty(orgId)) {
            finish();
            return;
        }
        loadStatus(orgId);
    }

    /**
     * 获取组织申请信息
     */
    private void loadStatus(String orgId) {
        CompanyManagerRequestHelper.getInstance().getOrganizationJoinStatus(OrganizationJoinStatusBean.class, orgId, new AbstractRetrofitCallBack<OrganizationJoinStatusBean>(context) {

            @Override
            public void onSuccessResult(NormalResult result) {
                if (result != null) {
                    OrganizationJoinStatusBean data = (OrganizationJoinStatusBean) result.data;
                    viewModel.entity.set(data);
                    // Concatenating with "" turns the numeric count into a string for the text
                    // field.
                    viewModel.member_count.set(data.member_count + "");
                    viewModel.createDate.set(ServiceDateUtils.yyyymmdd(data.create_date));
                    if (!TextUtils.isEmpty(data.industry)) {//组织所在行业，返回格式：一级行业名称.二级行业名称
                        // split takes a regex, so the dot is escaped; "A.B" gives ["A","B"] and
                        // only "A" is shown, while text with no dot yields itself. A string of
                        // only dots splits to an empty array, which the length check covers.
                        String[] split = data.industry.split("\\.");
                        if (split.length > 0) {
                            viewModel.type_name.set(split[0]);
                        }
                    } else {
                        // type_name is used only when industry is empty.
                        viewModel.type_name.set(data.type_name);
                    }

                    GlideUtils.loadBlurImage(binding.imageBg, data.logo_url, 50, 3,
                            R.drawable.icon_member_error_photo, R.drawable.icon_member_error_photo, true);

                    //设置组织名称下方图片（关注或已认证）
                    setDefaultShow(data.check_status);
                    //判断一个和多个按钮的显示方式
                    switch (data.user_active) {
                        // Not a member: with join_audit_setting 1, a join_user_audit_status of 0
                        // shows the in-review state and any other status shows the apply button.
                        // Any other setting shows only the add-now button.
                        case -1: //未加入
                            viewModel.havejoin.set(false);
                            if (data.join_audit_setting == 1) {//0：关闭该类型、1：开启申请并需要审核、2：开启申请并自动通过-->开启申请并需要审核，通知展示申请还是审核中，否则发送申请加入请求进行加入
                                if (data.join_user_audit_status == 0) {
                                    viewModel.havejoin.set(false);
                                    viewModel.isInReview.set(true);
                                } else {
                                    viewModel.isShowApplicationAdd.set(true);
                                    viewModel.isShowAddNow.set(false);
                                }
                            } else {
                                //否则只显示一个立即添加
                                viewModel.isShowApplicationAdd.set(false);
                                viewModel.isShowAddNow.set(true);
                            }
                            break;
                        // Former member: this case sets only havejoin and the confirm-join flag
                        // and leaves the other flags as they were.
                        case 0: //已离职-------------可加入，展示确认加入页面，加入已开启
                            viewModel.havejoin.set(false);
                            viewModel.isShowConfirmAdd.set(true);
                            break;
                        // Current member: every join option and the in-review state are turned
                        // off. Any user_active value other than -1, 0 or 1 changes no button flag.
                        case 1: //在职-----------------已加入，隐藏所有加入按钮
                            viewModel.havejoin.set(true);
                            viewModel.isShowApplicationAdd.set(false);
                            viewModel.isShowAddNow.set(false);
                            viewModel.isShowConfirmAdd.set(false);
                            viewModel.isInReview.set(false);
                            break;
                    }
                }
            }
        });

    }

    /**
     * 设置默认显示
     */
    private void setDefaultShow(int check_status) {
        //没有认证显示蓝色关注小图标；认证了展示蓝色认证标志
        if (check_status == 1) {
            // Only a check_status of 1 counts as verified.
            viewModel.isVerify.set(true);
        } else {
            viewModel.isVerify.set(false);
        }

    }

    @Subscribe
    public void onEventMainThread(final Bitmap bitmap) {
        // A plain @Subscribe method runs on the posting thread, so the view update is moved to the
        // main thread.
        runOnUiThread(new Runnable() {
            public void run() {
                // A null bitmap is ignored, which leaves the current background in place.
                if (bitmap != null) {
                    Bitmap blurBitmap = BlurUtils.doBlur(bitmap, 25, false);
                    BitmapDrawable toastSpinnerDrawable = new BitmapDrawable(getResources(), blurBitmap);
                    binding.imageBg.setBackground(toastSpinnerDrawable);
                }

            }
        });

    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_join_status;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so that destroy still works if registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }
}
