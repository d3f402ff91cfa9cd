/*
 * Shows the card of the member identified by ParseCompanyToken: avatar, name, and contact rows for
 * phone, landline, QQ, WeChat, email, address and website. Loading takes two steps. loadStatus
 * fetches the member's privacy settings, and only after they arrive does loadData fetch the staff
 * info for setDate to fill the views, so hindPhone and hindEmail see the settings when masking.
 * Each contact row is hidden when its value is empty. The static needRefresh flag lets onResume
 * refetch the staff info alone, reusing the settings already loaded.
 */
package com.talnetro.workapps.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.StatusBarUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.addressbook.MemberSettingBean;
import com.talnetro.workapps.helper.StaffManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.organization.OrganizationPersonalInfoActivity;
import com.talnetro.workapps.ui.xchat.CardChooseActivity;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.List;

/**
 * @Description 个人名片页面
 */
public class PersonCardActivity extends BaseActivity {

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_contact_address)
    TextView tvContactAddress;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.rl_contact_address)
    RelativeLayout rlContactAddress;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.rl_mobile)
    RelativeLayout rlMobile;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.rl_web_side)
    RelativeLayout rlWebSide;
    @BindView(R.id.tv_web_side)
    TextView tvWebSide;
    /**
     * Null until loadStatus succeeds; hindPhone and hindEmail read it on every setDate.
     */
    private List<MemberSettingBean> memberSettingBeans; //个人设置基本（手机号码、邮箱）

    /**
     * Being static, it is shared by every instance; initData clears it so that a flag set earlier
     * causes no extra reload on the first resume.
     */
    public static boolean needRefresh = false; //个人信息变更标识
    public final int REQUEST_CODE_SEND_CARD = 21;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_card);
        ButterKnife.bind(this);

        subTag = "个人名片页面";
        init();
    }

    @Override
    protected void setStatusBar() {
        // Colours the status bar with the activity background colour instead of the base class
        // default.
        StatusBarUtils.setColorDefault(PersonCardActivity.this, ContextCompat.getColor(context, R.color.activity_background));
    }

    @Override
    protected void initData() {
        needRefresh = false;
        loadStatus();
    }

    /**
     * 加载mine信息
     */
    private void loadData() {
        // Both ids are read from ParseCompanyToken at call time, so a reload from onResume uses
        // the current values.
        String oid = ParseCompanyToken.getOid(); //组织uuid
        String uuid = ParseCompanyToken.getEmpid(); //人员uuid
        StaffManagerRequestHelper.getInstance().getStaffInfo(MemberBean.class, oid, uuid, new AbstractRetrofitCallBack<MemberBean>(context) {

            @Override
            public void onSuccessResult(NormalResult result) {
                if (result != null) {
                    // result.data is cast to MemberBean and handed straight to setDate.
                    MemberBean data = (MemberBean) result.data;
                    setDate(data);
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                // After the default failure handling, the progress dialog is closed.
                DialogUtils.closeProgressDialog();
            }
        });
    }

    private void setDate(MemberBean bean) {
        // Any exception while filling the views is logged under subTag and stops the assignments
        // that follow it.
        try {
            //头像
            GlideUtils.loadCircleImage(ivPhoto, bean.avatar_url, R.drawable.default_member_photo_64, 0, false);
            //姓名
            tvName.setText(bean.name);
            //手机
            if (!TextUtils.isEmpty(bean.mobile)) {
                rlPhone.setVisibility(View.VISIBLE);
                // Masking keeps at most the first three characters: "13812345678" becomes
                // "138********", and a two-character value "12" becomes "12********".
                if (hindPhone()) {
                    tvPhone.setText(bean.mobile.substring(0, Math.min(3, bean.mobile.length())) + "********");
                } else {
                    tvPhone.setText(bean.mobile);
                }
            } else {
                rlPhone.setVisibility(View.GONE);
            }
            //座机
            if (!TextUtils.isEmpty(bean.telephone)) {
                rlMobile.setVisibility(View.VISIBLE);
                tvMobile.setText(bean.telephone);
            } else {
                rlMobile.setVisibility(View.GONE);
            }
            //QQ
            if (!TextUtils.isEmpty(bean.qq)) {
                rlQq.setVisibility(View.VISIBLE);
                tvQq.setText(bean.qq);
            } else {
                rlQq.setVisibility(View.GONE);
            }
            //微信号
            if (!TextUtils.isEmpty(bean.weixin)) {
                rlWechat.setVisibility(View.VISIBLE);
                tvWechat.setText(bean.weixin);
            } else {
                rlWechat.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.weixin)) {
                rlWechat.setVisibility(View.VISIBLE);
                tvWechat.setText(bean.weixin);
            } else {
                rlWechat.setVisibility(View.GONE);
            }
            //邮箱
            if (!TextUtils.isEmpty(bean.email) && bean.email.contains("@")) {
                String emails[] = bean.email.split("@");
                rlEmail.setVisibility(View.VISIBLE);
                if (hindEmail()) {
                    tvEmail.setText("******@" + (emails.length > 1 ? emails[1] : ""));
                } else {
                    tvEmail.setText(bean.email);
                }
            } else {
                rlEmail.setVisibility(View.GONE);
            }
            //地址
            if (!TextUtils.isEmpty(bean.address)) {
                rlContactAddress.setVisibility(View.VISIBLE);
                tvContactAddress.setText(bean.address);
            } else {
                rlContactAddress.setVisibility(View.GONE);
            }
            //网址
            if (!TextUtils.isEmpty(bean.website)) {
                rlWebSide.setVisibility(View.VISIBLE);
                tvWebSide.setText(bean.website);
            } else {
                rlWebSide.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MLog.e(subTag, e.toString());
        }
    }

    /**
     * 加载个人信息设置，私密信息有secret_mobile和secret_email，值为0时显示完整信息，否则隐藏
     */
    public void loadStatus() {
        String uuid = ParseCompanyToken.getEmpid(); //人员uuid

        // result.data is treated as a list of settings; when it is null, loadData is never called
        // and the views keep their layout values.
        StaffManagerRequestHelper.getInstance().getMemberSetting(MemberSettingBean.class, uuid,
                new AbstractRetrofitCallBack<MemberSettingBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        if (result.data != null) {
                            memberSettingBeans = (List<MemberSettingBean>) result.data;
                            loadData();
                        }
                    }
                });
    }

    /**
     * 是否隐藏手机号码
     */
    private boolean hindPhone() {
        // Hides by default: only an entry named secret_mobile whose value formatStringToInt turns
        // into 0 reveals the number; an empty or unloaded list, a missing entry, or any other
        // value keeps it masked.
        if (!ListUtils.isEmpty(memberSettingBeans)) {
            for (int i = 0; i < memberSettingBeans.size(); i++) {
                MemberSettingBean bean = memberSettingBeans.get(i);
                if (TextUtils.equals(bean.name, "secret_mobile") && NumberUtils.formatStringToInt(bean.value) == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 是否隐藏邮箱
     */
    private boolean hindEmail() {
        // Same rule as hindPhone, applied to the secret_email entry.
        if (!ListUtils.isEmpty(memberSettingBeans)) {
            for (int i = 0; i < memberSettingBeans.size(); i++) {
                MemberSettingBean bean = memberSettingBeans.get(i);
                if (TextUtils.equals(bean.name, "secret_email") && NumberUtils.formatStringToInt(bean.value) == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // Handles back, opening the personal info editor, and sending the card.
        switch (view.getId()) {
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.tv_edit: //编辑个人信息页面
                startActivity(new Intent(PersonCardActivity.this, OrganizationPersonalInfoActivity.class));
                break;
            case R.id.tv_send_card: //发送名片
                // The chooser is opened with isFromPersonCard set; overridePendingTransition right
                // after startActivity applies the bottom-entry animation to this transition.
                Intent intent = new Intent(PersonCardActivity.this, CardChooseActivity.class);
                intent.putExtra("isFromPersonCard", true);
                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_bottom, R.anim.hind_with_alpha);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the reload, so one set triggers one reload; the privacy
        // settings are not fetched again.
        if (needRefresh) {
            needRefresh = false;
            loadData();
        }
    }
}
