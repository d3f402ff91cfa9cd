/*
 * Member profile screen. It takes a member id from the intent and asks MemberInfoVM for the
 * member, then renders status, mobile and email when memberInfo fires. The remark comes from a
 * local DAO keyed by the current user's id and the member id. Remark or refresh events on EventBus
 * reload both two seconds later. onDestroy unregisters and drops pending reloads.
 */
package com.talnetro.workapps.ui.addressbook;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnetro.utilsmanager.NoLineClickSpan;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.databinding.ActivityMemberInfoBinding;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.handledao.MemberRemarkDaoHelper;
import com.talnetro.workapps.utils.ParseCompanyToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 成员信息
 *
 */

public class MemberInfoActivity extends BaseMVActivity<ActivityMemberInfoBinding, MemberInfoVM> {

    /**
     * selfId is the signed-in employee id. It chooses the title mode and keys the remark lookup.
     */
    private String memberId, selfId;
    private NoLineClickSpan noLineClickSpan;

    @Override
    public void initParam() {
        super.initParam();
        if (getIntent() != null) {
            memberId = getIntent().getStringExtra("memberId");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Paired with the guarded unregister in onDestroy.
        EventBus.getDefault().register(this);
        subTag = "成员信息页面";
        selfId = ParseCompanyToken.getEmpid();
        viewModel.initTitle(TextUtils.equals(selfId, memberId));
        if (!TextUtils.isEmpty(memberId)) viewModel.getMemberInfo(memberId);
        setRemark();
        noLineClickSpan = new NoLineClickSpan(ContextCompat.getColor(this, R.color.color_light_blue));
        setAutoLink(binding.tvMobile);
        setAutoLink(binding.tvEmail);
    }

    private void setAutoLink(TextView textView) {
        // 设置文本超链接样式
        if (textView.getText() instanceof Spannable) {
            Spannable textSpannableMobile = (Spannable) textView.getText();
            textSpannableMobile.setSpan(noLineClickSpan, 0, textSpannableMobile.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    private void setRemark() {
        String remark = MemberRemarkDaoHelper.getInstance().queryDesignatedMemberRemark(selfId, memberId);
        viewModel.setRemark(remark);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.uc.memberInfo.observe(this, data -> {
            if (data == null) return;

            binding.statue.setVisibility(View.VISIBLE);
            // Checks run in order, so the exited state (active or enable -1) wins. For example,
            // enable 0 with active -1 shows the exited label, and enable 1 with active 1 hides the
            // badge.
            if (data.active == -1 || data.enable == -1) {
                defaultStatue();
                binding.statue.setText("已退出");
            } else if (data.enable == 1 && data.active == 0) {//未加入
                defaultStatue();
                binding.statue.setText("未加入");
            } else if (data.enable == 0) {
                binding.statue.setText("已禁用");
                binding.statue.setBackgroundResource(R.drawable.shape_2_corner_fff0ef_solid);
                binding.statue.setTextColor(ContextCompat.getColor(this, R.color.red_fe3b30));
            } else binding.statue.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(data.mobile)) {
                // setText replaces the text that the earlier setAutoLink call styled, so the span
                // is applied again.
                SpannableString tvMobile = new SpannableString(getMemberMobile(data));
                binding.tvMobile.setText(tvMobile);
                setAutoLink(binding.tvMobile);
            }
            if (!TextUtils.isEmpty(data.email)) {
                SpannableString tvEmail = new SpannableString(getMemberEmail(data));
                binding.tvEmail.setText(tvEmail);
                setAutoLink(binding.tvEmail);
            }
        });
        viewModel.uc.showMoreOperate.observe(this, v -> viewModel.itemPop.showPopupWindow(binding.toolbar.ivRight1));
    }

    private String getMemberMobile(MemberBean memberBean) {
        // For an exited member (enable -1), a value containing "#" is cut at the first "#", so
        // "abc#123" becomes "abc". A value of only "#" splits into an empty array, so the index
        // error is logged and the raw value is returned.
        try {
            if (memberBean.enable == -1 && memberBean.mobile.contains("#"))
                return memberBean.mobile.split("#")[0];
        } catch (Exception e) {
            MLog.e("成员信息页面", e.toString());
        }
        return memberBean.mobile;
    }

    private String getMemberEmail(MemberBean memberBean) {
        // Same rule as getMemberMobile, applied to the email.
        try {
            if (memberBean.enable == -1 && memberBean.email.contains("#"))
                return memberBean.email.split("#")[0];
        } catch (Exception e) {
            MLog.e("成员信息页面", e.toString());
        }
        return memberBean.email;
    }

    private void defaultStatue() {
        binding.statue.setTextColor(ContextCompat.getColor(this, R.color.color_888));
        binding.statue.setBackgroundResource(R.color.gray_f7f7f7);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_member_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageObservable(EventBusEnum ebe) {
        if (ebe == EventBusEnum.updateRemarkDB || ebe == EventBusEnum.refreshMemberInfo) {
            // Runs on the main thread after 2000 ms. Each event schedules its own reload.
            handler.postDelayed(() -> {
                setRemark();
                viewModel.getMemberInfo(memberId);
            }, 2000);
        }
    }

    /**
     * Created during activity construction, so it posts to the main looper.
     */
    Handler handler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Null removes every pending reload, so none runs after destruction.
        handler.removeCallbacksAndMessages(null);
    }

}
