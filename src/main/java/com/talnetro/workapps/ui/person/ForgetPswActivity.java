/*
 * Runs the first step of a password reset: the user enters a registered mobile number or email,
 * requests a verification code, types it in, and submits both. initData fills in the account
 * passed by the caller and attaches one text watcher to both inputs, which enables or greys the
 * get-code and next buttons as the text changes. A get-code click goes through getVerifyCode to an
 * SMS or email request. When the response carries verify_url, a 60-second countdown starts and
 * blocks resends until it finishes. Next sends the mobile or email plus the code, and when the
 * server returns data it opens ResetPswActivity with that response.
 */
package com.talnetro.workapps.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.RegexUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.system.SendAfterCountDown;
import com.talnetro.utilsmanager.view.ClearEditText;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.user.ResetPswStep1Response;
import com.talnetro.workapps.helper.UserInfoManagerRequestHelper;
import com.talnetro.workapps.helper.VerifyCodeManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.ui.JsBridgeWebActivity;

/**
 * @Description 忘记密码
 */

public class ForgetPswActivity extends BaseActivity {

    @BindView(R.id.et_send_where)
    ClearEditText etSendWhere;
    @BindView(R.id.tv_getVerifyCode)
    TextView tvGetVerifyCode;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_register_type)
    TextView tvRegisterType;
    @BindView(R.id.ll_register_protocol)
    LinearLayout llRegisterProtocol;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Set only in getVerifyCode; resetPswStep1 reads it to decide whether the typed account is
     * sent as the mobile or the email parameter.
     */
    private int verifyType; //1 sms 2 email
    /**
     * Stays null until a send response carries verify_url; while it is non-null, its sendAgainFlag
     * decides whether another get-code click is accepted.
     */
    private SendAfterCountDown countDown; // 60s 倒计时
    private String verifyUrl;

    private MyTextWatcher mTextWatcher;
    private String account; //传入的用户名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step_1);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void initData() {
        verifyType = 1;
        tvRegisterType.setText(getResources().getString(R.string.forget_psw2));
        llRegisterProtocol.setVisibility(View.GONE);
        // A value from the caller enables the get-code button without any format check;
        // getVerifyCode still validates the text when the button is clicked.
        account = getIntent().getStringExtra("account");
        if (!TextUtils.isEmpty(account)) {
            etSendWhere.setText(account);
            tvGetVerifyCode.setEnabled(true);
            tvGetVerifyCode.setTextColor(ContextCompat.getColor(ForgetPswActivity.this, R.color.text_color));
        }
        // The watcher is added after the prefill, so the setText above does not run it; the next
        // button keeps its layout state until either field is edited.
        addTextWatcher();
    }

    @Override
    public void onClick(View v) {

    }

    private void addTextWatcher() {
        mTextWatcher = new MyTextWatcher();
        etSendWhere.addTextChangedListener(mTextWatcher);
        etVerifyCode.addTextChangedListener(mTextWatcher);
    }

    /**
     * One instance watches both inputs and always rereads both fields rather than the Editable it
     * receives, so editing either field re-evaluates both buttons.
     */
    class MyTextWatcher implements TextWatcher {

        /**
         * 编辑框的内容发生改变之前的回调方法
         */
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // s：变化前的文字
            // start：起始位置
            // count：变化的文字个数
            // after：变化后新的文字个数
        }

        /**
         * 编辑框的内容正在发生改变时的回调方法
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // s：变化后的文字
            // start：起始位置
            // before：变化前文字的个数，如果是重新输入的内容，则为零
            // count：变化后文字的个数
        }

        /**
         * 编辑框的内容改变以后,用户没有继续输入时 的回调方法
         */
        @Override
        public void afterTextChanged(Editable s) {
            String sendWhere = etSendWhere.getText().toString().trim();
            // Only a trimmed value accepted by the email or exact-mobile check enables the
            // get-code button in the normal text colour; any other value disables it and greys it.
            if (RegexUtils.isEmail(sendWhere) || RegexUtils.isMobileExact(sendWhere)) {
                tvGetVerifyCode.setEnabled(true);
                tvGetVerifyCode.setTextColor(ContextCompat.getColor(ForgetPswActivity.this, R.color.text_color));
            } else {
                tvGetVerifyCode.setEnabled(false);
                tvGetVerifyCode.setTextColor(ContextCompat.getColor(ForgetPswActivity.this, R.color.text_fourth_color));
            }
            changeNextBtnStatue();
        }
    }

    @OnClick({R.id.btn_next, R.id.iv_left, R.id.tv_getVerifyCode, R.id.tv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                resetPswStep1();
                break;
            case R.id.tv_getVerifyCode:
                // A null countDown means no countdown is running or the last one was dropped, so
                // the request goes straight out; clicks while a countdown runs match neither
                // branch and are ignored, and once it has finished the old timer is cancelled and
                // cleared before the new request.
                if (countDown == null)
                    getVerifyCode();
                else if (countDown.sendAgainFlag) { // 60秒倒计时完成
                    countDown.cancel();
                    countDown = null;
                    getVerifyCode();
                }
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_help:
                // Opens the help centre page in JsBridgeWebActivity, passing its address and title
                // as the "url" and "title" extras.
                startActivity(new Intent(ForgetPswActivity.this, JsBridgeWebActivity.class)
                        .putExtra("url", "https://portal.example/helper")
                        .putExtra("title", "帮助中心"));
                break;
            default:
                break;
        }
    }

    private void resetPswStep1() {
        String verifyCode = etVerifyCode.getText().toString().trim();
        String mobile = "";
        String email = "";
        // verifyType reflects the account last used to request a code, not the current field text;
        // before any request it is 1, so the field is sent as mobile, and the unused one of mobile
        // and email is always sent as an empty string.
        if (verifyType == 1) {
            mobile = etSendWhere.getText().toString().trim();
            email = "";
        } else {
            email = etSendWhere.getText().toString().trim();
            mobile = "";
        }
        // On success with non-null data, the step-1 response is passed on to ResetPswActivity
        // under "response"; null data leaves the user on this screen, and failures are left to
        // AbstractRetrofitCallBack.
        UserInfoManagerRequestHelper.getInstance().resetPswStep1(ResetPswStep1Response.class, mobile, email, verifyCode,
                new AbstractRetrofitCallBack<ResetPswStep1Response>(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        if (result.data != null) {
                            ResetPswStep1Response data = (ResetPswStep1Response) result.data;

                            startActivity(new Intent(ForgetPswActivity.this, ResetPswActivity.class)
                                    .putExtra("response", data));
                        }
                    }
                });
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        String input = etSendWhere.getText().toString().trim();
        // The checks run in order: empty input, then input matching neither pattern, each shows a
        // toast and returns before any request is made.
        if (TextUtils.isEmpty(input)) {
            DialogUtils.showShortToast(ForgetPswActivity.this, "请填写注册手机号或邮箱账号");
            return;
        }
        if (!RegexUtils.isMobileExact(input) && !RegexUtils.isEmail(input)) {
            DialogUtils.showShortToast(ForgetPswActivity.this, "请填写正确的注册手机号或邮箱账号");
            return;
        }

        // The mobile check is tried first, so an input accepted by both checks is treated as a
        // mobile number.
        if (RegexUtils.isMobileExact(input))
            verifyType = 1;
        else if (RegexUtils.isEmail(input))
            verifyType = 2;

        if (verifyType == 1)
            getSmsVerifyCode(input);
        else
            getEmailVerifyCode(input);
    }

    /**
     * 获取短信验证码
     */
    private void getSmsVerifyCode(String input) {
        // The second argument is passed as an empty string; the SMS and email callbacks both hand
        // the response to setVerifyUrl.
        VerifyCodeManagerRequestHelper.getInstance().getMsmVerifyCode(input, "",
                new AbstractRetrofitCallBack(ForgetPswActivity.this) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        MLog.i(BaseActivity.class.getSimpleName(), result.toString());
                        setVerifyUrl(result);
                    }
                });
    }

    /**
     * 获取邮件验证码
     */
    private void getEmailVerifyCode(String input) {
        VerifyCodeManagerRequestHelper.getInstance().getEmailVerifyCode(input, "",
                new AbstractRetrofitCallBack(ForgetPswActivity.this) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        MLog.i(BaseActivity.class.getSimpleName(), result.toString());
                        setVerifyUrl(result);
                    }
                });
    }

    private void setVerifyUrl(NormalResult result) {
        if (result.data != null) {
            // The "code sent" toast appears whenever data is present, before verify_url is
            // checked.
            DialogUtils.showShortToast(ForgetPswActivity.this, "验证码已发送");
            // Without verify_url the method returns before creating a countdown, so countDown
            // stays null and the next get-code click sends again at once.
            if (RetrofitHelper.getJsonValue(new Gson().toJson(result.data), 0, "verify_url") == null)
                return;
            verifyUrl = (String) RetrofitHelper.getJsonValue(new Gson().toJson(result.data), 0, "verify_url");

            //设置验证码60秒倒计时
            countDown = new SendAfterCountDown(60 * 1000, 1000, tvGetVerifyCode, getResources());
            countDown.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops further ticks from reaching the button of a
        // destroyed activity.
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }
        super.onDestroy();
    }

    /**
     * 修改下一步按钮状态
     */
    private void changeNextBtnStatue() {
        String sendWhere = etSendWhere.getText().toString().trim();
        String verifyCode = etVerifyCode.getText().toString().trim();

        // Only emptiness is checked after trimming, so an account "x" and a code "1" already
        // enable next; the format is not validated here.
        if (TextUtils.isEmpty(sendWhere) || TextUtils.isEmpty(verifyCode)) {
            btnNext.setEnabled(false);
            btnNext.setBackgroundResource(R.drawable.blue_circle_enable_false);
        } else {
            btnNext.setEnabled(true);
            btnNext.setBackgroundResource(R.drawable.blue_circle_enable);
        }
    }
}
